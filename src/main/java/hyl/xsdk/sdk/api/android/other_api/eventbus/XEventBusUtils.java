package hyl.xsdk.sdk.api.android.other_api.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的注册、注销和发送
 */
public class XEventBusUtils {

    /**
     * subscriber 须有 @Subscribe 方法; 已注册时不重复注册
     */
    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(XEvent_EventBus event) {
        EventBus.getDefault().post(event);
    }
}
