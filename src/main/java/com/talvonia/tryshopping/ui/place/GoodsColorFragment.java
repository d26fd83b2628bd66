/*
 * Shows a product's colours in a three-column grid and keeps one colour selected. The list travels
 * as JSON in the fragment arguments and is decoded in onCreate. The host activity, cast in
 * onAttach, receives every selection through SelectColorInterface, starting with the first colour
 * when the adapter is created. The select set is shared by reference with
 * GoodsColorFragmentAdapter, so clearing and refilling it here and then notifying redraws the
 * highlight.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsColor;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsColorFragment extends ItemListFragment<GoodsColor, GridView> {
    /**
     * Holds at most one colour after any click; the adapter reads it to mark the selected cell.
     */
    public Set<GoodsColor> select = new HashSet<>();
    public List<GoodsColor> list;
    public GoodsColor currentItems;
    public GoodsColorFragment.SelectColorInterface selectColorInterface;

    public static GoodsColorFragment newInstance(List<GoodsColor> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        GoodsColorFragment fragment = new GoodsColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.place_cg_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments() != null) {
            List<GoodsColor> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<GoodsColor>>() {
            }.getType());
            list.addAll(temp);
            // Assumes a non-empty list, since get(0) on an empty one throws.
            currentItems = list.get(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SelectColorInterface, or this cast throws
        // ClassCastException.
        selectColorInterface = (SelectColorInterface) activity;
    }

    @Override
    protected SingleTypeAdapter<GoodsColor> createAdapter(List<GoodsColor> items) {
        // Defaults the selection to the first colour and reports it to the host.
        select.add(list.get(0));
        currentItems = list.get(0);
        selectColorInterface.selectColor(list.get(0));
        return new GoodsColorFragmentAdapter(activity, select);
    }

    @Override
    public void onListItemClick(int position, GoodsColor item) {
        select.clear();
        select.add(item);
        currentItems = item;
        selectColorInterface.selectColor(item);
        notifyDataSetChanged();
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        // Rows needed for three columns, rounded up: 7 colours give 7 / 3 + 1 = 3 rows, so the
        // grid is 3 × 44dp + 16dp tall.
        int size = list.size() % 3 > 0 ? (list.size() / 3 + 1) : list.size() / 3;
        absListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(44) * size + DisplayUtil.dip2px(16)));
        absListView.setSelector(android.R.color.transparent);
        // 00000000 is an octal literal equal to 0.
        absListView.setCacheColorHint(00000000);
        absListView.setPadding(0, 20, 0, 20);
    }

    public interface SelectColorInterface {
        void selectColor(GoodsColor item);
    }
}
