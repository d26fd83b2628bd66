package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.x_ui.caigou.NewCaiGou_SH_TH_OrderActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_getGoodMarkGYS;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getGoodMarkGYS;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Request_getchuchuangList;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Request_getchuchuanggoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Request_getchuchuanginfo;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuangGoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuangList;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuanginfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_tuikuanforDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoshowInv;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_findSalePriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_list;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_detial;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_findSalePriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_list;
import com.talvonia.tryshopping.xsdkoperation.bean.jiaoban.Response_jiaobanWarning;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_Type4;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_TypeList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type4;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_TypeList;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuo_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_cancelChuku;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_finishDiaoboShouhuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Items_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_shopcartItemCustomTags;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItemcustomTags;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.activity.XSDKActivity;
import java.util.List;
import java.util.Map;

/**
 * Each request method builds its request bean, posts it as JSON with the device UUID, and hands
 * the typed result or the failure straight to the caller's listener. getXServerUrl and
 * getXServerUrl2 pick between two server bases, so a path only works with the base it is paired
 * with here.
 */
public class TryShopping_API extends TalvoniaOperationAPI {


    /**
     * @see 取进货显示配额
     */
    public void getDinghuoShowInv(final Activity activity,final XResponseListener2<Response_getDinghuoshowInv> listener) {
        // A plain token request is sent. No extra body fields are needed for this endpoint.
        String url = getXServerUrl2() + "/config/v1/guide/inv/qty/action/show";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        // The callback is created with the response class so that the JSON can be parsed into the
        // typed bean before succeed is called.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getDinghuoshowInv>(activity,Response_getDinghuoshowInv.class) {
            @Override
            public void succeed(Response_getDinghuoshowInv response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 取橱窗信息
     */
    public void getChuchuangInfo(final Activity activity,final XResponseListener2<Response_getchuchuanginfo> listener) {
        String url = getXServerUrl2() + "/config/get/compamyId";
        Request_getchuchuanginfo request = new Request_getchuchuanginfo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getchuchuanginfo>(activity,Response_getchuchuanginfo.class) {
            @Override
            public void succeed(Response_getchuchuanginfo response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 橱窗商品种类
     */

    public void getChuchuangGoodItemType(final Activity activity,String filterType, String companyId, String groupId,final XResponseListener2<Response_getchuchuangGoodItemType> listener) {
        // This uses the first server base, unlike the config endpoints, which use getXServerUrl2.
        String url = getXServerUrl() + "/appc/Order/ProductTypes";
        Request_getchuchuanggoodItemType request = new Request_getchuchuanggoodItemType();
        request.filterType=filterType;
        request.companyId=companyId;
        request.groupId=groupId;
        // tokenId is cleared on purpose. This request identifies the shop by companyId and groupId
        // rather than by a session token.
        request.tokenId=null;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getchuchuangGoodItemType>(activity,Response_getchuchuangGoodItemType.class) {
            @Override
            public void succeed(Response_getchuchuangGoodItemType response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 橱窗商品搜索结果
     */

    public void getChuchuangGoodItemList(final Activity activity, int indexPage, String sword, String itemTypefCode, String dataType, String companyId, String groupId,final XResponseListener2<Response_getchuchuangList> listener) {
        String url = getXServerUrl() + "/appc/Product/GetProductList";
        Request_getchuchuangList request = new Request_getchuchuangList();
        request.itemTypefCode=itemTypefCode;
        request.dataType=dataType;
        request.companyId=companyId;
        request.groupId=groupId;
        // pageIndex is passed through unchanged, so the caller chooses whether counting starts at
        // 0 or 1.
        request.pageIndex=indexPage;
        // As with the product types call, the token is dropped and companyId and groupId carry the
        // scope.
        request.tokenId=null;
        request.sword=sword;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getchuchuangList>(activity,Response_getchuchuangList.class) {
            @Override
            public void succeed(Response_getchuchuangList response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }
    //** 去对应的采购活动页面  **//
    public void goToSelectActivityForCaigou(final XSDKActivity activity, String tag){
        // Either tag value leads to newCaigouActivity with the same tag. The tag string alone
        // selects the document kind there.
        if(tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")){//退货单
            newCaigouActivity(activity,tag);
        }else{
            newCaigouActivity(activity,tag);
        }
    }

    /**
     * 按单据类型查商品装修配置：无数据或首项为 findProuct 时去商品列表页，否则去采购单页面
     */
    private void newCaigouActivity(final XSDKActivity activity, final String tag) {
        // The loading indicator is shown before the async lookup. Both the success and the failure
        // callbacks hide it, so any new exit path must hide it as well.
        activity.showLoad();
        String type=null;
        if(tag.equals("TAG_Add_New_CaiGouOrder")){//采购单
            type="Purchase";
        }else if(tag.equals("TAG_Add_New_CaiGouShouHuoOrder")){//收货单
            type="Purchase_Receipt";
        }else if(tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")){//退货单
            type="Purchase_Refund";
        }
        findProductDecoration(activity, type, new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> headerMap) {
                activity.hideLoad();
                List<Bean_Data_productDecoration> data = response.data;
                // A null or empty decoration list falls back to the goods list page. Only a
                // non-empty list can lead to the order page.
                if(data==null||data.size()==0){
                    api.startActivitySerializable(activity,GoodsLists_DingHuoTuiHuoActivity.class,false,tag);
                }else{
                    // Only the first decoration entry decides the page. Any later entries are
                    // ignored.
                    Bean_Data_productDecoration bdpd=data.get(0);
                    // The code is compared ignoring case, so "FINDPROUCT" matches too. The
                    // spelling "findProuct" must match what the server sends exactly, apart from
                    // case.
                    if("findProuct".equalsIgnoreCase(bdpd.code)){
                        // Clears the stored supplier id and name for this tag before the goods
                        // list opens. That page then starts without a supplier carried over from
                        // an earlier order of the same kind.
                        saveSupplierId(tag,null);
                        saveSupplierName(tag,null);
                        // The tag is passed on as the serializable extra, so the target page knows
                        // which kind of purchase document it serves.
                        api.startActivitySerializable(activity,GoodsLists_DingHuoTuiHuoActivity.class,false,tag);
                    }else{
                        // Any non-null first code other than findProuct opens the order page
                        // directly, and the stored supplier is kept.
                        api.startActivitySerializable(activity,NewCaiGou_SH_TH_OrderActivity.class,false,tag);
                    }
                }
            }

            @Override
            public void failed(String statusCode, String msg) {
                // On failure no page is opened. The server message is shown as a toast.
                activity.hideLoad();
                activity.toast(msg);
            }
        });
    }

    /**
     * @see 退货的商品的标签状态 GYS
     */
    public void getGoodMarkGYSStatus(final Activity activity,String supplierId,final XResponseListener2<Response_getGoodMarkGYS> listener) {
        String url = getXServerUrl2() + "/b2b/supplier/product/status/get";
        Request_getGoodMarkGYS request = new Request_getGoodMarkGYS();
        request.supplierId=supplierId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getGoodMarkGYS>(activity,Response_getGoodMarkGYS.class) {
            @Override
            public void succeed(Response_getGoodMarkGYS response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 存货的商品规格明细
     */

    public void cunhuoItemGGMX(final Activity activity,String itemId,final XResponseListener2<Response_cunhuo_ggmx> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/ItemSpec";
        Request_cunhuo_ggmx request = new Request_cunhuo_ggmx();
        request.itemId=itemId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_cunhuo_ggmx>(activity,Response_cunhuo_ggmx.class) {
            @Override
            public void succeed(Response_cunhuo_ggmx response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 3级类型获取
     */

    public void getType3List(final Activity activity,String cTypeCode,final XResponseListener2<Response_TypeList> listener) {
        String url = getXServerUrl2() + "/config/commonData/list";
        Request_TypeList request = new Request_TypeList();
        // cTypeCode selects which common data list comes back.
        request.cTypeCode=cTypeCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_TypeList>(activity,Response_TypeList.class) {
            @Override
            public void succeed(Response_TypeList response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 4级类型获取
     */

    public void getType4List(final Activity activity,String companyId,String optionName,final XResponseListener2<Response_Type4> listener) {
        String url = getXServerUrl2() + "/bmg/config/orderType/list";
        Request_Type4 request = new Request_Type4();
        request.companyId=companyId;
        // optionName together with companyId selects the order type list.
        request.optionName=optionName;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_Type4>(activity,Response_Type4.class) {
            @Override
            public void succeed(Response_Type4 response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 进货订单申请退款
     */
    public void tuikuanForDinghuoOrder(final Activity activity,String orderId,String description,String refundReasonCode,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/order/refund/apply";
        Request_tuikuanforDinghuo request = new Request_tuikuanforDinghuo();
        request.orderId=orderId;
        request.description=description;
        request.refundReasonCode=refundReasonCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 进货订单申请退款 取消
     */
    public void cancelTuikuanForDinghuoOrder(final Activity activity,String orderId,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/order/cancelApply";
        // The cancel call reuses the refund apply bean but fills only orderId. The description and
        // reason code stay unset.
        Request_tuikuanforDinghuo request = new Request_tuikuanforDinghuo();
        request.orderId=orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 进货订单退货申请
     */
    public void tuihuoForDinghuo(final Activity activity,double realMoney, String remark, List<Bean_Items_tuihuoOrderAdd> items, String refundType, String staffId,
                                 String applicationAmount, List<String> attachmentIds, String orderId, String refundTypeCode, String refundGoodReasonId,int isAllIn, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/refund/add";
        Request_tuihuoOrderAdd request = new Request_tuihuoOrderAdd();
        // realMoney is a double, while applicationAmount is sent as a String. Keep these types as
        // they are, because they are serialized as different JSON value kinds.
        request.realMoney=realMoney;
        request.remark=remark;
        request.items=items;
        request.refundType=refundType;
        request.staffId=staffId;
        request.applicationAmount=applicationAmount;
        request.attachmentIds=attachmentIds;
        request.orderId=orderId;
        request.refundTypeCode=refundTypeCode;
        request.refundGoodReasonId=refundGoodReasonId;
        // isAllIn is sent as an int flag, not a boolean.
        request.isAllIn=isAllIn;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 交班预警
     */
    public void jiaobanWarning(final Activity activity,final XResponseListener2<Response_jiaobanWarning> listener) {
        String url = getXServerUrl() + "/app/Handover/v2/warning";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiaobanWarning>(activity,Response_jiaobanWarning.class) {
            @Override
            public void succeed(Response_jiaobanWarning response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 价格清单列表
     */
    public void jiageqingdanList(final Activity activity, int pageIndex, String sword, String companyId, List<FilterBean> searchBeans, final XResponseListener2<Response_jiageqingdan_list> listener) {
        String url = getXServerUrl2() + "/product/mitem/findPriceList";
        Request_jiageqingdan_list request = new Request_jiageqingdan_list();
        request.pageIndex=pageIndex;
        request.sword=sword;
        request.companyId=companyId;
        // searchBeans is sent as given. A null list or an empty list both go to the server as they
        // are.
        request.searchBeans=searchBeans;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiageqingdan_list>(activity,Response_jiageqingdan_list.class) {
            @Override
            public void succeed(Response_jiageqingdan_list response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }



    /**
     * @see 取消出库
     */
    public void cancelChuku(final Activity activity,String whsOutId,String remark,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/whsOut/cancel";
        Request_cancelChuku request = new Request_cancelChuku();
        request.whsOutId=whsOutId;
        request.remark=remark;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 调拨订单-完成收货
     */
    public void finishDiaoboShouhuoOrder(final Activity activity, String orderId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/allot/order/receiving/finish";
        Request_finishDiaoboShouhuo request = new Request_finishDiaoboShouhuo();
        request.orderId=orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 采购单-完成收货
     */
    public void finishCaigouShouhuoOrder(final Activity activity, String orderId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/goodsIn/order/receiving/finish";
        // The receiving finish call reuses the transfer order bean. Only orderId is set, and the
        // server path decides which kind of order is finished.
        Request_finishDiaoboShouhuo request = new Request_finishDiaoboShouhuo();
        request.orderId=orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 商品自定义标签
     */
    public void getItemCustomTags(final Activity activity, String id, final XResponseListener2<Response_shopcartItemcustomTags> listener) {
        String url = getXServerUrl2() + "/product/queryLabelNameByItemId";
        Request_shopcartItemCustomTags request = new Request_shopcartItemCustomTags();
        // The item id goes in the field named id.
        request.id=id;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_shopcartItemcustomTags>(activity,Response_shopcartItemcustomTags.class) {
            @Override
            public void succeed(Response_shopcartItemcustomTags response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 价格清单明细
     */
    public void jiageqingdanDetail(final Activity activity,int pageIndex, String priceListId, String sword, final XResponseListener2<Response_jiageqingdan_detial> listener) {
        String url = getXServerUrl2() + "/product/guide/priceList/findItemList";
        Request_jiageqingdan_detail request = new Request_jiageqingdan_detail();
        // pageIndex, priceListId and sword are all sent together for every page, so a search keeps
        // its filter while the caller pages through results.
        request.pageIndex=pageIndex;
        request.priceListId=priceListId;
        request.sword=sword;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiageqingdan_detial>(activity,Response_jiageqingdan_detial.class) {
            @Override
            public void succeed(Response_jiageqingdan_detial response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 查找销售价格表
     */
    public void findSalePriceList(final Activity activity, String companyId, final XResponseListener2<Response_jiageqingdan_findSalePriceList> listener) {
        String url = getXServerUrl2() + "/product/priceList/findSalePriceList";
        Request_jiageqingdan_findSalePriceList request = new Request_jiageqingdan_findSalePriceList();
        // Only companyId scopes this lookup.
        request.companyId=companyId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiageqingdan_findSalePriceList>(activity,Response_jiageqingdan_findSalePriceList.class) {
            @Override
            public void succeed(Response_jiageqingdan_findSalePriceList response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

}
