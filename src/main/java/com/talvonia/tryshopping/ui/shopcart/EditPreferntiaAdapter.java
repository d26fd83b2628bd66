/*
 * Binds promotion-plan rows to a type name, a plan title and a selected or unselected icon. The
 * selection is read from a position-to-boolean map that the caller owns and updates.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.EditPreferentiaItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.Map;

public class EditPreferntiaAdapter extends SingleTypeAdapter<EditPreferentiaItemBean> {
    /**
     * Held by reference, so changes the owner makes show on the next redraw; every bound position
     * needs an entry, because update unboxes the lookup.
     */
    private Map<Integer, Boolean> isChoose;

    public EditPreferntiaAdapter(Activity activity, Map<Integer, Boolean> isChoose) {
        super(activity, R.layout.edit_oreferntia_adapter);
        this.isChoose=isChoose;
    }

    @Override
    protected int[] getChildViewIds() {
        // Positions in this array are the indexes that update passes to view, setText and
        // imageView.
        return new int[]{
                R.id.tv_sptypeName,
                R.id.tv_planTitle,
                R.id.iv_slc
        };
    }

    @Override
    protected void update(int position, EditPreferentiaItemBean item) {
        // The view is hidden for an empty type name and shown again otherwise, since rows are
        // recycled.
        if (TextUtils.isEmpty(item.getSptypeName())){
            view(0).setVisibility(View.GONE);
        }else{
            view(0).setVisibility(View.VISIBLE);
            setText(0,item.getSptypeName());
        }
        setText(1,item.getPlanTitle());

        if (isChoose.get(position)){
            imageView(2).setImageResource(R.mipmap.d_xuanzhong);
        }else{
            imageView(2).setImageResource(R.mipmap.select_weixuanzhong);
        }
    }
}
