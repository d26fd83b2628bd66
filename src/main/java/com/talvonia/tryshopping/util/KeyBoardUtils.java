/*
 * Shows a custom digit keypad in a PopupWindow at the bottom of the screen and forwards key
 * presses to a caller-supplied keyBoardOpt callback. initKeyboardPop inflates the layout, wires
 * every key to the shared onClick listener and builds the popup. It must run before showKeyboard
 * or disMissKeyboard, which use the static popup directly. The popup and the callback are both
 * static, so one keypad exists at a time and each new init replaces the previous one. However the
 * popup closes, the end result is a call to the callback's disListener.
 */
package com.talvonia.tryshopping.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.R;

public class KeyBoardUtils {
    private static PopupWindow popKeyboard;
    /**
     * Read by onClick on every tap, while the long-press and dismiss listeners use the op captured
     * when they were built. After a second init, taps on an older popup therefore reach the newer
     * callback.
     */
    private static keyBoardOpt keyBoardOpt;

    public static void initKeyboardPop(Activity activity, final keyBoardOpt op){
        keyBoardOpt=op;
        View popView = LayoutInflater.from(activity).inflate(R.layout.layout_digital_keyboard, null);
        View key1 = popView.findViewById(R.id.tv_1);
        View key2 = popView.findViewById(R.id.tv_2);
        View key3 = popView.findViewById(R.id.tv_3);
        View key4 = popView.findViewById(R.id.tv_4);
        View key5 = popView.findViewById(R.id.tv_5);
        View key6 = popView.findViewById(R.id.tv_6);
        View key7 = popView.findViewById(R.id.tv_7);
        View key8 = popView.findViewById(R.id.tv_8);
        View key9 = popView.findViewById(R.id.tv_9);
        View key0 = popView.findViewById(R.id.tv_0);
        View change_keyboard = popView.findViewById(R.id.change_keyboard);
        View otherkeyboard = popView.findViewById(R.id.tv_submit);
        View delete = popView.findViewById(R.id.delete);
        View hide = popView.findViewById(R.id.hide);
        View finish = popView.findViewById(R.id.finish);
        View point = popView.findViewById(R.id.tv_point);

        key1.setOnClickListener(onClick);
        key2.setOnClickListener(onClick);
        key3.setOnClickListener(onClick);
        key4.setOnClickListener(onClick);
        key5.setOnClickListener(onClick);
        key6.setOnClickListener(onClick);
        key7.setOnClickListener(onClick);
        key8.setOnClickListener(onClick);
        key9.setOnClickListener(onClick);
        key0.setOnClickListener(onClick);
        delete.setOnClickListener(onClick);
        change_keyboard.setOnClickListener(onClick);
        otherkeyboard.setOnClickListener(onClick);
        finish.setOnClickListener(onClick);
        hide.setOnClickListener(onClick);
        point.setOnClickListener(onClick);
        // Returning true consumes the long press, so releasing the key does not also fire a click
        // that would delete after the clear.
        delete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                op.clear();
                return true;
            }
        });
        //自带动画的等在显示效果后面调用
        popKeyboard = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        popKeyboard.setBackgroundDrawable(new BitmapDrawable());//点外面关闭小键盘，必须设置这个
        popKeyboard.setOutsideTouchable(true);
        popKeyboard.setFocusable(true);
        popKeyboard.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popKeyboard.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Fires for finish, hide, outside touches and disMissKeyboard alike, making disListener
        // the single place the caller learns that the keypad closed.
        popKeyboard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                op.disListener();
            }
        });

    }

    /**
     * The view only supplies the window to attach to, and Gravity.BOTTOM with zero offsets pins
     * the keypad to its bottom edge. Calling this while the popup is already visible does nothing.
     */
    public static void showKeyboard(View view){
        if(!popKeyboard.isShowing())
            popKeyboard.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public static void disMissKeyboard(){
        popKeyboard.dismiss();
    }

    /**
     * Maps each key id to a callback. Digits and the point key append their character through
     * addNum, and delete removes one character. change_keyboard forwards to chageKeyboard and
     * tv_submit to submit, while finish and hide both only dismiss the popup. Ids not listed are
     * ignored.
     */
    private static View.OnClickListener onClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()) {
                case R.id.tv_1:
                    keyBoardOpt.addNum("1");
                    break;
                case R.id.tv_2:
                    keyBoardOpt.addNum("2");
                    break;
                case R.id.tv_3:
                    keyBoardOpt.addNum("3");
                    break;
                case R.id.tv_4:
                    keyBoardOpt.addNum("4");
                    break;
                case R.id.tv_5:
                    keyBoardOpt.addNum("5");
                    break;
                case R.id.tv_6:
                    keyBoardOpt.addNum("6");
                    break;
                case R.id.tv_7:
                    keyBoardOpt.addNum("7");
                    break;
                case R.id.tv_8:
                    keyBoardOpt.addNum("8");
                    break;
                case R.id.tv_9:
                    keyBoardOpt.addNum("9");
                    break;
                case R.id.tv_0:
                    keyBoardOpt.addNum("0");
                    break;
                case R.id.delete:
                    keyBoardOpt.deleteNum();
                    break;
                case R.id.change_keyboard:
                    keyBoardOpt.chageKeyboard();
                    break;
                case R.id.tv_submit:
                    keyBoardOpt.submit();
                    break;
                case R.id.finish:
                    popKeyboard.dismiss();
                    break;
                case R.id.hide:
                    popKeyboard.dismiss();
                    break;
                case R.id.tv_point:
                    keyBoardOpt.addNum(".");
                    break;
            }
        }
    };

    /**
     * The keypad holds no text of its own, so all input state lives in the implementation of these
     * methods.
     */
    public interface keyBoardOpt{
        void chageKeyboard();
        void addNum(String num);
        void clear();
        void deleteNum();
        void submit();
        void disListener();
    }
}
