/*
 * A ProgressDialog with no title bar, centred in its window, using the AppDialog style unless a
 * theme is passed in.
 */
package com.talvonia.tryshopping.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.talvonia.tryshopping.R;

/**
 * <pre>
 *     description : 加载动画的窗体
 * </pre>
 */

public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String strMessage) {
        // Delegates to the themed constructor with the default dialog style.
        this(context, R.style.AppDialog, strMessage);
    }

    public CustomProgressDialog(Context context, int hteme, String strMessage) {
        super(context, hteme);
        // The window feature has to be requested before content is set, and the constructor runs
        // before the dialog builds its content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 将标题隐藏

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置Dialog在Window中的位置:
        wl.gravity = Gravity.CENTER;
    }

}
