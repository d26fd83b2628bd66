/*
 * Wraps the back-end HTTP endpoints of the admin assistant app as one singleton API object. Each
 * public request method builds a fresh request object and fills its fields from the arguments. It
 * then hands the request to requestForJsonByPost_AdminAssistant, which serializes it to JSON with
 * the inherited gson and posts it through XVolleyUtils. The raw reply goes to a
 * HandlerResponse_CallBack_AdminAssistant built with the matching Response class, and that
 * callback relays succeed or failed to the caller's XResponseListener. The calling Activity (or
 * Context) serves as the request tag, so removeRequests can cancel a screen's pending calls. The
 * remaining members start the update service and send three action-only broadcasts that tell other
 * screens to refresh goods, cart or address lists.
 */
package hyl.xreabam_operation_api.admin_assistant;

import android.app.Activity;
import android.content.Context;

import hyl.xreabam_operation_api.admin_assistant.entity.alipay.Request_alipayInfo;
import hyl.xreabam_operation_api.admin_assistant.entity.alipay.Response_alipayInfo;
import hyl.xreabam_operation_api.admin_assistant.entity.contact_info.Request_contact_info;
import hyl.xreabam_operation_api.admin_assistant.entity.contact_info.Response_contact_info;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_AddGift;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_Edit_GWC_GoodsItem;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_GWC_Info;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_GWC_List;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_GWC_change_isAllSelect;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_GiftsList;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_UpdatePlan;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_confirm_order_gwc;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Request_del_gwc;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_AddGift;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_Edit_GWC_GoodsItem;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_GWC_Info;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_GWC_List;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_GWC_change_isAllSelect;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_GiftsList;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_UpdatePlan;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_confirm_order_gwc;
import hyl.xreabam_operation_api.admin_assistant.entity.gouwuche.Response_del_gwc;
import hyl.xreabam_operation_api.admin_assistant.entity.huoyuan.Request_huoyuan_goods_item_detail;
import hyl.xreabam_operation_api.admin_assistant.entity.huoyuan.Request_huoyuan_goods_item_list;
import hyl.xreabam_operation_api.admin_assistant.entity.huoyuan.Request_huoyuan_goods_type_list;
import hyl.xreabam_operation_api.admin_assistant.entity.huoyuan.Response_huoyuan_goods_item_detail;
import hyl.xreabam_operation_api.admin_assistant.entity.huoyuan.Response_huoyuan_goods_item_list;
import hyl.xreabam_operation_api.admin_assistant.entity.huoyuan.Response_huoyuan_goods_type_list;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.Request_account_info;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.Request_user_info;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.Request_zijin_mx;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.Response_account_info;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.Response_user_info;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.Response_zijin_mx;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Request_edit_user_address;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Request_set_default_user_address;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Request_user_address_list;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Request_user_select_address;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Response_edit_user_address;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Response_set_default_user_address;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Response_user_address_list;
import hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address.Response_user_select_address;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Request_ReBuy;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Request_cancel_order;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Request_order_detail;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Request_order_list;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Request_submit_order;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Request_sure_to_take;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Response_ReBuy;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Response_cancel_order;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Response_order_detail;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Response_order_list;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Response_submit_order;
import hyl.xreabam_operation_api.admin_assistant.entity.order.Response_sure_to_take;
import hyl.xreabam_operation_api.admin_assistant.entity.pay_types.Request_pay_types_list;
import hyl.xreabam_operation_api.admin_assistant.entity.pay_types.Response_pay_types_list;
import hyl.xreabam_operation_api.admin_assistant.entity.payment.Request_WeiXinAlipay_PayState;
import hyl.xreabam_operation_api.admin_assistant.entity.payment.Request_pay;
import hyl.xreabam_operation_api.admin_assistant.entity.payment.Response_WeiXinAlipay_PayState;
import hyl.xreabam_operation_api.admin_assistant.entity.payment.Response_pay;
import hyl.xreabam_operation_api.admin_assistant.entity.payment.Response_pay_alipay;
import hyl.xreabam_operation_api.admin_assistant.entity.payment.Response_pay_weinxin;
import hyl.xreabam_operation_api.admin_assistant.entity.search.Request_recommend_goods;
import hyl.xreabam_operation_api.admin_assistant.entity.search.Request_search_goods;
import hyl.xreabam_operation_api.admin_assistant.entity.search.Request_search_keys;
import hyl.xreabam_operation_api.admin_assistant.entity.search.Response_recommend_goods;
import hyl.xreabam_operation_api.admin_assistant.entity.search.Response_search_goods;
import hyl.xreabam_operation_api.admin_assistant.entity.search.Response_search_keys;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Request_shoucang_WZ_del;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Request_shoucang_WZ_list;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Request_shoucang_add;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Request_shoucang_del;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Request_shoucang_list;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Response_shoucang_WZ_del;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Response_shoucang_WZ_list;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Response_shoucang_add;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Response_shoucang_del;
import hyl.xreabam_operation_api.admin_assistant.entity.shoucang.Response_shoucang_list;
import hyl.xreabam_operation_api.admin_assistant.entity.weixin.Request_weixin_payInfo;
import hyl.xreabam_operation_api.admin_assistant.entity.weixin.Response_weixin_payInfo;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Bean_checkKuCun_Item;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_agree_xieyi;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_cangkuList;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_change_kehu;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_checkKuCun;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_getOrderShareDetail;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_getOrderShareUrl;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_get_xieyi;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_kehuList;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_payForShareOrder;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_send_msg;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Request_yunfei;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_agree_xieyi;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_cangkuList;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_change_kehu;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_checkKuCun;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_getOrderShareDetail;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_getOrderShareUrl;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_get_xieyi;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_kehuList;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_payForShareOrder;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_send_msg;
import hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji.Response_yunfei;
import hyl.xreabam_operation_api.admin_assistant.update_app.Service_UpdateApp_AdminAssisitant_by_DownloadManager;
import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.advance_filter.Request_Advance_Filter;
import hyl.xreabam_operation_api.base.entity.advance_filter.Response_Advance_Filter;
import hyl.xreabam_operation_api.base.entity.edit_user_info.Request_edit_user_info;
import hyl.xreabam_operation_api.base.entity.edit_user_info.Response_edit_user_info;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Request_Get_UpYun_Parameter;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Response_Get_UpYun_Parameter;
import hyl.xreabam_operation_api.base.entity.get_user_info.Request_get_user_info;
import hyl.xreabam_operation_api.base.entity.get_user_info.Response_get_user_info;
import hyl.xreabam_operation_api.base.entity.login.Request_Login;
import hyl.xreabam_operation_api.base.entity.login.Response_Login;
import hyl.xreabam_operation_api.base.entity.logout.Request_Logout;
import hyl.xreabam_operation_api.base.entity.logout.Response_Logout;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

import java.util.List;

/**
 * 管理助手App API
 */
public class AdminAssistant_API extends TalvoniaOperationAPI{
    /**
     * Holds the instance handed out by getInstance. It stays null until the first call and is
     * assigned only in getInstance, so the context and config from that first call are kept for as
     * long as the class stays loaded.
     */
    private static AdminAssistant_API adminAssistant_api;
    /**
     * 货源列表数据更新广播
     */
    public final String broadcast_action_to_update_HYGoodsList = "broadcast_action_to_update_HYGoodsList";
    /**
     * 购物车列表数据更新广播
     */
    public final String broadcast_action_to_update_GWC_List = "broadcast_action_to_update_GWC_List";
    /**
     * 客户地址列表更新广播
     */
    public final String broadcast_action_to_update_Custom_Address_List = "broadcast_action_to_update_Custom_Address_List";


    /**
     * Passes the context and config straight to TalvoniaOperationAPI. The constructor is public,
     * so building an instance directly gives a separate object from the one cached by getInstance,
     * with its own copy of whatever state the base class holds.
     */
    public AdminAssistant_API(Context context, TalvoniaConfig talvoniaConfig){
        super(context, talvoniaConfig);
    }

    /**
     * Synchronized on the class so that two threads racing through the first call cannot each
     * build an instance. Only the first call's arguments are used. For example, a later call with
     * a different TalvoniaConfig still gets back the object created with the first config, and its
     * arguments are ignored.
     */
    public static synchronized AdminAssistant_API getInstance(Context context,
                                                              TalvoniaConfig talvoniaConfig){
        // The null check and the assignment below run inside the same synchronized method, so
        // together they act as a single step. No thread can see a half-set field or create a
        // second object.
        if (adminAssistant_api == null) {
            adminAssistant_api = new AdminAssistant_API(context, talvoniaConfig);
        }
        return adminAssistant_api;
    }
    /**
     * Left empty, so calling initialize adds no setup and changes no state in this class. Anything
     * the API needs is set through the constructor chain.
     */
    @Override
    public void initialize() {}

    public TalvoniaConfig getCoustomerConfig() {
        // Casts the inherited xConfig back to TalvoniaConfig, which is the type the constructor
        // passes to super. Callers use this getter to read the base URLs and related settings
        // without doing the cast themselves.
        return (TalvoniaConfig)xConfig;
    }


    /**
     * Every endpoint method below funnels through this helper. The request is turned into a JSON
     * body, posted with the current headers, and the outcome is routed to the given callback.
     * tagObj is the object later handed to removeRequests, and requestName labels the call.
     * request must not be null, because its class name is read for the log line below. The
     * parameter type forces every Request_ class used here to be an XRequest.
     */
    private void requestForJsonByPost_AdminAssistant(final Object tagObj,
                                                     final String requestName,
                                                     String url,
                                                     XRequest request,
                                                     HandlerResponse_CallBack_AdminAssistant listener){

        // Logs the full URL before the body is built. Every outgoing call therefore leaves its
        // target in the SDK log, even one whose reply never arrives.
        L.sdk("url="+url);
        // Serializes the public fields the request holds at this moment. Fields the endpoint
        // method did not set go out as the request class's defaults, subject to how the inherited
        // gson treats nulls. Because each endpoint builds a new request object, no value leaks
        // from one call into the next.
        String requestbody= gson.toJson(request);
        L.sdk(request.getClass().getSimpleName());
        // getRequestHeader() is called anew for each request, so any change in what it returns
        // applies from the next call on. A request already posted keeps the headers it was sent
        // with.
        XVolleyUtils.request_VolleyPOST_JSON_X(tagObj, requestName, url, getRequestHeader(),
                requestbody, new XVolleyUtils.VolleyResponseListener() {
                    @Override
                    public void notify(Object response) {
                        // On success the raw response object is passed on as is. This helper does
                        // no parsing of its own. Turning the reply into the Response class given
                        // to the callback's constructor is left to the callback.
                        listener.handlerResponse(response);
                    }

                    @Override
                    public void failed(int error, String errorMsg) {
                        // Transport failures reach the callback's failed with the error code and
                        // message unchanged. This is the same failed that each endpoint overrides
                        // to pass the error on to its own listener.
                        listener.failed(error, errorMsg);
                    }
                });
    }

    public void checkForUpdateApp() {
        // Asks api to start the update service class. No data goes to the service, and the caller
        // gets no result or callback from this method.
        api.startService(Service_UpdateApp_AdminAssisitant_by_DownloadManager.class);
    }

    /**登陆*/
    public void login(final Activity activity,
                      String userCode,
                      String password,
                      final XResponseListener<Response_Login> listener){
        // login, logout, editUserInfo, getUpYunParameter, userInfo2, kehuList_xlj and
        // changeKeHu_xlj build on getXHostUrl. Every other endpoint builds on getXServerUrl, so
        // changing one base URL affects only the methods built on it.
        String url = getXHostUrl()+"/app/Common/Login";

        // Only the digest from api.md5 is placed in the request as loginWord. The plain password
        // is never written into the body.
        String s = api.md5(password);
        Request_Login request = new Request_Login();
        request.mobile = userCode;
        request.loginWord= s;
        // The app's version name is read from api on every login and sent with it. The value
        // always matches the running build rather than a stored string.
        request.appVersion = api.getAppVersionName();
        request.appType="phone_android";//appType
        request.loginType="b2b";//登陆类型（B2B 货源sap登陆;B2C-经销商系统登陆）
        // The activity doubles as the tag and as the callback's context. Passing the same activity
        // to removeRequests therefore targets this login while it is pending. The label is the
        // simple class name, Request_Login.
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_Login>(activity, Response_Login.class) {
                    @Override
                    public void succeed(Response_Login response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        // Failures are logged with the method name, code and message, then passed
                        // on unchanged. The listener sees exactly what the log shows.
                        L.sdk("login failed="+error+","+failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }

    /**退出登录*/
    public void logout(final Activity activity,
                       final XResponseListener<Response_Logout> listener){
        // Logout uses the host URL like login. The body carries only loginType, with no user or
        // token fields, so the body says nothing about which user is leaving.
        String url = getXHostUrl()+"/app/Common/LoginOut";
        Request_Logout request = new Request_Logout();
        // Sends the same b2b value as login, so both calls name one login type.
        request.loginType="b2b";//登陆类型（B2B 货源sap登陆;B2C-经销商系统登陆）
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_Logout>(activity, Response_Logout.class) {
                    @Override
                    public void succeed(Response_Logout response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("logout failed="+error+","+failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }

    /**
     * 获取高级检索-首营人员列表数据
     */
    public void getAdvanceFilterList(final Activity activity,
                                     final XResponseListener<Response_Advance_Filter> listener) {
        // Although the path sits under /Common/, this call is built on getXServerUrl, unlike login
        // and editUserInfo, which use getXHostUrl.
        String url = getXServerUrl() + "/app/Common/AdvancedFilterList";
        Request_Advance_Filter request = new Request_Advance_Filter();
        // filterType is fixed to bodycheck, so this method can only fetch that one filter list.
        // Callers cannot choose another filter type.
        request.filterType = "bodycheck";
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_Advance_Filter>(activity, Response_Advance_Filter.class) {
                    @Override
                    public void succeed(Response_Advance_Filter response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("getAdvanceFilterList failed=" + error + "," + failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**修改用户名或头像*/
    public void editUserInfo(final Activity activity,
                             String headImage,
                             String userName,
                             String sex,
                             final XResponseListener<Response_edit_user_info> listener){
        // Posts to the host URL. All three fields are sent on every call with whatever the caller
        // passed, nulls included.
        String url = getXHostUrl()+"/app/Common/UpdateUser";
        Request_edit_user_info request = new Request_edit_user_info();
        request.headImage = headImage;//头像 空时不做更改
        request.userName = userName;//用户名 空时不做更改
        // sex is passed as given. No format or value check happens here.
        request.sex = sex;//性别
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_edit_user_info>(activity, Response_edit_user_info.class) {
                    @Override
                    public void succeed(Response_edit_user_info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("editUserInfo failed="+error+","+failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 获取UPYUN服务器的表单上传所需的参数
     * @param uploadType 上传文件的类型
     */
    public void getUpYunParameter(Context activity,
                                  String uploadType,
                                  final XResponseListener<Response_Get_UpYun_Parameter> listener) {
        // Unlike the other endpoints, this one accepts any Context. That Context becomes both the
        // tag and the callback's context, so it is the object to hand to removeRequests to cancel
        // this call.
        String url = getXHostUrl()+"/app/Common/GetUpyunFormParams";
        Request_Get_UpYun_Parameter request = new Request_Get_UpYun_Parameter();
        // uploadType is forwarded as is, with no check against known types.
        request.uploadType = uploadType;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_Get_UpYun_Parameter>(activity, Response_Get_UpYun_Parameter.class) {
                    @Override
                    public void succeed(Response_Get_UpYun_Parameter response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("getUpYunParameter failed=" + error + "," + failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取货源产品列表目录树(商品一级分类)*/
    public void getHYGoodsTypeList(final Activity activity,
                                   final XResponseListener<Response_huoyuan_goods_type_list> listener) {
        // No fields are set on this request. The body is whatever an empty
        // Request_huoyuan_goods_type_list serializes to, and the reply depends only on the
        // headers.
        String url = getXServerUrl()+"/app/Product/PTypes";
        Request_huoyuan_goods_type_list request = new Request_huoyuan_goods_type_list();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_huoyuan_goods_type_list>(activity,
                        Response_huoyuan_goods_type_list.class) {
                    @Override
                    public void succeed(Response_huoyuan_goods_type_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("getHYGoodsTypeList failed=" + error + "," + failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }

    /**获取货源产品列表数据*/
    public void getHYGoodsItemList(final Activity activity,
                                   int pageIndex,
                                   String itemTypeCode,
                                   String addressId,
                                   final XResponseListener<Response_huoyuan_goods_item_list> listener) {
        String url = getXServerUrl()+"/app/Product/List";
        Request_huoyuan_goods_item_list request = new Request_huoyuan_goods_item_list();
        // The page size is fixed at 20 and only pageIndex varies. At 20 per page, 45 goods span
        // three pages, and the last one holds 5. A caller can treat a page shorter than 20 as the
        // end of the list.
        request.pageSize = 20;
        request.pageIndex = pageIndex;
        request.itemTypeCode = itemTypeCode;
        // isShopCart is always Y here and in getHYGoodsItemDetail, so both requests ask for cart
        // counts along with the goods.
        request.isShopCart = "Y";//是否显示购物车商品数量
        // addressId is passed through unchecked and may be null. getGWCList and editGWCGoodItem
        // send the same kind of address id.
        request.addressId = addressId;//收获地址id
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_huoyuan_goods_item_list>(activity,
                        Response_huoyuan_goods_item_list.class) {
                    @Override
                    public void succeed(Response_huoyuan_goods_item_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("getHYGoodsItemList failed=" + error + "," + failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取货源产品的详细数据*/
    public void getHYGoodsItemDetail(final Activity activity,
                                   String itemId,
                                   final XResponseListener<Response_huoyuan_goods_item_detail> listener){
        String url = getXServerUrl()+"/app/Product/Detail";
        Request_huoyuan_goods_item_detail request = new Request_huoyuan_goods_item_detail();
        // Only the item id and the fixed cart-count flag are sent. The detail request carries no
        // address, unlike the list request above.
        request.itemId = itemId;
        request.isShopCart = "Y";//是否显示购物车商品数量
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_huoyuan_goods_item_detail>(activity,
                        Response_huoyuan_goods_item_detail.class) {
                    @Override
                    public void succeed(Response_huoyuan_goods_item_detail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("getHYGoodsItemDetail failed=" + error + "," + failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }

    /**获取购物车列表数据*/
    public void getGWCList(final Activity activity,
                           String selStatus,
                           String addressId,
                           final XResponseListener<Response_GWC_List> listener){
        // getGWCList reads the cart. editGWCGoodItem, delGWC, changeGWCAllIsSelect, updatePlan and
        // addGift change it. None of them sends the cart-update broadcast, so that is left to the
        // caller through sendBroadcastToNotifyGWCList.
        String url = getXServerUrl()+"/app/ShoppingCart/Detail";
        Request_GWC_List request = new Request_GWC_List();
        // selStatus is not checked against Y, N or A here. Any other string is sent as is.
        request.selStatus = selStatus;// （Y-已选 N-未选 A-全部）
        request.addressId = addressId;// 地址传参才可以获得有效的价格和库存
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_GWC_List>(activity,
                        Response_GWC_List.class) {
                    @Override
                    public void succeed(Response_GWC_List response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        L.sdk("getGWCList failed=" + error + "," + failMessage);
                        listener.failed(error, failMessage);
                    }
                });
    }

    /**修改购物车商品项*/
    public void editGWCGoodItem(final Activity activity,
                                String isSuit,
                                String isSelect,
                                String itemId,
                                String specId,
                                long quantity,
                                String remark,
                                String addressId,
                                final XResponseListener<Response_Edit_GWC_GoodsItem> listener){
        // Every call fills all seven fields from its arguments. A field the caller passes as null
        // is sent as null and is not carried over from an earlier edit, because a new request
        // object is built each time.
        String url = getXServerUrl()+"/app/ShoppingCart/Merge";
        Request_Edit_GWC_GoodsItem request = new Request_Edit_GWC_GoodsItem();
        request.isSuit = isSuit;//自动凑套(Y-自动,N-手动)
        request.itemId = itemId;//商品ID
        request.specId = specId;//规格ID
        // quantity is a long and goes into the body unchanged. Zero or negative values are not
        // filtered here.
        request.quantity = quantity;//数量
        request.isSelect = isSelect;//选中状态
        request.remark = remark;//备注（自动套参数isSuit=Y，手动套 isSuit=N时需要传入。 字段格式：{'itemId':'xxx','specId':'xxx','quantity':'商品在套装里的数量'}）
        request.addressId = addressId;//地址(此字段不传，则不会返回商品库存信息)
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_Edit_GWC_GoodsItem>(activity,
                        Response_Edit_GWC_GoodsItem.class) {
                    @Override
                    public void succeed(Response_Edit_GWC_GoodsItem response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        // From this method to the end of the class, failures are forwarded without
                        // a log line, unlike the calls up to getGWCList. Their errors reach only
                        // the listener.
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**删除购物车项，或清空购物车*/
    public void delGWC(final Activity activity,
                       String isClear,
                       List<String> shopCartIds,
                       final XResponseListener<Response_del_gwc> listener){
        String url = getXServerUrl()+"/app/ShoppingCart/Remove";
        Request_del_gwc request = new Request_del_gwc();
        // The shopCartIds list is assigned in both cases. With isClear set to Y, the list is still
        // sent, even though that mode targets all selected items.
        request.isClear = isClear;//是否清空购物车（Y-清空所有选中项，N-删除指定购物车项）
        // The list is passed by reference into the request and serialized when the request is
        // posted. An empty list goes out as an empty JSON array.
        request.shopCartIds = shopCartIds;//购物车Id集合（值为每个选中购物车）
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_del_gwc>(activity,
                        Response_del_gwc.class) {
                    @Override
                    public void succeed(Response_del_gwc response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取购物车统计数据*/
    public void getGWCInfo(final Activity activity,
                           final XResponseListener<Response_GWC_Info> listener){
        String url = getXServerUrl()+"/app/ShoppingCart/Quantity";
        // No fields are set. Like getHYGoodsTypeList, the reply depends only on the headers, which
        // makes this call cheap to repeat after each cart change.
        Request_GWC_Info request = new Request_GWC_Info();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_GWC_Info>(activity,
                        Response_GWC_Info.class) {
                    @Override
                    public void succeed(Response_GWC_Info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**购物车全选、全不选商品项*/
    public void changeGWCAllIsSelect(final Activity activity,
                                     String isSelect,
                                     final XResponseListener<Response_GWC_change_isAllSelect> listener){
        String url = getXServerUrl()+"/app/ShoppingCart/SelAll";
        Request_GWC_change_isAllSelect request = new Request_GWC_change_isAllSelect();
        // The single isSelect value applies to every cart row at once. To select one row, the
        // caller uses editGWCGoodItem instead.
        request.isSelect = isSelect;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_GWC_change_isAllSelect>(activity,
                        Response_GWC_change_isAllSelect.class) {
                    @Override
                    public void succeed(Response_GWC_change_isAllSelect response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**购物车确认提交订单（订单确认页）*/
    public void confirmOrderGWC(final Activity activity,
                                String deliveryType,
                                double discountMoney,
                                String addressId,
                                List<String> couponIds,
                                String planId,
                                String pid,
                                String deliveryDate,
                                final XResponseListener<Response_confirm_order_gwc> listener){
        // Sends the checkout choices to ShoppingCart/Confirm. submitOrder later sends an
        // overlapping set of fields to Order/Add, and nothing in this class ties the two calls
        // together. The caller must pass the same delivery, coupon, plan, gift, date and address
        // values to both.
        String url = getXServerUrl()+"/app/ShoppingCart/Confirm";
        Request_confirm_order_gwc request = new Request_confirm_order_gwc();
        request.deliveryType = deliveryType;//配送送货方式（HP-自提，HD-送货上门、SY-专卖店提货，XX-新新提货）
        request.discountMoney = discountMoney;//使用余额（=0时，不传或不传该字段；>0时，表示使用或不使用）
        // couponIds is sent as the caller's list. null and an empty list are passed through as
        // given, with no choice made here between them.
        request.couponIds = couponIds;//选择优惠券的ID（一张或多张代金券）
        request.planId = planId;//选中的方案ID
        request.pid = pid;//赠品数据值。Pid：为商品的唯一id 、planId:为商品选择赠品的方案ID
        request.deliveryDate = deliveryDate;//配送日期列表
        request.addressId = addressId;//地址Id
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_confirm_order_gwc>(activity,
                        Response_confirm_order_gwc.class) {
                    @Override
                    public void succeed(Response_confirm_order_gwc response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**提交订单,入库(支付成功创建订单)*/
    public void submitOrder(final Activity activity,
                        String deliveryType,
                        double discountMoney,
                        String consignee,
                        String phone,
                        String address,
                        String remark,
                        List<String> couponIds,
                        String msgCode,
                        String payType,
                        String payMsgCode,
                        String planId,
                        String pid,
                        double realMoney,
                        String lineId,
                        String deliveryDate,
                        String addressId,
                        String conCode,
                        double expressFee,
                        String transWayCode,
                        String takeDate,
                        final XResponseListener<Response_submit_order> listener){
        // Twenty request fields are filled one to one from twenty parameters. Many are Strings or
        // doubles next to each other, so swapping arguments at a call site (for example phone and
        // address, or realMoney and expressFee) compiles but sends the values under the wrong
        // fields.
        String url = getXServerUrl()+"/app/Order/Add";
        Request_submit_order request = new Request_submit_order();
        request.deliveryType = deliveryType;//配送送货方式（HP-自提，HD-送货上门、XX-新新提货）
        request.discountMoney = discountMoney;//使用余额（=0时，不传或不传该字段；>0时，表示使用或不使用）
        request.consignee = consignee;//收货人（送货上门时必填）
        request.phone = phone;//收货人电话（ 送货上门时必填）
        request.address = address;// 收货人地址（送货上门时必填）
        request.remark = remark;//备注,可为空
        request.couponIds = couponIds;//使用代金券Id列表
        // msgCode carries an SMS code. sendMsg_xlj is the method in this class that asks for an
        // order-time code.
        request.msgCode = msgCode;//支付时短信验证码
        // The payType sent here is whatever the caller passes. Unlike pay_weinxin and pay_alipay,
        // this method fixes no value.
        request.payType = payType;//支付方式（DXZF-代下支付 WXPAY-微信 ALIPAY-支付宝）
        request.payMsgCode =payMsgCode;//支付密码
        request.planId = planId;//选中的赠品方案ID
        request.pid = pid;//赠品的唯一Id
        request.realMoney = realMoney;//需支付的金额（计算的最大使用余额时使用）
        request.lineId =  lineId;//确认金额筛选的余额Id
        request.deliveryDate = deliveryDate;//配送日期列表
        request.addressId = addressId;//收货地址Id
        request.conCode = conCode;//联系人微信号码
        // expressFee is sent as given. yunfei_xlj is the call here that fetches the cart's total
        // freight for the same addressId.
        request.expressFee = expressFee;//运费
        request.transWayCode = transWayCode;//0001-自己物流(默认) 物流公司id
        request.takeDate = takeDate;//提货日期（门店提货时填写）
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_submit_order>(activity,
                        Response_submit_order.class) {
                    @Override
                    public void succeed(Response_submit_order response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**取消/关闭订单*/
    public void cancelOrder(final Activity activity,
                        String orderId,
                        String remark,
                        final XResponseListener<Response_cancel_order> listener){
        // Only the order id and a free-text reason are sent. A null remark is passed on as is.
        String url = getXServerUrl()+"/app/Order/Cancel";
        Request_cancel_order request = new Request_cancel_order();
        request.orderId = orderId;//订单Id
        request.remark = remark;//关闭/取消原因
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_cancel_order>(activity,
                        Response_cancel_order.class) {
                    @Override
                    public void succeed(Response_cancel_order response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**订单列表*/
    public void orderList(final Activity activity,
                          int pageIndex,
                          String filterType,
                          final XResponseListener<Response_order_list> listener){
        // No page size is set here, unlike getHYGoodsItemList. The page length is whatever
        // Request_order_list or the server defaults to, so pageIndex alone moves through the list.
        String url = getXServerUrl()+"/app/Order/List";
        Request_order_list request = new Request_order_list();
        request.pageIndex = pageIndex;//页索引
        // filterType is not checked here. A value outside the listed set is still posted.
        request.filterType = filterType;//过滤类型（ALL-全部 //FINANCE-待付款 //DISPATCH-已付款 //WAITRECEIPT-配送中 //FINISHED-已完成 //SCORE-积分产品订单 //CANCEL-已关闭）
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_order_list>(activity,
                        Response_order_list.class) {
                    @Override
                    public void succeed(Response_order_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**订单详情*/
    public void orderDetail(final Activity activity,
                            String orderId,
                            final XResponseListener<Response_order_detail> listener){
        String url = getXServerUrl()+"/app/Order/Detail";
        Request_order_detail request = new Request_order_detail();
        // Only orderId is sent. The same id is what cancelOrder, sureToTake, pay and reBuy take.
        request.orderId = orderId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_order_detail>(activity,
                        Response_order_detail.class) {
                    @Override
                    public void succeed(Response_order_detail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**修改方案*/
    public void updatePlan(final Activity activity,
                           String shopCartId,
                           String planId,
                           final XResponseListener<Response_UpdatePlan> listener){
        // updatePlan, giftsList and addGift each key on a single shopCartId. The planId sent here
        // is expected to be one of the plans returned for that same cart row.
        String url = getXServerUrl()+"/app/ShoppingCart/UpdatePlan";
        Request_UpdatePlan request = new Request_UpdatePlan();
        request.shopCartId = shopCartId;//购物车Id
        request.planId = planId;//方案Id
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_UpdatePlan>(activity,
                        Response_UpdatePlan.class) {
                    @Override
                    public void succeed(Response_UpdatePlan response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**赠品方案选择*/
    public void giftsList(final Activity activity,
                          String shopCartId,
                          final XResponseListener<Response_GiftsList> listener){
        String url = getXServerUrl()+"/app/ShoppingCart/Gifts";
        // Only the cart row id is sent. The reply lists the plans that updatePlan and addGift then
        // refer to by planId and pid.
        Request_GiftsList request = new Request_GiftsList();
        request.shopCartId = shopCartId;//购物车Id
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_GiftsList>(activity,
                        Response_GiftsList.class) {
                    @Override
                    public void succeed(Response_GiftsList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**添加赠品*/
    public void addGift(final Activity activity,
                        String shopCartId,
                        String pid,
                        final XResponseListener<Response_AddGift> listener){
        String url = getXServerUrl()+"/app/ShoppingCart/AddGift";
        Request_AddGift request = new Request_AddGift();
        // The gift's pid goes in beside the shopCartId. Both are plain strings, so the caller must
        // keep them from the same cart row.
        request.shopCartId = shopCartId;//购物车Id
        request.pid = pid;//赠品数据值 Pid：为商品的唯一id
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_AddGift>(activity,
                        Response_AddGift.class) {
                    @Override
                    public void succeed(Response_AddGift response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 确认收货
     */
    public void sureToTake(final Activity activity,
                           String orderId,
                           String remark,
                           final XResponseListener<Response_sure_to_take> listener){
        // Sends the order id and a note to Order/Receipt. It is a single request with no state
        // kept here, so calling it twice sends two requests.
        String url = getXServerUrl()+"/app/Order/Receipt";
        Request_sure_to_take request = new Request_sure_to_take();
        request.orderId = orderId;//订单Id
        request.remark = remark;//备注
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_sure_to_take>(activity,
                        Response_sure_to_take.class) {
                    @Override
                    public void succeed(Response_sure_to_take response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**支付*/
    public void pay(final Activity activity,
                        String orderId,
                    String orderType,
                    String payType,
                        double payAmount,
                        String payMsgCode,
                        final XResponseListener<Response_pay> listener){
        // pay, pay_weinxin and pay_alipay all post a Request_pay to the same Business/Pay URL.
        // They differ in who picks payType, whether payMsgCode is set, and which Response class
        // the callback is built with.
        String url = getXServerUrl()+"/app/Business/Pay";
        Request_pay request = new Request_pay();
        request.orderId = orderId;//订单Id
        request.orderType = orderType;//0全付1首营余额
        request.payType = payType;//支付方式
        // payAmount is a double sent as given, for example 0.0 when paying from the balance.
        request.payAmount = payAmount;//支付金额（余额支付时，有则为0.0）
        request.payMsgCode = payMsgCode;//支付密码
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_pay>(activity,
                        Response_pay.class) {
                    @Override
                    public void succeed(Response_pay response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**微信支付*/
    public void pay_weinxin(final Activity activity,
                        String orderId,
                            String orderType,
                            double payAmount,
                        final XResponseListener<Response_pay_weinxin> listener){
        String url = getXServerUrl()+"/app/Business/Pay";
        Request_pay request = new Request_pay();
        request.orderId = orderId;//订单Id
        request.orderType = orderType;//0全付1首营余额
        // This wrapper fixes payType to WXPAY and never sets payMsgCode. The request therefore
        // carries the class default for the password field, and the reply is handled as
        // Response_pay_weinxin.
        request.payType = "WXPAY";//支付方式（微信：WXPAY）
        request.payAmount = payAmount;//支付金额（余额支付时，有则为0.0）

        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_pay_weinxin>(activity,
                        Response_pay_weinxin.class) {
                    @Override
                    public void succeed(Response_pay_weinxin response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**支付宝支付*/
    public void pay_alipay(final Activity activity,
                        String orderId,
                           String orderType,
                            double payAmount,
                        final XResponseListener<Response_pay_alipay> listener){
        String url = getXServerUrl()+"/app/Business/Pay";
        Request_pay request = new Request_pay();
        request.orderId = orderId;//订单Id
        request.orderType = orderType;//0全付1首营余额
        // Fixes payType to the exact string AliPay and, like the WeChat wrapper, leaves payMsgCode
        // unset. The reply is handled as Response_pay_alipay.
        request.payType = "AliPay";//支付方式（支付宝：AliPay）
        request.payAmount = payAmount;//支付金额（余额支付时，有则为0.0）
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_pay_alipay>(activity,
                        Response_pay_alipay.class) {
                    @Override
                    public void succeed(Response_pay_alipay response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取用户信息*/
    public void userInfo(final Activity activity,
                         final XResponseListener<Response_user_info> listener){
        // userInfo hits User/Info on the server URL and handles the reply as Response_user_info.
        // userInfo2 below hits GetUserAuthStatus on the host URL with Response_get_user_info, so
        // these are two separate calls with different results.
        String url = getXServerUrl()+"/app/User/Info";
        Request_user_info request = new Request_user_info();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_user_info>(activity,
                        Response_user_info.class) {
                    @Override
                    public void succeed(Response_user_info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取用户信息2*/
    public void userInfo2(final Activity activity,
                         final XResponseListener<Response_get_user_info> listener){
        // The body is empty. Only the headers tell the host which user's auth status to return.
        String url = getXHostUrl()+"/app/Common/GetUserAuthStatus";
        Request_get_user_info request = new Request_get_user_info();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_get_user_info>(activity,
                        Response_get_user_info.class) {
                    @Override
                    public void succeed(Response_get_user_info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取地址列表数据*/
    public void userAddressList(final Activity activity,
                               String isPick,
                               final XResponseListener<Response_user_address_list> listener){
        String url = getXServerUrl()+"/app/User/Address/List";
        Request_user_address_list request = new Request_user_address_list();
        request.isPick = isPick;
        // Unlike the other calls, the second argument here is api.getAndroid_UUID() rather than
        // the request class name. Whatever XVolleyUtils does with requestName sees the device UUID
        // for this call.
        requestForJsonByPost_AdminAssistant(activity, api.getAndroid_UUID(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_user_address_list>(activity,
                        Response_user_address_list.class) {
                    @Override
                    public void succeed(Response_user_address_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**地址默认设置*/
    public void setDefaultUserAddress(final Activity activity,
                               String addressId,
                               final XResponseListener<Response_set_default_user_address> listener){
        // Posts to Address/SetDefault, which is separate from Address/SetCurrent in
        // selectAddress_xlj and from the SP mode of editUserAddress. Each call carries only the
        // address id.
        String url = getXServerUrl()+"/app/User/Address/SetDefault";
        Request_set_default_user_address request = new Request_set_default_user_address();
        request.addressId = addressId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_set_default_user_address>(activity,
                        Response_set_default_user_address.class) {
                    @Override
                    public void succeed(Response_set_default_user_address response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**编辑/删除地址信息*/
    public void editUserAddress(final Activity activity,
                             String editType,
                             String addressId,
                             String consignee,
                             String consiPhone,
                             String provinceName,
                             String cityName,
                             String regionName,
                             String conAddress,
                             String postcode,
                             String isDefault,
                             String provinceCode,
                             String cityCode,
                             String regionCode,
                             String isPick,
                                String sIDCard,
                                String carCode,
                                String whsCode,
                             final XResponseListener<Response_edit_user_address> listener){
        // One endpoint covers add, edit, delete and default-setting, chosen by editType. The same
        // seventeen fields are sent for every editType, holding whatever the caller passed, nulls
        // included.
        String url = getXServerUrl()+"/app/User/Address/Update";
        Request_edit_user_address request = new Request_edit_user_address();
        request.editType = editType;//编辑类型（A-新增，U-编辑，D-删除，SP-默认地址设置）
        request.addressId = addressId;//地址ID
        request.consignee = consignee;//收货人
        request.consiPhone = consiPhone;//收货人电话
        request.provinceName = provinceName;//省
        request.cityName = cityName;//市
        request.regionName = regionName;//区
        request.conAddress = conAddress;//地址
        request.postcode = postcode;//邮编
        request.isDefault = isDefault;//是否默认
        request.provinceCode = provinceCode;//省编码
        request.cityCode = cityCode;//市编码
        request.regionCode = regionCode;//区编码
        // isPick is passed as given. userAddressList sends a field of the same name when listing
        // addresses.
        request.isPick = isPick;//是否自提(Y-N)
        request.sIDCard =sIDCard;//身份证号，可空(收货人-调用程序需验证标准格式)
        request.carCode = carCode;//车辆牌照，可空
        // whsCode is forwarded as given. cangkuList_xlj is the call in this class that lists
        // warehouses.
        request.whsCode = whsCode;//仓库ID
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_edit_user_address>(activity,
                        Response_edit_user_address.class) {
                    @Override
                    public void succeed(Response_edit_user_address response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 获取常用联系方式。即：手机端联系我们界面的数据。
     */
    public void getContactInfo(final Activity activity,
                               final XResponseListener<Response_contact_info> listener){
        String url = getXServerUrl()+"/app/ContactInFo/getContactInFo";
        // No fields are set. The reply depends only on the URL and the headers.
        Request_contact_info request = new Request_contact_info();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_contact_info>(activity,
                        Response_contact_info.class) {
                    @Override
                    public void succeed(Response_contact_info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取付款方式列表数据*/
    public void getPayTypesList(final Activity activity,
                                final XResponseListener<Response_pay_types_list> listener){
        String url = getXServerUrl()+"/app/Business/findPayTypes";
        // An empty request on the server URL. The reply lists the payment types, and their codes
        // are what the payType arguments of pay and submitOrder carry.
        Request_pay_types_list request = new Request_pay_types_list();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_pay_types_list>(activity,
                        Response_pay_types_list.class) {
                    @Override
                    public void succeed(Response_pay_types_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**搜索商品列表*/
    public void searchGoods(final Activity activity,
                            int pageIndex,
                            String sword,
                            final XResponseListener<Response_search_goods> listener){
        String url = getXServerUrl()+"/app/Product/Search";
        // Only pageIndex and the search word are sent, with no page size. An empty or null sword
        // is forwarded unchanged.
        Request_search_goods request = new Request_search_goods();
        request.pageIndex = pageIndex;
        request.sword = sword;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_search_goods>(activity,
                        Response_search_goods.class) {
                    @Override
                    public void succeed(Response_search_goods response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取搜索关键字列*/
    public void getSearchKeys(final Activity activity,
                              int maxResult,
                              final XResponseListener<Response_search_keys> listener){
        String url = getXServerUrl()+"/app/Product/SearchWords";
        Request_search_keys request = new Request_search_keys();
        // maxResult is sent as is. Zero or negative values are not rejected here.
        request.maxResult = maxResult;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_search_keys>(activity,
                        Response_search_keys.class) {
                    @Override
                    public void succeed(Response_search_keys response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取产品收藏列表*/
    public void shouCangList(final Activity activity,
                             int pageIndex,
                             String esType,
                             final XResponseListener<Response_shoucang_list> listener){
        String url = getXServerUrl()+"/app/User/Enshrine/List";
        Request_shoucang_list request = new Request_shoucang_list();
        // The same pageIndex scheme as orderList is used, with no page size field set.
        request.pageIndex = pageIndex;//页索引
        request.esType = esType;//产品类型（G-产品、W-文章）
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_shoucang_list>(activity,
                        Response_shoucang_list.class) {
                    @Override
                    public void succeed(Response_shoucang_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**添加产品收藏*/
    public void addShouCang(final Activity activity,
                            List<String> esIds,
                            String esType,
                             final XResponseListener<Response_shoucang_add> listener){
        String url = getXServerUrl()+"/app/User/Enshrine/Add";
        Request_shoucang_add request = new Request_shoucang_add();
        // The list goes into the request as given. An empty list is still posted.
        request.esIds = esIds;//收藏对象ID 如:["alsdjfasdsfjlsdf","aglsdjfasdsflsdf"]
        request.esType = esType;//收藏类型：G-产品、W-文章
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_shoucang_add>(activity,
                        Response_shoucang_add.class) {
                    @Override
                    public void succeed(Response_shoucang_add response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**取消/删除收藏*/
    public void delShouCang(final Activity activity,
                            List<String> esIds,
                            final XResponseListener<Response_shoucang_del> listener){
        String url = getXServerUrl()+"/app/User/Enshrine/Delete";
        Request_shoucang_del request = new Request_shoucang_del();
        // Only esIds is sent, with no esType, unlike addShouCang. The body does not say whether
        // the ids are goods or articles.
        request.esIds = esIds;//收藏对象ID 如:["alsdjfasdsfjlsdf","aglsdjfasdsflsdf"]
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_shoucang_del>(activity,
                        Response_shoucang_del.class) {
                    @Override
                    public void succeed(Response_shoucang_del response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取我的收藏_问种数据列表*/
    public void shouCangWZList(final Activity activity, int pageIndex,
                               final XResponseListener<Response_shoucang_WZ_list> listener){
        String url = getXServerUrl()+"/app/Discover/Household/MyCollect";
        Request_shoucang_WZ_list request = new Request_shoucang_WZ_list();
        // Reads from Discover/Household/MyCollect, not from the Enshrine/List path that
        // shouCangList uses. The two collection lists come from different endpoints.
        request.pageIndex = pageIndex;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_shoucang_WZ_list>(activity,
                        Response_shoucang_WZ_list.class) {
                    @Override
                    public void succeed(Response_shoucang_WZ_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**问种_取消/删除收藏*/
    public void delShouCangWZ(final Activity activity, List<String> infoIds,
                              final XResponseListener<Response_shoucang_WZ_del> listener){
        String url = getXServerUrl()+"/app/User/Enshrine/Delete";
        // Posts to the same Enshrine/Delete URL as delShouCang. The body is a
        // Request_shoucang_WZ_del carrying infoIds rather than esIds.
        Request_shoucang_WZ_del request = new Request_shoucang_WZ_del();
        request.infoIds = infoIds;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_shoucang_WZ_del>(activity,
                        Response_shoucang_WZ_del.class) {
                    @Override
                    public void succeed(Response_shoucang_WZ_del response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**推荐商品列表*/
    public void recommendGoods(final Activity activity, int pageIndex,
                               final XResponseListener<Response_recommend_goods> listener){
        String url = getXServerUrl()+"/app/Product/Recommend";
        Request_recommend_goods request = new Request_recommend_goods();
        // Only pageIndex is sent, with no keyword or type, so each page is the server's
        // recommendation list at that index.
        request.pageIndex = pageIndex;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_recommend_goods>(activity,
                        Response_recommend_goods.class) {
                    @Override
                    public void succeed(Response_recommend_goods response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }

    /**获取资金账户信息*/
    public void accountInfo(final Activity activity,
                            final XResponseListener<Response_account_info> listener){
        String url = getXServerUrl()+"/app/Business/Balance";
        // An empty request, so the balance returned is the one tied to the current headers.
        Request_account_info request = new Request_account_info();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_account_info>(activity,
                        Response_account_info.class) {
                    @Override
                    public void succeed(Response_account_info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取阿里支付信息*/
    public void alipayInfo(final Activity activity,
                           String payType,
                           double totalAamount,
                           final XResponseListener<Response_alipayInfo> listener){
        // alipayInfo and weixinPayInfo build the same two fields (payType and totalAamount) but
        // hit the AliPay and WxPay endpoints. The amount is a double sent straight through, so
        // 12.5 goes out as 12.5.
        String url = getXServerUrl()+"/app/Business/AliPay";
        Request_alipayInfo request = new Request_alipayInfo();
        request.payType = payType;
        request.totalAamount = totalAamount;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_alipayInfo>(activity,
                        Response_alipayInfo.class) {
                    @Override
                    public void succeed(Response_alipayInfo response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取微信支付信息*/
    public void weixinPayInfo(final Activity activity,
                              String payType,
                              double totalAamount,
                           final XResponseListener<Response_weixin_payInfo> listener){
        String url = getXServerUrl()+"/app/Business/WxPay";
        Request_weixin_payInfo request = new Request_weixin_payInfo();
        // payType is whatever the caller passes. This method does not fix it, unlike pay_weinxin.
        request.payType = payType;//支付方式（WECHAT-微信）
        request.totalAamount = totalAamount;//支付金额
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_weixin_payInfo>(activity,
                        Response_weixin_payInfo.class) {
                    @Override
                    public void succeed(Response_weixin_payInfo response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**查询支付状态*/
    public void checkPay(final Activity activity,
                              String tradeNo,
                         final XResponseListener<Response_WeiXinAlipay_PayState> listener){
        // Makes one request for one recharge number. Any repeat checking while a payment settles
        // is up to the caller.
        String url = getXServerUrl()+"/app/User/Recharge/Balance";
        Request_WeiXinAlipay_PayState request = new Request_WeiXinAlipay_PayState();
        request.tradeNo = tradeNo;//充值单号
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_WeiXinAlipay_PayState>(activity,
                        Response_WeiXinAlipay_PayState.class) {
                    @Override
                    public void succeed(Response_WeiXinAlipay_PayState response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**再次购买*/
    public void reBuy(final Activity activity,
                              String orderId,
                              final XResponseListener<Response_ReBuy> listener){
        String url = getXServerUrl()+"/app/Order/OrderItemAddShopCart";
        // Only orderId is sent to Order/OrderItemAddShopCart. The client rebuilds no item list.
        Request_ReBuy request = new Request_ReBuy();
        request.orderId = orderId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_ReBuy>(activity,
                        Response_ReBuy.class) {
                    @Override
                    public void succeed(Response_ReBuy response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**获取资金明细数据*/
    public void zijinMX(final Activity activity,
                        int pageIndex,
                        String bdate,
                        String edate,
                        final XResponseListener<Response_zijin_mx> listener){
        String url = getXServerUrl()+"/app/SAP/Report";
        Request_zijin_mx request = new Request_zijin_mx();
        // bdate and edate are strings passed through without parsing. Their format, and whether
        // the start comes before the end, are not checked here.
        request.pageIndex = pageIndex;
        request.bdate = bdate;
        request.edate = edate;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_zijin_mx>(activity,
                        Response_zijin_mx.class) {
                    @Override
                    public void succeed(Response_zijin_mx response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }


    /**
     * 移除请求
     */
    public void removeRequests(Object obj){
        // Cancels by tag. Every endpoint method passes its Activity (or, for getUpYunParameter,
        // its Context) as tagObj, so passing that same object here targets all of that screen's
        // calls at once.
        XVolleyUtils.cancelAllRequestsByTag(obj);
    }

//Activity交互UI刷新通知后台各个UI管理器
    /**
     * 发送货源商品列表数据更新广播
     */
    public void sendBroadcastToNotifyHYGoodsListUpdate(){
        // The action strings are instance fields, so any receiver must register with the same
        // text. Each send passes only the action string, with no payload, so receivers reload the
        // data themselves.
        api.sendBroadcastSerializable(broadcast_action_to_update_HYGoodsList);
    }
    /**
     * 发送购物车更新广播
     */
    public void sendBroadcastToNotifyGWCList(){
        // Uses the cart action string. None of the cart-changing calls above sends it, so the
        // caller does after a successful change.
        api.sendBroadcastSerializable(broadcast_action_to_update_GWC_List);
    }
    /**
     * 发送客户地址列表更新广播
     */
    public void sendBroadcastToNotifyCustomAddressList(){
        // Uses the address action string. As with the cart, editUserAddress and the address
        // setters do not send it themselves.
        api.sendBroadcastSerializable(broadcast_action_to_update_Custom_Address_List);
    }


    /**
     * 选择客户地址
     */
    public void selectAddress_xlj(Activity activity,
                                String addressId,
                                final XResponseListener<Response_user_select_address> listener){
        // Posts to Address/SetCurrent, which differs from the SetDefault path used by
        // setDefaultUserAddress. Only the address id is sent.
        String url = getXServerUrl()+"/app/User/Address/SetCurrent";
        Request_user_select_address request = new Request_user_select_address();
        request.addressId = addressId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_user_select_address>(activity, Response_user_select_address.class) {
                    @Override
                    public void succeed(Response_user_select_address response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 商品库存查询
     */
    public void checkKuCun_xlj(Activity activity,
                                  List<Bean_checkKuCun_Item> items,
                                  String addressId,
                                  final XResponseListener<Response_checkKuCun> listener){
        String url = getXServerUrl()+"/app/Product/FindItemInventory";
        Request_checkKuCun request = new Request_checkKuCun();
        // The items list goes into the request as given, next to the address whose stock is asked
        // about.
        request. items= items;
        request.addressId = addressId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_checkKuCun>(activity, Response_checkKuCun.class) {
                    @Override
                    public void succeed(Response_checkKuCun response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 商品库存查询(增加特价可售库存过滤的接口)
     */
    public void checkKuCun_xlj2(Activity activity,
                               String addressId,
                               final XResponseListener<Response_checkKuCun> listener){
        String url = getXServerUrl()+"/app/Product/FindItemInventory2";
        Request_checkKuCun request = new Request_checkKuCun();
        // Reuses Request_checkKuCun but sets only addressId. items is left at the class default,
        // so the body names no goods.
        request.addressId = addressId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_checkKuCun>(activity, Response_checkKuCun.class) {
                    @Override
                    public void succeed(Response_checkKuCun response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 获取所有商品的总运费
     */
    public void yunfei_xlj(Activity activity,
                                String addressId,
                                final XResponseListener<Response_yunfei> listener){
        String url = getXServerUrl()+"/app/ShoppingCart/GetFreight";
        // Only the address id is sent, so the freight returned covers whatever the cart holds at
        // that moment.
        Request_yunfei request = new Request_yunfei();
        request.addressId = addressId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_yunfei>(activity, Response_yunfei.class) {
                    @Override
                    public void succeed(Response_yunfei response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 仓库列表
     */
    public void cangkuList_xlj(Activity activity,
                           final XResponseListener<Response_cangkuList> listener){
        String url = getXServerUrl()+"/app/User/Whs/List";
        // An empty request on User/Whs/List. It is the call in this class that lists warehouses.
        Request_cangkuList request = new Request_cangkuList();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_cangkuList>(activity, Response_cangkuList.class) {
                    @Override
                    public void succeed(Response_cangkuList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 客户列表（注意是切换登陆客户列表，传入查询关键字时：可以根据SAP登录人跟客户关系进而查询客户名称）
     */
    public void kehuList_xlj(Activity activity,
                               String sword,
                               final XResponseListener<Response_kehuList> listener){
        // Runs on the host URL, like login. The body holds only the search word, and an empty or
        // null sword is passed as is.
        String url = getXHostUrl()+"/app/Common/LoginCompanys";
        Request_kehuList request = new Request_kehuList();
        request.sword = sword;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_kehuList>(activity, Response_kehuList.class) {
                    @Override
                    public void succeed(Response_kehuList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 客户账户切换
     */
    public void changeKeHu_xlj(Activity activity,
                             String scId,
                             final XResponseListener<Response_change_kehu> listener){
        String url = getXHostUrl()+"/app/Common/ChangeLogin";
        Request_change_kehu request = new Request_change_kehu();
        // Sends the chosen scId to ChangeLogin on the host URL. kehuList_xlj is the call in this
        // class that lists the customers available for switching.
        request.scId = scId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_change_kehu>(activity, Response_change_kehu.class) {
                    @Override
                    public void succeed(Response_change_kehu response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 同意协议
     */
    public void agreeXieYi_xlj(Activity activity,
                               String userCode,
                               XResponseListener<Response_agree_xieyi> listener){
        String url = getXServerUrl()+"/app/User/ConsentAgreement/Agree";
        Request_agree_xieyi request = new Request_agree_xieyi();
        // userCode is the only field. The listener parameter is not final but is used inside the
        // anonymous callback, which Java allows because it is never reassigned.
        request.userCode = userCode;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_agree_xieyi>(activity, Response_agree_xieyi.class) {
                    @Override
                    public void succeed(Response_agree_xieyi response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 获得用户协议
     */
    public void getXieYi_xlj(Activity activity,
                                final XResponseListener<Response_get_xieyi> listener){
        String url = getXServerUrl()+"/app/User/ConsentAgreement/Detail";
        // An empty request, so the agreement text returned depends only on the headers.
        Request_get_xieyi request = new Request_get_xieyi();
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_get_xieyi>(activity, Response_get_xieyi.class) {
                    @Override
                    public void succeed(Response_get_xieyi response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 发送下单时验证码
     */
    public void sendMsg_xlj(Activity activity,
                            String msgType,
                            String amount,
                            XResponseListener<Response_send_msg> listener){
        String url = getXServerUrl()+"/app/Order/SendMsg";
        Request_send_msg request = new Request_send_msg();
        // amount is a String here, unlike the double amounts in pay and submitOrder. It is
        // forwarded without formatting.
        request.msgType = msgType;
        request.amount = amount;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_send_msg>(activity, Response_send_msg.class) {
                    @Override
                    public void succeed(Response_send_msg response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 订单付款分享资料1：获取支付url
     */
    public void getOrderShareUrl_xlj(Activity activity,
                                     String orderId,
                            XResponseListener<Response_getOrderShareUrl> listener){
        String url = getXServerUrl()+"/app/Order/GetOrderUrl";
        // This is step one of the share-payment flow. It sends only orderId and handles the reply
        // as Response_getOrderShareUrl.
        Request_getOrderShareUrl request = new Request_getOrderShareUrl();
        request.orderId = orderId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_getOrderShareUrl>(activity, Response_getOrderShareUrl.class) {
                    @Override
                    public void succeed(Response_getOrderShareUrl response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 订单付款分享资料2：获取详情、进度、成员、……
     */
    public void getOrderShareDetail_xlj(Activity activity,
                                     String orderId,
                                     XResponseListener<Response_getOrderShareDetail> listener){
        String url = getXServerUrl()+"/app/Order/DetailWx";
        // This is step two. It posts the same orderId to Order/DetailWx and handles the reply as
        // Response_getOrderShareDetail.
        Request_getOrderShareDetail request = new Request_getOrderShareDetail();
        request.orderId = orderId;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_getOrderShareDetail>(activity, Response_getOrderShareDetail.class) {
                    @Override
                    public void succeed(Response_getOrderShareDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }
    /**
     * 订单付款分享资料3：付款
     */
    public void payForShareOrder_xlj(Activity activity,
                                     String groupId,
                                     String companyId,
                                     String fid,
                                     String userName,
                                     String orderId,
                                     String payType,
                                     String orderType,
                                     String payAmount,
                                     String payMsgCode,
                                     XResponseListener<Response_payForShareOrder> listener){
        String url = getXServerUrl()+"/app/Business/PayWx";
        // This is step three. It posts to Business/PayWx rather than Business/Pay, takes payAmount
        // as a String, and adds groupId, companyId, fid and userName to the body.
        Request_payForShareOrder request = new Request_payForShareOrder();
        request.groupId = groupId;
        request.companyId = companyId;
        request.fid = fid;
        request.userName = userName;
        request.orderId = orderId;
        request.payType = payType;
        request.orderType = orderType;
        request.payAmount = payAmount;
        request.payMsgCode =payMsgCode;
        requestForJsonByPost_AdminAssistant(activity, request.getClass().getSimpleName(),
                url, request,
                new HandlerResponse_CallBack_AdminAssistant<Response_payForShareOrder>(activity, Response_payForShareOrder.class) {
                    @Override
                    public void succeed(Response_payForShareOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String failMessage) {
                        listener.failed(error, failMessage);
                    }
                });
    }

    /**
     * A one-method callback that receives a value of type T through failed. It is nested inside
     * this class, so callers refer to it as AdminAssistant_API.NoAgreeListener.
     */
    public interface NoAgreeListener<T>{
        void failed(T data);
    }
}
