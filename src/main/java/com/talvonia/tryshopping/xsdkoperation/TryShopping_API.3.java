package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.text.TextUtils;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.model.exchange.ExchangeSubmitUpbean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartGESRequest;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGESResponse;
import com.talvonia.tryshopping.x_ui.mine.setting.PrinterSettingActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_CheckUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_TypeList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_CheckUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_TypeList;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Request_gwcList;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_gwcList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_refundPay_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_ZhuHeTaoZhuangSelect;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_changeShopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_shopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_ZhuHeTaoZhuangSelect;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_changeShopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Request_NewPanDian_confirm;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Response_NewPanDian_confirm;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Request_PanDianClose;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Request_PanDianGuoZhang;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Request_RePanDian;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Response_PanDianGuoZhang;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Response_RePanDian;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Request_tuiKuan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Request_tuiKuanType;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuanType;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Request_YaoHuoMoBan;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Request_YaoHuoMoBanDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Request_new_YaoHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoMoBan;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoMoBanDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_new_YaoHuo;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import java.util.List;

/**
 * Wrapper for the shop's server endpoints. Each method builds a request bean, POSTs it as JSON to
 * getXServerUrl() plus a fixed path, and passes succeed and failed straight through to the
 * caller's listener. No response is changed here.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    private Bluetooth_Socket_API bluetooth_Socket_api;

    // 开钱箱
    public void openMoneyBox() {
        // Checked first so that no socket state or saved settings are read while Bluetooth is off;
        // the user only gets a toast.
        if (!bluetooth_Socket_api.isEnableBluetooth()) {
            api.toast("蓝牙未打开.");
            return;
        }
        // A socket that exists but is not connected is handled as no connection, so the
        // open-drawer command is only written to a connected socket.
        if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
            L.sdk("打印机已连接...");
            App.printer_api.printMessage_by_Socket(App.printer_api.getPrintCommand("PrintCommand_openCash"));
        } else {
            // Reads the name saved under "xsdk_bluetooth_socket_device_0" (device slot 0, with
            // type argument 1). An empty or missing name means no printer was ever chosen, so the
            // user is sent to the printer settings screen.
            String strDefaultDeviceName = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_" + 0, 1);
            if (TextUtils.isEmpty(strDefaultDeviceName)) {
                L.sdk("没有设置打印机...");
                api.toast("没有设置打印机.");
                api.startActivityNewTaskSerializable(PrinterSettingActivity.class);
                return;
            }
            L.sdk("打印机未连接,正在尝试连接...");
            api.toast("打印机未连接,正在尝试连接...");
            // Nothing is printed on this path; only a connect request is broadcast. The action
            // string is app name, then version code, then App.BroadcastReceiver_Connect_Printer,
            // so only a receiver registered with the same concatenation hears it. The cash drawer
            // does not open until this method is called again after the connection is made.
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer);
        }
    }

    /**
     * 确定开始盘点
     *
     * @param whsId           仓库ID
     */
    public void confirmNewPanDian(Activity activity, String itemTypeCode, String whsId,
                                  List<StockUpBean> productIds, String inventoryType, String remark, String saveType,
                                  String planDate, String productShelfId,
                                  final XResponseListener<Response_NewPanDian_confirm> listener) {
        // Creates a stock-count voucher for the given warehouse and items. saveType is passed
        // through unchanged.
        String url = getXServerUrl() + "/app/Business/CheckVouch/ConfirmAdd";

        Request_NewPanDian_confirm request = new Request_NewPanDian_confirm();
        request.itemTypeCode = itemTypeCode;
        request.whsId = whsId;
        request.items = productIds;
        request.remark = remark;
        // Field names here differ from the parameter names. inventoryType is sent as inventoryId,
        // and planDate is sent as checkVouchManner. Match on the request field, not on the
        // argument name.
        request.inventoryId = inventoryType;
        request.saveType = saveType;
        request.checkVouchManner = planDate;
        request.productShelfId = productShelfId;

        // The request class simple name is passed as the second argument to the shared POST
        // helper, with the same pattern in the methods below.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_NewPanDian_confirm>(activity, Response_NewPanDian_confirm.class) {

            @Override
            public void succeed(Response_NewPanDian_confirm response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 新要货接口
     */
    public void confirmNewYaohuo(Activity activity, String deliveryTypeCode, String deliveryType, List<StockUpBean> productIds,
                                 String deptDemandsId, String remark, String saveType, String whsId, String recName, String mobile,
                                 String provinceId, String cityId, String areaId, String orderAddress, String deliveryTypeId, final XResponseListener<Response_new_YaoHuo> listener) {
        // Submits a new stock-request order, including delivery contact and address fields.
        String url = getXServerUrl() + "/app/Business/NeedOrder/Add";

        Request_new_YaoHuo request = new Request_new_YaoHuo();
        request.ntypeCode = deliveryTypeCode;
        request.ntypeName = deliveryType;
        request.items = productIds;
        request.remark = remark;
        // deptDemandsId is sent as needDate, and whsId is sent as needId. deliveryTypeCode and
        // deliveryType fill ntypeCode and ntypeName.
        request.needDate = deptDemandsId;
        request.saveType = saveType;
        request.needId = whsId;
        request.consignee = recName;
        request.contactNumber = mobile;
        request.province = provinceId;
        request.city = cityId;
        request.district = areaId;
        request.receivingAddress = orderAddress;
        request.orderDeliveryTypeId = deliveryTypeId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_new_YaoHuo>(activity, Response_new_YaoHuo.class) {

            @Override
            public void succeed(Response_new_YaoHuo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 获取常量数据(查单个)
     */
    public void getType(Activity activity, final String cTypeCode, final XResponseListener<Response_Type> listener) {

        // Fetches a single common-data entry for cTypeCode.
        String url = getXServerUrl() + "/app/System/CommonData";

        Request_Type request = new Request_Type();
        request.cTypeCode = cTypeCode;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Type>(activity, Response_Type.class) {

            @Override
            public void succeed(Response_Type response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 获取常量数据(查所有)
     */
    public void getTypeList(Activity activity, final String cTypeCode, final XResponseListener<Response_TypeList> listener) {

        // Fetches all common-data entries for cTypeCode. The path differs from getType only by the
        // trailing "s".
        String url = getXServerUrl() + "/app/System/CommonDatas";

        Request_TypeList request = new Request_TypeList();
        request.cTypeCode = cTypeCode;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_TypeList>(activity, Response_TypeList.class) {

            @Override
            public void succeed(Response_TypeList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 执行盘点过账
     */
    public void panDianGuoZhang(Activity activity, String checkId, final XResponseListener<Response_PanDianGuoZhang> listener) {
        // Posts the stock count identified by checkId (sent as ckvId).
        String url = getXServerUrl() + "/app/Business/CheckVouch/Posting";

        Request_PanDianGuoZhang request = new Request_PanDianGuoZhang();
        request.ckvId = checkId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_PanDianGuoZhang>(activity, Response_PanDianGuoZhang.class) {

            @Override
            public void succeed(Response_PanDianGuoZhang response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 盘点关闭
     */
    public void panDianClose(Activity activity, final String checkId, final XResponseListener<BaseResponse_Talvonia> listener) {

        // This path is lower-case, unlike the other CheckVouch paths. The response is parsed only
        // as the base response type.
        String url = getXServerUrl() + "/app/Business/checkvouch/close";

        Request_PanDianClose request = new Request_PanDianClose();
        request.ckvId = checkId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 盘点重盘
     */
    public void rePanDian(Activity activity, String checkId, final XResponseListener<Response_RePanDian> listener) {
        // Restarts counting for the voucher checkId (sent as ckvId).
        String url = getXServerUrl() + "/app/Business/CheckVouch/Again";

        Request_RePanDian request = new Request_RePanDian();
        request.ckvId = checkId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_RePanDian>(activity, Response_RePanDian.class) {

            @Override
            public void succeed(Response_RePanDian response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 核销/退款:获取退款方式列表
     *
     * @param orderId 订单Id
     * @param memId 会员Id
     * @param imei 设备唯一标识
     */
    public void tuikuanTypes(Activity activity, String orderId, String refundId, String memId, String imei,
                             final XResponseListener<Response_tuiKuanType> listener) {
        // memId is sent as memberId and imei as equipmentIdentity. refundId is passed through
        // unchanged.
        String url = getXServerUrl() + "/app/Business/Refund/PayType";

        Request_tuiKuanType request = new Request_tuiKuanType();
        request.orderId = orderId;
        request.refundId = refundId;
        request.memberId = memId;
        request.equipmentIdentity = imei;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_tuiKuanType>(activity, Response_tuiKuanType.class) {

                    @Override
                    public void succeed(Response_tuiKuanType response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String strError) {
                        listener.failed(error, strError);
                    }
                });
    }

    /**
     * 核销,退款
     *
     * @param usId     员工ID
     * @param memId    会员ID
     * @param orderId  订单ID
     */
    public void tuikuan(Activity activity, String usId, String teTypeId, String memId, String orderId, final String nameOrCode,
                        int couponGiveBack, int pointGiveBack, String expenseId, double outFee, List<ExchangeSubmitUpbean> productIds,
                        String transactionFlow, String payNo, String cardCode, String deliveryFlag, String deliveryId, String couponType,
                        String memberCardId, String systemId, List<Bean_refundPay_depositOrder> depositOrders, final XResponseListener<Response_tuiKuan> listener) {
        // Submits the refund or write-off. The items list and the depositOrders list are sent as
        // given.
        String url = getXServerUrl() + "/app/Business/Refund/RefundPay";

        Request_tuiKuan request = new Request_tuiKuan();
        request.staffId = usId;
        request.rgtype = teTypeId;
        request.memberId = memId;
        request.orderId = orderId;
        // nameOrCode is sent as remark.
        request.remark = nameOrCode;
        // couponGiveBack goes to isGiveBack and pointGiveBack goes to isBuyBack. Both are sent as
        // ints.
        request.isGiveBack = couponGiveBack;
        request.isBuyBack = pointGiveBack;
        request.payTypeCode = expenseId;
        // outFee is a double and is sent as is, with no rounding.
        request.payMoney = outFee;
        request.items = productIds;
        // Parameter-to-field mapping is shifted here: transactionFlow goes to id, payNo to
        // transactionDate, cardCode to referenceNo, couponType to cardType, memberCardId to
        // cardSId, and systemId to refundApplyId.
        request.id = transactionFlow;
        request.transactionDate = payNo;
        request.referenceNo = cardCode;
        request.isDelivery = deliveryFlag;
        request.deliveryId = deliveryId;
        request.cardType = couponType;
        request.cardSId = memberCardId;
        request.refundApplyId = systemId;
        request.depositDeductionRefunds = depositOrders;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuiKuan>(activity, Response_tuiKuan.class) {

            @Override
            public void succeed(Response_tuiKuan response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 校验商品条码
     *
     * @param barCodes 条码
     */
    public void checkUuids(Activity activity, String actId, String ucodeProductId, int ucodeProductType,
                           String ucodeWarehouseId, String ucodeOrderId, String orderId, List<String> barCodes,
                           final XResponseListener<Response_CheckUUID> listener) {
        // Sends the scanned barcode list to the server for validation.
        String url = getXServerUrl() + "/app/Product/checkProductUCode";

        Request_CheckUUID request = new Request_CheckUUID();
        // actId is sent as itemId.
        request.itemId = actId;
        // The request fields do not follow the argument names: ucodeProductId goes to specId,
        // ucodeProductType to stockStatus, ucodeWarehouseId to docId, ucodeOrderId to docType, and
        // orderId to isCheckEx.
        request.specId = ucodeProductId;
        request.stockStatus = ucodeProductType;
        request.docId = ucodeWarehouseId;
        request.docType = ucodeOrderId;
        request.isCheckEx = orderId;
        request.barCodes = barCodes;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_CheckUUID>(activity, Response_CheckUUID.class) {

            @Override
            public void succeed(Response_CheckUUID response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 要货模板列表
     */
    public void yaoHuoMoBanList(Activity activity, int pageIndex, final XResponseListener<Response_YaoHuoMoBan> listener) {
        // Gets one page of stock-request templates. pageIndex is sent unchanged.
        String url = getXServerUrl() + "/app/Business/NeedOrder/TemplateList";

        Request_YaoHuoMoBan request = new Request_YaoHuoMoBan();
        request.pageIndex = pageIndex;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_YaoHuoMoBan>(activity, Response_YaoHuoMoBan.class) {

            @Override
            public void succeed(Response_YaoHuoMoBan response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 要货模板详情
     */
    public void yaoHuoMoBanDetail(Activity activity, List<String> ids, final XResponseListener<Response_YaoHuoMoBanDetail> listener) {
        // Gets details for several templates in one call, using the list of template ids.
        String url = getXServerUrl() + "/app/Business/NeedOrder/Template";

        Request_YaoHuoMoBanDetail request = new Request_YaoHuoMoBanDetail();
        request.templateIds = ids;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_YaoHuoMoBanDetail>(activity, Response_YaoHuoMoBanDetail.class) {

            @Override
            public void succeed(Response_YaoHuoMoBanDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 购物车列表
     */
    public void shopCarList(Activity activity, String staffId, final XResponseListener<Response_gwcList> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Detail";

        Request_gwcList request = new Request_gwcList();
        // The staffId argument is sent as memberId.
        request.memberId = staffId;

        // Unlike every other call here, the second argument is the Android UUID instead of the
        // request class name, so this request is keyed per device.
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_gwcList>(activity, Response_gwcList.class) {
            @Override
            public void succeed(Response_gwcList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 获取购物车商品备注
     */
    public void shopCarItemRemarkList(Activity activity, final XResponseListener<Response_shopcartItemRemark> listener) {
        // Lists the remark options for cart items.
        String url = getXServerUrl() + "/app/Business/ShopCart/List";

        // No fields are set; the request body carries only what the bean defaults to.
        Request_shopcartItemRemark request = new Request_shopcartItemRemark();

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_shopcartItemRemark>(activity, Response_shopcartItemRemark.class) {
            @Override
            public void succeed(Response_shopcartItemRemark response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 修改购物车商品备注
     *
     * @param cartId        购物车ID
     * @param remarkContent 备注内容
     */
    public void changeShopCarItemRemark(Activity activity, String cartId, String remarkContent, final XResponseListener<Response_changeShopcartItemRemark> listener) {
        // cartId is sent as shopCartId and remarkContent as remark.
        String url = getXServerUrl() + "/app/Business/ShopCart/UpdateRemark";

        Request_changeShopcartItemRemark request = new Request_changeShopcartItemRemark();
        request.shopCartId = cartId;
        request.remark = remarkContent;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeShopcartItemRemark>(activity, Response_changeShopcartItemRemark.class) {

            @Override
            public void succeed(Response_changeShopcartItemRemark response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 查询购物车商品是否有赠品
     */
    public void getTaoZhuang(Activity activity, String shopCartId, String planId, String ordinatePointActId, String exCode, String pushStatus, final XResponseListener<ShopCartGESResponse> listener) {
        // Asks whether the cart item has gifts.
        String url = getXServerUrl() + "/app/Business/ShopCart/Gifts";

        // The five arguments go to the ShopCartGESRequest constructor in order. Keep this order in
        // line with that constructor's signature.
        ShopCartGESRequest request = new ShopCartGESRequest(shopCartId, planId, ordinatePointActId, exCode, pushStatus);

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<ShopCartGESResponse>(activity, ShopCartGESResponse.class) {
            @Override
            public void succeed(ShopCartGESResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 组合套装可选套装列表
     */
    public void selectTaoZhuangList(Activity activity, int pageIndex, String planId, String bomId, String sword, final XResponseListener<Response_ZhuHeTaoZhuangSelect> listener) {
        // Gets one page of combination-set choices. sword is passed through as the search field.
        String url = getXServerUrl() + "/app/Business/ShopCart/SuitBomItems";

        Request_ZhuHeTaoZhuangSelect request = new Request_ZhuHeTaoZhuangSelect();
        request.pageIndex = pageIndex;
        // planId is sent as shopCartId.
        request.shopCartId = planId;
        request.bomId = bomId;
        request.sword = sword;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_ZhuHeTaoZhuangSelect>(activity, Response_ZhuHeTaoZhuangSelect.class) {

            @Override
            public void succeed(Response_ZhuHeTaoZhuangSelect response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 固定套装可选套装列表
     */
    public void selectGuDingTaoZhuangList(Activity activity, String planId, String ordinatePointActId, String exCode, String specId, String pushStatus, final XResponseListener<ShopCartGESResponse> listener) {
        // Uses the same Gifts endpoint and request type as getTaoZhuang, but fills fields by
        // assignment. ordinatePointActId is sent as planId, exCode as itemId, and pushStatus as
        // pid.
        String url = getXServerUrl() + "/app/Business/ShopCart/Gifts";

        ShopCartGESRequest request = new ShopCartGESRequest();
        // planId is sent as shopCartId, so callers pass the cart id in this argument.
        request.shopCartId = planId;
        request.planId = ordinatePointActId;
        request.itemId = exCode;
        request.specId = specId;
        request.pid = pushStatus;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<ShopCartGESResponse>(activity, ShopCartGESResponse.class) {

            @Override
            public void succeed(ShopCartGESResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

}
