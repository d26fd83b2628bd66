package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.place.OrderIndexRequest;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_closeCaigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_buy_now;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Request_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_cangkuzhuanyun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_update_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_update_customizeAccount_shaohou;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_choose_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_depositOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_depositOrder_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_deposit_refund_type;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositType;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Request_member_quanyika;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Request_member_quanyika_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Response_member_quanyika;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Response_member_quanyika_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_check_companyStaff;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_check_companyStaff;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_can_refund_shitikaquan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuanType;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoConfig;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuo_DeliveryType;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Request_replenishment_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_replenishment_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_list;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/*
 * API methods that build a request, send it through the shared POST helper,
 * and pass the parsed result to a caller-supplied listener. The methods cover
 * deposit orders, member entitlement cards, replenishment, and related order
 * lookups.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    /**
     * quantity is a double and is copied as is into the request together with the sku id in
     * specId; no range check is made here, so zero or negative values reach the server.
     */
    public void buyNow_GWC(Activity tagObj, String skuId, double quantity, final XResponseListener2<Response_buy_now> listener) {
        // This path is under getXServerUrl, while replenishment, config, warehouse and b2b account
        // calls use getXServerUrl2; moving a call to the other base changes which server receives
        // it.
        String url = getXServerUrl() + "/appc/shopping/cart/item/buyNow";
        Request_add_gwc request = new Request_add_gwc();
        request.specId = skuId;
        request.quantity = quantity;
        // Each method wraps the caller's listener in a HandlerResponse_CallBack_TryShopping2 bound
        // to the same Activity and the expected response class, and forwards succeed and failed
        // unchanged, so any extra handling lives in that wrapper, not in this class.
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_buy_now>(tagObj, Response_buy_now.class) {
            @Override
            public void succeed(Response_buy_now model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getSmartReplenishmentList(Activity tagObj,int pageIndex,String defaultSort, String sortAsc,List<FilterBean> baseReqFilterParams, String query, final XResponseListener2<Response_smart_replenishment_list> listener) {

        String url = getXServerUrl2() + "/product/smartReplenishment/list";
        // The last constructor argument is passed as null, and paging and the search word are set
        // on the request after construction.
        OrderIndexRequest request = new OrderIndexRequest(defaultSort, sortAsc, baseReqFilterParams, null);
        request.pageIndex = pageIndex;
        request.sword = query;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_smart_replenishment_list>(tagObj, Response_smart_replenishment_list.class) {
            @Override
            public void succeed(Response_smart_replenishment_list model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getSmartReplenishmentDetail(Activity tagObj,String id, final XResponseListener2<Response_smart_replenishment_detail> listener) {

        String url = getXServerUrl2() + "/product/smartReplenishment/get";
        // The detail lookup reuses the purchase-return close request type only for its id field;
        // changing that type's fields changes this request body too.
        Request_closeCaigoutuihuo request = new Request_closeCaigoutuihuo();
        request.id = id;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_smart_replenishment_detail>(tagObj, Response_smart_replenishment_detail.class) {
            @Override
            public void succeed(Response_smart_replenishment_detail model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * replenishmentType and the filter list go out exactly as given; a null filter list is sent as
     * null.
     */
    public void getReplenishmentGoodsList(Activity tagObj,int pageIndex,List<FilterBean> filterBeans,int replenishmentType,
                                          final XResponseListener2<Response_replenishment_goods> listener) {

        String url = getXServerUrl2() + "/product/smartReplenishment/preview/guide";
        Request_replenishment_goods request = new Request_replenishment_goods();
        request.pageIndex=pageIndex;
        request.searchBeans=filterBeans;
        request.replenishmentType=replenishmentType;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_replenishment_goods>(tagObj, Response_replenishment_goods.class) {
            @Override
            public void succeed(Response_replenishment_goods model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getYaoHuoConfig(Activity tagObj, final XResponseListener2<Response_YaoHuoConfig> listener) {
        String url = getXServerUrl2() + "/config/needSet/list";
        // The delivery-type and config lookups borrow a request type from the cart discount
        // package only to carry companyId, which is read from LoginManager at call time, not
        // captured earlier.
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_YaoHuoConfig>(tagObj, Response_YaoHuoConfig.class) {
            @Override
            public void succeed(Response_YaoHuoConfig model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getYaoHuoDeliveryType(Activity tagObj, final XResponseListener2<Response_YaoHuo_DeliveryType> listener) {
        String url = getXServerUrl2() + "/config/orderDeliveryType/page";
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_YaoHuo_DeliveryType>(tagObj, Response_YaoHuo_DeliveryType.class) {
            @Override
            public void succeed(Response_YaoHuo_DeliveryType model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * The refund pay types are keyed by the deposit order id, the same id getDepositTypeDetail
     * sends in its id field.
     */
    public void getDepositRefundTypes(Activity tagObj, String retailDepositOrderId, final XResponseListener2<Response_tuiKuanType> listener) {
        String url = getXServerUrl() + "/retail/deposit/refund/payType";
        Request_deposit_refund_type request = new Request_deposit_refund_type();
        request.retailDepositOrderId = retailDepositOrderId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_tuiKuanType>(tagObj, Response_tuiKuanType.class) {
            @Override
            public void succeed(Response_tuiKuanType model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * The chosen deposit orders go out as one list in a single request, so an empty list is still
     * sent.
     */
    public void chooseDepositOrder(Activity tagObj, List<Bean_deduct_depositOrder> list, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/depositOrderSelection";
        Request_choose_depositOrder request = new Request_choose_depositOrder();
        request.list = list;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getDepositTypeDetail(Activity tagObj,String retailDepositOrderId, final XResponseListener2<Response_depositOrderDetail> listener) {
        String url = getXServerUrl() + "/retail/deposit/order/detail";
        Request_depositOrder_detail request = new Request_depositOrder_detail();
        request.id = retailDepositOrderId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_depositOrderDetail>(tagObj, Response_depositOrderDetail.class) {
            @Override
            public void succeed(Response_depositOrderDetail model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getDepositType(Activity tagObj, String viewType, final XResponseListener2<Response_depositType> listener) {
        String url="";
        // viewType is compared with equals on the receiver, so a null viewType throws
        // NullPointerException before any request is built.
        if(viewType.equals("addDeposit")) {
            url= getXServerUrl() + "/retail/deposit/order/orderDocType/list";
        }else if(viewType.equals("refundDeposit")){
            url= getXServerUrl() + "/retail/deposit/refund/orderDocType/list";
        }

        // Both deposit type lists are requested with the bare base request and no other fields, so
        // which list comes back is decided only by the chosen path.
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_depositType>(tagObj, Response_depositType.class) {
            @Override
            public void succeed(Response_depositType model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void addOrRefundDepositOrder(Activity tagObj, String viewType, String depositOrderId, String orderDocTypeId, String staffId, String memberId, double depositAmount, double refundAmount, String postingDate, List<String> attachmentId, String payType, String remark, final XResponseListener2<Response_add_depositOrder> listener) {
        String url="";
        // Here the accepted values are "add" and "refund", not the "addDeposit" and
        // "refundDeposit" used by getDepositType, so passing the other method's value falls
        // through to the empty url. A null viewType throws NullPointerException.
        if(viewType.equals("add")) {
            url= getXServerUrl() + "/retail/deposit/order/add";
        }else if(viewType.equals("refund")){
            url= getXServerUrl() + "/retail/deposit/refund/add";
        }

        // The constructor takes memberId before staffId, the reverse of this method's parameter
        // order, and payType last after remark. Keep this call in step with the constructor
        // signature when either one changes, or staff and member ids are swapped without any
        // compile error.
        Request_add_depositOrder request = new Request_add_depositOrder(depositOrderId, orderDocTypeId,  memberId,  staffId, depositAmount, refundAmount,  postingDate,  attachmentId,  remark,  payType);
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_add_depositOrder>(tagObj, Response_add_depositOrder.class) {
            @Override
            public void succeed(Response_add_depositOrder model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getDepositOrderList(Activity tagObj, int pageIndex, String fuzzyquery, String orderStatus, String payStatus, boolean filterBySwitch, final XResponseListener2<Response_depositOrderList> listener) {
        String url = getXServerUrl() + "/retail/deposit/order/page";
        Request_depositOrderList request = new Request_depositOrderList();
        // The fuzzy search text is sent in the memberId field; this is the only field of the
        // request that carries the query.
        request.memberId = fuzzyquery;
        request.orderStatus = orderStatus;
        request.filterBySwitch = filterBySwitch;
        request.payStatus = payStatus;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_depositOrderList>(tagObj, Response_depositOrderList.class) {
            @Override
            public void succeed(Response_depositOrderList model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * The order id and card code are both sent, and the server filters the refundable physical
     * cards and vouchers by them.
     */
    public void getCanRefundShiTiKaQuan(Activity tagObj, String orderId, String cardCode, final XResponseListener2<Response_can_refund_shitikaquan> listener) {
        String url = getXServerUrl() + "/app/Business/Refund/EntityCard/list";
        Request_shitika request = new Request_shitika();
        request.orderId = orderId;
        request.cardCode = cardCode;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_can_refund_shitikaquan>(tagObj, Response_can_refund_shitikaquan.class) {
            @Override
            public void succeed(Response_can_refund_shitikaquan model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getMemberQuanYiKaList_canBuy(Activity tagObj, String memberId, int pageIndex, final XResponseListener2<Response_member_quanyika> listener) {
        String url = getXServerUrl() + "/app/Product/getEntitlementCardProductList";
        Request_member_quanyika request = new Request_member_quanyika();
        request.memberId = memberId;
        // The purchasable-card list always sends isShopCart "Y" and orders by "date";
        // getMemberQuanYiKaList shares the request type but sets type instead and leaves these two
        // unset.
        request.isShopCart = "Y";
        request.orderField = "date";
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_member_quanyika>(tagObj, Response_member_quanyika.class) {
            @Override
            public void succeed(Response_member_quanyika model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * cardAccountId is an int here, while the other member card calls identify the member by a
     * String memberId.
     */
    public void getMemberQuanYiKaDetailList(Activity tagObj, int cardAccountId, int pageIndex, final XResponseListener2<Response_member_quanyika_detail> listener) {
        String url = getXServerUrl2() + "/mem/entitlementcard/recordList";
        Request_member_quanyika_detail request = new Request_member_quanyika_detail();
        request.cardAccountId = cardAccountId;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_member_quanyika_detail>(tagObj, Response_member_quanyika_detail.class) {
            @Override
            public void succeed(Response_member_quanyika_detail model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getMemberQuanYiKaList(Activity tagObj, String memberId, int type, int pageIndex, final XResponseListener2<Response_member_quanyika> listener) {
        String url = getXServerUrl() + "/app/memberEntitleCard/buyCardList";
        Request_member_quanyika request = new Request_member_quanyika();
        request.memberId = memberId;
        request.type = type;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_member_quanyika>(tagObj, Response_member_quanyika.class) {
            @Override
            public void succeed(Response_member_quanyika model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void doWarehouseTransshipment(Activity tagObj, String orderId,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/warehouse/logiWhsStockShipment/transport";
        Request_diaobo_cangkuzhuanyun request = new Request_diaobo_cangkuzhuanyun();
        request.orderId = orderId;
        // orderType is fixed to "DallotOrder", so this call only ever transships that one order
        // type whatever orderId is given.
        request.orderType = "DallotOrder";
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void checkCompanyStaff(Activity tagObj, String staffId, final XResponseListener2<Response_check_companyStaff> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/checkCompanyStaff";
        Request_check_companyStaff request = new Request_check_companyStaff();
        request.staffId = staffId;
        // companyId comes from LoginManager when the call is made, so a staff check made after
        // switching company uses the new company.
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_check_companyStaff>(tagObj, Response_check_companyStaff.class) {
            @Override
            public void succeed(Response_check_companyStaff model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * amount is sent as useAmount; the parameter names and the request field names differ here,
     * and the order id comes first in the parameters but is set last.
     */
    public void updateCustomizeAccount_shaohou(Activity tagObj, String orderId,double amount, String accountId, String shopCartKey, String b2BOrderPayLaterShopCartId,
                                               final XResponseListener2<Response_update_customizeAccount_shaohou> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/pay/later/custom/account/update";
        Request_update_customizeAccount request = new Request_update_customizeAccount();
        request.useAmount = amount;
        request.accountId = accountId;
        request.shopCartKey = shopCartKey;
        request.orderId = orderId;
        request.b2BOrderPayLaterShopCartId = b2BOrderPayLaterShopCartId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_update_customizeAccount_shaohou>(tagObj, Response_update_customizeAccount_shaohou.class) {
            @Override
            public void succeed(Response_update_customizeAccount_shaohou model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * The clear call sends only the base token request, so which cart accounts are removed is
     * decided on the server from the session alone.
     */
    public void clearCustomizeAccount(Activity tagObj, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/custom/account/remove";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * This reuses the update request with only orderId and the pay-later cart id set; useAmount,
     * accountId and shopCartKey keep whatever defaults the request type gives them.
     */
    public void refreshCustomizeAccount_shaohou(Activity tagObj, String orderId,String b2BOrderPayLaterShopCartId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/pay/later/order/update";
        Request_update_customizeAccount request = new Request_update_customizeAccount();
        request.orderId = orderId;
        request.b2BOrderPayLaterShopCartId = b2BOrderPayLaterShopCartId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

}
