/*
 * Hosts FilterSubFragment for a single filter category and marks which of its items are already
 * chosen. createIntent sends the category bean as a Serializable and the chosen items as a
 * parcelable list under "selectMap". initView reads both back, records each chosen item in the
 * fragment's filterSet, and shows the fragment in R.id.content.
 */
package com.talvonia.tryshopping.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterSubActivity extends BaseActivity {

    private FilterBean filterBean;
    private String title;

    private List<FilterItemBean> list;

    private String filterType;

    private String filterSource;

    public static Intent createIntent(Context activity, FilterBean filterBean, List<FilterItemBean> selectMap, String filterType, String filterSource) {
        // The cast needs the list to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        return new Intent(activity, FilterSubActivity.class).putExtra("filterBean", filterBean)
                .putParcelableArrayListExtra("selectMap", (ArrayList<? extends Parcelable>) selectMap).putExtra("filterType", filterType).putExtra("filterSource", filterSource);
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
        // list ends up holding the "selectMap" extra that createIntent sends, or null if none was
        // sent.
        list = getIntent().getParcelableArrayListExtra("selectMap");

        if (filterBean == null) {
            L.sdk("----filterBean==null");
        }

        L.sdk("----selectMap=" + XJsonUtils.obj2String(list));
        FilterSubFragment fragment = FilterSubFragment.newInstance(filterBean);
        if (CollectionUtil.isNotEmpty(list)) {
            for (FilterItemBean fb : list) {
                // Each filterSet entry joins itemValue and itemName; for example value 3 and name
                // Red give "3Red".
                fragment.filterSet.add(fb.getItemValue() + fb.getItemName());
            }
        }
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved; if so, the change is not kept when that state is restored.
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }
}
