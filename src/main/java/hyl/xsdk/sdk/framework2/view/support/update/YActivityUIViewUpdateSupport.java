/*
 * Controller that hands a view-model object and its host activity to
 * XViewModelUpdateUtils.updateActivityVM, which decides how the activity's views change. Nothing
 * is kept between calls.
 */
package hyl.xsdk.sdk.framework2.view.support.update;

import hyl.xsdk.sdk.api.android.utils.reflect.XViewModelUpdateUtils;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework2.controller.base.YActivityController;

public class YActivityUIViewUpdateSupport<A extends XActivity> extends YActivityController<A> {
    public YActivityUIViewUpdateSupport(A activity) {
        super(activity);
    }

    public void updateVM(Object vm) {
        XViewModelUpdateUtils.updateActivityVM(vm, activity);
    }
}
