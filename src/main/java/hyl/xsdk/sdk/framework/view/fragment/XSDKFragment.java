/*
 * Base fragment that sets up shared helpers and releases them along the lifecycle. onCreate stores
 * the API singletons and starts a per-fragment HandlerThread with its work handler. onCreateView
 * inflates the subclass layout, wraps it in an XViewHelper_for_RootView and calls init, so the
 * view getters and setters below work only after that. onDestroy calls xReleaseReference, which
 * clears the handlers, stops the thread, cancels network calls tagged with this fragment and
 * closes the loading dialog. Exceptions in onCreate and onCreateView are logged and reported
 * through handlerException rather than rethrown.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import hyl.xsdk.sdk.framework.view.support.XViewHelper_for_RootView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 父类 for fragment
 */

public abstract class XSDKFragment extends Fragment implements XIRelease {

    /**
     * Bound to xHandlerThread's looper, so work posted to it runs off the main thread.
     */
    public XWeakHandler xWorkHandler;//在initHandlerThread()中创建
    private HandlerThread xHandlerThread;
    /**
     * xHandler and xWeakHandler are not created here; if a subclass sets them, xReleaseReference
     * clears their pending messages.
     */
    public Handler xHandler;
    public XWeakHandler xWeakHandler;
    public ProgressDialog progressDialog;
    public Fragment fragment;
    /**
     * Taken from getFragmentName in onCreate, so it is empty unless a subclass overrides that
     * method.
     */
    public String fragmentName;

    /**
     * Created in onCreateView; every view getter and setter below delegates to it and so needs
     * onCreateView to have run.
     */
    public XViewHelper_for_RootView viewHelper;

    public Android_API api;
    public String sign;
    public XUMeng_API umeng_api;

    /**
     * 创建工作线程及其handler
     */
    private void initHandlerThread() {
        // Both null checks let repeated calls reuse the running thread and handler instead of
        // starting another.
        if (xHandlerThread == null) {
            xHandlerThread = new HandlerThread("XSDK_HandlerThread_" + getClass().getSimpleName());
            // getLooper returns null for a thread that has not started, so start must come first.
            xHandlerThread.start();
        }
        if (xWorkHandler == null) {
            xWorkHandler = new XWeakHandler(xHandlerThread.getLooper());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.sdk("-------------- " + getClass().getName() + " onCreate() --------------");
        try {
            fragment = this;
            fragmentName = getFragmentName();
            api = Android_API.getInstance(getActivity());
            umeng_api = XUMeng_API.getInstance(getActivity());

            initHandlerThread();
        } catch (Exception e) {
            handlerException(e);
        }
    }

    /**
     * 得到当前fragment名字
     */
    public String getFragmentName() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Inflation happens only inside an XApplication; otherwise rootView stays null,
            // viewHelper is not built and init is not called.
            if (getActivity().getApplicationContext() instanceof XApplication) {
                // A layout id of 0 selects the blank general layout, so a subclass can return 0
                // and still get a root view.
                if (getFragmentLayout() == 0) {
                    rootView = inflater.inflate(R.layout.x_layout_general_blank, container, false);
                } else {
                    rootView = inflater.inflate(getFragmentLayout(), container, false);
                }

                viewHelper = new XViewHelper_for_RootView(rootView);
                // init runs after viewHelper exists, so subclasses can use getItemView and the
                // setters inside it.
                XSDKFragment.this.init(rootView);
            }

        } catch (Exception e) {
            handlerException(e);
        }
        return rootView;
    }

    /**
     * 处理异常
     */
    public void handlerException(Exception e) {
        // Logs first, then sends the exception to the reporting API with an empty message.
        L.sdk(e);
        //同时umeng上报
        umeng_api.reportError(getActivity(), "", e);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 释放所有handler及网络请求
     */
    @Override
    public void xReleaseReference() {
        // Passing null removes every pending message and runnable on that handler, not just those
        // with a given token.
        if (xWorkHandler != null) xWorkHandler.removeCallbacksAndMessages(null);
        if (xHandlerThread != null) {
            // quit ends the looper and discards any messages still queued.
            xHandlerThread.quit();
        }

        if (xHandler != null) xHandler.removeCallbacksAndMessages(null);
        if (xWeakHandler != null) xWeakHandler.removeCallbacksAndMessages(null);

        // Each enabled HTTP stack cancels only requests tagged with this fragment instance, so a
        // request must carry that tag to be stopped here.
        if (XTempData.isEnableOkHttp) {
            //释放所有其对应的call请求
            XOkHttpUtils.cancelAllCallByTag(this);
        }
        if (XTempData.isEnableVolley) {
            XVolleyUtils.cancelAllRequestsByTag(this);
        }

        hideLoad();


        // Hands the fragment to the leak watcher last, after its references have been released.
        XLeakCanaryUtils.watch(this);
    }

    /**
     * 手动release runnable优化Handler销毁
     */
    @Override
    public void onDestroy() {
        L.sdk("---------------" + this.getClass().getSimpleName() + " onDestroy----------------");
        // Release happens in onDestroy, not onDestroyView, so handler work and requests outlive a
        // view teardown while the fragment itself lives.
        xReleaseReference();//详细见该方法
        super.onDestroy();
    }

    /**
     * 实现父类EventBus的注册<br>
     * <p> 子类:在 {@link Fragment#onCreate(Bundle)}或{@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}方法中使用
     */
    public void registerEventBus() {
        XEventBusUtils.registerEventBus(this);
    }

    /**
     * 实现父类EventBus的注销<br>
     * <p> 子类:在 {@link Fragment#onDestroyView()}或 {@link Fragment#onDestroy()}方法中使用
     */
    public void unregisterEventBus() {
        XEventBusUtils.unregisterEventBus(this);
    }


    /**
     * 1.必须被@Subscribe方式标识<br>
     * 2.onCreate()中要registerEventBus<br>
     * 3.onDestroy()中要unregisterEventBus<br>
     * 4.此父类方法为虚拟空逻辑，要子类实现时xEvent参数过滤<br>
     */
    @Subscribe
    public void onEventBusListener(XEvent_EventBus xEvent) {
        // Reads the class of xEvent.obj, so an event reaching this default handler needs a
        // non-null obj.
        L.sdk("onEventBusListener=" + xEvent.obj.getClass().getSimpleName() + ",tag=" + xEvent.tag);
    }

    /**
     * 获取当前fragment的Bundle
     */
    public Bundle getBundleOfFragment() {
        return api.getBundleOfFragment(this);
    }

    /**
     * 获取布局小id的view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getItemView(int viewId) {
        // T is inferred at the call site without a check, so asking for the wrong view type fails
        // with ClassCastException in the caller.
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

    /**
     * 获取ImageView
     */
    public ImageView getImageView(int viewId) {
        return viewHelper.getImageView(viewId);
    }

    /**
     * 获取CheckBox
     */
    public CheckBox getCheckBox(int viewId) {
        return viewHelper.getCheckBox(viewId);
    }

    // ************************设置view的属性****************************//

    public void setTextView(int viewId, CharSequence text) {
        viewHelper.setTextView(viewId, text);
    }

    public void setTextViewDrawable(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        viewHelper.setTextViewDrawable(viewId, left, top, right, bottom);
    }

    public void setTextViewDrawable(int viewId, int leftResId, int topResId, int rightResId, int bottomResId) {
        viewHelper.setTextViewDrawable(viewId, leftResId, topResId, rightResId, bottomResId);
    }

    public void setEditText(int viewId, CharSequence text) {
        viewHelper.setEditText(viewId, text);
    }

    public void setImageView(int viewId, int resId) {
        viewHelper.setImageView(viewId, resId);
    }

    public void setImageView(int viewId, String color) {
        viewHelper.setImageView(viewId, color);
    }// **************************************************//

    /**
     * 获取EditText的string字符串
     */
    public String getStringByEditText(int viewId) {
        return viewHelper.getStringByEditText(viewId);
    }

    /**
     * 获取TextView的string字符串
     */
    public String getStringByTextView(int viewId) {
        return viewHelper.getStringByTextView(viewId);
    }

    /**
     * 设置View页面布局
     */
    public abstract int getFragmentLayout();

    /**
     * 初始化view
     *
     * @param rootView contentView
     */
    public abstract void init(View rootView);

    //*****************easy method************************//

    /**
     * 提示
     */
    public void toast(String msg) {
        api.toastx(msg);
    }

    /**
     * 提示
     */
    public void toastS(String msg) {
        // Delegates with null text and background colours, leaving both to api.snackbar.
        toastS(msg, null, null);
    }

    /**
     * 提示
     */
    public void toastS(View view, String msg) {
        // Anchors the snackbar on the given view instead of on this fragment.
        api.snackbar(view, msg, -1, null, null, null, null, null);
    }

    /**
     * 提示
     */
    public void toastS(String msg, String textColor, String backgroundColor) {
        api.snackbar(XSDKFragment.this, msg, -1, textColor, backgroundColor, null, null, null);
    }

    /**
     * 提示
     */
    public synchronized void showLoad() {
        //只创建一个进度框
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(getActivity(), null, "Loading...", true, true);
        // ProgressDialog.show already displays a new dialog; this extra show is what redisplays a
        // reused one that hideLoad cancelled. Once created the dialog is kept, so later calls do
        // not change its cancelable flag or message.
        progressDialog.show();
    }


    /**
     * Same reuse rule: cancelable takes effect only on the call that first creates the dialog.
     */
    public synchronized void showLoad(boolean cancelable) {
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(getActivity(), null, "Loading...", true, cancelable);
        progressDialog.show();
    }

    public synchronized void showLoad(String title, boolean cancelable) {
        if (progressDialog == null) {
            // An empty or null title falls back to the default text, and only when a dialog is
            // being created; for example, showLoad("", false) first shows Loading..., and a later
            // showLoad("Saving", true) still shows Loading....
            if (TextUtils.isEmpty(title)) title = "Loading...";
            progressDialog = ProgressDialog.show(getActivity(), null, title, true, cancelable);
        }
        progressDialog.show();
    }

    public synchronized void hideLoad() {
        // cancel closes the dialog but keeps the object for the showLoad variants to reuse; like
        // them it is synchronized on this fragment.
        if (progressDialog != null) progressDialog.cancel();
    }
}
