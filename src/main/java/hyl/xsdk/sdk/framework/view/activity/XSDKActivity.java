/*
 * Root activity that sets up shared services and per-screen state before subclass code runs. Only
 * when the application object is an XApplication, onCreate chooses a theme and status-bar mode
 * before super.onCreate. It then sets the layout, registers the activity with Android_API, starts
 * a per-class background HandlerThread and calls init(). View lookup and editing go through
 * XViewHelper_for_Activity, one reusable loading dialog is kept, and toast, snackbar and EventBus
 * helpers are offered. onDestroy calls xReleaseReference, which unregisters the activity, clears
 * the handlers, quits the thread, cancels tagged network calls and hides the dialog.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.XLeakCanaryUtils;
import hyl.xsdk.sdk.api.android.other_api.XUMeng_API;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEventBusUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XTempData;
import hyl.xsdk.sdk.framework.XApplication;
import hyl.xsdk.sdk.framework.controller.base.XIRelease;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;
import hyl.xsdk.sdk.framework.view.support.XViewHelper_for_Activity;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

public abstract class XSDKActivity extends AppCompatActivity implements XIRelease {
    public Activity activity;
    public Android_API api;
    public XUMeng_API umeng_api;
    public XViewHelper_for_Activity viewHelper;
    public Bundle savedInstanceState;
    public ProgressDialog progressDialog;
    public String sign;
    /**
     * Background thread created once per activity instance, which xWorkHandler posts to. xHandler
     * and xWeakHandler are not assigned in this class.
     */
    private HandlerThread xHandlerThread;
    public Handler xHandler;
    public XWeakHandler xWeakHandler;
    public XWeakHandler xWorkHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Without an XApplication context none of this setup runs, and api, umeng_api and
            // viewHelper stay null.
            if (getApplicationContext() instanceof XApplication) {
                //记录设备的相关信息
                api = Android_API.getInstance(this);
                String brand = api.getDeviceBRAND();
                String model = api.getDeviceMODEL();
                String manufacturer = api.getDeviceMANUFACTURER();
                String versionName = api.getAppVersionName();
                L.sdk("-----Device:brand=" + brand + ",model=" + model + ",MANUFACTURER=" + manufacturer + ",appVersion=" + versionName);
                L.sdk("-------------- " + getClass().getName() + " onCreate() --------------");

                //切换主题
                int xStyleId = api.getIntBySharedPreferences("XThemeDynamic", 0);
                // Theme precedence: a stored XThemeDynamic id above 0 wins, otherwise initTheme()
                // is used if it returns above 0, otherwise the manifest theme is kept. API 23 and
                // above applies the style through onApplyThemeResource, older versions through
                // setTheme, and either way this happens before super.onCreate.
                if (xStyleId > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        onApplyThemeResource(getTheme(), xStyleId, false);
                    } else {
                        setTheme(xStyleId);
                    }
                } else {
                    //初始化主题
                    int iniStyleId = initTheme();
                    if (iniStyleId > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            onApplyThemeResource(getTheme(), iniStyleId, false);
                        } else {
                            setTheme(iniStyleId);
                        }
                    }
                }

                //设置activity的布局是否为全屏布局，并设置沉浸式状态栏的颜色
                if (getActivityIsFullScreen()) {
                    api.setFullScreen(this);
                } else {
                    // When not full-screen, a null color leaves the status bar untouched. The
                    // fully transparent "#00000000" is treated as full-screen, and any other color
                    // string tints the bar.
                    if (setStatusBarBackgroundColor() != null) {
                        if (setStatusBarBackgroundColor().equals("#00000000")) {
                            api.setFullScreen(this);
                        } else {
                            api.setTopStatusBarBackgroundColor(this, setStatusBarBackgroundColor());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures before super.onCreate are only logged and are not passed to
            // handlerException.
            L.sdk(e);
        }

        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

        try {
            if (getApplicationContext() instanceof XApplication) {
                activity = this;
                viewHelper = new XViewHelper_for_Activity(this);
                int layoutId = getLayoutView();//未指定布局时使用空白布局
                // A layout id of 0 falls back to the blank layout.
                setContentView(layoutId != 0 ? layoutId : R.layout.x_layout_general_blank);
                umeng_api = XUMeng_API.getInstance(this);
                // Registered here and removed again in xReleaseReference.
                api.addActivity(this);
                // Runs after setContentView and before init(), so subclass init code can already
                // post to xWorkHandler.
                initHandlerThread();
                //监听键盘框打开或关闭事件，需放在setContentView(int layoutId)函数后
                if (getActivityIsFullScreen()) {
                    api.setListenerKeybroadOpenOrClose(activity, new KeyboardChangeListener.KeyBoardListener() {
                        @Override
                        public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                            if (!isShow) {
                                api.setFullScreenX(activity);
                            }
                        }
                    });
                }
                init();
            }
        } catch (Exception e) {
            L.sdk(e);
            // Failures in layout setup or subclass init are logged and reported instead of
            // propagating out of onCreate.
            handlerException(e);
        }
    }

    private void initHandlerThread() {
        // Both null checks make repeated calls reuse the existing thread and handler.
        if (xHandlerThread == null) {
            // For a subclass named MainActivity, the thread is named
            // XSDK_HandlerThread_MainActivity.
            xHandlerThread = new HandlerThread("XSDK_HandlerThread_" + this.getClass().getSimpleName());
            xHandlerThread.start();
        }
        if (xWorkHandler == null) {
            xWorkHandler = new XWeakHandler(xHandlerThread.getLooper());
        }
    }

    public abstract int getLayoutView();

    public abstract void init();

    /**
     * 初始化主题
     */
    public abstract int initTheme();

    /**
     * 设置Activity的布局是否全屏
     */
    public boolean getActivityIsFullScreen() {
        return false;
    }


    /**
     * 设置状态栏的背景色值
     */
    public String setStatusBarBackgroundColor() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the session call or from onResumeTryCatch goes to handlerException
        // instead of propagating.
        try {
            umeng_api.sessionOnResume(this);
            onResumeTryCatch();
        } catch (Exception e) {
            handlerException(e);
        }
    }

    //不要使用final关键字，否则，子类无法重写
    public void onResumeTryCatch() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because umeng_api is set only in the XApplication branch of onCreate.
        if (umeng_api != null) {
            umeng_api.sessionOnPause(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes re-apply full-screen mode for activities that ask for it.
        if (getActivityIsFullScreen()) {
            api.setFullScreenX(activity);
        }
    }

    @Override
    public void xReleaseReference() {
        if (api != null) {
            api.delActivity(this);
        }
        // Pending work is cleared before the thread's looper is quit.
        if (xWorkHandler != null) {
            xWorkHandler.removeCallbacksAndMessages(null);
        }
        if (xHandlerThread != null) {
            xHandlerThread.quit();
        }
        if (xHandler != null) {
            xHandler.removeCallbacksAndMessages(null);
        }
        if (xWeakHandler != null) {
            xWeakHandler.removeCallbacksAndMessages(null);
        }
        // Requests are cancelled with this activity as the tag, and only for the HTTP libraries
        // enabled in XTempData.
        if (XTempData.isEnableOkHttp) {
            XOkHttpUtils.cancelAllCallByTag(this);
        }
        if (XTempData.isEnableVolley) {
            XVolleyUtils.cancelAllRequestsByTag(this);
        }
        // Cancels any loading dialog still showing before the activity goes away.
        hideLoad();
        XLeakCanaryUtils.watch(this);
    }

    @Override
    public void onDestroy() {
        L.sdk("---------------" + getClass().getSimpleName() + " onDestroy----------------");
        xReleaseReference();
        super.onDestroy();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void finish() {
        super.finish();
        int animIn = initAnimOfActivityIn(), animOut = initAnimOfActivityOut();
        // A negative value from either hook keeps the system animation. For example,
        // initAnimOfActivityIn() returning -1 skips the override even when the out animation is
        // valid, so both values must be 0 or more.
        if ((animIn >= 0) && (animOut >= 0)) {
            // 设置动画
            overridePendingTransition(animIn, animOut);
        }
    }

    /**
     * 设置Activity的开启关闭的动画。如果默认显示动画，可返回负数。
     */
    public abstract int initAnimOfActivityIn();

    public abstract int initAnimOfActivityOut();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 子类中无需再重新开启startActivity的方法。直接调用：startActivityWithAnim(...);
     */
    public void startActivityWithAnim(Class<?> targetActivity, boolean finishCurrentActivity, Serializable... data) {
        // Uses the same pair of animation hooks that finish() applies.
        api.startActivitySerializableWithAnim(activity, targetActivity, finishCurrentActivity, initAnimOfActivityIn(), initAnimOfActivityOut(), data);
    }

    /**
     * 子类内切换主题
     */
    public void changeTheme(int xStyleId) {
        api.restartActivityForChangeTheme(this, xStyleId);
    }

    /**
     * 获得一个控件，使用<T extends View> T，可屏蔽(View)的使用。activity中任意控件的获取、初始化等操作，都必须放在init()中。
     */
    public <T extends View> T getItemView(int viewId) {
        // viewHelper is created in onCreate, so lookups only work from init() onward. The generic
        // return type lets callers assign the result without a cast.
        return viewHelper.getItemView(viewId);
    }

    public TextView getTextView(int viewId) {
        return viewHelper.getTextView(viewId);
    }

    public EditText getEditText(int viewId) {
        return viewHelper.getEditText(viewId);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(int viewId) {
        return viewHelper.getSwipeRefreshLayout(viewId);
    }

    public ImageView getImageView(int viewId) {
        return viewHelper.getImageView(viewId);
    }

    public CheckBox getCheckBox(int viewId) {
        return viewHelper.getCheckBox(viewId);
    }

    public void setTextView(int viewId, CharSequence text) {
        viewHelper.setTextView(viewId, text);
    }

    public void setTextViewDrawable(int viewId, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable) {
        viewHelper.setTextViewDrawable(viewId, leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public void setTextViewDrawable(int viewId, int left, int top, int right, int bottom) {
        viewHelper.setTextViewDrawable(viewId, left, top, right, bottom);
    }

    public void setEditText(int viewId, CharSequence text) {
        viewHelper.setEditText(viewId, text);
    }

    public void setImageView(int viewId, int resId) {
        viewHelper.setImageView(viewId, resId);
    }

    public void setImageView(int viewId, String color) {
        viewHelper.setImageView(viewId, color);
    }

    public String getStringByEditText(int viewId) {
        return viewHelper.getStringByEditText(viewId);
    }

    public String getStringByTextView(int viewId) {
        return viewHelper.getStringByTextView(viewId);
    }

    public void setVisibility(int viewId, int visibility) {
        viewHelper.setVisibility(viewId, visibility);
    }

    /**
     * Dialog 某一时刻，只允许一个显示
     */
    public synchronized void showLoad() {
        // One dialog per activity is reused. The first call creates and shows it, and later calls
        // reset the message and cancel flag before showing it again.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "Loading...", true, true);
        } else {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    public synchronized void showLoad(boolean isCancelable) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "Loading...", true, isCancelable);
        } else {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(isCancelable);
        }
        progressDialog.show();

    }

    public synchronized void showLoad(String message, boolean isCancelable) {
        if (progressDialog == null) {
            // A null or empty message falls back to "Loading...".
            progressDialog = ProgressDialog.show(this, null, TextUtils.isEmpty(message) ? "Loading..." : message, true, isCancelable);
        } else {
            progressDialog.setMessage(TextUtils.isEmpty(message) ? "Loading..." : message);
            progressDialog.setCancelable(isCancelable);
        }
        progressDialog.show();
    }

    /**
     * Dialog 某一时刻，只允许一个显示
     */
    public synchronized void hideLoad() {
        if (progressDialog != null) {
            // cancel keeps the instance, so the next showLoad call reuses it.
            progressDialog.cancel();
        }
    }

    public void toast(String message) {
        api.toastx(message);
    }

    public void toast_runOnUiThread(final String message) {
        // Lets code on background threads, such as work posted to xWorkHandler, show a toast by
        // posting it to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.toastx(message);
            }
        });
    }

    public void toastS(String message) {
        // Snackbar with no explicit colors, passing null for both the text and background color.
        toastS(message, null, null);
    }

    public void toastS(View itemview, String message) {
        api.snackbar(itemview, message, -1, null, null, null, null, null);
    }

    public void toastS(final String message, String textColor, String bgColor) {
        api.snackbar(this, message, -1, textColor, bgColor, null, null, null);
    }

    public void handlerException(Exception e) {
        L.sdk(e);
        if (umeng_api != null) {
            // Reports with an empty message, and is skipped when umeng_api was never set.
            umeng_api.reportError(this, "", e);
        }
    }

    //Override Start------------------------------------------------

    /**
     * 注册EventBus监听
     */
    public void registerEventBus() {
        XEventBusUtils.registerEventBus(this);
    }

    /**
     * 停止EventBus监听
     */
    public void unregisterEventBus() {
        XEventBusUtils.unregisterEventBus(this);
    }

    /**
     * 开始一个新的EventBus监听
     */
    @Subscribe
    public void onEventBusListener(XEvent_EventBus event) {
        // Default subscriber that only logs, so event.obj must be non-null here. It receives
        // events only after registerEventBus() has been called.
        L.eventbus("onEventBusListener=" + event.obj.getClass().getSimpleName() + ",tag=" + event.tag);
    }
    //Override End------------------------------------------------
}
