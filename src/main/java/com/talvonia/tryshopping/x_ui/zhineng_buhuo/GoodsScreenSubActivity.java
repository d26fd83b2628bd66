/*
 * Hosts GoodsScreenSubFragment for a single filter type chosen on GoodsScreenActivity.
 * createIntent puts the filter type as a Serializable and the current selection as a Parcelable
 * list. initView reads those extras and pre-marks the already selected items in the fragment's
 * filterSet before attaching it. The fragment is created with the filter type passed in the
 * extras.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsScreenSubActivity extends BaseActivity {
    private String title;
    private List<FilterItemBean> list;
    private FilterBean filterBean;
    private String filterType;
    private String filterSource;

    /**
     * Callers should pass an ArrayList, because of the cast. FilterItemBean must be Parcelable to
     * travel in this extra.
     */
    public static Intent createIntent(Context context, FilterBean filterBean, List<FilterItemBean> selectMap, String filterType, String filterSource) {
        return new Intent(context, GoodsScreenSubActivity.class).putExtra("filterBean", filterBean).putParcelableArrayListExtra("selectMap", (ArrayList) selectMap).putExtra("filterType", filterType).putExtra("filterSource", filterSource);
    }

    @Override
    protected int getContentView() {
        return R.layout.filter_sub_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        list = getIntent().getParcelableArrayListExtra("itemList");
        title = getIntent().getStringExtra("title");
        filterBean = (FilterBean) getIntent().getSerializableExtra("filterBean");
        // This read replaces the value assigned from "itemList" above, so the selection passed by
        // createIntent is what seeds the fragment.
        list = getIntent().getParcelableArrayListExtra("selectMap");
        GoodsScreenSubFragment fragment = GoodsScreenSubFragment.newInstance(filterBean);
        if (CollectionUtil.isNotEmpty(list)) {
            for (FilterItemBean fb : list) {
                // Each selected item is marked by its value concatenated with its name, for
                // example value "01" and name "Cola" give "01Cola".
                fragment.filterSet.add(fb.getItemValue() + fb.getItemName());
            }
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost of the fragment not being restored in that case.
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }
}
