/*
 * An abstract base activity whose onCreate works in two phases around super.onCreate, and both run
 * only when the application is an XApplication. Before super.onCreate it applies the theme and the
 * status bar or full-screen setting. After it, it creates the view helper, sets the layout, gets
 * the analytics API, registers the activity with api, starts a background handler thread and then
 * calls init(). onDestroy undoes this: it unregisters the activity, clears the handlers, quits the
 * thread, cancels tagged network calls and hides the loading dialog. Most helper methods just
 * delegate to viewHelper or api, so they need onCreate's setup to have run.
 */
package hyl.xsdk.sdk.framework;

import android.annotation.SuppressLint;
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
import hyl.xsdk.sdk.framework.view.support.XViewHelper_for_Activity;
import hyl.xsdk.sdk.widget.XWeakHandler;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("unused")
public abstract class XSDKActivity extends AppCompatActivity {
    private static String TAG = XSDKActivity.class.getSimpleName();
    public Activity activity;
    public Android_API api;
    public XViewHelper_for_Activity viewHelper;
    public XUMeng_API umeng_api;
    public ProgressDialog progressDialog;
    /**
     * Nothing here creates xHandler or xWeakHandler; onDestroy clears their queues only if a
     * subclass has assigned them. xWorkHandler runs on xHandlerThread.
     */
    public Handler xHandler;
    public XWeakHandler xWeakHandler, xWorkHandler;

    /**
     * Each activity instance gets its own thread, named after the subclass. It is created in
     * onCreate and quit in onDestroy.
     */
    private HandlerThread xHandlerThread;
    /**
     * 获取布局文件
     */
    public abstract int getLayoutView();

    /**
     * Returns a style resource; 0 or less keeps the manifest theme. It is ignored when a positive
     * "XThemeDynamic" value is stored in shared preferences.
     */
    public abstract int initTheme();

    /**
     * 初始化入场动画
     */
    public abstract int initAnimOfActivityIn();

    /**
     * 初始化出场动画
     */
    public abstract int initAnimOfActivityOut();

    /**
     * Called last in onCreate, after the layout, umeng_api and xWorkHandler exist. Any exception
     * it throws goes to handlerException.
     */
    public abstract void init();

    /**
     * 设置状态栏颜色，返回null不起作用，返回"#00000000"则全屏
     *
     * @return 颜色码 如："#ffffff"
     */
    public String setStatusBarBackgroundColor() {
        // onCreate may call this up to three times, so it should return the same value each time.
        return null;
    }

    /**
     * 是否隐藏状态栏，true隐藏,不显示status_bar,false则显示status_bar，默认false
     */
    public boolean setActivityIsFullScreen() {
        return false;
    }

    /**
     * The null checks make a second call reuse the same thread and handler. The thread is started
     * before getLooper so that its looper exists.
     */
    private void initHandlerThread() {
        if (xHandlerThread == null) {
            xHandlerThread = new HandlerThread("XSDK_HandlerThread_" + getClass().getSimpleName());
            xHandlerThread.start();
        }
        if (xWorkHandler == null) {
            xWorkHandler = new XWeakHandler(xHandlerThread.getLooper());
        }
    }

    /**
     * 为该Activity注册EventBus
     * 如果 Object baseevent 订阅者没有@Subscribe()的函数,程序运行时，报错
     */
    public void registerEventBus() {
        // onEventBusListener below gives every subclass a @Subscribe method to be registered with.
        XEventBusUtils.registerEventBus(this);
    }

    /**
     * 取消EventBus的注册
     */
    public void unregisterEventBus() {
        XEventBusUtils.unregisterEventBus(this);
    }

    /**
     * @param event XEvent_EventBus
     */
    @Subscribe
    public void onEventBusListener(XEvent_EventBus event) {
        // event.obj must be non-null, because getClass is called on it.
        L.eventbus("onEventBusListener=" + event.obj.getClass().getSimpleName() + ",tag=" + event.tag);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Framework setup runs only when the app's Application is an XApplication; otherwise
            // api, umeng_api and viewHelper stay null, and onResume will hit them.
            if (getApplicationContext() instanceof XApplication) {
                api = Android_API.getInstance(this);
                //得到机身的品牌和型号
                String brand = api.getDeviceBRAND();//设备品牌
                String model = api.getDeviceMODEL();//设备型号
                String MANUFACTURER = api.getDeviceMANUFACTURER();//制造厂商
                String appVersion = api.getAppVersionName();
                L.sdk("-----Device:brand=" + brand + ",model=" + model + ",MANUFACTURER=" + MANUFACTURER + ",appVersion=" + appVersion);
                L.sdk("-------------- " + getClass().getName() + " onCreate() --------------");
                // A stored theme takes precedence. With the default 0, control falls through to
                // initTheme, and if that returns 0 as well the manifest theme stays.
                int xThemeDynamic = api.getIntBySharedPreferences("XThemeDynamic", 0);
                if (xThemeDynamic > 0) {
                    // From Android M on, the style is applied onto the current theme through
                    // onApplyThemeResource; older versions use setTheme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        onApplyThemeResource(getTheme(), xThemeDynamic, false);
                    } else {
                        setTheme(xThemeDynamic);
                    }
                } else {
                    int initTheme = initTheme();
                    if (initTheme > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            onApplyThemeResource(getTheme(), initTheme, false);
                        } else {
                            setTheme(initTheme);
                        }
                    }
                }
                // Full screen wins over a colour. Otherwise "#00000000" also means full screen,
                // any other non-null colour tints the status bar, and null leaves the status bar
                // as it is.
                if (setActivityIsFullScreen()) {
                    api.setFullScreen(this);
                }else {
                    if(setStatusBarBackgroundColor() != null){
                        if(setStatusBarBackgroundColor().equals("#00000000")){
                            api.setFullScreen(this);
                        }else {
                            api.setTopStatusBarBackgroundColor(this, setStatusBarBackgroundColor());
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        // This sits outside both try blocks, so it runs even when the theme step throws.
        super.onCreate(savedInstanceState);
        try {
            if (getApplicationContext() instanceof XApplication) {
                activity = this;
                viewHelper = new XViewHelper_for_Activity(this);
                int layoutView = getLayoutView();
                // A layout id of 0 falls back to a blank general layout, so setContentView always
                // gets a layout.
                if (layoutView == 0) {
                    layoutView = R.layout.x_layout_general_blank;
                }
                setContentView(layoutView);
                umeng_api = XUMeng_API.getInstance(this);
                // init runs after the activity is registered and the work thread is started, so
                // init can post to xWorkHandler.
                api.addActivity(this);
                initHandlerThread();
                init();
            }
        } catch (Exception e) {
            L.sdk(e);
            handlerException(e);
        }
    }

    /**
     * 每次onResume时调用，异常会被捕获处理
     */
    public void onResumeTryCatch() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // sessionOnResume and onResumeTryCatch share one try block, so an exception from the
            // first means onResumeTryCatch is skipped for that resume.
            umeng_api.sessionOnResume(this);
            onResumeTryCatch();
        } catch (Exception e) {
            handlerException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when onCreate never got as far as creating umeng_api.
        if (umeng_api != null) {
            umeng_api.sessionOnPause(this);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the addActivity call from onCreate.
        if (api != null) {
            api.delActivity(this);
        }
        //关闭线程
        if (xWorkHandler != null) {
            // Pending work is removed from xWorkHandler before the thread's looper is quit.
            xWorkHandler.removeCallbacksAndMessages(null);
        }
        if(xHandlerThread!=null) {
            xHandlerThread.quit();
        }
        if (xHandler != null) {
            xHandler.removeCallbacksAndMessages(null);
        }
        if (xWeakHandler != null) {
            xWeakHandler.removeCallbacksAndMessages(null);
        }
        //取消网络联网连接
        if (XTempData.isEnableOkHttp) {
            XOkHttpUtils.cancelAllCallByTag(this);
        }
        if (XTempData.isEnableVolley) {
            XVolleyUtils.cancelAllRequestsByTag(this);
        }
        // The loading dialog is closed while the activity still exists, before super.onDestroy.
        hideLoad();
        super.onDestroy();
        L.sdk("---------------" + getClass().getSimpleName() + " onDestroy----------------");

        XLeakCanaryUtils.watch(this);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * 退出的时候会调用
     */
    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish. A negative value for either animation
        // skips the override; for example, in=0 and out=0 still override, with no animation.
        int in = initAnimOfActivityIn();
        int out = initAnimOfActivityOut();
        if (in >= 0 && out >= 0)
            overridePendingTransition(in, out);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void startActivityWithAnim(Class<?> c, boolean isFinish, Serializable... serializable) {
        // Uses the same in and out animations that finish uses.
        api.startActivitySerializableWithAnim(activity, c, isFinish, initAnimOfActivityIn(), initAnimOfActivityOut(), serializable);
    }

    public void changeTheme(int R_style) {
        api.restartActivityForChangeTheme(this, R_style);
    }

    /**
     * All view helpers below need viewHelper, which is created only in onCreate's XApplication
     * branch.
     */
    public <T extends View> T getItemView(int R_id) {
        return viewHelper.getItemView(R_id);
    }

    public TextView getTextView(int R_id) {
        return viewHelper.getTextView(R_id);
    }

    public EditText getEditText(int R_id) {
        return viewHelper.getEditText(R_id);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(int R_id) {
        return viewHelper.getSwipeRefreshLayout(R_id);
    }

    public ImageView getImageView(int R_id) {
        return viewHelper.getImageView(R_id);
    }

    public CheckBox getCheckBox(int R_id) {
        return viewHelper.getCheckBox(R_id);
    }

    /**
     * @param str may be null
     */
    public void setTextView(int R_id, CharSequence str) {
        viewHelper.setTextView(R_id, str);
    }

    public void setTextViewDrawable(int R_id, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        viewHelper.setTextViewDrawable(R_id, left, top, right, bottom);
    }

    public void setTextViewDrawable(int R_id, int left, int top, int right, int bottom) {
        viewHelper.setTextViewDrawable(R_id, left, top, right, bottom);
    }

    /**
     * @param str may be null
     */
    public void setEditText(int R_id, CharSequence str) {
        viewHelper.setEditText(R_id, str);
    }

    public void setImageView(int R_id, int drawableId) {
        viewHelper.setImageView(R_id, drawableId);
    }

    public void setImageView(int R_id, String color) {
        viewHelper.setImageView(R_id, color);
    }

    public String getStringByEditText(int R_id) {
        return viewHelper.getStringByEditText(R_id);
    }

    public String getStringByTextView(int R_id) {
        return viewHelper.getStringByTextView(R_id);
    }

    public void setVisibility(int R_id, int visibility) {
        viewHelper.setVisibility(R_id, visibility);
    }

    /**
     * A single dialog is reused. The first call creates an indeterminate, cancelable dialog, and
     * later calls reset its message to "Loading..." and make it cancelable again.
     */
    public synchronized void showLoad() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "Loading...", true, true);
        } else {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    public synchronized void showLoad(boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "Loading...", true, cancelable);
        } else {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.show();
    }

    public synchronized void showLoad(String msg, boolean cancelable) {
        if (progressDialog == null) {
            // A null or empty msg falls back to "Loading...".
            progressDialog = ProgressDialog.show(this, null, TextUtils.isEmpty(msg) ? "Loading..." : msg, true, cancelable);
        } else {
            progressDialog.setMessage(TextUtils.isEmpty(msg) ? "Loading..." : msg);
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.show();
    }

    public synchronized void hideLoad() {
        if (progressDialog != null) {
            // cancel closes the dialog but the field keeps the object, so the next showLoad reuses
            // it rather than creating a new one.
            progressDialog.cancel();
        }
    }

    public void toast(String text) {
        api.toastx(text);
    }

    public void toast_runOnUiThread(String text) {
        // This posts the toast to the UI thread, so it can be called from a worker such as
        // xWorkHandler; activity is set only in onCreate.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.toastx(text);
            }
        });
    }

    public void toastS(String text) {
        api.snackbar(this, text, -1, null, null,null,null);
    }

    public void toastS(View itemview, String text) {
        api.snackbar(itemview, text, -1, null, null,null,null);
    }

    public void handlerException(Exception e) {
        L.sdk(e);
        // Reports through umeng_api only when the setup in onCreate got that far.
        if (umeng_api != null) {
            umeng_api.reportError(this, "", e);
        }
    }

}
