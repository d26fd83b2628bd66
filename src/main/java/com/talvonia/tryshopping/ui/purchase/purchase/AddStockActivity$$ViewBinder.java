/*
 * Connects AddStockActivity's inputWhsName field to the et_whsName view when bind runs, and drops
 * that reference again in unbind, using ButterKnife's Finder.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class AddStockActivity$$ViewBinder<T extends AddStockActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout has no et_whsName view; the quoted text names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.et_whsName, "field 'inputWhsName'");
        target.inputWhsName = finder.castView(view, R.id.et_whsName, "field 'inputWhsName'");
    }

    @Override public void unbind(T target) {
        // Clearing the field means the activity no longer holds the view after unbind.
        target.inputWhsName = null;
    }
}
