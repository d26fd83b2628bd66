package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_closeCaigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_checkDaKuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_checkDaKuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.BeanOrderItem;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Request_ChangeMemberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Request_memberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Response_ChangeMemberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Response_memberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_car_add_shopcart;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_good_fix_car;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_good_fix_car;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_chuku_bumenList;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chuku_bumen;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chuku_bumenList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_OrderType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_OrderType;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_caseCode;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_input_goods_info;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_scanCaseCode;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_CaseCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderAttr;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_fashouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_update_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_wuliushang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_wuliushang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_changeDeliveryMode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_OverBook_Products;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoReason;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoRequire;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_clearHYJOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_clearHYJOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_getClearHYJOrder;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

public class TryShopping_API extends TalvoniaOperationAPI {

    /**
     * 超级目录：商品加入购物车
     */
    public void superDirAddShopcart(Activity activity, String itemNo,
                                    double quantity, List<String> images,
                                    XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/addShopCartItem";
        Request_car_add_shopcart request = new Request_car_add_shopcart();
        request.itemNo = itemNo;
        request.quantity = quantity;
        request.images = images;
        // Every method in this class follows one pattern. It builds a URL and a request, posts
        // JSON together with the device UUID, and forwards the parsed response or the error code
        // and message unchanged to the caller's listener.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 车型信息的查询<br>
     * 调用"getitemfitauto"
     */
    public void superDirGoodFixCar(Activity activity, String itemNo,
                                   String carId, XResponseListener2<Response_good_fix_car> listener) {
        String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/getitemfitauto";
        Request_good_fix_car request = new Request_good_fix_car();
        request.itemNo = itemNo;
        // The carId parameter is sent in the request's id field.
        request.id = carId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_good_fix_car>(activity, Response_good_fix_car.class) {
            @Override
            public void succeed(Response_good_fix_car obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 是否剩余打款次数
     */
    public void checkDaKuanOrder(Activity activity, double money,
                                 XResponseListener2<Response_checkDaKuanOrder> listener) {
        // Unlike the "/core/..." and "/config/..." paths, this path has no leading slash. The
        // final URL is therefore getXServerUrl2() joined directly to "b2b/...", and it is only
        // well formed if the base URL ends with a slash.
        String url = getXServerUrl2() + "b2b/billmoney/checkTodayBillMoney";
        Request_checkDaKuanOrder request = new Request_checkDaKuanOrder();
        // money is a double, so it carries the same floating-point rounding as useAmount before
        // being sent.
        request.money = money;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_checkDaKuanOrder>(activity, Response_checkDaKuanOrder.class) {
            @Override
            public void succeed(Response_checkDaKuanOrder obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 修改送货方式
     *
     * @param deliveryType                配送类型
     * @param expectedDate                自提-期望自提日期
     * @param isSplitDelivery             物流-是否拆单配送
     * @param expectDeliveryDate          物流-期望配送日期
     * @param expectLogisticsProviderName 物流-期望物流商名称
     * @param expectLogisticsProviderCode 物流-期望物流商编码
     */
    public void changeDeliveryMode(Activity activity, String deliveryType,
                                   String expectedDate, boolean isSplitDelivery,
                                   String expectDeliveryDate, String expectLogisticsProviderName, String expectLogisticsProviderCode,
                                   XResponseListener2<BaseResponse_Talvonia> listener) {
        // This path also has no leading slash, the same as checkDaKuanOrder, while updateAttr uses
        // "/b2b/shopping/cart/updateAttr". Changing the base URL's trailing slash affects these
        // two calls differently from the rest.
        String url = getXServerUrl2() + "b2b/shopping/cart/updateDeliveryType";
        Request_changeDeliveryMode request = new Request_changeDeliveryMode();
        request.deliveryType = deliveryType;
        request.expectedDate = expectedDate;
        // The pick-up field expectedDate and the logistics fields are all sent together, whichever
        // deliveryType is chosen. Unused ones are simply passed as the caller gives them, possibly
        // as null.
        request.isSplitDelivery = isSplitDelivery;
        request.expectDeliveryDate = expectDeliveryDate;
        request.expectLogisticsProviderName = expectLogisticsProviderName;
        request.expectLogisticsProviderCode = expectLogisticsProviderCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取退货原因列表
     */
    public void getReturnGoodsReason(Activity activity,
                                     XResponseListener2<Response_tuihuoReason> listener) {
        String url = getXServerUrl2() + "/config/reasoncommon/manage/returnGoodsReasonInfo";
        // The token-only base request carries no business fields. Only the endpoint decides what
        // is returned.
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_tuihuoReason>(activity, Response_tuihuoReason.class) {
            @Override
            public void succeed(Response_tuihuoReason obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 退货的设置
     */
    public void getTuiHuoRequire(Activity activity, 
                                 XResponseListener2<Response_tuihuoRequire> listener) {
        String url = getXServerUrl2() + "/config/b2b/refundReturn/action/getSetting";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_tuihuoRequire>(activity, Response_tuihuoRequire.class) {
            @Override
            public void succeed(Response_tuihuoRequire obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 购物车修改自定义属性
     *
     * @param attrId 配置Id
     * @param value  属性值
     */
    public void updateAttr(Activity activity, String attrId, String value,
                           XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/updateAttr";
        Request_dinghuoOrderAttr request = new Request_dinghuoOrderAttr();
        request.attrId = attrId;
        request.value = value;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 查询【按会员价算】的商品
     */
    public void getClearHYJOrder(Activity activity, XResponseListener2<Response_getClearHYJOrder> listener) {
        // This method uses getXServerUrl(), not getXServerUrl2() like most of this class, so the
        // member-price cart calls can go to a different base address. clearHYJOrder must stay on
        // the same base as this call.
        String url = getXServerUrl() + "/app/shopping/cart/item/findProductsByHasMemberPrice";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getClearHYJOrder>(activity, Response_getClearHYJOrder.class) {
            @Override
            public void succeed(Response_getClearHYJOrder obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 清除商品的会员价
     */
    public void clearHYJOrder(Activity activity, List<Bean_clearHYJOrder> products, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This uses the same getXServerUrl() base as getClearHYJOrder. The products list is sent
        // as given, so an empty or null list is passed through to the server unchanged.
        String url = getXServerUrl() + "/app/shopping/cart/item/clearMemberPrice";
        Request_clearHYJOrder request = new Request_clearHYJOrder();
        request.products = products;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 算会员服务BOM清单
     */
    public void getMemberFWBomList(Activity activity, String sourceType,
                                   int typeCode, List<BeanOrderItem> items,
                                   XResponseListener2<Response_memberFWBomList> listener) {

        // typeCode and sourceType are passed through as given, and items is sent as the caller's
        // list.
        String url = getXServerUrl2() + "/product/item/getBmItems";
        Request_memberFWBomList request = new Request_memberFWBomList();
        request.sourceType = sourceType;
        request.typeCode = typeCode;
        request.items = items;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_memberFWBomList>(activity, Response_memberFWBomList.class) {
            @Override
            public void succeed(Response_memberFWBomList obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 算会员服务BOM清单 - 替换商品
     */
    public void getChangeMemberFWBomList(Activity activity, int pageIndex,
                                         String sword, String billmaterialsItemId,
                                         XResponseListener2<Response_ChangeMemberFWBomList> listener) {

        String url = getXServerUrl2() + "/b2b/billmaterials/item/replace/list";
        Request_ChangeMemberFWBomList request = new Request_ChangeMemberFWBomList();
        // pageIndex, sword and billmaterialsItemId are sent unchanged, with no page size set here.
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.billmaterialsItemId = billmaterialsItemId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_ChangeMemberFWBomList>(activity, Response_ChangeMemberFWBomList.class) {
            @Override
            public void succeed(Response_ChangeMemberFWBomList obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }


    /**
     * 采购退货确认关闭
     */
    public void closeCaigouTuihuo(Activity activity, String orderId,
                                  XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/purchaseReturn/close";
        Request_closeCaigoutuihuo request = new Request_closeCaigoutuihuo();
        // The orderId parameter is sent in the request's id field.
        request.id = orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 获取超限商品列表
     * <p>
     * orderId 订单ID
     */
    public void getOverBookProducts(Activity activity, String orderId,
                                    XResponseListener2<Response_OverBook_Products> listener) {
        String url = getXServerUrl2() + "/b2b/sales/order/limit/product/list";
        // The request type is Request_fashouhuoList, which is reused here only to carry orderId to
        // the over-limit product endpoint.
        Request_fashouhuoList request = new Request_fashouhuoList();
        request.orderId = orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_OverBook_Products>(activity, Response_OverBook_Products.class) {
            @Override
            public void succeed(Response_OverBook_Products obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 获取物流商列表
     */
    public void getLogisticsProvider(Activity activity,
                                     XResponseListener2<Response_wuliushang> listener) {
        String url = getXServerUrl2() + "/b2b/logistics/provider/action/page";
        Request_wuliushang request = new Request_wuliushang();
        // companyId is read from LoginManager at call time, so this call reflects whichever
        // company is logged in when it is made.
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_wuliushang>(activity, Response_wuliushang.class) {
            @Override
            public void succeed(Response_wuliushang obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 返回所有订单流程 <br>
     * optionName 要查询的订单流程名称
     */
    public void getOrderTypeWithStatus(Activity activity, String optionName,
                                       XResponseListener2<Response_OrderType> listener) {
        String url = getXServerUrl2() + "/config/orderType/itemStatus/list";
        Request_OrderType request = new Request_OrderType();
        // companyId comes from the current login, while optionName selects which order flow is
        // returned.
        request.companyId = LoginManager.getCompanyId();
        request.optionName = optionName;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_OrderType>(activity, Response_OrderType.class) {
            @Override
            public void succeed(Response_OrderType obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

/*
XXXXXXXXXXXXXXXXXXXXXXXXXXX 调拨单 XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX*/

    /**
     * 调拨单箱码列表查询
     * <p>
     * orderId 订单ID
     */
    public void getCaseCodeList(Activity activity, String orderId,
                                XResponseListener2<Response_diaobo_CaseCode> listener) {
        String url = getXServerUrl2() + "/warehouse/logiWhsCaseCode/relateOrder/caseCode/list";
        Request_diaobo_caseCode request = new Request_diaobo_caseCode();
        request.orderId = orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_diaobo_CaseCode>(activity, Response_diaobo_CaseCode.class) {
            @Override
            public void succeed(Response_diaobo_CaseCode obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 按单扫码
     * <p>
     * orderId  订单ID
     * caseCode  箱码
     */
    public void scanCaseCode(Activity activity, String orderId, String caseCode,
                             XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/warehouse/logiWhsCaseCode/scanCaseCode";
        Request_scanCaseCode request = new Request_scanCaseCode();
        request.orderId = orderId;
        request.caseCode = caseCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

/*
XXXXXXXXXXXXXXXXXXXXXXXXXXX 出库申请 XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX*/

    /**
     * 授权机构是否启用部门库存设置
     */
    public void isControlDepartment(Activity activity,
                                    XResponseListener2<Response_chuku_bumen> listener) {
        String url = getXServerUrl2() + "/config/inventorySet/get";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chuku_bumen>(activity, Response_chuku_bumen.class) {
            @Override
            public void succeed(Response_chuku_bumen obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 部门列表
     */
    public void getDepartmentList(Activity activity,
                                  XResponseListener2<Response_chuku_bumenList> listener) {
        String url = getXServerUrl2() + "/config/department/tree/list";
        Request_chuku_bumenList request = new Request_chuku_bumenList();
        // Only the first page of 1000 entries is requested, and no later page is ever fetched. A
        // department tree larger than 1000 entries is therefore returned only partly.
        request.pageIndex = 1;
        request.pageSize = 1000;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chuku_bumenList>(activity, Response_chuku_bumenList.class) {
            @Override
            public void succeed(Response_chuku_bumenList obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 保存录入送货 或 录入收货
     */
    public void saveInputGoodsInfo(Activity activity, String orderId,
                                   String type, String name, String date, String remark,
                                   XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/allot/order/append/info";
        Request_input_goods_info request = new Request_input_goods_info();
        request.orderId = orderId;
        request.type = type;
        // type.equals throws NullPointerException when type is null, so callers must always pass a
        // non-null type; the literal-first form "delivery".equals(type) would not throw.
        if (type.equals("delivery")) {
            // The same name, date and remark parameters land in different fields depending on
            // type. Here they become the deliveryMan, deliveryDate and deliveryRemark fields of
            // the request.
            request.deliveryMan = name;
            request.deliveryDate = date;
            request.deliveryRemark = remark;
        } else if (type.equals("receiving")) {
            request.receivingMan = name;
            request.receivingDate = date;
            request.receivingRemark = remark;
        }

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

/*
XXXXXXXXXXXXXXXXXXXXXXXXXXX 资金管理 XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX*/

    /**
     * 根据自定义账户ID查询记录
     */
    public void getCustomizeAccount(Activity activity, int pageIndex,
                                    String accountId,
                                    XResponseListener2<Response_customizeAccount> listener) {
        String url = getXServerUrl2() + "/b2b/funds/custom/account/records";
        Request_customizeAccount request = new Request_customizeAccount();
        // companyId is taken from the current login, and pageIndex is passed through without
        // checking whether it starts at 0 or 1.
        request.companyId = LoginManager.getCompanyId();
        request.accountId = accountId;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_customizeAccount>(activity, Response_customizeAccount.class) {
            @Override
            public void succeed(Response_customizeAccount obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变冻结金额
     */
    public void updateCustomizeAccount(Activity activity, double useAmount,
                                       String accountId, String shopCartKey,
                                       XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/custom/account/update";
        Request_update_customizeAccount request = new Request_update_customizeAccount();
        // useAmount is a double, so fractional amounts are kept but carry binary floating-point
        // rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
        request.useAmount = useAmount;
        request.accountId = accountId;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

}
