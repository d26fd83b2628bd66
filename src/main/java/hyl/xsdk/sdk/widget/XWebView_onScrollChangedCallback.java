package hyl.xsdk.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 hyl.xsdk.sdk.framework.view.subview.XWebView_onScrollChangedCallback (布局文件中以此名引用)
 */
public class XWebView_onScrollChangedCallback extends hyl.xsdk.sdk.framework.view.subview.XWebView_onScrollChangedCallback {

    public XWebView_onScrollChangedCallback(Context context) {
        super(context);
    }

    public XWebView_onScrollChangedCallback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView_onScrollChangedCallback(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
