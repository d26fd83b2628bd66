/*
 * Serves as the base for app-specific API clients. The constructor takes the application context,
 * gets the Android_API instance, opens a private SharedPreferences file named after the app and
 * then calls the subclass init(). Session values such as server URLs and token ids come from the
 * XConfig when one was supplied, otherwise from XSharePreferencesUtils keys starting with X_; the
 * login name, password and flags always come from those keys. Requests are turned into JSON by one
 * shared Gson and posted through XOkHttpUtils, XVolleyUtils or an RxJava chain, each using
 * getRequestHeader(). The okhttp callbacks are moved to the UI thread when the tag is an Activity
 * or a Fragment.
 */
package hyl.xsdk.sdk.api.operation.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpCallBack_JsonString;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.model.XConfig;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;
import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class XOperationAPI {
    /**
     * Opened in the constructor, so it is non-null afterwards; it backs only the
     * *BySharedPreferences and *BySharePreferences methods, not the X_ keys.
     */
    SharedPreferences mySharedPreferences;
    public Android_API api;
    public Context applicationContext;
    public Gson gson = new Gson();

   /**
    * When null, every config-backed getter falls back to the matching X_ preference key, and the
    * saveAndInit methods skip the config writes.
    */
   public XConfig xConfig;
    public XConfig getXConfig() {
        return xConfig;
    }

    /**
     * 获得资源临时目录
     */
    public String getAppTempFilePath(){
       // With no config there is no AppTempFileName to resolve, so callers get null and must
       // handle it.
       if(xConfig==null){
           return null;
       }
        return api.getAppTempFilePath(xConfig.AppTempFileName);
    }

    public String getXHostUrl() {
        // The config wins whenever it exists, even if its value is empty; the stored "X_HostUrl"
        // is read only when there is no config.
        return xConfig != null ? xConfig.getXHostUrl() : XSharePreferencesUtils.getString("X_HostUrl");
    }

    public String getXServerUrl() {
        return xConfig != null ? xConfig.getXServerUrl() : XSharePreferencesUtils.getString("X_ServerUrl");
    }
    public String getXServerUrl2() {
        return xConfig != null ? xConfig.getXServerUrl2() : XSharePreferencesUtils.getString("X_ServerUrl2");
    }
    public String getXTokenId() {
        return xConfig != null ? xConfig.getXTokenId() : XSharePreferencesUtils.getString("X_TokenId");
    }

    /**
     * Unlike the URL and token getters, the login fields below never consult xConfig.
     */
    public String getXLoginName() {
        return XSharePreferencesUtils.getString("X_LoginName");
    }
    public String getXLoginPassword() {
        return XSharePreferencesUtils.getString("X_LoginPassword");
    }
    public boolean isXAutoLogin() {
        return XSharePreferencesUtils.getBoolean("X_IsAutoLogin");
    }
    public boolean isXSaveLoginPassword() {
        return XSharePreferencesUtils.getBoolean("X_IsSaveLoginPassword");
    }
    public String getXLoginInfo() {
        return XSharePreferencesUtils.getString("X_LoginInfo");
    }

    public String getXUpdateAppTag() {
        return xConfig != null ? xConfig.getXUpdateAppTag() : XSharePreferencesUtils.getString("X_UpdateAppTag");
    }

    /**
     * Updates the config (if any), the XTempData token cache and eight preference keys in one
     * batch. The password is stored only when isSaveLoginPassword is true; otherwise
     * "X_LoginPassword" is overwritten with an empty string, which clears any earlier saved
     * password.
     */
    public void saveAndInitAllLogInfo(String loginInfo_json, String serverUrl, String serverUrl2,String tokenId, boolean isSaveLoginPassword, boolean isAutoLogin, String loginName, String loginPassword) {

        if(xConfig!=null){
            xConfig.setXTokenId(tokenId);
            xConfig.setXServerUrl(serverUrl);
            xConfig.setXServerUrl2(serverUrl2);
        }
        XTempData.setTokenId(tokenId);

        // Keys and values are matched by position, so both arrays must keep the same order and
        // length.
        XSharePreferencesUtils.saveValues(
                new String[]{"X_LoginInfo", "X_ServerUrl", "X_ServerUrl2", "X_TokenId", "X_IsSaveLoginPassword", "X_IsAutoLogin", "X_LoginName", "X_LoginPassword"},
                new Object[]{loginInfo_json, serverUrl, serverUrl2,tokenId, isSaveLoginPassword, isAutoLogin, loginName, isSaveLoginPassword ? loginPassword : ""}
        );
    }

    /**
     * Turning saving off also blanks the stored password, not just the flag.
     */
    public void saveAndInitIsSaveLoginPassword(boolean isSaveLoginPassword, String loginPassword) {

        XSharePreferencesUtils.saveBoolean("X_IsSaveLoginPassword", isSaveLoginPassword);
        XSharePreferencesUtils.saveString("X_LoginPassword", isSaveLoginPassword ? loginPassword : "");
    }

    public void saveAndInitIsAutoLogin(boolean isAutoLogin) {
        XSharePreferencesUtils.saveBoolean("X_IsAutoLogin", isAutoLogin);
    }

    /**
     * The config is updated only if present, but XTempData.setTokenId always caches the token and
     * writes "X_TokenId".
     */
    public void saveAndInitTokenId(String tokenId) {
        if(xConfig!=null){
            xConfig.setXTokenId(tokenId);
        }
        XTempData.setTokenId(tokenId);
    }

    /**
     * The preference key is written only when there is no config; with a config the new URL lives
     * only in that object.
     */
    public void saveAndInitServerUrl(String serverUrl) {
        if(xConfig!=null){
            xConfig.setXServerUrl(serverUrl);
        }else {
            XSharePreferencesUtils.saveString("X_ServerUrl", serverUrl);
        }
    }
    public void saveAndInitServerUrl(String serverUrl,String serverUrl2) {
        if(xConfig!=null){
            xConfig.setXServerUrl(serverUrl);
            xConfig.setXServerUrl2(serverUrl2);
        }else {
            XSharePreferencesUtils.saveString("X_ServerUrl", serverUrl);
            XSharePreferencesUtils.saveString("X_ServerUrl2", serverUrl2);
        }
    }

    public String getXToken() {
        return xConfig != null ? xConfig.getXToken() : XSharePreferencesUtils.getString("X_Token");
    }

    public String getXUserToken() {
        return xConfig != null ? xConfig.getXUserToken() : XSharePreferencesUtils.getString("X_UserToken");
    }

    public String getXGroupId() {
        return xConfig != null ? xConfig.getXGroupId() : XSharePreferencesUtils.getString("X_GroupId");
    }

    public String getXUSer() {
        return xConfig != null ? xConfig.getXUser() : XSharePreferencesUtils.getString("X_User");
    }

    public String getXPassword() {
        return xConfig != null ? xConfig.getXPassword() : XSharePreferencesUtils.getString("X_Password");
    }

    /**
     * Same batch save as saveAndInitAllLogInfo but for the user-token session: it sets X_UserToken
     * instead of the server URLs and token id, with the same empty-string rule for the password.
     */
    public void saveAndInitAllLogInfoForSAPMTC(String loginInfo_json, String userToken, boolean isSaveLoginPassword, boolean isAutoLogin, String loginName, String loginPassword) {

        if(xConfig!=null){
            xConfig.setXUserToken(userToken);
        }
        XTempData.setUserToken(userToken);

        XSharePreferencesUtils.saveValues(
                new String[]{"X_LoginInfo", "X_UserToken", "X_IsSaveLoginPassword", "X_IsAutoLogin", "X_LoginName", "X_LoginPassword"},
                new Object[]{loginInfo_json, userToken, isSaveLoginPassword, isAutoLogin, loginName, isSaveLoginPassword ? loginPassword : ""}
        );
    }


    /**
     * Called at the end of the base constructor, before the subclass constructor body and field
     * initialisers run, so it must not depend on subclass fields set there.
     */
    public abstract void init();
    /**
     * Read on every request, so it may return per-call values such as the current token.
     */
    public abstract Map<String, String> getRequestHeader();


    /**
     * The application context is kept instead of the passed context so an Activity passed in is
     * not held for the lifetime of this object.
     */
    public XOperationAPI(Context context,XConfig xConfig) {
        applicationContext=context.getApplicationContext();

        api = Android_API.getInstance(applicationContext);
        this.xConfig=xConfig;
        // Needs api, so it must follow the Android_API lookup; init() comes last so subclasses see
        // api, xConfig and the preferences ready.
        initSharePreferences(api.getAppName());

        init();
    }
    private void initSharePreferences(String appName){
        mySharedPreferences= applicationContext.getSharedPreferences(appName, Activity.MODE_PRIVATE);
    }

    /**
     * 保存值到mySharedPreferences(不支持Map,List保存)
     */
    public void saveValuesBySharedPreferences(String[] keys, Object[] values) {
        // Nothing to write into if the preference file was not opened.
        if(mySharedPreferences==null){
            return;
        }
        // Mismatched or null arrays abort the whole save; nothing is written.
        if (keys == null || values == null || keys.length != values.length) return;

        SharedPreferences.Editor et = mySharedPreferences.edit();
        int len=keys.length;
        for (int i = 0; i < len; i++) {
            // Null entries are skipped one by one, so keys {"a","b"} with values {"x", null} store
            // only "a".
            if (values[i] != null) {
                String key = keys[i];
                Object value = values[i];
                if (value instanceof String) {
                    et.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    et.putInt(key, (int) value);
                } else if (value instanceof Boolean) {
                    et.putBoolean(key, (boolean) value);
                } else if (value instanceof Float) {
                    et.putFloat(key, (Float) value);
                } else if (value instanceof Long) {
                    et.putLong(key, (Long) value);
                }

            } else {
                L.sdk("XOperationAPI.saveValuesBySharedPreferences() 存在null值,不能识别!!!!!!");
            }
        }

        // commit() writes synchronously on the calling thread, and it runs even if every entry was
        // skipped.
        et.commit();
    }
    /**
     * 从SharePreferences获取String
     */
    public String getStringBySharePreferences(String key) {
        // Missing keys give "", -1 and false in these three getters, so callers cannot tell a
        // stored default from an absent key.
        return mySharedPreferences.getString(key, "");
    }

    /**
     * 从SharePreferences获取int
     */
    public int getIntBySharePreferences(String key) {
        return mySharedPreferences.getInt(key, -1);
    }

    /**
     * 从SharePreferences获取boolean
     */
    public boolean getBooleanBySharePreferences(String key) {
        return mySharedPreferences.getBoolean(key, false);
    }

     //-----------------------------------------------------------------Okhttp-----------------------------------------------------------------

    public String requestSynPost_okhttp(Object tagObj, String url, XRequest xRequest) {
        L.sdk(xRequest.getClass().getSimpleName()+", url= " + url);
        // The request object itself is the body, so every serialisable field of the XRequest
        // subclass is sent.
        String requestbody = gson.toJson(xRequest);
        L.sdk(xRequest.getClass().getSimpleName()+", requestbody= " + L.hideSecrets(requestbody));

        // Blocks until the response arrives, so it must not run on the main thread; the rxjava
        // method below calls it on an io scheduler.
        return XOkHttpUtils.requestJsonPOSTSync(tagObj, url, requestbody, getRequestHeader());

    }

    /**
     * The listener is called back on the UI thread for Activity and Fragment tags and directly on
     * the callback's thread for any other tag.
     */
    public void requestAsyncPost_okhttp(final Object tagObj, String url, final XRequest xRequest, final XHandlerResponseCallBack listener) {
        L.sdk(xRequest.getClass().getSimpleName()+", url= " + url);
        String requestbody = gson.toJson(xRequest);
        L.sdk(xRequest.getClass().getSimpleName()+", requestbody= " + L.hideSecrets(requestbody));


        // The second argument is the request's simple class name joined with the URL, so two
        // requests of the same type to the same URL share that key.
        XOkHttpUtils.requestJsonPOSTAsync(tagObj,xRequest.getClass().getSimpleName()+url, url, requestbody, getRequestHeader(), new XOkHttpCallBack_JsonString() {
            @Override
            public void succeed(final String s, final Map<String, String> headerMap, Call call, Response response) {
                // Activity tags get the result posted to their UI thread so the listener can touch
                // views.
                if (tagObj instanceof Activity) {
                    ((Activity) tagObj).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.handlerResponse(s);
                        }
                    });
                } else if (tagObj instanceof Fragment) {
                    Activity activity = ((Fragment) tagObj).getActivity();
                    // A Fragment with no Activity drops the result; the listener gets neither
                    // handlerResponse nor failed.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.handlerResponse(s);
                        }
                    });

                } else {
                    // Other tags, including null, get the listener called on whatever thread
                    // XOkHttpUtils uses for this callback.
                    listener.handlerResponse(s);
                }
            }
            @Override
            public void failed(final int code, final String msg, Call call) {
                if (tagObj instanceof Activity) {
                    ((Activity) tagObj).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.failed(code, msg);
                        }
                    });
                } else if (tagObj instanceof Fragment) {
                    Activity activity = ((Fragment) tagObj).getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.failed(code, msg);
                        }
                    });

                } else {
                    listener.failed(code, msg);
                }
            }


        });
    }
    // 每次请求使用随机UUID作为请求标识
    public void requestAsyncPost_okhttp_noLimit(final Object tagObj, String url, final XRequest xRequest, final XHandlerResponseCallBack listener) {
        // Same flow and thread rules as requestAsyncPost_okhttp; only the second argument to
        // XOkHttpUtils differs, taken from api.getAndroid_UUID().
        L.sdk(xRequest.getClass().getSimpleName()+", url= " + url);
        String requestbody = gson.toJson(xRequest);
        L.sdk(xRequest.getClass().getSimpleName()+", requestbody= " + L.hideSecrets(requestbody));

        XOkHttpUtils.requestJsonPOSTAsync(tagObj,api.getAndroid_UUID(), url, requestbody, getRequestHeader(), new XOkHttpCallBack_JsonString() {
            @Override
            public void succeed(final String s, final Map<String, String> headerMap, Call call, Response response) {
                if (tagObj instanceof Activity) {
                    ((Activity) tagObj).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.handlerResponse(s);
                        }
                    });
                } else if (tagObj instanceof Fragment) {
                    Activity activity = ((Fragment) tagObj).getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.handlerResponse(s);
                        }
                    });

                } else {
                    listener.handlerResponse(s);
                }
            }
            @Override
            public void failed(final int code, final String msg, Call call) {
                if (tagObj instanceof Activity) {
                    ((Activity) tagObj).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.failed(code, msg);
                        }
                    });
                } else if (tagObj instanceof Fragment) {
                    Activity activity = ((Fragment) tagObj).getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.failed(code, msg);
                        }
                    });

                } else {
                    listener.failed(code, msg);
                }
            }

        });
    }

    //----------------------------------------------------------------------------------VOLLEY----------------------------------------------------------------------------------

    public void requestAsyncPost_volley(final Object tagObj, String url, XRequest xRequest, final XHandlerResponseCallBack listener) {
        L.sdk(xRequest.getClass().getSimpleName()+", url= " + url);
        String requestbody = gson.toJson(xRequest);
        L.sdk(xRequest.getClass().getSimpleName()+", requestbody= " + L.hideSecrets(requestbody));

        // Unlike the okhttp paths, no thread switching happens here; the listener is called from
        // whatever thread XVolleyUtils uses.
        XVolleyUtils.request_VolleyPOST_JSON_X(tagObj, xRequest.getClass().getSimpleName() + url, url, getRequestHeader(), requestbody, new XVolleyUtils.VolleyResponseListener() {
            @Override
            public void notify(Object result) {
                listener.handlerResponse(result);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * @param listener （返回String json,如果需要处理返回实体则用XHandlerResponseCallBack_X1）
     */
    public void requestAsnycPost_okhttp_XAnnotationOperation(final Object tagObj, boolean isUseHostUrl, final XRequest xRequest, final XHandlerResponseCallBack listener) {
        // The endpoint path comes from the request class's XAnnotationOperation; classes without
        // it never send anything.
        if (xRequest.getClass().isAnnotationPresent(XAnnotationOperation.class)) {
            String url = "";
            if (isUseHostUrl) {
                // Base plus path with no separator added: base "A/" and url() "login" give
                // "A/login", so one of them must supply the slash.
                url = getXHostUrl() + xRequest.getClass().getAnnotation(XAnnotationOperation.class).url();
            } else {
                url = getXServerUrl() + xRequest.getClass().getAnnotation(XAnnotationOperation.class).url();
            }

            requestAsyncPost_okhttp(tagObj, url, xRequest, listener);
        } else {
            L.sdk("没用定义XAnnotationOperation");
            // Failure is reported at once on the calling thread with code -1.
            listener.failed(-1, "没用定义XAnnotationOperation");
        }
    }

    //-----------------------------------------------------------------rxJava-----------------------------------------------------------------


    public <V2 extends XResponse> void requestAsyncPost_rxjava_XAnnotationOperation(final Object tagObj, boolean isUseHostUrl, final XRequest xRequest,
                                                                                    final Class<V2> responseClass, final XHandlerResponseCallBack_X1 callbak) {

        // Resolves the URL as the okhttp annotation method does, then runs the blocking post and
        // the JSON parse on io threads and delivers the typed result on the main thread.
        if (xRequest.getClass().isAnnotationPresent(XAnnotationOperation.class)) {
            String requestUrl = "";
            if (isUseHostUrl) {
                requestUrl = getXHostUrl() + xRequest.getClass().getAnnotation(XAnnotationOperation.class).url();
            } else {
                requestUrl = getXServerUrl() + xRequest.getClass().getAnnotation(XAnnotationOperation.class).url();
            }

            // The later observeOn(mainThread) decides where the Subscriber runs; the io schedulers
            // cover the post and the parse.
            Flowable.just(requestUrl)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap(new Function<String, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(String url) throws Exception {


                            // The synchronous post runs here on an io thread; if it returns null,
                            // Flowable.just throws and the error goes to onError.
                            return   Flowable.just(requestSynPost_okhttp(tagObj, url, xRequest));
                        }
                    }).map(new Function<String, V2>() {
                @Override
                public V2 apply(String s) throws Exception {

                    // A null result from the parse also ends in onError, because RxJava 2 does not
                    // allow null items.
                    return (V2) XJsonUtils.jsonFilterNull(s, responseClass);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<V2>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Asking for Long.MAX_VALUE removes backpressure limits; at most one
                            // item is produced anyway.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(V2 v2) {
                            callbak.handlerT(v2);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Every network, parse or null error reaches the callback as code -1
                            // with the throwable's text.
                            callbak.failed(-1, t.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        } else {
            L.sdk("没用定义XAnnotationOperation");
            // Same early failure as the okhttp annotation method, given to the typed callback.
            callbak.failed(-1, "没用定义XAnnotationOperation");
        }
    }

}
