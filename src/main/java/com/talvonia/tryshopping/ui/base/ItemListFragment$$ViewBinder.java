/*
 * Looks up the five views that ItemListFragment reads from its layout and assigns them to the
 * fragment's package-private fields, then clears those fields again on unbind. findRequiredView
 * fails when an id is missing, and castView converts each found view to its field's type, so
 * listView takes the fragment's V type.
 */
package com.talvonia.tryshopping.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class ItemListFragment$$ViewBinder<T extends ItemListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The list and empty ids are the platform's android.R ids, while the other three come from
        // the app's own R.
        view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
        target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
        view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
        target.emptyView = view;
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
        target.pbLoading = view;
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
        target.ivError = finder.castView(view, R.id.iv_error, "field 'ivError'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy, so code
        // running after unbind cannot rely on these views.
        target.listView = null;
        target.emptyView = null;
        target.pbLoading = null;
        target.tvEmpty = null;
        target.ivError = null;
    }
}
