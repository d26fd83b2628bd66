/*
 * Shows a fixed list of Labels in a grid sized to fit four per row, keeping selected codes in the
 * public select set. The list travels as JSON in the arguments under "list" and is parsed with
 * Gson in onCreate, before the view exists. It is therefore ready when configListView sizes the
 * grid and when onViewCreated passes it to setData. The select set is shared with
 * LabelsSelectedAdapter, and codes pushed through onMessage are added to it before the grid is
 * redrawn.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.shopcart.LabelsSelectedAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelsSelectFragment_old extends ItemListFragment<Labels, GridView> implements OnMessageNotificationListener {

    public static LabelsSelectFragment_old newInstance(List<Labels> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        LabelsSelectFragment_old fragment = new LabelsSelectFragment_old();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until onCreate creates it. configListView and onViewCreated depend on onCreate having
     * run first, which the fragment lifecycle arranges.
     */
    private List<Labels> list;
    public Set<String> select = new HashSet<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments() != null) {
            String json = getArguments().getString("list");
            // The TypeToken keeps the element type, so Gson builds Labels objects rather than
            // generic maps.
            List<Labels> temp = new Gson().fromJson(json, new TypeToken<List<Labels>>() {
            }.getType());
            list.addAll(temp);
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
    protected SingleTypeAdapter<Labels> createAdapter(List<Labels> items) {
        return new LabelsSelectedAdapter(activity, select);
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
        absListView.setSelector(android.R.color.transparent);
        // A zero cache hint and transparent selector hide the grid's own highlight, so selection
        // shows only through the adapter.
        absListView.setCacheColorHint(0);
    }

    @Override
    public void onMessage(String... values) {
        for (String item : values) {
            // Codes are only added here, and duplicates collapse in the set.
            select.add(item);
        }
        notifyDataSetChanged();
    }
}
