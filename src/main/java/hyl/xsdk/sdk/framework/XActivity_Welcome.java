/*
 * Splash-screen base activity: it hides the title bar, runs full screen and registers no clickable
 * views. After setDelayMillis milliseconds it calls the subclass's gotoActivity, posted through a
 * weak handler stored in the inherited xWeakHandler field.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;

import hyl.xsdk.sdk.widget.XWeakHandler;

/** 欢迎界面的基类 */
public abstract class XActivity_Welcome extends XActivity{

    @Override
    public void initView() {
        setXTitleBar_Hide();
        xWeakHandler=new XWeakHandler();
        xWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoActivity();
            }
        }, setDelayMillis());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{};
    }

    @Override
    public boolean setActivityIsFullScreen() {
        return true;
    }

    /**
     * 设置多久后跳转
     */
    public abstract long setDelayMillis();

    /**
     * 延时结束后跳转到的Activity
     */
    public abstract void gotoActivity();
}
