package hyl.xsdk.sdk.api.android.other_api.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import hyl.xsdk.sdk.api.android.other_api.eventbus.XEventBusUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;

/**
 * 支付宝支付: 调起 SDK, 结果以 EventBus 事件 XAlipayPayResultSucceed / XAlipayPayResultFailed 发回主线程
 */
public class XAlipayUtils {

    public static void pay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String tag = result != null && result.contains("resultStatus={9000}")
                                ? "XAlipayPayResultSucceed" : "XAlipayPayResultFailed";
                        XEventBusUtils.postEvent(new XEvent_EventBus(tag, result == null ? "" : result));
                    }
                });
            }
        }).start();
    }
}
