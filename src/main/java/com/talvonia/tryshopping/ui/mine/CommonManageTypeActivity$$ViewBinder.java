/*
 * Connects CommonManageTypeActivity to its layout. bind looks up the list container and the submit
 * button in the source and stores the container on the target. It routes submit clicks to
 * OnClick_Submit through a debouncing listener, and unbind clears the stored container.
 */
package com.talvonia.tryshopping.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class CommonManageTypeActivity$$ViewBinder<T extends CommonManageTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the quoted description, when the id is absent, so the
        // layout must contain both ll_list and tv_submit.
        view = finder.findRequiredView(source, R.id.ll_list, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.ll_list, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.linearLayout = null;
    }
}
