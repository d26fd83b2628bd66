/*
 * Runs one POST call for a subclass that supplies the request object and an optional owning
 * activity. send checks connectivity and then builds a task. The task resolves the URL and
 * response class from the request's class through AppConstants, wraps everything in a GsonRequest
 * with a 90 s timeout and no retries, calls onStart and adds the request to the shared VolleyTask
 * queue. Whitelisted requests run the task at once; all others hand it to
 * LoginManager.verifyLogin2Task. onError sends code 9999 back through that same stored task and
 * maps the other codes to screens or toasts.
 */
package com.talvonia.tryshopping.util.net;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.google.gson.Gson;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.common.JiaoBanActivity;
import com.talvonia.tryshopping.x_ui.common.KaiBanActivity;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class AsyncHttpTask<Result extends BaseResponse>
        implements AsyncHttpResponseHandler<Result>
{
    private Gson gson = new Gson();
    Android_API api = App.api;
    
    /**
     * Set by send(); onError logs its class name, so errors are only expected after send has run.
     */
    BaseRequest requestEntity;
    
    public void send() {
        // Checked again inside the task, because onError can run the task a second time on code
        // 9999.
        if (!NetWorkUtil.isNetWorkAvailable()) {
            onNoNet();
            return;
        }
        requestEntity = getRequest();
        final Activity activity = onBindActivity();
        if (activity instanceof BaseActivity) {
            // The hash matches the tag set on the request below, so when the activity finishes,
            // VolleyTask.cancelAll drops its pending requests.
            final int token = activity.hashCode();
            ((BaseActivity)activity).addOnFinishListener(
                    () -> VolleyTask.cancelAll(token) );
        }
        // Kept in a field so that onError can pass the same task to the login check again.
        task = () -> {
            if (!NetWorkUtil.isNetWorkAvailable()) {
                onNoNet();
                return;
            }
            // Runs inside the task, so a rerun after code 9999 initialises the request afresh.
            requestEntity.init();
            Class<? extends BaseRequest> reqClass = requestEntity.getClass();
            // The URL and the response type both come from the request's concrete class, not from
            // any field of the request.
            String url = AppConstants.apiCode2RequestUrl(reqClass);
            Class<Result> respClass = AppConstants.apiCode2ResponseClass(reqClass);
            L.sdk(reqClass.getSimpleName()+",url="+url);
            {
                L.sdk(requestEntity.getClass().getSimpleName() + "=" + L.hideSecrets(gson.toJson(requestEntity)));
            }
            Request<Result> request = new GsonRequest<>(url, requestEntity, this, respClass, activity);
            // 90000 ms with 0 retries means DefaultRetryPolicy sends exactly once and fails after
            // 90 s. The backoff multiplier never applies.
            int socketTimeout = 90000;//90秒
            RetryPolicy policy = new DefaultRetryPolicy(
                    socketTimeout,
                    0,//不重试
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            if (activity != null) {
                request.setTag(activity.hashCode());
            }
            // onStart fires just before queueing; the matching onFinish comes from GsonRequest's
            // listeners.
            onStart();
            VolleyTask.addQueue(request);
        };
        // The whitelist decides whether the call may skip the login check.
        if (AppConstants.isLoginWhiteList(requestEntity)) {
            task.run();
        } else {
            LoginManager.verifyLogin2Task(task);
        }
    }
    
    private Runnable task;
    
    @Override
    public void onStart() {
    }
    @Override
    public void onFinish() {
    }
    @Override
    public void onNoNet() {
        api.toastxAlignCenter("无可用网络");
    }
    @Override
    public void onNormal(Result res) {
    }
    @Override
    public void onError(int retCode, String errorInfo) {
        L.sdk(requestEntity.getClass().getSimpleName() + ",onError=" + retCode + " , " + errorInfo);
        // Runs for every code before the branches below.
        LoginManager.verifyLogin(retCode);
        // Branch order matters. While AppConstants.HOST_Dy is empty, every code other than 9999
        // and -1 opens the company-binding screen, so 8801 and 8802 are reached only when HOST_Dy
        // is set.
        if (9999 == retCode) {
            LoginManager.verifyLogin2Task(task);
        } else if (AppConstants.HOST_Dy.equals("") && retCode != -1 && retCode != 9999) {
            onBindActivity().startActivity(BindCompanyActivity.createIntent(onBindActivity()));
            api.toastxAlignCenter("你还没有通过身份认证，暂无权访问，请先认证");
        } else if (8801 == retCode) {
            api.toastxAlignCenter(errorInfo);
            api.startActivityNewTaskSerializable(KaiBanActivity.class);
        } else if (8802 == retCode) {
            api.toastxAlignCenter(errorInfo);
            api.startActivityNewTaskSerializable(JiaoBanActivity.class);
        } else {
            api.toastxAlignCenter(errorInfo);
        }
    }
    
    /**
     * May return null: then no cancel tag is set, and GsonRequest delivers replies without
     * checking whether an activity is finishing.
     */
    protected abstract Activity onBindActivity();
    /**
     * Called once per send(); the class of the returned object selects both the URL and the
     * response type.
     */
    protected abstract BaseRequest getRequest();
}
