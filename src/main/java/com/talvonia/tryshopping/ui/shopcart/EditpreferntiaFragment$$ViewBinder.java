/*
 * Connects EditpreferntiaFragment's tv_submit view to its tvSubmit field and routes its clicks to
 * the fragment's no-argument onClick. The parent binder first binds the base list views, and
 * unbind clears the field again after the parent's unbind.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class EditpreferntiaFragment$$ViewBinder<T extends EditpreferntiaFragment>
        extends ItemListFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Required fields
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // starts one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Reset state set by binder to default values
        target.tvSubmit = null;

    }
}
