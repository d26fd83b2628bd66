/*
 * Shows a read-only list of goods for order confirmation. The goods arrive as a JSON string in the
 * arguments and are decoded in onCreate into list, which stays empty when there are no arguments.
 * onViewCreated then hands the list to NewConfirmOrderAdapter.
 */
package com.talvonia.tryshopping.ui.place;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.widgets.WrapFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NewConfirmOrderFragment extends ItemListFragment<GoodsBean, ListView> {
    /**
     * Filled once in onCreate and not changed afterwards in this class.
     */
    private List<GoodsBean> list;


    /**
     * The list is serialized with Gson so it can go into the Bundle as a plain string.
     */
    public static NewConfirmOrderFragment newInstance(List<GoodsBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        NewConfirmOrderFragment fragment = new NewConfirmOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_linearlayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments() != null) {
            List<GoodsBean> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<GoodsBean>>() {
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
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        return new NewConfirmOrderAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // The layout must place the ListView directly inside a WrapFrameLayout, or this cast
        // throws ClassCastException.
        WrapFrameLayout wrap = (WrapFrameLayout) absListView.getParent();
        wrap.showAllChildren(true);
    }
}
