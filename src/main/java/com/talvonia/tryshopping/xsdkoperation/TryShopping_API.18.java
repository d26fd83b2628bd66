package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryListRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeIndexRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderListRequest;
import com.talvonia.tryshopping.entity.request.need.NeedListRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.place.OrderIndexRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckDetailListRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckListRequest;
import com.talvonia.tryshopping.entity.request.stock.OutStorageRequest;
import com.talvonia.tryshopping.entity.request.stock.StorageRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderIndexResponse;
import com.talvonia.tryshopping.entity.response.check.CheckDetailListResponse;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryListResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeIndexResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderListResponse;
import com.talvonia.tryshopping.entity.response.need.NeedListResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderIndexResponse;
import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckListResponse;
import com.talvonia.tryshopping.entity.response.stock.OutStorageResponse;
import com.talvonia.tryshopping.entity.response.stock.StorageResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_addDaKuanOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_addDaKuanOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_chuku_note;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_chuku_note;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_reOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_reOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_detail_goods_list;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_list;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_detail_goods_list;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_list;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_Type5;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type5;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_order_mingxi;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_order_mingxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_set_member_grade;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_OrderItems_shangpin_daifa;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_shangpinDaifa;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Order, refund, stock and member request methods. Each one builds a request,
 * posts it, and forwards the result to a listener.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    /**
     * 售后管理  退货申请单列表
     * @param pageIndex
     * @param searchBeans
     * @param listener
     */
    public void tuihuoshenqinList(Activity tagObj, int pageIndex, List<FilterBean> searchBeans, XResponseListener2<Response_tuihuoshenqin_list> listener){
        // The refund application list takes only a page index and filters. There are no sort
        // fields, unlike the order lists further down.
        String url = getXServerUrl()+ "/app/sales/refund/apply/list";
        Request_tuihuoshenqin_list requestT = new Request_tuihuoshenqin_list();
        requestT.pageIndex = pageIndex;
        requestT.searchBeans = searchBeans;
        // Every method here follows the same pattern. It builds a request object, posts it as JSON
        // together with api.getAndroid_UUID(), and relays both callbacks to the caller's listener
        // unchanged. The listener is only dereferenced inside the callbacks, so a null listener
        // fails when the response arrives, not when the call is made.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_tuihuoshenqin_list>(tagObj,Response_tuihuoshenqin_list.class) {
            @Override
            public void succeed(Response_tuihuoshenqin_list responseT, Map<String,String> headers) {
                // The response object and headers are handed on as received. Any checking of the
                // result is left to the listener.
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                // Error code and text are passed through untouched, so callers see exactly what
                // the callback produced.
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 售后管理 退货申请单单品详情
     * @param tagObj
     * @param id
     * @param listener
     */
    public void tuihuoshenqinDetail(Activity tagObj,String id, XResponseListener2<Response_tuihuoshenqin_detail> listener){
        // The path differs from the detail goods list only by its last segment. Both are on the
        // getXServerUrl() server.
        String url = getXServerUrl()+ "/app/sales/refund/apply/detail";
        Request_tuihuoshenqin_detail requestT = new Request_tuihuoshenqin_detail();
        // The detail lookup sends a single id. A null id is still posted, because nothing here
        // guards against it.
        requestT.id = id;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_tuihuoshenqin_detail>(tagObj,Response_tuihuoshenqin_detail.class) {
            @Override
            public void succeed(Response_tuihuoshenqin_detail responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 销售报表 列表
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param itemId
     * @param specId
     * @param Typecode
     * @param taskType
     * @param type
     * @param filterList
     * @param BeginDate
     * @param EndDate
     * @param listener
     */
    public void orderMingxiList(Activity tagObj, int pageIndex, String orderField, String orderSort, String itemId, String specId, String Typecode, String taskType, String type, List<FilterBean> filterList, String BeginDate, String EndDate, XResponseListener2<Response_order_mingxi> listener){
        // This report endpoint is built on getXServerUrl2(), not getXServerUrl(). Moving it to the
        // other base URL changes which server receives the request, even if the path stays the
        // same.
        String url = getXServerUrl2()+ "/es/report/guide/itemsales/detail";
        Request_order_mingxi requestT = new Request_order_mingxi();
        requestT.pageIndex = pageIndex;
        requestT.orderField = orderField;
        requestT.orderSort = orderSort;
        requestT.itemId = itemId;
        requestT.specId = specId;
        // Typecode, BeginDate and EndDate keep their capitalised names because they are copied
        // field for field into the request. Changing a field name changes the posted key.
        requestT.Typecode = Typecode;
        requestT.taskType = taskType;
        requestT.type = type;
        // The parameter is named filterList, but the request field is searchBeans. Renaming either
        // side alone changes the JSON the server receives.
        requestT.searchBeans = filterList;
        // EndDate is set before BeginDate. The order has no effect because each is a plain field
        // assignment, but the two strings must not be swapped: the parameter list gives BeginDate
        // first.
        requestT.EndDate = EndDate;
        requestT.BeginDate = BeginDate;
        // The class literal passed to the callback must be the same type as its generic argument.
        // A mismatch still compiles in this form, so it would only show up when a response
        // arrives.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_order_mingxi>(tagObj,Response_order_mingxi.class) {
            @Override
            public void succeed(Response_order_mingxi responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 出库记录
     * @param tagObj
     * @param barCode
     * @param listener
     */
    public void chukuNoteList(Activity tagObj,String barCode, XResponseListener2<Response_chuku_note> listener){
        // Barcode outbound records come from the getXServerUrl2() server, like the report, config
        // and member grade calls. The order and stock lists use getXServerUrl().
        String url = getXServerUrl2()+ "/product/barcode/whsout/record";
        Request_chuku_note requestT = new Request_chuku_note();
        requestT.barCode = barCode;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_chuku_note>(tagObj,Response_chuku_note.class) {
            @Override
            public void succeed(Response_chuku_note responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 当前销售订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterType
     * @param filterList
     * @param listener
     */
    public void orderSelectList(Activity tagObj,int pageIndex, String orderField, String orderSort,String filterType,List<FilterBean> filterList, XResponseListener2<OrderIndexResponse> listener){
        String url = getXServerUrl()+ "/app/Business/Order/List";
        // Sort field, sort direction, filters and filterType go through the constructor. pageIndex
        // is the only field assigned afterwards, so its value is whatever the caller passes, with
        // no range check here.
        OrderIndexRequest requestT = new OrderIndexRequest(orderField, orderSort,filterList,filterType);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<OrderIndexResponse>(tagObj,OrderIndexResponse.class) {
            @Override
            public void succeed(OrderIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 售后订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void rOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<ExchangeIndexResponse> listener){
        String url = getXServerUrl()+ "/app/Business/newRefund/List";
        // Unlike orderSelectList, this request takes no filterType. Only sort and filter values go
        // through the constructor.
        ExchangeIndexRequest requestT = new ExchangeIndexRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<ExchangeIndexResponse>(tagObj,ExchangeIndexResponse.class) {
            @Override
            public void succeed(ExchangeIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 暂存中订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void pOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<PendOrderIndexResponse> listener){
        // Pending orders use their own path outside /app/Business, but are built the same way as
        // the other sorted, filtered lists.
        String url = getXServerUrl()+ "/app/PendOrder/List";
        PendOrderIndexRequest requestT = new PendOrderIndexRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<PendOrderIndexResponse>(tagObj,PendOrderIndexResponse.class) {
            @Override
            public void succeed(PendOrderIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 待配送订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void tOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<DeliveryListResponse> listener){
        // Delivery orders share the /app/Business/Order prefix with the current order list but use
        // a different last segment.
        String url = getXServerUrl()+ "/app/Business/Order/DeliveryList";
        DeliveryListRequest requestT = new DeliveryListRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<DeliveryListResponse>(tagObj,DeliveryListResponse.class) {
            @Override
            public void succeed(DeliveryListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 入库单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void rukuOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<StorageResponse> listener){
        // The inbound and outbound stock lists differ only in path and in their request and
        // response types. Keep each pair matched when editing.
        String url = getXServerUrl()+ "/app/Business/WhsIn/List";
        StorageRequest requestT = new StorageRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<StorageResponse>(tagObj,StorageResponse.class) {
            @Override
            public void succeed(StorageResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 出库单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void chukuOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<OutStorageResponse> listener){
        // Outbound mirrors the inbound list above, with WhsOut in place of WhsIn.
        String url = getXServerUrl()+ "/app/Business/WhsOut/List";
        OutStorageRequest requestT = new OutStorageRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<OutStorageResponse>(tagObj,OutStorageResponse.class) {
            @Override
            public void succeed(OutStorageResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 数据字典
     * @param tagObj
     * @param pageIndex
     * @param optionName
     * @param listener
     */
    public void getConfigType5(Activity tagObj,int pageIndex,String optionName, XResponseListener2<Response_Type5> listener){
        // The dictionary lookup is paged like the lists. optionName selects which entries are
        // wanted, and pageIndex is forwarded without validation.
        String url = getXServerUrl2()+ "/config/appcode/list";
        Request_Type5 requestT = new Request_Type5();
        requestT.optionName = optionName;
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_Type5>(tagObj,Response_Type5.class) {
            @Override
            public void succeed(Response_Type5 responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 设置会员等级
     * @param tagObj
     * @param gradeId
     * @param memberId
     * @param listener
     */
    public void setMemberGrade(Activity tagObj, String gradeId, String memberId, XResponseListener2<BaseResponse_Talvonia> listener){
        // Both ids are sent as given. Nothing here checks for null or empty values before the
        // post.
        String url = getXServerUrl2()+ "/mem/grade/specified";
        Request_set_member_grade requestT = new Request_set_member_grade();
        requestT.gradeId = gradeId;
        requestT.memberId = memberId;
        // The reply is read as a plain BaseResponse_Talvonia, so no result payload beyond that base
        // type is available to the listener.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 调拨进货管理 调拨订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param keyword
     * @param listener
     */
    public void diaoboOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList,String keyword, XResponseListener2<AllotOrderIndexResponse> listener){
        String url = getXServerUrl()+ "/app/Allot/Order/List";
        AllotOrderIndexRequest requestT = new AllotOrderIndexRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        // The keyword parameter is posted under the field name sword.
        requestT.sword = keyword;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<AllotOrderIndexResponse>(tagObj,AllotOrderIndexResponse.class) {
            @Override
            public void succeed(AllotOrderIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 调拨进货管理 调货申请单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void needOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<NeedListResponse> listener){
        // Need orders are built just like the other sorted, filtered lists, with no keyword field.
        String url = getXServerUrl()+ "/app/Business/NeedOrder/List";
        NeedListRequest requestT = new NeedListRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<NeedListResponse>(tagObj,NeedListResponse.class) {
            @Override
            public void succeed(NeedListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 盘点管理 盘点单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void pandianOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<CheckListResponse> listener){
        // The stock check list, with the same sorting and filtering inputs. The item list for one
        // stock check is fetched separately by checkDetailGoodsList.
        String url = getXServerUrl()+ "/app/Business/CheckVouch/List";
        CheckListRequest requestT = new CheckListRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<CheckListResponse>(tagObj,CheckListResponse.class) {
            @Override
            public void succeed(CheckListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 采购管理 采购单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param keyword
     * @param listener
     */
    public void caigouOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList,String keyword, XResponseListener2<GoodsInOrderListResponse> listener){
        String url = getXServerUrl()+ "/app/GoodsIn/Order/List";
        GoodsInOrderListRequest requestT = new GoodsInOrderListRequest(orderField, orderSort,filterList);
        requestT.pageIndex = pageIndex;
        // As with the transfer order list, the keyword travels as sword, set after the constructor
        // has filled in sort and filter values.
        requestT.sword = keyword;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<GoodsInOrderListResponse>(tagObj,GoodsInOrderListResponse.class) {
            @Override
            public void succeed(GoodsInOrderListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 续单
     * @param tagObj
     * @param orderId
     * @param listener
     */
    public void reOrder_xdsy(Activity tagObj,String orderId, XResponseListener2<Response_reOrder> listener){
        // Only the order id is sent. What the returned Response_reOrder carries is decided by the
        // server's reply to this path.
        String url = getXServerUrl()+ "/app/sales/order/takeById";
        Request_reOrder requestT = new Request_reOrder();
        requestT.orderId = orderId;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_reOrder>(tagObj,Response_reOrder.class) {
            @Override
            public void succeed(Response_reOrder responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 盘点管理 盘点详情  商品列表
     * @param tagObj
     * @param pageIndex
     * @param ckvId
     * @param keyword
     * @param searchBeans
     * @param listener
     */
    public void checkDetailGoodsList(Activity tagObj, int pageIndex, String ckvId, String keyword, List<FilterBean> searchBeans, XResponseListener2<CheckDetailListResponse> listener){
        // Item rows for one stock check are selected by ckvId and paged by pageIndex.
        String url = getXServerUrl()+ "/app/Business/CheckVouch/ItemList";
        // This request has no constructor arguments. All four values, including keyword under its
        // own name rather than sword, are assigned field by field.
        CheckDetailListRequest requestT = new CheckDetailListRequest();
        requestT.pageIndex = pageIndex;
        requestT.ckvId = ckvId;
        requestT.keyword = keyword;
        requestT.searchBeans = searchBeans;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<CheckDetailListResponse>(tagObj,CheckDetailListResponse.class) {
            @Override
            public void succeed(CheckDetailListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 商品代发
     * @param tagObj
     * @param orderId
     * @param remark
     * @param orderItems
     * @param listener
     */
    public void shangpinDaifa(Activity tagObj, String orderId, String remark, List<Bean_OrderItems_shangpin_daifa> orderItems, XResponseListener2<BaseResponse_Talvonia> listener){
        // The remark and order id are posted as given. Empty strings are sent as they are, not
        // dropped.
        String url = getXServerUrl()+ "/app/sales/order/proxy/delivery";
        Request_shangpinDaifa requestT = new Request_shangpinDaifa();
        requestT.orderId = orderId;
        requestT.remark = remark;
        // The item list is assigned by reference, not rebuilt. Changing the caller's list before
        // the request is serialised could change what is sent.
        requestT.orderItems = orderItems;
        // The reply is read as BaseResponse_Talvonia, as with setMemberGrade, so the listener only
        // gets the base response fields.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 售后管理 退货申请单单详情 商品列表
     * @param tagObj
     * @param pageIndex
     * @param id
     * @param sword
     * @param searchBeans
     * @param listener
     */
    public void tuihuoshenqingDetailGoodsList(Activity tagObj,int pageIndex,String id,String sword,List<FilterBean> searchBeans, XResponseListener2<Response_tuihuoshenqin_detail_goods_list> listener){
        // Paged goods rows for one refund application, filtered by sword and searchBeans.
        String url = getXServerUrl()+ "/app/sales/refund/apply/detail/items";
        Request_tuihuoshenqin_detail_goods_list requestT = new Request_tuihuoshenqin_detail_goods_list();
        requestT.pageIndex = pageIndex;
        requestT.id = id;
        // Here the search text is both the parameter name and the field name sword, matching the
        // refund list detail endpoint.
        requestT.sword = sword;
        requestT.searchBeans = searchBeans;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_tuihuoshenqin_detail_goods_list>(tagObj,Response_tuihuoshenqin_detail_goods_list.class) {
            @Override
            public void succeed(Response_tuihuoshenqin_detail_goods_list responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 新增打款单
     * @param tagObj
     * @param payType
     * @param receivableAccount
     * @param bankAccount
     * @param bankName
     * @param payDate
     * @param payAmount
     * @param attachmentIds
     * @param orderId
     * @param type
     * @param remark
     * @param listener
     */
    public void addNewDaKuanOrder(Activity tagObj,String payType,String receivableAccount,String bankAccount,String bankName,String payDate,double payAmount,List<String> attachmentIds,String orderId,String type,String remark, XResponseListener2<Response_addDaKuanOrderForDinghuo> listener){
        // This endpoint is on the getXServerUrl() server, even though its request and response
        // types live in the dinghuo bean package.
        String url = getXServerUrl()+ "/app/b2b/billmoney/add";
        Request_addDaKuanOrderForDinghuo requestT = new Request_addDaKuanOrderForDinghuo();
        requestT.payType = payType;
        requestT.receivableAccount = receivableAccount;
        requestT.bankAccount = bankAccount;
        requestT.bankName = bankName;
        requestT.payDate = payDate;
        // payAmount is a double, so values such as 0.1 plus 0.2 cannot be held exactly. Whatever
        // binary value the double holds is what gets posted.
        requestT.payAmount = payAmount;
        // The attachment id list is stored as passed. A null list or an empty list is forwarded
        // without any check here.
        requestT.attachmentIds = attachmentIds;
        requestT.orderId = orderId;
        requestT.type = type;
        requestT.remark = remark;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_addDaKuanOrderForDinghuo>(tagObj,Response_addDaKuanOrderForDinghuo.class) {
            @Override
            public void succeed(Response_addDaKuanOrderForDinghuo responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }
}
