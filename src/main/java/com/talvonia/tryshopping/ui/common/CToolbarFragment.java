/*
 * Search toolbar whose hint is joined from a string array argument and whose text goes to the host
 * activity's CommonToolBarSearch.query. A query is sent from the IME action, the query button, or
 * the custom key pad's submit. The system soft keyboard is hidden at start, and the KeyBoardUtils
 * pad edits the field through keyBoardOpt. Touching the field reopens that pad while the system
 * keyboard is hidden. The host activity must implement CommonToolBarSearch, because onAttach casts
 * it.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

public class CToolbarFragment extends BaseFragment {


    /**
     * Implemented by the host activity and called with the field's current text.
     */
    public interface CommonToolBarSearch {
        void query(String order_id);
    }

    EditText search;
    ImageView clearImg;

    /**
     * The array becomes the hint with no separator added, so {"Order", " / Phone"} yields "Order /
     * Phone".
     */
    public static CToolbarFragment newInstance(String[] str) {
        Bundle args = new Bundle();
        args.putStringArray("str", str);
        CToolbarFragment fragment = new CToolbarFragment();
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

        Bundle bundle = getArguments();
        // The fragment must be created through newInstance, because missing arguments or a null
        // array throw here or in the loop.
        String[] str = bundle.getStringArray("str");
        String hint = "";
        for (String string : str) {
            hint += string;
        }
        search.setHint(hint);
        // Weight 1 lets the field take the remaining toolbar width.
        search.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        //回车键监听事件
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This fires for any editor action. Returning false lets the default IME handling
                // still run after the query is sent.
                Editable text = search.getText();
                placeOrder.query(text.toString());
                return false;
            }
        });


        // Registers keyBoardOpt as the custom pad's callbacks before any touch can open the pad.
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);

        Utils.hideSoftInputMethod(search, activity);

        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The custom pad is shown only when isMyKeyboard is set and the system keyboard is
                // hidden. Returning false lets the EditText still handle the touch for focus and
                // cursor placement.
                if (isMyKeyboard && !Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(search, activity);
                    KeyBoardUtils.showKeyboard(clearImg);
                }
                return false;
            }
        });


    }

    private boolean isMyKeyboard = true;
    /**
     * Every edit rewrites the whole text and moves the cursor to the end, so pad keys always act
     * at the end, whatever the cursor position.
     */
    private KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        @Override
        public void addNum(String num) {
            // Appends the key, so "12" plus "3" becomes "123" with the cursor at 3.
            String old = search.getText().toString();
            old += num;
            search.setText(old);
            search.setSelection(old.length());
        }

        @Override
        public void chageKeyboard() {
            // Switches to the system keyboard and dismisses the custom pad.
            Utils.showSoftInputMethod(search, activity);
            KeyBoardUtils.disMissKeyboard();
        }

        @Override
        public void deleteNum() {
            String old = search.getText().toString();
            // An empty field returns early; otherwise substring(0, -1) would throw.
            if (old.length() == 0) {
                return;
            }
            // Drops the last character, so "123" becomes "12", and the selection old.length() - 1
            // = 2 lands at the new end.
            String newStr = old.substring(0, old.length() - 1);
            search.setText(newStr);
            search.setSelection(old.length() - 1);
        }

        @Override
        public void submit() {
            // The pad is dismissed before the query is sent.
            KeyBoardUtils.disMissKeyboard();
            placeOrder.query(search.getText().toString());
        }



        @Override
        public void disListener() {
        }

        @Override
        public void clear() {
            // setText fires the binder's watcher, which hides the clear icon.
            search.setText("");
        }
    };

    private CommonToolBarSearch placeOrder;

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host does not implement CommonToolBarSearch.
        placeOrder = (CommonToolBarSearch) activity;
        super.onAttach(activity);
    }

    public void OnClick_Query() {
        Editable text = search.getText();
        placeOrder.query(text.toString());
    }


    public void On_TextChanged() {
        // The clear icon is visible only while StringUtil.isNotEmpty reports text in the field.
        clearImg.setVisibility(StringUtil.isNotEmpty(search.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    public void OnClick_ClearInput() {
        // Clearing also hides the icon through the watcher. Soft input is then requested for the
        // field.
        search.setText("");
        InputMethodUtil.showSoftInput(search);
    }


}
