// The start's Application: the app's own App, with the process-wide singletons cleared first, since Robolectric
// makes a new Application for each test inside one JVM where Android would start a new process.
package host;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvonia.tryshopping.App;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class TestApp extends App {
    private static final String[] SINGLETONS = {
            "hyl.xsdk.sdk.api.android.Android_API", "hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API",
            "hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_bluetoothSocket_API", "hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_BLE_API",
            "hyl.xsdk.sdk.api.android.wifi.Wifi_API", "hyl.xsdk.sdk.api.android.other_api.XUMeng_API",
            "hyl.xsdk.sdk.api.android.other_api.printer.XPrinter_API", "hyl.xsdk.sdk.api.android.other_api.printer.Printer_API",
            "hyl.xsdk.sdk.api.android.other_api.TordeRel_API", "hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API",
            "hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils", "hyl.xscanner_idata.XScaner_iData_API",
            "hyl.xgreendao_database.member_check.MemberCheck_DB_API", "com.talvonia.tryshopping.util.sdk.OpenAPI",
            "com.talvonia.tryshopping.util.sdk.operation.Operations_API", "com.talvonia.tryshopping.util.sdk.android.AndroidApi",
            "com.talvonia.tryshopping.util.sdk.android.other.WeiXin_API", "com.talvonia.tryshopping.util.sdk.android.other.UPYUN_API",
            "com.talvonia.tryshopping.xsdkoperation.TryShopping_API", "hyl.xsdk.sdk.framework.XCrashHandler",
            "hyl.xsdk.sdk.framework.controller.support.XCrashHandler",
            "androidx.localbroadcastmanager.content.LocalBroadcastManager"};

    @Override
    public void onCreate() {
        for (String name : SINGLETONS) {
            try {
                Class<?> c = Class.forName(name);
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    Class<?> t = f.getType();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && (t == c || Context.class.isAssignableFrom(t)
                            || SharedPreferences.class.isAssignableFrom(t) || SharedPreferences.Editor.class.isAssignableFrom(t))) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // not in this build
            }
        }
        super.onCreate();
    }
}
