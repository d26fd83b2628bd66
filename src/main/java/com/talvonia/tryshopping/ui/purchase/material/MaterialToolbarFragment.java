/*
 * Provides a search bar that forwards its text to the host activity. onAttach casts the activity
 * to PlaceOrderSearch, so a host that does not implement it fails there with a ClassCastException.
 * OnClick_Query later passes the current text, possibly empty, to the host's query method.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;

public class MaterialToolbarFragment extends BaseFragment {
    EditText search;

    private PlaceOrderSearch placeOrder;

    public static MaterialToolbarFragment newInstance() {
        Bundle args = new Bundle();
        MaterialToolbarFragment fragment = new MaterialToolbarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.material_title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LinearLayout.LayoutParams assumes search's parent is a LinearLayout; with them, the box
        // spans the parent's full width.
        search.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAttach(Activity activity) {
        placeOrder = (PlaceOrderSearch) activity;
        super.onAttach(activity);
    }


    public void OnClick_Query() {
        Editable s = search.getText();
        placeOrder.query(s.toString());
    }

    public interface PlaceOrderSearch {
        void query(String s);
    }
}
