/*
 * Base fragment controller that registers itself as click listener on the views whose ids the
 * subclass returns. A click on the title bar's left icon finishes the hosting activity. Unlike the
 * activity variant, it does not handle back presses.
 */
package hyl.xsdk.sdk.framework2.view.support.listener;

import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework2.controller.base.YFragmentController;

public abstract class YFragmentViewOnClickListener<F extends XFragment> extends YFragmentController<F> implements View.OnClickListener {
    public YFragmentViewOnClickListener(F fragment) {
        super(fragment);
        // This runs inside the constructor, before subclass field initializers, so implementations
        // must not depend on subclass instance fields.
        int[] onClickListenerViewIds = getOnClickListenerViewIds();
        AutoSetViewOnClickSupport autoSetViewOnClickSupport = new AutoSetViewOnClickSupport(fragment, this);
        autoSetViewOnClickSupport.autoSetYViewOnClickListener(onClickListenerViewIds);
    }

    public abstract int[] getOnClickListenerViewIds();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.x_titlebar_left_iv) {
            // getActivity() is null while the fragment is detached, and in that case the click
            // finishes nothing.
            if (null != fragment.getActivity()) {
                fragment.getActivity().finish();
            }
            return;
        }
    }
}
