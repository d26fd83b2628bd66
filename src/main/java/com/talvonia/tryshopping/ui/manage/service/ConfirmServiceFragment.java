/*
 * Shows a read-only list of the items handed to a registration screen. newInstance stores them as
 * JSON, and onCreate reads them into a fresh list that onViewCreated passes to setData, displayed
 * through ConfirmServiceAdapter in init_item_list_linearlayout. configListView makes the parent
 * WrapFrameLayout show all its children.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.widgets.WrapFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfirmServiceFragment extends ItemListFragment<CommonGoodsInfoBean, ListView> {
    private List<CommonGoodsInfoBean> list;

    public static ConfirmServiceFragment newInstance(List<CommonGoodsInfoBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        ConfirmServiceFragment fragment = new ConfirmServiceFragment();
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
        list = new ArrayList<CommonGoodsInfoBean>();
        // Without arguments, for example when the fragment is created without newInstance, the
        // list stays empty instead of failing.
        if (getArguments() != null) {
            List<CommonGoodsInfoBean> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<CommonGoodsInfoBean>>() {
            }.getType());
            // The parsed items are copied into the list made above, so list keeps the same object.
            list.addAll(temp);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    protected SingleTypeAdapter<CommonGoodsInfoBean> createAdapter(List<CommonGoodsInfoBean> items) {
        return new ConfirmServiceAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        // The cast below requires the layout to place the ListView directly inside a
        // WrapFrameLayout; any other parent throws ClassCastException.
        super.configListView(absListView);
        ((WrapFrameLayout) absListView.getParent()).showAllChildren(true);
    }


}
