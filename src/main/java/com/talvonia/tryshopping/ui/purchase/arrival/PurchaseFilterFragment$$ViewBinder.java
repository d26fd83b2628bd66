/*
 * Binds PurchaseFilterFragment's views after the base binder has bound its own: it finds the
 * refresh layout, filter icon, filter label and total count by id and stores them in the target's
 * fields. findRequiredView fails with the quoted field name when an id is absent from the layout.
 * unbind calls the base unbind and then clears the same four fields.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class PurchaseFilterFragment$$ViewBinder<T extends PurchaseFilterFragment> extends ItemListFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        view = finder.findRequiredView(source, R.id.tv_Count, "field 'count'");
        target.count = finder.castView(view, R.id.tv_Count, "field 'count'");
        // common_filter gets only a listener and no field; the debouncing listener drops repeat
        // clicks in quick succession before calling OnClick_Filter.
        view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Filter();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refresh = null;
        target.filterImg = null;
        target.filterTxt = null;
        target.count = null;
    }
}
