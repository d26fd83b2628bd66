/*
 * Attaches the two choice rows of AttestationIndexActivity to their click handlers, with debounced
 * listeners. The activity keeps no view fields, so unbind has nothing to reset.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AttestationIndexActivity$$ViewBinder<T extends AttestationIndexActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each row is looked up only to attach a listener; a missing id makes findRequiredView
        // throw during bind.
        view = (View) finder.findRequiredView(source, R.id.ll_attestationDZ, "method 'OnClick_DZ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_DZ();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_attestationDZHU, "method 'OnClick_DZHU'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_DZHU();
            }
        });
    }

    /**
     * Empty because bind stores no views in the target.
     */
    @Override
    public void unbind(T target) {
    }
}
