package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_Items_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_baojiaOrderDetial;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_baojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_cancelBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_copyBaojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_editBaojiaAddress;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_getGYSInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_baojiaOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_baojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_cancelBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_copyBaojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_editBaojiaAddress;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_getGYSInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Items_CaigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_CaigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_addCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_cancelCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_gysList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_addCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_cancelCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_gysList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList_tuihuoOfCaigoushouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_caigouShouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_tuihuoOfCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_tuihuoOfCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_addCaigouTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_caigouTuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_caigouTuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_cancelOfCaigouTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_addCaigouTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_cancelOfCaigouTuiuhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_memberCardDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_memberCardDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Request_UsersGLList;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLList;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import java.util.List;

/*
 * Request methods for purchasing, purchase returns, suppliers, member cards,
 * quotations and user lists. Each method builds a request, posts it through the
 * shared JSON helper, and forwards the outcome to the caller's listener.
 */
public class TryShopping_API extends TalvoniaOperationAPI {



    /**
     * Fetches one page of the detail of a purchase receipt, identified by purchaseId. The paging
     * values and sword are sent exactly as given, with no range check or default here, so paging
     * rules are left to the server.
     */
    public void caigouShouHuoOrderDetail(Activity activity,
                                         int pageIndex,
                                         int pageSize,
                                         String purchaseId,
                                         String sword,
                                         final XResponseListener<Response_caigouShouhuoOrderDetail> listener) {

        // Every URL is built from getXServerUrl() at call time, so a change to the server address
        // takes effect on the next request without rebuilding this object.
        String url = getXServerUrl() + "/app/b2b/purchase/detail";

        Request_caigouShouhuoOrderDetail request = new Request_caigouShouhuoOrderDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.purchaseId = purchaseId;
        request.sword = sword;

        // The second argument is the request's simple class name, so each request type supplies
        // its own value to the shared helper. Renaming a request class changes this value.
        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouShouhuoOrderDetail>(activity, Response_caigouShouhuoOrderDetail.class) {
                    // The listener is declared final because this anonymous callback captures it.
                    // A null listener is not rejected when the request is made; the error only
                    // appears when the callback fires.
                    @Override
                    public void succeed(Response_caigouShouhuoOrderDetail response) {
                        listener.succeed(response);
                    }

                    // The tag and message are forwarded unchanged, so callers see exactly the
                    // failure codes the shared callback produces.
                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Posts a return against an existing purchase receipt. itemList is stored on the request by
     * reference and is not copied, so changes the caller makes to the list before it is serialized
     * will be sent. An empty or null list is passed through as is.
     */
    public void tuihuoOfCaigouShouHuoOrder(Activity activity,
                                           String purchaseId,
                                           String remark,
                                           String purchaseReturnType,
                                           List<Bean_ItemList_tuihuoOfCaigoushouhuoOrder> itemList,
                                           final XResponseListener<Response_tuihuoOfCaigouShouhuoOrder> listener) {

        // Returns against a receipt go to the purchase "refund" endpoint. Standalone purchase
        // returns use the purchaseReturn endpoints below.
        String url = getXServerUrl() + "/app/b2b/purchase/refund";

        Request_tuihuoOfCaigouShouhuoOrder request = new Request_tuihuoOfCaigouShouhuoOrder();
        request.purchaseId = purchaseId;
        request.remark = remark;
        request.purchaseReturnType = purchaseReturnType;
        request.itemList = itemList;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_tuihuoOfCaigouShouhuoOrder>(activity, Response_tuihuoOfCaigouShouhuoOrder.class) {
                    @Override
                    public void succeed(Response_tuihuoOfCaigouShouhuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Lists purchase returns. Unlike the detail calls, no pageSize is sent, so the page size is
     * whatever the server applies. searchBeans is passed by reference, and null is not replaced
     * with an empty list.
     */
    public void caigouTuiHuoList(Activity activity,
                                 int pageIndex,
                                 String sword,
                                 String orderSort,
                                 String orderField,
                                 List<FilterBean> searchBeans,
                                 final XResponseListener<Response_caigouTuihuoList> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/list";

        Request_caigouTuihuoList request = new Request_caigouTuihuoList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouTuihuoList>(activity, Response_caigouTuihuoList.class) {
                    @Override
                    public void succeed(Response_caigouTuihuoList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches one page of a purchase return's detail, identified by purchaseReturnId, with
     * optional sword filtering done by the server.
     */
    public void caigouTuiHuoOrderDetail(Activity activity,
                                        int pageIndex,
                                        int pageSize,
                                        String purchaseReturnId,
                                        String sword,
                                        final XResponseListener<Response_caigouTuihuoOrderDetail> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/detail";

        Request_caigouTuihuoOrderDetail request = new Request_caigouTuihuoOrderDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.purchaseReturnId = purchaseReturnId;
        request.sword = sword;

        // This call passes api.getAndroid_UUID() as the second argument, where every other method
        // in this class passes the request's simple class name. Keep this in mind before copying
        // this method as a template or changing it to match the others.
        requestForJsonByPost_TryShopping(activity,
                api.getAndroid_UUID(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouTuihuoOrderDetail>(activity, Response_caigouTuihuoOrderDetail.class) {
                    @Override
                    public void succeed(Response_caigouTuihuoOrderDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Creates a purchase return, or saves one when purchaseReturnId refers to an existing order.
     * saveType and purchaseReturnId are forwarded as given, so this method does not decide between
     * create and update; the server does.
     */
    public void addCaigouTuiHuoOrder(Activity activity,
                                     String supplierId,
                                     String remark,
                                     String purchaseReturnType,
                                     List<Bean_ItemList> itemList,
                                     String saveType,
                                     String purchaseReturnId,
                                     final XResponseListener<Response_addCaigouTuihuoOrder> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/add";

        Request_addCaigouTuihuoOrder request = new Request_addCaigouTuihuoOrder();
        request.supplierId = supplierId;
        request.remark = remark;
        request.purchaseReturnType = purchaseReturnType;
        // itemList uses the same Bean_ItemList type as purchase orders. Changes to that bean
        // affect both requests.
        request.itemList = itemList;
        request.saveType = saveType;
        request.purchaseReturnId = purchaseReturnId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_addCaigouTuihuoOrder>(activity, Response_addCaigouTuihuoOrder.class) {
                    @Override
                    public void succeed(Response_addCaigouTuihuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Cancels a purchase return by id. The remark is sent as given, and an empty or null remark is
     * not checked here.
     */
    public void cancelOfCaigouTuiHuoOrder(Activity activity,
                                          String purchaseReturnId,
                                          String remark,
                                          final XResponseListener<Response_cancelOfCaigouTuiuhuoOrder> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/cancel";

        Request_cancelOfCaigouTuihuoOrder request = new Request_cancelOfCaigouTuihuoOrder();
        request.purchaseReturnId = purchaseReturnId;
        request.remark = remark;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_cancelOfCaigouTuiuhuoOrder>(activity, Response_cancelOfCaigouTuiuhuoOrder.class) {
                    @Override
                    public void succeed(Response_cancelOfCaigouTuiuhuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }




    /**
     * Lists suppliers, matched by keyWord. Only pageIndex is sent for paging.
     */
    public void gysList(Activity activity,
                        int pageIndex,
                        String keyWord,
                                    final XResponseListener<Response_gysList> listener) {

        // This endpoint is under /app/Business, not the b2b paths the purchase-return calls use.
        // Keep the path exactly as it is, since the server routes on it.
        String url = getXServerUrl() + "/app/Business/Supplier/SupplierList";

        Request_gysList request = new Request_gysList();
        request.pageIndex = pageIndex;
        request.keyWord = keyWord;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_gysList>(activity, Response_gysList.class) {
                    @Override
                    public void succeed(Response_gysList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Creates or saves a purchase order. As with purchase returns, saveType and orderId are
     * forwarded unchanged. The delivery fields are copied one by one into the request, so a new
     * address field needs an assignment here as well as a new parameter.
     */
    public void addCaigouOrder(Activity activity,
                                String supplierId,
                                String remark,
                                String goodsInOrderType,
                                List<Bean_ItemList> items,
                                String saveType,
                                String orderId,
                               String arrivalDate,
                               String addressId,
                               String provinceName,
                               String cityName,
                               String regionName,
                               String conAddress,
                               String consignee,
                               String consiPhone,
                                final XResponseListener<Response_addCaigouOrder> listener) {

        String url = getXServerUrl() + "/app/GoodsIn/Order/add";

        Request_addCaigouOrder request = new Request_addCaigouOrder();
        request.supplierId = supplierId;
        request.remark = remark;
        request.goodsInOrderType = goodsInOrderType;
        request.items = items;
        request.saveType = saveType;
        request.orderId = orderId;
        // arrivalDate is a plain String and is not parsed or validated here, so its format is
        // whatever the caller supplies.
        request.arrivalDate = arrivalDate;
        request.addressId = addressId;
        request.provinceName = provinceName;
        request.cityName = cityName;
        request.regionName = regionName;
        request.conAddress = conAddress;
        request.consignee = consignee;
        request.consiPhone = consiPhone;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_addCaigouOrder>(activity, Response_addCaigouOrder.class) {
                    @Override
                    public void succeed(Response_addCaigouOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Posts stock receipt ("WhsIn") for an existing purchase order. The items are of type
     * Bean_Items_CaigouRuku, not Bean_ItemList, so receipt lines and order lines are separate bean
     * types.
     */
    public void caigouRukuForCaigouOrderDetail(Activity activity,
                                               String orderId,
                                               String remark,
                                               List<Bean_Items_CaigouRuku> items,
                                               final XResponseListener<Response_caigouRuku> listener) {

        String url = getXServerUrl() + "/app/GoodsIn/Order/WhsIn";

        Request_CaigouRuku request = new Request_CaigouRuku();
        request.orderId = orderId;
        request.remark = remark;
        request.items = items;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouRuku>(activity, Response_caigouRuku.class) {
                    @Override
                    public void succeed(Response_caigouRuku response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Cancels a purchase order by orderId, with an optional remark passed through unchanged.
     */
    public void cancelCaigouOrder(Activity activity,
                                  String orderId,
                                  String remark,
                                  final XResponseListener<Response_cancelCaigouOrder> listener) {

        String url = getXServerUrl() + "/app/GoodsIn/Order/Cancel";

        Request_cancelCaigouOrder request = new Request_cancelCaigouOrder();
        request.orderId = orderId;
        request.remark = remark;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_cancelCaigouOrder>(activity, Response_cancelCaigouOrder.class) {
                    @Override
                    public void succeed(Response_cancelCaigouOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches the member card detail for one memberId. No other request field is set.
     */
    public void memberCardDetail(Activity activity,
                                 String memberId,
                                 final XResponseListener<Response_memberCardDetail> listener) {

        String url = getXServerUrl() + "/mem/member/card/detail";

        Request_memberCardDetail request = new Request_memberCardDetail();
        request.memberId = memberId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_memberCardDetail>(activity, Response_memberCardDetail.class) {
                    @Override
                    public void succeed(Response_memberCardDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Lists quotations by page. Only pageIndex is sent.
     */
    public void baojiaOrderList(Activity activity,
                             int pageIndex,
                             final XResponseListener<Response_baojiaOrderList> listener) {

        // The quote endpoints are under /b2b with no /app prefix, unlike the purchase endpoints
        // above.
        String url = getXServerUrl() + "/b2b/quote/list";

        Request_baojiaOrderList request = new Request_baojiaOrderList();
        request.pageIndex = pageIndex;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_baojiaOrderList>(activity, Response_baojiaOrderList.class) {
                    @Override
                    public void succeed(Response_baojiaOrderList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Creates a quotation. realMoney is sent as a double, so it carries binary floating-point
     * rounding. For example, 0.1 + 0.2 is 0.30000000000000004 as a double. Any rounding to cents
     * has to happen before this call. needInvoice and takeDate are Strings passed through without
     * any checks.
     */
    public void addBaojiaOrder(Activity activity,
                                String needInvoice,
                                String takeDate,
                                double realMoney,
                               String consignee,
                               String phone,
                               String address,
                               String remark,
                               List<Bean_Items_addBaojiaOrder> items,
                                final XResponseListener<Response_addBaojiaOrder> listener) {

        String url = getXServerUrl() + "/b2b/quote/add";

        Request_addBaojiaOrder request = new Request_addBaojiaOrder();
        request.needInvoice = needInvoice;
        request.takeDate = takeDate;
        request.realMoney = realMoney;
        request.consignee = consignee;
        request.phone = phone;
        request.address = address;
        request.remark = remark;
        // The items list is stored by reference, not copied.
        request.items = items;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_addBaojiaOrder>(activity, Response_addBaojiaOrder.class) {
                    @Override
                    public void succeed(Response_addBaojiaOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Cancels a quotation by orderId. No remark field exists on this request, unlike the purchase
     * cancellations.
     */
    public void cancelBaojiaOrder(Activity activity,
                                  String orderId,
                               final XResponseListener<Response_cancelBaojiaOrder> listener) {

        String url = getXServerUrl() + "/b2b/quote/cancel";

        Request_cancelBaojiaOrder request = new Request_cancelBaojiaOrder();
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_cancelBaojiaOrder>(activity, Response_cancelBaojiaOrder.class) {
                    @Override
                    public void succeed(Response_cancelBaojiaOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Fetches the detail of one quotation. The request class is spelled Request_baojiaOrderDetial,
     * and that simple name is what gets passed to the helper.
     */
    public void baojiaOrderDetail(Activity activity,
                                  String orderId,
                             final XResponseListener<Response_baojiaOrderDetail> listener) {

        String url = getXServerUrl() + "/b2b/quote/detail";

        Request_baojiaOrderDetial request = new Request_baojiaOrderDetial();
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_baojiaOrderDetail>(activity, Response_baojiaOrderDetail.class) {
                    @Override
                    public void succeed(Response_baojiaOrderDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches supplier company info for quotations. The request is sent with no fields set, so the
     * server identifies the caller without any parameter from this method.
     */
    public void getGYSInfoForBaojiaOrder(Activity activity,
                                  final XResponseListener<Response_getGYSInfo> listener) {

        String url = getXServerUrl() + "/b2b/quote/companyInfo";

        Request_getGYSInfo request = new Request_getGYSInfo();


        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_getGYSInfo>(activity, Response_getGYSInfo.class) {
                    @Override
                    public void succeed(Response_getGYSInfo response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches the item detail of an existing quotation so it can be copied. It uses the quote
     * "itemdetail" endpoint, not "detail".
     */
    public void copyBaojiaOrderList(Activity activity,
                                  String orderId,
                                  final XResponseListener<Response_copyBaojiaOrderList> listener) {

        String url = getXServerUrl() + "/b2b/quote/itemdetail";

        Request_copyBaojiaOrderList request = new Request_copyBaojiaOrderList();
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_copyBaojiaOrderList>(activity, Response_copyBaojiaOrderList.class) {
                    @Override
                    public void succeed(Response_copyBaojiaOrderList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Updates a delivery address used by quotations. The endpoint is under /b2b/order/address, not
     * /b2b/quote. isDefault is a String and is forwarded unchanged, so its accepted values are set
     * by the server.
     */
    public void editBaojiaAddress(Activity activity,
                                  String addressId,
                                  String consignee,
                                  String consiPhone,
                                  String provinceName,
                                  String cityName,
                                  String regionName,
                                  String conAddress,
                                  String isDefault,
                                  final XResponseListener<Response_editBaojiaAddress> listener) {

        String url = getXServerUrl() + "/b2b/order/address/update";

        Request_editBaojiaAddress request = new Request_editBaojiaAddress();
        request.addressId = addressId;
        request.consignee = consignee;
        request.consiPhone = consiPhone;
        request.provinceName = provinceName;
        request.cityName = cityName;
        request.regionName = regionName;
        request.conAddress = conAddress;
        request.isDefault = isDefault;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_editBaojiaAddress>(activity, Response_editBaojiaAddress.class) {
                    @Override
                    public void succeed(Response_editBaojiaAddress response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Lists staff from the hr endpoint with keyword and filter beans. The order in which fields
     * are assigned does not matter, because the request is only serialized when it is posted.
     * searchBeans may be null, and that is forwarded as is.
     */
    public void userGLList(Activity activity,
                           int pageIndex,
                           String sword,
                                 List<FilterBean> searchBeans,
                                 final XResponseListener<Response_UsersGLList> listener) {

        String url = getXServerUrl() + "/hr/staff/list";

        Request_UsersGLList request = new Request_UsersGLList();
        request.sword = sword;
        request.pageIndex = pageIndex;
        request.searchBeans = searchBeans;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_UsersGLList>(activity, Response_UsersGLList.class) {
                    @Override
                    public void succeed(Response_UsersGLList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

}
