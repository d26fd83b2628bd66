/*
 * Shows a list of order subtypes, marks one entry as selected and swaps a goods fragment into
 * content_sub for that entry. newInstance stores the list as Gson JSON plus the place type in the
 * arguments. onCreate reads the place type and onViewCreated rebuilds the list, so the list exists
 * only once the view has been created. The select set is the same instance handed to the adapter
 * in createAdapter, so changing its contents and calling notifyDataSetChanged changes what the
 * adapter draws.
 */
package com.talvonia.tryshopping.ui.place;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.PlaceOrderTypeSub;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.x_ui.common.GoodsListsRightFragment;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlaceOrderContentFragment extends ItemListFragment<PlaceOrderTypeSub, ListView> {

    /**
     * Bundle holds the list as a JSON string, and onViewCreated reverses it with a TypeToken for
     * List<PlaceOrderTypeSub>.
     */
    public static PlaceOrderContentFragment newInstance(List<PlaceOrderTypeSub> list, String placeType) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        args.putString("placeType", placeType);
        PlaceOrderContentFragment fragment = new PlaceOrderContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getContentView() {
        return R.layout.place_order_content;
    }

    private List<PlaceOrderTypeSub> list;
    /**
     * Holds the type id of the selected entry; clicks clear it before adding, so it keeps at most
     * one id.
     */
    private Set<String> select = new HashSet<>();

    private String placeType;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.placeType = getArguments().getString("placeType");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Type type = new TypeToken<List<PlaceOrderTypeSub>>(){}.getType();
        list = new Gson().fromJson(arguments.getString("list"), type);

        // When CollectionUtil.isNotEmpty rejects the list, the method returns before the count
        // text, the adapter data and the right-hand fragment are set.
        if(!CollectionUtil.isNotEmpty(list)) return;

        content.setText(String.valueOf(list.size()));
        select.clear();
        // The first entry is preselected before setData, so the first drawing of the adapter
        // already sees its id.
        select.add(list.get(0).getTypeID());
        setData(list);

        //默认选择 右侧商品
        getListView().setItemChecked(0, true);
        GoodsListsRightFragment rightFragment = GoodsListsRightFragment.newInstance(list.get(0).getfCode(), placeType);
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost of the transaction not being restored.
        fragmentManager.beginTransaction().replace(R.id.content_sub, rightFragment).commitAllowingStateLoss();
    }

    @Override public void onListItemClick(int position, PlaceOrderTypeSub item) {
        super.onListItemClick(position, item);

        // Each click replaces the right pane with a fresh fragment for the clicked entry's fCode,
        // even if it is already shown.
        GoodsListsRightFragment rightFragment = GoodsListsRightFragment.newInstance(item.getfCode(), placeType);
        fragmentManager.beginTransaction().replace(R.id.content_sub, rightFragment).commitAllowingStateLoss();

        //select 同样是引用上面新建的 select，值改变了，adapter中显示的就会改变
        this.select.clear();
        this.select.add(item.getTypeID());
        notifyDataSetChanged();
    }


    TextView content;

    @Override public void configListView(ListView listView) {
        super.configListView(listView);

        listView.setDividerHeight(0);
        // Bottom padding of 48dp, converted to pixels by DisplayUtil.dip2px, keeps the last rows
        // clear of that strip.
        listView.setPadding(0, 0, 0, DisplayUtil.dip2px(48));
    }

    /**
     * The list argument is not passed on; the adapter receives the shared select set, and its rows
     * arrive through setData.
     */
    @Override protected SingleTypeAdapter<PlaceOrderTypeSub> createAdapter(List<PlaceOrderTypeSub> list) {
        return new PlaceOrderContentAdapter(activity, select);
    }
}
