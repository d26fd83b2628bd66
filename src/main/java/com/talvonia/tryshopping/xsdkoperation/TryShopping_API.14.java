package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_ProductPromotionPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_TakeTypes;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_remove_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_userYouhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_set_gwc_CustomYouhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_CreditPeriod;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_DeliveryTakeDate;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_DeliveryType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_ItemRebatesReward;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_TakeCardNo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_TakeTypes;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_remark;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_ProductPromotionPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_TakeTypes;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_CreditPeriod;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Request_gwc_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Response_gwc_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_member_list;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_member_list;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Each public method builds one request bean, posts it as JSON to a path under getXServerUrl(),
 * and forwards succeed/failed unchanged to the caller's listener. Methods ending in _buyNow take
 * an explicit shopCartKey. Their short-named twins pass null for it and otherwise send the same
 * request.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    /**
     * 单独修改 信用期
     *
     * @param activity
     * @param creditPeriod
     * @param shopCartKey  购物车key,可为null
     * @param lister
     */

    // "/app/shopping/cart/updateCreditPeriod"
    public void updateGWCCreditPeriod_buyNow(Activity activity, String creditPeriod, String shopCartKey,
                                             final XResponseListener2<Response_update_gwc_CreditPeriod> lister) {
        // The path is appended directly to getXServerUrl(), so that base must not end with a slash
        // or the URL gets a double slash.
        String url = getXServerUrl() + "/app/shopping/cart/updateCreditPeriod";
        Request_update_gwc_CreditPeriod request = new Request_update_gwc_CreditPeriod();
        request.creditPeriod = creditPeriod;
        request.shopCartKey = shopCartKey;
        // The request's simple class name is passed as the tag. Renaming the bean class changes
        // that tag.
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_CreditPeriod>(activity, Response_update_gwc_CreditPeriod.class) {

                    @Override
                    public void succeed(Response_update_gwc_CreditPeriod response, Map<String, String> headerMap) {
                        // The response and header map go to the caller untouched. No state in this
                        // class is updated on success.
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        // Failures reach the caller only as a code and message strings, and no
                        // retry happens here.
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCCreditPeriod(Activity activity, String creditPeriod, final XResponseListener2<Response_update_gwc_CreditPeriod> lister) {
        // Passing null as shopCartKey makes the request carry no cart key. This is the only
        // difference from the _buyNow variant.
        updateGWCCreditPeriod_buyNow(activity, creditPeriod, null, lister);
    }


    /**
     * 修改交货方式
     *
     * @param activity
     * @param deliveryType 交货方式
     * @param shopCartKey  购物车key,可为null
     * @param lister
     */
    public void updateGWCDeliveryType_buyNow(Activity activity, String deliveryType, String shopCartKey,
                                             final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/updateDeliveryType";
        Request_update_gwc_DeliveryType request = new Request_update_gwc_DeliveryType();
        request.deliveryType = deliveryType;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCDeliveryType(Activity activity, String deliveryType, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // The delivery-type update for the default cart is sent with a null shopCartKey.
        updateGWCDeliveryType_buyNow(activity, deliveryType, null, lister);
    }


    /**
     * 修改取货日期
     *
     * @param activity
     * @param takeExpiryDate 取货日期
     * @param shopCartKey    购物车key,可为null
     * @param lister
     */
    public void updateGWCDeliveryTakeDate_buyNow(Activity activity, String takeExpiryDate, String shopCartKey,
                                                 final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/updateTakeExpiryDate";
        Request_update_gwc_DeliveryTakeDate request = new Request_update_gwc_DeliveryTakeDate();
        request.takeExpiryDate = takeExpiryDate;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCDeliveryTakeDate(Activity activity, String takeExpiryDate, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // The pickup date is sent as a string unchanged, so its format is whatever the caller
        // supplies.
        updateGWCDeliveryTakeDate_buyNow(activity, takeExpiryDate, null, lister);
    }


    /**
     * 修改会员信息
     *
     * @param activity
     * @param memberId     会员id
     * @param idCardQrCode
     * @param shopCartKey  购物车key,可为null
     * @param lister
     */
    public void updateGWCmemberInfo_buyNow(Activity activity, String memberId, String idCardQrCode, String shopCartKey,
                                           final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/updateShopCartMemberInfo";
        Request_update_gwc_memberInfo request = new Request_update_gwc_memberInfo();
        request.memberId = memberId;
        request.idCardQrCode = idCardQrCode;
        // The member update sends memberId and idCardQrCode together. Either may be null, and no
        // check is done here.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCmemberInfo(Activity activity, String memberId, String idCardQrCode, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // The member update for the default cart is sent with a null shopCartKey.
        updateGWCmemberInfo_buyNow(activity, memberId, idCardQrCode, null, lister);
    }


    /**
     * 删除会员信息
     *
     * @param activity
     * @param shopCartKey 购物车key,可为null
     * @param lister
     */
    public void removeGWCmemberInfo_buyNow(Activity activity, String shopCartKey,
                                           final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/removeShopCartMemberInfo";
        Request_remove_gwc_memberInfo request = new Request_remove_gwc_memberInfo();
        // shopCartKey is the only field set, so with null the request body names no cart.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void removeGWCmemberInfo(Activity activity, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // Member removal for the default cart leaves shopCartKey null.
        removeGWCmemberInfo_buyNow(activity, null, lister);
    }


    /**
     * 获取会员信息
     *
     * @param activity
     * @param memberId    会员id
     * @param shopCartKey 购物车key,可为null
     * @param lister
     */
    public void getGWCmemberInfo(Activity activity, String memberId, String shopCartKey,
                                 final XResponseListener2<Response_get_gwc_memberInfo> lister) {
        // Unlike the update methods, this getter has no null-key twin. Callers that mean the
        // default cart pass null themselves.
        String url = getXServerUrl() + "/app/shopping/cart/getShopCartMemberInfo";
        Request_get_gwc_memberInfo request = new Request_get_gwc_memberInfo();
        request.memberId = memberId;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_memberInfo>(activity, Response_get_gwc_memberInfo.class) {

                    @Override
                    public void succeed(Response_get_gwc_memberInfo response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 获取用户优惠券
     *
     * @param activity
     * @param specifyCouponType 获取指定优惠券类型
     * @param shopCartKey       购物车key,可为null
     * @param listener
     */
    public void getMemberYouhuiquan_buyNow(Activity activity, int specifyCouponType, String shopCartKey,
                                           final XResponseListener2<Response_gwc_youhuiquan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/available/coupons";
        Request_gwc_youhuiquan request = new Request_gwc_youhuiquan();
        // specifyCouponType is an int, so "no type" has to be expressed by a value the server
        // understands. Nothing here can leave it unset.
        request.specifyCouponType = specifyCouponType;
        request.shopCartKey = shopCartKey;
        // The second argument here is the device UUID from api, not the request class's simple
        // name that every other call in this class passes, so this request is tagged per device
        // rather than per request type. Keep that in mind before copying this call or changing the
        // tag.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_gwc_youhuiquan>(activity, Response_gwc_youhuiquan.class) {
                    @Override
                    public void succeed(Response_gwc_youhuiquan response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    public void getMemberYouhuiquan(Activity activity, int specifyCouponType, final XResponseListener2<Response_gwc_youhuiquan> listener) {
        // Coupons for the default cart are fetched with a null shopCartKey.
        getMemberYouhuiquan_buyNow(activity, specifyCouponType, null, listener);
    }

    /**
     * 获取会员列表
     *
     * @param activity
     * @param index       页码
     * @param orderField  排序字段
     * @param orderSort   排序方式
     * @param searchWord  搜索关键字
     * @param filterType  筛选类型
     * @param searchBeans 筛选条件
     * @param listener
     */
    public void MemberList(Activity activity, int index, String orderField, String orderSort, String searchWord, String filterType, List<FilterBean> searchBeans,
                           final XResponseListener2<Response_member_list> listener) {
        String url = getXServerUrl() + "/app/Business/Member/List";
        Request_member_list request = new Request_member_list();
        // index is sent as pageIndex exactly as given. Whether paging starts at 0 or 1 is left to
        // the caller and the server.
        request.pageIndex = index;
        request.orderField = orderField;
        request.searchWord = searchWord;
        request.orderSort = orderSort;
        request.filterType = filterType;
        // The filter list is attached by reference. If the caller changes it before the request is
        // serialized, the change may be sent.
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url,
                request, new HandlerResponse_CallBack_TryShopping2<Response_member_list>(activity, Response_member_list.class) {
                    @Override
                    public void succeed(Response_member_list response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 修改购物车购物项促销方案赠送优惠券
     *
     * @param activity
     * @param rebatesRewardId 返利红包id
     * @param itemKey         项目key
     * @param listener
     */
    public void update_gwc_ItemRebatesReward(Activity activity, String itemKey, String rebatesRewardId,
                                             final XResponseListener2<Response_gwc_youhuiquan> listener) {

        String url = getXServerUrl() + "/app/shopping/cart/item/updateItemRebatesReward";
        Request_update_gwc_ItemRebatesReward request = new Request_update_gwc_ItemRebatesReward();
        request.itemKey = itemKey;
        // Both keys are sent as given. A null rebatesRewardId is not rejected here.
        request.rebatesRewardId = rebatesRewardId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_gwc_youhuiquan>(activity, Response_gwc_youhuiquan.class) {

                    @Override
                    public void succeed(Response_gwc_youhuiquan response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });

    }


    /**
     * 修改购物车备注
     *
     * @param activity
     * @param remark      备注
     * @param shopCartKey 购物车key,可为null
     * @param listener
     */
    public void update_gwc_remark_buyNow(Activity activity, String remark, String shopCartKey,
                                         final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateRemark";
        Request_update_gwc_remark request = new Request_update_gwc_remark();
        request.remark = remark;
        // With a null shopCartKey the remark is applied to the default cart, as update_gwc_remark
        // relies on.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    public void update_gwc_remark(Activity activity, String remark, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The cart remark for the default cart leaves shopCartKey null.
        update_gwc_remark_buyNow(activity, remark, null, listener);
    }

    /**
     * 修改购物车项备注
     *
     * @param activity
     * @param remark      备注
     * @param itemKey     购物车项key
     * @param listener
     */
    public void update_gwc_itemremark(Activity activity, String remark, String itemKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updateItemRemark";
        // The cart-level remark bean is reused here. itemKey is set and shopCartKey is left unset,
        // which is what separates this item-level call from update_gwc_remark_buyNow.
        Request_update_gwc_remark request = new Request_update_gwc_remark();
        request.remark = remark;
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 修改取货卡号
     *
     * @param activity
     * @param takeCardNo  取货卡号
     * @param listener
     */
    public void update_gwc_TakeCardNo(Activity activity, String takeCardNo, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateTakeCardNo";
        Request_update_gwc_TakeCardNo request = new Request_update_gwc_TakeCardNo();
        // Only the card number is set. The cart is not named, so this always targets the server's
        // current cart.
        request.takeCardNo = takeCardNo;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 校验 取货卡号是否存在
     *
     * @param activity
     * @param takeCardNo  取货卡号
     * @param listener
     */
    public void checkTakeCardNo(Activity activity, String takeCardNo, final XResponseListener2<Response_get_gwc_TakeTypes> listener) {
        String url = getXServerUrl() + "/app/PendOrder/getVerifyTakeCard";
        // The verify call uses the same request bean as update_gwc_TakeCardNo. Only takeCardNo is
        // filled, so the two endpoints receive the same body shape.
        Request_update_gwc_TakeCardNo request = new Request_update_gwc_TakeCardNo();
        request.takeCardNo = takeCardNo;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_TakeTypes>(activity, Response_get_gwc_TakeTypes.class) {
                    @Override
                    public void succeed(Response_get_gwc_TakeTypes response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 获取挂单设置信息
     *
     * @param activity
     * @param operation
     * @param listener
     */
    public void checkGuaDan(Activity activity, String operation, final XResponseListener2<Response_get_gwc_TakeTypes> listener) {
        // The reply is parsed as Response_get_gwc_TakeTypes, the same type as checkTakeCardNo and
        // getTakeTypes. Changing that response class affects all three endpoints.
        String url = getXServerUrl() + "/app/Business/getGlueSetInfo";
        // This reuses the take-card request class, but only operation is set. takeCardNo keeps
        // whatever default the bean has, so any field added to that bean for checkTakeCardNo also
        // goes to this endpoint.
        Request_update_gwc_TakeCardNo request = new Request_update_gwc_TakeCardNo();
        request.operation = operation;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_TakeTypes>(activity, Response_get_gwc_TakeTypes.class) {
                    @Override
                    public void succeed(Response_get_gwc_TakeTypes response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 获取取货方式列表
     *
     * @param activity
     * @param takeCardNo  取货卡号,不随请求发送
     * @param listener
     */
    public void getTakeTypes(Activity activity, String takeCardNo, final XResponseListener2<Response_get_gwc_TakeTypes> listener) {
        // Calls to this method with different takeCardNo values produce identical requests.
        // Filtering by card has to happen on the caller's side or via checkTakeCardNo.
        String url = getXServerUrl() + "/app/shopping/cart/findTakeTypes";
        Request_get_gwc_TakeTypes request = new Request_get_gwc_TakeTypes();
        // The request goes out with no fields set. The takeCardNo parameter is never copied into
        // it, so the server sees the same body no matter what card number the caller passes.
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_TakeTypes>(activity, Response_get_gwc_TakeTypes.class) {
                    @Override
                    public void succeed(Response_get_gwc_TakeTypes response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 修改购物车取货方式
     *
     * @param activity
     * @param takeType   取货方式
     * @param listener
     */
    public void changeTakeTypes(Activity activity, String takeType, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateTakeType";
        Request_update_gwc_TakeTypes request = new Request_update_gwc_TakeTypes();
        // takeType is sent as a string unchanged. There is no shopCartKey field set here, so no
        // _buyNow form exists.
        request.takeType = takeType;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 优惠券选择
     *
     * @param activity
     * @param couponId    优惠券ID
     * @param couponSkus  优惠券范围
     * @param listener
     */
    public void selectGWCUseryouhuiquan(Activity activity, String couponId, List<String> couponSkus,
                                        final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/couponSelection";
        Request_select_gwc_userYouhuiquan request = new Request_select_gwc_userYouhuiquan();
        request.couponId = couponId;
        // couponSkus is sent as given. An empty list and null are both passed through without a
        // check.
        request.couponSkus = couponSkus;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 设置购物车自定义优惠券
     *
     * @param activity
     * @param customDiscountType 自定义优惠类型
     * @param discountVal        优惠金额或者优惠百分比
     * @param fastWayDiscountCode   快捷键
     * @param shopCartKey        购物车key,可为null
     * @param listener
     */
    public void setGWCCustomYouhuiquan_buyNow(Activity activity, int customDiscountType, double discountVal, String fastWayDiscountCode, String shopCartKey,
                                              final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateShopCartCustomDiscount";
        Request_set_gwc_CustomYouhuiquan request = new Request_set_gwc_CustomYouhuiquan();
        request.customDiscountType = customDiscountType;
        // discountVal is a double holding either an amount or a percentage, depending on
        // customDiscountType. For example, 10.0 may mean ten off or ten percent. Rounding of
        // values like 9.99 depends on JSON serialization.
        request.discountVal = discountVal;
        // fastWayDiscountCode may be null. It is sent alongside the type and value, not instead of
        // them.
        request.fastWayDiscountCode = fastWayDiscountCode;
        request.shopCartKey = shopCartKey;

        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    public void setGWCCustomYouhuiquan(Activity activity, int customDiscountType, double discountVal, String fastWayDiscountCode, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The custom discount for the default cart is sent with a null shopCartKey.
        setGWCCustomYouhuiquan_buyNow(activity, customDiscountType, discountVal, fastWayDiscountCode, null, listener);
    }

    /**
     * 修改购物车项的促销方案
     *
     * @param activity
     * @param planId
     * @param projectId
     * @param itemKey
     * @param specId
     * @param listener
     */
    public void change_GWC_Cuxiao(Activity activity, String planId, String projectId, String itemKey, String specId,
                                              final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updatePromotionPlan";
        Request_change_gwc_cuxiao request = new Request_change_gwc_cuxiao();
        // All four ids are copied without checks. The plan is applied to the item given by itemKey
        // and specId.
        request.planId = planId;
        request.projectId = projectId;
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 获取有效的促销方案列表
     *
     * @param activity
     * @param listener
     */
    public void get_GWC_ProductPromotionPlan(Activity activity, String itemKey, String specId,
                                             final XResponseListener2<Response_get_gwc_ProductPromotionPlan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/findProductPromotionPlan";
        Request_get_gwc_ProductPromotionPlan request = new Request_get_gwc_ProductPromotionPlan();
        // itemKey and specId together pick the item whose valid plans are listed. No plan filter
        // is sent.
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_ProductPromotionPlan>(activity, Response_get_gwc_ProductPromotionPlan.class) {
                    @Override
                    public void succeed(Response_get_gwc_ProductPromotionPlan response, Map<String, String> headerMap) {
                        // The plan list is forwarded as decoded. An empty list is still delivered
                        // through succeed.
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }
}
