/*
 * A ListView meant to sit inside a scrolling parent: it measures tall enough to show all rows when
 * the parent sets no height limit. On each move it decides whether the parent may take over the
 * touch, from whether the list is at its top or bottom and the drag direction since the press.
 */
package hyl.xsdk.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 修复了滚动嵌套里面的ListView滚动问题
 */
public class XFixSrcollViewListView extends ListView {
    float y;//比较两个间距使用
    /**
     * Raw screen y of the press; each move compares against it, not against the previous move.
     */
    float down=0;

    public XFixSrcollViewListView(Context context) {
        this(context, null);
    }

    public XFixSrcollViewListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFixSrcollViewListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //高度以AT_MOST方式测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can carry. An unspecified height
        // becomes AT_MOST that size so every row is measured; exact 300 becomes AT_MOST 300, and
        // AT_MOST 500 stays 500.
        int expandSpec = MeasureSpec.makeMeasureSpec(measureHight(Integer.MAX_VALUE >> 2, heightMeasureSpec), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    //测量高
    private int measureHight(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {//精确尺寸
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {//由上限，最大可用尺寸
            result = Math.min(result, specSize);
        }
        return result;
    }

    public boolean isBottom() {
        int firstVisibleItem = getFirstVisiblePosition();   //第一个可见项的位置
        int childcount = getChildCount();	//当前可见的子项数
        int totalItemCount = getCount();
        // Example: first visible 3, 5 children shown, 8 items gives 8 >= 8, so bottom; an empty
        // list counts as both top and bottom.
        return (firstVisibleItem + childcount >= totalItemCount);//判断拉到底部
    }

    public boolean isTop() {
        int firstVisibleItem = getFirstVisiblePosition();
        return firstVisibleItem == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down = ev.getRawY();
                // The list claims the gesture at touch down; the move checks below may hand it
                // back.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                y = ev.getRawY();
                if (isTop()) {
                    // At the top, a finger moving down by more than one pixel lets the parent
                    // scroll instead.
                    if (y-down > 1) {
                        getParent().requestDisallowInterceptTouchEvent(false);// 父容器截获
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);// ListView处理
                    }
                }

                // Runs after the top check, so a list at both top and bottom, as with few rows,
                // always gives the drag to the parent.
                if (isBottom()) {
                    // At the bottom, pushing up gives it back to the parent; pulling down stays
                    // with the list unless it is also at the top.
                    if (y-down > 1 && !isTop()) {
                        getParent().requestDisallowInterceptTouchEvent(true);// ListView处理
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);// 父容器截获
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
