package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_getDinghuoGWCAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoGWCAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoSubmitAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_reNewOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_newOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Response_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_good_note_list;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_good_updown;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_good_note_list;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Bean_peisongOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_complete_renwu;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwuDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwu_shareGoodQr;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwu_shareGoodQr;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_caigou_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigou_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_searchQuanxian;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_searchQuanxian;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * tryShopping的网络接口 集合.
 * 此类主要写tryShopping功能的 网络接口api
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    /*** 获取购物车详情 ***/
    public void getShoppingCartDetailForDinghuo_shaohou(Activity context, int withCoupon, boolean customAccountCalculate, String orderId, String b2BOrderPayLaterShopCartId, final XResponseListener2<Response_getShoppingcartDetailForDinghuo> responseListener) {
        // This uses the second server base URL. The search and goods-management calls below use
        // getXServerUrl(), so check which base a path belongs to before moving it.
        String url = getXServerUrl2() + "/b2b/shopCart/getShopCartDetail";
        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();
        request.withCoupon = withCoupon;
        request.customAccountCalculate = customAccountCalculate;
        request.orderId = orderId;
        request.b2BOrderPayLaterShopCartId = b2BOrderPayLaterShopCartId;
        // The device UUID is passed as the request tag, as in most calls here. Every callback in
        // this class forwards succeed and failed to the caller's listener unchanged.
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartDetailForDinghuo>(context, Response_getShoppingcartDetailForDinghuo.class) {
            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    /*** 此方法创建新的销售订单 ***/
    public void newOrderForDinghuo(Activity context, final XResponseListener2<Response_newOrderForDinghuo> responseListener) {
        // This is called with no order data. The shared request type is sent with none of its
        // fields set, so the server builds the order from the current cart state.
        String url = getXServerUrl2() + "/b2b/sales/order/add";
        // This reuses the cart-detail request class instead of a dedicated one. withCoupon,
        // customAccountCalculate and the ids keep their default values.
        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_newOrderForDinghuo>(context, Response_newOrderForDinghuo.class) {
            @Override
            public void succeed(Response_newOrderForDinghuo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /*** 按订单id重新接单 ***/
    public void reNewOrderForDinghuo(Activity context, String orderId, final XResponseListener2<BaseResponse_Talvonia> responseListener) {
        // This takes an existing order again by its id. The success response is the base type, so
        // callers only learn whether it succeeded.
        String url = getXServerUrl2() + "/b2b/sales/order/takeById";
        Request_reNewOrderForDinghuo request = new Request_reNewOrderForDinghuo();
        request.orderId = orderId;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /*** 购物车商品的预警提示 ***/
    public void getDinghuoGWCAlertInfo(Activity context, final XResponseListener2<Response_getDinghuoGWCAlertInfo> responseListener) {
        // Warnings about the goods in the cart. The next method calls the order-level warning path
        // and sends the same empty request type.
        String url = getXServerUrl2() + "/b2b/shopping/cart/product/getWarning";
        Request_getDinghuoGWCAlertInfo request = new Request_getDinghuoGWCAlertInfo();
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getDinghuoGWCAlertInfo>(context, Response_getDinghuoGWCAlertInfo.class) {
            @Override
            public void succeed(Response_getDinghuoGWCAlertInfo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /*** 购物车下单的预警提示 ***/
    public void getDinghuoSubmitAlertInfo(Activity context, final XResponseListener2<Response_getDinghuoSubmitAlertInfo> responseListener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/order/getWarning";
        // This is the same request class as the cart warning call. Only the URL and the response
        // type differ.
        Request_getDinghuoGWCAlertInfo request = new Request_getDinghuoGWCAlertInfo();
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getDinghuoSubmitAlertInfo>(context, Response_getDinghuoSubmitAlertInfo.class) {
            @Override
            public void succeed(Response_getDinghuoSubmitAlertInfo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    /*** 获取商品快速搜索列表 【新接口】[商品搜索] ***/
    public void searchItem_newApi(Activity context, final String orderId, String filterType, String sword, int isShopCart, String companyId, String itemId, String specId, int inOrOut, String orderField, String orderSort, final XResponseListener2<Response_searchItem_newApi> xResponseListener2) {
        // This call uses the first server base URL, not getXServerUrl2().
        String url = getXServerUrl() + "/app/productSearch/guide/search";
        Request_searchItem_newApi request = new Request_searchItem_newApi();
        request.filterType = filterType;
        request.sword = sword;
        request.orderId = orderId;
        request.isShopCart = isShopCart;
        request.companyId = companyId;
        request.itemId = itemId;
        request.specId = specId;
        request.inOrOut = inOrOut;
        // The page is fixed at 1 with 100 items per page. Only the first 100 matches are ever
        // requested, and callers cannot page further.
        request.pageIndex = 1;
        request.pageSize = 100;
        request.orderField = orderField;
        request.orderSort = orderSort;
        // The item status filter is read from shared preferences under "SP_itemStatusId", not
        // passed as a parameter. It follows whatever value was last stored there.
        request.itemStatusId = XSharePreferencesUtils.getString("SP_itemStatusId");
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_searchItem_newApi>(context, Response_searchItem_newApi.class) {
            @Override
            public void succeed(Response_searchItem_newApi response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }


    /***【获取任务详情】***/
    public void getRenwuDetail(Activity context, String id, final XResponseListener2<Response_renwuDetail> responseListener) {
        String url = getXServerUrl2() + "/hr/promotion/get/task";
        Request_renwuDetail request = new Request_renwuDetail();
        request.id = id;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_renwuDetail>(context, Response_renwuDetail.class) {
            @Override
            public void succeed(Response_renwuDetail response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /***【获取任务-商品列表】***/
    public void getRenwuDetailGoods(Activity context, int pageIndex, String id, String sword, final XResponseListener2<Response_renwuDetailGoods> responseListener) {
        // The caller supplies the page index. The page size is not set here, so the request class
        // default applies.
        String url = getXServerUrl2() + "/hr/promotion/get/item";
        Request_renwuDetailGoods request = new Request_renwuDetailGoods();
        request.pageIndex = pageIndex;
        request.id = id;
        request.sword = sword;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_renwuDetailGoods>(context, Response_renwuDetailGoods.class) {
            @Override
            public void succeed(Response_renwuDetailGoods response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    /***【完成任务】***/
    public void completeRenwu(Activity context, String id, String remark, final XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String url = getXServerUrl2() + "/hr/promotion/complete";
        Request_complete_renwu request = new Request_complete_renwu();
        request.id = id;
        request.remark = remark;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /***【生成任务的商品分享二维码】***/
    public void createGoodQr(Activity context, String id, String itemId, final XResponseListener2<Response_renwu_shareGoodQr> responseListener) {
        String url = getXServerUrl2() + "/hr/promotion/qrcode";
        Request_renwu_shareGoodQr request = new Request_renwu_shareGoodQr();
        request.id = id;
        request.itemId = itemId;
        // Unlike the other calls, the request tag is the request class's simple name
        // ("Request_renwu_shareGoodQr") rather than the device UUID.
        requestJsonByOkHttpPost(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_renwu_shareGoodQr>(context, Response_renwu_shareGoodQr.class) {
            @Override
            public void succeed(Response_renwu_shareGoodQr response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    //组装配送提货单的打印数据
    public PrintMessageBean handlePeisongTihuoPrint(Context context, DeliveryDetailResponse response) {
        // Builds the print data for a delivery pickup slip from a delivery detail response. Fields
        // whose source object is null keep their defaults, except where "-----" or another
        // fallback is assigned.
        PrintMessageBean printMessageBean = new PrintMessageBean();
        // The delivery part may be null. Every use of it below is guarded by a bean != null check.
        Bean_peisongOrderDetail bean = response.getDelivery();

        // This print type tells the printing side to lay the data out as a delivery slip.
        printMessageBean.printType = "delivery";
        // getOrder() is read here without a check, although it is checked for null further down.
        printMessageBean.deliveryType = response.getOrder().getDeliveryType();

        // The consignee name, phone and address are printed only for the "shsm" delivery type, and
        // only when the send info is present.
        if ("shsm".equals(printMessageBean.deliveryType)) {
            //带上收货人信息
            MakeMember makeMember = response.getSend();
            if (makeMember != null) {
                printMessageBean.peisongPeopleName = makeMember.getConsignee();
                printMessageBean.peisongPeoplePhone = makeMember.getPhone();
                printMessageBean.peisongAddress = makeMember.getAddress();
            }
        }

        printMessageBean.receiptTemplate = response.getReceiptTemplate();
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.remark = response.getReceiptRemark();
        // "-----" is the printed placeholder when no delivery data exists.
        printMessageBean.service_tel = bean != null ? bean.getCompanyPhone() : "-----";

        // This is the placeholder for an empty member card number below.
        String string = "-----";
        if (bean != null) {
            printMessageBean.store_name = bean.getCompanyName();
        }
        printMessageBean.printDate = response.getPrintDate();
        if (bean != null) {
            // This goes through response.getDelivery() again, and it is the same object as bean.
            printMessageBean.orderNo = response.getDelivery().getDeliveryNo();
            printMessageBean.orderDate = response.getDelivery().getDeliveryDate();
        }

        if (response.getGuideInfo() != null) {
            // The staff name and user name each fall back to "-----" when empty.
            printMessageBean.cashier = StringUtil.isNotEmpty(response.getGuideInfo().getStaffName()) ? response.getGuideInfo().getStaffName() : "-----";
            printMessageBean.dedicated_service = StringUtil.isNotEmpty(response.getGuideInfo().getUserName()) ? response.getGuideInfo().getUserName() : "-----";
            // The QR code image is fetched through the listener. qrCodeBitmap is set only once
            // onDownLoadSuccess runs, so the returned bean holds it only after that callback. If
            // the download never succeeds, the field is left unset.
            XGlideUtils.downLoadSingleImageToFile(context, response.getGuideInfo().getQrCodeUrl(), new XGlideUtils.ImageDownLoadListener() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    printMessageBean.qrCodeBitmap = bitmap;
                }
            });
        }

        if (response.getMember() != null) {
            // A member with an empty name prints as "零售会员". An empty card number prints as
            // "-----".
            printMessageBean.member = StringUtil.isNotEmpty(response.getMember().getMemberName()) ? response.getMember().getMemberName() : "零售会员";
            printMessageBean.member_card = StringUtil.isNotEmpty(response.getMember().getCardNo()) ? response.getMember().getCardNo() : string;
            printMessageBean.remainIntegral = response.getMember().getIntegral();
        }

        // The order totals and amounts are copied as they are, with no arithmetic. If the order is
        // null, all of them keep their defaults.
        if (response.getOrder() != null) {
            printMessageBean.sale_time = response.getOrder().getOrderDate();
            printMessageBean.mode_of_payment = response.getOrder().getPayTypeName();
            printMessageBean.total_price = response.getOrder().getTotalMoney();
            printMessageBean.member_discount = response.getOrder().getMdiscountMoney();
            printMessageBean.not_count = response.getOrder().getDiscountMoney();
            printMessageBean.order_discount = response.getOrder().getPreferentialMoney();
            printMessageBean.coupon = response.getOrder().getCouponMoney();
            printMessageBean.deductMoney = response.getOrder().getDeductMoney();
            printMessageBean.payment = response.getOrder().getRealMoney();
            printMessageBean.thisIntegral = response.getOrder().getMemberIntegral();

            printMessageBean.totalQuanlity = response.getOrder().getTotalQuantity();
        }


        // The list is always created, so the slip has an empty goods list rather than null when
        // there are no items.
        printMessageBean.lists = new ArrayList<>();
        // Each order item is cast to CommonGoodsInfoBean, so every element must be of that type.
        for (int i = 0; i < response.getOrderItem().size(); i++) {
            PrintMessage_orders_Bean bean1 = new PrintMessage_orders_Bean();
            bean1.name = ((CommonGoodsInfoBean) response.getOrderItem().get(i)).getItemName();
            // Numbers are turned into text by concatenating them with "". A missing boxed value
            // would print as "null".
            bean1.price = "" + ((CommonGoodsInfoBean) response.getOrderItem().get(i)).getListPrice();
            bean1.memberPrice = "" + ((CommonGoodsInfoBean) response.getOrderItem().get(i)).getMemberPrice();
            bean1.quantity = "" + ((CommonGoodsInfoBean) response.getOrderItem().get(i)).thisQty;
            bean1.deliveryQuantity = "" + ((CommonGoodsInfoBean) response.getOrderItem().get(i)).deliveryQuantity;
            bean1.refundQuantity = "" + ((CommonGoodsInfoBean) response.getOrderItem().get(i)).refundQuantity;
            bean1.totalQuantity = "" + ((CommonGoodsInfoBean) response.getOrderItem().get(i)).totalQuantity;
            //待提数量 = 总数 - 已配送 - 已退
            bean1.pickUpQuantity = "" + (((CommonGoodsInfoBean) response.getOrderItem().get(i)).totalQuantity - ((CommonGoodsInfoBean) response.getOrderItem().get(i)).deliveryQuantity - ((CommonGoodsInfoBean) response.getOrderItem().get(i)).refundQuantity);

            bean1.unit = ((CommonGoodsInfoBean) response.getOrderItem().get(i)).unit;
            bean1.skuBarcode = ((CommonGoodsInfoBean) response.getOrderItem().get(i)).getSkuBarcode();
            bean1.basePrice = String.valueOf(((CommonGoodsInfoBean) response.getOrderItem().get(i)).getBasePrice());

            // The barcode length is taken from the SKU barcode string, so that barcode must not be
            // null for any item.
            bean1.barcode_length = ((CommonGoodsInfoBean) response.getOrderItem().get(i)).getSkuBarcode().length();
            bean1.sum = "" + ((CommonGoodsInfoBean) response.getOrderItem().get(i)).getTotalMoney();

            printMessageBean.lists.add(bean1);
        }
        return printMessageBean;
    }


    /*** 采购单受理 ***/
    public void caigouShouli(Activity context, String orderId, String status, String remark, final XResponseListener2<Response_caigou_shouli> xResponseListener2) {
        // Accepts a purchase order. The next method sends the same request and response types to
        // the purchase return path.
        String url = getXServerUrl2() + "/b2b/goodsInOrder/accept";
        Request_caigou_shouli request = new Request_caigou_shouli();
        request.orderId = orderId;
        request.status = status;
        request.remark = remark;
        // The status and remark are passed through as given. The accepted values are decided by
        // the server.
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_caigou_shouli>(context, Response_caigou_shouli.class) {
            @Override
            public void succeed(Response_caigou_shouli response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }

    /*** 采购退货单受理 ***/
    public void caigouTuihuoShouli(Activity context, String orderId, String status, String remark, final XResponseListener2<Response_caigou_shouli> xResponseListener2) {
        String url = getXServerUrl2() + "/b2b/purchaseReturn/accept";
        Request_caigou_shouli request = new Request_caigou_shouli();
        request.orderId = orderId;
        request.status = status;
        request.remark = remark;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_caigou_shouli>(context, Response_caigou_shouli.class) {
            @Override
            public void succeed(Response_caigou_shouli response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }

    /*** 商品管理列表 ***/
    public void goodsNoteList(Activity context, int index, String taskType, String other, List<FilterBean> searchBeans, final XResponseListener2<Response_good_note_list> xResponseListener2) {
        // The caller's page index and filter list are sent as they are. A null searchBeans list is
        // passed through without a check.
        String url = getXServerUrl() + "/app/Product/mitem/goods";
        Request_good_note_list request = new Request_good_note_list();
        request.pageIndex = index;
        request.taskType = taskType;
        request.other = other;
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_good_note_list>(context, Response_good_note_list.class) {
            @Override
            public void succeed(Response_good_note_list response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }

    /*** 上下架 ***/
    public void goodsUpOrDown(Activity context, String shelves, List<String> itemIds, final XResponseListener2<BaseResponse_Talvonia> xResponseListener2) {
        // The shelves value selects listing or delisting. All the given item ids are changed in
        // one request.
        String url = getXServerUrl() + "/app/Product/mitem/shelves";
        Request_good_updown request = new Request_good_updown();
        request.shelves = shelves;
        request.itemIds = itemIds;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }


    /*** 查询是否有权限 ***/
    public void searchQuanxian(Activity context, String dataRightCode, final XResponseListener2<Response_searchQuanxian> xResponseListener2) {
        // Asks whether the current user holds the given data right code. The answer arrives in
        // Response_searchQuanxian.
        String url = getXServerUrl2() + "/config/privateField/status/get";
        Request_searchQuanxian request = new Request_searchQuanxian();
        request.dataRightCode = dataRightCode;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_searchQuanxian>(context, Response_searchQuanxian.class) {
            @Override
            public void succeed(Response_searchQuanxian response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }

}
