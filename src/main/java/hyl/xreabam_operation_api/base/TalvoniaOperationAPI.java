/*
 * Client calls for account and app endpoints: login, logout, user info, SMS codes, phone
 * rebinding, password recovery, reset and change, version check and option lists. Each public
 * method builds a request entity and fills its fields, hashing any password with api.md5 first. It
 * then joins a path to a base URL and hands everything to requestForJsonByPost_noFilter, which
 * turns the entity into JSON with gson and posts it through XVolleyUtils. The reply or error goes
 * to a HandlerResponse_CallBack_onFilter built with the expected response class, and its succeed
 * and failed overrides pass straight through to the caller's XResponseListener. The B2B URL is
 * kept in the config object when there is one, and in shared preferences when there is none.
 */
package hyl.xreabam_operation_api.base;

import android.app.Activity;
import android.content.Context;

import hyl.xreabam_operation_api.base.entity.bind_new_phone.Request_bind_new_phone;
import hyl.xreabam_operation_api.base.entity.bind_new_phone.Request_check_old_phone;
import hyl.xreabam_operation_api.base.entity.bind_new_phone.Response_bind_new_phone;
import hyl.xreabam_operation_api.base.entity.bind_new_phone.Response_check_old_phone;
import hyl.xreabam_operation_api.base.entity.common_list_type.Request_CommonListType;
import hyl.xreabam_operation_api.base.entity.common_list_type.Response_CommonListType;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Request_GetAppLastVersion;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Response_GetAppLastVersion;
import hyl.xreabam_operation_api.base.entity.get_sms_code.Request_Get_SMS_Code;
import hyl.xreabam_operation_api.base.entity.get_sms_code.Response_Get_SMS_Code;
import hyl.xreabam_operation_api.base.entity.login.Request_Login;
import hyl.xreabam_operation_api.base.entity.login.Request_loginInfo;
import hyl.xreabam_operation_api.base.entity.login.Response_Login;
import hyl.xreabam_operation_api.base.entity.login.Response_loginInfo;
import hyl.xreabam_operation_api.base.entity.logout.Request_Logout;
import hyl.xreabam_operation_api.base.entity.logout.Response_Logout;
import hyl.xreabam_operation_api.base.entity.reset_password.Request_reset_pwd;
import hyl.xreabam_operation_api.base.entity.reset_password.Request_update_pwd;
import hyl.xreabam_operation_api.base.entity.reset_password.Response_reset_pwd;
import hyl.xreabam_operation_api.base.entity.reset_password.Response_update_pwd;
import hyl.xreabam_operation_api.base.entity.to_find_forgot_pwd.Request_toFindForgotPWD;
import hyl.xreabam_operation_api.base.entity.to_find_forgot_pwd.Response_toFindForgotPWD;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpCallBack_JsonString;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XOperationAPI;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description 公共访问api
 */

public abstract class TalvoniaOperationAPI extends XOperationAPI {

    /**
     * getXB2BURL and saveXB2BURL cast xConfig to TalvoniaConfig whenever it is non-null, so that
     * field must hold this type.
     */
    public TalvoniaOperationAPI(Context context, TalvoniaConfig talvoniaConfig) {
        super(context, talvoniaConfig);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // The inherited init hook only delegates, so a subclass puts its setup in initialize, and
        // that setup runs each time init is called.
        initialize();
    }

    /**
     * 初始化
     */
    public abstract void initialize();

    /**
     * 获得请求头信息
     */
    @Override
    public Map<String, String> getRequestHeader() {
        // This null is the header map that every requestForJsonByPost_noFilter call passes to
        // Volley, so a subclass must override this method if it wants requests here to carry
        // headers.
        return null;
    }

    /**
     * 以POST方式发送JSON请求
     */
    public void requestForJsonByPost_noFilter(Object tagObj, String requestName, String url, final XRequest request, final HandlerResponse_CallBack_onFilter listener) {
        // Shared sender for all the public calls below. Callers pass their Context as tagObj and
        // the entity's simple class name as requestName. The reply object is passed to the handler
        // unchanged, so turning it into a typed response is left to the handler.
        L.sdk("url=" + url);
        // The JSON body is built from the entity's fields as the caller filled them, so passwords
        // are already hashed by this point.
        final String requestbody = gson.toJson(request);
        // 请求体可能含有密码，不写入日志
        L.sdk(request.getClass().getSimpleName());
        // Results come back only through the two callbacks below, never as a return value, so
        // callers must react inside their listener.
        XVolleyUtils.request_VolleyPOST_JSON_X(tagObj,requestName, url, getRequestHeader(), requestbody, new XVolleyUtils.VolleyResponseListener() {
            @Override
            public void notify(Object jsonObject) {
                listener.handlerResponse(jsonObject);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                // Every failure leaves this one generic log line with code and text before it is
                // forwarded; several callers also log their own named line.
                L.sdk("XResponse failed = " + errorCode + "," + errorDesc);
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * OkHttp variant of the sender: it takes the request name from the entity class itself and
     * sends the same gson body with a null header argument. It hands the reply to the handler as a
     * JSON string rather than as Volley's object, and unlike the Volley path it does not log
     * failures.
     */
    private void requestForJsonByPost_noFilte(Object tagObj, String url, final XRequest request, final HandlerResponse_CallBack_onFilter listener) {
        String requestName = request.getClass().getSimpleName();
        L.sdk(requestName + "，url=" + url);
        final String requestbody = gson.toJson(request);
        // 请求体可能含有密码，不写入日志
        L.sdk(requestName);

        XOkHttpUtils.requestJsonPOSTAsync(tagObj, requestName, url, requestbody, null, new XOkHttpCallBack_JsonString() {
            @Override
            public void succeed(String json, Map<String, String> headerMap, Call call, Response response) {
                listener.handlerResponse(json);
            }

            @Override
            public void failed(int errorCode, String errorDesc, Call call) {
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 获取b2b服务器的URL
     *
     * @return
     */
    public String getXB2BURL() {
        String b2burl = "";
        // Where the URL comes from depends on whether a config exists: with one, it comes only
        // from TalvoniaConfig; without one, from the X_B2BURL preference. The two stores are never
        // synchronised.
        if (xConfig != null) {
            b2burl = ((TalvoniaConfig) xConfig).getXB2BURL();
        } else {
            b2burl = XSharePreferencesUtils.getString("X_B2BURL");
        }
        return b2burl;
    }

    /**
     * 保存b2b服务器的URL
     */
    public void saveXB2BURL(String b2BURL) {
        // Uses the same branch as getXB2BURL, so a saved value can be read back only while xConfig
        // stays null, or stays non-null, between the save and the read.
        if (xConfig != null) {
            ((TalvoniaConfig) xConfig).setXB2BURL(b2BURL);
        } else {
            XSharePreferencesUtils.saveString("X_B2BURL", b2BURL);
        }
    }

    /**
     * 退出账号----------
     */
    public void xlogout(Activity context, final XResponseListener<Response_Logout> listener) {
        // Logout goes to the host URL; as in every call here, the Activity serves as tag and the
        // entity's class name as request name.
        String url = getXHostUrl() + "/app/Common/LoginOut";
        Request_Logout request_login = new Request_Logout();
        // loginType is fixed here, whereas xlogin takes it from the caller.
        request_login.loginType = "sma";
        requestForJsonByPost_noFilter(context, request_login.getClass().getSimpleName(), url, request_login, new HandlerResponse_CallBack_onFilter<Response_Logout>(context, Response_Logout.class) {
            @Override
            public void succeed(Response_Logout response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 用户登录----------
     */
    public void xlogin(Activity context, String mobile, String loginWord, String appType, String loginType, String jpushRegId, final XResponseListener<Response_Login> listener) {
        String url = getXHostUrl() + "/app/Common/Login";

        // The password is hashed before it goes into the entity, so the plain text never reaches
        // the JSON body.
        String loginWord1 = api.md5(loginWord);
        Request_Login request_login = new Request_Login();
        request_login.mobile = mobile;
        request_login.loginWord = loginWord1;
        // The version sent is read from the running app, not supplied by the caller.
        request_login.appVersion = api.getAppVersionName();
        request_login.loginType = loginType;
        request_login.appType = appType;
        request_login.jpushRegId = jpushRegId;

        // The anonymous handler only relays succeed and failed to the caller's listener; every
        // method below repeats this pattern with its own response class.
        requestForJsonByPost_noFilter(context, request_login.getClass().getSimpleName(), url, request_login, new HandlerResponse_CallBack_onFilter<Response_Login>(context, Response_Login.class) {
            @Override
            public void succeed(Response_Login response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void xGetLoginInfo(Activity context, final XResponseListener<Response_loginInfo> listener) {
        String url = getXHostUrl() + "/app/Common/UserInfo";
        // No fields are set on this entity, so its body holds only whatever the entity defaults
        // to.
        Request_loginInfo request = new Request_loginInfo();
        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_loginInfo>(context, Response_loginInfo.class) {
            @Override
            public void succeed(Response_loginInfo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 获取验证码----------
     */
    public void getSMSCode(Context context, String mobile, String msgType, final XResponseListener<Response_Get_SMS_Code> listener) {
        String url = getXHostUrl() + "/app/Common/SendMsg";
        Request_Get_SMS_Code request = new Request_Get_SMS_Code();
        request.mobile = mobile;
        // msgType is passed through unchanged, so the caller chooses which kind of message the
        // code is sent for.
        request.msgType = msgType;

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_Get_SMS_Code>(context, Response_Get_SMS_Code.class) {
            @Override
            public void succeed(Response_Get_SMS_Code response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 修改手机号之旧手机号验证----------
     */
    public void checkOldPhone(Context context, String ucode, String mcode, final XResponseListener<Response_check_old_phone> listener) {
        // First step of changing the phone number: ucode and mcode go to ValidPhone, while
        // bindNewPhone sends the same two fields plus vcode to UpdatePhone.
        String url = getXHostUrl() + "/app/Common/ValidPhone";
        Request_check_old_phone request = new Request_check_old_phone();
        request.ucode = ucode;
        request.mcode = mcode;

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_check_old_phone>(context, Response_check_old_phone.class) {
            @Override
            public void succeed(Response_check_old_phone response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                // Unlike the generic log line in the sender, this line names the operation, so
                // failures of this step can be told apart in the log.
                L.sdk("checkOldPhone failed=" + errorCode + "," + errorDesc);
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 修改手机号之新手机号绑定----------
     */
    public void bindNewPhone(Context context, String ucode, String mcode, String vcode, final XResponseListener<Response_bind_new_phone> listener) {
        String url = getXHostUrl() + "/app/Common/UpdatePhone";
        Request_bind_new_phone request = new Request_bind_new_phone();
        request.ucode = ucode;
        request.mcode = mcode;
        // vcode is the only field this request adds over checkOldPhone's.
        request.vcode = vcode;

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_bind_new_phone>(context, Response_bind_new_phone.class) {
            @Override
            public void succeed(Response_bind_new_phone response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                L.sdk("bindNewPhone failed=" + errorCode + "," + errorDesc);
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 找回登录密码----------
     */
    public void findForgotPWD(Context context, String mobile, String mcode, final XResponseListener<Response_toFindForgotPWD> listener) {
        String url = getXHostUrl() + "/app/Common/ForgetPwd";
        Request_toFindForgotPWD request = new Request_toFindForgotPWD();
        // The mobile argument is stored in the ucode field, which checkOldPhone, bindNewPhone and
        // resetPWD fill from a parameter named ucode.
        request.ucode = mobile;
        request.mcode = mcode;

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_toFindForgotPWD>(context, Response_toFindForgotPWD.class) {
            @Override
            public void succeed(Response_toFindForgotPWD response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                L.sdk("findForgotPWD failed=" + errorCode + "," + errorDesc);
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 重置登录密码----------
     */
    public void resetPWD(Context context, String passwd, String rpasswd, String ucode, String vcode, final XResponseListener<Response_reset_pwd> listener) {
        String url = getXHostUrl() + "/app/Common/ResetPwd";
        Request_reset_pwd request = new Request_reset_pwd();
        // The new password and its repeat are hashed separately, so two hashes are sent instead of
        // plain values; ucode and vcode go through unhashed.
        request.passwd = api.md5(passwd);
        request.rpasswd = api.md5(rpasswd);
        request.ucode = ucode;
        request.vcode = vcode;

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_reset_pwd>(context, Response_reset_pwd.class) {
            @Override
            public void succeed(Response_reset_pwd response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                L.sdk("resetPWD failed=" + errorCode + "," + errorDesc);
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 修改登录密码----------
     */
    public void updatePWD(Context context, String loginWord, String newPassword, String rNewPassword, final XResponseListener<Response_update_pwd> listener) {
        String url = getXHostUrl() + "/app/Common/UpdatePassword";
        Request_update_pwd request = new Request_update_pwd();
        // The current, new and repeated passwords are all hashed before they are sent.
        request.loginWord = api.md5(loginWord);
        request.newPassword = api.md5(newPassword);
        request.rNewPassword = api.md5(rNewPassword);

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_update_pwd>(context, Response_update_pwd.class) {
            @Override
            public void succeed(Response_update_pwd response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                L.sdk("updatePWD failed=" + errorCode + "," + errorDesc);
                listener.failed(errorCode, errorDesc);
            }
        });
    }

    /**
     * 获取app的最新版本号---------
     */
    public void getAppLastVersion(Context context, String appType, final XResponseListener<Response_GetAppLastVersion> listener) {
        String url = getXHostUrl() + "/app/UpGrade/NewVersion";
        Request_GetAppLastVersion request = new Request_GetAppLastVersion();
        // The caller's appType is stored in the entity's type field.
        request.type = appType;

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_GetAppLastVersion>(context, Response_GetAppLastVersion.class) {
            @Override
            public void succeed(Response_GetAppLastVersion response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                listener.failed(errorCode, errorDesc);
            }
        });

    }

    /**
     * 公共的一些枚举值
     */
    public void commonListType(Context context, String optionName, final XResponseListener<Response_CommonListType> listener) {
        // This call uses getXServerUrl rather than getXHostUrl, so option lists come from the
        // server base URL while every other request here goes to the host URL.
        String url = getXServerUrl() + "/app/System/AppCodes";
        Request_CommonListType request = new Request_CommonListType();
        request.optionName = optionName;

        requestForJsonByPost_noFilter(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_onFilter<Response_CommonListType>(context, Response_CommonListType.class) {
            @Override
            public void succeed(Response_CommonListType response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorDesc) {
                listener.failed(errorCode, errorDesc);
            }
        });

    }

}
