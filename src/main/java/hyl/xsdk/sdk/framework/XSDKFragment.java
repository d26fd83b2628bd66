/*
 * Base Fragment that, in onCreate, gets the shared Android_API and XUMeng_API instances and starts
 * a background HandlerThread for this instance. In onCreateView it inflates the subclass layout,
 * or a blank layout when getFragmentLayout returns 0, and passes the root view to init. The view
 * getters and setters all go through an XViewHelper_for_RootView built on that root, so they only
 * work after onCreateView has run. onDestroy clears the handlers, cancels OkHttp or Volley
 * requests tagged with this fragment, cancels the loading dialog and passes the fragment to the
 * leak watcher. Exceptions in the creation steps are logged and reported, not thrown.
 */
package hyl.xsdk.sdk.framework;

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
import hyl.xsdk.sdk.framework.view.support.XViewHelper_for_RootView;
import hyl.xsdk.sdk.widget.XWeakHandler;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：Fragment的基类
 */
public abstract class XSDKFragment extends Fragment {
    public Fragment fragment;
    public Android_API api;
    public XUMeng_API umeng_api;
    /**
     * Created by the first showLoad call and then reused, so later showLoad calls only show it
     * again.
     */
    public ProgressDialog progressDialog;
    /**
     * Never assigned in this class; a subclass sets it, and onDestroy clears its queue only when
     * it is non-null.
     */
    public Handler xHandler;//主线程的Handler
    public XWeakHandler xWeakHandler;//主线程的弱引用Handler
    public XViewHelper_for_RootView viewHelper;

    private HandlerThread xHandlerThread;//子线程
    /**
     * Bound to the looper of xHandlerThread, so posted work runs off the main thread in the order
     * it arrives; usable from onCreate until onDestroy quits the thread.
     */
    public XWeakHandler xWorkHandler; // 子线程的Handler
    /**
     * Each part is created only while still null, so a second call reuses the running thread and
     * handler. The thread must be started before getLooper, which waits until the looper exists.
     */
    private void initHandlerThread() {
        if(xHandlerThread==null) {
            xHandlerThread = new HandlerThread("XSDK_HandlerThread_" + getClass().getSimpleName());
            xHandlerThread.start();
        }
        if(xWorkHandler==null){
            xWorkHandler= new XWeakHandler(xHandlerThread.getLooper());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.sdk("-------------- " + getClass().getName() + " onCreate() --------------");
        try {
            fragment = this;
            api = Android_API.getInstance(getActivity());
            umeng_api = XUMeng_API.getInstance(getActivity());
            initHandlerThread();
        } catch (Exception e) {
            handlerException(e);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Only an XApplication host gets a view; otherwise rootView stays null, viewHelper is
            // never built and init is not called.
            if (getActivity().getApplicationContext() instanceof XApplication) {
                // A layout id of 0 means the subclass supplies no layout, so a general blank
                // layout is inflated instead. getFragmentLayout is called twice here, so it must
                // return the same value both times.
                if (getFragmentLayout() == 0) {
                    rootView = inflater.inflate(R.layout.x_layout_general_blank, container, false);
                } else {
                    rootView = inflater.inflate(getFragmentLayout(), container, false);
                }
                viewHelper = new XViewHelper_for_RootView(rootView);
                // init runs after viewHelper is set, so subclasses may use getTextView and the
                // other helpers inside it.
                init(rootView);
            }
        } catch (Exception e) {
            handlerException(e);
        }
        return rootView;
    }

    /**
     * 处理异常
     *
     * @param e
     */
    public void handlerException(Exception e) {
        // Logs the exception and reports it through the UMeng API with an empty message; nothing
        // is rethrown.
        L.sdk(e);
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

    @Override
    public void onDestroy() {
        // Queued work is removed before the thread quits; quit then discards any messages still
        // pending and ends the looper.
        if(xWorkHandler!=null){
            xWorkHandler.removeCallbacksAndMessages(null);
        }
        if(xHandlerThread!=null){
            xHandlerThread.quit();
        }
        if(xHandler!=null) {
            xHandler.removeCallbacksAndMessages(null);
        }
        if(xWeakHandler!=null) {
            xWeakHandler.removeCallbacksAndMessages(null);
        }
        // Cancellation is by tag, so only calls issued with this fragment as their tag are
        // affected.
        if(XTempData.isEnableOkHttp) {
            XOkHttpUtils.cancelAllCallByTag(this);
        }
        if(XTempData.isEnableVolley) {
            XVolleyUtils.cancelAllRequestsByTag(this);
        }
        // Cancels a loading dialog that is still showing, so it does not outlive the fragment.
        hideLoad();
        super.onDestroy();
        L.sdk("---------------"+getClass().getSimpleName()+" onDestroy----------------");
        // Called after super.onDestroy, so the watcher sees a fully destroyed fragment.
        XLeakCanaryUtils.watch(this);
    }
    //----------------------------------EventBus---------------------------------------

    public void registerEventBus(){
        // Nothing in this class calls this, so onEventBusListener only fires after a subclass
        // registers, and the subclass should pair it with unregisterEventBus.
        XEventBusUtils.registerEventBus(this);
    }
    public void unregisterEventBus(){
        XEventBusUtils.unregisterEventBus(this);
    }
    @Subscribe
    public void onEventBusListener(XEvent_EventBus event){
        // Only logs; event.obj must be non-null or the getClass call throws. Subclasses override
        // this to handle events.
        L.sdk("onEventBusListener="+event.obj.getClass().getSimpleName()+",tag="+event.tag);
    }

    //--------------------------------------------------------------------------------------

    public abstract int getFragmentLayout();

    /**
     * Receives the inflated root view once for each onCreateView.
     */
    public abstract void init(View parentView);

    public Bundle getBundleOfFragment() {
        return api.getBundleOfFragment(this);
    }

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

    public void setTextView(int R_id, CharSequence charSequence) {
        viewHelper.setTextView(R_id, charSequence);
    }

    public void setTextViewDrawable(int R_id, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        viewHelper.setTextViewDrawable(R_id, left, top, right, bottom);
    }

    public void setTextViewDrawable(int R_id, int left, int top, int right, int bottom) {
        viewHelper.setTextViewDrawable(R_id, left, top, right, bottom);
    }

    public void setEditText(int R_id, CharSequence charSequence) {
        viewHelper.setEditText(R_id, charSequence);
    }

    public void setImageView(int R_id, int drawableID) {
        viewHelper.setImageView(R_id, drawableID);
    }

    public void setImageView(int R_id, String urlOfImage) {
        viewHelper.setImageView(R_id, urlOfImage);
    }

    public String getStringByEditText(int R_id) {
        return viewHelper.getStringByEditText(R_id);
    }

    public String getStringByTextView(int R_id) {
        return viewHelper.getStringByTextView(R_id);
    }

    public void toast(String message) {
        api.toastx(message);
    }

    public void toastS(String message) {
        api.snackbar(this, message,-1,null,null,null,null);
    }

    public void toastS(View view,String message) {
        api.snackbar(view, message,-1,null,null,null,null);
    }

    /**
     * Synchronized on the fragment, so concurrent callers create at most one dialog.
     * ProgressDialog.show already displays the new dialog; the extra show call displays again a
     * dialog that hideLoad cancelled earlier.
     */
    public synchronized void showLoad() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getActivity(), null, "Loading...", true, true);
        }
        progressDialog.show();
    }

    public synchronized void showLoad(boolean canableBack) {
        // canableBack only takes effect when the dialog is first created; an existing dialog keeps
        // its original cancelable setting.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getActivity(), null, "Loading...", true, canableBack);
        }
        progressDialog.show();
    }

    public synchronized void showLoad(String message, boolean canableBack) {
        if (progressDialog == null) {
            // A null or empty message falls back to Loading...; once a dialog exists, both the
            // message and canableBack are ignored.
            if (TextUtils.isEmpty(message)) {
                message = "Loading...";
            }
            progressDialog = ProgressDialog.show(getActivity(), null, message, true, canableBack);
        }
        progressDialog.show();
    }

    public synchronized void hideLoad() {
        // Uses cancel and keeps the dialog object, so the next showLoad reuses it.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
