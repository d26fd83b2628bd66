/*
 * Shows a fixed list of Spec items, with no selector highlight and no dividers. newInstance stores
 * the list as JSON in the arguments under "list". onCreate parses it back into the field, and
 * onViewCreated hands that field to setData so SpecAdapter draws the rows. No network request is
 * made.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecFragment extends ItemListFragment<Spec, ListView> {

    private List<Spec> list;

    public static SpecFragment newInstance(List<Spec> list) {
        Bundle args = new Bundle();
        // The key "list" must match the one read back in onCreate.
        args.putString("list", new Gson().toJson(list));
        SpecFragment fragment = new SpecFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<Spec> createAdapter(List<Spec> items) {
        return new SpecAdapter(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments()!=null){
            // The TypeToken keeps the generic element type, so Gson builds Spec objects rather
            // than plain maps.
            List<Spec> specList= new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<Spec>>(){}.getType());
            list.addAll(specList);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    public void configListView(ListView lv) {
        super.configListView(lv);
        // A transparent selector and zero divider height keep rows unchanged when tapped and flush
        // against each other.
        lv.setSelector(android.R.color.transparent);
        lv.setCacheColorHint(0);
        lv.setDividerHeight(0);
    }

}
