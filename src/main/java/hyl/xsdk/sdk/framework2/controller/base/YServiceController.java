/*
 * Controller bound to an XService. The constructor logs the subclass name and stores the service;
 * there is no view binding, and release does nothing.
 */
package hyl.xsdk.sdk.framework2.controller.base;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.service.XService;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;

/**
 * service ---> presenter
 *
 */
public abstract class YServiceController<S extends XService> extends YSDKController<XActivity, XFragment, S> {

    public YServiceController(S service) {
        L.sdk("--- " + getClass().getSimpleName() + " ---");
        this.service = service;
    }

    @Override
    public void xReleaseReference() {
    }

}
