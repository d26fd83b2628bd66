/*
 * Loads a RecyclerView list one page at a time, numbering pages from 1, and asks the subclass for
 * each page through updateOfPage. Pull-to-refresh calls restartToGetFristPage, and scrolling to
 * the last item calls update. Both go through the same check against PageCount, which the subclass
 * should raise to the total page count after a load. The scroll listener that drives loading is
 * attached only when one of the three layout setters runs. It reads the position from whichever
 * layout manager that setter installed.
 */
package hyl.xsdk.sdk.framework;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class XActivity_PageList_X extends XActivity_RecyclerView_X {
    public int lastVisibleItem;
    public boolean isBottomListIsShow = true;
    public int PageIndex = 0;
    public int PageCount = 1;
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void setView() {
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                restartToGetFristPage();
            }
        });
        initializeView();
    }

    public abstract void initializeView();

    @Override
    public void update() {
        // Starting over forces PageCount to 1 so the first page is always allowed: from PageIndex
        // 0, the check 0 < 1 gives page 1. If the subclass then sets PageCount to 3, pages 2 and 3
        // follow. The call made at PageIndex 3 shows the end toast once, and each successful
        // request re-arms it.
        if (PageIndex == 0) PageCount = 1;
        if (PageIndex < PageCount) {
            if (srfl.isEnabled()) srfl.setRefreshing(true);
            ++PageIndex;
            isBottomListIsShow = true;
            updateOfPage(PageIndex);
        } else {
            if (srfl.isEnabled()) srfl.setRefreshing(false);
            if (isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("没有更多数据.");
            }
        }
    }

    public abstract void updateOfPage(int pageIndex);

    /**
     * Only PageIndex needs resetting here, because update restores PageCount to 1 whenever
     * PageIndex is 0.
     */
    public void restartToGetFristPage() {
        PageIndex = 0;
        update();
    }

    @Override
    public void setLinearToRecyclerView(int orientation, int dividerHeight, String dividerColor) {
        super.setLinearToRecyclerView(orientation, dividerHeight, dividerColor);
        // The scroll listener is replaced each time a layout is set, so calling a layout setter twice
        // still leaves a single listener.
        setRecyclerViewScrollListener();
    }

    @Override
    public void setGridToRecyclerView(int spanCount, int orientation, boolean isShowDivider, boolean reverseLayout) {
        super.setGridToRecyclerView(spanCount, orientation, isShowDivider, reverseLayout);
        setRecyclerViewScrollListener();
    }

    @Override
    public void setStaggeredGridToRecyclerView(int spanCount, int orientation) {
        super.setStaggeredGridToRecyclerView(spanCount, orientation);
        setRecyclerViewScrollListener();
    }

    private void setRecyclerViewScrollListener() {
        if (scrollListener != null) recyclerview.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // A staggered grid reports one last visible position per span, so the largest
                    // of them stands for the whole list.
                    int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                    lastVisibleItem = findMax(lastPositions);
                }
            }

            private int findMax(int[] lastPositions) {
                // Starts from the first span and keeps the largest value; for spans reporting 7, 9
                // and 8 the result is 9.
                int max = lastPositions[0];
                for (int value : lastPositions) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // Asks for the next page only when scrolling has stopped with the final
                    // adapter item visible, for example lastVisibleItem 19 with 20 items. Stopping
                    // short of it re-arms the end toast.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        update();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != adapter.getItemCount()) {
                        isBottomListIsShow = true;
                    }
                }
            }
        };
        recyclerview.addOnScrollListener(scrollListener);
    }
}
