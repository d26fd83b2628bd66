/*
 * Minimal XActivity that sets only a title-bar text; the layout id is 0 and no click ids are
 * listed.
 */
package hyl.xsdk.demo;

import android.view.View;

import hyl.xsdk.sdk.framework.view.activity.XActivity;

public class Demo_Activity_AndroidManifest extends XActivity {

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[0];
	}

	@Override
	public void initView() {
		setXTitleBar_CenterText("AndroidManifest");
	}

	@Override
	public void onClick(View v) {

	}

}
