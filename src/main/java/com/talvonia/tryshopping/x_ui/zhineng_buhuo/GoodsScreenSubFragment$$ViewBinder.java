/*
 * Connects GoodsScreenSubFragment's annotated view fields and click handlers to its inflated
 * layout. bind first lets the base binder attach the inherited views, then looks up each view by
 * id and casts it into its field. For the submit, search and cancel views it installs a
 * DebouncingOnClickListener that calls the fragment's handler. unbind clears the same fields after
 * the base class clears its own.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class GoodsScreenSubFragment$$ViewBinder<T extends GoodsScreenSubFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails, quoting the field description, if the id is absent, so every id
        // here must exist in the fragment's content layout.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.ll_submit, "field 'layoutSubmit' and method 'OnClick_Submit'");
        target.layoutSubmit = (LinearLayout) finder.castView(view, R.id.ll_submit, "field 'layoutSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClick_Submit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'OnClick_Search'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClick_Search();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
        // The cancel view has only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.iv_cancel, "method 'OnClick_Cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClick_Cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.title = null;
        target.layoutSubmit = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.llSearch = null;
    }
}
