// Stand-in for Tencent liteav's TRTCAVCallImpl: no audio/video service here; it keeps the call it is asked to handle, and no call is ever connected.
package com.tencent.liteav.model;

import android.content.Context;

public class TRTCAVCallImpl {

    private static TRTCAVCallImpl sInstance;

    private CallModel currentCall;
    private String currentSender;

    private TRTCAVCallImpl(Context context) {
    }

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCAVCallImpl(context);
        }
        return sInstance;
    }

    public void handleDialing(CallModel callModel, String user) {
        currentCall = callModel;
        currentSender = user;
    }

    public void stopCall() {
        currentCall = null;
        currentSender = null;
    }

    public CallModel getCurrentCall() {
        return currentCall;
    }

    public String getCurrentSender() {
        return currentSender;
    }
}
