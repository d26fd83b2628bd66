package com.talvonia.tryshopping.ui.manage.buyneed;

import android.app.Activity;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsTypeBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

/**
 * Row of the platform goods category list: the category name.
 */
public class BuyNeedTypeAdapter extends SingleTypeAdapter<CommonGoodsTypeBean> {

    public BuyNeedTypeAdapter(Activity activity) {
        super(activity, R.layout.d_listview_item_type);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_name, R.id.iv_currentSelect};
    }

    @Override
    protected void update(int position, CommonGoodsTypeBean item) {
        setText(0, item.getTypeName());
        view(1).setVisibility(View.GONE);
    }
}
