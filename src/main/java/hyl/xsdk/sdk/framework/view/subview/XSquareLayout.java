/*
 * Measures a RelativeLayout as a square whose side is the width it is offered: onMeasure reads the
 * width from the parent's spec, then measures the children with both dimensions fixed exactly to
 * that width.
 */
package hyl.xsdk.sdk.framework.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽:高=1:1的正方形.
 */
public class XSquareLayout extends RelativeLayout {

    public XSquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSquareLayout(Context context) {
        super(context);
    }

    /**
     * Side length from the most recent measure pass, which other code can read after layout; it is
     * 0 before the first pass.
     */
    public int childWidthSizeAll;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSize;
        // A provisional size is set first so that getMeasuredWidth can read the width.
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED. For
        // example, width EXACTLY 300 px with height AT_MOST 800 px makes both specs EXACTLY 300.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        childWidthSize = getMeasuredWidth();
        childWidthSizeAll = childWidthSize;
        getMeasuredHeight();
        //高度和宽度一样
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // super.onMeasure measures the children against the square specs and replaces the
        // provisional dimensions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
