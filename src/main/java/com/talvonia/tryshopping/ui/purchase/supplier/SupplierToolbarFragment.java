/*
 * Provides a search toolbar whose typed text is passed to the host activity, which must implement
 * SupplierSearch. Both the keyboard action and a tap on the query view read the box's current text
 * and call query on the activity captured in onAttach.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;

public class SupplierToolbarFragment extends BaseFragment {
    EditText search;
    ImageView clearImg;
    private SupplierSearch placeOrder;

    public static SupplierToolbarFragment newInstance(String[] str) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("str", str);
        SupplierToolbarFragment fragment = new SupplierToolbarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.common_tool_bar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search box is stretched to full width, with its height wrapping its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        search.setLayoutParams(lp);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Editable etb = search.getText();
                // Returning false tells the framework the editor action was not handled here, so
                // its default behaviour still runs.
                placeOrder.query(etb.toString());
                return false;
            }
        });
    }


    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the host activity does not implement
        // SupplierSearch.
        placeOrder = (SupplierSearch) activity;
        super.onAttach(activity);
    }

    public void OnClick_Query() {
        Editable etb = search.getText();
        placeOrder.query(etb.toString());
    }

    /**
     * The host activity implements this callback to receive each search string; it is called with
     * an empty string when the box is empty.
     */
    public interface SupplierSearch {
        void query(String query);
    }
}
