package hyl.xsdk.sdk.framework;

import android.app.Application;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.XUMeng_API;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.model.XConfig;

/**
 * 父类 for application: builds the config, the shared helpers and then hands over to init().
 */
public abstract class XApplication extends Application {

    public static Android_API api;
    public static XUMeng_API xUMengApi;
    public XConfig xConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        XSharePreferencesUtils.init(this);
        api = Android_API.getInstance(this);
        xUMengApi = XUMeng_API.getInstance(this);
        if (isEnableVolley()) {
            XVolleyUtils.init(this);
        }
        if (isEnableOkHttp()) {
            XOkHttpUtils.init(this);
        }
        xConfig = initXConfig();
        init();
    }

    /**
     * 程序配置
     */
    public abstract XConfig initXConfig();

    /**
     * 程序初始化,在配置和公共工具准备好之后调用
     */
    public abstract void init();

    public boolean isEnableVolley() {
        return false;
    }

    public boolean isEnableOkHttp() {
        return false;
    }
}
