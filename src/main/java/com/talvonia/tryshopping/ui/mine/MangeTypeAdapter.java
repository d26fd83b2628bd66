/*
 * Draws each type's name into tv_name and marks that view selected when the type is in the set it
 * was given. The set is read live on each update, so changes the fragment makes appear after
 * notifyDataSetChanged.
 */
package com.talvonia.tryshopping.ui.mine;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.Set;

public class MangeTypeAdapter extends SingleTypeAdapter<ManageTypeBean> {

    private Set<ManageTypeBean> select;
    public MangeTypeAdapter(Activity activity,Set<ManageTypeBean> select) {
        super(activity, R.layout.manage_type_adapter_view);
        this.select = select;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_name
        };
    }

    @Override
    protected void update(int position, ManageTypeBean item) {
        setText(0,item.getTypeName());
        view(0).setSelected(select.contains(item));
    }
}
