/*
 * Adapter for the proportion_detail_item layout that puts each CommonTypeBean's content text into
 * its single tv_proportion cell.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class ProportionDetailAdapter extends SingleTypeAdapter<CommonTypeBean> {
    public ProportionDetailAdapter(Activity activity) {
        super(activity, R.layout.proportion_detail_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_proportion
        };
    }

    @Override
    protected void update(int position, CommonTypeBean item) {
        textView(0).setText(item.getContent());
    }
}
