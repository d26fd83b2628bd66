/*
 * Connects the views of a ConsultDetail2Activity layout to the activity's fields and click
 * handlers. bind looks up each required view by id in the source, casts it into the matching field
 * and attaches debounced listeners that call the activity's OnClick_ methods. unbind clears the
 * five view fields.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ConsultDetail2Activity$$ViewBinder<T extends ConsultDetail2Activity> implements ButterKnife.ViewBinder<T> {

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain every id looked up here.
        View view = (View) finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.wv_webView, "field 'webView'");
        // The iv_zan view is both stored in the zan field and used as the click source for
        // OnClick_Zan.
        view = (View) finder.findRequiredView(source, R.id.iv_zan, "field 'zan' and method 'OnClick_Zan'");
        target.zan = finder.castView(view, R.id.iv_zan, "field 'zan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.OnClick_Zan();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_context, "field 'context'");
        target.context = finder.castView(view, R.id.et_context, "field 'context'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'count'");
        target.count = finder.castView(view, R.id.tv_count, "field 'count'");
        view = (View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
        target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
        ((View) finder.findRequiredView(source, R.id.rl_list, "method 'OnClick_List'")).setOnClickListener(new DebouncingOnClickListener() {
            // rl_list keeps no field; it only gets this listener, so unbind has nothing to clear
            // for it.
            public void doClick(View v) {
                target.OnClick_List();
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.OnClick_Fxiang();
            }
        });
    }

    /**
     * Only the field references are nulled; the listeners set in bind stay attached to their
     * views.
     */
    public void unbind(T target) {
        target.webView = null;
        target.zan = null;
        target.context = null;
        target.count = null;
        target.layout_bottom = null;
    }
}
