/*
 * Binds each testBean row to the adapter_test layout, putting the order number and the source into
 * the item's two text views.
 */
package com.talvonia.tryshopping.ui.test;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class MyTestAdapter extends SingleTypeAdapter<testBean> {

    public MyTestAdapter(Activity activity) {
        super(activity, R.layout.adapter_test);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_name,R.id.tv_type};
    }

    @Override
    protected void update(int position, testBean item) {
        // The counter walks 0 then 1, matching tv_name then tv_type in getChildViewIds, so
        // reordering either list swaps the texts.
        int i = 0;
        setText(i++, item.getOrderNo());
        setText(i++, item.getSource());
    }
}
