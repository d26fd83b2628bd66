package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsTypeBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

/**
 * Row of the goods sub-category list: the sub-category name.
 */
public class GoodsSubTypeAdapter extends SingleTypeAdapter<GoodsTypeBean> {

    public GoodsSubTypeAdapter(Activity activity) {
        super(activity, R.layout.d_listview_item_type);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_name, R.id.iv_currentSelect};
    }

    @Override
    protected void update(int position, GoodsTypeBean item) {
        setText(0, item.getTypeName());
        view(1).setVisibility(View.GONE);
    }
}
