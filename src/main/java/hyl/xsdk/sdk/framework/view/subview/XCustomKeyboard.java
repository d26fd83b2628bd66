/*
 * Turns taps on a layout's key views into a text string held in stringBuffer and reports each
 * change. One of the two constructors looks up the key views, either from an activity or from a
 * root view. Both paths end in setOnClickListener, which wires every key to one shared click
 * handler and also gives the delete key a long-click handler. The click handler edits the buffer
 * by key id, then asks the optional interceptor whether to reject the result. A rejection restores
 * the text from before the key; otherwise the optional callback gets the whole text and the key's
 * id.
 */
package hyl.xsdk.sdk.framework.view.subview;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 自定义简易键盘
 *
 */
public class XCustomKeyboard {


    /**
     * Key views found by id in the layout; xKey_00 through xKey_100 stay null when the layout
     * lacks them.
     */
    public View layout_customKeyboardTopBar;
    public View xKey_xitongjianpan;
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
    public TextView xKey_00;
    public TextView xKey_10;
    public TextView xKey_20;
    public TextView xKey_50;
    public TextView xKey_100;
    public Activity activity;
    public ImageView xKey_hideCustomKeyboard;
    public CustomKeyboardCallBack callback;
    public CustomKeyboardInterceptor interceptor;

    /**
     * Called after each accepted click and after every long press on delete, always with the full
     * text so far.
     */
    public interface CustomKeyboardCallBack{
        /**
         * @param currentAllKey 当前已经输入的所有按键
         * @param lastKeyboardViewId 本次输入的键盘View id.
         */
        void notifyResult(String currentAllKey, int lastKeyboardViewId);
    }
    
    /**
     * Returning true rejects the key just handled: the input is restored to what it was before
     * that key and no callback is sent.
     */
    public interface CustomKeyboardInterceptor{
        boolean isIntercept(String currentAllKey, int lastKeyboardViewId);
    }

    /**
     * Only the delete key gets this listener, so a long press clears all input. The interceptor is
     * not asked here, so the callback fires every time. Returning true consumes the press, so no
     * click follows on release.
     */
    private View.OnLongClickListener xkeyOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(v.getId() == R.id.xKey_del){
                clearCurrentAllKey();
            }

            if(callback != null){
                callback.notifyResult(stringBuffer.toString(),v.getId());
            }
            return true;
        }
    };

    private View.OnClickListener xkeyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The snapshot is taken before any change, so a rejected key can be undone, including
            // the quick-amount keys that clear first.
            String keyBefore = stringBuffer.toString();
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
            } else if(v.getId() == R.id.xKey_00){
                // Adds two characters; a rejection below restores the input from before the key.
                stringBuffer.append("00");
            } else if(v.getId() == R.id.xKey_10){
                // The quick-amount keys replace the input instead of adding to it: with "12.5"
                // entered, pressing 50 gives "50".
                clearCurrentAllKey();
                stringBuffer.append("10");
            }else if(v.getId() == R.id.xKey_20){
                clearCurrentAllKey();
                stringBuffer.append("20");
            }else if(v.getId() == R.id.xKey_50){
                clearCurrentAllKey();
                stringBuffer.append("50");
            }else if(v.getId() == R.id.xKey_100){
                clearCurrentAllKey();
                stringBuffer.append("100");
            }else if (v.getId() == R.id.xKey_point) {
                // Whether a second point is allowed is left to the interceptor: "1." followed by
                // this key gives "1.." unless the interceptor rejects it.
                stringBuffer.append(".");
            } else if (v.getId() == R.id.xKey_del) {
                // On empty input nothing is removed, yet the interceptor and callback still run
                // with an empty string.
                if(stringBuffer.length() != 0){
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
            } else if (v.getId() == R.id.xKey_ok) {
            }
            // The ok, system keyboard and hide keys append nothing, so a rejection on them leaves
            // the input as it was.
            if(interceptor != null && interceptor.isIntercept(stringBuffer.toString(),v.getId())){
                L.sdk("自定义键盘,拦截输入,不符合规则.");
                reSetCurrentKey(keyBefore);
            }else{
                if(callback != null){
                    callback.notifyResult(stringBuffer.toString(),v.getId());
                }
            }
        }
    };

    /**
     * The input typed so far, shared by both listeners and the public clear and reset methods; it
     * is public, so callers can read or change it directly.
     */
    public StringBuffer stringBuffer = new StringBuffer();

    /**
     * The activity's content view must already hold the keyboard layout, because the lookups run
     * here; a missing required key makes setOnClickListener fail on a null view.
     */
    public XCustomKeyboard(Activity activity,CustomKeyboardInterceptor interceptor,CustomKeyboardCallBack callback) {
        this.activity = activity;
        this.interceptor = interceptor;
        this.callback = callback;
        setViewsOfActivity();
    }

    /**
     * Looks the keys up under rootView; the activity field stays null on this path.
     */
    public XCustomKeyboard(View rootView,CustomKeyboardInterceptor interceptor,CustomKeyboardCallBack callback) {
        this.interceptor = interceptor;
        this.callback = callback;
        setViewsOfRootView(rootView);
    }

    private void setViewsOfActivity() {
        this.xKey_1 = (TextView) activity.findViewById(R.id.xKey_1);
        this.xKey_2 = (TextView) activity.findViewById(R.id.xKey_2);
        this.xKey_3 = (TextView) activity.findViewById(R.id.xKey_3);
        this.xKey_4 = (TextView) activity.findViewById(R.id.xKey_4);
        this.xKey_5 = (TextView) activity.findViewById(R.id.xKey_5);
        this.xKey_6 = (TextView) activity.findViewById(R.id.xKey_6);
        this.xKey_7 = (TextView) activity.findViewById(R.id.xKey_7);
        this.xKey_8 = (TextView) activity.findViewById(R.id.xKey_8);
        this.xKey_9 = (TextView) activity.findViewById(R.id.xKey_9);
        this.xKey_0 = (TextView) activity.findViewById(R.id.xKey_0);
        this.xKey_point = (TextView) activity.findViewById(R.id.xKey_point);
        this.xKey_del = (TextView) activity.findViewById(R.id.xKey_del);
        this.xKey_ok = (TextView) activity.findViewById(R.id.xKey_ok);
        this.layout_customKeyboardTopBar = activity.findViewById(R.id.layout_customKeyboardTopBar);
        this.xKey_xitongjianpan = activity.findViewById(R.id.xKey_xitongjianpan);
        this.xKey_hideCustomKeyboard = (ImageView)activity.findViewById(R.id.xKey_hideCustomKeyboard);
        // A missing optional key only yields null here; the catch covers a view whose type does
        // not match the TextView cast.
        try {
            this.xKey_00 = (TextView)activity.findViewById(R.id.xKey_00);
            this.xKey_10 = (TextView)activity.findViewById(R.id.xKey_10);
            this.xKey_20 = (TextView) activity.findViewById(R.id.xKey_20);
            this.xKey_50 = (TextView) activity.findViewById(R.id.xKey_50);
            this.xKey_100 = (TextView) activity.findViewById(R.id.xKey_100);
        }catch (Exception e){
        }
        this.setOnClickListener();
    }
    
    private void setViewsOfRootView(View rootView) {
        this.xKey_1 = (TextView) rootView.findViewById(R.id.xKey_1);
        this.xKey_2 = (TextView) rootView.findViewById(R.id.xKey_2);
        this.xKey_3 = (TextView) rootView.findViewById(R.id.xKey_3);
        this.xKey_4 = (TextView) rootView.findViewById(R.id.xKey_4);
        this.xKey_5 = (TextView) rootView.findViewById(R.id.xKey_5);
        this.xKey_6 = (TextView) rootView.findViewById(R.id.xKey_6);
        this.xKey_7 = (TextView) rootView.findViewById(R.id.xKey_7);
        this.xKey_8 = (TextView) rootView.findViewById(R.id.xKey_8);
        this.xKey_9 = (TextView) rootView.findViewById(R.id.xKey_9);
        this.xKey_0 = (TextView) rootView.findViewById(R.id.xKey_0);
        this.xKey_point = (TextView) rootView.findViewById(R.id.xKey_point);
        this.xKey_del = (TextView) rootView.findViewById(R.id.xKey_del);
        this.xKey_ok = (TextView) rootView.findViewById(R.id.xKey_ok);
        this.layout_customKeyboardTopBar = rootView.findViewById(R.id.layout_customKeyboardTopBar);
        this.xKey_xitongjianpan = rootView.findViewById(R.id.xKey_xitongjianpan);
        this.xKey_hideCustomKeyboard = (ImageView)rootView.findViewById(R.id.xKey_hideCustomKeyboard);
        try {
            this.xKey_00 = (TextView)rootView.findViewById(R.id.xKey_00);
            this.xKey_10 = (TextView)rootView.findViewById(R.id.xKey_10);
            this.xKey_20 = (TextView) rootView.findViewById(R.id.xKey_20);
            this.xKey_50 = (TextView) rootView.findViewById(R.id.xKey_50);
            this.xKey_100 = (TextView) rootView.findViewById(R.id.xKey_100);
        }catch (Exception e){
        }
        this.setOnClickListener();
    }

    /**
     * Tags and listeners are set on the required keys without null checks, so those keys must
     * exist in the layout.
     */
    private void setOnClickListener() {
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
        // 可能是百十,也可能不是.
        try {
            if(xKey_00 != null) xKey_00.setTag("XFreeClick");
            xKey_10.setTag("XFreeClick");
            xKey_20.setTag("XFreeClick");
            xKey_50.setTag("XFreeClick");
            xKey_100.setTag("XFreeClick");
        }catch (Exception e){
        }

        xKey_1.setOnClickListener(xkeyOnClickListener);
        xKey_2.setOnClickListener(xkeyOnClickListener);
        xKey_3.setOnClickListener(xkeyOnClickListener);
        xKey_4.setOnClickListener(xkeyOnClickListener);
        xKey_5.setOnClickListener(xkeyOnClickListener);
        xKey_6.setOnClickListener(xkeyOnClickListener);
        xKey_7.setOnClickListener(xkeyOnClickListener);
        xKey_8.setOnClickListener(xkeyOnClickListener);
        xKey_9.setOnClickListener(xkeyOnClickListener);
        xKey_0.setOnClickListener(xkeyOnClickListener);
        xKey_point.setOnClickListener(xkeyOnClickListener);
        xKey_del.setOnClickListener(xkeyOnClickListener);
        // The ok, system keyboard and hide keys get the click listener but no tag; they match no
        // editing branch and only run the interceptor and callback with the text unchanged.
        xKey_ok.setOnClickListener(xkeyOnClickListener);
        xKey_xitongjianpan.setOnClickListener(xkeyOnClickListener);
        xKey_hideCustomKeyboard.setOnClickListener(xkeyOnClickListener);
        // As with the tags, a missing 10, 20 or 50 key ends this block, so any later quick-amount
        // key is left without a listener.
        try {
            if(xKey_00 != null) xKey_00.setOnClickListener(xkeyOnClickListener);
            xKey_10.setOnClickListener(xkeyOnClickListener);
            xKey_20.setOnClickListener(xkeyOnClickListener);
            xKey_50.setOnClickListener(xkeyOnClickListener);
            xKey_100.setOnClickListener(xkeyOnClickListener);
        }catch (Exception e){
        }

        xKey_del.setOnLongClickListener(xkeyOnLongClickListener);
    }

    /**
     * INVISIBLE keeps the key's space in the layout, whereas the top bar below uses GONE and frees
     * its space.
     */
    public void hideXiTongJianPan(){
        xKey_xitongjianpan.setVisibility(View.INVISIBLE);
    }

    public void hideCustomKeyboardTopBar(){
        layout_customKeyboardTopBar.setVisibility(View.GONE);
    }

    /**
     * Empties the buffer without notifying the callback; the quick-amount keys call it before
     * appending.
     */
    public void clearCurrentAllKey(){
        stringBuffer.delete(0,stringBuffer.length());
    }

    /**
     * Replaces the whole input and sends no callback; the click handler uses it to undo a rejected
     * key, e.g. "12" with a rejected "3" goes from "123" back to "12".
     */
    public void reSetCurrentKey(String currentKey){
        stringBuffer.delete(0,stringBuffer.length());
        stringBuffer.append(currentKey);
    }

}
