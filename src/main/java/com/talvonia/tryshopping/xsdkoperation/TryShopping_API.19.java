package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.allot.AllotConfirmRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryDetailRequest;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Request_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Response_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Request_kaipiaoAdd;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Request_kaipiaoDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Request_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Response_kaipiaoDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Response_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_orderDetail_uniqueCodeAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_orderDetail_uniqueCodeAttr_xdsy;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Request_delCaiGouOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Request_delCaiGouShouHuoOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Request_delCaiGouTuiHuoOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Request_chuku_wuliuList;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Response_chuku_wuliuList;
import com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan.Request_cancelDakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan.Request_editDakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan.Response_cancelDakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_diaobo.Request_delDiaoBoOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Request_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.order_yaohuo.Request_delYaoHuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_filter_zhufenlei;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_filter_zhufenlei;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zjglPay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zjglPayList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayList;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_shouyinjiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_shouyinjiaoban;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Each public method follows the same steps. It joins a server base address and a fixed path,
 * fills a request bean, and posts it as JSON together with the device id from
 * api.getAndroid_UUID(). It then passes the parsed response or the failure code and message
 * unchanged to the caller's listener. The class adds no retry, caching or checks of its own.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    /**
     * 采购收货单删除
     */
    public void delCaigouShouhuoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/purchase/delete";
        Request_delCaiGouShouHuoOrder request = new Request_delCaiGouShouHuoOrder();
        request.id = id;

        // The response class given to the handler must match the listener's type parameter,
        // because the handler parses the body into that class before succeed is called.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        // The response and headers are forwarded unchanged, so any check of the
                        // business result inside BaseResponse_Talvonia is left to the caller.
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        // The code and message are passed on exactly as the handler reports them;
                        // no mapping or logging is done here.
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 调拨
     */
    public void diaoboCaogaoEdit(final Activity activity, String typeCode, String typeName, String outWhsId, String outWhsName, String inWhsId, String inWhsName, String remark, List<StockUpBean> items, String reason, String reasonId, String saveType, String orderId, String arrivedDate, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This is the only call in this class built on getXServerUrl2() rather than
        // getXServerUrl(), so it goes to whatever base address that method returns.
        String url = getXServerUrl2() + "/product/order/edit";
        // The constructor takes thirteen values in a fixed order, several of them adjacent Strings
        // of the same type. Swapping two arguments still compiles but sends the values under the
        // wrong keys.
        AllotConfirmRequest request = new AllotConfirmRequest(typeCode, typeName, outWhsId, outWhsName, inWhsId, inWhsName, remark, items, reason, reasonId, saveType, orderId, arrivedDate);


        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    public void kaipiaoList(final Activity activity, final XResponseListener2<Response_kaipiaoList> listener) {
        String url = getXServerUrl() + "/app/Company/invoiceHeader/list";
        // No field is set on the request, so the body holds only what Request_kaipiaoList fills in
        // by itself.
        Request_kaipiaoList request = new Request_kaipiaoList();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_kaipiaoList>(activity, Response_kaipiaoList.class) {
                    @Override
                    public void succeed(Response_kaipiaoList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }


    /**
     * 发票抬头详情
     */
    public void kaipiaoDetail(final Activity activity, String id, final XResponseListener2<Response_kaipiaoDetail> listener) {
        // This path starts at "/hr/" while the list and add calls for invoice headers use
        // "/app/Company/". Both kinds of path are joined to the same base address.
        String url = getXServerUrl() + "/hr/invoiceHeader/detail";
        Request_kaipiaoDetail request = new Request_kaipiaoDetail();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_kaipiaoDetail>(activity, Response_kaipiaoDetail.class) {
                    @Override
                    public void succeed(Response_kaipiaoDetail response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 新增发票抬头
     */
    public void kaipiaoAdd(final Activity activity, String type, String typeName, String unitCode, String name, String taxpayerNumber, String address, String phone, String bank, String bankAccount, String email, String receivingAdress, String receivingName, String receivingPhone, String id, String isOnlyDefault, String isDefault, String taxpayerCertificateImage, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/Company/invoiceHeader/add";
        // Every argument is copied one to one into a field of the same name, including the field
        // spelled receivingAdress, because the JSON key follows that field name.
        Request_kaipiaoAdd request = new Request_kaipiaoAdd();
        request.type = type;
        request.typeName = typeName;
        request.unitCode = unitCode;
        request.name = name;
        request.taxpayerNumber = taxpayerNumber;
        request.address = address;
        request.phone = phone;
        request.bank = bank;
        request.bankAccount = bankAccount;
        request.email = email;
        request.receivingAdress = receivingAdress;
        request.receivingName = receivingName;
        request.receivingPhone = receivingPhone;
        // The id is copied as given, so a caller can fill it or leave it null. The endpoint path
        // is the same either way.
        request.id = id;
        request.isOnlyDefault = isOnlyDefault;
        request.isDefault = isDefault;
        request.taxpayerCertificateImage = taxpayerCertificateImage;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 提货单 配送单详情
     */
    public void tihuopeisongDetail(final Activity activity, String deliveryId, final XResponseListener2<DeliveryDetailResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Order/DeliveryDetail";
        DeliveryDetailRequest request = new DeliveryDetailRequest();
        // The id is sent under the key deliveryId, not id, because it is set on the deliveryId
        // field of DeliveryDetailRequest.
        request.deliveryId = deliveryId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<DeliveryDetailResponse>(activity, DeliveryDetailResponse.class) {
                    @Override
                    public void succeed(DeliveryDetailResponse response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 修改结算单 接口
     */
    public void editDakuanOrder(final Activity activity, String billId, String remark, List<String> attachmentIds, List<String> delIds, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/billmoney/editBM";
        Request_editDakuanOrder request = new Request_editDakuanOrder();
        request.billId = billId;
        request.remark = remark;
        // Both lists are stored by reference and serialised only when the request is posted. A
        // caller that changes a list before then changes what is sent.
        request.attachmentIds = attachmentIds;
        request.delIds = delIds;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    public void shouyinJiaoban(final Activity activity, final XResponseListener2<Response_shouyinjiaoban> listener) {
        String url = getXServerUrl() + "/app/Handover/ToHD";
        // No field is set on the request, so the body holds only what Request_shouyinjiaoban fills
        // in by itself.
        Request_shouyinjiaoban request = new Request_shouyinjiaoban();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_shouyinjiaoban>(activity, Response_shouyinjiaoban.class) {
                    @Override
                    public void succeed(Response_shouyinjiaoban response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * payType is appended to the request path.
     */
    public void ZJGLPay_forGongHuoGuanLi2(final Activity activity, String payType, String orderType, String paySubcategory, String orderId, double payAmount, final XResponseListener2<Response_zjglPay2> listener) {
        // The payType value becomes the last path segment as given, with no encoding or null
        // check, so a null payType turns into the literal text "null" in the path. For example, a
        // payType of "abc" posts to getXServerUrl() + "/app/b2b/pay/v2/abc".
        String url = getXServerUrl() + "/app/b2b/pay/v2/" + payType;
        // The pay type travels only in the URL; the request body carries the order type,
        // subcategory, order id and amount.
        Request_zjglPay2 request = new Request_zjglPay2();
        request.orderType = orderType;
        request.paySubcategory = paySubcategory;
        request.orderType = orderType;
        request.orderId = orderId;
        // The amount is sent as a double, so it reaches the JSON body as a binary floating-point
        // value with no rounding done here.
        request.payAmount = payAmount;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_zjglPay2>(activity, Response_zjglPay2.class) {
                    @Override
                    public void succeed(Response_zjglPay2 response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * The payType given here is sent in the request body, not appended to the path as in
     * ZJGLPay_forGongHuoGuanLi2.
     */
    public void ZJGLPayList_forGongHuoGuanLi(final Activity activity, String payType, final XResponseListener2<Response_zjglPayList> listener) {
        String url = getXServerUrl() + "/app/b2b/pay/v2/getPayType";
        Request_zjglPayList request = new Request_zjglPayList();
        request.payType = payType;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_zjglPayList>(activity, Response_zjglPayList.class) {
                    @Override
                    public void succeed(Response_zjglPayList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    public void hangyouhuiType(final Activity activity, String companyId, final XResponseListener2<Response_hangyouhui_type> listener) {
        // Only companyId is set here. The shopCartKey field of the shared request type is left at
        // its default, and the item-level path is used.
        String url = getXServerUrl() + "/app/shopping/cart/item/listCustomDiscountWay";
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        // companyId is copied as given, so a null or empty value reaches the server without any
        // check here.
        request.companyId = companyId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_hangyouhui_type>(activity, Response_hangyouhui_type.class) {
                    @Override
                    public void succeed(Response_hangyouhui_type response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * Builds an advanced-filter request from the filter type, the source and an optional list of
     * search beans, and posts it to the common filter list endpoint.
     */
    public void filter2(final Activity activity, String filterType, String filterSource, List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans, final XResponseListener2<Response_filter_zhufenlei> listener) {
        String url = getXServerUrl() + "/app/Common/AdvancedFilterList";
        Request_filter_zhufenlei request = new Request_filter_zhufenlei();
        request.filterType = filterType;
        request.filterSource = filterSource;
        // The search bean list is stored by reference, so what is sent depends on its contents
        // when the request is serialised.
        request.searchBeans = searchBeans;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_filter_zhufenlei>(activity, Response_filter_zhufenlei.class) {
                    @Override
                    public void succeed(Response_filter_zhufenlei response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 立即购买
     */
    public void orderYouhuiType_buyNow(final Activity activity, String companyId, String shopCartKey, final XResponseListener2<Response_hangyouhui_type> listener) {
        // This path has no "/item" segment, unlike the one in hangyouhuiType, even though both use
        // Request_hangyouhui_type and Response_hangyouhui_type.
        String url = getXServerUrl() + "/app/shopping/cart/listCustomDiscountWay";
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        request.companyId = companyId;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_hangyouhui_type>(activity, Response_hangyouhui_type.class) {
                    @Override
                    public void succeed(Response_hangyouhui_type response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * Same request as orderYouhuiType_buyNow without a shopCartKey.
     */
    public void orderYouhuiType(final Activity activity, String companyId, final XResponseListener2<Response_hangyouhui_type> listener) {
        // A null key is passed through as is. Whether it appears in the JSON body or is left out
        // depends on how the shared post method serialises nulls.
        orderYouhuiType_buyNow(activity, companyId, null, listener);
    }

    /**
     * 序列号（串码）
     */
    public void orderDetailUniqueCodeAttr_xdsy(final Activity activity, String orderItemId, String isYT, final XResponseListener2<Response_orderDetail_uniqueCodeAttr_xdsy> listener) {
        String url = getXServerUrl() + "/app/Business/order/v2/uniqueCodeAttr";
        Request_orderDetail_uniqueCodeAttr request = new Request_orderDetail_uniqueCodeAttr();
        request.orderItemId = orderItemId;
        request.isYT = isYT;
        // isYT is a String sent exactly as given; this method does not check or convert its value.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_orderDetail_uniqueCodeAttr_xdsy>(activity, Response_orderDetail_uniqueCodeAttr_xdsy.class) {
                    @Override
                    public void succeed(Response_orderDetail_uniqueCodeAttr_xdsy response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 取消付款
     */
    public void cancelDaKuanOrder(final Activity activity, String orderId, String type, final XResponseListener2<Response_cancelDakuanOrder> listener) {
        // Goes to the same billmoney group as editDakuanOrder, but the reply is parsed into
        // Response_cancelDakuanOrder rather than the base response.
        String url = getXServerUrl() + "/app/b2b/billmoney/cancel";
        Request_cancelDakuanOrder request = new Request_cancelDakuanOrder();
        request.orderId = orderId;
        // The type value is passed through unchanged beside the order id. The method does not
        // limit which values are accepted.
        request.type = type;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cancelDakuanOrder>(activity, Response_cancelDakuanOrder.class) {
                    @Override
                    public void succeed(Response_cancelDakuanOrder response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 调拨删除
     */
    public void delDiaoBoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This delete path sits under "/app/product/", while the other delete calls in this class
        // go under "/app/b2b/".
        String url = getXServerUrl() + "/app/product/allot/delete";
        Request_delDiaoBoOrder request = new Request_delDiaoBoOrder();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 要货 - 删除
     */
    public void delYaoHuoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/needOrder/delete";
        Request_delYaoHuoOrder request = new Request_delYaoHuoOrder();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 采购退货单删除
     */
    public void delCaigouTuihuoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/purchaseReturn/delete";
        Request_delCaiGouTuiHuoOrder request = new Request_delCaiGouTuiHuoOrder();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 订单 - 删除采购单
     */
    public void delCaigouOrder(final Activity activity, String id, XResponseListener2<BaseResponse_Talvonia> listener) {
        // Every delete method sends a single id field. Each uses its own request class and path,
        // so the paths must not be swapped between order kinds.
        String url = getXServerUrl() + "/app/b2b/goodsInOrder/delete";
        Request_delCaiGouOrder request = new Request_delCaiGouOrder();
        request.id = id;

        // The listener is captured by the anonymous handler without being declared final. This
        // compiles only while it stays effectively final, so it must not be reassigned in this
        // method.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 物流信息
     */
    public void wuliuList(final Activity activity, String orderId, String expressNo, final XResponseListener2<Response_chuku_wuliuList> listener) {
        String url = getXServerUrl() + "/app/Business/express/list";
        Request_chuku_wuliuList request = new Request_chuku_wuliuList();
        request.orderId = orderId;
        // Both orderId and expressNo are sent. The method does not require either one, so empty or
        // null values go to the server as given.
        request.expressNo = expressNo;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chuku_wuliuList>(activity, Response_chuku_wuliuList.class) {
                    @Override
                    public void succeed(Response_chuku_wuliuList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 查询组合商品 所包含的子商品(bom) 的数量信息
     */
    public void bomDetail(final Activity activity, String bomId, String ckvId, final XResponseListener2<Response_pandian_bom_detail> listener) {
        String url = getXServerUrl() + "/app/Product/bom/items";
        Request_pandian_bom_detail request = new Request_pandian_bom_detail();
        request.bomId = bomId;
        // ckvId is sent beside bomId without any check.
        request.ckvId = ckvId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_pandian_bom_detail>(activity, Response_pandian_bom_detail.class) {
                    @Override
                    public void succeed(Response_pandian_bom_detail response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }
}
