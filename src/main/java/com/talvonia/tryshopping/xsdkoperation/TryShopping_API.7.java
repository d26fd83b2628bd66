package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.text.TextUtils;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.stock.CheckDetailItemBean;
import com.talvonia.tryshopping.entity.request.place.PlaceOrderGoodsRequest;
import com.talvonia.tryshopping.entity.request.stock.ProductSearchRequest;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderTypeResponse;
import com.talvonia.tryshopping.entity.response.stock.ProductSearchResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_good_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_good_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Request_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Request_SearchGoodDetail2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Request_goodList_ghgl;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGoodDetail2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_goodList_ghgl;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Maps screen and order type tags to the filter type strings sent with product searches and type
 * lists.
 */
public class TryShopping_API extends TalvoniaOperationAPI {


    /**
     * Matching ignores case. placeType must not be null, because the first check calls a method on
     * it. An unmatched tag returns an empty string rather than null.
     */
    public String getSearchFilterType(String placeType) {
        String xstock = "";
        if (placeType.equalsIgnoreCase("TAG_Add_New_XiaDan_XiaoShou")) {
            xstock = "Order";
        } else if (placeType.equalsIgnoreCase("TAG_Member_youhuiquan_goods")) {
            xstock = "Order";
        } else if (placeType.equalsIgnoreCase("XTiHuoPeiSong")) {
            xstock = "Order";//自提配送
        } else if (placeType.equalsIgnoreCase("exchange") || placeType.equalsIgnoreCase("orderExchange") || placeType.equalsIgnoreCase("TAG_Add_New_TuiHuo_XiaoShou") || placeType.equalsIgnoreCase("TAG_Detail_Order_tuihuo_xiaoshou")) {
            xstock = "Refund";//退换货
        } else if ("storage".equalsIgnoreCase(placeType) || placeType.equalsIgnoreCase("WhsIn")) {
            xstock = "WhsIn";//入库单
        } else if ("outStorage".equalsIgnoreCase(placeType) || placeType.equalsIgnoreCase("WhsOut")) {
            xstock = "WhsOut";//出库单
        } else if (placeType.equalsIgnoreCase("allotTemp") || "allotOrder".equalsIgnoreCase(placeType) || placeType.equalsIgnoreCase("TAG_diaobo_ruku_scan")
                || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_shouhuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_fahuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_Caogao")) {
            xstock = "Allot";//调拨单
        } else if (placeType.equalsIgnoreCase("need") || "TAG_Add_New_Need".equalsIgnoreCase(placeType) || "TAG_YaohuoOrder_CaoGao".equalsIgnoreCase(placeType)) {
            xstock = "Need";//要货申请单
        } else if ("TAG_Add_New_PanDian".equalsIgnoreCase(placeType) || "check".equalsIgnoreCase(placeType)) {
            xstock = "CheckVouch";//盘点
        } else if (placeType.equalsIgnoreCase("cunhuo")) {
            xstock = "Inventory";//(库存)
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_DingHuo_Order") || placeType.equalsIgnoreCase("TAG_DingHuo_shouhuo_Order")
                || placeType.equalsIgnoreCase("TAG_Detail_Order_dinghuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_dinghuo_ScanShouhuo")
                || placeType.equalsIgnoreCase("TAG_Detail_Order_dinghuo_tuikuan")) {
            xstock = "B2BOrder";//定货
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_TuiHuo_Order") || placeType.equalsIgnoreCase("TAG_DingHuo_tuihuohuo_Order")) {
            xstock = "B2BRefund";//定货退货单
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_BaoJia_Order")) {
            xstock = "B2BQuote";//报价单
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_CaiGouShouHuoOrder") || placeType.equalsIgnoreCase("TAG_Add_New_CaiGouTuiHuoOrder") || placeType.equalsIgnoreCase("TAG_Add_New_CaiGouOrder")
                || placeType.equalsIgnoreCase("TAG_CaiGouShouHuoOrder_CaoGao") || placeType.equalsIgnoreCase("TAG_CaiGouTuiHuoOrder_CaoGao") || placeType.equalsIgnoreCase("TAG_CaiGouOrder_CaoGao")
                || placeType.equalsIgnoreCase("TAG_caigou_ruku_scan")) {
            xstock = "GoodsIn";//采购
        } else if (placeType.equalsIgnoreCase("TAG_Detail_Order_caigou_tuihuo")) {
            xstock = "PurchaseReturn";//采购退货
        } else if (placeType.equalsIgnoreCase("TAG_CaiGouShouHuoOrder")) {
            xstock = "Purchase";//采购
        } else if (placeType.equalsIgnoreCase("TAG_pick_out") || placeType.equalsIgnoreCase("TAG_pick_in")) {
            xstock = "WhsOutPicking";//拣货
        } else if (placeType.equalsIgnoreCase("TAG_Add_Smart_Replenishment")) {
            xstock = "NeedOrder";//智能补货
        }
        return xstock;
    }

    /**
     * 表单提交时，商品是否需要随机生成uuid
     */
    public boolean isPlaceTypeEnableUuid(String placeType) {
        // Defaults to true, so a null tag or any tag not listed below gets a generated uuid.
        boolean flag = true;
        if (placeType != null) {
            // These three tags use case-sensitive equals. Other branches use equalsIgnoreCase, so
            // the casing of a tag decides which checks can match it.
            if (placeType.equals("need") || placeType.equals("TAG_Add_New_Need") || placeType.equals("TAG_YaohuoOrder_CaoGao")) {//要货单
                flag = false;
            } else if (placeType.equals("allotOrder") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_shouhuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_fahuo")
                    || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_Caogao") || placeType.equals("TAG_diaobo_ruku_scan")) {//调拨单
                // For transfer orders, uuids are off when shouli is enabled, or when the direction
                // is "转入". Outgoing transfers keep them only when shouli is off.
                if (getEnbaleShouli()) {
                    flag = false;
                } else if ("转入".equalsIgnoreCase(getZhuanruOrzhuanchu())) {//转入
                    flag = false;
                }
            } else if (placeType.equals("TAG_Add_New_TuiHuo_Order")//定货退货单
                    || placeType.equals("TAG_Add_New_BaoJia_Order")//报价单
            ) {
                flag = false;
            }
            // This chain runs after the first one and does not depend on its result. It can only
            // set the flag to false, never back to true.
            if (placeType.equals("storage")) {//入库
                if (getEnbaleShouli()) {
                    flag = false;
                }
            } else if (placeType.equals("outStorage")) {//出库
                if (getEnbaleShouli()) {
                    flag = false;
                }
            } else if (placeType.equals("TAG_Add_New_CaiGouOrder")) {//采购单
                flag = false;
            } else if (placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder") || placeType.equals("TAG_Add_New_CaiGouShouHuoOrder")) {//采购退货单、采购收货单
                L.sdk("----新增采购退货单=" + getEnbaleShouli());
                if (getEnbaleShouli()) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * 表单提交时，商品是否需要随机生成批次号
     */
    public boolean isPlaceTypeEnablePici(String placeType) {
        // Batch numbers follow exactly the same rule as uuids. A change to isPlaceTypeEnableUuid
        // changes both.
        return isPlaceTypeEnableUuid(placeType);
    }


    /**
     * 添加某个uuid到临时保存uuid列表
     */
    public void addXTempUuids(String placeType, String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            List<String> tempUuids;
            String json = getStringBySharePreferences(placeType + "XtempUuids");
            // A missing key, or the empty string written by clearXTempUuid, counts as an empty
            // list.
            if (TextUtils.isEmpty(json)) {
                tempUuids = new ArrayList<String>();
            } else
                tempUuids = XJsonUtils.jsonToList(json);
            // A uuid that is already present is not added again, so each stored uuid is unique.
            if (tempUuids.contains(uuid)) {
                //已存在
            } else {
                tempUuids.add(uuid);
                // Storage is only written when the list grows.
                saveValuesBySharedPreferences(new String[]{placeType + "XtempUuids"}, new String[]{XJsonUtils.obj2String(tempUuids)});
            }
        }
    }

    /**
     * Removes a uuid from the placeType's temporary list. Nothing happens for an empty uuid, a
     * missing or cleared key, or an empty stored list.
     */
    public void delXTempUuids(String placeType, String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            List<String> tempUuids;
            String json = getStringBySharePreferences(placeType + "XtempUuids");
            if (TextUtils.isEmpty(json)) {
            } else {
                tempUuids = XJsonUtils.jsonToList(json);
                if (tempUuids == null || tempUuids.size() == 0) {
                } else {
                    // Only the first match is removed. The add path keeps entries unique, so that
                    // is the only copy. The list is written back even if the uuid was absent.
                    tempUuids.remove(uuid);
                    saveValuesBySharedPreferences(new String[]{placeType + "XtempUuids"}, new String[]{XJsonUtils.obj2String(tempUuids)});
                }
            }
        }
    }

    /**
     * 临时保存的uuid列表中是否含有某个uuid？
     */
    public boolean isExistXTempUuid(String placeType, String uuid) {
        // Returns false for an empty uuid and for a missing or cleared list.
        if (!TextUtils.isEmpty(uuid)) {
            List<String> tempUuids;
            String json = getStringBySharePreferences(placeType + "XtempUuids");
            if (TextUtils.isEmpty(json)) {
                return false;
            } else
                tempUuids = XJsonUtils.jsonToList(json);
            if (tempUuids.contains(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores an empty string instead of deleting the key. The readers above treat that as an empty
     * list.
     */
    public void clearXTempUuid(String placeType) {
        saveValuesBySharedPreferences(new String[]{placeType + "XtempUuids"}, new String[]{""});
    }


    //--
    public void goodList_forGongHuoGuanLi(Activity activity, String itemType, String optType, String filterType, String supplierId, final XResponseListener<Response_goodList_ghgl> listener) {
        // The calls below only build a request and pass the callback's success or failure straight
        // to the caller's listener. They add no handling of their own.
        String url = getXServerUrl() + "/app/b2b/product/types";
        Request_goodList_ghgl request = new Request_goodList_ghgl();
        request.itemType = itemType;
        request.optType = optType;
        request.filterType = filterType;
        request.supplierId = supplierId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_goodList_ghgl>(activity, Response_goodList_ghgl.class) {
            @Override
            public void succeed(Response_goodList_ghgl response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    /**
     * Lists product types for ordering. searchBeans may be null, as the overload below passes.
     */
    public void goodTypeList(Activity activity, String optType, String filterType, List<FilterBean> searchBeans, final XResponseListener<PlaceOrderTypeResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Order/ProductTypes";
        Request_goodList_ghgl request = new Request_goodList_ghgl();
        request.optType = optType;
        request.filterType = filterType;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<PlaceOrderTypeResponse>(activity, PlaceOrderTypeResponse.class) {
            @Override
            public void succeed(PlaceOrderTypeResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    /**
     * Same as the full overload, without extra filter beans.
     */
    public void goodTypeList(Activity activity, String optType, String filterType, final XResponseListener<PlaceOrderTypeResponse> listener) {
        goodTypeList(activity, optType, filterType, null, listener);
    }

    //--
    public void searchGood_forGongHuoGuanLi2(Activity activity, int pageIndex, String sword, String itemTypefCode, String filterType, String queryType, String addressId, String orderId, String sourceId, String supplierId, final XResponseListener2<Response_SearchGood2> listener) {
        String url = getXServerUrl() + "/app/product/search";
        Request_SearchGood2 request = new Request_SearchGood2();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.itemTypefCode = itemTypefCode;
        request.filterType = filterType;
        request.queryType = queryType;
        request.addressId = addressId;
        request.orderId = orderId;
        request.sourceId = sourceId;
        request.supplierId = supplierId;
        // The item status is read from shared preferences on every call, so the saved value at the
        // moment of the call is what gets sent.
        String itemStatusId = XSharePreferencesUtils.getString("SP_itemStatusId");
        request.itemStatusId = itemStatusId;
        // This call and the others using the device id report error codes as strings.
        // goodList_forGongHuoGuanLi and goodTypeList report them as ints.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_SearchGood2>(activity, Response_SearchGood2.class) {
            @Override
            public void succeed(Response_SearchGood2 response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    public void searchGood(Activity activity, int pageIndex, String sword, String filterType, String orderId, String sourceId, final XResponseListener2<ProductSearchResponse> listener) {
        String url = getXServerUrl() + "/app/Product/Search";
        ProductSearchRequest request = new ProductSearchRequest(sword, filterType, orderId, sourceId);
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<ProductSearchResponse>(activity, ProductSearchResponse.class) {
            @Override
            public void succeed(ProductSearchResponse response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }


    /**
     * 把盘点明细，搜索到的商品转为基础商品信息
     */

    public GoodsBean change2GoodsBean(CheckDetailItemBean item) {
        String obj2String = XJsonUtils.obj2String(item);
        GoodsBean iitem = XJsonUtils.json2Obj(obj2String, GoodsBean.class);
        iitem.currentPrice = iitem.dealPrice;
        iitem.currentGName = iitem.itemName;
        iitem.currentCName=iitem.specName;
        iitem.uniqueCode=iitem.barcode;
        return iitem;
    }
    /**
     * Same conversion as the CheckDetailItemBean overload, for common goods info.
     */
    public GoodsBean change2GoodsBean(CommonGoodsInfoBean item) {
        String obj2String = XJsonUtils.obj2String(item);
        GoodsBean iitem = XJsonUtils.json2Obj(obj2String, GoodsBean.class);
        iitem.currentPrice = iitem.dealPrice;
        iitem.currentGName = iitem.itemName;
        iitem.currentCName=iitem.specName;
        iitem.uniqueCode=iitem.barcode;
        return iitem;
    }

    /**
     * Paged product list for ordering. Sort field, sort order, coupon and filter beans are passed
     * to the server unchanged.
     */
    public void goodlist2(Activity activity, int pageIndex, String sword, String itemTypefCode, String orderType, String filterType, boolean isCoupon, String couponId, String orderField, String orderSort, List<FilterBean> searchBeans, final XResponseListener2<Response_SearchGood2> listener) {

        String url = getXServerUrl() + "/app/Product/GetProductListO";
        PlaceOrderGoodsRequest request = new PlaceOrderGoodsRequest(itemTypefCode, orderType, "Y", filterType);
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.isCoupon = isCoupon;
        request.couponId = couponId;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_SearchGood2>(activity, Response_SearchGood2.class) {
            @Override
            public void succeed(Response_SearchGood2 response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    public void goodDetail_forGongHuoGuanLi2(Activity activity, String specId, String barcode, String filterType, String addressId, final XResponseListener2<Response_SearchGoodDetail2> listener) {
        String url = getXServerUrl() + "/app/product/detail";
        Request_SearchGoodDetail2 request = new Request_SearchGoodDetail2();
        request.specId = specId;
        request.barcode = barcode;
        request.filterType = filterType;
        request.addressId = addressId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_SearchGoodDetail2>(activity, Response_SearchGoodDetail2.class) {
            @Override
            public void succeed(Response_SearchGoodDetail2 response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    public void goodDetailForSPDA(Activity activity, String itemId, final XResponseListener2<Response_good_detail> listener) {
        // This endpoint uses the second server base url, unlike the other calls here.
        String url = getXServerUrl2() + "/product/guide/mitem/detail";
        Request_good_detail request = new Request_good_detail();
        request.itemId = itemId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_good_detail>(activity, Response_good_detail.class) {
            @Override
            public void succeed(Response_good_detail response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    /**
     * The selection list is stored per tag, user name and company name, so each account keeps its
     * own list. Clearing writes an empty JSON list instead of removing the key.
     */
    public void delAllUserSelectGHGL_forRecordList(String tag) {
        String src_key = tag + LoginManager.getUserName() + LoginManager.getCompanyName();
        List<Bean_DataLine_SearchGood2> li = new ArrayList<>();
        XSharePreferencesUtils.saveString(src_key, XJsonUtils.obj2String(li));
    }

    /**
     * item must not be null, because its fields are read for logging before any check. A missing
     * or empty stored list leaves storage unchanged.
     */
    public void delUserSelectItemAll(String tag_src, Bean_DataLine_SearchGood2 item) {
        String src_key = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName();
        String jsonA = XSharePreferencesUtils.getString(src_key);
        L.sdk("---delUserSelectItemAll,json=" + jsonA);
        L.sdk("---item=" + item.itemId + "," + item.specId);
        if (TextUtils.isEmpty(jsonA)) {
        } else {
            List<Bean_DataLine_SearchGood2> li = XJsonUtils.jsonToListX(jsonA, Bean_DataLine_SearchGood2.class);
            ListIterator<Bean_DataLine_SearchGood2> listIterator = li.listIterator();
            while (listIterator.hasNext()) {
                Bean_DataLine_SearchGood2 ele = listIterator.next();
                L.sdk("---saveItem=" + ele.itemId + "," + ele.specId);
                // Matching uses the bean's equals. Only the first equal entry is removed, and the
                // loop stops there.
                if (ele.equals(item)) {
                    listIterator.remove();
                    break;
                }
            }
            // The list is written back even when no entry matched.
            XSharePreferencesUtils.saveString(src_key, XJsonUtils.obj2String(li));
        }
    }


}
