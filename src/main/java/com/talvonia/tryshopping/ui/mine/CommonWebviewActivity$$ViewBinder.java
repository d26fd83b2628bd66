/*
 * Connects CommonWebviewActivity to its layout by storing the web view, title text, share icon and
 * placeholder icon on the target. Share icon clicks are routed to onClick through a debouncing
 * listener, and unbind sets all four fields back to null.
 */
package com.talvonia.tryshopping.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class CommonWebviewActivity$$ViewBinder<T extends CommonWebviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv, "field 'web'");
        target.web = finder.castView(view, R.id.wv, "field 'web'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The share icon lookup serves both the field and the click listener, so a missing
        // iv_fengxiang fails for both with this combined description.
        view = finder.findRequiredView(source, R.id.iv_fengxiang, "field 'ivFengxiang' and method 'onClick'");
        target.ivFengxiang = finder.castView(view, R.id.iv_fengxiang, "field 'ivFengxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_kong, "field 'ivKong'");
        target.ivKong = finder.castView(view, R.id.iv_kong, "field 'ivKong'");
    }

    @Override
    public void unbind(T target) {
        target.web = null;
        target.tvTitle = null;
        target.ivFengxiang = null;
        target.ivKong = null;
    }
}
