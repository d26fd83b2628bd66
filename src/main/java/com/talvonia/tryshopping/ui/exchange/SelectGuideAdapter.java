/*
 * Binds a GuideListBean to a one-row layout for a SingleTypeAdapter list: getChildViewIds
 * registers a single child view, and update writes the staff name into it by index 0.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.GuideListBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class SelectGuideAdapter extends SingleTypeAdapter<GuideListBean> {
    public SelectGuideAdapter(Activity activity) {
        super(activity, R.layout.common_select_gudie_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_staffName,
        };
    }

    @Override
    protected void update(int position, GuideListBean item) {
        setText(0, item.getStaffName());
    }

}
