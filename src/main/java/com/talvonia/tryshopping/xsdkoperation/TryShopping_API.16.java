package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeDetailVer2Request;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeDetailVer2Response;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_order_cuxiao_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zpItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_Attrs;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_orderAttrs;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_order;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_order_guadan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_shouhuo_address;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_delete_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_order_cuxiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_order_cuxiao_huangouItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_order_cuxiaohuangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_order_zpItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_take_order_guadan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_updatGWCItemAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_updatOrderDetailItemAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_order;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_del_gwc_item_uniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_cuxiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_cuxiao_huangouItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Request_getGWCDetial;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Response_getGWCDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Request_pici_kucun;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_pici_kucun;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_check_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_clear_shitika_noSupportYouhui;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_shitika_yujisuan;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_check_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_shitika_yujisuan;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Each public method here builds one request object, POSTs it as JSON to a path under the server
 * base URL, and hands the parsed result or the failure code and message straight to the caller's
 * listener. Nothing is retried, cached or changed on the way through.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    //region 购物车组件接口


    /**
     * 获取GWC订单的 促销列表
     */
    public void get_GWC_order_cuxiaoList(Activity c, final XResponseListener2<Response_get_gwc_order_cuxiaoList> listener) {
        // The request object has no fields set, so the server picks the order from its own cart
        // state for the current session.
        String url = getXServerUrl() + "/app/shopping/cart/findOrderPromotionPlan";
        Request_get_gwc_order_cuxiaoList request = new Request_get_gwc_order_cuxiaoList();
        // The second argument is the request's simple class name. A request class that is reused
        // elsewhere therefore shows up under the same name in both calls.
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_order_cuxiaoList>(c, Response_get_gwc_order_cuxiaoList.class) {

            @Override
            public void succeed(Response_get_gwc_order_cuxiaoList response, Map<String, String> headerMap) {
                // The response and header map go to the caller unchanged; this layer does no
                // checking of its own.
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                // The failure code and message go on as received, so callers see exactly what the
                // base handler produced.
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 购物车订单 保存所选赠品
     */
    public void select_GWC_order_zpItem_buyNow(Activity c, List<Bean_ProductList_zpItem> productList,
                                               String shopCartKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This method saves the chosen gifts for one cart. The plain cart and the buy-now cart
        // share the same endpoint and differ only in shopCartKey.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartGiftSelection";
        Request_select_gwc_order_zpItem request = new Request_select_gwc_order_zpItem();
        request.productList = productList;
        // A null shopCartKey is what the non-buy-now overload sends. The server is then left to
        // use its default cart.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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
     * This is the default-cart form of the gift selection. It is the buy-now call with shopCartKey
     * set to null.
     */
    public void select_GWC_order_zpItem(Activity c, List<Bean_ProductList_zpItem> productList,
                                        final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The null must stay in this position. The buy-now variant puts shopCartKey on the request
        // exactly as given.
        select_GWC_order_zpItem_buyNow(c, productList, null, listener);
    }


    /**
     * gwc_获取赠品列表
     */
    public void get_GWC_order_zpItem(Activity c, int page, String sword, final XResponseListener2<Response_get_gwc_order_zpItemList> listener) {
        // This fetches one page of selectable gifts. page and sword are sent as given, with no
        // bounds or empty-string handling on this side.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartGiftList";
        Request_get_gwc_order_zpItemList request = new Request_get_gwc_order_zpItemList();
        request.page = page;
        request.sword = sword;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_order_zpItemList>(c, Response_get_gwc_order_zpItemList.class) {

            @Override
            public void succeed(Response_get_gwc_order_zpItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 购物车订单 保存所选加价购商品
     */
    public void select_GWC_order_cuxiao_huangouItem(Activity c, List<Bean_ProductList_order_cuxiao_huangouItem> productList, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // Unlike the gift selection, this request carries no shopCartKey, so it always applies to
        // the default cart.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartAdditionalItemSelection";
        Request_select_gwc_order_cuxiaohuangouItem request = new Request_select_gwc_order_cuxiaohuangouItem();
        request.productList = productList;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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
     * 购物车订单 获取加价购商品列表
     */
    public void get_GWC_order_cuxiao_huangouItemList(Activity c, int page, String sword, final XResponseListener2<Response_get_gwc_order_cuxiao_huangouItemList> listener) {
        // This is the paged list of add-on purchase items. It has the same page and sword shape as
        // the gift list but calls a different endpoint.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartAdditionalItemList";
        Request_get_gwc_order_cuxiao_huangouItemList request = new Request_get_gwc_order_cuxiao_huangouItemList();
        request.page = page;
        request.sword = sword;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_order_cuxiao_huangouItemList>(c, Response_get_gwc_order_cuxiao_huangouItemList.class) {

            @Override
            public void succeed(Response_get_gwc_order_cuxiao_huangouItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    //endregion


    //region 挂单

    public void addOrder_guadan_buyNow(Activity c, String shopCartKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/sales/pend/add";
        Request_add_order_guadan request = new Request_add_order_guadan();
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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
     * This suspends the default cart. It delegates with a null shopCartKey.
     */
    public void addOrder_guadan(Activity c, final XResponseListener2<BaseResponse_Talvonia> listener) {
        addOrder_guadan_buyNow(c, null, listener);
    }


    //endregion


    //region 购物车收银接口

    /**
     * 购物车，收银(生成订单)
     */
    public void addOrder_buyNow(Activity c, String payType, String extValue, String validateType, String validateCode,
                                String takeCompanyId, String shopCartKey, final XResponseListener2<Response_add_order> listener) {
        String url = getXServerUrl() + "/app/sales/order/add";
        Request_add_order request = new Request_add_order();
        request.payType = payType;
        request.extValue = extValue;
        request.validateType = validateType;
        request.validateCode = validateCode;
        request.takeCompanyId = takeCompanyId;
        // A null shopCartKey is sent when the non-buy-now addOrder overload is used.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_add_order>(c, Response_add_order.class) {

            @Override
            public void succeed(Response_add_order response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * This creates an order from the default cart. It is the same as addOrder_buyNow with a null
     * shopCartKey.
     */
    public void addOrder(Activity c, String payType, String extValue, String validateType, String validateCode,
                         String takeCompanyId, final XResponseListener2<Response_add_order> listener) {
        // The argument order has to match addOrder_buyNow exactly, because all of these parameters
        // are Strings and a swap would not be caught at compile time.
        addOrder_buyNow(c, payType, extValue, validateType, validateCode, takeCompanyId, null, listener);
    }

    //endregion


    //region 实体卡

    /**
     * 实体卡，预验证
     */
    public void checkShitika(Activity c, String entityCardNo, final XResponseListener2<Response_check_shitika> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/entityCard/checkEntityCardBeforeSelect";
        Request_check_shitika request = new Request_check_shitika();
        request.entityCardNo = entityCardNo;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_check_shitika>(c, Response_check_shitika.class) {

            @Override
            public void succeed(Response_check_shitika response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 实体卡，预计算
     */
    public void Shitika_yujisuan(Activity c, String entityCardNo, final XResponseListener2<Response_shitika_yujisuan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/entityCard/shopCartEntityCardPreCalculate";
        Request_shitika_yujisuan request = new Request_shitika_yujisuan();
        request.entityCardNo = entityCardNo;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_shitika_yujisuan>(c, Response_shitika_yujisuan.class) {

            @Override
            public void succeed(Response_shitika_yujisuan response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 使用实体卡时，清空不支持实体卡优惠的折扣
     */
    public void clear_Shitika_noSupport_youhui(Activity c, String entityCardNo, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/entityCard/clearDiscountForUseEntityCard";
        Request_clear_shitika_noSupportYouhui request = new Request_clear_shitika_noSupportYouhui();
        request.entityCardNo = entityCardNo;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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

    //endregion


    //region 其他

    /**
     * 取单
     */
    public void takeOrder_guadan(Activity c, String pendId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/sales/pend/takeById";
        Request_take_order_guadan request = new Request_take_order_guadan();
        request.pendId = pendId;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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
     * 获取购物车 的详情
     */
    public void getGWCDetail_buyNow(Activity c, String shopCartKey, final XResponseListener2<Response_getGWCDetail> listener) {
        // This detail endpoint sits under a different path root from the other cart calls in this
        // class.
        String url = getXServerUrl() + "/app/shopCart/pos/getShopCartDetail";
        Request_getGWCDetial request = new Request_getGWCDetial();
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getGWCDetail>(c, Response_getGWCDetail.class) {

            @Override
            public void succeed(Response_getGWCDetail response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * This returns the detail of the default cart, using a null shopCartKey.
     */
    public void getGWCDetail(Activity c, final XResponseListener2<Response_getGWCDetail> listener) {
        getGWCDetail_buyNow(c, null, listener);
    }


    //endregion


    //region 其它

    /**
     * 购物车，修改商品属性(扩展字段、备注信息)
     */
    public void updateGWCItemAttr(Activity c, String itemKey, String specId, String remark, List<Bean_req_Attrs> attrs,
                                  final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updateItemAttrs";
        Request_updatGWCItemAttr request = new Request_updatGWCItemAttr();
        request.itemKey = itemKey;
        request.specId = specId;
        request.remark = remark;
        request.attrs = attrs;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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
     * 获取退货、换货 订单详情
     */
    public void tuihuoOrderDetail(Activity c, String refundId, final XResponseListener2<ExchangeDetailVer2Response> listener) {
        // The refund detail uses the exchange request and response types that are shared with the
        // exchange screens.
        String url = getXServerUrl() + "/app/Business/newRefund/Detail";
        ExchangeDetailVer2Request request = new ExchangeDetailVer2Request();
        request.refundId = refundId;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<ExchangeDetailVer2Response>(c, ExchangeDetailVer2Response.class) {

            @Override
            public void succeed(ExchangeDetailVer2Response response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 订单详情，修改商品属性
     */
    public void updateOrderDetailItemAttr(Activity c, List<Bean_req_orderAttrs> attrs, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This updates attributes on an existing order, not on the cart. Only the attrs list is
        // sent.
        String url = getXServerUrl() + "/app/Business/order/updateAttrs";
        Request_updatOrderDetailItemAttr request = new Request_updatOrderDetailItemAttr();
        request.attrs = attrs;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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
     * 修改收货地址
     */
    public void change_GWC_shouhuoAddress_buyNow(Activity c, String addressId, String shopCartKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // Only addressId is placed on the request.
        String url = getXServerUrl() + "/app/shopping/cart/addressSelection";
        Request_change_gwc_shouhuo_address request = new Request_change_gwc_shouhuo_address();
        request.addressId = addressId;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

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
     * This changes the delivery address for the default cart. It delegates with a null
     * shopCartKey.
     */
    public void change_GWC_shouhuoAddress(Activity c, String addressId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        change_GWC_shouhuoAddress_buyNow(c, addressId, null, listener);
    }

    /**
     * 获取 可管理的 唯一码
     */
    public void get_GWC_item_uniqueCodeSet(Activity c, String specId, final XResponseListener2<Response_get_gwc_itemUniqueCodeSet> listener) {
        // This is keyed by specId alone. The itemKey field on the same request class stays unset
        // here.
        String url = getXServerUrl() + "/app/shopping/cart/item/getUniqueCodeSetBySpecId";
        Request_get_gwc_itemUniqueCodeSet request = new Request_get_gwc_itemUniqueCodeSet();
        request.specId = specId;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_itemUniqueCodeSet>(c, Response_get_gwc_itemUniqueCodeSet.class) {

            @Override
            public void succeed(Response_get_gwc_itemUniqueCodeSet response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 获取 可用批次列表
     */
    public void get_GWC_item_pici(Activity c, String specId, String itemKey, final XResponseListener2<Response_get_gwc_itemPici> listener) {
        // This reuses the unique-code request class, with itemKey set as well, so the name passed
        // as the second argument is that class's name.
        String url = getXServerUrl() + "/app/shopping/cart/item/getBatchCodeSetBySpecId";
        Request_get_gwc_itemUniqueCodeSet request = new Request_get_gwc_itemUniqueCodeSet();
        request.specId = specId;
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_itemPici>(c, Response_get_gwc_itemPici.class) {

            @Override
            public void succeed(Response_get_gwc_itemPici response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 获取批次库存
     */
    public void get_pici_kucun(Activity c, String specId, String whsId, List<String> batchNoList,
                               final XResponseListener2<Response_pici_kucun> listener) {
        // Unlike every other call in this class, this one uses the second server base URL,
        // getXServerUrl2.
        String url = getXServerUrl2() + "/warehouse/batch/queryListBybatchCodeIn";
        Request_pici_kucun request = new Request_pici_kucun();
        request.specId = specId;
        request.whsId = whsId;
        // batchNoList is sent as given. An empty or null list is not filtered here.
        request.batchNoList = batchNoList;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_pici_kucun>(c, Response_pici_kucun.class) {

            @Override
            public void succeed(Response_pici_kucun response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 删除 唯一码
     */
    public void del_GWC_item_uniqueCodeSet(Activity c, String itemKey, String specId, List<String> uniqueCodeSet, final XResponseListener2<Response_del_gwc_item_uniqueCodeSet> listener) {
        // The request carries itemKey, specId and the codes to remove. The typed response returns
        // whatever the server reports after the deletion.
        String url = getXServerUrl() + "/app/shopping/cart/item/deleteUniqueCodeBySpecIdInCart";
        Request_delete_gwc_itemUniqueCodeSet request = new Request_delete_gwc_itemUniqueCodeSet();
        request.itemKey = itemKey;
        request.specId = specId;
        request.uniqueCodeSet = uniqueCodeSet;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_del_gwc_item_uniqueCodeSet>(c, Response_del_gwc_item_uniqueCodeSet.class) {

            @Override
            public void succeed(Response_del_gwc_item_uniqueCodeSet response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    //endregion


}
