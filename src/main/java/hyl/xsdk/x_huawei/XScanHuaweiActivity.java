/*
 * Abstract scanning activity that builds a RemoteView camera scanner in initView and adds it full
 * size to layout_background_custom_view. Each decoded code, and any code read from a bitmap, goes
 * to the subclass's callbackScanResult. In continuous mode, the same code read again within 500 ms
 * is dropped, while a different code passes at once. The activity's start, resume, pause, stop and
 * destroy callbacks are forwarded to remoteView. Message 0 on xWeakHandler resumes a paused scan,
 * which lets restartScanDelay restart scanning after a floor-clamped delay.
 */
package hyl.xsdk.x_huawei;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.x_huawei.utils.XHuaweiScanUtils;

/**
 * 华为扫码
 */
public abstract class XScanHuaweiActivity extends XActivity {
    public RemoteView remoteView;
    /**
     * Lower bound in milliseconds for restartScanDelay. It is static and not final, so changing it
     * affects every instance.
     */
    public static long DELAY_RESTART_SCAN_DEFALUT_TIME = 500;
    /**
     * Time in milliseconds of the last result passed on in continuous mode. It is updated only
     * when a result is accepted.
     */
    public long lastScanTime;
    /**
     * Last code passed on in continuous mode. It starts as null, so the first read always counts
     * as a new code.
     */
    private String lastScanCode;
    /*************** 连续扫码 ****************/
    //相同的结果在本段时间内，则拦截
    private long scan_same_code_delay_time_for_min_interval = 500;

    @Override
    public void initView() {
        // The scanner is built before setView, so subclass view setup can already use remoteView.
        // The lifecycle overrides below also dereference remoteView, so initView must run before
        // onStart.
        initHuaweiScan();
        setView();
    }

    public abstract void setView();


    private void initHuaweiScan() {
        xWeakHandler = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what 0, sent by restartScanDelay, resumes scanning. Returning true marks
                // every message as handled.
                if (msg.what == 0) {
                    restartScan();
                }
                return true;
            }
        });
        Rect rect = new Rect();
        // The bounding box is a centred band, half the screen long. For example, a 1920x1080
        // landscape screen gives left 960-480=480 and right 960+480=1440 over the full height. A
        // 1080x2000 portrait screen gives top 1000-500=500 and bottom 1500 over the full width.
        // Integer division rounds each quarter down.
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];
        if (api.isScreenLANDSCAPE(activity)) {//横屏
            rect.left = mScreenWidth / 2 - mScreenWidth / 4;
            rect.right = mScreenWidth / 2 + mScreenWidth / 4;
            rect.top = 0;
            rect.bottom = mScreenHeight;
        } else {//竖屏
            rect.left = 0;
            rect.right = mScreenWidth;
            rect.top = mScreenHeight / 2 - mScreenHeight / 4;
            rect.bottom = mScreenHeight / 2 + mScreenHeight / 4;
        }
        // 初始化RemoteView，请用户实现Activity的生命周期回调
        if (isContinuousScan()) {
            remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect)
                    .setContinuouslyScan(true)//连续扫码
                    .setFormat(HmsScan.ALL_SCAN_TYPE).build();
        } else {
            remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect)
                    .setFormat(HmsScan.ALL_SCAN_TYPE).build();
        }
        // The scanner receives the activity's saved state so that its own state can be restored.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layout_background_custom_view.addView(remoteView, params);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // Example in continuous mode: code A is read at t=1000 and passes as new, with
                    // lastScanTime=1000. A again at 1300 gives 300, which is not above 500, so it
                    // is dropped. A at 1600 gives 600, so it passes and lastScanTime becomes 1600.
                    // A code B at 1700 passes at once. Only the first entry of the result array is
                    // ever used.
                    if (isContinuousScan()){
                        String scanResult = result[0].getOriginalValue();
                        if (scanResult.equals(lastScanCode)) {
                            long currentTime = XDateUtils.getCurrentTime_ms();
                            long deraTime = currentTime - lastScanTime;
                            // 大于预定时间即做处理
                            if (deraTime > scan_same_code_delay_time_for_min_interval){
                                lastScanTime = currentTime;
                                lastScanCode = scanResult;
                                //获取解析结果，在子类中定义具体实现
                                callbackScanResult(result[0]);
                            }
                            return;
                        }else{
                            //新条码直接处理
                            lastScanTime = XDateUtils.getCurrentTime_ms();
                            lastScanCode = scanResult;
                            //获取解析结果，在子类中定义具体实现
                            callbackScanResult(result[0]);
                            return;
                        }
                    }else{
                        //获取解析结果，在子类中定义具体实现
                        callbackScanResult(result[0]);
                    }
                }
            }
        });
    }

    /**
     * 使扫码失效 直到调用restartScan()
     */
    public void stopScan() {
        remoteView.pauseContinuouslyScan();
    }

    /**
     * 恢复扫码调用
     */
    public void restartScan() {
        remoteView.resumeContinuouslyScan();
    }

    /**
     * 延时多少毫秒重新扫描
     *
     * @param scan_delay_time 小于DELAY_RESTART_SCAN_DEFALUT_TIME时取DELAY_RESTART_SCAN_DEFALUT_TIME
     */
    public void restartScanDelay(long scan_delay_time) {
        // Example: a request of 200 becomes 500, while 800 is kept. The handler later turns
        // message 0 into restartScan().
        if (scan_delay_time < DELAY_RESTART_SCAN_DEFALUT_TIME) {
            scan_delay_time = DELAY_RESTART_SCAN_DEFALUT_TIME;
        }
        xWeakHandler.sendEmptyMessageDelayed(0, scan_delay_time);
    }

    /**
     * 解析bitmap中的二维码
     *
     * @param bitmap 来源  必传
     */
    public void parseQRCodePhoto(Bitmap bitmap) {
        // The bitmap result bypasses the continuous-mode duplicate check and is passed on
        // directly. A null parse result produces no callback.
        HmsScan obj = XHuaweiScanUtils.parseQRCodePhoto(activity, bitmap);
        if (obj != null) {
            callbackScanResult(obj);
        }
    }

    /**
     * 打开闪光灯
     */
    public void openLight() {
        // switchLight toggles the light, so the status check makes openLight and closeLight
        // idempotent.
        if (!remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }


    /**
     * 关闭闪光灯
     */
    public void closeLight() {
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }

    /**
     * callback
     */
    public abstract void callbackScanResult(HmsScan obj);

    /**
     * 是否连续扫码
     *
     * @return true 是
     */
    public abstract boolean isContinuousScan();

    /*************** UI ****************/
    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The light is turned off before the scanner stops, so it is switched off whenever the
        // activity stops.
        closeLight();
        remoteView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
