/*
 * Binds plain strings into the same label_list_item rows that LabelsSelectedAdapter uses. Here the
 * name view and the root row are set selected on every bind, and the select set passed in is
 * stored but not read by update.
 */
package com.talvonia.tryshopping.ui.manage.shopcart;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.Set;

public class LabelsSelectedAdapter2 extends SingleTypeAdapter<String> {
    private Set<String> select;

    public LabelsSelectedAdapter2(Activity context, Set<String> select) {
        super(context, R.layout.label_list_item);
        this.select = select;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_labelname, R.id.tv_featureCode, R.id.root_view};
    }

    @Override
    protected void update(int position, String item) {
        setText(0, item);
        view(0).setSelected(true);
        view(2).setSelected(true);
    }
}
