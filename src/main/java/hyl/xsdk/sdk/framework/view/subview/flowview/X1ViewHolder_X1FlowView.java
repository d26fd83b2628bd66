/*
 * Holder for X1Adapter_X1FlowView rows: it listens for clicks on the row and on its listed
 * children, and by the adapter's mode at click time sends a click to onItemClick or through the
 * adapter's selection toggle to onItemSelect.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class X1ViewHolder_X1FlowView extends X1ViewHolder_X1FlowView_Base {

    public X1ViewHolder_X1FlowView(X1Adapter_X1FlowView myAdapter, View layoutID, int[] childrenView, X1Listener_X1FlowView myAdapterListener) {
        rootView = layoutID;
        this.childrenView = childrenView;
        listener = myAdapterListener;
        adapter = myAdapter;
        // The whole row is clickable even when no child ids are given.
        rootView.setOnClickListener(this);
        if (childrenView == null) return;
        int length = childrenView.length;
        for (int i = 0; i < length; i++) {//获取注册的item元素
            View itemview = getItemView(childrenView[i]);
            //可滚动的子view不注册点击
            if (!(itemview instanceof AbsListView) && !(itemview instanceof RecyclerView) && !(itemview instanceof ScrollView)) {
                getItemView(childrenView[i]).setOnClickListener(this);
            }

        }
    }


    @Override
    public boolean onLongClick(View v) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The mode is read at click time, so setTypeMode changes how existing rows react; mode
            // 3 clicks do nothing in this holder.
            if (adapter.typeMode == 0) {
                listener.onItemClick(this, adapter, item_position);
                adapter.notifyDataSetChanged();
            } else if (adapter.typeMode == 1 || adapter.typeMode == 2) {
                // The toggle runs first so onItemSelect receives the updated flags, e.g. in multi
                // mode a clicked position that was false now reads true.
                adapter.selectItemAutoToChange(item_position);
                listener.onItemSelect(adapter, adapter.isSelectTagArray, item_position);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
