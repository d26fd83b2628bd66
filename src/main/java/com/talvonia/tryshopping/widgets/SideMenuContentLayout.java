/*
 * A FrameLayout that can be told to take every touch event away from its children. While the flag
 * set by requestInterceptChildTouchEvent is true, onInterceptTouchEvent claims each gesture for
 * this layout. Otherwise the normal FrameLayout dispatch applies.
 */
package com.talvonia.tryshopping.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SideMenuContentLayout extends FrameLayout {

    /**
     * Starts false and keeps its value until it is changed through
     * requestInterceptChildTouchEvent.
     */
    private boolean interceptChild = false;

    public SideMenuContentLayout(Context context) {
        super(context);
    }

    public SideMenuContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideMenuContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideMenuContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning true in the middle of a gesture sends the child ACTION_CANCEL and routes the rest
     * of the gesture to this layout's own onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // interceptChild 为 true 时拦截所有子View的事件
        return interceptChild || super.onInterceptTouchEvent(ev);
    }

    /**
     * @param interceptChild true 意味着禁止子View获取事件
     */
    public void requestInterceptChildTouchEvent(boolean interceptChild) {
        // Takes effect from the next event that reaches onInterceptTouchEvent; events already
        // delivered are not affected.
        this.interceptChild = interceptChild;
    }
}
