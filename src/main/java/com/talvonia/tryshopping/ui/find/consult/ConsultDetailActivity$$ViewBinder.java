/*
 * Connects ConsultDetailActivity's views to its fields and click handlers. bind looks up each
 * required id, stores webView, zan, context and count, and attaches debounced listeners that call
 * OnClick_Zan, OnClick_List and OnClick_Fxiang. unbind clears those four fields. It matches the
 * ConsultDetail2Activity binder except that it has no layout_bottom field.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ConsultDetailActivity$$ViewBinder<T extends ConsultDetailActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.wv_webView, "field 'webView'");
        // iv_zan is both stored and clickable; findRequiredView fails if any of these ids is
        // missing from the layout.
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
        ((View) finder.findRequiredView(source, R.id.rl_list, "method 'OnClick_List'")).setOnClickListener(new DebouncingOnClickListener() {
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
     * Only the field references are released; the click listeners remain on their views.
     */
    public void unbind(T target) {
        target.webView = null;
        target.zan = null;
        target.context = null;
        target.count = null;
    }
}
