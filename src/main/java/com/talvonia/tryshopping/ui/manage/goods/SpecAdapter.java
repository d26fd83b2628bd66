/*
 * Binds each Spec to a goods_spec_item row showing its name, its inventory formatted by
 * XNumberUtils.formatDoubleX, and its deal price.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class SpecAdapter extends SingleTypeAdapter<Spec> {

    public SpecAdapter(Activity activity) {
        super(activity, R.layout.goods_spec_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The order fixes which view textView(0), textView(1) and textView(2) return in update.
        return new int[]{
                R.id.tv_specName,
                R.id.tv_number,
                R.id.tv_price
        };
    }

    @Override
    protected void update(int position, Spec item) {
        textView(0).setText(item.getSpecName());
        textView(1).setText(XNumberUtils.formatDoubleX(item.getSpecInv()));
        // Concatenating with "" gives the price's default string form, with no currency sign and
        // no rounding.
        textView(2).setText(item.getDealPrice() + "");
    }
}
