package hyl.xsdk.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 hyl.xsdk.sdk.framework.view.subview.XFixHeightListView (布局文件中以此名引用)
 */
public class XFixHeightListView extends hyl.xsdk.sdk.framework.view.subview.XFixHeightListView {

    public XFixHeightListView(Context context) {
        super(context);
    }

    public XFixHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFixHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
