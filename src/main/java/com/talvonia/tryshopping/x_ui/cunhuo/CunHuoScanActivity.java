/*
 * Scan screen for stock lookup: a barcode decoded by the embedded CaptureFragment, or text typed
 * into the search box, is posted as message 0 to xHandler, which opens CunHuoListActivity with the
 * code and broadcasts the code to refresh that list. A failed decode is posted as message 98 and
 * only shown as a toast. While the screen is in the foreground, an alarm broadcasts a close action
 * 115 seconds ahead. Each decode pushes that alarm forward, onPause cancels it, and the receiver
 * registered in setView finishes the activity when the broadcast arrives. The close action string
 * is built the same way in three places and must stay identical.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.app.Fragment;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.CaptureFragment;
import com.google.zxing.Result;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.android.utils.L;

public class CunHuoScanActivity extends XBaseActivity implements CaptureFragment.DecodeCallback {

    private EditText et_search;

    @Override
    public void setView() {
        /**registerBroadcastReceiver*/
        registerBroadcastReceiver();
        setXTitleBar_CenterText("扫存货");
        setXTitleBar_CenterTextColor("#ffffff");
        setXTitleBar_BackgroundColor("#000000");
        setXTitleBar_HideBottomLine();

        et_search = (EditText)findViewById(R.id.et_search);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware Enter delivers both a down and an up event, so ignoring everything but
                // ACTION_DOWN keeps one key press from submitting twice, while returning true
                // still consumes the up event. Soft-keyboard actions arrive with a null event and
                // pass through.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                String str_search = et_search.getText().toString().trim();
                if(TextUtils.isEmpty(str_search)){
                    toast("请输入条形码/商品.");
                }else{
                    // xHandler is only assigned further down in setView, which works because this
                    // listener runs later, on user input.
                    xHandler.obtainMessage(0,str_search).sendToTarget();
                }
                return true;
            }
        });

        // A Handler built with no looper argument binds to the thread running setView, so messages
        // from the decode callback, the editor action and the click paths are all handled there.
        xHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 0:
                        String scanCode = (String) msg.obj;
                        startActivityWithAnim(CunHuoListActivity.class, true, scanCode,scanCode);
                        // Besides starting the list screen with the code as extras, the code is
                        // broadcast under the list-update action, so any receiver registered for
                        // that action can refresh with it.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Updata_CunHuoList,scanCode);
                        break;
                    case 98:
                        String message = (String) msg.obj;
                        toast(message);
                        break;
                }
            }
        };
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_inventory_management_find_goods_by_camera;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{R.id
        .iv_search,R.id.iv_select};
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Done in onPostCreate so the content view and its capture fragment already exist. If
        // R.id.capture holds anything other than a CaptureFragment, no decode results reach this
        // activity.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.capture);
        if (fragment instanceof CaptureFragment) {
            ((CaptureFragment)fragment).setDecodeCallback(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_search:
                String str_search = et_search.getText().toString().trim();
                if(TextUtils.isEmpty(str_search)){
                    toast("请输入条形码/商品.");
                }else{
                    // Same validation and message as the editor action, so the search icon and the
                    // keyboard action behave identically.
                    xHandler.obtainMessage(0,str_search).sendToTarget();
                }
                break;
            case R.id.iv_select:
                startActivityWithAnim(CunHuoListActivity.class,true);
                break;
        }
    }

    @Override
    public void decodeCallback(Result rawResult, Bitmap barcode, float scaleFactor) {
        // A null result, or one whose text is blank after trim, counts as invalid and takes the
        // message 98 toast path instead of opening the list.
        if(rawResult!=null&&!TextUtils.isEmpty(rawResult.getText().toString().trim())){
            xHandler.obtainMessage(0,rawResult.getText().toString().trim()).sendToTarget();
        }else{
            xHandler.obtainMessage(98,"无效条形码或二维码,请重新扫描.").sendToTarget();
        }
        // Every decode, valid or not, reschedules the close alarm, so the 115 seconds restart from
        // the last scan.
        replacePendingCloseActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        /**addAlarmManagerToSendBroadcast*/
        replacePendingCloseActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**cancelAlarmManager*/
        api.cancelAlarmManager(pendingIntentCloseActivity);
    }

    @Override
    public void onDestroy() {
        /**unregisterReceiver*/
        unregisterReceiver();
        super.onDestroy();
    }

    PendingIntent pendingIntentCloseActivity;
    private void replacePendingCloseActivity() {
        // Schedules the close broadcast at now plus 115 * 1000 ms, which is 115 seconds, with
        // request code 0. The returned PendingIntent is kept so onPause can cancel it. The action
        // is app name + version name + the close constant, matching the receiver's filter.
        pendingIntentCloseActivity = api.addAlarmManagerToSendBroadcast(api.getAppName()+api.getAppVersionName()
                +App.BroadcastReceiver_Action_Close_CunHuoScanActivity,0,115*1000+System.currentTimeMillis());
        L.sdk(pendingIntentCloseActivity.toString());
    }



    // BroadcastReceiver
    public BroadcastReceiver myBroadcastReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Compares against the same composed action string used when registering and
            // scheduling, and ignores any other action.
            if(action.equals(api.getAppName()+api.getAppVersionName()+App.BroadcastReceiver_Action_Close_CunHuoScanActivity)){
                finish();
            }
        }
    };
    /**
     * registerBroadcastReceiver
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,api.getAppName()+api.getAppVersionName()
                +App.BroadcastReceiver_Action_Close_CunHuoScanActivity);
    }
    /**
     * unregisterReceiver
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


}
