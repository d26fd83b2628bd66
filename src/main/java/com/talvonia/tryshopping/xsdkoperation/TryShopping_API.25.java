package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.text.TextUtils;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_cangku_pici_uniquecode;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_ItemList_caigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_confirmCaigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_getcangku;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getcangku;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_selectCoupon_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_couponList_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Request_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Response_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Response_getIMConfig;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_Lines_editPriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_addOrUpdate_jiageqingdan_item;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_add_jiageqingdan;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_addOrUpdateItem;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_del;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_edit;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_complete_renwu;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_zhibomaQr;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_zhibomaQr;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_member_liushui_list;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_member_liushui_list;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_huojiaList_count;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_select_huojiaList;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_set;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_huojiaList_count;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_select_huojiaList;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_set;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Network calls for pricing, purchasing, stocktaking, coupons and live-code tasks, plus local
 * storage of warehouse info. Each network method builds a request bean, POSTs it as JSON and
 * forwards success or failure unchanged to the caller's listener. The listener must not be null,
 * since it is used inside the callbacks without a check.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    // 编辑销售价格单明细
    public void editorSalePrice(Activity activity, String companyId,
                                String priceListId,
                                int isMdiscount,
                                List<Bean_Lines_editPriceList> lines,
                                final XResponseListener2<BaseResponse_Talvonia> listener) {
        // Sends the full set of price lines in one request. isMdiscount is passed as-is, with no
        // range check on the client.
        String url = getXServerUrl2() + "/product/priceList/editorSalePrice";

        Request_jiageqingdan_edit xRequest = new Request_jiageqingdan_edit();
        xRequest.companyId = companyId;
        xRequest.priceListId = priceListId;
        xRequest.isMdiscount = isMdiscount;
        xRequest.lines = lines;

        // The callback does no processing of its own. It passes the response object and header map
        // straight through, so any parsing or validation is left to the caller.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 添加销售价格单
    public void addJiageqingdan(Activity activity, String priceName,
                                int state,
                                String companyId,
                                final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/mitem/addPrice";

        Request_add_jiageqingdan xRequest = new Request_add_jiageqingdan();
        xRequest.priceName = priceName;
        xRequest.state = state;
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 修改销售价格单
    public void updateSalePriceList(Activity activity, String fID,
                                    String priceName,
                                    int state,
                                    String companyId,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/mitem/updatePrice";

        // Reuses the add request type. Setting fID is what tells this update apart from the
        // addJiageqingdan call.
        Request_add_jiageqingdan xRequest = new Request_add_jiageqingdan();
        xRequest.fID = fID;
        xRequest.priceName = priceName;
        xRequest.state = state;
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 删除销售价格单
    public void delSalePriceItem(Activity activity, String fID,
                                 final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/mitem/deletePrice";

        Request_jiageqingdan_del xRequest = new Request_jiageqingdan_del();
        xRequest.fID = fID;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 编辑添加销售价格单明细数据
    public void addOrUpdateSalePriceItem(Activity activity, String priceListId,
                                         List<Bean_addOrUpdate_jiageqingdan_item> lines,
                                         final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/guide/priceList/addItem";

        Request_jiageqingdan_addOrUpdateItem xRequest = new Request_jiageqingdan_addOrUpdateItem();
        xRequest.priceListId = priceListId;
        xRequest.lines = lines;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 采购退货-确认退货
    public void confirmCaigouTuihuo(Activity activity, String orderId,
                                    String status,
                                    String remark,
                                    List<Bean_ItemList_caigoutuihuo> itemList,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/purchaseReturn/confirm";

        // status is sent as a string exactly as given, along with the item list and remark. No
        // client-side checks are made.
        Request_confirmCaigoutuihuo xRequest = new Request_confirmCaigoutuihuo();
        xRequest.orderId = orderId;
        xRequest.status = status;
        xRequest.remark = remark;
        xRequest.itemList = itemList;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 查看会员流水列表
    public void memberLSMX(Activity activity, int pageIndex,
                           String id,
                           List<FilterBean> searchBeans,
                           final XResponseListener2<Response_member_liushui_list> listener) {
        String url = getXServerUrl2() + "/mem/card/amount/records";

        Request_member_liushui_list xRequest = new Request_member_liushui_list();
        // pageIndex is sent as given. The caller is responsible for paging through member records.
        xRequest.pageIndex = pageIndex;
        xRequest.id = id;
        xRequest.searchBeans = searchBeans;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_member_liushui_list>(activity, Response_member_liushui_list.class) {

            @Override
            public void succeed(Response_member_liushui_list t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 盘点设置-列表
    public void getPandianSet(Activity activity, String companyId,
                              final XResponseListener2<Response_pandian_set> listener) {
        String url = getXServerUrl2() + "/config/checkvouch/set/list";

        Request_pandian_set xRequest = new Request_pandian_set();
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_set>(activity, Response_pandian_set.class) {

            @Override
            public void succeed(Response_pandian_set t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 盘点-选择盘点设置下货架
    public void pandianHuojiaCountList(Activity activity, String ckvItemId,
                                       final XResponseListener2<Response_pandian_huojiaList_count> listener) {
        String url = getXServerUrl2() + "/product/checkvouch/item/shelf";

        Request_pandian_huojiaList_count xRequest = new Request_pandian_huojiaList_count();
        xRequest.ckvItemId = ckvItemId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_huojiaList_count>(activity, Response_pandian_huojiaList_count.class) {

            @Override
            public void succeed(Response_pandian_huojiaList_count t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 盘点-选择盘点设置下货架
    public void pandianHuojiaList_count(Activity activity, String companyId,
                                        String ckvItemId,
                                        final XResponseListener2<Response_pandian_select_huojiaList> listener) {
        String url = getXServerUrl2() + "/product/checkvouch/shelf/list";

        Request_pandian_select_huojiaList xRequest = new Request_pandian_select_huojiaList();
        xRequest.companyId = companyId;
        xRequest.ckvItemId = ckvItemId;
        // Asks for page 1 with a page size of 9999 to get the whole shelf list in one response. If
        // there are more than 9999 rows, only the first 9999 come back.
        xRequest.pageIndex = 1;
        xRequest.pageSize = 9999;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_select_huojiaList>(activity, Response_pandian_select_huojiaList.class) {

            @Override
            public void succeed(Response_pandian_select_huojiaList t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 选择下货架
    public void pandianHuojiaList(Activity activity, String companyId,
                                  final XResponseListener2<Response_pandian_select_huojiaList> listener) {
        String url = getXServerUrl2() + "/config/product/shelf/list";

        Request_pandian_select_huojiaList xRequest = new Request_pandian_select_huojiaList();
        xRequest.companyId = companyId;
        // Same single-page request as pandianHuojiaList_count: page 1 of up to 9999 rows, with no
        // ckvItemId filter.
        xRequest.pageIndex = 1;
        xRequest.pageSize = 9999;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_select_huojiaList>(activity, Response_pandian_select_huojiaList.class) {

            @Override
            public void succeed(Response_pandian_select_huojiaList t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }


    // 自动使用优惠券
    public void autoUsingCouponForDinghuo(Activity activity,
                                          final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/autoUsingCoupon";

        // A bare token request with no extra fields. The server works on the current cart,
        // identified through the base request.
        BaseRequest_TokenId_Talvonia xRequest = new BaseRequest_TokenId_Talvonia();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 查询优惠券列表
    public void couponListForDinghuo(Activity activity,
                                     final XResponseListener2<Response_couponList_dinghuo> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/coupon/list";

        // No filter fields are sent. The coupon list comes from the current cart as identified by
        // the base request.
        BaseRequest_TokenId_Talvonia xRequest = new BaseRequest_TokenId_Talvonia();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_couponList_dinghuo>(activity, Response_couponList_dinghuo.class) {

            @Override
            public void succeed(Response_couponList_dinghuo t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 取消选择优惠券
    public void unSelectCouponForDinghuo(Activity activity, String couponGetId,
                                         final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/unSelectCoupon";

        // Selecting and unselecting a coupon use the same request type. Only the endpoint path
        // differs.
        Request_selectCoupon_dinghuo xRequest = new Request_selectCoupon_dinghuo();
        xRequest.couponGetId = couponGetId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 选择优惠券
    public void selectCouponForDinghuo(Activity activity, String couponGetId,
                                       final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/selectCouponByUser";

        Request_selectCoupon_dinghuo xRequest = new Request_selectCoupon_dinghuo();
        xRequest.couponGetId = couponGetId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * Stores the chosen warehouse info locally as JSON. The preference key is direction + current
     * user name + company name + "CangkuInfo", so each direction keeps its own entry for each user
     * and company. For example, "ruku" + "U1" + "C1" gives the key "rukuU1C1CangkuInfo".
     * getCangkuInfo(String) must build exactly the same key, or it will not find the saved value.
     */
    public void saveCangkuInfo(String ruku_or_chuku, Bean_cangku_pici_uniquecode cangkuInfo) {
        // The key is built from LoginManager's values at the time of the call. If a different user
        // or company is logged in later, that session reads and writes a different entry.
        XSharePreferencesUtils.saveString(ruku_or_chuku + LoginManager.getUserName() + LoginManager.getCompanyName() + "CangkuInfo", XJsonUtils.obj2String(cangkuInfo));
    }

    /**
     * Reads back the value written by saveCangkuInfo under the same composed key. Returns null
     * when nothing is stored or the stored string is empty.
     */
    public Bean_cangku_pici_uniquecode getCangkuInfo(String ruku_or_chuku) {
        String cangkuInfoStr = XSharePreferencesUtils.getString(ruku_or_chuku + LoginManager.getUserName() + LoginManager.getCompanyName() + "CangkuInfo");
        // Deserialization is only attempted for a non-empty string. A missing or empty entry goes
        // straight to the null return below.
        if (!TextUtils.isEmpty(cangkuInfoStr)) {
            Bean_cangku_pici_uniquecode cangkuInfo = XJsonUtils.json2Obj(cangkuInfoStr, Bean_cangku_pici_uniquecode.class);
            return cangkuInfo;
        }
        return null;
    }

    /**
     * 默认仓库
     */
    public void getCangkuInfo(Activity activity, String companyId,
                              final XResponseListener2<Response_getcangku> listener) {
        String url = getXServerUrl2() + "/product/warehouse/default";

        Request_getcangku xRequest = new Request_getcangku();
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_getcangku>(activity, Response_getcangku.class) {

            @Override
            public void succeed(Response_getcangku t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * 按分组取标签
     */
    public void getTagsGroup(Activity activity, String itemId, final XResponseListener2<Response_tags> listener) {
        // This endpoint uses getXServerUrl(), not getXServerUrl2() like the other methods here, so
        // it goes to a different base address.
        String url = getXServerUrl() + "/app/Product/LabelsByGroup";

        Request_tags xRequest = new Request_tags();
        xRequest.itemId = itemId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_tags>(activity, Response_tags.class) {

            @Override
            public void succeed(Response_tags t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * True only when tag exactly equals one of the listed strings. The match is case-sensitive and
     * any other value gives false. A null tag throws NullPointerException because equals is called
     * on it.
     */
    public boolean isRu(String tag) {
        // The list mixes screen tags with plain words such as "storage" and "check". Each entry
        // must match the caller's tag character for character, including the escaped literal at
        // the end.
        return tag.equals("TAG_diaobo_ruku_scan") || tag.equals("TAG_Detail_Order_diaobo_shouhuo")
                || tag.equals("storage")
                || tag.equals("TAG_caigou_ruku_scan")
                || tag.equals("TAG_CaigouOrder")
                || tag.equals("TAG_CaiGouOrder_shouhuo")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouShouHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouOrder_CaoGao")
                || tag.equals("check")
                || tag.equals("TAG_Add_New_PanDian")
                || tag.equals("TAG_Add_New_TuiHuo_XiaoShou")
                || tag.equals("TAG_Detail_Order_xiaoshou")
                || tag.equals("TAG_DingHuo_shouhuo_Order")
                || tag.equals("TAG_Detail_Order_tuihuo_xiaoshou")
                || tag.equals("TAG_pick_in")
                || tag.equals("TAG_Delivery_Detail_Order_tihuo")
                || tag.equals("TAG_Detail_Order_dinghuo")
                || tag.equals("TAG_Detail_Order_dinghuo_ScanShouhuo")
                || tag.equals("\u8c03\u62e8\u5165\u5e93");
    }

    // 得到直播码任务详情
    public void getZhibomaDetail(Activity activity, final String id, final XResponseListener2<Response_renwuDetail> listener) {
        // Both the detail request and the complete request identify the task by the same id field.
        String url = getXServerUrl2() + "/hr/live/code/get/task";

        Request_renwuDetail xRequest = new Request_renwuDetail();
        xRequest.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_renwuDetail>(activity, Response_renwuDetail.class) {

            @Override
            public void succeed(Response_renwuDetail t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 确认完成直播码任务
    public void completeZhiboma(Activity activity, final String id, String remark, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/hr/live/code/complete";
        Request_complete_renwu xRequest = new Request_complete_renwu();
        xRequest.id = id;
        xRequest.remark = remark;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * Requests the live-code QR for the given person id. The response is forwarded unchanged.
     */
    public void getZhibomaQR(Activity activity, String liveCodePersonId, final XResponseListener2<Response_zhibomaQr> listener) {
        String url = getXServerUrl2() + "/core/app/activity/live/qrcode";

        Request_zhibomaQr xRequest = new Request_zhibomaQr();
        xRequest.liveCodePersonId = liveCodePersonId;

        // The second argument here is the request class's simple name, while most other methods
        // pass api.getAndroid_UUID().
        requestJsonByOkHttpPost(activity, xRequest.getClass().getSimpleName(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_zhibomaQr>(activity, Response_zhibomaQr.class) {
            @Override
            public void succeed(Response_zhibomaQr t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 客服IM配置
    public void getIMConfig(Activity activity, final XResponseListener2<Response_getIMConfig> listener) {
        String url = getXServerUrl2() + "/config/customerservice/detail";

        BaseRequest_TokenId_Talvonia xRequest = new BaseRequest_TokenId_Talvonia();

        // As in getZhibomaQR, the request class's simple name is passed where most methods pass
        // the device UUID.
        requestJsonByOkHttpPost(activity, xRequest.getClass().getSimpleName(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_getIMConfig>(activity, Response_getIMConfig.class) {
            @Override
            public void succeed(Response_getIMConfig t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }
}
