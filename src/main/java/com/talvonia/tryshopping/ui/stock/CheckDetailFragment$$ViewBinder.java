/*
 * Wires CheckDetailFragment's layout views into its fields and routes three view events to its
 * handler methods, on top of the parent binder for the shared list views. bind looks up each view
 * by id in source, casts it into the matching target field, and attaches a text watcher to the
 * search box and debounced click listeners to the clear and query icons. unbind calls the parent
 * and then nulls every field that bind set. bind needs the layout already inflated, because
 * findRequiredView fails when an id is missing.
 */
package com.talvonia.tryshopping.ui.stock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class CheckDetailFragment$$ViewBinder<T extends CheckDetailFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds first, so the inherited list fields are set before this class's own
        // fields.
        super.bind(finder, target, source);
        View view;
        // castView checks the found view against the field's type; the quoted text names the field
        // in the error if the lookup or the cast fails.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_inWhsTotal, "field 'tvInWhsTotal'");
        target.tvInWhsTotal = finder.castView(view, R.id.tv_inWhsTotal, "field 'tvInWhsTotal'");
        view = finder.findRequiredView(source, R.id.tv_quantityTotal, "field 'tvQuantityTotal'");
        target.tvQuantityTotal = finder.castView(view, R.id.tv_quantityTotal, "field 'tvQuantityTotal'");
        view = finder.findRequiredView(source, R.id.tv_TfQuantityTotal, "field 'tvTfQuantityTotal'");
        target.tvTfQuantityTotal = finder.castView(view, R.id.tv_TfQuantityTotal, "field 'tvTfQuantityTotal'");
        view = finder.findRequiredView(source, R.id.ll_alreadyCheck, "field 'llAlreadyCheck'");
        target.llAlreadyCheck = finder.castView(view, R.id.ll_alreadyCheck, "field 'llAlreadyCheck'");
        view = finder.findRequiredView(source, R.id.ll_alreadyPost, "field 'llAlreadyPost'");
        target.llAlreadyPost = finder.castView(view, R.id.ll_alreadyPost, "field 'llAlreadyPost'");
        // The search box is both stored and hooked. Only onTextChanged forwards to the fragment,
        // so the clear icon is re-evaluated on every edit; the other two callbacks do nothing.
        view = finder.findRequiredView(source, R.id.et_Search, "field 'etSearch' and method 'On_TextChanged'");
        target.etSearch = finder.castView(view, R.id.et_Search, "field 'etSearch'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.On_TextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'OnClick_ClearInput'");
        target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap clears the input once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_ClearInput();
            }
        });
        // The query icon has no field; only its click handler is bound.
        view = finder.findRequiredView(source, R.id.iv_query, "method 'OnClick_Query'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Query();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the listeners attached in bind are not removed from
        // their views.
        super.unbind(target);
        target.refreshLayout = null;
        target.tvInWhsTotal = null;
        target.tvQuantityTotal = null;
        target.tvTfQuantityTotal = null;
        target.llAlreadyCheck = null;
        target.llAlreadyPost = null;
        target.etSearch = null;
        target.clearImg = null;
    }
}
