/*
 * Base controller for one XFragment. The constructor logs the subclass name, keeps the fragment
 * and its api, then binds views through XBindViewUtils using the fragment's insertViews. The
 * fragment must therefore fill insertViews before it builds the controller.
 */
package hyl.xsdk.sdk.framework2.controller.base;

import android.view.View;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.reflect.XBindViewUtils;
import hyl.xsdk.sdk.framework.service.XService;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;

/**
 * fragment ---> presenter
 *
 */
public abstract class YFragmentController<F extends XFragment> extends YSDKController<XActivity, F, XService> {
    public Android_API api;

    public YFragmentController(F fragment) {
        L.sdk("--- " + getClass().getSimpleName() + " ---");
        this.fragment = fragment;
        this.api = fragment.api;

        // A null or empty insertViews array takes the no-argument call, which passes an empty
        // varargs array, so the binder never receives null.
        if (fragment.insertViews == null || fragment.insertViews.length == 0) {
            autoBindView();
        } else {
            autoBindView(fragment.insertViews);
        }
    }

    private void autoBindView(View... insertViews) {
        // The activity slot is null and the fragment is passed, the reverse of the activity
        // controller.
        XBindViewUtils.autoBindView(this, null, fragment, insertViews);
    }

    @Override
    public void xReleaseReference() {
    }

}
