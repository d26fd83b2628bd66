package hyl.xscanner_idata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * iData 扫描头的控制接口. 本机没有扫描头: 每条指令按顺序记在 commands 里(测试可读取), 设置保存在字段中.
 * 扫描结果由扫描服务以广播 XScaner_iData_API.Scanner_iScan_ScanResult_ACTION 发出.
 */
public class XScannerInterface {

    public final Context context;
    public final List<String> commands = Collections.synchronizedList(new ArrayList<String>());

    public boolean isOpen;
    public boolean isScanning;
    public boolean isContinueScan;
    public boolean playBeep;
    public boolean failurePlayBeep;
    public boolean playVibrate;
    public boolean power;
    public boolean light;
    public boolean errorBroadCast;
    public boolean scanKeyLocked;
    public int addKeyValue;
    public int timeOut;
    public int interval;
    public int maxMultireadCount;
    public int outputMode;

    public XScannerInterface(Context context) {
        this.context = context.getApplicationContext();
    }

    private void log(String command) {
        commands.add(command);
    }

    public void open() {
        isOpen = true;
        log("open");
    }

    public void enablePlayBeep(boolean enable) {
        playBeep = enable;
        log("enablePlayBeep " + enable);
    }

    public void enableFailurePlayBeep(boolean enable) {
        failurePlayBeep = enable;
        log("enableFailurePlayBeep " + enable);
    }

    public void enablePlayVibrate(boolean enable) {
        playVibrate = enable;
        log("enablePlayVibrate " + enable);
    }

    public void enableAddKeyValue(int value) {
        addKeyValue = value;
        log("enableAddKeyValue " + value);
    }

    public void timeOutSet(int seconds) {
        timeOut = seconds;
        log("timeOutSet " + seconds);
    }

    public void intervalSet(int millis) {
        interval = millis;
        log("intervalSet " + millis);
    }

    public void lightSet(boolean on) {
        light = on;
        log("lightSet " + on);
    }

    public void enablePower(boolean enable) {
        power = enable;
        log("enablePower " + enable);
    }

    public void setMaxMultireadCount(int count) {
        maxMultireadCount = count;
        log("setMaxMultireadCount " + count);
    }

    public void SetErrorBroadCast(boolean enable) {
        errorBroadCast = enable;
        log("SetErrorBroadCast " + enable);
    }

    public void lockScanKey() {
        scanKeyLocked = true;
        log("lockScanKey");
    }

    public void unlockScanKey() {
        scanKeyLocked = false;
        log("unlockScanKey");
    }

    public void close() {
        isOpen = false;
        log("close");
    }

    public void setOutputMode(int mode) {
        outputMode = mode;
        log("setOutputMode " + mode);
    }

    public void scan_start() {
        isScanning = true;
        log("scan_start");
    }

    public void scan_stop() {
        isScanning = false;
        log("scan_stop");
    }

    public void continceScan(boolean isContinue) {
        isContinueScan = isContinue;
        log("continceScan " + isContinue);
    }

    public void scanKeySet(int keycode, int value) {
        log("scanKeySet " + keycode + " " + value);
    }
}
