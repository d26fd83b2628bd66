package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.place.PlaceOrderGoodsRequest;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderGoodsResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoItemPici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoItemUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemPici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_mediaPromotionDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_mediaPromotionList;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_mediaPromotionDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_mediaPromotionList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_ChongZhiGift2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Request_add_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_add_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Request_quanyiCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Request_quanyiMXList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Request_quanyiMoneyList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiMXList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiMoneyList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_addOrderGiftItem;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_orderGiftList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_addOrderGiftItem;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_orderGiftList;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.save_lingqian.Request_saveLingQian;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.save_lingqian.Response_saveLingQian;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.Request_SaleInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.Response_SaleInfo;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

public class TryShopping_API extends TalvoniaOperationAPI {


    /**
     * Posts an order to /app/gift/addOrder. Every argument is copied into the request unchanged,
     * and both the result and any failure are passed straight to the listener.
     */
    public void addjifenGood(Activity activity, String memberId, String id, String sourceTypeCode, String couponId, String itemId, String specId, String payType, String payPwdType, String payPwd, List<Bean_Items_detail_uniqueCode> barcodeList, List<BeanPdaPici> batchList, final XResponseListener<Response_add_jifen_good> listener) {
        String url = getXServerUrl() + "/app/gift/addOrder";
        Request_add_jifen_good request = new Request_add_jifen_good();
        request.memberId = memberId;
        request.id = id;
        request.itemId = itemId;
        request.specId = specId;
        request.sourceTypeCode = sourceTypeCode;
        request.couponId = couponId;
        request.payType = payType;
        request.payPwdType = payPwdType;
        request.payPwd = payPwd;
        request.barcodeList = barcodeList;
        request.batchList = batchList;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_add_jifen_good>(activity, Response_add_jifen_good.class) {

            @Override
            public void succeed(Response_add_jifen_good response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Uses the headers-aware OkHttp path, so the listener also gets the response header map and a
     * string failure code.
     */
    public void getStoreCunhuoUUIDs(Activity activity, String whsId, String specId, final XResponseListener2<Response_cunhuoItemUUID> listener2) {
        String url = getXServerUrl() + "/app/Product/Inventory/Barcodes";
        Request_cunhuoItemUUID request = new Request_cunhuoItemUUID();
        request.whsId = whsId;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cunhuoItemUUID>(activity, Response_cunhuoItemUUID.class) {
            @Override
            public void succeed(Response_cunhuoItemUUID response, Map<String, String> headerMap) {
                listener2.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener2.failed(code, msg);
            }
        });
    }


    /**
     * This is the only call built on getXServerUrl2(), so it goes to a different server base than
     * the other endpoints in this class.
     */
    public void getStoreCunhuoPici(Activity activity, int pageIndex, String whsId, String specId, final XResponseListener2<Response_cunhuoItemPici> listener2) {
        String url = getXServerUrl2() + "/warehouse/batch/list";
        Request_cunhuoItemPici request = new Request_cunhuoItemPici();
        request.whsId = whsId;
        request.specId = specId;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cunhuoItemPici>(activity, Response_cunhuoItemPici.class) {
            @Override
            public void succeed(Response_cunhuoItemPici response, Map<String, String> headerMap) {
                listener2.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener2.failed(code, msg);
            }
        });
    }


    public void saleInfo(Activity activity, String beginDate, String endDate, List<FilterBean> searchBeans, final XResponseListener<Response_SaleInfo> listener) {
        String url = getXServerUrl() + "/app/UserCenter/SalesSummary2";
        Request_SaleInfo request = new Request_SaleInfo();
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_SaleInfo>(activity, Response_SaleInfo.class) {

            @Override
            public void succeed(Response_SaleInfo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void orderGiftList(Activity activity, int pageIndex, String planId, String keyword, final XResponseListener<Response_orderGiftList> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/getItemBomForOGive";
        Request_orderGiftList request = new Request_orderGiftList();
        request.pageIndex = pageIndex;
        request.planId = planId;
        request.keyword = keyword;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_orderGiftList>(activity, Response_orderGiftList.class) {

            @Override
            public void succeed(Response_orderGiftList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * The barcodes list is passed through unchanged alongside quantity; no check here makes them
     * agree in size.
     */
    public void addOrderGiftItem(Activity activity, String planId, String specId, int quantity, List<String> barcodes, final XResponseListener<Response_addOrderGiftItem> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/addSpPromotion";
        Request_addOrderGiftItem request = new Request_addOrderGiftItem();
        request.planId = planId;
        request.specId = specId;
        request.quantity = quantity;
        request.barcodes = barcodes;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_addOrderGiftItem>(activity, Response_addOrderGiftItem.class) {

            @Override
            public void succeed(Response_addOrderGiftItem response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Results come back through XResponseListener2, which also receives the response headers, and
     * failure codes are passed as strings rather than ints.
     */
    public void goodsList(Activity activity, int pageIndex, String itemTypefCode, String orderType, String filterType, String sword, final XResponseListener2<PlaceOrderGoodsResponse> listener2) {
        String url = getXServerUrl() + "/app/Product/GetProductListO";
        // The third constructor argument is always "Y" here; callers cannot change it through this
        // method.
        PlaceOrderGoodsRequest request = new PlaceOrderGoodsRequest(itemTypefCode, orderType, "Y", filterType);
        request.pageIndex = pageIndex;
        request.sword = sword;
        // Unlike the other requests, this one is tagged with the device UUID from api rather than
        // the request class name.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<PlaceOrderGoodsResponse>(activity, PlaceOrderGoodsResponse.class) {
            @Override
            public void succeed(PlaceOrderGoodsResponse response, Map<String, String> headerMap) {
                listener2.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener2.failed(code, msg);
            }
        });
    }


    public void mediaPromotionList(Activity activity, int pageIndex, final XResponseListener<Response_mediaPromotionList> listener) {
        String url = getXServerUrl() + "/app/MediaPromotion/popularize/list";
        Request_mediaPromotionList request = new Request_mediaPromotionList();
        request.pageIndex = pageIndex;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_mediaPromotionList>(activity, Response_mediaPromotionList.class) {

            @Override
            public void succeed(Response_mediaPromotionList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void mediaPromotiondetail(Activity activity, String userId, String srId, final XResponseListener<Response_mediaPromotionDetail> listener) {
        String url = getXServerUrl() + "/app/MediaPromotion/popularize/detail";
        Request_mediaPromotionDetail request = new Request_mediaPromotionDetail();
        request.userId = userId;
        request.srId = srId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_mediaPromotionDetail>(activity, Response_mediaPromotionDetail.class) {

            @Override
            public void succeed(Response_mediaPromotionDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * The amount is sent as a string exactly as given; no parsing or validation happens on the
     * client side.
     */
    public void saveLingQian(Activity activity, String redepositPrice, String memberId, String cardType, final XResponseListener<Response_saveLingQian> listener) {
        String url = getXServerUrl() + "/app/Business/Pay/Redeposit";
        Request_saveLingQian request = new Request_saveLingQian();
        request.redepositPrice = redepositPrice;
        request.memberId = memberId;
        request.cardType = cardType;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_saveLingQian>(activity, Response_saveLingQian.class) {

            @Override
            public void succeed(Response_saveLingQian response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void memberQuanYiMoneyList(Activity activity, String memberId, final XResponseListener<Response_quanyiMoneyList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitSaleList";
        Request_quanyiMoneyList request = new Request_quanyiMoneyList();
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quanyiMoneyList>(activity, Response_quanyiMoneyList.class) {

            @Override
            public void succeed(Response_quanyiMoneyList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void memberQuanYiMXList(Activity activity, int pageIndex, String memberId, final XResponseListener<Response_quanyiMXList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitBuyOrder";
        Request_quanyiMXList request = new Request_quanyiMXList();
        request.pageIndex = pageIndex;
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quanyiMXList>(activity, Response_quanyiMXList.class) {

            @Override
            public void succeed(Response_quanyiMXList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Both the order id and the gift items go into the recharge request as given, with no check
     * that they are present.
     */
    public void memberQuanYiCZ(Activity activity, String memberId, String oId, List<Bean_ChongZhiGift2> giveItem, final XResponseListener<Response_quanyiCZ> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitBuyRecharge";
        Request_quanyiCZ request = new Request_quanyiCZ();
        request.oId = oId;
        request.memberId = memberId;
        request.giveItem = giveItem;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quanyiCZ>(activity, Response_quanyiCZ.class) {

            @Override
            public void succeed(Response_quanyiCZ response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * A view is only recolored when its matching string is non-empty; if it is null or empty, that
     * view keeps its current color. Matching ignores case.
     */
    public void updateUI_mediaPromotionListViewItem(String orderType, TextView orderTypeView, String orderStatus, TextView orderStatusView) {
        if (!TextUtils.isEmpty(orderType)) {
            // Only "custom" gets a distinct background color. Every other value, including unknown
            // ones, gets talvonia_color_4.
            if (orderType.equalsIgnoreCase("scene")) {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else if (orderType.equalsIgnoreCase("household")) {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else if (orderType.equalsIgnoreCase("adv")) {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else if (orderType.equalsIgnoreCase("custom")) {
                orderTypeView.setBackgroundColor(Color.parseColor("#deae08"));
            } else {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            }
        }
        if (!TextUtils.isEmpty(orderStatus)) {
            // "ND" and "BD" are shown in red text. All other statuses use talvonia_color_4.
            if (orderStatus.equalsIgnoreCase("ND") || orderStatus.equalsIgnoreCase("BD")) {
                orderStatusView.setTextColor(Color.parseColor("#cc0000"));
            } else if (orderStatus.equalsIgnoreCase("YD") || orderStatus.equalsIgnoreCase("YC")) {
                orderStatusView.setTextColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else {
                orderStatusView.setTextColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            }
        }
    }


    /**
     * The Chinese strings below are SharedPreferences key prefixes or stored values, not display
     * text, so changing any of them makes earlier saved settings unreachable.
     */
    private String SP_Current_shouyin = "SP_Current_shouyin";
    private String SP_shouyin_OrderType = "确认订单类型";
    private String SP_ZTPSType = "自提配送";
    private String SP_Shouli = "是否受理";
    private String SP_zhuanru_zhaunchu = "转入转出";
    /**
     * These two public values are what resetDefaultShouYinOrderType stores as the default mode and
     * pickup type, so other code can compare against the stored values.
     */
    public static String XD_shouyin = "当前为下单收银";
    public static String ZT_type = "自提";

    /**
     * Returns the stored cashier mode, which the order-type and pickup/delivery keys use as their
     * suffix.
     */
    private String getCurrentShouYin() {
        return getStringBySharePreferences(SP_Current_shouyin);
    }

    public void setCurrentShouYin(String currentShouyin) {
        saveValuesBySharedPreferences(new String[]{SP_Current_shouyin}, new String[]{currentShouyin});
    }

    public void setCurrentShouYinOrderType(String type) {
        // The order-type key is suffixed with the current cashier mode, so each mode keeps its own
        // order type; a value saved under one mode is not visible after setCurrentShouYin switches
        // to another.
        saveValuesBySharedPreferences(new String[]{SP_shouyin_OrderType + getCurrentShouYin()}, new String[]{type});
    }

    public String getCurrentShouYinOrderType() {
        return getStringBySharePreferences(SP_shouyin_OrderType + getCurrentShouYin());
    }

    public void setCurrentZTPSType(String type) {
        // Like the order type, the pickup/delivery choice is stored per cashier mode by suffixing
        // the key with getCurrentShouYin().
        saveValuesBySharedPreferences(new String[]{SP_ZTPSType + getCurrentShouYin()}, new String[]{type});
    }

    public String getCurrentZTPSType() {
        return getStringBySharePreferences(SP_ZTPSType + getCurrentShouYin());
    }

    public void setEnbaleShouli(boolean shouli) {
        // This flag and the transfer direction below use fixed keys, so unlike the order type and
        // pickup/delivery choice they are shared across all cashier modes.
        saveValuesBySharedPreferences(new String[]{SP_Shouli}, new Boolean[]{shouli});
    }

    public boolean getEnbaleShouli() {
        return getBooleanBySharePreferences(SP_Shouli);
    }

    public void setZhuanruOrzhuanchu(String ZhuanruOrzhuanchu) {
        saveValuesBySharedPreferences(new String[]{SP_zhuanru_zhaunchu}, new String[]{ZhuanruOrzhuanchu});
    }

    public String getZhuanruOrzhuanchu() {
        return getStringBySharePreferences(SP_zhuanru_zhaunchu);
    }

    /**
     * Restores the cashier defaults: order-taking mode, retail order type, self-pickup, not
     * accepted, no transfer direction. Every value is overwritten each time, so calling it twice
     * is harmless.
     */
    public void resetDefaultShouYinOrderType() {
        L.sdk("-----resetDefaultShouYinOrderType");
        // The cashier mode must be set first, because the two setters below build their keys from
        // it; moving this line later would write the defaults under the previous mode's keys.
        setCurrentShouYin(XD_shouyin);
        setCurrentShouYinOrderType("Retail");//一开始默认的是零售类型
        setCurrentZTPSType(ZT_type);
        setEnbaleShouli(false);//默认非受理。
        // An empty string, not null, is stored here, so getZhuanruOrzhuanchu() returns "" after a
        // reset.
        setZhuanruOrzhuanchu("");

        // This clears a key outside the per-mode scheme, stored directly through
        // XSharePreferencesUtils rather than the helpers above.
        XSharePreferencesUtils.saveString("SP_itemStatusId", null);
    }


}
