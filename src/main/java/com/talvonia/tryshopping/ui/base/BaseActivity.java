/*
 * Base screen that every activity here extends. onCreate sets the layout from getContentView,
 * binds ButterKnife views, gets the SDK and analytics helpers and sets the status bar colour. init
 * then wires an optional toolbar or custom bar and runs the subclass hooks in order: initView,
 * intentToExtra, initListener, initSend. One ProgressDialog is created on first use and reused by
 * every loading method. finish also notifies any listeners added through addOnFinishListener.
 */
package com.talvonia.tryshopping.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.pub.TitleFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.XUMeng_API;
import hyl.xsdk.sdk.api.android.utils.L;

import java.io.Serializable;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements IProgressDialog {
    /**
     * Copied from App's static fields when the object is built, which is before onCreate runs.
     */
    public TryShopping_API apii =App.apii;
    public  Bluetooth_Socket_API bluetooth_Socket_api=App.bluetooth_Socket_api;
    /**
     * Created by the first showLoad or showLoading call and reused after that. dismissLoading
     * cancels it but keeps the reference, so the next call updates this same dialog.
     */
    public ProgressDialog progressDialog;

    public Android_API api;
    public XUMeng_API umeng_api;

    public ImageView imgReturn;

    protected Activity activity;
    protected Toolbar toolbar;
    protected FragmentManager fragmentManager;

    /**
     * Fragment placed into R.id.custom_view. It stays null when there is no toolbar or
     * getToolBarCustomView returns null, and setTitle only forwards to it when it implements
     * ConfigTitle.
     */
    private BaseFragment customView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.sdk("-------------- " + getClass().getName() + " onCreate() --------------");


        // A subclass that returns 0 skips setContentView and binding. findViewById in init then
        // finds no toolbar or custom bar, so that setup is skipped.
        int layoutId = getContentView();
        // Set before the layout check because the status bar call below and toast use it even when
        // there is no layout.
        api=Android_API.getInstance(this);

        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }

        //友盟数据统计
        umeng_api=XUMeng_API.getInstance(this);

        //全局设置状态栏背景颜色
        api.setTopStatusBarBackgroundColor(this,"#ffffff");

        // Runs last, so the bound views and both SDK helpers are ready when the subclass hooks
        // run.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with sessionOnPause in onPause, so each visible period of the screen is reported
        // as one session.
        umeng_api.sessionOnResume(this); //友盟用到，数据统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        umeng_api.sessionOnPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still showing, so it does not outlive this activity's window.
        dismissLoading();
    }

    private void init(){
        // Must be set before configActionBar, because the default getToolBarCustomView reads
        // activity.getTitle().
        activity = this;
        fragmentManager = getSupportFragmentManager();

        toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            // setSupportActionBar must come before configActionBar, which calls
            // getSupportActionBar().
            toolbar.setTitleTextAppearance(activity, R.style.TitleText);
            setSupportActionBar(toolbar);
            configActionBar();
        }

        View custom_bar = findViewById(R.id.custom_bar);
        if (custom_bar != null) {
            // A layout that contains custom_bar must also contain iv_return, because the listener
            // is attached without a null check.
            imgReturn = (ImageView) findViewById(R.id.iv_return);
            imgReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // If a hook throws, the exception is logged and dropped, the remaining hooks are skipped
        // and the screen stays open. For example, an exception in initView means intentToExtra,
        // initListener and initSend never run.
        try {
            initView();

            Bundle extras = getIntent().getExtras();
            // Checking isFinishing between hooks lets a hook call finish(), for example on bad
            // extras, and stop the later hooks from running.
            if (!isFinishing() && extras != null) {
                intentToExtra(extras);
            }

            if (!isFinishing()) {
                initListener();
            }
            if(!isFinishing()){
                initSend();
            }
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    private void configActionBar(){
        // The built-in title is hidden because the custom fragment placed in custom_view shows the
        // title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        int iconResId = getNavigationIcon();
        // When getNavigationIcon returns 0, no back icon is shown and no click handler is set.
        if(iconResId != 0) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            toolbar.setNavigationIcon(iconResId);
        }
        customView = getToolBarCustomView();
        if(customView != null) {
            // commitAllowingStateLoss lets the commit go through even if the instance state has
            // already been saved.
            fragmentManager.beginTransaction().replace(R.id.custom_view, customView).commitAllowingStateLoss();
        }
    }

    @LayoutRes
    protected abstract int getContentView();
    protected void initView(){}
    protected void initListener(){}
    protected void initSend(){}

    /**
     * Called only when the starting intent has extras.
     */
    protected void intentToExtra(Bundle extras){}//用来传参的


    public void showLoading(){
        showLoading(getString(R.string.loading_info));
    }
    /**
     * Shows the fixed text "Loading..." and lets the caller choose whether the dialog can be
     * cancelled. A later call changes the message and the cancel setting on the same dialog.
     */
    public void showLoad(boolean cancelable){
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null,"Loading...", true, cancelable);
        } else {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.show();
    }
    public void showLoad(String loadMsg,boolean cancelable){
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, loadMsg, true, cancelable);
        } else {
            progressDialog.setMessage(loadMsg);
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.show();
    }

    @Override
    public void showLoading(String loadMsg) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, loadMsg, true, true);
        } else {
            progressDialog.setMessage(loadMsg);
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null) {
            // cancel() closes the dialog and also fires any cancel listener. The field is kept for
            // reuse.
            progressDialog.cancel();
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Goes through the CharSequence overload, so the custom toolbar view also gets the new
        // text.
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (customView != null && customView instanceof ConfigTitle) {
            ((ConfigTitle) customView).setTitle(title);
        }
    }

    public void OkFinish(Intent data) {
        // After setResult, finish() also runs the finish listeners.
        setResult(RESULT_OK, data);
        finish();
    }

    public void OkFinish() {
        OkFinish(new Intent());
    }

    public void OkFinish(String item) {
        // The result is stored under the key "item", which the caller reads with the getter that
        // matches the type.
        OkFinish(new Intent().putExtra("item", item));
    }

    public void OkFinish(Parcelable item) {
        OkFinish(new Intent().putExtra("item", item));
    }

    public void OkFinish(Serializable item) {
        OkFinish(new Intent().putExtra("item", item));
    }


    @Override
    public void finish() {
        // The listeners run after the superclass finish. This happens on every finish path: the
        // navigation click, the iv_return click and OkFinish.
        super.finish();
        if (CollectionUtil.isNotEmpty(finishListeners)) {
            for (OnFinishListener listener : finishListeners) {
                listener.onFinish();
            }
        }
    }

    /**
     * 返回按钮
     */
    protected @DrawableRes int getNavigationIcon() {
        // Default back icon. A subclass can return 0 to show no navigation icon.
        return R.mipmap.black;
    }
    protected BaseFragment getToolBarCustomView(){
        // The title fragment starts with the activity title at this moment. Later setTitle calls
        // reach it only if it implements ConfigTitle.
        TitleFragment fragment = TitleFragment.newInstance();
        fragment.setTitle(activity.getTitle());
        return fragment;
    }

    /**
     * 当Activity finish的时候要做的事情
     */
    private List<OnFinishListener> finishListeners;

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * The list is created on first use. Duplicate registrations are kept, and each copy is called
     * once per finish, in the order they were added.
     */
    public void addOnFinishListener(OnFinishListener finishListener) {
        if (finishListeners == null) {
            finishListeners = Lists.newLinkedList();
        }
        finishListeners.add(finishListener);
    }

    public String tvStringWrapper(TextView textView){
        return textView.getText().toString();
    }
    protected void setText(Object obj, TextView tvName){
        try {
            // A value that is not a String, such as the Integer 5, fails the cast, and the view is
            // cleared to "" instead of showing "5".
            tvName.setText((String)obj);
        }catch (Exception e){
            tvName.setText("");
        }
    }

    public void toast(String msg){
        // Shows the message as a centred toast through the SDK helper.
        api.toastxAlignCenter(msg);
    }
}
