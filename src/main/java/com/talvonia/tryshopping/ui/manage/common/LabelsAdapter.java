/*
 * Binds a Labels entry to label_list_item, showing its content and code. The root view is marked
 * selected when the code is in the select set it shares with its owner.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.Set;

public class LabelsAdapter extends SingleTypeAdapter<Labels> {
    private Set<String> select;

    public LabelsAdapter(Activity activity, Set<String> select) {
        super(activity, R.layout.label_list_item);
        this.select = select;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_labelname,
                R.id.tv_featureCode,
                R.id.root_view
        };
    }

    @Override
    protected void update(int position, Labels item) {
        setText(0, item.getContent());
        setText(1, item.getCode());
        // Selection is looked up by code, so two entries with the same code always show the same
        // state.
        view(2).setSelected(select.contains(item.getCode()));
    }
}
