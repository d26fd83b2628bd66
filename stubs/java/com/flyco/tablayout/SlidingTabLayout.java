// Stand-in for the FlycoTabLayout SlidingTabLayout view: a tab strip that draws the underline and the indicator it is given.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class SlidingTabLayout extends HorizontalScrollView {
    private static final float INDICATOR_HEIGHT_DP = 2f;

    private final Paint underlinePaint = new Paint();
    private final Paint indicatorPaint = new Paint();
    private float underlineHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setUnderlineColor(int color) {
        underlinePaint.setColor(color);
        invalidate();
    }

    /** Height in dp. */
    public void setUnderlineHeight(float height) {
        underlineHeight = height * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        if (underlineHeight > 0) {
            canvas.drawRect(0, h - underlineHeight, getWidth(), h, underlinePaint);
        }
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup tabs = (ViewGroup) getChildAt(0);
            if (tabs.getChildCount() > 0) {
                View first = tabs.getChildAt(0);
                float indicator = INDICATOR_HEIGHT_DP * getResources().getDisplayMetrics().density;
                canvas.drawRect(first.getLeft(), h - indicator, first.getRight(), h, indicatorPaint);
            }
        }
    }
}
