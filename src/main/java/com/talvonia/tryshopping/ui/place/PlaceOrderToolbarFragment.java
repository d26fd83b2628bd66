/*
 * Toolbar with a search field, a clear icon and a query button. The text, sent by the button or by
 * the keyboard action, goes to the hosting activity through PlaceOrderSearch.query. onAttach
 * stores the activity as that callback, so the host must implement PlaceOrderSearch. Edits toggle
 * the clear icon, and clearing the text triggers the same toggle.
 */
package com.talvonia.tryshopping.ui.place;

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
import com.talvonia.tryshopping.util.StringUtil;

public class PlaceOrderToolbarFragment extends BaseFragment {


    EditText search;
    ImageView clearImg;
    private PlaceOrderSearch placeOrder;

    public PlaceOrderToolbarFragment() {
    }

    public static PlaceOrderToolbarFragment newInstance() {
        Bundle args = new Bundle();
        PlaceOrderToolbarFragment fragment = new PlaceOrderToolbarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.common_tool_bar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Weight 1 makes the search field take the remaining space in its LinearLayout parent.
        search.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Any editor action, such as the keyboard's search or enter key, runs the query once per
        // press; the key-up of a hardware key is skipped. Returning
        // false still lets the system handle the action.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                Editable content = search.getText();
                placeOrder.query(content.toString());
                return false;
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        // The cast runs before super.onAttach, so a host that does not implement PlaceOrderSearch
        // fails with ClassCastException when attaching rather than at the first query.
        placeOrder = (PlaceOrderSearch) activity;
        super.onAttach(activity);
    }

    public void OnClick_Query() {
        Editable contents = search.getText();
        placeOrder.query(contents.toString());
    }

    public interface PlaceOrderSearch {
        void query(String content);
    }

    //输入框 文本监听
    public void On_TextChanged() {
        // Example: text "ab" shows the clear icon, while an empty field hides it.
        boolean queryOK = StringUtil.isNotEmpty(search.getText().toString());
        clearImg.setVisibility(queryOK ? View.VISIBLE : View.GONE);
    }

    public void OnClick_ClearInput() {
        // setText fires the text watcher, which then hides the clear icon through On_TextChanged.
        search.setText("");
    }
}
