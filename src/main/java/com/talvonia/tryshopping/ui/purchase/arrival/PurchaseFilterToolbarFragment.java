/*
 * A toolbar search bar that sends the typed text to the host activity through
 * PlaceOrderSearch.query, either from the keyboard's editor action or from the query button.
 * onAttach casts the activity to PlaceOrderSearch, so a host that does not implement it makes
 * attaching throw ClassCastException. The hint comes from the "txt" argument. The clear icon is
 * shown only while the box holds text, and clearing empties the box and reopens the keyboard.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;

public class PurchaseFilterToolbarFragment extends BaseFragment {

    public static PurchaseFilterToolbarFragment newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("txt", text);
        PurchaseFilterToolbarFragment fragment = new PurchaseFilterToolbarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    EditText search;
    ImageView clearImg;
    private PlaceOrderSearch placeOrder;

    @Override
    protected int getContentView() {
        return R.layout.place_order_title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A weight of 1 lets the search box take the width left over in its LinearLayout row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        search.setLayoutParams(layoutParams);
        search.setHint(getArguments().getString("txt"));
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Editable editable = search.getText();
                placeOrder.query(editable.toString());
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the query.
                return false;
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        placeOrder = ((PlaceOrderSearch) activity);
        super.onAttach(activity);
    }

    public interface PlaceOrderSearch {
        void query(String queryStr);
    }

    public void OnClick_Query() {
        Editable editable = search.getText();
        placeOrder.query(editable.toString());
    }

    public void On_TextChanged() {
        // Text that is not empty shows the clear icon; empty text hides it with GONE, so it takes
        // no space.
        clearImg.setVisibility(StringUtil.isNotEmpty(search.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    public void OnClick_ClearInput() {
        // Setting empty text also triggers On_TextChanged, which hides the clear icon.
        search.setText("");
        InputMethodUtil.showSoftInput(search);
    }
}
