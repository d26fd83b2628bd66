/*
 * Renders one size cell per GoodsSize showing its name. The root view is marked selected when its
 * size id is in the set owned by GoodsSizeFragment.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsSize;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.Set;

public class GoodsSizeFragmentAdapter extends SingleTypeAdapter<GoodsSize> {

    private Set<String> select;

    public GoodsSizeFragmentAdapter(Activity activity, Set<String> select) {
        super(activity, R.layout.place_gc_item);
        this.select = select;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_lName, R.id.root_view};
    }

    @Override
    protected void update(int position, GoodsSize item) {
        setText(0, item.getSizeName());
        // Compares on the id string, so a size is selected whenever its id matches, whatever the
        // object.
        view(1).setSelected(select.contains(item.getSizeId()));
    }


}
