package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.text.TextUtils;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.TradesRequest;
import com.talvonia.tryshopping.entity.response.TradesResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoItem_shouhuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderShouhuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_fashouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoOrderShouHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_fashouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Items_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderDetail;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class TryShopping_API extends TalvoniaOperationAPI{
    /**
     * Looks up the saved copy of item under tag plus user name plus company name. For specType 0
     * it matches top-level entries. For any other specType it searches the children of every saved
     * multi-spec entry, not just the parent equal to item. Returns item itself when nothing is
     * saved or nothing matches, so the result is never null.
     */
    public Bean_DataLine_SearchGood2 getUserSelectRecordBean_GHGL2(String tag_old, Bean_DataLine_SearchGood2 item) {
        // The key combines the caller's tag with the logged-in user and company, so selections
        // never leak between accounts. Changing this composition orphans existing saved data.
        String tag = tag_old + LoginManager.getUserName() + LoginManager.getCompanyName();
        String json = XSharePreferencesUtils.getString(tag);
        L.sdk("-----getJson=" + json);
        List<Bean_DataLine_SearchGood2> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
        }
        if (list != null) {
            for(Bean_DataLine_SearchGood2 saveIItem : list){
                // Whether to search top-level entries or spec children depends on item's specType,
                // not on the saved entry's.
                if(item.specType == 0){
                    if(saveIItem.equals(item)){
                        return saveIItem;
                    }
                }else{
                    if(saveIItem.specType != 0){
                        List<Bean_DataLine_SearchGood2> gglist = saveIItem.xGGiList;
                        for(Bean_DataLine_SearchGood2 ggIItem : gglist){
                            if(ggIItem.equals(item)){
                                return ggIItem;
                            }
                        }
                    }
                }
            }
        }
        return item;
    }

    /**
     * Reconciles a freshly loaded item with the saved selection list for the same tag, user and
     * company, mutating item in place. A match restores saved choices onto item. A match whose
     * unique-code or batch flags differ wipes item's selection and drops the saved entry from the
     * decoded list. No match resets item to a blank selection with a default unit. If nothing is
     * saved under the key, item is left untouched.
     */
    public void updateDataFromSaveGHGLItem2(String tag_old, Bean_DataLine_SearchGood2 item) {
        String tag = tag_old + LoginManager.getUserName() + LoginManager.getCompanyName();
        String json = XSharePreferencesUtils.getString(tag);
        boolean isHas = false;
        if (!TextUtils.isEmpty(json)) {
            List<Bean_DataLine_SearchGood2> list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
            ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
            while (iterator.hasNext()){
                Bean_DataLine_SearchGood2 saveItem = iterator.next();
                int specTyp = saveItem.specType;
                if(saveItem.equals(item)){
                    isHas = true;
                    L.sdk("----商品列表 存在相同的item.");
                    if(specTyp == 0){
                        // Saved quantity, unit, price and code lists only stay valid while both
                        // flags are unchanged. Once either differs, the old codes or batches could
                        // not apply, so everything is reset.
                        if(saveItem.isUniqueCode == item.isUniqueCode && saveItem.isBatch == item.isBatch) {//唯一码和批次标识未变时沿用已保存的选择,否则清空并删除原来item.
                            //已保存列表中的选择信息,赋值给item
                            item.userSelectQuantity = saveItem.userSelectQuantity;
                            item.userSelectUnitName = saveItem.userSelectUnitName;
                            item.userSelectUnitId = saveItem.userSelectUnitId;
                            item.userSelectUnitRate = saveItem.userSelectUnitRate;
                            item.userSelectUnitExpressFee = saveItem.userSelectUnitExpressFee;
                            item.userTagIsContainZero = saveItem.userTagIsContainZero;
                            item.userSelectPrice = saveItem.userSelectPrice;
                            item.userSelectPriceHasChange = saveItem.userSelectPriceHasChange;
                            item.uiqCodeList = saveItem.uiqCodeList;
                            item.barcodeList = saveItem.barcodeList;
                            item.batchList = saveItem.batchList;
                        }else{
                            item.userSelectQuantity = 0;
                            item.uiqCodeList.clear();
                            item.barcodeList.clear();
                            item.batchList.clear();
                            // This removal only affects the decoded list in memory; this method
                            // writes nothing back to preferences.
                            iterator.remove();
                        }
                    }else{
                        //清空item下面的详细规格item,并用已保存的详细规格item替换.
                        List<Bean_DataLine_SearchGood2> xGGiList = saveItem.xGGiList;
                        item.xGGiList.clear();
                        item.xGGiList.addAll(xGGiList);
                    }

                    // Only the first saved entry equal to item is handled; later duplicates are
                    // ignored.
                    break;
                }
            }
            // Reached only when saved data exists but holds no equal entry. An empty preference
            // string skips this reset entirely.
            if(!isHas){//如果list中,没找到 与item相同的bean,那么表示填写新的,之前没填写过的item.
                item.userSelectQuantity = 0;
                item.uiqCodeList.clear();
                item.barcodeList.clear();
                item.batchList.clear();
                item.xGGiList.clear();
                List<Bean_UnitList_searchGood> unitList = item.unitList;
                // With no unit list, the base unit at rate 1 is used. Otherwise the first listed
                // unit becomes the default, so list order decides it.
                if(unitList == null || unitList.size() == 0) {
                    item.userSelectUnitName = item.unit;
                    item.userSelectUnitRate = 1;
                }else{
                    item.userSelectUnitName = unitList.get(0).unitName;
                    item.userSelectUnitRate = unitList.get(0).unitRate;
                }
            }
        }
    }

    /**
     * Returns null, not an empty list, when nothing is saved under the key, so callers must check
     * for null.
     */
    public List<Bean_DataLine_SearchGood2> getUserSelectRecordList_GHGL2(String tag) {
        String json = XSharePreferencesUtils.getString(tag + LoginManager.getUserName() + LoginManager.getCompanyName());
        L.sdk("-----getJson=" + json);
        List<Bean_DataLine_SearchGood2> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
        }
        return list;
    }
    /**
     * Prunes the list in place and then overwrites the whole saved record under tag plus user name
     * plus company name. Anything left out of list is lost from storage. The caller's list itself
     * is modified.
     */
    public void saveAllUserSelectGHGL_forRecordList(String tag, List<Bean_DataLine_SearchGood2> list) {
        String s = tag + LoginManager.getUserName() + LoginManager.getCompanyName();

        ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
        while (iterator.hasNext()){
            Bean_DataLine_SearchGood2 saveItem = iterator.next();
            // Single-spec items (specType 0) are kept only when the quantity is non-zero or the
            // keep-zero flag is set. For example, quantity 0 with the flag false is dropped, and
            // quantity 0 with the flag true is kept.
            if(saveItem.specType == 0){
                if(saveItem.userSelectQuantity == 0 && !saveItem.userTagIsContainZero){//排除数量为0 且 不包含0标识的item.
                    iterator.remove();
                }
            }else{
                if(saveItem.xGGiList.size() == 0){//排除 详细规格不存在item数据的 多规格.
                    iterator.remove();
                }else{//排除 详细规格存在item数据但 item数量为0且不包含0标识的item.
                    // Each spec child follows the same zero rule as a single-spec item.
                    ListIterator<Bean_DataLine_SearchGood2> ggiterator = saveItem.xGGiList.listIterator();
                    while(ggiterator.hasNext()){
                        Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                        if(ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero){
                            ggiterator.remove();
                        }
                    }
                    // A multi-spec parent left with no children after pruning is removed too, so
                    // the stored list never holds empty multi-spec entries.
                    if(saveItem.xGGiList.size() == 0){//此时如果xggi size为0,就把saveitem干掉.
                        iterator.remove();
                    }
                }
            }
        }
        // An empty list still gets written, as an empty JSON array, which clears the earlier
        // selection.
        XSharePreferencesUtils.saveString(s, XJsonUtils.obj2String(list));
    }
    /**
     * Returns the saved quantity for item, or 0 when there is no saved data or no match. In this
     * method the parent must equal item before its children are searched, which differs from the
     * lookup in getUserSelectRecordBean_GHGL2.
     */
    public double getLocalItemCount(String tag, Bean_DataLine_SearchGood2 item) {
        String json = XSharePreferencesUtils.getString(tag + LoginManager.getUserName() + LoginManager.getCompanyName());
        L.sdk("-----getJson=" + json);
        List<Bean_DataLine_SearchGood2> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
        }
        if (list != null) {
            for(Bean_DataLine_SearchGood2 saveIItem : list){
                if(saveIItem.equals(item)){
                    // A multi-spec parent that equals item but has no equal child falls through to
                    // the next saved entry, and finally to 0.
                    if(item.specType == 0){
                        return saveIItem.userSelectQuantity;
                    }else{
                        //在内部的xggiList中查找数量
                        List<Bean_DataLine_SearchGood2> gglist = saveIItem.xGGiList;
                        for(Bean_DataLine_SearchGood2 ggIItem : gglist){
                            if(ggIItem.equals(item)){
                                return ggIItem.userSelectQuantity;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    //--------------------供货管理 供货商Id和名称的保存与读取--------------------------------------
    public void saveSupplierId(String tag_src, String supplierId) {
        // The "supplierId" suffix keeps this key apart from the selection list saved under the
        // same tag.
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName() +"supplierId";
        XSharePreferencesUtils.saveString(tag, supplierId);
    }
    public String getSupplierId(String tag_src) {
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName()+"supplierId";
        return XSharePreferencesUtils.getString(tag);
    }
    public void saveSupplierName(String tag_src, String supplierName) {
        // The "supplierName" suffix keeps the name separate from the id and from the selection
        // list under the same tag.
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName() +"supplierName";
        XSharePreferencesUtils.saveString(tag, supplierName);
    }
    public String getSupplierName(String tag_src) {
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName()+"supplierName";
        return XSharePreferencesUtils.getString(tag);
    }

    //--------------------------------------供货管理------------------------------------------------------------
    /**
     * 订货列表----供货管理
     * @param activity
     * @param pageIndex
     * @param orderStatus  订货状态
     * @param sword  搜索字
     * @param payStatus 付款状态
     * @param deliveryBeginDate 开始发货日期
     * @param deliveryendDate 发货截止日期
     * @param beginDate  生成开始日期
     * @param endDate   生成截止日期
     * @param listener
     */
    public void dinghuoList_forGongHuoGuanLi(Activity activity, int pageIndex,  String orderStatus,  String sword,
                                             String payStatus, String deliveryBeginDate, String deliveryendDate, String beginDate, String endDate, String orderField, String orderSort, List<FilterBean> searchBeans,
                                             final XResponseListener<Response_dinghuoList> listener){
        String url = getXServerUrl() + "/app/b2b/order/list";
        Request_dinghuoList request = new Request_dinghuoList();
        request.pageIndex = pageIndex;

        request.orderStatus = orderStatus;
        request.sword = sword;
        request.payStatus = payStatus;
        request.deliveryBeginDate = deliveryBeginDate;
        request.deliveryendDate = deliveryendDate;
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.searchBeans = searchBeans;
        request.orderField = orderField;
        request.orderSort = orderSort;
        // The request's simple class name is passed as the request tag. Every call below follows
        // the same pattern, and both outcomes are forwarded unchanged to the caller's listener.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoList>(activity, Response_dinghuoList.class) {
            @Override
            public void succeed(Response_dinghuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 发货收货 记录 明细
     * @param activity
     * @param pageIndex
     * @param listener
     */
    public void fashouHuoList_forGongHuoGuanLi(Activity activity, int pageIndex, int pageSize,  String orderId,
                                               final XResponseListener<Response_fashouhuoList> listener){
        String url = getXServerUrl() + "/app/b2b/order/detail/record";
        Request_fashouhuoList request = new Request_fashouhuoList();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_fashouhuoList>(activity, Response_fashouhuoList.class) {
            @Override
            public void succeed(Response_fashouhuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**
     * 会员交易明细
     * @param activity
     * @param pageIndex
     * @param memberId
     * @param searchBeans
     * @param listener
     */
    public void memberJYDetailList(Activity activity, int pageIndex, String memberId,List<FilterBean> searchBeans, final XResponseListener2<TradesResponse> listener){
        // Unlike the other calls, this one goes through the OkHttp path with the device UUID as
        // its tag. It uses the second listener form, which carries the response headers and a
        // String error code.
        String url = getXServerUrl() + "/app/Business/member/spending/action/page";
        TradesRequest request = new TradesRequest();
        request.pageIndex = pageIndex;
        request.memberId = memberId;
        // The company id comes from the login session rather than from the caller.
        request.companyId = LoginManager.getCompanyId();
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<TradesResponse>(activity, TradesResponse.class) {
            @Override
            public void succeed(TradesResponse response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**
     * 订货商信息  ----供货管理
     * @param activity
     * @param listener
     */
    public void dinghuoshangInfo_forGongHuoGuanLi(Activity activity, final XResponseListener<Response_dinghuoshang> listener) {
        String url = getXServerUrl() + "/app/b2b/order/companyInfo";
        Request_dinghuoshang request = new Request_dinghuoshang();
        // The request carries no fields of its own; what is sent is whatever the request class
        // defines.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoshang>(activity, Response_dinghuoshang.class) {
            @Override
            public void succeed(Response_dinghuoshang response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 订货单详情----供货管理
     * @param activity
     * @param orderId  订货单id
     * @param listener
     */
    public void dinghuoOrderDeatil_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_dinghuoOrderDetail> listener) {
        String url = getXServerUrl() + "/app/b2b/order/detail";
        Request_dinghuoOrderDetail request = new Request_dinghuoOrderDetail();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoOrderDetail>(activity, Response_dinghuoOrderDetail.class) {
            @Override
            public void succeed(Response_dinghuoOrderDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 收货  ----供货管理
     * @param activity
     * @param orderId        订货单id
     * @param items
     * @param listener
     */
    public void dinghuoOrderShouHuo_forGongHuoGuanLi(Activity activity, String orderId, List<Bean_dinghuoItem_shouhuo> items,
                                  final XResponseListener<Response_dinghuoOrderShouHuo> listener) {
        String url = getXServerUrl() + "/app/b2b/order/receiving";
        Request_dinghuoOrderShouhuo request = new Request_dinghuoOrderShouhuo();
        request.orderId = orderId;
        // The items list is attached as given, so the caller decides which received lines and
        // quantities are sent.
        request.items = items;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoOrderShouHuo>(activity, Response_dinghuoOrderShouHuo.class) {
            @Override
            public void succeed(Response_dinghuoOrderShouHuo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 取消订货  ----供货管理
     * @param activity
     * @param orderId          订货单id
     * @param listener
     */
    public void dinghuoOrderCancel_forGongHuoGuanLi(Activity activity, String orderId,
                                  final XResponseListener<Response_dinghuoOrderCancel> listener) {
        String url = getXServerUrl() + "/app/b2b/order/cancel";
        Request_dinghuoOrderCancel request = new Request_dinghuoOrderCancel();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoOrderCancel>(activity, Response_dinghuoOrderCancel.class) {
            @Override
            public void succeed(Response_dinghuoOrderCancel response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 退货列表 ----供货管理
     * @param activity
     * @param pageIndex
     * @param orderStatus
     * @param sword         搜索字
     * @param beginDate
     * @param endDate
     * @param orderField
     * @param orderSort
     * @param searchBeans
     * @param listener
     */
    public void tuihuoList_forGongHuoGuanList(Activity activity ,int pageIndex, String orderStatus, String sword,
                                              String beginDate, String endDate, String orderField,String orderSort , List<FilterBean> searchBeans,
                                              final XResponseListener<Response_tuihuoList> listener) {

        String url = getXServerUrl() + "/app/b2b/refund/list";
        Request_tuihuoList request = new Request_tuihuoList();
        request.pageIndex = pageIndex;
        request.orderStatus = orderStatus;
        request.sword = sword;
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoList>(activity, Response_tuihuoList.class) {
            @Override
            public void succeed(Response_tuihuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 申请退货 ----供货管理
     * @param activity
     * @param realMoney
     * @param remark
     * @param items
     * @param refundType
     * @param refundGoodReasonId
     * @param staffId
     * @param applicationAmount
     * @param attachmentIds
     * @param listener
     */
    public void tuihuoOrderAdd_forGongHuoGuanLi(Activity activity, double realMoney, String remark, List<Bean_Items_tuihuoOrderAdd> items,
                                  String refundType, String refundGoodReasonId, String staffId, String applicationAmount,
                                  List<String> attachmentIds, final XResponseListener<Response_tuihuoOrderAdd> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/add";
        Request_tuihuoOrderAdd request = new Request_tuihuoOrderAdd();
        // realMoney is a double, while applicationAmount is passed as a String, exactly as the
        // caller formats it.
        request.realMoney = realMoney;
        request.remark = remark;
        request.items = items;
        request.refundType = refundType;
        request.refundGoodReasonId = refundGoodReasonId;
        request.staffId = staffId;
        request.applicationAmount = applicationAmount;
        request.attachmentIds = attachmentIds;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderAdd>(activity, Response_tuihuoOrderAdd.class) {
            @Override
            public void succeed(Response_tuihuoOrderAdd response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 退货单详情  ----供货管理
     * @param activity
     * @param orderId          订货单id
     * @param listener
     */
    public void tuihuoOrderDetail_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_tuihuoOrderDetail> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/detail";
        Request_tuihuoOrderDetail request = new Request_tuihuoOrderDetail();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderDetail>(activity, Response_tuihuoOrderDetail.class) {
            @Override
            public void succeed(Response_tuihuoOrderDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 取消退货 ----供货管理
     * @param activity
     * @param orderId          订货单id
     * @param listener
     */
    public void tuihuoOrderCancel_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_tuihuoOrderCancel> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/cancel";
        Request_tuihuoOrderCancel request = new Request_tuihuoOrderCancel();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderCancel>(activity, Response_tuihuoOrderCancel.class) {
            @Override
            public void succeed(Response_tuihuoOrderCancel response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }



}
