/*
 * Screen with nothing to interact with: its initView hides the title bar, sends a broadcast
 * carrying a fixed string through api, and then finishes the activity at once.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;

import hyl.xsdk.R;

public class XActivity_AutoGetUSBDevicePermission extends XActivity{

	@Override
	public int getContentView() {
		return R.layout.x_activity_auto_get_usb_device_permission;
	}

	@Override
	public int[] setItemViewOnClickListener() {
		return new int[]{
		};
	}

	@Override
	public void onClick(View view) {

	}



	@Override
	public void initView() {
		setXTitleBar_Hide();

		api.sendBroadcastSerializable("the_usb_device_is_opened_and_broadcast_to_start");
		this.finish();
	}
}
