/*
 * Binds the six views that StackDetailActivity reads and writes, and wires three tappable views to
 * its click methods. bind looks up each view by ID in the given source and either assigns it to a
 * field or attaches a listener that calls the matching activity method. unbind clears only the six
 * fields; the click listeners set in bind remain on their views.
 */
package com.talvonia.tryshopping.ui.stack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class StackDetailActivity$$ViewBinder<T extends StackDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the ID is absent from the source, and the quoted description
        // is only used in that failure's message.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.iv_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
        target.content = finder.castView(view, R.id.tv_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.tv_shopCount, "field 'shopCount'");
        target.shopCount = finder.castView(view, R.id.tv_shopCount, "field 'shopCount'");
        view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'moneyCount'");
        target.moneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'moneyCount'");
        // The ID vp_ must name a ViewPager in the layout, because castView casts the found view to
        // the field's type.
        view = finder.findRequiredView(source, R.id.vp_, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.vp_, "field 'viewPager'");
        // Click targets are not stored in fields, so there is nothing for unbind to clear for
        // these three views.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_ConfirmOrder'");
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so
        // one tap starts only one confirm-order screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.OnClick_ConfirmOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_toShop, "method 'OnClick_ToShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.OnClick_ToShop();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_edit, "method 'OnClick_Edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.OnClick_Edit();
            }
        });
    }

    /**
     * The activity must not touch these fields after unbind, because each is set to null.
     */
    @Override public void unbind(T target) {
        target.headImg = null;
        target.title = null;
        target.content = null;
        target.shopCount = null;
        target.moneyCount = null;
        target.viewPager = null;
    }
}
