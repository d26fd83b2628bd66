/*
 * Adds paged loading to ItemListFragment: when the user scrolls near the end, or when the loaded
 * rows do not fill the screen, it calls the subclass's loadMoreTask to fetch the next page.
 * isMoreLoading blocks a second load from starting. The subclass must call loadMoreTaskFinish when
 * a load ends, and updateHaveNextStatus with each page response to advance pageIndex and record
 * whether more pages remain. addData appends a page, while the parent's setData replaces the list.
 */
package com.talvonia.tryshopping.ui.base;

import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.AbsListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.common.PageResponse;
import com.talvonia.tryshopping.util.CollectionUtil;

import java.util.List;

import timber.log.Timber;

/**
 * 加载更多
 *
 * @param <E> the type parameter
 * @param <V> the type parameter
 */
public abstract class PageItemListFragment<E, V extends AbsListView> extends ItemListFragment<E, V> {
    /**
     * Starts at 0 until resetPageIndex sets it to 1; each updateHaveNextStatus adds one.
     */
    private int pageIndex; // 当前展示第几页
    private boolean isMoreLoading; // 正在加载
    /**
     * False until the first updateHaveNextStatus, so no page loads automatically before a first
     * response arrives.
     */
    private boolean haveNext; //是否有更多
    /**
     * Optional outside listener; the internal scroll listener forwards every event to it, because
     * an AbsListView holds only one scroll listener.
     */
    private AbsListView.OnScrollListener onScrollListener;

    public abstract void loadMoreTask();

    public void loadMoreTaskFinish() {
        isMoreLoading = false;
    }

    /**
     * Example: resetPageIndex gives 1, and if the first response is not the last page, haveNext
     * becomes true and pageIndex becomes 2.
     */
    public final void updateHaveNextStatus(PageResponse response) {
        haveNext = !response.isLastPage();
        pageIndex++;
    }

    public final int resetPageIndex() {
        pageIndex = 1;
        return pageIndex;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    /**
     * 只增加数据
     *
     * @param items the items
     */
    public void addData(List<E> items) {
        // Null or empty pages are ignored, so unlike setData this never shows the no-data view.
        if (CollectionUtil.isNotEmpty(items)) {
            list.addAll(items);
            adapter.setItems(list);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void configListView(final V absListView) {
        super.configListView(absListView);

        absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at 0, which equals SCROLL_STATE_IDLE, so onScroll calls made by layout before
            // any touch never start a load.
            int oldScrollState = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }

                oldScrollState = scrollState;
                //状态
                // 手指触摸滚动 SCROLL_STATE_TOUCH_SCROLL
                // 手指离开后惯性滑动 SCROLL_STATE_FLING
                // 停止滚动 SCROLL_STATE_IDLE
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // Loads when more pages exist, the user is scrolling, no load is running, and at
                // most three rows remain below the visible window. For example, 20 items with 8
                // visible from index 10 gives 20-8-10 = 2, so the next page is requested.
                if (haveNext
                        && (AbsListView.OnScrollListener.SCROLL_STATE_FLING == oldScrollState
                        || AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == oldScrollState)
                        && !isMoreLoading
                        && (totalItemCount - visibleItemCount - firstVisibleItem <= 3)
                    ) {
                    loadMoreTask();
                    // Set after loadMoreTask returns and stays true until loadMoreTaskFinish.
                    isMoreLoading = true;
                }
            }
        });
    }

    @Override
    public void configAdapter(SingleTypeAdapter<E> adapter) {
        adapter.registerDataSetObserver(new DataSetObserver() {
            Handler handler = new Handler();

            @Override
            public void onChanged() {
                // Removing pending callbacks debounces bursts of changes, so the check runs only
                // once, 200 ms after the last change.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    // In a ListView, getCount includes header rows, and getChildCount counts only
                    // rows laid out on screen, so equal counts mean every row is visible.
                    try {
                        // When all rows fit on screen the user cannot scroll, so this fills the
                        // screen by loading the next page without waiting for a scroll. This path
                        // also sets isMoreLoading.
                        if (haveNext
                                && !isMoreLoading
                                && listView.getCount() <= listView.getChildCount()) {
                            isMoreLoading = true;
                            loadMoreTask();
                        }
                    } catch (Exception e) {
                        // Exceptions from the check or from loadMoreTask are logged at debug level
                        // and not rethrown.
                        Timber.d(e, "");
                    }
                }, 200);
            }
        });
    }

    /**
     * The internal listener reads this field on each event, so it can be set before or after
     * configListView.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        onScrollListener = l;
    }

    private int getFoodView() {
        return R.layout.init_item_list_common_foodview;
    }
}
