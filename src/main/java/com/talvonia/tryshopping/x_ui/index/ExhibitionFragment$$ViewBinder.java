/*
 * Binds the swipe-refresh layout and web view of an ExhibitionFragment by looking each up by id in
 * the source and casting it into the target's fields, and clears both fields again in unbind.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

// Generated code from Butter Knife. Do not modify!
public class ExhibitionFragment$$ViewBinder<T extends ExhibitionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sr, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.sr, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
    }

    @Override
    public void unbind(T target) {
        // Dropping both references lets the destroyed views be released; ExhibitionFragment
        // triggers this through ButterKnife.unbind in onDestroyView.
        target.refreshLayout = null;
        target.wv = null;
    }
}
