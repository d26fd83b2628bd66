/*
 * ListView adapter that inflates one row layout and hands binding to an X1BaseListener. getView
 * builds an X1ViewHolder_RecyclerView_ListView once per recycled row and keeps it in the row's
 * tag. On every call it records the position, re-applies the free-click tag to the listed
 * children, then asks the listener to fill the row. The holder sends clicks on the row, and on
 * each id in childrenView, back to the same listener.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class X1Adapter_ListView<T> extends BaseAdapter {

    private List<?> list;
    private int R_layout;
    /**
     * Ids of row children that the holder gives click and long-click listeners.
     */
    private int[] childrenView;
    private X1BaseListener listener;
    private int[] noLimitClickTagView;

    public X1Adapter_ListView(
            int R_layout,
            List<?> list,
            int[] childrenView,
            X1BaseListener listener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.listener = listener;
    }

    public X1Adapter_ListView(
            int R_layout,
            List<?> list,
            int[] childrenView,
            int[] noLimitClickTagView,
            X1BaseListener listener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.noLimitClickTagView = noLimitClickTagView;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        X1BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout, parent, false);
            viewHolder = new X1ViewHolder_RecyclerView_ListView(convertView, childrenView, listener);
            convertView.setTag(viewHolder);
        } else {
            // This cast assumes every recycled row was built by this method, since only this
            // method sets the tag.
            viewHolder = (X1ViewHolder_RecyclerView_ListView) convertView.getTag();
        }
        // Holders are reused across positions, so the position is refreshed on each bind. The
        // holder's click handlers fall back to it when no RecyclerView adapter position exists.
        viewHolder.itemPosition = position;
        setItemViewTagForNoLimitClick(viewHolder);
        listener.viewHolder(viewHolder, position);
        return convertView;
    }

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }

    /**
     * 设置无限响应点击的view
     * item布局中最好所有的View都要加此tag
     */
    private void setItemViewTagForNoLimitClick(X1BaseViewHolder viewHolder) {
        // Each id in noLimitClickTagView must name a view in the row layout. That view's tag is
        // set to "XFreeClick" on every bind.
        if (noLimitClickTagView != null) {
            for (int i = 0; i <= noLimitClickTagView.length - 1; i++) {
                viewHolder.getItemView(noLimitClickTagView[i]).setTag("XFreeClick");
            }
        }
    }
}
