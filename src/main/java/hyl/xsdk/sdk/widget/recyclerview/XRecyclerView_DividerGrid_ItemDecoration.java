package hyl.xsdk.sdk.widget.recyclerview;

import android.content.Context;

/**
 * 同 hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerView_DividerGrid_ItemDecoration
 */
public class XRecyclerView_DividerGrid_ItemDecoration extends hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerView_DividerGrid_ItemDecoration {

    public XRecyclerView_DividerGrid_ItemDecoration(Context context) {
        super(context);
    }
}
