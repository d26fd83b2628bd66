/*
 * Binds the fragment's swipe-refresh layout, selection count, submit button and bottom container
 * from the inflated view, after the parent binder has bound its own fields. It also routes
 * debounced taps on the submit view to OnClick_Select. unbind clears the same four fields after
 * the parent's unbind.
 */
package com.talvonia.tryshopping.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class LabelFragment$$ViewBinder<T extends LabelFragment> extends ItemListFragment$$ViewBinder<T> {
    public LabelFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first so the inherited list fields are set before this subclass
        // adds its own.
        super.bind(finder, target, source);
        View view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'selectCount'");
        target.selectCount = (TextView) finder.castView(view, R.id.tv_count, "field 'selectCount'");
        // The same view is both stored in a field and given a click handler, which is why its
        // lookup message names both.
        View view1 = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'OnClick_Select'");
        target.submit = (TextView) finder.castView(view1, R.id.tv_submit, "field 'submit'");
        // ButterKnife's debouncing listener drops rapid repeated taps, so one press finishes the
        // activity once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_Select();
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.ll_total_bg, "field 'toBg'");
        target.toBg = (LinearLayout) finder.castView(view1, R.id.ll_total_bg, "field 'toBg'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the references lets the destroyed views be released while the fragment object
        // lives on.
        target.refreshLayout = null;
        target.selectCount = null;
        target.submit = null;
        target.toBg = null;
    }
}
