package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.jifen.Request_dinghuo_jifen_dikou;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Items_CustomDiscount;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_bomItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_gwc_gift;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zhuheItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zhuhe_cuxiao_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_order_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_gudingTaocanList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_huangouList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_zhuhe_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_zhuhe_cuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_zhuhe_goodsItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_CustomDiscount;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_bomItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_gift;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_zhuheItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_zhuhe_cuxiao_Item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_bomItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_huangouList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_chuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_goodsItemList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_reset_gwc_bomItem;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Client calls for the shopping cart endpoints. Every method builds one request bean, posts it as
 * JSON and passes the callback straight through to the caller's listener without changing the
 * result. Methods without a suffix talk to getXServerUrl() under "/app" (the retail cart). Methods
 * ending in _dinghuo, and the other b2b calls, talk to getXServerUrl2() under "/b2b" (the ordering
 * cart). Pairs that differ only by that suffix send the same request class and parse the same
 * response class, so a change to one bean shape hits both carts.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    // 购物车 -------------------------------------------start
    // -------------------------------------------
    /**
     * 选择购买商品中的自定义折扣
     *
     * @param ctx
     * @param itemKey    必填 购物车商品项主键
     * @param items      必填 自定义折扣明细
     */
    public void select_GWC_CustomDiscount(Activity ctx, String itemKey, List<Bean_Items_CustomDiscount> items, XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updateCustomDiscount";
        Request_select_gwc_CustomDiscount request = new Request_select_gwc_CustomDiscount();
        request.itemKey = itemKey;
        request.items = items;
        // The simple class name of the request is passed as the first argument, so each request
        // type has its own label. Keep one request class per endpoint if that label is used to
        // tell calls apart.
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {

            // Success and failure are forwarded unchanged. This method does no null check on the
            // listener, so a null listener throws only when the response arrives, not when the
            // call is made.
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的赠品设置（选择赠品-支持立即购买）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 赠品
     * @param shopCartKey 选填 购物车主键
     */
    public void select_GWC_gift_buyNow(final Activity ctx, String itemKey, List<Bean_ProductList_gwc_gift> productList, String shopCartKey, XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/giftSelection";
        Request_select_gwc_gift request = new Request_select_gwc_gift();
        request.itemKey = itemKey;
        request.shopCartKey = shopCartKey;
        request.productList = productList;
        // shopCartKey is sent even when it is null. select_GWC_gift depends on this, because it
        // calls here with null to mean the normal cart and not a buy-now cart.
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的赠品设置（选择赠品）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 赠品
     */
    public void select_GWC_gift(final Activity ctx, String itemKey, List<Bean_ProductList_gwc_gift> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This is the same endpoint and request as the buy-now variant, with shopCartKey left
        // null. If the buy-now signature changes, keep this delegation in step with it.
        select_GWC_gift_buyNow(ctx, itemKey, productList, null, listener);
    }

    /**
     * 获取 零售购物车 商品项的赠品列表
     *
     * @param ctx
     * @param page    必填 页码
     * @param itemKey 必填 购物车商品项主键
     * @param sword   选填 模糊搜索关键字
     */
    public void get_GWC_giftList(final Activity ctx, int page, String itemKey, String sword, XResponseListener2<Response_get_gwc_giftList> listener) {
        // The page number is passed through as given. This method does not check it, so any range
        // rule such as a zero-based or one-based first page is decided by the server.
        String url = getXServerUrl() + "/app/shopping/cart/item/giftList";
        Request_get_gwc_giftList request = new Request_get_gwc_giftList();
        request.itemKey = itemKey;
        request.page = page;
        // sword is optional and is sent as is, so both null and an empty string reach the server.
        // Note the field name here is "sword", while the combination-promotion list requests
        // further down use "sWord".
        request.sword = sword;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_giftList>(ctx, Response_get_gwc_giftList.class) {


            @Override
            public void succeed(Response_get_gwc_giftList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的附加换购商品（选择换购商品）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 换购商品
     */
    public void select_GWC_huangouItem(final Activity ctx, String itemKey, List<Bean_ProductList_huangouItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // The body is only itemKey plus productList. The list replaces or sets the redemption-item
        // choice for this cart item, so sending an empty list is passed on to the server
        // unchanged.
        String url = getXServerUrl() + "/app/shopping/cart/item/additionalItemSelection";
        Request_select_gwc_huangouItem request = new Request_select_gwc_huangouItem();
        request.itemKey = itemKey;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项的附加换购商品列表
     *
     * @param ctx
     * @param page    必填 页码
     * @param itemKey 必填 购物车商品项主键
     * @param sword   选填 模糊搜索关键字
     */
    public void get_GWC_huangouItemList(final Activity ctx, int page, String itemKey, String sword, XResponseListener2<Response_get_gwc_huangouList> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/additionalItemList";
        Request_get_gwc_huangouList request = new Request_get_gwc_huangouList();
        request.itemKey = itemKey;
        request.page = page;
        request.sword = sword;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_huangouList>(ctx, Response_get_gwc_huangouList.class) {

            @Override
            public void succeed(Response_get_gwc_huangouList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的套餐设置（选择固定套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 固定套餐
     */
    public void select_GWC_gudingTaocan(final Activity ctx, String itemKey, double quantity, List<Bean_ProductList_bomItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // quantity goes out as a double, so fractional amounts are not rejected here. The retail
        // and ordering versions of this call differ only in base URL and path prefix.
        String url = getXServerUrl() + "/app/shopping/cart/item/fixedPackage/selection";
        Request_select_gwc_bomItem request = new Request_select_gwc_bomItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变订货购物车 商品项的套餐设置（选择固定套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 固定套餐
     */
    public void select_GWC_gudingTaocan_dinghuo(final Activity ctx, String itemKey, double quantity, List<Bean_ProductList_bomItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This uses getXServerUrl2() and the "/b2b" prefix. Swapping it with getXServerUrl() would
        // send ordering-cart changes to the retail cart endpoint.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/fixedPackage/selection";
        Request_select_gwc_bomItem request = new Request_select_gwc_bomItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 拆分订货购物车 商品项的套餐
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void reset_gudingTaocan_dinghuo(final Activity ctx, String itemKey, XResponseListener2<BaseResponse_Talvonia> listener) {
        // Splitting a package sends only itemKey. There is no retail counterpart in this class,
        // and the request bean comes from a separate entity package, not from the gwc bean
        // package.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/package/strippingPackage";
        Request_reset_gwc_bomItem request = new Request_reset_gwc_bomItem();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 设置订货购物车积分抵扣
     *
     * @param ctx
     * @param deductAmount          必填 抵扣金额
     * @param checkPointsBalances   必填 是否检查积分余额
     */
    public void updateDinghuoShopCartDeductAmount(final Activity ctx, double deductAmount, boolean checkPointsBalances, XResponseListener2<BaseResponse_Talvonia> listener) {
        // The deduction applies to the whole ordering cart, not to one item, so no itemKey is
        // sent.
        String url = getXServerUrl2() + "/b2b/shopping/cart/updateShopCartDeductAmount";
        Request_dinghuo_jifen_dikou request = new Request_dinghuo_jifen_dikou();
        // deductAmount is a double and is sent without a sign or range check. Zero or a negative
        // value reaches the server as given.
        request.deductAmount = deductAmount;
        // checkPointsBalances is a required primitive, so it is always sent, as either true or
        // false. The server decides whether the points balance limits the deduction.
        request.checkPointsBalances = checkPointsBalances;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项的固定套餐列表
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_gudingTaocanList(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_bomItemList> listener) {
        // The fixed-package product list is fetched without paging or search, unlike the gift and
        // redemption lists. The whole list is expected in one response.
        String url = getXServerUrl() + "/app/shopping/cart/item/fixedPackage/product";
        Request_get_gwc_gudingTaocanList request = new Request_get_gwc_gudingTaocanList();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_bomItemList>(ctx, Response_get_gwc_bomItemList.class) {


            @Override
            public void succeed(Response_get_gwc_bomItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 订货购物车 商品项的固定套餐列表
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_gudingTaocanList_dinghuo(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_bomItemList> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/fixedPackage/product";
        Request_get_gwc_gudingTaocanList request = new Request_get_gwc_gudingTaocanList();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_bomItemList>(ctx, Response_get_gwc_bomItemList.class) {


            @Override
            public void succeed(Response_get_gwc_bomItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的组合套餐设置（选择组合套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 组合套餐
     */
    public void select_GWC_zhuheItem(final Activity ctx, String itemKey, double quantity, double customSuitPrice, List<Bean_ProductList_zhuheItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // customSuitPrice is sent alongside quantity for every combination-package selection.
        // Because it is a primitive double, "no custom price" cannot be sent as null. It arrives
        // as 0.0 unless the caller sets it.
        String url = getXServerUrl() + "/app/shopping/cart/item/combinationPackage/selection";
        Request_select_gwc_zhuheItem request = new Request_select_gwc_zhuheItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.customSuitPrice = customSuitPrice;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变订货购物车 商品项的组合套餐设置（选择组合套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 组合套餐
     */
    public void select_GWC_zhuheItem_dinghuo(final Activity ctx, String itemKey, double quantity, double customSuitPrice, List<Bean_ProductList_zhuheItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This is identical to select_GWC_zhuheItem apart from the "/b2b" endpoint on
        // getXServerUrl2(). Both share Request_select_gwc_zhuheItem.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/combinationPackage/selection";
        Request_select_gwc_zhuheItem request = new Request_select_gwc_zhuheItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.customSuitPrice = customSuitPrice;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项的组合套餐促销
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_zhuhe_chuxiao(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_zhuhe_cuxiao> listener) {
        // This returns the BOM groups of a combination-package promotion. bomId values from this
        // response are the ones that get_GWC_zhuhe_chuxiaoItemList can filter by.
        String url = getXServerUrl() + "/app/shopping/cart/item/combinationPackage/bom";
        Request_get_gwc_zhuhe_cuxiao request = new Request_get_gwc_zhuhe_cuxiao();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_cuxiao>(ctx, Response_get_gwc_zhuhe_cuxiao.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_cuxiao response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 订货购物车 商品项的组合套餐促销
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_zhuhe_chuxiao_dinghuo(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_zhuhe_cuxiao> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/combinationPackage/bom";
        Request_get_gwc_zhuhe_cuxiao request = new Request_get_gwc_zhuhe_cuxiao();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_cuxiao>(ctx, Response_get_gwc_zhuhe_cuxiao.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_cuxiao response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项组合套餐促销的商品列表(分页查询)
     *
     * @param ctx
     * @param itemKey    购物车商品项主键
     * @param bomId      选填 bom商品id
     * @param page       页码
     * @param sWord      模糊搜索关键字
     */
    public void get_GWC_zhuhe_chuxiaoItemList(final Activity ctx, int page, String itemKey, String bomId, String sWord, XResponseListener2<Response_get_gwc_zhuhe_chuxiao_itemList> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/combinationPackage/bom/product";
        Request_get_gwc_zhuhe_cuxiao_itemList request = new Request_get_gwc_zhuhe_cuxiao_itemList();
        request.itemKey = itemKey;
        // bomId is optional. A null bomId is sent as is, and the server decides whether to list
        // products for every BOM group or for none.
        request.bomId = bomId;
        request.page = page;
        // This request uses the field sWord with a capital W. The other list requests in this
        // class use sword, so the JSON keys differ between endpoints.
        request.sWord = sWord;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_chuxiao_itemList>(ctx, Response_get_gwc_zhuhe_chuxiao_itemList.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_chuxiao_itemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 订货购物车 商品项组合套餐促销的商品列表(分页查询)
     *
     * @param ctx
     * @param itemKey    购物车商品项主键
     * @param bomId      选填 bom商品id
     * @param page       页码
     * @param sWord      模糊搜索关键字
     */
    public void get_GWC_zhuhe_chuxiaoItemList_dinghuo(final Activity ctx, int page, String itemKey, String bomId, String sWord, XResponseListener2<Response_get_gwc_zhuhe_chuxiao_itemList> listener) {
        // This is the ordering-cart twin of get_GWC_zhuhe_chuxiaoItemList. The parameter order
        // (page first, then itemKey) matches the retail version, not the order in the Javadoc.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/combinationPackage/bom/product";
        Request_get_gwc_zhuhe_cuxiao_itemList request = new Request_get_gwc_zhuhe_cuxiao_itemList();
        request.itemKey = itemKey;
        request.bomId = bomId;
        request.page = page;
        request.sWord = sWord;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_chuxiao_itemList>(ctx, Response_get_gwc_zhuhe_chuxiao_itemList.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_chuxiao_itemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的自由组合商品（选择组合商品）
     *
     * @param ctx
     * @param productList 必填 促销商品
     * @param itemKey    购物车商品项主键
     */
    public void select_GWC_zhuhe_chuxiaoItem(final Activity ctx, String itemKey, List<Bean_ProductList_zhuhe_cuxiao_item> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // Free-combination products are added through ".../combination/add". This is a different
        // path family from the combinationPackage endpoints above, although the request is named
        // like them.
        String url = getXServerUrl() + "/app/shopping/cart/item/combination/add";
        Request_select_gwc_zhuhe_cuxiao_Item request = new Request_select_gwc_zhuhe_cuxiao_Item();
        request.itemKey = itemKey;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 自由组合项商品列表
     *
     * @param ctx
     * @param page    必填 页码
     * @param itemKey 必填 购物车商品项主键
     * @param sword   选填 模糊搜索关键字
     */
    public void get_GWC_zhuhe_goodsItemList(final Activity ctx, int page, String itemKey, String sword, XResponseListener2<Response_get_gwc_zhuhe_goodsItemList> listener) {
        // Paged free-combination candidates for a cart item. The page and sword fields follow the
        // gift and redemption list requests, not the sWord spelling.
        String url = getXServerUrl() + "/app/shopping/cart/item/combination/product";
        Request_get_gwc_zhuhe_goodsItemList request = new Request_get_gwc_zhuhe_goodsItemList();
        request.itemKey = itemKey;
        request.sword = sword;
        request.page = page;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_goodsItemList>(ctx, Response_get_gwc_zhuhe_goodsItemList.class) {


            @Override
            public void succeed(Response_get_gwc_zhuhe_goodsItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 订单的促销方案
     * @param ctx
     * @param planId    促销id
     * @param projectId 促销方案id
     */
    public void change_GWC_order_cuxiao(final Activity ctx, String planId, String projectId, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This sets the promotion plan for the whole retail cart. Both ids are forwarded without
        // checks, and a null planId or projectId is sent as null.
        String url = getXServerUrl() + "/app/shopping/cart/updateShopCartPromotionPlan";
        Request_change_gwc_order_cuxiao request = new Request_change_gwc_order_cuxiao();
        request.planId = planId;
        request.projectId = projectId;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    // 购物车 -------------------------------------------end
}
