/*
 * Callbacks to bind an XViewHolder_RecyclerView_ListView at a position and to report a click on
 * one of its views.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.View;

public interface XAdapterListener_RecyclerView_ListView<T> {
    void viewHolder(XViewHolder_RecyclerView_ListView viewHolder_recyclerview_listview, int position);
    void onItemClick(XViewHolder_RecyclerView_ListView viewHolder_recyclerview_listview, View view, int position);
}
