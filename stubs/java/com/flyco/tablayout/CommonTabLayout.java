// Stand-in for the FlycoTabLayout CommonTabLayout view: a tab bar that draws the underline it is given.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonTabLayout extends FrameLayout {
    protected final Paint underlinePaint = new Paint();
    protected float underlineHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (underlineHeight > 0) {
            canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), underlinePaint);
        }
    }
}
