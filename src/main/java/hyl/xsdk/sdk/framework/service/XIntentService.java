/*
 * Base for IntentService subclasses. The constructor names the worker thread. onCreate sets api
 * and the self-reference service, then hands setup to init; any exception is logged and swallowed,
 * so creation still completes.
 */
package hyl.xsdk.sdk.framework.service;

import android.app.IntentService;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 需要在AndroidMainfest.xml中进行注册,
 * 例如: <service android:name=".services.XIntentService_Example"/>
 */
public abstract class XIntentService extends IntentService {
    public Android_API api;
    public XIntentService service;

    public XIntentService() {
        super("XIntentService_HandlerThread");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            service = this;
            api = Android_API.getInstance(this);
            init();
        } catch (Exception xe) {
            L.sdk(xe);
        }
    }

    public abstract void init();
}
