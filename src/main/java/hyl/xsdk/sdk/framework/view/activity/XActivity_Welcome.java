/*
 * Splash-screen base that hides the title bar, runs full-screen and registers no clickable views.
 * After setDelayMillis() milliseconds, it calls the subclass's gotoActivity() through an
 * XWeakHandler stored in xWeakHandler.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.View;

import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

public abstract class XActivity_Welcome extends XActivity {

    @Override
    public void initView() {
        setXTitleBar_Hide();
        xWeakHandler = new XWeakHandler();
        xWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoActivity();
            }
        }, setDelayMillis());
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean getActivityIsFullScreen() {
        return true;
    }

    public abstract void gotoActivity();

    public abstract long setDelayMillis();
}
