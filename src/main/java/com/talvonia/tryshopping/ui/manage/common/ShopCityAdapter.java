package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ShopCityBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

/**
 * Row of the city (group) list: the city name.
 */
public class ShopCityAdapter extends SingleTypeAdapter<ShopCityBean> {

    public ShopCityAdapter(Activity activity) {
        super(activity, R.layout.d_listview_item_type);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_name, R.id.iv_currentSelect};
    }

    @Override
    protected void update(int position, ShopCityBean item) {
        setText(0, item.getGroupName());
        view(1).setVisibility(View.GONE);
    }
}
