/*
 * Demo screen that drives the iScan barcode scanner through the XScaner_iData_API singleton.
 * initView opens and configures a scanner with beep and vibration on, and registers a receiver for
 * the scan-result broadcast. The bt_scan button starts a scan, and each result broadcast is
 * written to tv_1. onDestroy closes the scanner and unregisters the receiver, undoing what
 * initView set up.
 */
package hyl.xscanner_idata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.activity.XActivity;

public class Demo_Scanner_iData_iScan extends XActivity {

	XScaner_iData_API xScanerIDataApi;
	XScannerInterface scanner_iScan;

	@Override
	public int getContentView() {
		return R.layout.demo_a_activity_scanner_idata_iscan;
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[] { R.id.bt_scan };
	}

	@Override
	public void initView() {
		setXTitleBar_CenterText("扫描测试");
		xScanerIDataApi = XScaner_iData_API.getInstance(activity);
		scanner_iScan = xScanerIDataApi.initScanner_iScan(activity,
				true, true);
		xScanerIDataApi.registerReceiver(myBroadcastReceiver);

		getEditText(R.id.et_1).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				indexEditText = 0;
				toast("indexEditText=" + indexEditText);
				// Returning false leaves the touch unconsumed, so the EditText still handles it
				// normally.
				return false;
			}
		});

		getEditText(R.id.et_2).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				indexEditText = 1;
				toast("indexEditText=" + indexEditText);
				return false;
			}
		});
	}

	int indexEditText = 0;

	BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(XScaner_iData_API.Scanner_iScan_ScanResult_ACTION)) {
				String scanResult = intent.getStringExtra("value");
				int barocodelen = intent.getIntExtra("length", 0);
				int type = intent.getIntExtra("type", 0);

				// The int type extra is printed as a character through %c, so for example 65
				// formats as A; a missing extra defaults to 0.
				String str_type = String.format("%c", type);

				// Shows the value, the length, the raw type and the character type, joined by
				// commas.
				setTextView(R.id.tv_1, scanResult + "," + barocodelen + ","
						+ type + "," + str_type);
			}
		}

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		xScanerIDataApi.finish_Scanner_iScan(scanner_iScan);
		xScanerIDataApi.unregisterReceiver(myBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.bt_scan) {
			xScanerIDataApi.startScan(scanner_iScan);
		}
	}

}
