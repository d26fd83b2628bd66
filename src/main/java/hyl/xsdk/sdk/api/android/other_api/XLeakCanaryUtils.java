package hyl.xsdk.sdk.api.android.other_api;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class XLeakCanaryUtils {

    public static RefWatcher refWatcher;

    /**
     * 初始化
     * @param context 上下文
     */
    public static void initLeakCanary(Application context){
        // The analyzer process is dedicated to heap analysis, so install only outside it.
        if (!LeakCanary.isInAnalyzerProcess(context)) {
            refWatcher = LeakCanary.install(context);
        }
    }

    /**
     *
     * @param obj 要检查的对象
     */
    public static void watch(Object obj){
        if (refWatcher != null){
            refWatcher.watch(obj);
        }
    }
}
