package hyl.xsdk.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 hyl.xsdk.sdk.framework.view.subview.XNoScrollViewPager (布局文件中以此名引用)
 */
public class XNoScrollViewPager extends hyl.xsdk.sdk.framework.view.subview.XNoScrollViewPager {

    public XNoScrollViewPager(Context context) {
        super(context);
    }

    public XNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
