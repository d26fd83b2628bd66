package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectGift_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductRemarks_itemRemark;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_RemoveList_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_UpdateRequestList_shoppingcart_item_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_cleanShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_delAllGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_delGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_delGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_getShoppingcartTotalCountForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartItemPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateGoodsCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateOrderRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateShoppingcartItemRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateShoppingcartItemsRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateShoppingcartPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_cleanShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_delAllGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_delGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_delGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_getShoppingcartTotalCountForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo_jieti;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartItemPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_selectShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_selectShoppingcartItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateGoodsCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateOrderRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateShoppingcartItemRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateShoppingcartItemsRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateShoppingcartPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_accept;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

public class TryShopping_API extends TalvoniaOperationAPI {

    /**
     * Accepts a refund application and sends its id, status code and remark in one POST. The
     * result comes back only through listener.
     */
    public void acceptTuihuoShenqin(Activity activity, String id, String statusCode, String acceptRemark,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        // Refund-application calls are built on getXServerUrl(), while every shopping-cart call
        // below uses getXServerUrl2(). Moving a call to the other base changes which server
        // receives it, even though the path stays the same.
        final String url = getXServerUrl() + "/app/sales/refund/apply/accept";
        Request_tuihuoshenqin_accept request = new Request_tuihuoshenqin_accept();
        request.id = id;
        request.statusCode = statusCode;
        request.acceptRemark = acceptRemark;
        // Each callback passes the response and header map to the caller's listener unchanged.
        // listener is used only inside the callback, so a null listener fails when the response
        // arrives, not when this method is called.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Closes a refund application, identified by id alone.
     */
    public void closeTuihuoShenqin(Activity activity, String id,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        final String url = getXServerUrl() + "/app/sales/refund/apply/close";
        // Closing reuses the accept request type and sets only the id, so statusCode and
        // acceptRemark go out with whatever defaults that class gives them. If the close endpoint
        // starts needing those fields, they must be set here explicitly.
        Request_tuihuoshenqin_accept request = new Request_tuihuoshenqin_accept();
        request.id = id;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void updateGoodsCountToShoppingcartForDinghuo(Activity activity, List<Bean_UpdateRequestList_shoppingcart_item_dinghuo> updateRequestList,
                                                                 final XResponseListener2<Response_updateGoodsCountToShoppingcartForDinghuo> listener) {
        // This sends the whole list in one request, so every quantity change goes to the server
        // together. The list is attached by reference, so changing it before serialization changes
        // what gets sent.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/commonUpdateItemQuantity";
        Request_updateGoodsCountToShoppingcartForDinghuo request = new Request_updateGoodsCountToShoppingcartForDinghuo();
        request.updateRequestList = updateRequestList;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateGoodsCountToShoppingcartForDinghuo>(activity, Response_updateGoodsCountToShoppingcartForDinghuo.class) {
            public void succeed(Response_updateGoodsCountToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Sets the selected state of one cart item, identified by itemKey.
     */
    public void selectShoppingcartItemForDinghuo(Activity activity, String itemKey, int selectedStatus,
                                           final XResponseListener2<Response_selectShoppingcartItemForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/selectedItem";
        Request_selectShoppingcartItemForDinghuo request = new Request_selectShoppingcartItemForDinghuo();
        request.itemKey = itemKey;
        // selectedStatus is forwarded as a raw int with no range check, so the caller must pass a
        // value the endpoint accepts.
        request.selectedStatus =selectedStatus ;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_selectShoppingcartItemForDinghuo>(activity, Response_selectShoppingcartItemForDinghuo.class) {
            public void succeed(Response_selectShoppingcartItemForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Removes one cart entry. Both itemKey and specId are sent, so the same itemKey with a
     * different specId targets a different entry.
     */
    public void delGoodShoppingcartForDinghuo(Activity activity, String itemKey,String specId,
                                                 final XResponseListener2<Response_delGoodToShoppingcartForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/removeShopCartItem";
        Request_delGoodToShoppingcartForDinghuo request = new Request_delGoodToShoppingcartForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_delGoodToShoppingcartForDinghuo>(activity, Response_delGoodToShoppingcartForDinghuo.class) {
            public void succeed(Response_delGoodToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Removes several cart entries in one request. An empty list is still sent to the server.
     */
    public void delGoodsShoppingcartForDinghuo(Activity activity, List<Bean_RemoveList_shoppingcart_dinghuo> removeList,
                                              final XResponseListener2<Response_delGoodsToShoppingcartForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/batchRemoveShopCartItems";
        Request_delGoodsToShoppingcartForDinghuo request = new Request_delGoodsToShoppingcartForDinghuo();
        request.removeList = removeList;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_delGoodsToShoppingcartForDinghuo>(activity, Response_delGoodsToShoppingcartForDinghuo.class) {
            public void succeed(Response_delGoodsToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void delAllGoodsShoppingcartForDinghuo(Activity activity,
                                               final XResponseListener2<Response_delAllGoodsToShoppingcartForDinghuo> listener) {
        // This removes only the cart's products, while cleanShoppingcartForDinghuo calls a
        // separate clear endpoint. They are not interchangeable even though both send an empty
        // request body.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/clearUpShopCartProduct";
        Request_delAllGoodsToShoppingcartForDinghuo request = new Request_delAllGoodsToShoppingcartForDinghuo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_delAllGoodsToShoppingcartForDinghuo>(activity, Response_delAllGoodsToShoppingcartForDinghuo.class) {
            public void succeed(Response_delAllGoodsToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void cleanShoppingcartForDinghuo(Activity activity,
                                                  final XResponseListener2<Response_cleanShoppingcartForDinghuo> listener) {
        // The request carries no fields, so which cart is cleared depends entirely on what
        // requestJsonByOkHttpPost adds, such as the device UUID passed with it.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/clearUpShopCart";
        Request_cleanShoppingcartForDinghuo request = new Request_cleanShoppingcartForDinghuo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cleanShoppingcartForDinghuo>(activity, Response_cleanShoppingcartForDinghuo.class) {
            public void succeed(Response_cleanShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Fetches the cart's summary info; the endpoint name says it is the simple info, not the full
     * cart.
     */
    public void getShoppingcartTotalCountForDinghuo(Activity activity,
                                               final XResponseListener2<Response_getShoppingcartTotalCountForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/getShopCartSimpleInfo";
        Request_getShoppingcartTotalCountForDinghuo request = new Request_getShoppingcartTotalCountForDinghuo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartTotalCountForDinghuo>(activity, Response_getShoppingcartTotalCountForDinghuo.class) {
            public void succeed(Response_getShoppingcartTotalCountForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Sets the order-level remark, not a per-item one.
     */
    public void updateOrderRemarkForDinghuo(Activity activity, String remark,
                                                    final XResponseListener2<Response_updateOrderRemarkForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/updateRemark";
        Request_updateOrderRemarkForDinghuo request = new Request_updateOrderRemarkForDinghuo();
        request.remark = remark;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateOrderRemarkForDinghuo>(activity, Response_updateOrderRemarkForDinghuo.class) {
            public void succeed(Response_updateOrderRemarkForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Sets the remark on one item. For several items at once, use the batch method below so they
     * go in one request.
     */
    public void updateShoppingcartItemRemarkForDinghuo(Activity activity, String itemKey,String remark,
                                                  final XResponseListener2<Response_updateShoppingcartItemRemarkForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/updateItemRemark";
        Request_updateShoppingcartItemRemarkForDinghuo request = new Request_updateShoppingcartItemRemarkForDinghuo();
        request.itemKey = itemKey;
        request.remark = remark;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateShoppingcartItemRemarkForDinghuo>(activity, Response_updateShoppingcartItemRemarkForDinghuo.class) {
            public void succeed(Response_updateShoppingcartItemRemarkForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Updates remarks for many items in one request.
     */
    public void updateShoppingcartItemsRemarkForDinghuo(Activity activity, List<Bean_ProductRemarks_itemRemark> productRemarks,
                                                      final XResponseListener2<Response_updateShoppingcartItemsRemarkForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/batchUpdateItemRemark";
        Request_updateShoppingcartItemsRemarkForDinghuo request = new Request_updateShoppingcartItemsRemarkForDinghuo();
        request.productRemarks = productRemarks;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateShoppingcartItemsRemarkForDinghuo>(activity, Response_updateShoppingcartItemsRemarkForDinghuo.class) {
            public void succeed(Response_updateShoppingcartItemsRemarkForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Applies a promotion plan to one item. planId and projectId are sent together, so the caller
     * must pass a matching pair.
     */
    public void updateShoppingcartPromotionPlanForDinghuo(Activity activity, String itemKey,String specId, String planId,String projectId,
                                                      final XResponseListener2<Response_updateShoppingcartPromotionPlanForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/updatePromotionPlan";
        Request_updateShoppingcartPromotionPlanForDinghuo request = new Request_updateShoppingcartPromotionPlanForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        request.projectId = projectId;
        request.planId = planId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateShoppingcartPromotionPlanForDinghuo>(activity, Response_updateShoppingcartPromotionPlanForDinghuo.class) {
            public void succeed(Response_updateShoppingcartPromotionPlanForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Lists the promotion plans available for one item and spec. The result is usually what feeds
     * planId and projectId in the update call above.
     */
    public void listShoppingcartItemPromotionPlanForDinghuo(Activity activity, String itemKey,String specId,
                                                        final XResponseListener2<Response_listShoppingcartItemPromotionPlanForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/findProductPromotionPlan";
        Request_listShoppingcartItemPromotionPlanForDinghuo request = new Request_listShoppingcartItemPromotionPlanForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartItemPromotionPlanForDinghuo>(activity, Response_listShoppingcartItemPromotionPlanForDinghuo.class) {
            public void succeed(Response_listShoppingcartItemPromotionPlanForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Submits the chosen gifts for one item at one gift level. productList is sent as given, so an
     * empty list is passed on unchanged.
     */
    public void selectShoppingcartGiftForDinghuo(Activity activity, String itemKey,String levelId, List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList,
                                                            final XResponseListener2<Response_selectShoppingcartGiftForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/giftSelection";
        Request_selectShoppingcartGiftForDinghuo request = new Request_selectShoppingcartGiftForDinghuo();
        request.itemKey = itemKey;
        request.levelId = levelId;
        request.productList = productList;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_selectShoppingcartGiftForDinghuo>(activity, Response_selectShoppingcartGiftForDinghuo.class) {
            public void succeed(Response_selectShoppingcartGiftForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Lists gifts for one item at a single level, with paging and an optional search word in
     * sword.
     */
    public void listShoppingcartGiftForDinghuo(Activity activity, int index, String itemKey, String sword, String levelId,
                                           final XResponseListener2<Response_listShoppingcartGiftForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/giftList";
        Request_listShoppingcartGiftForDinghuo request = new Request_listShoppingcartGiftForDinghuo();
        // The caller's index is sent as the server's page field unchanged. Whether paging starts
        // at 0 or 1 is decided by the caller, and this method does not adjust it.
        request.page = index;
        request.itemKey =itemKey;
        request.sword = sword;
        request.levelId =levelId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo>(activity, Response_listShoppingcartGiftForDinghuo.class) {
            public void succeed(Response_listShoppingcartGiftForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Lists gifts for several levels at once, with the same paging and search word as the
     * single-level list.
     */
    public void listShoppingcartGiftForDinghuo_jieti(Activity activity, int index, String itemKey, String sword, List<String> levelIds,
                                               final XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti> listener) {
        // This uses the same request type as the single-level gift list but a different endpoint
        // and response type. Parsing into Response_listShoppingcartGiftForDinghuo_jieti only
        // matches this path, so the URL and the response class must change together.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/gift/bom/action/list";
        Request_listShoppingcartGiftForDinghuo request = new Request_listShoppingcartGiftForDinghuo();
        request.page = index;
        request.itemKey =itemKey;
        request.sword = sword;
        // This sets levelIds, a list, instead of the single levelId used by the plain gift list.
        // It shares one request class with that call, so each endpoint reads only its own field.
        // Renaming either field in that class changes what both endpoints receive.
        request.levelIds =levelIds;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_jieti>(activity, Response_listShoppingcartGiftForDinghuo_jieti.class) {
            public void succeed(Response_listShoppingcartGiftForDinghuo_jieti response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
}
