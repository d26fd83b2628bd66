/*
 * Sends JSON requests to a set of HTTP endpoints and turns each reply into a typed response
 * object. Each public method fills a request entity and hands it to one of three senders, which
 * serialize it with Gson and POST it. Most endpoint paths come from the XAnnotationOperation on
 * the request class, appended to either the host base URL or the server base URL; a few paths are
 * written inline. Replies are judged by ResultInt: 0 goes to succeed, any other code goes to
 * failed, and 9999 or 4444 also open a login screen. The callback path relies on
 * HandlerResponse_CallBack_Boss for that check, while the RxJava path repeats it itself and
 * delivers on the main thread.
 */
package hyl.xreabam_operation_api.boss;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xreabam_operation_api.base.entity.advance_filter.AdvanceFilterSearchCondition;
import hyl.xreabam_operation_api.base.entity.advance_filter.Request_Advance_Filter;
import hyl.xreabam_operation_api.base.entity.advance_filter.Response_Advance_Filter;
import hyl.xreabam_operation_api.base.entity.edit_user_info.Request_edit_user_info;
import hyl.xreabam_operation_api.base.entity.edit_user_info.Response_edit_user_info;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Request_Get_UpYun_Parameter;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Response_Get_UpYun_Parameter;
import hyl.xreabam_operation_api.base.entity.login.Request_Login;
import hyl.xreabam_operation_api.base.entity.login.Response_Login;
import hyl.xreabam_operation_api.base.entity.logout.Request_Logout;
import hyl.xreabam_operation_api.base.entity.logout.Response_Logout;
import hyl.xreabam_operation_api.boss.entity.Request_sendSMS;
import hyl.xreabam_operation_api.boss.entity.Response_sendSMS;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_editSalerInfo;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_editStoreInfo;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_editStorePhone;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_manageList;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_rolesList;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_salerList;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_storeDetail;
import hyl.xreabam_operation_api.boss.entity.dianwu.Request_dianwu_storeList;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_editSalerInfo;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_editStoreInfo;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_editStorePhone;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_manageList;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_rolesList;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_salerList;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_storeDetail;
import hyl.xreabam_operation_api.boss.entity.dianwu.Response_dianwu_storeList;
import hyl.xreabam_operation_api.boss.entity.xundian.Bean_newBaoXiu_RepairStr;
import hyl.xreabam_operation_api.boss.entity.xundian.Bean_newCheck_CheckStr;
import hyl.xreabam_operation_api.boss.entity.xundian.Request_checkList;
import hyl.xreabam_operation_api.boss.entity.xundian.Request_newBaoXiu;
import hyl.xreabam_operation_api.boss.entity.xundian.Request_newCheck;
import hyl.xreabam_operation_api.boss.entity.xundian.Request_newUserStoreList;
import hyl.xreabam_operation_api.boss.entity.xundian.Request_xundianList;
import hyl.xreabam_operation_api.boss.entity.xundian.Request_xundian_baoxiuDetail;
import hyl.xreabam_operation_api.boss.entity.xundian.Request_xundian_checkDetail;
import hyl.xreabam_operation_api.boss.entity.xundian.Response_checkList;
import hyl.xreabam_operation_api.boss.entity.xundian.Response_newBaoXiu;
import hyl.xreabam_operation_api.boss.entity.xundian.Response_newCheck;
import hyl.xreabam_operation_api.boss.entity.xundian.Response_newUserStoreList;
import hyl.xreabam_operation_api.boss.entity.xundian.Response_xundianList;
import hyl.xreabam_operation_api.boss.entity.xundian.Response_xundian_baoxiuDetail;
import hyl.xreabam_operation_api.boss.entity.xundian.Response_xundian_chcekDetail;
import hyl.xreabam_operation_api.boss.update_app.Service_UpdateApp_Boss;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpCallBack_JsonString;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Inherits gson, api and the getXHostUrl/getXServerUrl bases from its superclass. All network work
 * goes through XOkHttpUtils, with the caller's Activity or Context used as the request tag.
 */
public class Boss_API extends TalvoniaOperationAPI {
    /**
     * Lazily created instance shared through getInstance; because the constructor is public, code
     * that calls it directly gets a separate instance.
     */
    private static Boss_API boss_api;

    public Boss_API(Context context, TalvoniaConfig talvoniaConfig) {
        super(context, talvoniaConfig);

    }

    /**
     * Synchronized so two threads cannot both see null and each build an instance. Once the
     * instance is set, later calls return it and ignore the context and config they pass.
     */
    public static synchronized Boss_API getInstance(Context context, TalvoniaConfig talvoniaConfig) {
        if (boss_api == null) {
            boss_api = new Boss_API(context, talvoniaConfig);
        }
        return boss_api;
    }



    @Override
    public void initialize() {

    }


    /**
     * Starts Service_UpdateApp_Boss through the inherited api helper; any update check happens
     * inside that service, not in this method.
     */
    public void checkForUpdateApp() {
        api.startService(Service_UpdateApp_Boss.class);
    }


    /**
     * Asynchronous sender behind every callback-style endpoint. It serializes the request, POSTs
     * it, and passes the raw body to listener.handlerResponse, which parses it and chooses between
     * succeed and failed. tagObj is handed to XOkHttpUtils unchanged as the request tag.
     */
    private void requestJson(Object tagObj,
                             String url,
                             XRequest request,
                             final HandlerResponse_CallBack_Boss listener) {
        L.sdk("url=" + url);
        // The JSON body is built once and used for both the log line and the POST, so the logged
        // text matches what is sent, apart from what L.hideSecrets changes for logging.
        String requestbody = gson.toJson(request);
        // The request's simple class name serves as the log label and as the name given to
        // XOkHttpUtils for this call.
        String requestName = request.getClass().getSimpleName();
        // Login bodies are never logged, because they hold the mobile number and the password
        // hash. Every other body is logged after passing through L.hideSecrets.
        if (!(request instanceof Request_Login)) {
            L.sdk(requestName + "=" + L.hideSecrets(requestbody));
        }
        XOkHttpUtils.requestJsonPOSTAsync(tagObj, requestName, url, requestbody, null, new XOkHttpCallBack_JsonString() {
            @Override
            public void succeed(String result, Map<String, String> responseHeaders, Call call, Response response) {
                // Only the body string is passed on; the response headers and the okhttp Call and
                // Response are dropped here.
                listener.handlerResponse(result);
            }

            @Override
            public void failed(int code, String result, Call call) {
                // Transport failures are passed on with the code and text XOkHttpUtils reports.
                // The body is not parsed on this path, so no login redirect happens.
                listener.failed(code, result);
            }
        });
    }


    /**
     * Sends to the host base URL plus the path in requestClass's XAnnotationOperation, and adapts
     * the typed callback back to the caller's XResponseListener. requestClass only supplies the
     * annotation, while the body is always built from request, so callers pass request.getClass()
     * to keep the two matched. Example: login passes Request_Login.class, so its URL is
     * getXHostUrl() followed by that class's annotated path.
     */
    private <V1 extends XRequest, V2 extends BaseResponse_Talvonia> void request_BaseHostUrl(Activity activity,
                                                                                          Class<V1> requestClass,
                                                                                          final Class<V2> responseClass,
                                                                                          final XRequest request,
                                                                                          final XResponseListener<V2>
                                                                                                  listener) {
        // Without the annotation there is no path, so this branch only logs and no request is
        // sent.
        if (requestClass.isAnnotationPresent(XAnnotationOperation.class)) {
            XAnnotationOperation annotation = requestClass.getAnnotation(XAnnotationOperation.class);
            String url = getXHostUrl() + annotation.url();
            // The anonymous callback carries responseClass, so the shared handler can parse the
            // reply into V2 before succeed(V2) runs.
            requestJson(activity, url, request, new HandlerResponse_CallBack_Boss<V2>(activity, responseClass) {
                @Override
                public void succeed(V2 v2) {
                    listener.succeed(v2);
                }

                @Override
                public void failed(int code, String message) {
                    listener.failed(code, message);
                }
            });
        } else {
            L.sdk("没用定义XAnnotationOperation");
        }
    }


    /**
     * Same flow as request_BaseHostUrl, but against the server base URL, which may be unset. Most
     * endpoints in the interface section below go through here.
     */
    private <V1 extends XRequest, V2 extends BaseResponse_Talvonia> void request_DynamicUrl(Activity activity,
                                                                                          Class<V1> requestClass, final Class<V2> responseClass, final XRequest request, final XResponseListener<V2>
                                                                                                  listener) {
        if (requestClass.isAnnotationPresent(XAnnotationOperation.class)) {
            // The server base is checked first. When it is null or empty (TextUtils.isEmpty covers
            // both), the listener gets failed(-1, "URL_SERVER = null") and nothing is sent.
            if (TextUtils.isEmpty(getXServerUrl())) {
                L.sdk("URL_SERVER = null");
                listener.failed(-1, "URL_SERVER = null");
                return;
            }
            XAnnotationOperation annotation = requestClass.getAnnotation(XAnnotationOperation.class);
            String url = getXServerUrl() + annotation.url();
            requestJson(activity, url, request, new HandlerResponse_CallBack_Boss<V2>(activity, responseClass) {
                @Override
                public void succeed(V2 v2) {
                    listener.succeed(v2);
                }

                @Override
                public void failed(int code, String message) {
                    listener.failed(code, message);
                }
            });
        } else {
            L.sdk("没用定义XAnnotationOperation");
        }
    }


    /**
     * 同步请求，返回响应的json字符串
     */
    private String requestJsonSyn(Object tagObj, String url, XRequest request) {
        // Blocking twin of requestJson, with the same body building and logging rules. It returns
        // the body string from requestJsonPOSTSync, and it must run off the Android main thread;
        // the RxJava path below calls it on an io thread.
        L.sdk("url=" + url);
        String requestbody = gson.toJson(request);
        String requestName = request.getClass().getSimpleName();
        if (!(request instanceof Request_Login)) {
            L.sdk(requestName + "=" + L.hideSecrets(requestbody));
        }
        return XOkHttpUtils.requestJsonPOSTSync(tagObj, url, requestbody, null);
    }


    /**
     * RxJava variant of the senders. appendHostUrl selects the host base (true) or the server base
     * (false). The blocking request and the JSON parsing run on io threads, and the listener is
     * called on the Android main thread. It repeats the ResultInt rules of
     * HandlerResponse_CallBack_Boss instead of using that class, so any change to those rules must
     * be made in both places.
     */
    private <V1 extends XRequest, V2 extends BaseResponse_Talvonia> void request_BaseHostUrl_rxjava(Activity activity,
                                                                                                  boolean appendHostUrl, Class<V1> requestClass, final Class<V2> responseClass, final XRequest request, final XResponseListener<V2> listener) {
        if (requestClass.isAnnotationPresent(XAnnotationOperation.class)) {
            String url;
            if (appendHostUrl) {
                XAnnotationOperation annotation = requestClass.getAnnotation(XAnnotationOperation.class);
                url = getXHostUrl() + annotation.url();
            } else {
                // When the server base is empty, this logs and returns before building any
                // Flowable, and the listener receives no call.
                if (TextUtils.isEmpty(getXServerUrl())) {
                    L.sdk("URL_SERVER=null,return.....");
                    return;
                }
                XAnnotationOperation annotation = requestClass.getAnnotation(XAnnotationOperation.class);
                url = getXServerUrl() + annotation.url();
            }

            // The URL is the only item in the stream: flatMap turns it into the response body and
            // map turns the body into V2. As a result, the subscriber sees at most one onNext, or
            // else one onError.
            Flowable.just(url)
                    .subscribeOn(Schedulers.io())    //请求数据的事件发生在io线程
                    .observeOn(Schedulers.io())        //请求完成后在io线程中执行
                    .flatMap(new Function<String, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(String url) throws Exception {
                            // Runs the blocking requestJsonSyn on an io thread; anything it throws
                            // skips the rest of the chain and reaches onError.
                            return Flowable.just(requestJsonSyn(activity, url, request));

                        }
                    })
                    .map(new Function<String, V2>() {
                        @Override
                        public V2 apply(String json) throws Exception {
                            // Parses into responseClass with XJsonUtils.jsonFilterNull; the
                            // unchecked cast relies on responseClass matching V2. RxJava 2 turns a
                            // null returned here into a NullPointerException, so a parse that
                            // yields null is reported through onError as code -1.
                            return (V2) XJsonUtils.jsonFilterNull(json, responseClass);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<V2>() {

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Asks for unbounded demand so the single item is emitted at once
                            // without waiting for further requests.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(V2 v2) {
                            // Applies the same dispatch as HandlerResponse_CallBack_Boss.handler.
                            // Example: ResultInt 0 calls succeed; 5555 calls failed(5555,
                            // ResultString); 4444 calls failed(4444, ResultString) and then opens
                            // the login screen.
                            if (v2 != null) {
                                int resultInt = v2.ResultInt;
                                String resultString = v2.ResultString;
                                if (resultInt == 0) {
                                    listener.succeed(v2);
                                } else if (resultInt == 5555) {
                                    listener.failed(resultInt, resultString);
                                } else if (resultInt == 9999 || resultInt == 4444) {
                                    listener.failed(resultInt, resultString);
                                    try {
                                        // The login screen class is looked up by name at run time.
                                        // If that class is renamed or missing, the error is only
                                        // logged, and the failure callback has already run.
                                        Class loginActivity = Class.forName("com.talvonia.boss.ui.LoginActivity");
                                        api.startActivityClearAndNewTaskSerializable(loginActivity);
                                    } catch (ClassNotFoundException e) {
                                        L.sdk(e);
                                    }
                                } else {
                                    listener.failed(resultInt, resultString);
                                }
                            } else {
                                listener.failed(-1, "null");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Network errors, exceptions from the blocking call and null parse
                            // results all arrive here and are reported as code -1 with the
                            // throwable's text.
                            listener.failed(-1, t.toString());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } else {
            L.sdk("没用定义XAnnotationOperation");
        }
    }

    /* **************************************************************************************************************************************************
     *                                                                  interface
     * **************************************************************************************************************************************************
     */


    /**
     * 用户退出API
     *
     * @param activity
     * @param listener
     */
    public void logout(Activity activity, final XResponseListener<Response_Logout> listener) {
        // The logout path is written inline against the host base rather than taken from an
        // annotation, and the request sets only loginType.
        String url = getXHostUrl() + "/app/Common/LoginOut";
        Request_Logout request = new Request_Logout();
        // "sma" is the same loginType that both login methods send.
        request.loginType = "sma";
        requestJson(activity, url, request, new HandlerResponse_CallBack_Boss<Response_Logout>(activity, Response_Logout.class) {
            @Override
            public void succeed(Response_Logout logoutClass) {
                listener.succeed(logoutClass);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Builds the same request as login but sends it through the RxJava path with appendHostUrl
     * true, so the reply reaches the listener on the main thread.
     */
    public void login_rxjava(Activity activity, String userCode, String password, final XResponseListener<Response_Login> listener) {
        // The password is hashed with the inherited api.md5 before it goes into loginWord, so the
        // plain text never enters the request body.
        String passwordMD5 = super.api.md5(password);
        Request_Login request = new Request_Login();
        request.mobile = userCode;
        request.loginWord = passwordMD5;
        request.appVersion = super.api.getAppVersionName();
        request.loginType = "sma";
        request_BaseHostUrl_rxjava(activity, true, request.getClass(), Response_Login.class, request, listener);
    }


    /**
     * 登录API
     *
     * @param activity
     * @param userCode
     * @param password
     * @param listener
     */
    public void login(Activity activity, String userCode, String password, final XResponseListener<Response_Login> listener) {
        // Callback-style login: builds the same Request_Login as login_rxjava and sends it to the
        // host base plus the path annotated on Request_Login.
        String passwordMD5 = super.api.md5(password);
        Request_Login request = new Request_Login();
        request.mobile = userCode;
        request.loginWord = passwordMD5;
        request.appVersion = super.api.getAppVersionName();
        request.loginType = "sma";
        request_BaseHostUrl(activity, request.getClass(), Response_Login.class, request, listener);
    }

    /**
     * 高级筛选列表
     */

    public void getAdvanceFilterList(Activity activity,String companyName,final XResponseListener<Response_Advance_Filter> listener) {
        // Builds the server-base URL inline, so the empty-base check done in request_DynamicUrl is
        // not applied here. filterType is fixed to "compPatrol", and companyName is sent as given.
        String url = getXServerUrl() + "/sma/sysCompPatrol/AdvancedFilterList";
        Request_Advance_Filter request = new Request_Advance_Filter();
        request.filterType="compPatrol";
        request.companyName = companyName;
        requestJson(activity, url, request, new HandlerResponse_CallBack_Boss<Response_Advance_Filter>(activity, Response_Advance_Filter.class) {
            @Override
            public void succeed(Response_Advance_Filter response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 修改资料
     *
     * @param activity
     * @param userImage
     * @param userName
     * @param gender
     * @param listener
     */
    public void editUserInfo(Activity activity, String userImage, String userName, String gender, final XResponseListener<Response_edit_user_info> listener) {
        // Host-base endpoint with an inline path; userImage is sent as headImage and gender as
        // sex.
        String url = getXHostUrl() + "/app/Common/UpdateUser";
        Request_edit_user_info request = new Request_edit_user_info();
        request.headImage = userImage;
        request.userName = userName;
        request.sex = gender;
        requestJson(activity, url, request, new HandlerResponse_CallBack_Boss<Response_edit_user_info>(activity, Response_edit_user_info.class) {
            @Override
            public void succeed(Response_edit_user_info response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 获取upyun for upload
     *
     * @param activity
     * @param uploadType
     */
    public void getUpYunParameter(Context activity, String uploadType, final XResponseListener<Response_Get_UpYun_Parameter> listener) {
        // Accepts any Context, not only an Activity. The Context serves as the request tag, and
        // the callback uses its application context. uploadType is sent unchanged.
        String url = getXHostUrl() + "/app/Common/GetUpyunFormParams";
        Request_Get_UpYun_Parameter request = new Request_Get_UpYun_Parameter();
        request.uploadType = uploadType;
        requestJson(activity, url, request, new HandlerResponse_CallBack_Boss<Response_Get_UpYun_Parameter>(activity, Response_Get_UpYun_Parameter.class) {
            @Override
            public void succeed(Response_Get_UpYun_Parameter response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 店务-门店列表
     *
     * @param pageIndex
     * @param listener
     */
    public void storeList(Activity activity, int pageIndex, final XResponseListener<Response_dianwu_storeList> listener) {
        // From here on, each endpoint builds a request entity, sets only the fields it is given,
        // and sends it through request_DynamicUrl. Their paths therefore come from each request
        // class's annotation, and they fail with -1 when the server base is unset. Example:
        // storeList(activity, 2, l) sends pageIndex 2 to the server base plus
        // Request_dianwu_storeList's annotated path.
        Request_dianwu_storeList request = new Request_dianwu_storeList();
        request.pageIndex = pageIndex;
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_storeList.class, request, listener);
    }


    /**
     * 编辑门店联系方式
     *
     * @param activity
     * @param companyId   公司id
     * @param ucode
     * @param mcode
     * @param listener
     */
    public void editStorePhone(Activity activity, String companyId, String ucode, String mcode, final XResponseListener<Response_dianwu_editStorePhone> listener) {
        // companyId, ucode and mcode are copied into the request without any checks.
        Request_dianwu_editStorePhone request = new Request_dianwu_editStorePhone();
        request.companyId=companyId;
        request.ucode=ucode;
        request.mcode=mcode;
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_editStorePhone.class, request, listener);
    }


    /**
     * 门店详情
     * @param activity
     * @param companyId
     * @param listener
     */
    public void storeDetail(Activity activity, String companyId, final XResponseListener<Response_dianwu_storeDetail> listener) {
        Request_dianwu_storeDetail request = new Request_dianwu_storeDetail();
        request.companyId=companyId;
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_storeDetail.class, request, listener);
    }

    /**
     * 门店详情-编辑门店信息
     * @param activity
     * @param companyId
     * @param companyImgUrl
     * @param companyName
     * @param openTime
     * @param closeTime
     * @param address
     * @param intro
     * @param province
     * @param city
     * @param region
     * @param userName
     * @param mobile
     * @param listener
     */
    public void editStoreInfo(Activity activity, String companyId, String companyImgUrl, String companyName, String openTime, String closeTime, String address, String intro, String province, String city, String region, String userName, String mobile, final XResponseListener<Response_dianwu_editStoreInfo> listener) {
        // Each parameter is copied straight into the request; none is checked or trimmed, so empty
        // strings are sent as they are.
        Request_dianwu_editStoreInfo request = new Request_dianwu_editStoreInfo();
        request.companyId=companyId;
        request.companyImgUrl=companyImgUrl;
        request.companyName=companyName;
        request.openTime=openTime;
        request.closeTime=closeTime;
        request.address=address;
        request.intro=intro;
        request.province=province;
        request.city=city;
        request.region=region;
        request.userName=userName;
        request.mobile=mobile;
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_editStoreInfo.class, request, listener);
    }

    /**
     * 门店详情-员工列表-保存用户信息
     * @param activity
     * @param staffcompId
     * @param userType
     * @param userTypeName
     * @param status
     * @param statusName
     * @param listener
     */
    public void editSalerInfo(Activity activity, String staffcompId, String userType, String userTypeName, String status, String statusName, final XResponseListener<Response_dianwu_editSalerInfo> listener) {
        // Both the codes and their display names (userTypeName, statusName) are sent, so callers
        // must keep each pair consistent with each other.
        Request_dianwu_editSalerInfo request = new Request_dianwu_editSalerInfo();
        request.staffcompId=staffcompId;
        request.userType=userType;
        request.userTypeName=userTypeName;
        request.status=status;
        request.statusName=statusName;
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_editSalerInfo.class, request, listener);
    }

    /**
     * 发送验证码
     * @param activity
     * @param mobile
     * @param msgType
     * @param listener
     */
    public void sendSMS(Activity activity, String mobile, String msgType, final XResponseListener<Response_sendSMS> listener) {
        // mobile and msgType are copied into the request as given.
        Request_sendSMS request = new Request_sendSMS();
        request.mobile=mobile;
        request.msgType=msgType;
        request_DynamicUrl(activity, request.getClass(), Response_sendSMS.class, request, listener);
    }

    /**
     * 门店详情-员工列表
     * @param activity
     * @param pageIndex
     * @param companyId
     * @param listener
     */
    public void salerList(Activity activity, int pageIndex, String companyId, final XResponseListener<Response_dianwu_salerList> listener) {
        // Paged list: pageIndex and companyId are copied into the request unchanged.
        Request_dianwu_salerList request = new Request_dianwu_salerList();
        request.pageIndex=pageIndex;
        request.companyId=companyId;
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_salerList.class, request, listener);
    }

    /**
     * 职位列表
     * @param activity
     * @param listener
     */
    public void rolesList(Activity activity, final XResponseListener<Response_dianwu_rolesList> listener) {
        // No field is set by the caller, so only the annotated path and any defaults in
        // Request_dianwu_rolesList shape the call.
        Request_dianwu_rolesList request = new Request_dianwu_rolesList();
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_rolesList.class, request, listener);
    }

    /**
     * 巡店预览列表
     * @param activity
     * @param page
     * @param list
     * @param listener
     */
    public void xunDianList(Activity activity,int page,List<AdvanceFilterSearchCondition> list,  final XResponseListener<Response_xundianList> listener) {
        Request_xundianList request = new Request_xundianList();
        request.pageIndex=page;
        // The list is serialized by gson.toJson during this call, before any network work, so
        // changing it after the method returns does not affect the request.
        request.searchBeans=list;
        request_DynamicUrl(activity, request.getClass(), Response_xundianList.class, request, listener);
    }

    /**
     * 查询 巡检项设置列表
     * @param activity
     * @param companyId
     * @param listener
     */
    public void getCheckTypeList(Activity activity,String companyId,final XResponseListener<Response_checkList> listener) {
        // companyId is the only field set on the request.
        Request_checkList request = new Request_checkList();
        request.companyId=companyId;
        request_DynamicUrl(activity, request.getClass(), Response_checkList.class, request, listener);
    }

    /**
     * 新建 巡检
     * @param activity
     * @param companyId
     * @param bean_newCheck_checkStrs
     * @param listener
     */
    public void newCheck(Activity activity, String companyId, List<Bean_newCheck_CheckStr> bean_newCheck_checkStrs,   final XResponseListener<Response_newCheck> listener) {
        // The check entries go into checkStr and are serialized before this method returns.
        Request_newCheck request = new Request_newCheck();
        request.companyId=companyId;
        request.checkStr=bean_newCheck_checkStrs;
        request_DynamicUrl(activity, request.getClass(), Response_newCheck.class, request, listener);
    }

    /**
     * 巡店预览1_检查项预览
     * @param activity
     * @param compPatrolID
     * @param listener
     */
    public void getCheckDetail(Activity activity, String compPatrolID,  final XResponseListener<Response_xundian_chcekDetail> listener) {
        // compPatrolID is the only field set on the request.
        Request_xundian_checkDetail request = new Request_xundian_checkDetail();
        request.compPatrolID=compPatrolID;
        request_DynamicUrl(activity, request.getClass(), Response_xundian_chcekDetail.class, request, listener);
    }

    /**
     * 巡店预览2_报修详情预览
     * @param activity
     * @param compPatrolID
     * @param listener
     */
    public void getBaoxiuDetail(Activity activity, String compPatrolID,final XResponseListener<Response_xundian_baoxiuDetail> listener) {
        // compPatrolID is the only field set, the same as in getCheckDetail but with a different
        // request class and path.
        Request_xundian_baoxiuDetail request = new Request_xundian_baoxiuDetail();
        request.compPatrolID=compPatrolID;
        request_DynamicUrl(activity, request.getClass(), Response_xundian_baoxiuDetail.class, request, listener);
    }

    /**
     * （报修）获取门店列表（条件查询）
     * @param activity
     * @param companyName
     * @param listener
     */
    public void getNewUserStoreList(Activity activity, String companyName,final XResponseListener<Response_newUserStoreList> listener) {
        // companyName is copied into the request as given.
        Request_newUserStoreList request = new Request_newUserStoreList();
        request.companyName=companyName;
        request_DynamicUrl(activity, request.getClass(), Response_newUserStoreList.class, request, listener);
    }

    /**
     * 新建报修
     * @param activity
     * @param companyId
     * @param bean_newBaoXiu_repairStrs
     * @param listener
     */
    public void newBaoXiu(Activity activity, String companyId, List<Bean_newBaoXiu_RepairStr> bean_newBaoXiu_repairStrs,   final XResponseListener<Response_newBaoXiu> listener) {
        // The repair entries go into repairStr and are serialized before this method returns.
        Request_newBaoXiu request = new Request_newBaoXiu();
        request.companyId=companyId;
        request.repairStr=bean_newBaoXiu_repairStrs;
        request_DynamicUrl(activity, request.getClass(), Response_newBaoXiu.class, request, listener);
    }

    /**
     * 店务—门店管理列表
     * @param activity
     * @param pageIndex
     * @param companyId
     * @param listener
     */
    public void dianWuManageList(Activity activity, int pageIndex, String companyId,final XResponseListener<Response_dianwu_manageList> listener) {
        // Paged list: pageIndex and companyId are copied into the request unchanged.
        Request_dianwu_manageList request = new Request_dianwu_manageList();
        request.pageIndex=pageIndex;
        request.companyId=companyId;
        request_DynamicUrl(activity, request.getClass(), Response_dianwu_manageList.class, request, listener);
    }
}
