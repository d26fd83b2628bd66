/*
 * Shows a fixed list of specs for one item; the list is passed in rather than loaded. newInstance
 * stores it as Gson JSON in the arguments Bundle and onCreate decodes it back. onViewCreated then
 * hands it to the adapter, and configListView sizes the list to its row count.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialSpecFragment extends ItemListFragment<Spec, ListView> {

   private List<Spec> list;
    private String itemId;

    public static MaterialSpecFragment newInstance( List<Spec> list,String itemId) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        args.putString("itemId", itemId);
        MaterialSpecFragment fragment = new MaterialSpecFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       list = new ArrayList<>();
        Bundle args = getArguments();
            String json = args.getString("list");
           // The TypeToken keeps the List<Spec> element type that a plain class literal would lose
           // to erasure, so Gson builds Spec objects.
           list = new Gson().fromJson(json, new TypeToken<List<Spec>>() {}.getType());
            itemId = args.getString("itemId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);


    }

    @Override
    protected SingleTypeAdapter<Spec> createAdapter(List<Spec> items) {
        return new MaterialSpecAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDividerHeight(0);
        // The height is 48dp times the row count, so 3 specs give 144dp converted to pixels.
        // Because it reads list, this must run after onCreate has decoded the arguments.
        absListView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(48) * list.size()));
        int padding = DisplayUtil.dip2px(10);
        absListView.setPadding(padding, 0, padding, 0);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
