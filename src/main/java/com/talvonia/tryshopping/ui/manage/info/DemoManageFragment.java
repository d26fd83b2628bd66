/*
 * Shows a grid of demo items passed in at creation. newInstance serializes the list to JSON with
 * Gson under the "list" argument, onCreate parses it back into the list field, and onViewCreated
 * hands that list to setData. DemoMangeAdapter binds each cell, and a tap opens DemoDetailActivity
 * for that item's case ID. configListView gives the grid a fixed height taken from the number of
 * items.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.DemoItemBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.demo.DemoDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DemoManageFragment extends ItemListFragment<DemoItemBean, GridView> {

    public static DemoManageFragment newInstance(List<DemoItemBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("list", new Gson().toJson(list));
        DemoManageFragment demoMangeFragment = new DemoManageFragment();
        demoMangeFragment.setArguments(bundle);
        return demoMangeFragment;
    }

    private List<DemoItemBean> list;

    @Override
    protected int getContentView() {
        return R.layout.demo_manage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts as an empty list, so setData and the row count in configListView see zero items
        // rather than null when no arguments were set.
        list = new ArrayList<>();
        if (getArguments() != null) {
            // The anonymous TypeToken keeps the generic element type, which Gson needs in order to
            // rebuild DemoItemBean objects instead of untyped maps.
            List<DemoItemBean> list2 = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<DemoItemBean>>() {
            }.getType());
            list.addAll(list2);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setData(list);
    }

    @Override
    public void onListItemClick(int position, DemoItemBean item) {
        super.onListItemClick(position, item);

        startActivity(DemoDetailActivity.createIntent(activity, item.getCaseID()));
    }

    @Override
    protected SingleTypeAdapter<DemoItemBean> createAdapter(List<DemoItemBean> items) {
        return new DemoMangeAdapter(activity);
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);

        //高度 = ([个数/2] + ([余数]>0?1:0)) × DisplayUtil.getDemoWidth(30)
        int queue = list.size() / 2;
        // Rounds up to whole rows of two. For example, 5 items give 5 / 2 = 2, and the remainder
        // of 1 adds a row, so there are 3 rows and the height is 3 × getDemoWidth(30). With 0
        // items the height is 0.
        queue = list.size() % 2 > 0 ? queue + 1 : queue;
        absListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getDemoWidth(30) * queue));
    }
}
