/*
 * Read-only list of stock detail items handed in by the caller, with no network loading.
 * newInstance stores the list as a JSON string in the arguments. onCreate parses it into the list
 * field, and onViewCreated hands it to the base list through setData. configListView needs the
 * list view's parent to be a WrapFrameLayout.
 */
package com.talvonia.tryshopping.ui.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.widgets.WrapFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StockDetailItemFragment extends ItemListFragment<StockDetailItemBean, ListView> {

    private List<StockDetailItemBean> list;

    /**
     * Serialising to JSON lets the list travel in the arguments bundle as a plain string, so the
     * beans need not be Parcelable.
     */
    public static StockDetailItemFragment newInstance(List<StockDetailItemBean>  list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        StockDetailItemFragment fragment = new StockDetailItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_linearlayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is created before the arguments are read, so it is at least an empty list even
        // when no arguments were set.
        list = new ArrayList<>();
        if(getArguments()!=null){
            // The TypeToken gives Gson the full generic type, so the elements come back as
            // StockDetailItemBean and not as generic maps.
            List<StockDetailItemBean> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<StockDetailItemBean> >(){}.getType());
            list.addAll(temp);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The data is set once the view exists, because the base list and its adapter are only
        // ready at this point.
        setData(list);
    }

    @Override
    protected SingleTypeAdapter<StockDetailItemBean> createAdapter(List<StockDetailItemBean> items) {
        // The items argument is not used; rows come from the setData call in onViewCreated.
        return new StockDetailItemAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        ((WrapFrameLayout) absListView.getParent()).showAllChildren(true);
    }

}
