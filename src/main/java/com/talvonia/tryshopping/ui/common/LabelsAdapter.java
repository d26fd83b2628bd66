/*
 * Draws each label row with its content and code, and marks the row's root view selected when the
 * label's code is in the shared selection set.
 */
package com.talvonia.tryshopping.ui.common;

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
        // The order of these ids gives the indices 0, 1 and 2 used in update.
        return new int[]{R.id.tv_labelname, R.id.tv_featureCode, R.id.root_view};
    }

    @Override
    protected void update(int position, Labels item) {
        setText(0, item.getContent());
        setText(1, item.getCode());
        // The selected state lets the row layout's state-based drawables show the choice.
        view(2).setSelected(select.contains(item.getCode()));
    }
}
