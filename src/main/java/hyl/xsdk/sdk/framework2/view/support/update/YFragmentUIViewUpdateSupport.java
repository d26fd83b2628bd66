/*
 * Controller that hands a view-model object and its host fragment to
 * XViewModelUpdateUtils.updateFragmentVM, which decides how the fragment's views change. Nothing
 * is kept between calls.
 */
package hyl.xsdk.sdk.framework2.view.support.update;

import hyl.xsdk.sdk.api.android.utils.reflect.XViewModelUpdateUtils;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework2.controller.base.YFragmentController;

public class YFragmentUIViewUpdateSupport<F extends XFragment> extends YFragmentController<F> {
    public YFragmentUIViewUpdateSupport(F fragment) {
        super(fragment);
    }

    public void updateVM(Object vm) {
        XViewModelUpdateUtils.updateFragmentVM(vm, fragment);
    }
}
