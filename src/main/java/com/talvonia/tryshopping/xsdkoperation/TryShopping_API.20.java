package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_addGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateGoodCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_addGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateGoodCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_orderAttrs;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_unicode_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_unicode_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_orderDetail_uniqueCodeAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_orderDetail_updateUniqueCodeAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_orderDetail_uniqueCodeAttr_other;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwuList;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_ItemList_changeCountDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_changeCountOfDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_delAllDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_dinghuoShopcartDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getDinghuoGoodUnitList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getDinghuoShopcartCuXiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getOrderYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getyouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_orderyouhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_quedingDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_updateCuXiaoDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_youhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_changeCountDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_delAllDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_dinghuoShopcartDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getDinghuoGoodUnitList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getDinghuoShopcartCuXiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getOrderYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_orderyouhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_quedingDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_updateCuXiaoDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_youhuiGoodsList;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * 获取一些数据的地址
 */

public class TryShopping_API extends TalvoniaOperationAPI {

    //【工作提醒】获取工作提醒列表
    public void renwuList(final Activity activity, int pageIndex, String sword,
                          List<FilterBean> searchBeans,
                          final XResponseListener2<Response_renwuList> listener) {
        // Paths in this class are appended to getXServerUrl(), so each must keep its leading
        // slash. The last two methods use getXServerUrl2() with paths that have no "/app" prefix,
        // so the two bases must not be swapped.
        String url = getXServerUrl() + "/app/MsgCenter/TaskRemind/List";
        Request_renwuList request = new Request_renwuList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.searchBeans = searchBeans;

        // This is the only method that passes the request class's simple name as the second
        // argument to requestJsonByOkHttpPost. Every other OkHttp call here passes
        // api.getAndroid_UUID(). Keep the argument as it is unless the meaning of that parameter
        // is known.
        requestJsonByOkHttpPost(activity, Request_renwuList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_renwuList>(activity, Response_renwuList.class) {

                    // Both callbacks hand the result straight to listener without a null check, so
                    // the caller must supply a non-null listener. The header map from the OkHttp
                    // path is passed through untouched.
                    @Override
                    public void succeed(Response_renwuList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );

    }
    // 经销商订单详情接口的数据
    //【订单管理】获取货品唯一码属性
    public void orderDetailUniqueCodeAttr(final Activity activity, String docId, String docItemId,
                                          String isYT,
                                          final XResponseListener2<Response_orderDetail_uniqueCodeAttr_other> listener) {
        String url = getXServerUrl() + "/app/Product/doc/barcodes";
        Request_orderDetail_uniqueCodeAttr request = new Request_orderDetail_uniqueCodeAttr();
        request.docId = docId;
        request.docItemId = docItemId;
        request.isYT = isYT;

        // The second argument is the device UUID rather than a class name, unlike renwuList.
        // docId, docItemId and isYT are copied into the request exactly as received. isYT is a
        // String, so the caller decides its textual form.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_orderDetail_uniqueCodeAttr_other>(activity, Response_orderDetail_uniqueCodeAttr_other.class) {

                    @Override
                    public void succeed(Response_orderDetail_uniqueCodeAttr_other response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );

    }

    // 经销商订单详情--修改唯一码属性
//【订单管理】修改唯一码属性
    public void orderDetailupdateUniCodeAttrs(final Activity activity, List<Bean_req_orderAttrs> attrs,
                                              final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The attrs list is assigned by reference, not copied. If the caller changes it before
        // serialization runs, that change can reach the request body.
        String url = getXServerUrl() + "/app/Business/order/updateUniCodeAttrs";
        Request_orderDetail_updateUniqueCodeAttr request = new Request_orderDetail_updateUniqueCodeAttr();
        request.attrs = attrs;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );


    }

    // 经销商获取采购订单是否显示价格信息
//【获取采购订单是否显示价格】
    public void isShowPriceForCaigou(final Activity activity,
                                     final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/addPurchase/get";
        // This call needs no parameters beyond the base token request, so a bare
        // BaseRequest_TokenId_Talvonia is sent. The answer is read from the generic
        // BaseResponse_Talvonia, which means any price-display flag has to come from fields on that
        // base type.
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );
    }

    //【获取唯一码属性】
    public void getUniCodeAttr(final Activity activity, String uniqueCode, String itemId, String specId,
                               final XResponseListener2<Response_get_unicode_attr> listener) {
        // Three identifiers go to the server together: the unique code plus the item and spec it
        // belongs to.
        String url = getXServerUrl() + "/app/shopping/cart/item/uniqueCodeInfo";
        Request_get_unicode_attr request = new Request_get_unicode_attr();
        request.uniqueCode = uniqueCode;
        request.itemId = itemId;
        request.specId = specId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_unicode_attr>(activity, Response_get_unicode_attr.class) {

                    @Override
                    public void succeed(Response_get_unicode_attr response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );
    }

    // 经销商订货购物车详情接口的数据
    public void dinghuoShopcartDetail(final Activity activity, String addressId,
                                      final XResponseListener<Response_dinghuoShopcartDetail> listener) {
        // This method and the others below that use XResponseListener go through
        // requestForJsonByPost_TryShopping. Their failure callback reports an int error code and
        // gives no header map. The XResponseListener2 methods report a String code plus headers,
        // so the two listener types cannot be swapped between methods.
        String url = getXServerUrl() + "/app/b2b/ShopCart/Detail";

        Request_dinghuoShopcartDetail request = new Request_dinghuoShopcartDetail();
        request.addressId = addressId;

        // The request class's simple name is passed as the second argument, the same convention as
        // renwuList and unlike the OkHttp calls that pass the device UUID.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoShopcartDetail>(activity, Response_dinghuoShopcartDetail.class) {

            @Override
            public void succeed(Response_dinghuoShopcartDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货购物车购买按钮减号加号操作
    public void changeCountOfDinghuoShopcart(final Activity activity, String optMode,
                                             List<Bean_ItemList_changeCountDinghuoShopcart> itemList, String addressId,
                                             final XResponseListener<Response_changeCountDinghuoShopcart> listener) {
        // The +/- buttons and batch adds share the BatchAdd endpoint. optMode is what separates
        // the operations, and itemList can carry several lines in one call.
        String url = getXServerUrl() + "/app/b2b/ShopCart/BatchAdd";

        Request_changeCountOfDinghuoShopcart request = new Request_changeCountOfDinghuoShopcart();
        request.optMode = optMode;
        request.itemList = itemList;
        request.addressId = addressId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeCountDinghuoShopcart>(activity, Response_changeCountDinghuoShopcart.class) {

            @Override
            public void succeed(Response_changeCountDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货部分人员RABC-经销商订货购物车更新促销方案，updatePlan
    public void updateCuXiaoOfDinghuoShopcart(final Activity activity,
                                              String planId, String shopCartId,
                                              final XResponseListener<Response_updateCuXiaoDinghuoShopcart> listener) {
        // Swaps the promotion plan on a single cart line. shopCartId selects the line and planId
        // selects the plan.
        String url = getXServerUrl() + "/app/b2b/ShopCart/UpdatePlan";

        Request_updateCuXiaoDinghuoShopcart request = new Request_updateCuXiaoDinghuoShopcart();
        request.planId = planId;
        request.shopCartId = shopCartId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_updateCuXiaoDinghuoShopcart>(activity, Response_updateCuXiaoDinghuoShopcart.class) {

            @Override
            public void succeed(Response_updateCuXiaoDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-购物车可选的优惠商品列表
    public void dinghuoShopcartYouhuiGoodsList(final Activity activity,
                                               int pageindex, String shopCartId, String keyword,
                                               final XResponseListener<Response_youhuiGoodsList> listener) {
        // keyword is sent in the field named sword, to match the server's search parameter name.
        // pageindex is sent as pageIndex.
        String url = getXServerUrl() + "/app/b2b/ShopCart/NGifts";

        Request_youhuiGoodsList request = new Request_youhuiGoodsList();
        request.shopCartId = shopCartId;
        request.sword = keyword;
        request.pageIndex = pageindex;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_youhuiGoodsList>(activity, Response_youhuiGoodsList.class) {

            @Override
            public void succeed(Response_youhuiGoodsList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-获取购物车中优惠商品；选择赠品，添加赠品和取消赠品都调用此接口
    public void getDinghuoShopcartYouhuiGood(final Activity activity,
                                             String itemId, String specId, String quantity, String unitId, String shopCartId,
                                             String isSelect, String pid,
                                             final XResponseListener<Response_getYouhuiGood> listener) {
        // Choosing, adding and cancelling a gift all go through this one endpoint, so isSelect
        // carries the intent. quantity is a String here, unlike the double quantities used by the
        // cart item endpoints further down.
        String url = getXServerUrl() + "/app/b2b/ShopCart/NAddGift";

        Request_getyouhuiGood request = new Request_getyouhuiGood();
        request.itemId = itemId;
        request.specId = specId;
        request.quantity = quantity;
        request.unitId = unitId;
        request.shopCartId = shopCartId;
        request.isSelect = isSelect;
        request.pid = pid;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getYouhuiGood>(activity, Response_getYouhuiGood.class) {

            @Override
            public void succeed(Response_getYouhuiGood response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-可选的优惠商品列表
    public void getDinghuoOrderYouhuiGoodList(final Activity activity,
                                              int pageindex, String keyword, String planId,
                                              final XResponseListener<Response_orderyouhuiGoodsList> listener) {
        // This list is scoped by planId (a whole-order promotion), not by a cart line. Here the
        // keyword goes out in a field named keyword, not sword.
        String url = getXServerUrl() + "/app/b2b/ShopCart/getItemBomForOGive";

        Request_orderyouhuiGoodsList request = new Request_orderyouhuiGoodsList();
        request.keyword = keyword;
        request.planId = planId;
        request.pageIndex = pageindex;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_orderyouhuiGoodsList>(activity, Response_orderyouhuiGoodsList.class) {

            @Override
            public void succeed(Response_orderyouhuiGoodsList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-获取购物车中优惠商品；选择整单优惠商品，添加整单赠品时调用此接口
    public void getDinghuoOrderYouhuiGood(final Activity activity,
                                          String specId, String quantity, String planId, String unitId,
                                          final XResponseListener<Response_getOrderYouhuiGood> listener) {
        // Adds a whole-order gift. No cart id is sent, so the plan identified by planId decides
        // which promotion the gift is attached to.
        String url = getXServerUrl() + "/app/b2b/ShopCart/addSpPromotion";

        Request_getOrderYouhuiGood request = new Request_getOrderYouhuiGood();
        request.specId = specId;
        request.quantity = quantity;
        request.planId = planId;
        request.unitId = unitId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getOrderYouhuiGood>(activity, Response_getOrderYouhuiGood.class) {

            @Override
            public void succeed(Response_getOrderYouhuiGood response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-确定采购
    public void quedingDinghuoShopcart(final Activity activity, String planId, String addressId,
                                       final XResponseListener<Response_quedingDinghuoShopcart> listener) {
        // Confirms the purchase using the chosen plan and delivery address. Both are sent exactly
        // as given, and null is forwarded as-is.
        String url = getXServerUrl() + "/app/b2b/ShopCart/Confirm";

        Request_quedingDinghuoShopcart request = new Request_quedingDinghuoShopcart();
        request.planId = planId;
        request.addressId = addressId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quedingDinghuoShopcart>(activity, Response_quedingDinghuoShopcart.class) {

            @Override
            public void succeed(Response_quedingDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货部分人员RABC-经销商订货购物车全部移除商品，EmptyCart
    public void delAllDinghuoShopcart(final Activity activity,
                                      final XResponseListener<Response_delAllDinghuoShopcart> listener) {
        // Clears the whole cart. The request carries no item ids, so everything the server holds
        // for this cart is removed.
        String url = getXServerUrl() + "/app/b2b/ShopCart/emptyCart";

        Request_delAllDinghuoShopcart request = new Request_delAllDinghuoShopcart();


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_delAllDinghuoShopcart>(activity, Response_delAllDinghuoShopcart.class) {

            @Override
            public void succeed(Response_delAllDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-购物车选择促销方案；键入一个商品，能满足多种促销活动时，查询此商品所在购物车的促销活动信息
    public void getDinghuoShopcartCuXiaoList(final Activity activity,
                                             String scId,
                                             final XResponseListener<Response_getDinghuoShopcartCuXiaoList> listener) {
        // Used when one item matches several promotions. scId names the cart line whose candidate
        // plans are returned.
        String url = getXServerUrl() + "/app/b2b/ShopCart/getShopCartPlans";

        Request_getDinghuoShopcartCuXiaoList request = new Request_getDinghuoShopcartCuXiaoList();
        request.scId = scId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getDinghuoShopcartCuXiaoList>(activity, Response_getDinghuoShopcartCuXiaoList.class) {

            @Override
            public void succeed(Response_getDinghuoShopcartCuXiaoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-获取多单位列表
    public void getDinghuoGoodUnitList(final Activity activity,
                                       String itemId,
                                       final XResponseListener<Response_getDinghuoGoodUnitList> listener) {
        // Returns the units an item can be ordered in. The unit ids from this list are what the
        // unitId and itemUnit parameters elsewhere expect.
        String url = getXServerUrl() + "/app/b2b/ShopCart/getUnits";

        Request_getDinghuoGoodUnitList request = new Request_getDinghuoGoodUnitList();
        request.itemId = itemId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getDinghuoGoodUnitList>(activity, Response_getDinghuoGoodUnitList.class) {

            @Override
            public void succeed(Response_getDinghuoGoodUnitList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }


    //     经销商订货-购物车加入商品，  addShopCartItem
    public void addGoodToShoppingcartForDinghuo(final Activity activity,
                                                String specId, String itemUnit, double itemQuantity,
                                                final XResponseListener2<Response_addGoodToShoppingcartForDinghuo> listener) {
        // itemQuantity is a double, so fractional quantities pass through unchanged. The cart item
        // is addressed by spec and unit only.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/addShopCartItem";

        Request_addGoodToShoppingcartForDinghuo request = new Request_addGoodToShoppingcartForDinghuo();
        request.specId = specId;
        request.itemUnit = itemUnit;
        request.itemQuantity = itemQuantity;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_addGoodToShoppingcartForDinghuo>(activity, Response_addGoodToShoppingcartForDinghuo.class) {
                    @Override
                    public void succeed(Response_addGoodToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }

                });
    }

    //     经销商订货-购物车加减商品，     updateCartItemQuantity
    public void updateGoodCountToShoppingcartForDinghuo(final Activity activity,
                                                        String itemKey, String specId, String itemUnit, double quantity,
                                                        final XResponseListener2<Response_updateGoodCountToShoppingcartForDinghuo> listener) {
        // itemKey identifies the existing cart line to change. The method parameter quantity is
        // stored in the request field itemQuantity.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/updateCartItemQuantity";

        Request_updateGoodCountToShoppingcartForDinghuo request = new Request_updateGoodCountToShoppingcartForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        request.itemUnit = itemUnit;
        request.itemQuantity = quantity;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_updateGoodCountToShoppingcartForDinghuo>(activity, Response_updateGoodCountToShoppingcartForDinghuo.class) {
                    @Override
                    public void succeed(Response_updateGoodCountToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }

                });
    }

}
