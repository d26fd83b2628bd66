package com.talvonia.tryshopping.ui.msg;

import com.talvonia.tryshopping.App;

import hyl.xsdk.sdk.api.android.utils.L;
import io.rong.imlib.RongIMClient;

/**
 * Connect callback for the chat screens: callers handle onSuccess; a bad token or a failed
 * connection is logged and shown to the user.
 */
public abstract class RongConnectCallback extends RongIMClient.ConnectCallback {

    @Override
    public void onTokenIncorrect() {
        L.sdk("RongIM connect: token incorrect");
        App.api.toastxAlignCenter("聊天服务登录失败");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        L.sdk("RongIM connect error: " + (errorCode == null ? "" : errorCode.getValue()));
        App.api.toastxAlignCenter("聊天服务连接失败");
    }
}
