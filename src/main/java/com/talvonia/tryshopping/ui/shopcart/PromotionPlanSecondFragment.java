/*
 * Shows the products of a suit in a ListView sized to fit all its rows. newInstance turns the list
 * into a JSON string with Gson, onCreate parses it back into items, and onViewCreated passes items
 * to setData. configListView reads items.size() to fix the list height, so items must already be
 * filled when the view is configured, which onCreate ensures.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.SuitProductItems;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PromotionPlanSecondFragment extends ItemListFragment<SuitProductItems, ListView> {

    private List<SuitProductItems> items = new ArrayList<>();

    public static PromotionPlanSecondFragment newInstance(List<SuitProductItems> items) {
        Bundle args = new Bundle();
        // The list travels as a Gson JSON string, so SuitProductItems need not implement
        // Serializable. onCreate reads it back with getString.
        args.putSerializable("items", new Gson().toJson(items));
        PromotionPlanSecondFragment fragment = new PromotionPlanSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, items stays empty.
        if (getArguments() != null) {
            List<SuitProductItems> temp = new Gson().fromJson(getArguments().getString("items"), new TypeToken<List<SuitProductItems>>() {
            }.getType());
            items.addAll(temp);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(items);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int i = DisplayUtil.dip2px(10);
        // Each row gets 108 dp, so 3 items give a height of dip2px(108) * 3, and an empty list
        // gives a height of zero.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(108) * items.size());
        absListView.setLayoutParams(layoutParams);
        absListView.setDivider(getActivity().getResources().getDrawable(R.drawable.common_xuxian_shape));
    }

    @Override
    protected SingleTypeAdapter<SuitProductItems> createAdapter(List<SuitProductItems> items) {
        return new PromotionPlanSecondAdapter(activity);
    }

}
