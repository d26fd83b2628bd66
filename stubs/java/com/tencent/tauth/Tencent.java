// Stand-in for Tencent QQ SDK's Tencent: QQ is not available here, so every share reports an error; the last shared content is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private static Bundle sLastShared;

    private final String appId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    /** What the last share call was given. */
    public static Bundle getLastShared() {
        return sLastShared;
    }

    private void share(Bundle params, final IUiListener listener) {
        sLastShared = params;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not available", null));
                }
            }
        });
    }
}
