/*
 * Butter Knife binder for TopicActivity: it finds the required tv_new view and routes its clicks
 * to OnClick_News through a DebouncingOnClickListener, which drops rapid repeat taps. unbind has
 * nothing to clear because no fields are bound.
 */
package com.talvonia.tryshopping.ui.mine.topic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class TopicActivity$$ViewBinder<T extends TopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_new, "method 'OnClick_News'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_News();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
