/*
 * Holder for the string-tag adapter that adds add/delete behaviour in mode 3: a long press on a
 * tag toggles delete mode for the whole adapter, and a click then removes the tapped tag or
 * reports it through onItemClick. The last row, the input box, ignores both. Modes 0 to 2 act as
 * in the plain holder.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class X1ViewHolder_X1FlowView_AllStringTag_AddOrDelMode extends X1ViewHolder_X1FlowView_Base {


    public X1ViewHolder_X1FlowView_AllStringTag_AddOrDelMode(X1Adapter_X1FlowView_AllStringTag_AddOrDelMode myAdapter, View layoutID, int[] childrenView, X1Listener_X1FlowView myAdapterListener) {
        rootView = layoutID;
        this.childrenView = childrenView;
        listener = myAdapterListener;
        adapter = myAdapter;
        // The long-click listener is attached only if the adapter was in mode 3 when this holder
        // was built.
        if (myAdapter.typeMode == 3) {
            rootView.setOnLongClickListener(this);
            rootView.setOnClickListener(this);
        } else {
            rootView.setOnClickListener(this);
        }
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
    public void onClick(View v) {
        if (listener != null) {
            if (adapter.typeMode == 0) {
                listener.onItemClick(this, adapter, item_position);
                adapter.notifyDataSetChanged();
            } else if (adapter.typeMode == 1 || adapter.typeMode == 2) {
                adapter.selectItemAutoToChange(item_position);
                listener.onItemSelect(adapter, adapter.isSelectTagArray, item_position);
                adapter.notifyDataSetChanged();
            } else if (adapter.typeMode == 3) {
                if (item_position != adapter.list.size() - 1) {//末尾add编辑不响应
                    if (adapter.isDelMode) {//删除模式时删除点击项

                        // Removal is by index; the marker stays last because only earlier indexes
                        // reach this line.
                        adapter.list.remove(item_position);
                        adapter.notifyDataSetChanged();

                    } else {
                        // Outside delete mode a tap on a tag is reported as a normal item click.
                        listener.onItemClick(this, adapter, item_position);
                        adapter.notifyDataSetChanged();
                    }


                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.typeMode == 3) {
            if (item_position != adapter.list.size() - 1) {//末尾add编辑不响应长按事件
                if (adapter.isDelMode) {
                    adapter.isDelMode = false;
                } else {
                    adapter.isDelMode = true;
                }
                adapter.notifyDataSetChanged();
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;
            }
        }
        return false;
    }

}
