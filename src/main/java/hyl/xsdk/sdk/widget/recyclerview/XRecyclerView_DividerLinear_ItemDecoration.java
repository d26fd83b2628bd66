package hyl.xsdk.sdk.widget.recyclerview;

import android.content.Context;

/**
 * 同 hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerView_DividerLinear_ItemDecoration
 */
public class XRecyclerView_DividerLinear_ItemDecoration extends hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerView_DividerLinear_ItemDecoration {

    public XRecyclerView_DividerLinear_ItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }
}
