/*
 * Shows one address per list row: name, phone, and the joined area and street text, plus a default
 * marker and edit and delete buttons. The three click listeners come from the caller. Each row's
 * bean is stored as the tag on those three views so that one shared listener can tell which
 * address was tapped.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class AddressManageAdapter extends SingleTypeAdapter<AddressManageBean> {

    private View.OnClickListener checked;
    private View.OnClickListener edit;
    private View.OnClickListener del;

    public AddressManageAdapter(Activity activity,
                                View.OnClickListener checked,
                                View.OnClickListener edit,
                                View.OnClickListener del) {
        super(activity, R.layout.member_address_mange);
        this.checked = checked;
        this.edit = edit;
        this.del = del;
    }

    /**
     * The indexes 0 to 5 refer to the positions in getChildViewIds, so the two lists must change
     * together.
     */
    @Override
    protected void update(int position, AddressManageBean item) {
        setText(0, item.getName());
        setText(1, item.getPhone());
        // The parts are joined with no separator, unlike the space-separated form on the edit
        // screen.
        setText(2, item.getProvinceName() + item.getCityName() + item.getRegionName() +
                item.getAddress());
        ImageView checkedI = (ImageView) view(3);
        // AddressManageFragment's listeners read this tag back with v.getTag() to find the
        // address.
        checkedI.setTag(item);
        checkedI.setSelected(item.getIsDefault() == 1);
        checkedI.setOnClickListener(checked);
        TextView editT = (TextView) view(4);
        editT.setTag(item);
        editT.setOnClickListener(edit);

        TextView delT = (TextView) view(5);
        delT.setTag(item);
        delT.setOnClickListener(del);
    }

    @Override
    protected int[] getChildViewIds() {
        // Order sets the index used by setText and view in update.
        return new int[]{R.id.tv_name, R.id.tv_phone, R.id.tv_address,
                R.id.iv_checked, R.id.tv_edit, R.id.tv_del};
    }
}
