/*
 * A base IntentService. Its onCreate stores the service itself and the Android_API instance, then
 * runs the subclass's init(). Exceptions there are only logged, so onCreate still completes.
 */
package hyl.xsdk.sdk.framework;

import android.app.IntentService;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class XIntentService extends IntentService {
    public XIntentService service;
    public Android_API api;
    public abstract void init();

    public XIntentService() {
        super("XIntentService_HandlerThread");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try{
            service = this;
            api = Android_API.getInstance(this);
            init();
        }catch (Exception e){
            L.sdk(e);
        }
    }
}
