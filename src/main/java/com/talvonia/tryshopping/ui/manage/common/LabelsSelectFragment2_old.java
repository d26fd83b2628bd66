/*
 * Shows a fixed list of strings in a grid sized to fit four per row, keeping selection in the
 * public select set. The list travels as JSON in the arguments under "list" and is parsed in
 * onCreate, before the view exists. It is therefore already full when configListView sizes the
 * grid and when onViewCreated passes it to setData. The select set is shared with
 * LabelsSelectedAdapter2, and codes pushed through onMessage are added to it before the grid is
 * redrawn.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.shopcart.LabelsSelectedAdapter2;
import com.talvonia.tryshopping.util.DisplayUtil;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelsSelectFragment2_old extends ItemListFragment<String, GridView> implements OnMessageNotificationListener {

    public static LabelsSelectFragment2_old newInstance(List<String> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        LabelsSelectFragment2_old fragment = new LabelsSelectFragment2_old();
        fragment.setArguments(args);
        return fragment;
    }

    private List<String> list = new ArrayList<>();
    public Set<String> select = new HashSet<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first, so a repeated onCreate on the same instance does not append the tags
        // twice.
        list.clear();
        if (getArguments() != null) {
            String json = getArguments().getString("list");

            List<String> list1 = XJsonUtils.jsonToList(json);

            list.addAll(list1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    protected int getContentView() {
        return R.layout.label_list;
    }

    @Override
    protected SingleTypeAdapter<String> createAdapter(List<String> items) {
        return new LabelsSelectedAdapter2(activity, select);
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        int size = list.size();
        // four labels per row
        int count = size % 4 > 0 ? size / 4 + 1 : size / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, count * DisplayUtil.dip2px(32));
        layoutParams.setMargins(0, DisplayUtil.dip2px(10), 0, DisplayUtil.dip2px(6));
        absListView.setLayoutParams(layoutParams);
        // A transparent selector and zero cache hint hide the grid's own highlight.
        absListView.setSelector(android.R.color.transparent);
        absListView.setCacheColorHint(0);
    }

    @Override
    public void onMessage(String... values) {
        for (String item : values) {
            // Values are only added here, and the set skips duplicates.
            select.add(item);
        }
        notifyDataSetChanged();
    }
}
