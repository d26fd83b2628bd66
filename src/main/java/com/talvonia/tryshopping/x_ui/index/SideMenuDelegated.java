/*
 * Slides a SideMenuContentLayout sideways to reveal a side menu behind it and slides it back,
 * tracking the state in isOpen. open() makes the content intercept its children's touches,
 * attaches a listener that turns a single tap into toggle(), and animates the content; close()
 * undoes all three. Hosts can route the home menu item and back presses here, and each returns
 * true when it used the event.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.talvonia.tryshopping.widgets.SideMenuContentLayout;

public class SideMenuDelegated {
    /**
     * Duration in milliseconds for both the opening and the closing slide.
     */
    private static final int ANIM_DURATION = 500;

    private SideMenuContentLayout content;
    private OnTouchListener listener;

    /**
     * Set as soon as an animation starts, not when it ends, so a toggle in the middle of a slide
     * reverses it.
     */
    private boolean isOpen;

    public SideMenuDelegated(SideMenuContentLayout content) {
        this.content = content;
        listener = new OnTouchListener(this, content.getContext());
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void toggle() {
        if (isOpen()) {
            close();
        } else {
            open();
        }
    }

    public void open() {
        // 拦截子 View 的触摸事件
        content.requestInterceptChildTouchEvent(true);
        // 设置完触摸事件后。点击事件就失效
        content.setOnTouchListener(listener);

        int w = content.getWidth();

        // The shift is 70% of the current width. Example: a width of 1080 px moves the content 756
        // px to the right.
        content.animate().translationX(0.7f * w).setDuration(ANIM_DURATION).start();

        isOpen = true;
    }

    public void close() {
        content.requestInterceptChildTouchEvent(false);

        // Removing the listener brings back normal clicks on the content once it is closed.
        content.setOnTouchListener(null);

        content.animate().translationX(0).setDuration(ANIM_DURATION).start();

        isOpen = false;
    }

    public boolean onOptionsItemSelected(MenuItem mi) {
        if (mi.getItemId() == android.R.id.home) {
            toggle();
            return true;
        }
        return false;
    }

    public boolean onBackPressed() {
        if (isOpen()) {
            close();
            return true;
        }
        return false;
    }

    private class OnTouchListener implements View.OnTouchListener {
        private final GestureDetectorCompat detector;

        /**
         * The detector's callback keeps sideMenu, so any completed single tap on the open content
         * closes it.
         */
        public OnTouchListener(final SideMenuDelegated sideMenu, Context ctx) {
            /**
             * GestureDetectorCompat androidx系统提供的手势类
             */
            detector = new GestureDetectorCompat(ctx, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    sideMenu.toggle();
                    return true;
                }
            });
        }

        /**
         * While open, every touch on the content is consumed. Only a single tap has an effect;
         * drags and other gestures are swallowed.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 让手势检测器处理触摸事件
            //当我们拿到手势的时候，才会执行重写的方法
            detector.onTouchEvent(event);

            // 返回true，自己处理事件, 不再往下传递，不让事件向上传递
            return true;
        }
    }
}
