/*
 * Binds Labels items into label_list_item rows. The label content goes into the first text view
 * and the code into the second. The root row is marked selected when the shared select set holds
 * that item's code.
 */
package com.talvonia.tryshopping.ui.manage.shopcart;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.Set;

public class LabelsSelectedAdapter extends SingleTypeAdapter<Labels> {
    private Set<String> select;

    public LabelsSelectedAdapter(Activity context, Set<String> select) {
        super(context, R.layout.label_list_item);
        this.select = select;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_labelname, R.id.tv_featureCode, R.id.root_view};
    }

    @Override
    protected void update(int position, Labels item) {
        setText(0, item.getContent());
        view(0).setSelected(true);
        setText(1, item.getCode());
        // The set is kept by reference, so ids the owner adds to or removes from it show on the
        // next rebind.
        view(2).setSelected(select.contains(item.getCode()));
    }
}
