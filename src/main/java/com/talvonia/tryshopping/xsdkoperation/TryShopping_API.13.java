package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_RemoveList_del_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_UpdateRequestList_changeGWCMoreItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_gwc_tiaomaItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_moreItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_clean_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_delete_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_delete_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_daogouInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_docType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_takeExpiryDate;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc_tiaomaItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_clean_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_delete_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_delete_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_select_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_daogouInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_docType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_takeExpiryDate;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Request_gwc_result;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Response_gwc_result;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Request_hangyouhui_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Response_hangyouhui_item;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderHandle;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderSend;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderHandle;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderSend;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Request_memberBindCard;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Request_memberCardBag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Request_memberCardBagDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberBindCard;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBagDetail;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Holds two families of calls. The booking and card-bag calls report failures with an int error
 * code through XResponseListener. The cart calls report a String error code and pass the response
 * header map through XResponseListener2. A listener of the wrong family cannot be swapped in
 * without changing the signature.
 */
public class TryShopping_API extends TalvoniaOperationAPI{

    public void bookingOrderSend(Activity contextActivity,String orderId,String companyId, final XResponseListener<Response_bookOrderSend> listener){
        // A new requestName is fetched from api on every call. Two concurrent booking sends
        // therefore do not share a name, unlike the cart calls, which name requests by bean class.
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/booking/assign";
        Request_bookOrderSend params = new Request_bookOrderSend();
        params.orderId=orderId;
        params.companyId=companyId;

        // The listener is only dereferenced inside the callback, so a null listener fails when the
        // response arrives rather than when this method is called.
        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_bookOrderSend>(contextActivity,Response_bookOrderSend.class) {

            @Override
            public void succeed(Response_bookOrderSend bodyBean) {
                // The response bean is passed through unchanged. Any checks on its content are
                // left to the listener.
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                // The error code and message are forwarded unchanged, so the caller sees exactly
                // what the callback received.
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void bookingOrderHandle(Activity contextActivity,int type,String orderId, final XResponseListener<Response_bookOrderHandle> listener){
        String requestName = api.getAndroid_UUID();

        // Sends only type and orderId. Unlike the assign call, no companyId goes into this
        // request.
        String requestUrl = getXServerUrl()+ "/app/Business/member/booking/colse";
        Request_bookOrderHandle params = new Request_bookOrderHandle();
        // type is a plain int with no range check here. Whatever the caller passes is sent as is.
        params.type=type;
        params.orderId=orderId;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_bookOrderHandle>(contextActivity,Response_bookOrderHandle.class) {

            @Override
            public void succeed(Response_bookOrderHandle bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void memberBindCard(Activity contextActivity,String memberId,String cardNo,String password, final XResponseListener<Response_memberBindCard> listener){
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/card_bag_bind";
        // memberId, cardNo and password are copied into the request bean without any null or empty
        // checks. Validation, if any, happens elsewhere.
        Request_memberBindCard params = new Request_memberBindCard();
        params.memberId=memberId;
        params.cardNo=cardNo;
        params.password=password;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_memberBindCard>(contextActivity,Response_memberBindCard.class) {

            @Override
            public void succeed(Response_memberBindCard bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void memberCardBag(Activity contextActivity,int pageIndex,int pageSize,int status,String memberId,String type, final XResponseListener<Response_memberCardBag> listener){
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/card_bag";
        // Paging values are forwarded unchecked. A zero or negative pageIndex or pageSize reaches
        // the server as given.
        Request_memberCardBag params = new Request_memberCardBag();
        params.pageIndex=pageIndex;
        params.pageSize=pageSize;
        params.status=status;
        params.memberId=memberId;
        params.type=type;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_memberCardBag>(contextActivity,Response_memberCardBag.class) {

            @Override
            public void succeed(Response_memberCardBag bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void memberCardBagDetail(Activity contextActivity,int pageIndex,String fId, final XResponseListener<Response_memberCardBagDetail> listener){
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/entitycard/sDetail";
        // Only pageIndex is sent for paging. This request carries no pageSize field, so the page
        // length is not set by this call.
        Request_memberCardBagDetail params = new Request_memberCardBagDetail();
        params.pageIndex=pageIndex;
        params.fId=fId;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_memberCardBagDetail>(contextActivity,Response_memberCardBagDetail.class) {

            @Override
            public void succeed(Response_memberCardBagDetail bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void gwcResult(Activity contextActivity, final XResponseListener2<Response_gwc_result> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/getShopCartResult";
        // The request bean is sent with no fields set, so the body holds only the bean's defaults.
        Request_gwc_result params = new Request_gwc_result();
        // The request name is the request bean's simple class name, for example
        // "Request_gwc_result". Every call built from the same bean type therefore carries the
        // same name, unlike the booking and card-bag calls, which take a fresh value per call.
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_gwc_result>(contextActivity,Response_gwc_result.class) {
            @Override
            public void succeed(Response_gwc_result bodyBean, Map<String, String> header) {
                // The header map from the response is handed to the listener along with the body,
                // so callers that need header values read them from here.
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                // Cart failures keep the error code as a String, matching XResponseListener2. It
                // is not converted to an int as the booking calls use.
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void addGWC_item(Activity contextActivity, String specId, double quantity, String itemUnit, List<String> labelSet, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> barcodeList, List<BeanPdaPici> batchList, final XResponseListener2<Response_add_gwc> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/addShopCartItem";
        Request_add_gwc params = new Request_add_gwc();
        params.specId=specId;
        // quantity is a double, so fractional amounts are passed through as given. No rounding or
        // range check happens here.
        params.quantity=quantity;
        // The caller's lists are assigned by reference, not copied. The request holds the same
        // list objects the caller passed in.
        params.labelSet=labelSet;
        params.uniqueCodeSet=uniqueCodeSet;
        params.barcodeList=barcodeList;
        params.itemUnit=itemUnit;
        params.batchList=batchList;
        // Callbacks are answered through the TryShopping2 handler, which supplies the response
        // header map that the booking calls do not have.
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_add_gwc>(contextActivity,Response_add_gwc.class) {
            @Override
            public void succeed(Response_add_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void changeGWC(Activity contextActivity, String itemKey, String specId, List<String> labelSet, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> barcodeList, double quantity, String itemUnit, String labelGroupTmpId,List<BeanPdaPici> batchList, final XResponseListener2<Response_change_gwc> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/updateCartItemQuantity";
        Request_change_gwc params = new Request_change_gwc();
        // itemKey and specId are both sent, so the line to change is identified by the caller's
        // values for both. labelGroupTmpId is forwarded alongside them.
        params.itemKey=itemKey;
        params.specId=specId;
        params.labelSet=labelSet;
        params.uniqueCodeSet=uniqueCodeSet;
        params.quantity=quantity;
        params.itemUnit=itemUnit;
        params.barcodeList=barcodeList;
        params.labelGroupTmpId=labelGroupTmpId;
        params.batchList=batchList;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_change_gwc>(contextActivity,Response_change_gwc.class) {
            @Override
            public void succeed(Response_change_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void changeGWC_moreItem(Activity contextActivity, List<Bean_UpdateRequestList_changeGWCMoreItem> updateRequestList, final XResponseListener2<Response_change_gwc> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/commonUpdateItemQuantity";
        Request_change_gwc_moreItem params = new Request_change_gwc_moreItem();
        // The whole update list is sent in one request. An empty or null list is forwarded as
        // given, with no short-circuit here.
        params.updateRequestList=updateRequestList;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_change_gwc>(contextActivity,Response_change_gwc.class) {
            @Override
            public void succeed(Response_change_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void selectGWCMoreItem(Activity contextActivity, List<String> itemKeys, int selectedStatus, final XResponseListener2<Response_select_gwc_moreitem> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/batchRemoveShopCartItems";
        Request_select_gwc_moreitem params = new Request_select_gwc_moreitem();
        // selectedStatus is an int forwarded unchecked, alongside the list of item keys it applies
        // to.
        params.itemKeys=itemKeys;
        params.selectedStatus=selectedStatus;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_select_gwc_moreitem>(contextActivity,Response_select_gwc_moreitem.class) {
            @Override
            public void succeed(Response_select_gwc_moreitem bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void delGWCItem(Activity contextActivity, String itemKey, String specId, String labelGroupTmpId, final XResponseListener2<Response_delete_gwc_item> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/removeShopCartItem";
        Request_delete_gwc_item params = new Request_delete_gwc_item();
        // itemKey, specId and labelGroupTmpId together describe the line to remove. None of them
        // is checked for null before sending.
        params.itemKey=itemKey;
        params.specId=specId;
        params.labelGroupTmpId=labelGroupTmpId;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_delete_gwc_item>(contextActivity,Response_delete_gwc_item.class) {
            @Override
            public void succeed(Response_delete_gwc_item bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void cleanGWCProduct(Activity contextActivity, final XResponseListener2<Response_clean_gwc> listener){
        // This call and cleanGWC both send an empty Request_clean_gwc and differ only in the
        // endpoint path.
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/clearUpShopCartProduct";
        Request_clean_gwc params = new Request_clean_gwc();
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_clean_gwc>(contextActivity,Response_clean_gwc.class) {
            @Override
            public void succeed(Response_clean_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void cleanGWC(Activity contextActivity, final XResponseListener2<Response_clean_gwc> listener){
        // The body is the same empty bean as in cleanGWCProduct. Only the path decides what is
        // cleared.
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/clearUpShopCart";
        Request_clean_gwc params = new Request_clean_gwc();
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_clean_gwc>(contextActivity,Response_clean_gwc.class) {
            @Override
            public void succeed(Response_clean_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void delGWCMoreItem(Activity contextActivity, List<Bean_RemoveList_del_gwc_moreitem> removeList, final XResponseListener2<Response_delete_gwc_moreitem> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/batchRemoveShopCartItems";
        Request_delete_gwc_moreitem params = new Request_delete_gwc_moreitem();
        // The remove list is assigned by reference and sent as one batch.
        params.removeList=removeList;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_delete_gwc_moreitem>(contextActivity,Response_delete_gwc_moreitem.class) {
            @Override
            public void succeed(Response_delete_gwc_moreitem bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void hangyouhuiItem(Activity contextActivity, String itemKey, final XResponseListener2<Response_hangyouhui_item> listener){
        String requestUrl = getXServerUrl()+ "/app/shopCart/pos/discount/product";
        Request_hangyouhui_item params = new Request_hangyouhui_item();
        // Only the itemKey is sent. No other request field is set by this call.
        params.itemKey=itemKey;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_hangyouhui_item>(contextActivity,Response_hangyouhui_item.class) {
            @Override
            public void succeed(Response_hangyouhui_item bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void addGWC_tiaomaItem(Activity contextActivity, String barcode, final XResponseListener2<Response_add_gwc_tiaomaItem> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/barcodeAdd";
        Request_add_gwc_tiaomaItem params = new Request_add_gwc_tiaomaItem();
        // Only the scanned barcode is sent. Any lookup of the product from it is not done on the
        // client side here.
        params.barcode=barcode;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_add_gwc_tiaomaItem>(contextActivity,Response_add_gwc_tiaomaItem.class) {
            @Override
            public void succeed(Response_add_gwc_tiaomaItem bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void updateGWCDaogouInfo_buyNow(Activity contextActivity, String staffId, String shopCartKey, final XResponseListener2<Response_update_gwc_daogouInfo> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/updateItemStaff";
        Request_update_gwc_daogouInfo params = new Request_update_gwc_daogouInfo();
        params.staffId=staffId;
        params.shopCartKey=shopCartKey;
        // updateItem is fixed at 1 on every call through this method, including the overload that
        // passes a null shopCartKey. Callers cannot choose another value.
        params.updateItem=1;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_daogouInfo>(contextActivity,Response_update_gwc_daogouInfo.class) {
            @Override
            public void succeed(Response_update_gwc_daogouInfo bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }
    public void updateGWCDaogouInfo(Activity contextActivity, String staffId, final XResponseListener2<Response_update_gwc_daogouInfo> listener){
        // Delegates with a null shopCartKey, so this call and the buy-now variant share one
        // endpoint and always send updateItem=1. They differ only in whether a cart key goes in
        // the body.
        updateGWCDaogouInfo_buyNow(contextActivity,staffId,null,listener);
    }

    public void updateGWCItemDaogouInfo(Activity contextActivity, String staffId, String itemKey, final XResponseListener2<Response_update_gwc_daogouInfo> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/updateItemStaff";
        Request_update_gwc_daogouInfo params = new Request_update_gwc_daogouInfo();
        params.staffId=staffId;
        // Only staffId and itemKey are set here. shopCartKey and updateItem keep the bean's
        // defaults, unlike the cart-level staff update, which always sends updateItem=1.
        params.itemKey=itemKey;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_daogouInfo>(contextActivity,Response_update_gwc_daogouInfo.class) {
            @Override
            public void succeed(Response_update_gwc_daogouInfo bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void updateGWCDocType_buyNow(Activity contextActivity, String docType, String shopCartKey, final XResponseListener2<Response_update_gwc_docType> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/updateDocType";
        Request_update_gwc_docType params = new Request_update_gwc_docType();
        // docType is a String forwarded unchanged. A null shopCartKey is sent when reached through
        // updateGWCDocType.
        params.docType=docType;
        params.shopCartKey=shopCartKey;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_docType>(contextActivity,Response_update_gwc_docType.class) {
            @Override
            public void succeed(Response_update_gwc_docType bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }
    public void updateGWCDocType(Activity contextActivity, String docType, final XResponseListener2<Response_update_gwc_docType> listener){
        // Delegates with a null shopCartKey, so this call and the buy-now variant share one
        // endpoint and body shape. They differ only in whether a cart key is sent.
        updateGWCDocType_buyNow(contextActivity,docType,null,listener);
    }

    public void updateGWCTakeExpiryDate(Activity contextActivity, String takeExpiryDate, final XResponseListener2<Response_update_gwc_takeExpiryDate> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/updateTakeExpiryDate";
        Request_update_gwc_takeExpiryDate params = new Request_update_gwc_takeExpiryDate();
        // takeExpiryDate is sent as the caller's String with no parsing or format check here.
        params.takeExpiryDate=takeExpiryDate;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_takeExpiryDate>(contextActivity,Response_update_gwc_takeExpiryDate.class) {
            @Override
            public void succeed(Response_update_gwc_takeExpiryDate bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }
}
