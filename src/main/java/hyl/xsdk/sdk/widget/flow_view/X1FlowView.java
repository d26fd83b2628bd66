package hyl.xsdk.sdk.widget.flow_view;

import android.content.Context;
import android.util.AttributeSet;

import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;

/**
 * 同 X1FlowListView (布局文件中以此名引用)
 */
public class X1FlowView extends X1FlowListView {

    public X1FlowView(Context context) {
        super(context);
    }

    public X1FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X1FlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
