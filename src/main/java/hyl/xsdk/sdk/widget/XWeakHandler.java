package hyl.xsdk.sdk.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * 同 hyl.xsdk.sdk.framework.controller.support.XWeakHandler
 */
public class XWeakHandler extends hyl.xsdk.sdk.framework.controller.support.XWeakHandler {

    public XWeakHandler() {
        super();
    }

    public XWeakHandler(Handler.Callback callback) {
        super(callback);
    }

    public XWeakHandler(Looper looper) {
        super(looper);
    }
}
