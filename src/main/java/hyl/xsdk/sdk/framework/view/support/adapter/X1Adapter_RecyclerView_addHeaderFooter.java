/*
 * RecyclerView adapter that places header views before the data rows and footer views after them,
 * in one flat position space. With H headers and N list items, positions 0..H-1 are headers,
 * H..H+N-1 are rows and the rest are footers. getItemViewType encodes which part a position falls
 * in. onCreateViewHolder uses that type to either wrap a stored header or footer view or inflate
 * R_layout. onBindViewHolder passes the data index (position minus H) to the listener. Grid and
 * staggered layouts are adjusted so headers and footers span the full width. Adding a header or
 * footer does not notify the RecyclerView.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.List;

public class X1Adapter_RecyclerView_addHeaderFooter<T> extends RecyclerView.Adapter<X1BaseViewHolder> {

    public List list;
    public int R_layout;
    public int[] childrenView;
    public X1BaseListener myAdapterListener;
    public int[] noLimitClickTagView;

    /**
     * 这个是给RecyclerView的添加头部、底部View。
     */
    public static final int BASE_ITEM_TYPE_HEADER = 100000;
    /**
     * Header types count up from 100000 and footer types from 200000, and these types are the keys
     * into mHeaderViews and mFootViews. For example, the second header added gets type 100001.
     */
    public static final int BASE_ITEM_TYPE_FOOTER = 200000;
    public SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    /**
     * Values of 0 or more replace the inflated row's layout width or height in pixels. A negative
     * value, such as the default -1, keeps the layout's own size.
     */
    public int reSetItemViewWidth = -1;
    public int reSetItemViewHeight = -1;

    public X1Adapter_RecyclerView_addHeaderFooter(
            List<?> list,
            int R_layout,
            int[] childrenView,
            X1BaseListener myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.myAdapterListener = myAdapterListener;
    }

    public X1Adapter_RecyclerView_addHeaderFooter(
            List<?> list,
            int R_layout,
            int[] childrenView,
            int[] noLimitClickTagView,
            int reSetItemViewWidth,
            int reSetItemViewHeight,
            X1BaseListener myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.noLimitClickTagView = noLimitClickTagView;
        this.myAdapterListener = myAdapterListener;
        this.reSetItemViewWidth = reSetItemViewWidth;
        this.reSetItemViewHeight = reSetItemViewHeight;
    }

    public X1Adapter_RecyclerView_addHeaderFooter(
            List<?> list,
            int R_layout,
            int[] childrenView,
            int[] noLimitClickTagView,
            X1BaseListener myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.noLimitClickTagView = noLimitClickTagView;
        this.myAdapterListener = myAdapterListener;
    }

    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    /**
     * Header and footer holders are never bound. A row gets its data index; for example, with 2
     * headers, position 3 binds list item 1. Any exception from the listener is caught and handed
     * to L.sdk, so the bind returns normally.
     */
    public void onBindViewHolder(X1BaseViewHolder holder, int position) {

        try {
            if (isHeaderViewPos(position)) {//头部
                return;
            }
            if (isFooterViewPos(position)) {//底部
                return;
            }
            myAdapterListener.viewHolder(holder, position - getHeadersCount());
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * viewType is looked up in the header and footer maps first, and any other type means a data
     * row. Header and footer holders use the single-argument constructor, so they get no listener
     * and no click handling.
     */
    public X1ViewHolder_RecyclerView_ListView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 下面是作为头部底部添加。
        if (mHeaderViews.get(viewType) != null) {//头部
            return new X1ViewHolder_RecyclerView_ListView(mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {//底部
            return new X1ViewHolder_RecyclerView_ListView(mFootViews.get(viewType));
        }
        // 下面是正常创建X1ViewHolder_RecyclerView_ListView
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R_layout, viewGroup, false);
        // inflate with a parent and attachToRoot false gives the view layout params generated by
        // the parent, so this value is not null here.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (reSetItemViewWidth >= 0) {
            layoutParams.width = reSetItemViewWidth;
        }
        if (reSetItemViewHeight >= 0) {
            layoutParams.height = reSetItemViewHeight;
        }
        view.setLayoutParams(layoutParams);
        X1ViewHolder_RecyclerView_ListView xViewHolder = new X1ViewHolder_RecyclerView_ListView(this, view, childrenView, myAdapterListener);
        // Free-click tags are set once per created holder, not on each bind.
        setItemViewTagForNoLimitClick(xViewHolder);
        return xViewHolder;
    }

    /**
     * 获取Item的view的类型
     */
    public int getItemViewType(int position) {
        // Example with 2 headers, 3 rows and 1 footer: positions 0 and 1 give 100000 and 100001,
        // positions 2 to 4 give 0 to 2, and position 5 gives keyAt(5-2-3), which is 200000.
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);// mHeaderViews下标为position的map的value所对应的key值。
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return position - getHeadersCount();// 返回item的数据索引（position-getHeadersCount()）
    }

    /**
     * 当 RecyclerView 关联了 Adapter 时调用
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only GridLayoutManager is adjusted here. Staggered grids are handled per holder in
        // onViewAttachedToWindow.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept, so rows still get whatever span sizes it gave. Headers
            // and footers instead take the whole span count; for example, 3 of 3 columns.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (mHeaderViews.get(viewType) != null) {//头部
                        return gridLayoutManager.getSpanCount();
                    } else if (mFootViews.get(viewType) != null) {//底部
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null)
                        return spanSizeLookup.getSpanSize(position);
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public void onViewAttachedToWindow(X1BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position is tested against the same header and footer ranges that the view
        // types use.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            //填充整个的模式在这里设置
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                //让头部、底部填充整个的。
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * 设置无限相应点击的view
     * item布局中最好所有的View都要加此tag
     */
    private void setItemViewTagForNoLimitClick(X1ViewHolder_RecyclerView_ListView xViewHolder) {
        if (noLimitClickTagView != null) {
            for (int i = 0; i <= noLimitClickTagView.length - 1; i++) {
                xViewHolder.getItemView(noLimitClickTagView[i]).setTag("XFreeClick");
            }
        }
    }

    /**
     * These ranges depend on the current header count and list size, so they shift whenever the
     * list changes.
     */
    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    /**
     * The key is the current size plus the base, so headers get consecutive types in the order
     * added. keyAt reads them back in that ascending key order.
     */
    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    /**
     * A null list counts as zero rows, so only headers and footers are shown.
     */
    public int getRealItemCount() {
        return list == null ? 0 : list.size();
    }
}
