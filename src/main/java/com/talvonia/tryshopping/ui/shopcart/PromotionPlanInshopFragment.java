/*
 * Shows the shop's promotion plans as a list. newInstance packs the list into the fragment
 * arguments, onCreate reads it back, and onViewCreated hands it to the base list fragment's
 * setData. Rows are drawn by PromotionPlanInshopAdapter on a ListView with a divider drawable
 * between them.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.PromotisonPlanInshopItemBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 本店优惠列表页面
 */
public class PromotionPlanInshopFragment extends ItemListFragment<PromotisonPlanInshopItemBean, ListView> {

    private List<PromotisonPlanInshopItemBean> items;

    /**
     * The cast needs the list's runtime class to implement Serializable, or the cast throws.
     */
    public static PromotionPlanInshopFragment newInstance(List<PromotisonPlanInshopItemBean> items) {
        Bundle args = new Bundle();
        args.putSerializable("items", (Serializable) items);
        PromotionPlanInshopFragment fragment = new PromotionPlanInshopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before the view exists, so items is ready when onViewCreated
        // calls setData.
        items = (List<PromotisonPlanInshopItemBean>) getArguments().getSerializable("items");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(items);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list;
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDivider(getActivity().getResources().getDrawable(R.drawable.common_xuxian_shape));
    }

    @Override
    protected SingleTypeAdapter<PromotisonPlanInshopItemBean> createAdapter(List<PromotisonPlanInshopItemBean> items) {
        // The items argument is not passed on, so the adapter starts empty. Rows reach the list
        // only through setData in onViewCreated.
        return new PromotionPlanInshopAdapter(activity);
    }

}
