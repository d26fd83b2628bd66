package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 流式布局, 子 View 由 X1Adapter_X1FlowView_Base 提供; 点击和选择由 adapter 的 holder 处理
 */
public class X1FlowListView extends XFlowListView {

    private ListAdapter x1Adapter;
    private DataSetObserver x1Observer;

    public X1FlowListView(Context context) {
        super(context);
    }

    public X1FlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X1FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ListAdapter getAdapter() {
        return x1Adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (x1Adapter != null && x1Observer != null) {
            x1Adapter.unregisterDataSetObserver(x1Observer);
        }
        x1Adapter = adapter;
        if (x1Adapter != null) {
            x1Observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reload();
                }

                @Override
                public void onInvalidated() {
                    reload();
                }
            };
            x1Adapter.registerDataSetObserver(x1Observer);
        }
        reload();
    }

    private void reload() {
        removeAllViews();
        if (x1Adapter == null) {
            return;
        }
        for (int i = 0; i < x1Adapter.getCount(); i++) {
            addView(x1Adapter.getView(i, null, this), new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }
}
