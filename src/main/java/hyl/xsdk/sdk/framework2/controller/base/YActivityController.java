/*
 * Base controller for one XActivity. The constructor logs the subclass name, keeps the activity
 * and its api, then binds views through XBindViewUtils using the activity's insertViews. The
 * activity must therefore fill insertViews before it builds the controller.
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
 * activity ---> presenter
 *
 */
public abstract class YActivityController<A extends XActivity> extends YSDKController<A, XFragment, XService> {
    public Android_API api;

    public YActivityController(A activity) {
        L.sdk("--- " + getClass().getSimpleName() + " ---");
        this.activity = activity;
        this.api = activity.api;

        // A null or empty insertViews array takes the no-argument call, which passes an empty
        // varargs array, so the binder never receives null here.
        if (activity.insertViews == null || activity.insertViews.length == 0) {
            autoBindView();
        } else {
            autoBindView(activity.insertViews);
        }
    }

    private void autoBindView(View... insertViews) {
        // The activity is passed and the fragment slot is null, because this controller is bound
        // to an activity only.
        XBindViewUtils.autoBindView(this, activity, null, insertViews);
    }

    @Override
    public void xReleaseReference() {
    }

}
