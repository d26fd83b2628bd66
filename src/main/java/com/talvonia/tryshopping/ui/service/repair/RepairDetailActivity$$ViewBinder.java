/*
 * Wires RepairDetailActivity's view fields to the views in its layout and detaches them again.
 * bind looks up each view by id through the ButterKnife Finder, casts it to the field's type and
 * assigns it to the target. unbind sets all eight fields back to null. The iv_more view also gets
 * a debouncing click listener that calls OnClick_More on the target. bind must run before the
 * activity reads any of these fields.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class RepairDetailActivity$$ViewBinder<T extends RepairDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the layout. The quoted description
        // names the field in that error message.
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
        // The description mentions both the field and the click method, because this one view
        // backs both bindings.
        View moreView = (View) finder.findRequiredView(source, R.id.iv_more, "field 'more' and method 'OnClick_More'");
        target.more = (ImageView) finder.castView(moreView, R.id.iv_more, "field 'more'");
        // DebouncingOnClickListener drops a click that arrives too soon after an accepted one, so
        // a quick double tap opens the menu only once.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_More();
            }
        });
        // moreView is reused as a scratch variable for every remaining lookup; its name has no
        // meaning past this point.
        moreView = (View) finder.findRequiredView(source, R.id.tv_repairType, "field 'repairType'");
        target.repairType = (TextView) finder.castView(moreView, R.id.tv_repairType, "field 'repairType'");
        moreView = (View) finder.findRequiredView(source, R.id.tv_isFinish, "field 'isFinish'");
        target.isFinish = (TextView) finder.castView(moreView, R.id.tv_isFinish, "field 'isFinish'");
        moreView = (View) finder.findRequiredView(source, R.id.tv_description, "field 'description'");
        target.description = (TextView) finder.castView(moreView, R.id.tv_description, "field 'description'");
        moreView = (View) finder.findRequiredView(source, R.id.gl_gridLayout, "field 'gridLayout'");
        target.gridLayout = (GridLayout) finder.castView(moreView, R.id.gl_gridLayout, "field 'gridLayout'");
        moreView = (View) finder.findRequiredView(source, R.id.tv_time, "field 'time'");
        target.time = (TextView) finder.castView(moreView, R.id.tv_time, "field 'time'");
        moreView = (View) finder.findRequiredView(source, R.id.ll_replys, "field 'linearLayout'");
        target.linearLayout = (LinearLayout) finder.castView(moreView, R.id.ll_replys, "field 'linearLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every bound field is null again, so activity code that runs later must not
        // touch these views.
        target.title = null;
        target.more = null;
        target.repairType = null;
        target.isFinish = null;
        target.description = null;
        target.gridLayout = null;
        target.time = null;
        target.linearLayout = null;
    }
}
