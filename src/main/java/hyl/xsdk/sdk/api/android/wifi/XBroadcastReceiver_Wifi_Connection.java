/*
 * Turns system Wi-Fi broadcasts into EventBus events. Wi-Fi switched off or on, and the supplicant
 * connection completing or dropping, are each posted as one state string under the tag
 * XEventBusTAG_X_WIFI_STATE. A connectivity broadcast for a connected mobile network posts a
 * separate TYPE_MOBILE event. Network state changes and every other state post nothing.
 */
package hyl.xsdk.sdk.api.android.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import hyl.xsdk.sdk.api.android.other_api.eventbus.XEventBusUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 描述：监听 系统wifi的 某些状态变化，并自定义发送消息
 */
public class XBroadcastReceiver_Wifi_Connection extends BroadcastReceiver {
    /**
     * Holds the last state string posted. Each matching broadcast overwrites it, and this class
     * never reads it back.
     */
    String obj;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // A missing extra reads as 0. Only the disabled and enabled states post events, so
            // in-between states such as enabling or disabling are dropped.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    L.sdk("broadcast " + "wifi关闭---");
                    obj = "X_WIFI_STATE_DISABLED";
                    XEventBusUtils.postEvent(new XEvent_EventBus("XEventBusTAG_X_WIFI_STATE", obj));//通过 EventBus 发送无参 更新消息
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    L.sdk("broadcast " + "wifi开启---");
                    obj = "X_WIFI_STATE_ENABLED";
                    XEventBusUtils.postEvent(new XEvent_EventBus("XEventBusTAG_X_WIFI_STATE", obj));//通过 EventBus 发送无参 更新消息
                    break;
            }
        } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            //wifi网络状态改变时不做处理
        } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
            SupplicantState supState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            // Other supplicant states, such as scanning or associating, pass through without
            // posting.
            if (supState == SupplicantState.COMPLETED) {//连接成功
                L.sdk("broadcast " + "wifi连接成功.");
                obj = "X_WIFI_STATE_COMPLETED";
                XEventBusUtils.postEvent(new XEvent_EventBus("XEventBusTAG_X_WIFI_STATE", obj));//通过 EventBus 发送无参 更新消息
            } else if (supState == SupplicantState.DISCONNECTED) {//连接断开
                L.sdk("broadcast " + "wifi断开连接.");
                obj = "X_WIFI_STATE_DISCONNECTED";
                XEventBusUtils.postEvent(new XEvent_EventBus("XEventBusTAG_X_WIFI_STATE", obj));//通过 EventBus 发送无参 更新消息
            }
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {//广播网络状态，打开或关闭
            // The extra is read by its literal key. -1 marks it as absent, which never passes the
            // mobile check below.
            int type = intent.getIntExtra("networkType", -1);
            L.sdk("type=" + type);
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // 0 is the value of ConnectivityManager.TYPE_MOBILE. A mobile disconnect, or a null
            // network info, posts nothing.
            if (type == 0 && info != null && info.isConnected()) {//移动数据开启
                XEventBusUtils.postEvent(new XEvent_EventBus("TYPE_MOBILE", "MobileDataLinded_succeed"));
            }
        }
    }
}
