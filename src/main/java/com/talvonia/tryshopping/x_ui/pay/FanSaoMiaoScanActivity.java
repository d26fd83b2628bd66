/*
 * Shows the amount to collect and waits for a code, which arrives either as an EventBus event
 * tagged "XZING" or from a manual-entry screen opened for result. Any non-empty code is passed on
 * through api.startActivityWithResultSerializable. A close timer runs only while this screen is in
 * the foreground: onResume and each scan event schedule an alarm broadcast about 115 seconds
 * ahead, and onPause cancels it. The receiver finishes the activity when that broadcast arrives.
 * The receiver and EventBus registrations made in setView are undone in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 扫描
 */
public class FanSaoMiaoScanActivity extends XBaseActivity {
    /**
     * Handle to the most recently scheduled close alarm; it is replaced on each scheduling call
     * and is what onPause passes to cancelAlarmManager.
     */
    PendingIntent pendingIntentCloseActivity;
    /**
     * Read from the launching intent's "0" extra, or 0 when that extra is absent; it is displayed
     * and forwarded unchanged to the manual-entry screen.
     */
    double realPayAmount;

    @Override
    public int getContentView() {
        return R.layout.a_activity_fansaomiao_scan;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        // These registrations are paired with the unregister calls in onDestroy, and scan events
        // can reach onEventBusListener only after the EventBus registration below.
        registerBroadcastReceiver();
        EventBus.getDefault().register(this);
        realPayAmount = getIntent().getDoubleExtra("0", 0);
        setTextView(R.id.tv_total_money, "¥" + XNumberUtils.formatDouble(2, realPayAmount));

        setXTitleBar_CenterText("扫码收款");
        setXTitleBar_BackgroundColor("#000000");
        setXTitleBar_CenterTextColor("#ffffff");
        setXTitleBar_HideBottomLine();
    }

    @Subscribe
    @Override
    public void onEventBusListener(XEvent_EventBus event) {
        // Only events tagged "XZING" are handled, and their obj is cast to String, so an event
        // with this tag carrying another type throws ClassCastException.
        if (event.tag.equals("XZING")) {
            String result = (String) event.obj;
            L.sdk("result=" + result);
            // A null or empty code shows a toast and the screen stays open; anything else is
            // passed on as the result.
            if (!TextUtils.isEmpty(result)) {
                api.startActivityWithResultSerializable(activity, result);
            } else {
                toast("条码无效.");
            }
            // Runs after every scan event, valid or not, so each scan restarts the 115-second
            // window.
            replacePendingCloseActivity();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initHandler() {
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_inputCode,};
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground schedules a fresh close alarm, so the countdown starts
        // from the latest resume.
        replacePendingCloseActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops the timer from closing this screen while another screen, such as
        // the manual-entry one, is on top.
        api.cancelAlarmManager(pendingIntentCloseActivity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_inputCode:
                // Request code 2000 ties this launch to the matching branch in onActivityResult,
                // and the amount is passed along.
                api.startActivityForResultSerializable(activity, FanSaoMiaoInputActivity.class, 2000, realPayAmount);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2000:
                if (resultCode == RESULT_OK) {
                    // The typed code comes back under the "0" extra and is forwarded only when it
                    // is non-empty; a cancelled or empty result leaves this screen open.
                    String payCode = data.getStringExtra("0");
                    if (!TextUtils.isEmpty(payCode)) {
                        api.startActivityWithResultSerializable(activity, payCode);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void replacePendingCloseActivity() {//定时发送关闭页面的广播
        // The action is app name + version name + the close-action constant, and it must match the
        // string built in registerBroadcastReceiver and myBroadcastReceiver. The trigger time is
        // now plus 1000 * 115 = 115000 ms, i.e. 115 seconds.
        pendingIntentCloseActivity = api.addAlarmManagerToSendBroadcast(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_ScanXActivity, 0, 1000 * 115 + System.currentTimeMillis());
        L.sdk(pendingIntentCloseActivity.toString());
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // finish runs only when the incoming action equals the same composed close action.
            if (action.equals(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_ScanXActivity)) {//根据广播接收者的Action判断处理什么什么样的后续操作
                finish();
            }
        }
    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_ScanXActivity);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
