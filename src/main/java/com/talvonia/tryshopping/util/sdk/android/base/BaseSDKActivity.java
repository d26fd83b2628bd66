/*
 * Base activity that every screen subclass inherits. It reads the shared OpenAPI and
 * TryShopping_API objects from App and logs the concrete class name on creation. On each resume it
 * forces portrait orientation. It also provides toast helpers that delegate to OpenAPI, plus a
 * loading dialog that is created once and then reused across showLoad/hideLoad calls.
 */
package com.talvonia.tryshopping.util.sdk.android.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.util.sdk.OpenAPI;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.api.android.utils.L;

public abstract class BaseSDKActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Copied from App's static fields when the activity object is constructed, so App.openAPI and
     * App.apii must already be set by then.
     */
    public OpenAPI api=App.openAPI;
    public TryShopping_API apii=App.apii;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.sdk("------------"+getClass().getName()+"------------------");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only requests portrait when it is not already requested, so repeated resumes do not call
        // setRequestedOrientation again.
        if(this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Empty default, so subclasses only override it if they register themselves as click
     * listeners.
     */
    @Override
    public void onClick(View v) {

    }

    public void toast(String text) {
        api.toast(text);
    }
    public void toast(int R_String) {
        api.toast(R_String);
    }


    private ProgressDialog progressDialog;
    /**
     * The first call builds an indeterminate, cancelable dialog; later calls re-show the same
     * instance instead of creating another one.
     */
    public synchronized void showLoad() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "加载中，请稍候...", true, true);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }
    /**
     * Dismisses but keeps the instance, so the next showLoad reuses it; calling this before any
     * showLoad does nothing.
     */
    public synchronized void hideLoad() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
