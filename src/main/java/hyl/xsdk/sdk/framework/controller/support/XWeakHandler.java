package hyl.xsdk.sdk.framework.controller.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler 在主线程(或给定的 Looper)上; 消息交给构造时传入的 Callback 处理
 */
public class XWeakHandler extends Handler {

    private Handler.Callback callback;

    public XWeakHandler() {
        super(Looper.getMainLooper());
    }

    public XWeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    public XWeakHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
