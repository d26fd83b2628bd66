/*
 * Connects FilterSubFragment to its layout in ButterKnife's generated-binder style. It first lets
 * the base list binder run, then looks up each required view by id and stores it in the fragment's
 * package-visible fields. It also routes four views' clicks to the fragment's OnClick_ methods
 * through debouncing listeners. unbind drops the same field references after the base class
 * unbinds.
 */
package com.talvonia.tryshopping.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class FilterSubFragment$$ViewBinder<T extends FilterSubFragment>
        extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the list views it binds are set before this class's
        // fields.
        super.bind(finder, target, source);
        View view;
        // The description string is used in the error raised when a required view is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ll_submit, "field 'layoutSubmit' and method 'OnClick_Submit'");
        target.layoutSubmit = finder.castView(view, R.id.ll_submit, "field 'layoutSubmit'");
        // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a
        // double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Submit();
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'OnClick_Search'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Search();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        // view_finish and tv_cancel get click handlers but no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.view_finish, "method 'OnClick_Finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Finish();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'OnClick_Cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the references lets the view hierarchy be released while the fragment object
        // lives on.
        target.title = null;
        target.layoutSubmit = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.llSearch = null;
    }
}
