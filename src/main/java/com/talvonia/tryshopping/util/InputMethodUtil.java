/*
 * Hides or shows the soft keyboard for a view, moves an EditText's cursor to its end, and fills in
 * a maximum value with a toast.
 */
package com.talvonia.tryshopping.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;

public class InputMethodUtil {
    private InputMethodUtil() {
    }

    public static void hideSoftInputFromWindow(View v) {
        if (v == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) AppBridge.AppSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED, and focus is
        // cleared afterwards.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        v.clearFocus();
    }

    public static void showSoftInput(View v) {
        // Focus comes first because the input method is shown for the focused view.
        v.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) AppBridge.AppSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(v,0);
    }

    public static void lastInput(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setSelection(((EditText) view).getText().toString().length());
        }
    }

    public static void maxInputTip(EditText v) {
        if(v == null){
            return;
        }
        // The text is replaced with the cap string and the cursor is placed after it before the
        // toast.
        v.setText("99999999");
        v.setSelection(v.getText().length());
        App.api.toastxAlignCenter("超过最大数量");
    }
}
