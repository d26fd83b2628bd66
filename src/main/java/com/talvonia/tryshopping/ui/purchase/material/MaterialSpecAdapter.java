/*
 * Fills each row of the spec list. The three ids from getChildViewIds are addressed by index in
 * update: 0 is the spec name, 1 the deal price in its default string form, and 2 the inventory
 * formatted by XNumberUtils.formatDoubleX. Reordering the ids array changes which value lands in
 * which view.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class MaterialSpecAdapter extends SingleTypeAdapter<Spec> {

    public MaterialSpecAdapter(Activity activity) {
        super(activity, R.layout.material_spec_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_specName, R.id.tv_price, R.id.tv_store};
    }

    @Override
    protected void update(int position, Spec item) {

        setText(0, item.getSpecName());
        setText(1, item.getDealPrice() + "");
        setText(2, XNumberUtils.formatDoubleX(item.getSpecInv()));
    }
}
