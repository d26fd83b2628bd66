package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.response.common.LoginInfoResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Request_advanceFilter;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Response_advanceFilter;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuo_item_kuncunInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_item_kuncunInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_isNeedToHandler;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_isNeedToHandler;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_cancelDinghuoTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_cancelDinghuoTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Lines_tuihuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderconfirm;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderconfirm;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Request_uuid_gwc_good;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;
import com.talvonia.tryshopping.xsdkoperation.entity.login.Request_userInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_chongZhi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_quanyi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Request_jifen_goodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_goodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.member_search.Request_member_search;
import com.talvonia.tryshopping.xsdkoperation.entity.member.member_search.Response_member_search;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_EditTagGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_OrderDetailItemUuids;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_addGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_changeOrderState;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_goodItemTags;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_AddGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_EditTagGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_OrderDetailItemUuids;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_changeOrderState;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_goodItemTags;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Request_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_ZhuHeTaoZhuangSelect_changeCount;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_ZhuHeTaoZhuangSelect_changeCount;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import java.util.List;

/**
 * Typed client for the shop app's server calls. Every method follows one pattern: build the
 * request bean, copy the arguments into its fields, and POST it as JSON. The reply comes back
 * through a callback that parses into the named response class and passes succeed or failed
 * straight to the caller's listener. No method retries, caches or changes the response, so the
 * caller's listener sees exactly what the shared callback produced.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    // 套装 - 修改子项数量
    public void changeTaoZhuangItemCount(Activity activity, String shopCartId, String bomId, String specId, String quantity,
                                         List<String> barcodes,
                                         final XResponseListener<Response_ZhuHeTaoZhuangSelect_changeCount> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/AddSuitItem";
        Request_ZhuHeTaoZhuangSelect_changeCount request = new Request_ZhuHeTaoZhuangSelect_changeCount();
        request.specId = specId;
        request.shopCartId = shopCartId;
        request.bomId = bomId;
        // Quantity is sent as a string here, while the cart add and modify calls send a double.
        // Callers must format the number themselves.
        request.quantity = quantity;
        // The barcode list is assigned by reference, so later changes to the caller's list before
        // serialisation would show up in the request.
        request.barcodes = barcodes;

        // The request's simple class name is passed as a tag for this call. Renaming the request
        // class changes the tag too.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_ZhuHeTaoZhuangSelect_changeCount>(activity, Response_ZhuHeTaoZhuangSelect_changeCount.class) {
            @Override
            public void succeed(Response_ZhuHeTaoZhuangSelect_changeCount response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 查询购物车商品中UUID及已输入UUID
    public void UUIDsOfGoodInGWC(Activity activity, String specId, String itemShopCartId,
                                 final XResponseListener<Response_uuid_gwc_good> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Barcodes";
        Request_uuid_gwc_good request = new Request_uuid_gwc_good();
        request.specId = specId;
        // The caller's itemShopCartId is sent as the request's shopCartId.
        request.shopCartId = itemShopCartId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_uuid_gwc_good>(activity, Response_uuid_gwc_good.class) {
            @Override
            public void succeed(Response_uuid_gwc_good response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    //库存列表
    public void cunhuoList(Activity activity, int pageIndex, String orderField, String orderSort, String sword, List<FilterBean> searchBeans,
                           final XResponseListener<Response_cunhuoList> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/List";
        Request_cunhuoList request = new Request_cunhuoList();
        request.pageIndex = pageIndex;
        // Page size is fixed at 20, so callers control paging only through pageIndex. For example,
        // pageIndex 3 covers the rows after the first 40, if the server pages from 1.
        request.pageSize = 20;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.sword = sword;
        // Filter beans are sent together with the keyword in sword. The server applies both.
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cunhuoList>(activity, Response_cunhuoList.class) {
            @Override
            public void succeed(Response_cunhuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    //库存详情
    public void cunhuoItemKuCunInfo(Activity activity, String specId, String sword,
                                    final XResponseListener<Response_cunhuo_item_kuncunInfo> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/Company";
        Request_cunhuo_item_kuncunInfo request = new Request_cunhuo_item_kuncunInfo();
        request.specId = specId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cunhuo_item_kuncunInfo>(activity, Response_cunhuo_item_kuncunInfo.class) {
            @Override
            public void succeed(Response_cunhuo_item_kuncunInfo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 会员卡 - 充值赠品列表
     */
    public void chongZhiGiftList(Activity activity, String coId, final XResponseListener<Response_chongZhi_giftList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/CardOptions/GiveItem";
        Request_chongZhi_giftList request = new Request_chongZhi_giftList();
        request.coId = coId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_chongZhi_giftList>(activity, Response_chongZhi_giftList.class) {
            @Override
            public void succeed(Response_chongZhi_giftList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 权益 - 礼品列表
     */
    public void quanyiGiftList(Activity activity, String coId, final XResponseListener<Response_chongZhi_giftList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitBuyGiftItem";
        Request_quanyi_giftList request = new Request_quanyi_giftList();
        // The value passed as coId is stored in the request's oId field. The reply is parsed with
        // the same response class as the recharge gift list, so both screens can share one
        // gift-list model.
        request.oId = coId;
        // The reply type is Response_chongZhi_giftList, not a quanyi-specific class, so any field
        // change there affects both gift lists.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_chongZhi_giftList>(activity, Response_chongZhi_giftList.class) {
            @Override
            public void succeed(Response_chongZhi_giftList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 调拨 - 查询调拨设置
     */
    public void diaoBoIsNeedToHandler(Activity activity, String typeCode, String AllotOrderType,
                                             final XResponseListener<Response_diaobo_isNeedToHandler> listener) {
        String url = getXServerUrl() + "/app/Allot/getTransfersSet";
        Request_diaobo_isNeedToHandler request = new Request_diaobo_isNeedToHandler();
        request.typeCode = typeCode;
        // The field name keeps its capital A, as in the request bean. Renaming either side changes
        // the JSON key.
        request.AllotOrderType = AllotOrderType;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_isNeedToHandler>(activity, Response_diaobo_isNeedToHandler.class) {
            @Override
            public void succeed(Response_diaobo_isNeedToHandler response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订单 - 改变订单状态
    public void changeOrderState(Activity activity, String orderId, String optType, String remark,
                                 final XResponseListener<Response_changeOrderState> listener) {
        String url = getXServerUrl() + "/app/Business/Order/Accept";
        Request_changeOrderState request = new Request_changeOrderState();
        request.orderId = orderId;
        // optType chooses which state change the Accept endpoint performs. remark travels
        // alongside it.
        request.optType = optType;
        request.remark = remark;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeOrderState>(activity, Response_changeOrderState.class) {
            @Override
            public void succeed(Response_changeOrderState response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 标签 - 查
    public void goodItemTags(Activity activity, String itemId, final XResponseListener<Response_goodItemTags> listener) {
        String url = getXServerUrl() + "/app/Product/Labels";
        Request_goodItemTags request = new Request_goodItemTags();
        request.itemId = itemId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_goodItemTags>(activity, Response_goodItemTags.class) {
            @Override
            public void succeed(Response_goodItemTags response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订单详情 - 查询订单一个商品在服务器已经输入的通过码
    public void getOrderDetailItemUuids(Activity activity, String orderId, String orderItemId,
                                        final XResponseListener<Response_OrderDetailItemUuids> listener) {
        String url = getXServerUrl() + "/app/Product/ProductOnlyCodeList";
        Request_OrderDetailItemUuids request = new Request_OrderDetailItemUuids();
        request.orderId = orderId;
        // Both ids are needed to select one order line's codes on the server.
        request.orderItemId = orderItemId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_OrderDetailItemUuids>(activity, Response_OrderDetailItemUuids.class) {
            @Override
            public void succeed(Response_OrderDetailItemUuids response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 添加一个商品
    public void addGoodItemToGWC(Activity activity, String itemId, String specId, double quantity, String isSuit, String ptype, String planId, String orderDocType, String memberId, String remark, List<String> barcodes, List<String> labelIds,
                                 final XResponseListener<Response_AddGoodItemToGWC> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Add";
        Request_addGoodItemToGWC request = new Request_addGoodItemToGWC();
        request.itemId = itemId;
        request.specId = specId;
        // Quantity travels as a double. Fractional amounts pass through unchanged, and no range
        // check is done on this side.
        request.quantity = quantity;
        request.isSuit = isSuit;
        request.ptype = ptype;
        request.planId = planId;
        request.orderDocType = orderDocType;

        request.memberId = memberId;
        request.remark = remark;
        // Both lists are passed through as given. A null or empty list is left for the serializer
        // and the server to interpret.
        request.barcodes = barcodes;
        request.labelIds = labelIds;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_AddGoodItemToGWC>(activity, Response_AddGoodItemToGWC.class) {
            @Override
            public void succeed(Response_AddGoodItemToGWC response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 修改商品
    public void editTagGoodItemToGWC(Activity activity, String shopCartId, double quantity, String orderDocType, String memberId, String labelId, List<String> barcodes, String remark,
                                     final XResponseListener<Response_EditTagGoodItemToGWC> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Modify";
        Request_EditTagGoodItemToGWC request = new Request_EditTagGoodItemToGWC();
        request.shopCartId = shopCartId;
        // A double quantity is sent as is. This call does no validation of zero or negative
        // values.
        request.quantity = quantity;
        request.orderDocType = orderDocType;

        request.memberId = memberId;
        // Modify takes a single labelId, while add takes a list of labelIds, so the two calls are
        // not symmetric.
        request.labelId = labelId;
        request.barcodes = barcodes;
        request.remark = remark;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_EditTagGoodItemToGWC>(activity, Response_EditTagGoodItemToGWC.class) {
            @Override
            public void succeed(Response_EditTagGoodItemToGWC response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 高级筛选接口
    public void advanceFilter(Activity activity, String filterType, List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans,
                              final XResponseListener<Response_advanceFilter> listener) {
        String url = getXServerUrl() + "/app/Common/AdvancedFilterList";
        Request_advanceFilter request = new Request_advanceFilter();
        request.filterType = filterType;
        // filterType decides which filter list the server builds. searchBeans carries the current
        // selections.
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_advanceFilter>(activity, Response_advanceFilter.class) {
            @Override
            public void succeed(Response_advanceFilter response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 用户 - 查询认证状态
    public void getUserAuthStatus(Activity activity,
                                  final XResponseListener<LoginInfoResponse> listener) {
        // Unlike every other call here, this one is built on getXHostUrl() rather than
        // getXServerUrl(), so it goes to a different base address. Changing it to match the others
        // would send the auth check to the business server.
        String url = getXHostUrl() + "/app/Common/GetUserAuthStatus";
        // The request bean gets no fields set; only its type and simple name go out with the POST.
        Request_userInfo request = new Request_userInfo();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<LoginInfoResponse>(activity, LoginInfoResponse.class) {
            @Override
            public void succeed(LoginInfoResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 会员 - 列表
    public void memberSearch(Activity activity, int pageIndex,
                             String orderField, String searchWord, String orderSort,
                             List<FilterBean> searchBeans,
                             String filterType, String entrance,
                             final XResponseListener<Response_member_search>
                                     listener) {
        String url = getXServerUrl() + "/app/Business/Member/Search";
        Request_member_search request = new Request_member_search();
        // Only pageIndex is sent for paging. The page size is left to whatever the request bean or
        // the server defaults to, unlike the inventory list, which always sends 20.
        request.pageIndex = pageIndex;
        request.orderField = orderField;
        request.searchWord = searchWord;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        request.filterType = filterType;
        request.entrance = entrance;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_member_search>(activity, Response_member_search.class) {
            @Override
            public void succeed(Response_member_search response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订货单 - 取消
    public void cancelDinghuoOrder(Activity activity, String orderId,
                                   final XResponseListener<Response_cancelDinghuoTuihuoOrder> listener) {
        // Order and return cancellation share one request and response type and differ only in the
        // endpoint path. Pick the URL carefully, because the body alone does not tell the server
        // which kind of document to cancel.
        String url = getXServerUrl() + "/app/b2b/order/cancel";
        Request_cancelDinghuoTuihuoOrder request = new Request_cancelDinghuoTuihuoOrder();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cancelDinghuoTuihuoOrder>(activity, Response_cancelDinghuoTuihuoOrder.class) {
            @Override
            public void succeed(Response_cancelDinghuoTuihuoOrder response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 退货 - 取消
    public void cancelTuihuoOrder(Activity activity, String orderId,
                                  final XResponseListener<Response_cancelDinghuoTuihuoOrder> listener) {
        // Same body as the order cancel above, sent to the refund endpoint instead.
        String url = getXServerUrl() + "/app/b2b/refund/cancel";
        Request_cancelDinghuoTuihuoOrder request = new Request_cancelDinghuoTuihuoOrder();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cancelDinghuoTuihuoOrder>(activity, Response_cancelDinghuoTuihuoOrder.class) {
            @Override
            public void succeed(Response_cancelDinghuoTuihuoOrder response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 退货 - 确认
    public void confirmTuihuoOrder(Activity activity, String orderId,
                                   List<Bean_Lines_tuihuo> lines,
                                   final XResponseListener<Response_tuihuoOrderconfirm> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/confirmReturn";
        Request_tuihuoOrderconfirm request = new Request_tuihuoOrderconfirm();
        request.orderId = orderId;
        // The returned lines are sent as the caller built them. No totals or counts are checked
        // here.
        request.lines = lines;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderconfirm>(activity, Response_tuihuoOrderconfirm.class) {
            @Override
            public void succeed(Response_tuihuoOrderconfirm response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 立即购买 - 查询收银付款方式
    public void checkTypeForPay_buyNow(Activity activity, String shopCartKey, final XResponseListener<Response_check_type> listener) {
        String url = getXServerUrl() + "/app/Business/config/cashier/show";
        // No field of the request is filled, so every call to this endpoint sends an identical
        // body.
        Request_check_type request = new Request_check_type();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_check_type>(activity, Response_check_type.class) {
            @Override
            public void succeed(Response_check_type response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 查询收银付款方式
    public void checkTypeForPay(Activity activity, final XResponseListener<Response_check_type> listener) {
        // The cart variant delegates with a null key, so both payment-type queries send the same
        // empty request to the same endpoint.
        checkTypeForPay_buyNow(activity, null, listener);
    }

    // 积分 - 商品列表
    public void getJFGoodsList(Activity activity, int pageIndex, String memberId,
                               final XResponseListener<Response_jifen_goodsList>
                                       listener) {
        String url = getXServerUrl() + "/app/gift/list";
        Request_jifen_goodsList request = new Request_jifen_goodsList();
        request.pageIndex = pageIndex;
        // memberId goes with the page index, so the server can tailor the points goods list to
        // that member.
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jifen_goodsList>(activity, Response_jifen_goodsList.class) {
            @Override
            public void succeed(Response_jifen_goodsList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订单详情
    public void orderDetail(Activity activity, String orderId,
                            final XResponseListener<OrderDetailResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Order/Detail";

        OrderDetailRequest request = new OrderDetailRequest();
        // Only the order id is sent. All detail comes from the server reply.
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<OrderDetailResponse>(activity, OrderDetailResponse.class) {
            @Override
            public void succeed(OrderDetailResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
}
