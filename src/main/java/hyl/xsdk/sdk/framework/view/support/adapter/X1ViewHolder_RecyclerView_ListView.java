/*
 * Concrete holder used by both the ListView adapter and the header/footer RecyclerView adapter.
 * Its main constructor registers the holder as click and long-click listener on the row and on the
 * listed child views. Both handlers report a position to X1BaseListener, taken from the
 * RecyclerView adapter position, or from itemPosition when none exists.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class X1ViewHolder_RecyclerView_ListView extends X1BaseViewHolder {
    /*---------------------变量--------------------------*/
    public X1Adapter_RecyclerView_addHeaderFooter adapter;

    /*---------------------构造--------------------------*/
    public X1ViewHolder_RecyclerView_ListView(View itemView) {
        super(itemView);
    }

    public X1ViewHolder_RecyclerView_ListView(View rootView, int[] childrenView, X1BaseListener listener) {
        super(rootView, childrenView, listener);
        rootView.setOnClickListener(this);
        rootView.setOnLongClickListener(this);
        // A null id list leaves only the root view with listeners.
        if (childrenView == null) return;
        for (int i = 0, size = childrenView.length; i < size; i++) {
            View itemview = getItemView(childrenView[i]);
            // List, recycler and scroll containers among the children get no listeners from this
            // holder.
            if (itemview instanceof AbsListView) {
                continue;
            }
            if (itemview instanceof RecyclerView) {
                continue;
            }
            if (itemview instanceof ScrollView) {
                continue;
            }
            getItemView(childrenView[i]).setOnClickListener(this);
            getItemView(childrenView[i]).setOnLongClickListener(this);
        }
    }

    public X1ViewHolder_RecyclerView_ListView(
            X1Adapter_RecyclerView_addHeaderFooter adapter,
            View rootView,
            int[] childrenView,
            X1BaseListener listener) {
        // Wiring is delegated to the other constructor, so adapter is still null while the
        // listeners are attached and is set right after.
        this(rootView, childrenView, listener);
        this.adapter = adapter;
    }

    /*-------------------功能--------------------------*/
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (adapter == null) {
                // getAdapterPosition gives -1 (NO_POSITION) when no RecyclerView has bound this
                // holder, as in a ListView, so itemPosition is used instead.
                listener.onItemClick(this, v, getAdapterPosition() == -1 ? itemPosition : getAdapterPosition());
            } else {
                // The header count is subtracted to give the data index; for example, adapter
                // position 4 with 2 headers reports 2.
                listener.onItemClick(this, v, getAdapterPosition() == -1 ? itemPosition : getAdapterPosition() - adapter.getHeadersCount());
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            if (adapter == null) {
                listener.onItemLongClick(this, v, getAdapterPosition() == -1 ? itemPosition : getAdapterPosition());
            } else {
                listener.onItemLongClick(this, v, getAdapterPosition() == -1 ? itemPosition : getAdapterPosition() - adapter.getHeadersCount());
            }
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
