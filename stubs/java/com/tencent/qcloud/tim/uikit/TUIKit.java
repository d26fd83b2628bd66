// Stand-in for Tencent TUIKit's TUIKit entry point: it keeps its settings, but sign-in never succeeds here (login always reports an error).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    public static final String MODULE = "TUIKit";
    /** error of login before init */
    public static final int ERR_NOT_INITIALIZED = 6013;
    /** error of every login: no IM service here */
    public static final int ERR_SIGN_IN_UNAVAILABLE = 6017;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Context sAppContext;
    private static int sSdkAppId;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        sSdkAppId = sdkAppId;
    }

    public static void unInit() {
        sAppContext = null;
        sSdkAppId = 0;
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static int getSdkAppId() {
        return sSdkAppId;
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static void login(final String userId, final String userSig, final IUIKitCallBack callback) {
        final boolean initialized = sAppContext != null;
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (!initialized) {
                    callback.onError(MODULE, ERR_NOT_INITIALIZED, "TUIKit not initialised");
                } else {
                    callback.onError(MODULE, ERR_SIGN_IN_UNAVAILABLE, "IM sign-in is not available");
                }
            }
        });
    }

    /** Nobody is ever signed in, so logging out always succeeds. */
    public static void logout(final IUIKitCallBack callback) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
