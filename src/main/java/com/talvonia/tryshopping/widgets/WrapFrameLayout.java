package com.talvonia.tryshopping.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout 可让子控件(如放在 ScrollView 中的列表)按全部内容测量高度: showAllChildren(true) 后
 * 子控件不受父控件高度限制, 本控件高度随之包住全部内容
 */
public class WrapFrameLayout extends FrameLayout {

    private boolean showAllChildren;

    public WrapFrameLayout(Context context) {
        super(context);
    }

    public WrapFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAllChildren(boolean showAllChildren) {
        if (this.showAllChildren != showAllChildren) {
            this.showAllChildren = showAllChildren;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (showAllChildren) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
