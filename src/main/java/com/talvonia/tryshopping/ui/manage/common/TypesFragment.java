/*
 * Shows TypesBean items in a ListView through the base ItemListFragment, with TypesAdapter
 * building the rows. newInstance puts the option name in the arguments bundle, and onCreate reads
 * it back into optionName. Because it lives in the arguments, the value survives the system
 * recreating the fragment.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.os.Bundle;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.model.TypesBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.List;

public class TypesFragment extends ItemListFragment<TypesBean, ListView> {
    public String optionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Leaves optionName null when the fragment was created without newInstance.
        if (args != null && args.containsKey("optionName")) {
            optionName = args.getString("optionName");
        }
    }

    @Override
    protected SingleTypeAdapter<TypesBean> createAdapter(List<TypesBean> items) {
        return new TypesAdapter(activity);
    }

    public static TypesFragment newInstance(String optionName) {
        Bundle args = new Bundle();
        args.putString("optionName", optionName);
        TypesFragment fragment = new TypesFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
