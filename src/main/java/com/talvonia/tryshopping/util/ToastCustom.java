/*
 * Shows a short, centred toast with an app icon placed in front of the message. It can be called
 * from any thread: the work is posted to a Handler, and one Toast instance is built on first use
 * and reused after that.
 */
package com.talvonia.tryshopping.util;

import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;

/**
 * 带图标的居中 Toast
 */
public class ToastCustom {

    /**
     * new Handler() binds to the Looper of the thread that loads this class, and every toast
     * update runs there.
     */
    private static final Handler HANDLER = new Handler();
    private static Toast toast;

    public static void customToast(final CharSequence msg) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    // The first call builds the toast. It casts the default toast view to a
                    // LinearLayout and inserts the icon at index 0, so the icon sits before the
                    // text.
                    toast = Toast.makeText(AppBridge.AppContext(), msg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    LinearLayout toastView = (LinearLayout) toast.getView();
                    ImageView imageCodeProject = new ImageView(AppBridge.AppContext());
                    imageCodeProject.setImageResource(R.mipmap.init_toast_custom);
                    toastView.addView(imageCodeProject, 0);
                } else {
                    // Later calls only replace the text on the same Toast, so the icon stays and
                    // rapid messages update one toast instead of queuing several.
                    toast.setText(msg);
                }
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
