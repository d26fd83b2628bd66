package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_additionalItem_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectCombination_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectGift_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listOrderAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartGiftForDinghuo_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartOrderPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectOrderAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartCombinationForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateAddressForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateInvoiceHeaderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateOrderPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_getShoppingcartNoteForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listOrderAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo_jieti;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartOrderPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Response_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_zhuhe_goodsItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_goodsItemList;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Every method follows the same pattern: build the URL from getXServerUrl2() and a fixed path,
 * fill a request bean, post it as JSON, and pass succeed or failed straight through to the
 * caller's listener. No response is checked or changed here, so any validation lives in
 * HandlerResponse_CallBack_TryShopping2 or with the caller.
 */
public class TryShopping_API extends TalvoniaOperationAPI{


    /*
    获取购物车商品的方案赠品
     */
    public void listShoppingcartGiftForDinghuo_P007(Activity activity, String itemKey, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_p007> listener){
        // This path has the item segment, so the itemKey chooses one cart line; the cart-wide
        // variant is listOrderGiftForDinghuo_P008.
        String interfaceName="/b2b/shopping/cart/item/plan/child/gift/action/list";
        String url = getXServerUrl2()+interfaceName;

        Request_listShoppingcartGiftForDinghuo_p007 request = new Request_listShoppingcartGiftForDinghuo_p007();
        request.itemKey = itemKey;

        // The listener parameters are final so the anonymous callback can reach them; results
        // arrive later through the listener, not as a return value.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_p007>(activity,Response_listShoppingcartGiftForDinghuo_p007.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_p007 o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取购物车商品的阶梯赠品列表
     */
    public void listShoppingcartGiftForDinghuo_jieti_p008(Activity activity, int page, String itemKey, String sword, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti> listener){
        // The response type is shared with listOrderGiftForDinghuo_jieti, so changing its fields
        // affects both the item-level and the order-level gift lists.
        String interfaceName="/b2b/shopping/cart/item/giftList";
        String url = getXServerUrl2()+interfaceName;

        Request_listShoppingcartGiftForDinghuo request = new Request_listShoppingcartGiftForDinghuo();
        request.page = page;
        request.itemKey = itemKey;
        request.sword = sword;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_jieti>(activity,Response_listShoppingcartGiftForDinghuo_jieti.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_jieti o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
     确定加价购
     */
    public void selectShoppingcartAdditionalItemForDinghuo(Activity activity, String itemKey, List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Talvonia> listener){
        // The productList is posted as given; an empty or null list is sent unchanged and how it
        // is handled is up to the server.
        String interfaceName="/b2b/shopping/cart/item/additionalItemSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_selectShoppingcartAdditionalItemForDinghuo request = new Request_selectShoppingcartAdditionalItemForDinghuo();
        request.itemKey = itemKey;
        request.productList = productList;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    加价购商品列表
     */
    public void listShoppingcartAdditionalItemForDinghuo(Activity activity, int page, String itemKey, String sword, final XResponseListener2<Response_listShoppingcartAdditionalItemForDinghuo> listener){
        String interfaceName="/b2b/shopping/cart/item/additionalItemList";
        String url = getXServerUrl2()+interfaceName;

        Request_listShoppingcartAdditionalItemForDinghuo request = new Request_listShoppingcartAdditionalItemForDinghuo();
        request.page = page;
        request.itemKey = itemKey;
        request.sword = sword;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartAdditionalItemForDinghuo>(activity,Response_listShoppingcartAdditionalItemForDinghuo.class) {
            @Override
            public void succeed(Response_listShoppingcartAdditionalItemForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订货确认组合商品
     */
    public void selectShoppingcartCombinationForDinghuo(Activity activity, String itemKey,List<Bean_ProductList_selectCombination_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // The success type here is BaseResponse_Page_Talvonia, while the additional-item selection
        // uses BaseResponse_Talvonia, so callers of the two methods receive different types.
        String interfaceName="/b2b/shopping/cart/item/combination/add";
        String url = getXServerUrl2()+interfaceName;

        Request_selectShoppingcartCombinationForDinghuo request = new Request_selectShoppingcartCombinationForDinghuo();
        request.productList = productList;
        request.itemKey = itemKey;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取组合商品列表
     */
    public void listShoppingcartCombinationForDinghuo(Activity activity, int page, String itemKey, String sword, final XResponseListener2<Response_get_gwc_zhuhe_goodsItemList> listener){
        // page, itemKey and sword are copied into the request unchanged; there is no range check
        // on page in this method.
        String interfaceName="/b2b/shopping/cart/item/combination/product";
        String url = getXServerUrl2()+interfaceName;

        Request_get_gwc_zhuhe_goodsItemList request = new Request_get_gwc_zhuhe_goodsItemList();
        request.itemKey = itemKey;
        request.sword = sword;
        request.page = page;

        // The second argument here is the request class's simple name, where every other method
        // passes api.getAndroid_UUID(); this is the only call that differs, so keep it as is
        // unless the meaning of that argument is known.
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_goodsItemList>(activity,Response_get_gwc_zhuhe_goodsItemList.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_goodsItemList o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    订货提交方案
     */
    public void updateOrderPromotionPlanForDinghuo(Activity activity, String planId, String projectId, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // planId and projectId are sent together in one request; a null value is passed through
        // unchanged.
        String interfaceName="/b2b/shopping/cart/updateShopCartPromotionPlan";
        String url = getXServerUrl2()+interfaceName;

        Request_updateOrderPromotionPlanForDinghuo request = new Request_updateOrderPromotionPlanForDinghuo();
        request.planId = planId;
        request.projectId = projectId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    查询方案
     */
    public void listOrderPromotionPlanForDinghuo(Activity activity, final XResponseListener2<Response_listShoppingcartOrderPromotionPlanForDinghuo> listener){
        String interfaceName="/b2b/shopping/cart/findOrderPromotionPlan";
        String url = getXServerUrl2()+interfaceName;

        // The request carries no fields, so the plan list depends only on the cart state held by
        // the server for this session.
        Request_listShoppingcartOrderPromotionPlanForDinghuo request = new Request_listShoppingcartOrderPromotionPlanForDinghuo();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartOrderPromotionPlanForDinghuo>(activity,Response_listShoppingcartOrderPromotionPlanForDinghuo.class) {
            @Override
            public void succeed(Response_listShoppingcartOrderPromotionPlanForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订单确认赠品
     */
    public void selectOrderGiftForDinghuo(Activity activity, String levelId, List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Talvonia> listener){
        // Gifts are chosen per levelId, so each call replaces the selection for one level.
        String interfaceName="/b2b/shopping/cart/shopCartGiftSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_selectOrderGiftForDinghuo request = new Request_selectOrderGiftForDinghuo();
        request.productList = productList;
        request.levelId = levelId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    订单查询赠品
     */
    public void listOrderGiftForDinghuo(Activity activity, int page, String sword,String levelId, final XResponseListener2<Response_listOrderGiftForDinghuo> listener){
        // Unlike the cart-item gift lists, this one is keyed by levelId rather than itemKey.
        String interfaceName="/b2b/shopping/cart/shopCartGiftList";
        String url = getXServerUrl2()+interfaceName;

        Request_listOrderGiftForDinghuo request = new Request_listOrderGiftForDinghuo();
        request.page = page;
        request.sword = sword;
        request.levelId = levelId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listOrderGiftForDinghuo>(activity,Response_listOrderGiftForDinghuo.class) {
            @Override
            public void succeed(Response_listOrderGiftForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取套组合礼包的赠品
     */
    public void listOrderGiftForDinghuo_jieti(Activity activity, int page, String sword, List<String> levelIds, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti> listener){
        String interfaceName="/b2b/shopping/cart/gift/bom/action/list";
        String url = getXServerUrl2()+interfaceName;

        Request_listOrderGiftForDinghuo request = new Request_listOrderGiftForDinghuo();
        request.page = page;
        request.sword = sword;
        // This reuses Request_listOrderGiftForDinghuo but fills levelIds, a list, instead of the
        // single levelId used by listOrderGiftForDinghuo.
        request.levelIds = levelIds;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_jieti>(activity,Response_listShoppingcartGiftForDinghuo_jieti.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_jieti o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取订单的赠品
     */
    public void listOrderGiftForDinghuo_P008(Activity activity, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_p007> listener){
        // This endpoint differs from the one in listShoppingcartGiftForDinghuo_P007 only by the
        // missing item segment, so it lists plan gifts for the whole cart rather than for one cart
        // item.
        String interfaceName="/b2b/shopping/cart/plan/child/gift/action/list";
        String url = getXServerUrl2()+interfaceName;

        // The request is sent with no fields set, so page, sword, levelId and levelIds all go out
        // at their default values.
        Request_listOrderGiftForDinghuo request = new Request_listOrderGiftForDinghuo();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_p007>(activity,Response_listShoppingcartGiftForDinghuo_p007.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_p007 o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订单加价购商品确认
     */
    public void selectOrderAdditionalItemForDinghuo(Activity activity, List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Talvonia> listener){
        // There is no itemKey here, so the selection applies to the whole order and not to one
        // cart line.
        String interfaceName="/b2b/shopping/cart/shopCartAdditionalItemSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_selectOrderAdditionalItemForDinghuo request = new Request_selectOrderAdditionalItemForDinghuo();
        request.productList = productList;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订单加价购商品列表
     */
    public void listOrderAdditionalItemForDinghuo(Activity activity, int page, String sword, final XResponseListener2<Response_listOrderAdditionalItemForDinghuo> listener){
        // This is the order-level counterpart of listShoppingcartAdditionalItemForDinghuo and does
        // not send an itemKey.
        String interfaceName="/b2b/shopping/cart/shopCartAdditionalItemList";
        String url = getXServerUrl2()+interfaceName;

        Request_listOrderAdditionalItemForDinghuo request = new Request_listOrderAdditionalItemForDinghuo();
        request.page = page;
        request.sword = sword;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listOrderAdditionalItemForDinghuo>(activity,Response_listOrderAdditionalItemForDinghuo.class) {
            @Override
            public void succeed(Response_listOrderAdditionalItemForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    订货确认地址
     */
    public void updateAddressForDinghuo(Activity activity, String addressId, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // Only the address id is sent; the cart that the change applies to is the one the server
        // holds for this session.
        String interfaceName="/b2b/shopping/cart/addressSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_updateAddressForDinghuo request = new Request_updateAddressForDinghuo();
        request.addressId = addressId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }



    /*
    订货确认发票
     */
    public void updateInvoiceHeaderForDinghuo(Activity activity, String invoiceId, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // Only the invoice id is sent; the cart that the change applies to is the one the server
        // holds for this session.
        String interfaceName="/b2b/shopping/cart/invoiceHeaderSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_updateInvoiceHeaderForDinghuo request = new Request_updateInvoiceHeaderForDinghuo();
        request.invoiceId = invoiceId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    获取订货订单信息
     */
    public void submitShoppingcartForDinghuo(Activity activity, final XResponseListener2<Response_getShoppingcartNoteForDinghuo> listener){
        // Despite the method name, this posts to getShopCartResult and returns
        // Response_getShoppingcartNoteForDinghuo; it does not call a submit path.
        String interfaceName="/b2b/shopping/cart/getShopCartResult";
        String url = getXServerUrl2()+interfaceName;

        // The same request class as getShoppingCartDetailForDinghuo is sent here with withCoupon
        // and customAccountCalculate left at their defaults, 0 and false.
        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartNoteForDinghuo>(activity,Response_getShoppingcartNoteForDinghuo.class) {
            @Override
            public void succeed(Response_getShoppingcartNoteForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    初始化订货购物车详细信息
     */
    public void getShoppingCartDetailForDinghuo(Activity activity, int withCoupon, boolean customAccountCalculate, final XResponseListener2<Response_getShoppingcartDetailForDinghuo> listener){
        // This path starts with /b2b/shopCart, while all the other methods use /b2b/shopping/cart.
        String interfaceName="/b2b/shopCart/getShopCartDetail";
        String url = getXServerUrl2()+interfaceName;

        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();
        // withCoupon is an int and is forwarded as is; what each value means is decided by the
        // server.
        request.withCoupon = withCoupon;
        request.customAccountCalculate = customAccountCalculate;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartDetailForDinghuo>(activity,Response_getShoppingcartDetailForDinghuo.class) {
            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


}
