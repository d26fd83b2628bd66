package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.request.place.GuideListRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.place.GuideListResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_itemPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_itemPlan;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaoboDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_dbSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_getCurrentMenDianId;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_handlerOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_dbSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_getCurrentMenDianId;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_handlerOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Request_ZhiXunList;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Response_ZhiXunList;
import com.talvonia.tryshopping.xsdkoperation.entity.jinhuo.Request_jinhuoDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_addReadCount_mediaPromotion;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_getHotTags;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_addReadCount_mediaPromotion;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_getHotTags;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_bom_upload;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFWRecordList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFW_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFW_hx;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFWRecordList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFW_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFW_hx;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Request_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.mineQRCode.Request_getShareWdQRCode;
import com.talvonia.tryshopping.xsdkoperation.entity.member.mineQRCode.Response_getShareWdQRCode;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Request_needDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Response_needDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_orderTuiHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_orderTuiHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Request_rukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Response_rukuDetail;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

public class TryShopping_API extends TalvoniaOperationAPI{

    /**
     *  获取微店二维码
     */
    public void getShareWdQRCode(Activity activity, final XResponseListener<Response_getShareWdQRCode> listener){
        String url = getXServerUrl() + "/app/Company/getPermanentURL";
        Request_getShareWdQRCode request = new Request_getShareWdQRCode();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_getShareWdQRCode>(activity,Response_getShareWdQRCode.class) {
            public void succeed(Response_getShareWdQRCode response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  获取选择列表
     *  optionName
     */
    public void selectList(Activity activity, String optionName, final XResponseListener<Response_SelectList> listener){
        String url = getXServerUrl() + "/app/System/AppCodes";
        Request_SelectList request = new Request_SelectList();
        request.optionName = optionName;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_SelectList>(activity,Response_SelectList.class) {
            public void succeed(Response_SelectList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  调拨设置参数
     */
    public void getDiaoBoSetting(Activity activity, final XResponseListener<Response_diaobo_dbSetting> listener){
        String url = getXServerUrl() + "/app/Allot/order/getAllotType";
        Request_diaobo_dbSetting request = new Request_diaobo_dbSetting();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_dbSetting>(activity,Response_diaobo_dbSetting.class) {
            public void succeed(Response_diaobo_dbSetting response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  调拨设置参数
     *  能操作的门店id
     */
    public void getCurrentMenDianId(Activity activity, final XResponseListener<Response_diaobo_getCurrentMenDianId> listener){
        String url = getXServerUrl() + "/app/Allot/Whs/List";
        Request_diaobo_getCurrentMenDianId request = new Request_diaobo_getCurrentMenDianId();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_getCurrentMenDianId>(activity,Response_diaobo_getCurrentMenDianId.class) {
            public void succeed(Response_diaobo_getCurrentMenDianId response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 资讯列表
     *  pageIndex 页码
     *  dhTypeCode 系数
     *  keyword 关键字
     *  tagIds 标签ID（多选）
     */
    public void zhiXunList(Activity activity, int pageIndex , String dhTypeCode, String keyword, String[] tagIds, final XResponseListener<Response_ZhiXunList> listener){
        String url = getXServerUrl() + "/app/Discover/Household/List";
        Request_ZhiXunList request = new Request_ZhiXunList();
        request.pageIndex = pageIndex;
        request.dhTypeCode = dhTypeCode;
        request.keyword = keyword;
        request.tagIds = tagIds;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url,request, new HandlerResponse_CallBack_TryShopping<Response_ZhiXunList>(activity,Response_ZhiXunList.class) {
            public void succeed(Response_ZhiXunList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 导购列表
     *
     * @param activity
     * @param pageIndex
     * @param filterType 筛选类型：all全部 allowance 有余额
     * @param sword      模糊查询：姓名 手机号
     * @param listener
     */
    public void daogouList(Activity activity, int pageIndex, String filterType, String sword,
                           final XResponseListener<GuideListResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Guide/List";
        GuideListRequest request = new GuideListRequest();
        request.filterType = filterType;
        request.sword = sword;
        request.pageIndex = pageIndex;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<GuideListResponse>(activity, GuideListResponse.class) {
            public void succeed(GuideListResponse response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }

        });
    }


    /**
     *  会员中心-服务列表
     *  pageIndex 当前页数
     *  memberId 会员ID
     *  searchBeans 筛选条件
     */
    public void memberFWList(Activity activity, int pageIndex, String memberId, List<FilterBean> searchBeans, final XResponseListener<Response_memberFWList> listener){
        String url = getXServerUrl() + "/app/Business/member/findMemberServiceBuyList";
        Request_memberFWList request = new Request_memberFWList();
        request.pageIndex = pageIndex;
        request.memberId = memberId;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_memberFWList>(activity,Response_memberFWList.class) {
            public void succeed(Response_memberFWList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  会员中心-核销记录
     *  pageIndex 当前页数
     *  memberId 会员ID
     */
    public void memberFWRecordList(Activity activity, int pageIndex, String memberId, final XResponseListener<Response_memberFWRecordList> listener){
        String url = getXServerUrl() + "/app/Business/member/findMemberServiceUseRecord";
        Request_memberFWRecordList request = new Request_memberFWRecordList();
        request.pageIndex = pageIndex;
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_memberFWRecordList>(activity,Response_memberFWRecordList.class) {
            public void succeed(Response_memberFWRecordList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 门店核销
     *
     * @param memberId 会员id
     * @param id       服务Id
     * @param staffId  核销人Id
     * @param usedTimes 核销次数
     * @param msgCode  验证码
     * @param pwdType  密码类型
     * @param pwd      会员密码
     * @param remark   备注
     */
    public void hxMemberFW(Activity activity, String memberId, String id, String staffId, int usedTimes,
                         String msgCode, String pwdType, String pwd, String remark,
                         List<Bean_bom_upload> bmItems,
                         final XResponseListener<Response_memberFW_hx> listener) {
        String url = getXServerUrl() + "/app/Business/member/useMemberService";
        Request_memberFW_hx request = new Request_memberFW_hx();
        request.memberId = memberId;
        request.id = id;
        request.staffId = staffId;
        request.usedTimes = usedTimes;
        request.msgCode = msgCode;
        request.pwdType = pwdType;
        request.pwd = pwd;
        request.remark = remark;
        request.bmItems = bmItems;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberFW_hx>(activity, Response_memberFW_hx.class) {
            public void succeed(Response_memberFW_hx response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 核销记录详情
     *
     * @param id 核销记录Id
     */
    public void hxMemberFWDetail(Activity activity, String id, final XResponseListener<Response_memberFW_Detail> listener) {
        String url = getXServerUrl() + "/app/Business/member/getMemberServiceUseRecord";
        Request_memberFW_Detail request = new Request_memberFW_Detail();
        request.id = id;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberFW_Detail>(activity, Response_memberFW_Detail.class) {
            public void succeed(Response_memberFW_Detail response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     *  工作台-入库单详情(流程跟踪)
     *  pageIndex 当前页数
     *  whsInId 入库单id
     *  sword 模糊查询：操作人 操作
     */
    public void rukuDetail(Activity activity, int pageIndex, String whsInId, String sword, final XResponseListener<Response_rukuDetail> listener){
        String url = getXServerUrl() + "/app/Business/WhsIn/Detail";
        Request_rukuDetail request = new Request_rukuDetail();
        request.pageIndex = pageIndex;
        request.whsInId = whsInId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_rukuDetail>(activity,Response_rukuDetail.class) {
            public void succeed(Response_rukuDetail response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  工作台-出库单详情(流程跟踪)
     *  pageIndex 当前页数
     *  whsOutId 出库单id
     *  sword 模糊查询：操作人 操作
     */
    public void chukuDetail(Activity activity, int pageIndex, String whsOutId, String sword, final XResponseListener<Response_chukuDetail> listener){
        String url = getXServerUrl() + "/app/Business/WhsOut/Detail";
        Request_chukuDetail request = new Request_chukuDetail();
        request.pageIndex = pageIndex;
        request.whsOutId = whsOutId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_chukuDetail>(activity,Response_chukuDetail.class) {
            public void succeed(Response_chukuDetail response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  工作台-需求单详情(流程跟踪)
     *  pageIndex 当前页数
     *  pageSize 每页大小
     *  needId 需求单ID
     *  sword 模糊查询：操作人 操作
     */
    public void needDetail(Activity activity, int pageIndex, int pageSize, String needId, String sword, final XResponseListener<Response_needDetail> listener){
        String url = getXServerUrl() + "/app/Business/NeedOrder/Detail";
        Request_needDetail request = new Request_needDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.needId = needId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_needDetail>(activity,Response_needDetail.class) {
            public void succeed(Response_needDetail response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  进货单详情
     *  pageIndex 当前页数
     *  pageSize 每页大小
     *  orderId 进货订单ID
     *  sword 模糊查询：操作人 操作
     */
    public void jinhuoDetail(Activity activity, int pageIndex, int pageSize, String orderId, String sword, final XResponseListener<GoodsInOrderDetailResponse> listener){
        String url = getXServerUrl() + "/app/GoodsIn/Order/Detail";
        Request_jinhuoDetail request = new Request_jinhuoDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.orderId = orderId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<GoodsInOrderDetailResponse>(activity,GoodsInOrderDetailResponse.class) {
            public void succeed(GoodsInOrderDetailResponse response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  工作台-调拨单详情(流程跟踪)
     *  pageIndex 当前页数
     *  pageSize 每页大小
     *  orderId 调拨订单ID
     *  sword 模糊查询：操作人 操作
     */
    public void diaoboDetail(Activity activity, int pageIndex, int pageSize, String orderId, String sword, final XResponseListener<AllotOrderDetailResponse> listener){
        String url = getXServerUrl() + "/app/Allot/Order/Detail";
        Request_diaoboDetail request = new Request_diaoboDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.orderId = orderId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<AllotOrderDetailResponse>(activity,AllotOrderDetailResponse.class,false) {
            public void succeed(AllotOrderDetailResponse response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 阅读文章，点赞等提交，阅读量+1
     * srId 关系ID (研报，资讯ID)
     * contextId 被提交的实体ID（评论Id）
     * userIp 用户IP
     * typeCode 类型：点赞Like  提交文章或评论Report  阅读量Read
     */
    public void addReadCountForMediaPromotion(Activity activity, String srId, String contextId, String userIp, String userId, String typeCode, final XResponseListener<Response_addReadCount_mediaPromotion> listener) {
        String url = getXServerUrl() + "/app/MediaPromotion/popularize/add";
        Request_addReadCount_mediaPromotion request = new Request_addReadCount_mediaPromotion();
        request.srId = srId;
        request.contextId = contextId;
        request.userIp = userIp;
        request.userId = userId;
        request.typeCode = typeCode;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_addReadCount_mediaPromotion>(activity, Response_addReadCount_mediaPromotion.class) {
            public void succeed(Response_addReadCount_mediaPromotion response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 热门标题
     * tagsType 标题分类：热门标题 Hot，今日头条 Today，专家观点 Expert
     */
    public void getHotTags(Activity activity, String tagsType, final XResponseListener<Response_getHotTags> listener) {
        String url = getXServerUrl() + "/app/Discover/getHotTags";
        Request_getHotTags request = new Request_getHotTags();
        request.tagsType = tagsType;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getHotTags>(activity, Response_getHotTags.class) {
            public void succeed(Response_getHotTags response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 调拨各种操作
     * optType 操作类型(send-发出,cancel-取消,accept-接受订单,refuse-拒绝,reject-驳回,confirmIn-确认入库)
     * orderId 订单ID
     * remark 备注
     * @param activity
     * @param optType
     * @param orderId
     * @param remark
     * @param listener
     */
    public void handlerDiaoBoOrder(Activity activity, String optType, String orderId, String remark, final XResponseListener<Response_diaobo_handlerOrder> listener) {
        String url = getXServerUrl() + "/app/Allot/Order/Dispose";
        Request_diaobo_handlerOrder request = new Request_diaobo_handlerOrder();
        request.optType = optType;
        request.orderId = orderId;
        request.remark = remark;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_handlerOrder>(activity, Response_diaobo_handlerOrder.class) {
            public void succeed(Response_diaobo_handlerOrder response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 订单退货
     * orderNo 订单编号
     * payType 退款类型
     * @param activity
     * @param orderNo
     * @param payType
     * @param listener
     */
    public void ordertuiHuo(Activity activity, String orderNo, String payType,  final XResponseListener<Response_orderTuiHuo> listener) {
        String url = getXServerUrl() + "/app/Business/Order/directlyCancel";
        Request_orderTuiHuo request = new Request_orderTuiHuo();
        request.orderNo = orderNo;
        request.payType = payType;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_orderTuiHuo>(activity, Response_orderTuiHuo.class) {
            public void succeed(Response_orderTuiHuo response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 商品详情
     *  itemId 商品ID
     *  isShopCart 是否显示购物车Num：0不显示，1显示
     *  sourceType 来源区分
     * @param listener
     */
    public void goodItemDetail(Activity activity, String itemId, String isShopCart, String sourceType, final XResponseListener2<GoodsDetailResponse> listener) {
        String url = getXServerUrl() + "/app/Product/GetProductDetail";
        GoodsDetailRequest request = new GoodsDetailRequest();
        request.itemId = itemId;
        request.isShopCart = isShopCart;
        request.sourceType = sourceType;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<GoodsDetailResponse>(activity, GoodsDetailResponse.class) {
            public void succeed(GoodsDetailResponse response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 促销详情
     * itemId 商品ID
     * @param listener
     */
    public void searchItemPlan(Activity activity, String itemId,  final XResponseListener2<Response_itemPlan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/findItemPromotionPlan";
        Request_itemPlan request = new Request_itemPlan();
        request.itemId = itemId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_itemPlan>(activity, Response_itemPlan.class) {
            public void succeed(Response_itemPlan response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 积分兑换
     * memberId 会员Id
     * id 积分兑换规则Id
     * couponId 优惠券编码
     * itemId 商品ID
     * specId 规格ID
     * @param activity
     * @param listener
     */
    public void jifenGood(Activity activity, String memberId, String id, String sourceTypeCode, String couponId, String itemId, String specId,  final XResponseListener<Response_jifen_good> listener) {
        String url = getXServerUrl() + "/app/gift/toExchange";
        Request_jifen_good request = new Request_jifen_good();
        request.memberId = memberId;
        request.id = id;
        request.itemId = itemId;
        request.specId = specId;
        request.sourceTypeCode = sourceTypeCode;
        request.couponId = couponId;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jifen_good>(activity, Response_jifen_good.class) {
            public void succeed(Response_jifen_good response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

}
