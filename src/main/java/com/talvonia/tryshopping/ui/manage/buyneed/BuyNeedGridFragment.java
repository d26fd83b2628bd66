/*
 * Shows a list of ImageBean pictures in a grid through BuyNeedGridAdapter. newInstance stores the
 * list as a Serializable argument, and onViewCreated loads it once the view exists. setNewData can
 * later replace the grid's contents with a non-empty list.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyNeedGridFragment extends ItemListFragment<ImageBean, GridView> {

    private final Integer BUY = 1;

    public static BuyNeedGridFragment newInstance(ArrayList<ImageBean> list) {
        BuyNeedGridFragment fragment = new BuyNeedGridFragment();
        Bundle bundle = new Bundle();
        // The ArrayList is stored under "list", which is the key onViewCreated reads back.
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.buy_need_list_grid;
    }


    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        absListView.setSelector(R.color.write);
    }

    @Override
    protected SingleTypeAdapter<ImageBean> createAdapter(List items) {
        // The items passed in are not used; rows reach the adapter through setData.
        return new BuyNeedGridAdapter(activity);
    }


    public void setNewData(List<ImageBean> list) {
        // An empty list leaves the grid showing its current items rather than clearing it.
        if (CollectionUtil.isNotEmpty(list)) {
            setData(list);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Serializable list = arguments.getSerializable("list");
        // The instanceof check also skips a missing entry, because getSerializable then returns
        // null.
        if(list instanceof List){
            setData((List<ImageBean>) list);
        }
    }
}
