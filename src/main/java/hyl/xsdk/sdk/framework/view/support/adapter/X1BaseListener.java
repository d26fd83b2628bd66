/*
 * Callbacks through which adapters and holders bind a row by position and report clicks and long
 * clicks on it.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.View;

public interface X1BaseListener<T> {
    void viewHolder(X1BaseViewHolder viewHolder, int position);
    void onItemClick(X1BaseViewHolder viewHolder, View view, int position);
    void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position);
}
