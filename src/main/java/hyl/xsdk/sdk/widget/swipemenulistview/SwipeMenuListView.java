package hyl.xsdk.sdk.widget.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuListView (布局文件中以此名引用)
 */
public class SwipeMenuListView extends hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuListView {

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
