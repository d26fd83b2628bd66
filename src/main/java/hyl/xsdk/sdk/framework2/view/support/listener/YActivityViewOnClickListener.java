/*
 * Base activity controller that registers itself as click listener on the views whose ids the
 * subclass returns. It finishes the activity on a back press or on a click of the title bar's left
 * icon.
 */
package hyl.xsdk.sdk.framework2.view.support.listener;

import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework2.controller.base.YActivityController;

public abstract class YActivityViewOnClickListener<A extends XActivity> extends YActivityController<A> implements View.OnClickListener, XAndroidBackPressed {

    public YActivityViewOnClickListener(A activity) {
        super(activity);
        // This is called from the superclass constructor, before the subclass's field initializers
        // run. Implementations must therefore return ids without reading their own instance
        // fields.
        int[] onClickListenerViewIds = getOnClickListenerViewIds();
        AutoSetViewOnClickSupport autoSetViewOnClickSupport = new AutoSetViewOnClickSupport(activity, this);
        autoSetViewOnClickSupport.autoSetYViewOnClickListener(onClickListenerViewIds);
    }

    public abstract int[] getOnClickListenerViewIds();

    @Override
    public void onBackPressed() {
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        // Only the title-bar left icon is handled here. Any other id falls through with no action.
        if (view.getId() == R.id.x_titlebar_left_iv) {
            activity.finish();
            return;
        }
    }
}
