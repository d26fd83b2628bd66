/*
 * Adapter for TypesBean rows, each inflated from the common item layout through the base
 * SingleTypeAdapter.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TypesBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class TypesAdapter extends SingleTypeAdapter<TypesBean> {
    public TypesAdapter(Activity activity) {
        super(activity, R.layout.init_common_fragment_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // No child view ids are registered for the rows.
        return new int[0];
    }

    @Override
    protected void update(int position, TypesBean item) {

    }
}
