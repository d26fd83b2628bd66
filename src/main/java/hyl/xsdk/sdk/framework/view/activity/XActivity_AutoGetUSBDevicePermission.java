/*
 * Shows nothing of its own: on start it hides the title bar, sends a fixed broadcast and finishes
 * itself.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.View;

import hyl.xsdk.R;

public class XActivity_AutoGetUSBDevicePermission extends XActivity {

    @Override
    public int getContentView() {
        return R.layout.x_activity_auto_get_usb_device_permission;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void initView() {
        setXTitleBar_Hide();
        api.sendBroadcastSerializable("the_usb_device_is_opened_and_broadcast_to_start");
        finish();
    }

    /**
     * Left empty, which turns off the inherited back-image finish.
     */
    @Override
    public void onClick(View view) {

    }
}
