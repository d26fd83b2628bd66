/*
 * Drives an on-screen numeric keypad laid out with fixed view ids: each key press edits a shared
 * text buffer, then an optional interceptor may veto the new text, and otherwise an optional
 * callback receives it. Views are looked up either from an activity or below a given root view,
 * and one listener handles every key. The layout must contain all the looked-up ids, since each
 * found view is used without a null check. clearCurrentAllKey and reSetCurrentKey change the
 * buffer without calling the interceptor or callback.
 */
package hyl.xsdk.sdk.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 自定义键盘
 * 使用方法:
 * 初始化
 * xCustomKeyboard = new XCustomKeyboard(keyboardView, null, null);
 */
public class XCustomKeyboard {
    /**
     * The single holder of the typed text; key presses, clears and resets all edit it in place.
     */
    public StringBuffer stringBuffer = new StringBuffer();//保存用户输入值

    public CustomKeyboardInterceptor interceptor;//设置拦截输入规则,null为不需要拦截
    public CustomKeyboardCallBack callback;//设置结果返回给的对象,null为不需要回调

    /**
     * Set only by the activity constructor; it stays null when the keypad is built from a root
     * view.
     */
    public Activity activity;

    public View layout_customKeyboardTopBar;//顶部工具栏
    public View xKey_xitongjianpan;//弹出系统键盘按钮

    public TextView xKey_1;
    public TextView xKey_2;
    public TextView xKey_3;
    public TextView xKey_4;
    public TextView xKey_5;
    public TextView xKey_6;
    public TextView xKey_7;
    public TextView xKey_8;
    public TextView xKey_9;
    public TextView xKey_0;
    public TextView xKey_point;
    public TextView xKey_del;
    public TextView xKey_ok;
    public ImageView xKey_hideCustomKeyboard;//隐藏键盘

    public XCustomKeyboard(Activity activity, CustomKeyboardInterceptor interceptor, CustomKeyboardCallBack callback) {
        this.activity = activity;
        this.interceptor = interceptor;
        this.callback = callback;
        // The click listener is a field initializer, so it already exists when the views are wired
        // here.
        setViewsOfActivity();
    }

    public XCustomKeyboard(View rootView, CustomKeyboardInterceptor interceptor, CustomKeyboardCallBack callback) {
        this.interceptor = interceptor;
        this.callback = callback;
        setViewsOfRootView(rootView);
    }

    private void setViewsOfActivity() {
        xKey_1 = (TextView) activity.findViewById(R.id.xKey_1);
        xKey_2 = (TextView) activity.findViewById(R.id.xKey_2);
        xKey_3 = (TextView) activity.findViewById(R.id.xKey_3);
        xKey_4 = (TextView) activity.findViewById(R.id.xKey_4);
        xKey_5 = (TextView) activity.findViewById(R.id.xKey_5);
        xKey_6 = (TextView) activity.findViewById(R.id.xKey_6);
        xKey_7 = (TextView) activity.findViewById(R.id.xKey_7);
        xKey_8 = (TextView) activity.findViewById(R.id.xKey_8);
        xKey_9 = (TextView) activity.findViewById(R.id.xKey_9);
        xKey_0 = (TextView) activity.findViewById(R.id.xKey_0);
        xKey_point = (TextView) activity.findViewById(R.id.xKey_point);
        xKey_del = (TextView) activity.findViewById(R.id.xKey_del);
        xKey_ok = (TextView) activity.findViewById(R.id.xKey_ok);

        // Only the digit, point and delete keys get this tag; the ok key, system keyboard button
        // and hide button do not.
        xKey_1.setTag("XFreeClick");
        xKey_2.setTag("XFreeClick");
        xKey_3.setTag("XFreeClick");
        xKey_4.setTag("XFreeClick");
        xKey_5.setTag("XFreeClick");
        xKey_6.setTag("XFreeClick");
        xKey_7.setTag("XFreeClick");
        xKey_8.setTag("XFreeClick");
        xKey_9.setTag("XFreeClick");
        xKey_0.setTag("XFreeClick");
        xKey_point.setTag("XFreeClick");
        xKey_del.setTag("XFreeClick");

        layout_customKeyboardTopBar = activity.findViewById(R.id.layout_customKeyboardTopBar);
        xKey_xitongjianpan = activity.findViewById(R.id.xKey_xitongjianpan);
        xKey_hideCustomKeyboard = (ImageView) activity.findViewById(R.id.xKey_hideCustomKeyboard);

        // All thirteen keys plus the two toolbar buttons share this one listener.
        setOnClickListener(xkeyOnClickListener);
    }

    /**
     * Same lookup as the activity version, but the ids are searched only below rootView.
     */
    private void setViewsOfRootView(View rootView) {
        xKey_1 = (TextView) rootView.findViewById(R.id.xKey_1);
        xKey_2 = (TextView) rootView.findViewById(R.id.xKey_2);
        xKey_3 = (TextView) rootView.findViewById(R.id.xKey_3);
        xKey_4 = (TextView) rootView.findViewById(R.id.xKey_4);
        xKey_5 = (TextView) rootView.findViewById(R.id.xKey_5);
        xKey_6 = (TextView) rootView.findViewById(R.id.xKey_6);
        xKey_7 = (TextView) rootView.findViewById(R.id.xKey_7);
        xKey_8 = (TextView) rootView.findViewById(R.id.xKey_8);
        xKey_9 = (TextView) rootView.findViewById(R.id.xKey_9);
        xKey_0 = (TextView) rootView.findViewById(R.id.xKey_0);
        xKey_point = (TextView) rootView.findViewById(R.id.xKey_point);
        xKey_del = (TextView) rootView.findViewById(R.id.xKey_del);
        xKey_ok = (TextView) rootView.findViewById(R.id.xKey_ok);

        xKey_1.setTag("XFreeClick");
        xKey_2.setTag("XFreeClick");
        xKey_3.setTag("XFreeClick");
        xKey_4.setTag("XFreeClick");
        xKey_5.setTag("XFreeClick");
        xKey_6.setTag("XFreeClick");
        xKey_7.setTag("XFreeClick");
        xKey_8.setTag("XFreeClick");
        xKey_9.setTag("XFreeClick");
        xKey_0.setTag("XFreeClick");
        xKey_point.setTag("XFreeClick");
        xKey_del.setTag("XFreeClick");

        layout_customKeyboardTopBar = rootView.findViewById(R.id.layout_customKeyboardTopBar);
        xKey_xitongjianpan = rootView.findViewById(R.id.xKey_xitongjianpan);
        xKey_hideCustomKeyboard = (ImageView) rootView.findViewById(R.id.xKey_hideCustomKeyboard);

        setOnClickListener(xkeyOnClickListener);
    }

    private void setOnClickListener(View.OnClickListener onClickListener) {
        xKey_1.setOnClickListener(onClickListener);
        xKey_2.setOnClickListener(onClickListener);
        xKey_3.setOnClickListener(onClickListener);
        xKey_4.setOnClickListener(onClickListener);
        xKey_5.setOnClickListener(onClickListener);
        xKey_6.setOnClickListener(onClickListener);
        xKey_7.setOnClickListener(onClickListener);
        xKey_8.setOnClickListener(onClickListener);
        xKey_9.setOnClickListener(onClickListener);
        xKey_0.setOnClickListener(onClickListener);
        xKey_point.setOnClickListener(onClickListener);
        xKey_del.setOnClickListener(onClickListener);
        xKey_ok.setOnClickListener(onClickListener);

        // These two buttons also reach the shared listener; it changes no text for them but still
        // runs the interceptor and callback with their ids.
        xKey_xitongjianpan.setOnClickListener(onClickListener);
        xKey_hideCustomKeyboard.setOnClickListener(onClickListener);
    }

    //隐藏系统箭盘入口
    public void hideXiTongJianPan() {
        // INVISIBLE keeps the button's space in the bar, whereas GONE below removes the whole bar
        // from the layout.
        xKey_xitongjianpan.setVisibility(View.INVISIBLE);
    }

    public void hideCustomKeyboardTopBar() {
        layout_customKeyboardTopBar.setVisibility(View.GONE);
    }

    //清空当前值
    public void clearCurrentAllKey() {
        // Empties the buffer in place so the same StringBuffer stays in use; no interceptor or
        // callback runs.
        stringBuffer.delete(0, stringBuffer.length());
    }

    //重新设置值
    public void reSetCurrentKey(String currentKey) {
        // Replaces the text without passing it through the interceptor, so a value set here is not
        // checked.
        stringBuffer.delete(0, stringBuffer.length());
        stringBuffer.append(currentKey);
    }

    //键盘点击事件
    private View.OnClickListener xkeyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Snapshot taken before the edit so a rejected key can be undone.
            String keyBefore = stringBuffer.toString();
            // Keys are told apart by view id; ok and the toolbar buttons match no branch and leave
            // the text as it is.
            if (v.getId() == R.id.xKey_1) {
                stringBuffer.append("1");
            } else if (v.getId() == R.id.xKey_2) {
                stringBuffer.append("2");
            } else if (v.getId() == R.id.xKey_3) {
                stringBuffer.append("3");
            } else if (v.getId() == R.id.xKey_4) {
                stringBuffer.append("4");
            } else if (v.getId() == R.id.xKey_5) {
                stringBuffer.append("5");
            } else if (v.getId() == R.id.xKey_6) {
                stringBuffer.append("6");
            } else if (v.getId() == R.id.xKey_7) {
                stringBuffer.append("7");
            } else if (v.getId() == R.id.xKey_8) {
                stringBuffer.append("8");
            } else if (v.getId() == R.id.xKey_9) {
                stringBuffer.append("9");
            } else if (v.getId() == R.id.xKey_0) {
                stringBuffer.append("0");
            } else if (v.getId() == R.id.xKey_point) {
                stringBuffer.append(".");
            } else if (v.getId() == R.id.xKey_del) {
                // Delete on empty text leaves it empty but still notifies the interceptor and
                // callback with the empty string.
                if (stringBuffer.length() != 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
            }

            // The interceptor sees the text after the key is applied; rejecting restores the text
            // from before that key.
            if (interceptor != null && interceptor.isIntercept(stringBuffer.toString(), v.getId())) {
                L.sdk("自定义键盘,拦截输入,不符合规则.");
                // For example, with "12" typed and the point key pressed the buffer becomes "12.";
                // a rejection restores "12" and the callback is skipped for that press.
                reSetCurrentKey(keyBefore);
            } else {
                // The ok key edits nothing, so the callback gets the unchanged text with the ok
                // key's id, and the caller tells it apart by that id.
                if (callback != null) {
                    callback.notifyResult(stringBuffer.toString(), v.getId());
                }
            }
        }
    };

    //拦截器
    public interface CustomKeyboardInterceptor {
        //所有输出的值将被拦截:参数:当前值,当前点击布局id  返回false为不拦截  true为拦截,恢复本次按键前的值
        boolean isIntercept(String currentKey, int currentKeyboardViewId);
    }

    //回调接口
    public interface CustomKeyboardCallBack {
        //所有输出的值将被回调,:参数:当前值,当前点击布局id
        void notifyResult(String currentKey, int currentKeyboardViewId);
    }
}
