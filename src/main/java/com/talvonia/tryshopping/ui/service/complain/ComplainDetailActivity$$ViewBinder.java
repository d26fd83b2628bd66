/*
 * Wires the complaint-detail screen's views into the fields of a ComplainDetailActivity. bind
 * finds each required view by id in the source, casts it into the matching field, and gives the
 * cancel view a debounced click listener that calls the activity's cancel handler. The reply
 * container with id ll_replys is stored in the field named linearLayout. unbind sets all eight
 * view fields back to null.
 */
package com.talvonia.tryshopping.ui.service.complain;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ComplainDetailActivity$$ViewBinder<T extends ComplainDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
        // The cancel view is both a stored field, whose visibility the activity toggles, and the
        // click target for cancelling.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'OnClick_CanCel'");
        target.cancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'cancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick_CanCel();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_repairType, "field 'repairType'");
        target.repairType = (TextView) finder.castView(view, R.id.tv_repairType, "field 'repairType'");
        view = (View) finder.findRequiredView(source, R.id.tv_isFinish, "field 'isFinish'");
        target.isFinish = (TextView) finder.castView(view, R.id.tv_isFinish, "field 'isFinish'");
        view = (View) finder.findRequiredView(source, R.id.tv_description, "field 'description'");
        target.description = (TextView) finder.castView(view, R.id.tv_description, "field 'description'");
        view = (View) finder.findRequiredView(source, R.id.gl_gridLayout, "field 'gridLayout'");
        target.gridLayout = (GridLayout) finder.castView(view, R.id.gl_gridLayout, "field 'gridLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.tv_time, "field 'time'");
        // The replies container is the view the activity clears and refills each time the detail
        // loads.
        view = (View) finder.findRequiredView(source, R.id.ll_replys, "field 'linearLayout'");
        target.linearLayout = (LinearLayout) finder.castView(view, R.id.ll_replys, "field 'linearLayout'");
    }

    /**
     * Only the fields are cleared; the listener on the cancel view stays attached.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.cancel = null;
        target.repairType = null;
        target.isFinish = null;
        target.description = null;
        target.gridLayout = null;
        target.time = null;
        target.linearLayout = null;
    }
}
