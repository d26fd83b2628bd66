/*
 * Binds MerchantFragment's refresh field to the sr_refresh view on top of the list bindings its
 * parent binder sets up, and clears it on unbind. The parent's bind and unbind run first, so
 * inherited fields are handled before refresh.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class MerchantFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.find.merchant.MerchantFragment> extends ItemListFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refresh = null;
    }
}
