/*
 * A ListView meant to sit inside a scrolling parent: it measures to the height of all its rows and
 * hands vertical drags to the parent only at its top or bottom edge. onMeasure caps the height
 * request. On each move, dispatchTouchEvent uses isTop, isBottom and the stored down position to
 * decide whether the parent may intercept.
 */
package hyl.xsdk.sdk.framework.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class XFixSrcollViewListView extends ListView {


    public XFixSrcollViewListView(Context context) {
        this(context,null);
    }

    public XFixSrcollViewListView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public XFixSrcollViewListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height becomes AT_MOST Integer.MAX_VALUE >> 2, which still fits the
        // 30-bit size field of a MeasureSpec, so the list measures every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureHight(Integer.MAX_VALUE >> 2, heightMeasureSpec), MeasureSpec.AT_MOST));
    }

    private int measureHight(int defaultHight, int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int resultSize = defaultHight;
        // EXACTLY keeps the given size, AT_MOST takes the smaller of the two, and UNSPECIFIED
        // falls through to the default.
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                resultSize = specSize;
                break;
            case View.MeasureSpec.AT_MOST:
                resultSize = Math.min(defaultHight, specSize);
                break;
        }
        return resultSize;

    }

    public boolean isBottom(){
        int firstVisibleItem = getFirstVisiblePosition();
        int childcount = getChildCount();
        int totalItemCount = getCount();
        // Counts a partly visible last row as shown: with 20 items, first visible 15 and 5
        // children, 15 + 5 >= 20 gives true; an empty list also counts as at the bottom.
        return firstVisibleItem + childcount >= totalItemCount;
    }

    public boolean isTop(){
        int firstVisibleItem = getFirstVisiblePosition();
        return firstVisibleItem == 0;
    }

    /**
     * Raw Y of the last ACTION_DOWN; each move is compared with it, not with the previous move.
     */
    float down = 0;
    float y;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down = ev.getRawY();
                // Each gesture starts with the list owning the touch, and the move checks may
                // later hand it back.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                y = ev.getRawY();
                // At the top, a pull down of more than 1px lets the parent scroll. When the list
                // is both top and bottom, a pull down still goes to the parent.
                if (isTop()) {
                    if (y - down > 1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (isBottom()) {
                    // At the bottom, an upward drag goes back to the parent, and a downward drag
                    // stays with the list unless it is also at the top.
                    if (y - down > 1 && !isTop()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
