/*
 * Sends the member-check app's server calls and keeps its offline data. Each public request method
 * fills a request object, appends a fixed path to a base URL from the parent class, and posts it
 * as JSON through XVolleyUtils using one of the private helpers. The helpers serialize the request
 * with the inherited gson, log it, and pass Volley's notify and failed calls to a
 * HandlerResponse_CallBack_MemberCheck. Each method's succeed and failed overrides then forward
 * the outcome to the caller's XResponseListener. Offline check results and plans are stored and
 * queried through a MemberCheck_DB_API handle held in a field. One instance is shared through
 * getInstance, so the database name comes from the config given on the first call.
 */
package hyl.xreabam_operation_api.member_check;

import android.app.Activity;
import android.content.Context;

import hyl.xgreendao_database.member_check.MemberCheck_DB_API;
import hyl.xreabam_operation_api.base.HandlerResponse_CallBack_onFilter;
import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xreabam_operation_api.base.entity.advance_filter.AdvanceFilterSearchCondition;
import hyl.xreabam_operation_api.base.entity.advance_filter.Request_Advance_Filter;
import hyl.xreabam_operation_api.base.entity.advance_filter.Response_Advance_Filter;
import hyl.xreabam_operation_api.base.entity.get_login_user_info.Request_Get_LgoinUser_Info;
import hyl.xreabam_operation_api.base.entity.get_login_user_info.Response_Get_LoginUser_Info;
import hyl.xreabam_operation_api.base.entity.get_login_user_qr_code.Request_Get_LoginUser_QRCode;
import hyl.xreabam_operation_api.base.entity.get_login_user_qr_code.Response_Get_LoginUser_QRCode;
import hyl.xreabam_operation_api.base.entity.get_member_info.Request_Get_Member_Info;
import hyl.xreabam_operation_api.base.entity.get_member_info.Response_Get_Member_Info;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Request_Get_UpYun_Parameter;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Response_Get_UpYun_Parameter;
import hyl.xreabam_operation_api.base.entity.get_user_question_type_list.Request_Get_User_Question_Type_List;
import hyl.xreabam_operation_api.base.entity.get_user_question_type_list.Response_Get_User_Question_Type_List;
import hyl.xreabam_operation_api.base.entity.login.Request_Login;
import hyl.xreabam_operation_api.base.entity.login.Response_Login;
import hyl.xreabam_operation_api.base.entity.register.Request_Register;
import hyl.xreabam_operation_api.base.entity.register.Response_Register;
import hyl.xreabam_operation_api.base.entity.renzhen.Request_RenZhen;
import hyl.xreabam_operation_api.base.entity.renzhen.Request_RenZhen_get_role_of_store;
import hyl.xreabam_operation_api.base.entity.renzhen.Request_RenZhen_get_store_list;
import hyl.xreabam_operation_api.base.entity.renzhen.Response_RenZhen;
import hyl.xreabam_operation_api.base.entity.renzhen.Response_RenZhen_get_role_of_store;
import hyl.xreabam_operation_api.base.entity.renzhen.Response_RenZhen_get_store_list;
import hyl.xreabam_operation_api.member_check.entity.device_info.Request_Device_Info;
import hyl.xreabam_operation_api.member_check.entity.device_info.Response_Device_Info;
import hyl.xreabam_operation_api.member_check.entity.get_check_note_list.Request_Get_Check_Note_List;
import hyl.xreabam_operation_api.member_check.entity.get_check_note_list.Response_Get_Check_Note_List;
import hyl.xreabam_operation_api.member_check.entity.get_check_note_list_detail.Request_Get_Check_Note_List_Detail;
import hyl.xreabam_operation_api.member_check.entity.get_check_note_list_detail.Response_Get_Check_Note_List_Detail;
import hyl.xreabam_operation_api.member_check.entity.get_problems.Request_Get_Problems;
import hyl.xreabam_operation_api.member_check.entity.get_problems.Response_Get_Problems;
import hyl.xreabam_operation_api.member_check.entity.logout.Request_Logout;
import hyl.xreabam_operation_api.member_check.entity.offline.Request_Get_OffLine_Plans;
import hyl.xreabam_operation_api.member_check.entity.offline.Request_Get_OffLine_Problems;
import hyl.xreabam_operation_api.member_check.entity.offline.Request_Get_OffLine_Problems_Plans_version;
import hyl.xreabam_operation_api.member_check.entity.offline.Response_Get_OffLine_Plans;
import hyl.xreabam_operation_api.member_check.entity.offline.Response_Get_OffLine_Problems;
import hyl.xreabam_operation_api.member_check.entity.offline.Response_Get_OffLine_Problems_Plans_version;
import hyl.xreabam_operation_api.member_check.entity.preview_report.Request_Preview_Report;
import hyl.xreabam_operation_api.member_check.entity.preview_report.Response_Preview_Report;
import hyl.xreabam_operation_api.member_check.entity.save_check_report.Request_Save_Check_Report;
import hyl.xreabam_operation_api.member_check.entity.save_check_report.Response_Save_Check_Report;
import hyl.xreabam_operation_api.member_check.update_app.Service_UpdateApp_MemberCheck;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.wifi.Wifi_API;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

import java.util.List;

import member_check.greendao.bean.OfflineCheckResult;
import member_check.greendao.bean.OfflinePlan;

/**
 * Raw-type warnings are suppressed because the private helpers take
 * HandlerResponse_CallBack_MemberCheck without a type argument. Each call site still creates a
 * typed anonymous subclass.
 */
@SuppressWarnings("rawtypes")
public class MemberCheck_API extends TalvoniaOperationAPI {

    /**
     * Fetched once in the constructor from Wifi_API.getInstance with the same context.
     */
    private Wifi_API wifi_api;
    /**
     * Handle to the offline database, opened with the database name from the config passed to the
     * constructor. Every offline add, find, update and delete method further down delegates to it.
     */
    private hyl.xgreendao_database.member_check.MemberCheck_DB_API db_api;
    /**
     * 单例模式，调用该方法
     */
    public synchronized static MemberCheck_API getInstance(Context context, TalvoniaConfig config) {
        // The method is synchronized, so two threads cannot both see null here and each build an
        // instance through this path. Once the instance exists, later calls return it and ignore
        // their context and config arguments.
        if (memberCheck_api == null) {
            memberCheck_api = new MemberCheck_API(context, config);
        }
        return memberCheck_api;
    }

    /**
     * Holds the shared instance. It stays null until the first getInstance call creates it.
     */
    private static MemberCheck_API memberCheck_api;

    /**
     * The constructor is public, so creating an instance directly bypasses the shared instance
     * kept by getInstance and gets its own database handle.
     */
    public MemberCheck_API(Context context, TalvoniaConfig config) {
        // The parent constructor runs first with the same context and config. Only after that are
        // the Wi-Fi helper and database handle fetched.
        super(context, config);
        wifi_api = Wifi_API.getInstance(context);
        // config.DatabaseName picks which database file the offline methods read and write. An
        // instance built with a different config name works on a different store.
        this.db_api=MemberCheck_DB_API.getInstance(context,config.DatabaseName);

    }

    /**
     * The parent requires this hook, but this class has no extra setup to do in it.
     */
    @Override
    public void initialize() {

    }

    /**
     * Post请求Json数据
     *
     * <br>
     *
     * @param requestName 请求名，用于取消请求的唯一标识符
     * @param responseListener 网络响应监听
     */
    private void requestForJsonByPost_MemberCheck(final Object tagObj, String requestName, String url, XRequest xrequest, final HandlerResponse_CallBack_MemberCheck responseListener) {

        // Logs only the request's simple class name, so the log shows which request this was
        // without its package.
        L.sdk("class name=" + xrequest.getClass().getSimpleName());
        // The body is serialized here, before the network call. Changes made to the request object
        // after this line are not sent.
        String requestbody = gson.toJson(xrequest);
        // The body passes through L.hideSecrets before logging, so only the masked form reaches
        // the log.
        L.sdk("requestbody=" + L.hideSecrets(requestbody));

        // Uses the X_5 variant of the Volley POST. tagObj and requestName go with the request; the
        // method's doc comment says the name identifies the request for cancelling.
        XVolleyUtils.request_VolleyPOST_JSON_X_5(tagObj, requestName,
                url, getRequestHeader(), requestbody,
                new XVolleyUtils.VolleyResponseListener() {

                    @Override
                    public void notify(Object response) {
                        // The raw response goes unchanged to the callback's handlerResponse. Each
                        // call site builds that callback with its context and the response class
                        // it expects.
                        responseListener.handlerResponse(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        // Transport failures skip handlerResponse and reach the callback's failed
                        // override directly, with Volley's error code and message.
                        responseListener.failed(errorCode, errorMsg);
                    }
                }
        );

    }

    /**
     * Post请求Json数据（不带请求标签和请求名）
     */
    private void requestForJsonByPost_MemberCheck_15(String url, XRequest xrequest, final HandlerResponse_CallBack_MemberCheck responseListener) {

        // Same logging and serialization as the tagged helper, but this one takes no tag or
        // request name.
        L.sdk("class name=" + xrequest.getClass().getSimpleName());
        String requestbody = gson.toJson(xrequest);
        L.sdk("requestbody=" + L.hideSecrets(requestbody));

        // Posts through the _15 variant with only URL, headers and body. No name is attached that
        // could later be used to cancel it.
        XVolleyUtils.request_VolleyPOST_JSON_15(url, getRequestHeader(), requestbody,
                new XVolleyUtils.VolleyResponseListener() {

                    @Override
                    public void notify(Object response) {
                        // The raw response is handed to the callback unchanged, as in the other
                        // helpers.
                        responseListener.handlerResponse(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        responseListener.failed(errorCode, errorMsg);
                    }
                }
        );

    }

    /**
     * Post请求Json数据
     *
     * <br>
     *  @param requestName 请求名，用于取消请求的唯一标识符
     * @param responseListener 网络响应监听
     */
    private void requestForJsonByPost_MemberCheck_X(final Object tagObj, String requestName, String url, XRequest xrequest, final HandlerResponse_CallBack_MemberCheck responseListener) {

        // Every method except getUserInfo_by_NotRenZhenLogin and uploadDeviceInfo sends through
        // this helper.
        L.sdk("class name=" + xrequest.getClass().getSimpleName());
        String requestbody = gson.toJson(xrequest);
        // Request_Login bodies are never logged, not even in masked form. They hold loginWord, the
        // md5 of the user's password.
        if (!(xrequest instanceof Request_Login)) {
            L.sdk("requestbody=" + L.hideSecrets(requestbody));
        }

        // The tag and request name are passed through unchanged. Each public method supplies its
        // own, usually its own method name.
        XVolleyUtils.request_VolleyPOST_JSON_X(tagObj, requestName,
                url, getRequestHeader(), requestbody,
                new XVolleyUtils.VolleyResponseListener() {

                    @Override
                    public void notify(Object response) {
                        // The parsed result reaches the caller only through the succeed override
                        // of the anonymous callback at the call site.
                        responseListener.handlerResponse(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        // Errors keep the code and message as Volley reported them.
                        responseListener.failed(errorCode, errorMsg);
                    }
                }
        );

    }

    /**
     * 检测App版本更新
     */
    public void checkForUpdateApp() {
        // Only starts the update service and returns at once. Any version check and its result
        // happen inside Service_UpdateApp_MemberCheck.
        api.startService(Service_UpdateApp_MemberCheck.class);
    }

    /**
     *
     * @param userCode
     *            注意：用户编码、用户手机号、用户工号
     * @param listener
     *            注意：loginWord已经md5
     */
    public void login(final Activity activity, String userCode, String password,
                      final XResponseListener<Response_Login> listener) {
        // Built on getXHostUrl. So are logout, getUserInfo_by_NotRenZhenLogin, register,
        // getStoreList, getRoleOfStore and renzhen. The other request methods use getXServerUrl.
        String url = getXHostUrl() + "/app/Common/Login";
        L.sdk("url=" + url);
        // 登录密码做md5后提交
        String md5Password = api.md5(password);
        // 构建请求参数
        Request_Login request = new Request_Login();
        // userCode is sent in the mobile field whichever of the three identifier kinds it holds.
        request.mobile = userCode;
        request.loginWord = md5Password;
        // The app's version name is sent with every login attempt.
        request.appVersion = api.getAppVersionName();

        // The activity is the request tag and "login" is the name. The helper leaves this body out
        // of the log.
        requestForJsonByPost_MemberCheck_X(activity, "login", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Login>(activity, Response_Login.class) {

                    @Override
                    public void succeed(Response_Login response) {
                        // The typed response is passed on unchanged. This class keeps nothing from
                        // the login result.
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        // The failure is logged with its code and message before being forwarded,
                        // as in every request method below.
                        L.sdk("login failed=" + errorCode + ","
                                + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 退出登录
     */
    public void logout(Activity activity,
                       final XResponseListener<BaseResponse_Talvonia> listener) {
        // Posts to the host URL, like login.
        String url = getXHostUrl() + "/app/Pick/User/LoginOut";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Logout request = new Request_Logout();
        // Request_Logout gets no fields set here, so it is sent exactly as constructed.
        L.sdk("Request_Logout=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "logout", url, request,
                new HandlerResponse_CallBack_MemberCheck<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response) {
                        // Logout succeeds with the plain base response type, since no specific
                        // response class is used for it.
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("logout failed=" + errorCode + ","
                                + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取当前登录用户信息
     */
    public void getUserInfo(Activity activity,
                            final XResponseListener<Response_Get_LoginUser_Info> listener) {
        // Posts to the server URL under /app/System. The variant below posts the same request type
        // to the host URL under /app/Common.
        String url = getXServerUrl() + "/app/System/GetUserAuthStatus";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_LgoinUser_Info request = new Request_Get_LgoinUser_Info();
        // The request is sent as constructed, with no fields set.
        L.sdk("Request_Get_LgoinUser_Info=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getUserInfo", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_LoginUser_Info>(activity, Response_Get_LoginUser_Info.class) {

                    @Override
                    public void succeed(Response_Get_LoginUser_Info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getUserInfo failed=" + errorCode
                                + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取当前登录用户信息(在没有认证登录之前调用)
     */
    public void getUserInfo_by_NotRenZhenLogin(Activity activity, final XResponseListener<Response_Get_LoginUser_Info> listener) {
        // Same request and response types as getUserInfo, but sent to the host URL. Its doc
        // comment ties this one to the state before store authentication.
        String url = getXHostUrl() + "/app/Common/GetUserAuthStatus";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_LgoinUser_Info request = new Request_Get_LgoinUser_Info();
        L.sdk("Request_Get_LgoinUser_Info=" + gson.toJson(request));

        // The only method that sends through the X_5 helper instead of the X helper. How the two
        // differ lies inside XVolleyUtils.
        requestForJsonByPost_MemberCheck(activity, "getUserInfo_by_NotRenZhenLogin", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_LoginUser_Info>(activity, Response_Get_LoginUser_Info.class) {

                    @Override
                    public void succeed(Response_Get_LoginUser_Info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getUserInfo_by_NotRenZhenLogin failed=" + errorCode
                                + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取当前登录用户的二维码
     */
    public void getQRCode(Activity activity,
                          final XResponseListener<Response_Get_LoginUser_QRCode> listener) {
        // Asks for the QR code of the logged-in user. No parameters are set on the request.
        String url = getXServerUrl() + "/app/Company/GetReadMemberQrCode";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_LoginUser_QRCode request = new Request_Get_LoginUser_QRCode();
        L.sdk("Request_Get_LoginUser_QRCode=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getQRCode", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_LoginUser_QRCode>(activity, Response_Get_LoginUser_QRCode.class) {

                    @Override
                    public void succeed(Response_Get_LoginUser_QRCode response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getQRCode failed=" + errorCode + ","
                                + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 通过会员二维码，获取会员信息
     */
    public void getMemberInfo(Activity activity, String sn,
                              final XResponseListener<Response_Get_Member_Info> listener) {
        String url = getXServerUrl() + "/app/Company/GetMemberByQrCode";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_Member_Info request = new Request_Get_Member_Info();
        // sn is the value taken from a member's QR code, according to the doc comment. The member
        // lookup uses it alone.
        request.sn = sn;
        L.sdk("Request_Get_Member_Info=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getMemberInfo", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_Member_Info>(activity, Response_Get_Member_Info.class) {

                    @Override
                    public void succeed(Response_Get_Member_Info response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getMemberInfo failed=" + errorCode
                                + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取问题列表
     */
    public void getProblems(Activity activity, String type, final XResponseListener<Response_Get_Problems> listener) {
        String url = getXServerUrl() + "/app/BodyCheck/Question/List";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_Problems request = new Request_Get_Problems();
        // type is passed through unchanged and chooses which problem list the server returns.
        request.type = type;
        L.sdk("Request_Get_Problems=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getProblems", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_Problems>(activity, Response_Get_Problems.class) {

                    @Override
                    public void succeed(Response_Get_Problems response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getProblems failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 预览检测结果
     */
    public void previewReport(Context activity, String type, List<String> questionList, final XResponseListener<Response_Preview_Report> listener) {
        // Takes a Context rather than an Activity, so it can be called from places without an
        // activity. The context still serves as the request tag.
        String url = getXServerUrl() + "/app/BodyCheck/PreCheckResult";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Preview_Report request = new Request_Preview_Report();
        request.type = type;
        // The list is serialized in the helper before the call returns. Later changes to
        // questionList do not alter what was sent.
        request.questionList = questionList;
        L.sdk("Request_Preview_Report=" + gson.toJson(request));

        // The request name is the device's Android UUID, not a method name. Every previewReport
        // call and every getOffLinePlans call therefore share one request name.
        requestForJsonByPost_MemberCheck_X(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Preview_Report>(activity, Response_Preview_Report.class) {

                    @Override
                    public void succeed(Response_Preview_Report response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("previewReport failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * Saves a finished check for a member. Sends the member id, image and question lists,
     * equipment id, age scope text and code, and sex in one request.
     */
    public void saveCheckReport(Context activity, String memberId,
                                List<String> imgList,
                                List<String> questionList,
                                String equipmentId,
                                String ageScope,
                                String ageScopeCode,
                                String sex,
                                final XResponseListener<Response_Save_Check_Report> listener) {
        String url = getXServerUrl() + "/app/BodyCheck/SaveCheckResult";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Save_Check_Report request = new Request_Save_Check_Report();
        request.memberId = memberId;
        request.imgList = imgList;
        request.questionList = questionList;
        request.equipmentId = equipmentId;
        request.ageScope = ageScope;
        request.ageScopeCode = ageScopeCode;
        request.sex = sex;
        // The full body is logged here without hideSecrets. The helper logs it again in masked
        // form.
        L.sdk("Request_Save_Check_Report=" + gson.toJson(request));

        // Named "saveCheckReport". A repeated save uses the same name as the first.
        requestForJsonByPost_MemberCheck_X(activity, "saveCheckReport", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Save_Check_Report>(activity, Response_Save_Check_Report.class) {

                    @Override
                    public void succeed(Response_Save_Check_Report response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("saveCheckReport failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取又拍云上传文件参数
     */
    public void getUpYunParameter(Context activity, String uploadType, final XResponseListener<Response_Get_UpYun_Parameter> listener) {
        // Fetches upload form parameters for the kind of upload named by uploadType.
        String url = getXServerUrl() + "/app/Common/GetUpyunFormParams";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_UpYun_Parameter request = new Request_Get_UpYun_Parameter();
        // uploadType is sent unchanged. Which values the server accepts is not checked here.
        request.uploadType = uploadType;
        L.sdk("Request_Get_UpYun_Parameter=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getUpYunParameter", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_UpYun_Parameter>(activity, Response_Get_UpYun_Parameter.class) {

                    @Override
                    public void succeed(Response_Get_UpYun_Parameter response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getUpYunParameter failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取检测报告列表
     *
     * @param pageIndex   页数
     * @param searchBeans 搜索条件
     */
    public void getCheckNoteList(Activity activity, int pageIndex, List<AdvanceFilterSearchCondition> searchBeans, final XResponseListener<Response_Get_Check_Note_List> listener) {

        // Loads one page of check reports that match the given search conditions.
        String url = getXServerUrl() + "/app/BodyCheck/CheckResult/List";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_Check_Note_List request = new Request_Get_Check_Note_List();
        request.pageIndex = pageIndex;
        // The page size is fixed at 20 and callers cannot change it. To see more reports, the
        // caller asks for the next pageIndex rather than a larger page.
        request.pageSize = 20;
        // The conditions are sent as given, and a null list is serialized as it is.
        request.searchBeans = searchBeans;
        L.sdk("Request_Get_Check_Note_List=" + gson.toJson(request));
        requestForJsonByPost_MemberCheck_X(activity, "getCheckNoteList", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_Check_Note_List>(activity, Response_Get_Check_Note_List.class) {

                    @Override
                    public void succeed(Response_Get_Check_Note_List response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getCheckNoteList failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取检测报告详情
     */
    public void getCheckNoteListDetail(Activity activity, String reportId, final XResponseListener<Response_Get_Check_Note_List_Detail> listener) {
        // reportId selects the single report to load in detail.
        String url = getXServerUrl() + "/app/BodyCheck/CheckResult/Detail";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_Check_Note_List_Detail request = new Request_Get_Check_Note_List_Detail();
        request.reportId = reportId;
        L.sdk("Request_Get_Check_Note_List_Detail=" + gson.toJson(request));
        requestForJsonByPost_MemberCheck_X(activity, "getCheckNoteListDetail", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_Check_Note_List_Detail>(activity, Response_Get_Check_Note_List_Detail.class) {

                    @Override
                    public void succeed(Response_Get_Check_Note_List_Detail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getCheckNoteListDetail failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取高级过滤列表
     */
    public void getAdvanceFilterList(Activity activity, final XResponseListener<Response_Advance_Filter> listener) {
        String url = getXServerUrl() + "/app/Common/AdvancedFilterList";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Advance_Filter request = new Request_Advance_Filter();
        // The filter type is hard-coded to "bodycheck", so only that set of filter options is ever
        // requested.
        request.filterType = "bodycheck";
        L.sdk("Request_Advance_Filter=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getAdvanceFilterList", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Advance_Filter>(activity, Response_Advance_Filter.class) {

                    @Override
                    public void succeed(Response_Advance_Filter response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getAdvanceFilterList failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取当前用户的问题类型
     */
    public void getUserQuestionType(Activity activity, final XResponseListener<Response_Get_User_Question_Type_List> listener) {
        // Lists the question types for the current user. The request carries no parameters.
        String url = getXServerUrl() + "/app/BodyCheck/QuestionType/List";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_User_Question_Type_List request = new Request_Get_User_Question_Type_List();
        L.sdk("Request_Get_User_Question_Type_List=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getUserQuestionType", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_User_Question_Type_List>(activity, Response_Get_User_Question_Type_List.class) {

                    @Override
                    public void succeed(Response_Get_User_Question_Type_List response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getUserQuestionType failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取离线问题
     */
    public void getOffLineProblems(Context activity, final XResponseListener<Response_Get_OffLine_Problems> listener) {
        // The /All path with a parameterless request asks for the whole problem set at once
        // instead of one type.
        String url = getXServerUrl() + "/app/BodyCheck/Question/List/All";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_OffLine_Problems request = new Request_Get_OffLine_Problems();
        L.sdk("Request_Get_OffLine_Problems=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getOffLineProblems", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_OffLine_Problems>(activity, Response_Get_OffLine_Problems.class) {

                    @Override
                    public void succeed(Response_Get_OffLine_Problems response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getOffLineProblems failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取离线调理方案
     */
    public void getOffLinePlans(Context activity, int pageNo, final XResponseListener<Response_Get_OffLine_Plans> listener) {
        // Fetches offline plans page by page. pageNo is the only parameter.
        String url = getXServerUrl() + "/app/BodyCheck/PreCheckResult/All";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_OffLine_Plans request = new Request_Get_OffLine_Plans();
        request.pageNo = pageNo;
        L.sdk("Request_Get_OffLine_Plans=" + gson.toJson(request));

        // Uses the device UUID as the request name, the same name previewReport uses.
        requestForJsonByPost_MemberCheck_X(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_OffLine_Plans>(activity, Response_Get_OffLine_Plans.class) {

                    @Override
                    public void succeed(Response_Get_OffLine_Plans response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getOffLinePlans failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 注册
     *
     * @param phone    手机号
     * @param psd      密码（提交前做md5）
     * @param smsCode  验证码
     */
    public void register(Context activity, String phone, String psd, String smsCode, final XResponseListener<Response_Register> listener) {
        // Posts registration to the host URL.
        String url = getXHostUrl() + "/app/Common/Register";
        L.sdk("url=" + url);
        // 注册密码
        String md5Psd = api.md5(psd);
        // 构建请求参数
        Request_Register request = new Request_Register();
        request.mobile = phone;
        request.loginWord = md5Psd;
        // The SMS verification code is sent with the phone number and the hashed password.
        request.msgCode = smsCode;
        // This log line goes through hideSecrets because the body holds the hashed password and
        // the SMS code.
        L.sdk("Request_Register=" + L.hideSecrets(gson.toJson(request)));

        requestForJsonByPost_MemberCheck_X(activity, "register", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Register>(activity, Response_Register.class) {

                    @Override
                    public void succeed(Response_Register response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("register failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 查询要认证的门店
     */
    public void getStoreList(Context activity, String phone, final XResponseListener<Response_RenZhen_get_store_list> listener) {
        // Looks up stores that can be bound to the given phone number. The store ids in the
        // response are what getRoleOfStore and renzhen expect as scId.
        String url = getXHostUrl() + "/app/Common/ToBindCompany";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_RenZhen_get_store_list request = new Request_RenZhen_get_store_list();
        request.phone = phone;
        L.sdk("Request_RenZhen_get_store_list=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getStoreList", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_RenZhen_get_store_list>(activity, Response_RenZhen_get_store_list.class) {

                    @Override
                    public void succeed(Response_RenZhen_get_store_list response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getStoreList failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 查询门店用户身份
     */
    public void getRoleOfStore(Context activity, String scId, final XResponseListener<Response_RenZhen_get_role_of_store> listener) {
        // scId names the store whose user identities are asked for.
        String url = getXHostUrl() + "/app/Common/UserIdentity";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_RenZhen_get_role_of_store request = new Request_RenZhen_get_role_of_store();
        request.scId = scId;
        L.sdk("Request_RenZhen_get_role_of_store=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getRoleOfStore", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_RenZhen_get_role_of_store>(activity, Response_RenZhen_get_role_of_store.class) {

                    @Override
                    public void succeed(Response_RenZhen_get_role_of_store response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getRoleOfStore failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 门店认证
     *
     * @param scId         门店ID
     * @param userType     用户类型ID
     * @param userTypeName 用户类型名称
     * @param userName     用户名称
     * @param sex          性别
     */
    public void renzhen(Context activity, String scId, String userType, String userTypeName, String userName,
                        String sex, final XResponseListener<Response_RenZhen> listener) {
        // Binds the user to the store scId with the chosen user type and name, plus the user's
        // display name and sex.
        String url = getXHostUrl() + "/app/Common/BindCompany";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_RenZhen request = new Request_RenZhen();
        request.scId = scId;
        request.userType = userType;
        request.userTypeName = userTypeName;
        request.userName = userName;
        request.sex = sex;
        // All five fields are logged in plain form after serialization.
        L.sdk("Request_RenZhen=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "renzhen", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_RenZhen>(activity, Response_RenZhen.class) {

                    @Override
                    public void succeed(Response_RenZhen response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("renzhen failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 获取调理方案问题版本号
     */
    public void getOfflineProblemsAndPlansVersion(Context activity, final XResponseListener<Response_Get_OffLine_Problems_Plans_version> listener) {
        // Fetches the version numbers of the server's problem and plan data. The request carries
        // no parameters.
        String url = getXServerUrl() + "/app/BodyCheck/DataVersion";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Get_OffLine_Problems_Plans_version request = new Request_Get_OffLine_Problems_Plans_version();
        L.sdk("Request_Get_OffLine_Problems_Plans_version=" + gson.toJson(request));

        requestForJsonByPost_MemberCheck_X(activity, "getOfflineProblemsAndPlansVersion", url, request,
                new HandlerResponse_CallBack_MemberCheck<Response_Get_OffLine_Problems_Plans_version>(activity, Response_Get_OffLine_Problems_Plans_version.class) {

                    @Override
                    public void succeed(Response_Get_OffLine_Problems_Plans_version response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("getOfflineProblemsAndPlansVersion failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });

    }

    /**
     * 上传设备信息
     */
    public void uploadDeviceInfo(Context activity, String equipmentId, String location, final XResponseListener<Response_Device_Info> listener) {
        // Registers the device by equipment id and location under the BodyCheck path on the server
        // URL.
        String url = getXServerUrl() + "/app/BodyCheck/Register";
        L.sdk("url=" + url);
        // 构建请求参数
        Request_Device_Info request = new Request_Device_Info();
        request.equipmentId = equipmentId;
        request.location = location;
        L.sdk("Request_Device_Info=" + gson.toJson(request));

        // Unlike the other calls, this one goes through the inherited
        // requestForJsonByPost_noFilter with a HandlerResponse_CallBack_onFilter. Its request name
        // is the class's simple name, "Request_Device_Info", so every upload uses the same name.
        requestForJsonByPost_noFilter(activity,request.getClass().getSimpleName(),url,request,
                new HandlerResponse_CallBack_onFilter<Response_Device_Info>(activity,Response_Device_Info.class){

                    @Override
                    public void succeed(Response_Device_Info response) {
                        // The typed response is forwarded unchanged, the same way the member-check
                        // callbacks do it.
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        L.sdk("uploadDeviceInfo failed=" + errorCode + "," + errorMsg);
                        listener.failed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 增加一个离线时候的检测结果
     * @param offlineCheckResult
     */
    public void addOfflineCheckResult(OfflineCheckResult offlineCheckResult){
        // Stores the result in the local database and returns without any server call.
        db_api.add(offlineCheckResult);
    }

    /**
     * 查询所有的离线检测结果
     * @param groupId 分组id
     * @return
     */
    public List<OfflineCheckResult> findAllOfflineCheckResult(String groupId){
        // Returns whatever the database gives for this group id, filtered only by group.
        return db_api.findAllOfflineCheckResultFilterByGroupId(groupId);
    }

    /**
     * 查询所有的离线检测结果
     * @param groupId 分组id
     * @param isUpload 是否已经上传（Y/N，其他值不按上传状态过滤）
     * @return
     */
    public List<OfflineCheckResult> findAllOfflineCheckResultFilterByCondition(String groupId,String isUpload){
        // The comparison is case-sensitive, and isUpload must not be null because equals is called
        // on it. For example, "Y" filters uploaded results, while "y" or "" falls through to the
        // unfiltered branch.
        if(isUpload.equals("Y") || isUpload.equals("N")){
            return db_api.findAllOfflineCheckResultFilterByCondition(groupId, isUpload);
        }else {
            // Passing null as the status asks the database layer for the group's results without
            // an upload-status filter, as the doc comment describes.
            return db_api.findAllOfflineCheckResultFilterByCondition(groupId, null);
        }
    }

    /**
     * 删除离线检测结果
     * @param ocr
     */
    public void deleteOfflineCheckResult(OfflineCheckResult ocr){
        // Deletes the given entity through the database handle.
        db_api.delete(ocr);
    }

    /**
     *修改离线检测结果
     * @param ocr
     */
    public void updateOfflineCheckResult(OfflineCheckResult ocr){
        // Writes the entity's current field values back through the database handle.
        db_api.update(ocr);
    }

    /**
     * 增加所有的离线调理方案
     * @param planList
     */
    public void addOfflinePlan(List<OfflinePlan> planList){
        // Adds the whole list in one database call.
        db_api.addAllOfflinePlan(planList);
    }

    /**
     * 删除所有的离线调理方案
     */
    public void deleteAllOfflinePlan(){
        // Clears every stored plan. It takes no filter.
        db_api.deleteAllOfflinePlan();
    }

    /**
     * 根据Qcode 找到本地指定的调理方案
     * @param qCode
     * @return
     */
    public OfflinePlan findOfflinePlanFilterByQCode(String qCode){
        // Looks up one stored plan by its qCode and returns what the database layer returns.
        return db_api.findOfflinePlanFilterByQCode(qCode);
    }

    /**
     * 判断用户是否启用4G
     * @return
     */
    public boolean isUse4G(){
        // Reads the stored flag under the key "wifi_is4G" from shared preferences.
        String isUse4G=this.getStringBySharePreferences("wifi_is4G");

        // The match ignores case, so "Y" and "y" both return true. Any other stored value, such as
        // "N" or "", returns false.
        if(isUse4G.equalsIgnoreCase("Y")){
            return true;
        }
        return false;
    }

    /**
     * A two-outcome callback with no payload: it only reports whether the work ended in success or
     * failure.
     */
    public interface Callback_DaoRuOfflineProblemsOrPlans{

        /**
         * Called when the work completes successfully.
         */
        public void notifySucceed();

        /**
         * Called when the work fails. No error code or message is passed.
         */
        public void notifyfailed();


    }





}
