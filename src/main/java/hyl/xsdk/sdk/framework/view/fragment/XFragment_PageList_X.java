/*
 * Adds page-by-page loading to the RecyclerView fragment whose layout is chosen through the
 * helper-backed setters. Each setter override installs a scroll listener. The listener tracks the
 * last visible adapter position for linear, grid or staggered layouts and calls update() when
 * scrolling stops on the last item. update() advances PageIndex and hands it to updateOfPage; the
 * subclass answers with setXListData, which records the page number and total and replaces or
 * appends rows. Pulling to refresh resets PageIndex to 0, so the next request is page 1.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * 分页列表加载数据Fragment界面通用基类-X
 */
public abstract class XFragment_PageList_X<T> extends
        XFragment_RecyclerView_X<T> {

    @Override
    public void setView(View rootView) {
        // This replaces the refresh listener installed by the base initView, so a pull restarts
        // paging rather than just calling update().
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfl.setRefreshing(false);
                restartToGetFristPage();
            }
        });

        initializeView();
    }

    /**
     * Zero-based last visible adapter position as last set by the scroll listener; it stays 0
     * until the first onScrolled call.
     */
    public int lastVisibleItem;

    public abstract void initializeView();

    public abstract void updateOfPage(int pageIndex);

    /**
     * 设置线性布局列表
     */
    @Override
    public void setLinearToRecyclerView(int orientation, int dividerHeight, String dividerColor) {
        // Each layout setter replaces the previous scroll listener, so only one listener
        // calls update().
        super.setLinearToRecyclerView(orientation, dividerHeight, dividerColor);
        setRecyclerViewScrollListener();
    }

    /**
     * 设置网格
     */
    @Override
    public void setGridToRecyclerView(int spanCount, int orientation,
                                      boolean isShowDivider, boolean reverseLayout) {
        super.setGridToRecyclerView(spanCount, orientation, isShowDivider, reverseLayout);
        setRecyclerViewScrollListener();
    }

    /**
     * 设置瀑布流布局
     */
    @Override
    public void setStaggeredGridToRecyclerView(int spanCount, int orientation) {
        super.setStaggeredGridToRecyclerView(spanCount, orientation);

        setRecyclerViewScrollListener();
    }

    private RecyclerView.OnScrollListener scrollListener;

    private void setRecyclerViewScrollListener() {
        if (scrollListener != null) {
            recyclerview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A GridLayoutManager is also a LinearLayoutManager, so grids take this branch as
                // well; the position returned is zero-based.
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Each span reports its own last visible position, and the largest is the item
                    // nearest the end; for example, spans at 7, 9 and 8 give 9.
                    int[] positions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(positions);
                    lastVisibleItem = findMax(positions);
                }
            }

            private int findMax(int[] lastPositions) {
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
                    // Positions are zero-based, hence the +1: with 20 items the bottom is reached
                    // when lastVisibleItem is 19. newState 0 is the idle state, and stopping
                    // anywhere else re-arms the "no more data" toast.
                    if (newState == 0 && lastVisibleItem + 1 == adapter.getItemCount()) {
                        update();
                    } else if (newState == 0 && lastVisibleItem + 1 != adapter.getItemCount()) {
                        isBottomListIsShow = true;
                    }
                }
            }
        };
        recyclerview.addOnScrollListener(scrollListener);
    }

    public boolean isBottomListIsShow = true;// 解决滑动到底部时打印两次toast的bool值
    public int PageIndex = 0; // 当前请求页码
    public int PageCount = 1; // 总页码

    /**
     * 当滑动到底部是调用，或刷新数据时调用
     */
    @Override
    public void update() {// 可以重新request第1页
        // Page 0 marks a restart, so the total is forced to 1 to let page 1 be requested before
        // any total is known. For example, PageIndex 2 of 3 requests page 3, while at 3 of 3 only
        // one toast shows until the flag is re-armed.
        if (PageIndex == 0) {
            PageCount = 1;
        }
        if (PageIndex < PageCount) {
            showLoad(); // 自动加载
            PageIndex++;
            isBottomListIsShow = true; // 通过重新申请数据后重置确保了toast能正常弹出
            updateOfPage(PageIndex);
        } else {// 无更多
            if (isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("没有更多数据.");
            }
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Returns no adapter; while adapter is null the scroll listener's bottom checks do
        // nothing.
        return null;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /*
     * 设置listdata数据
	 */
    public void setXListData(int PageIndex, int PageCount, List<T> list) {
        this.PageIndex = PageIndex;
        this.PageCount = PageCount;
        // Page 0 or 1 replaces the rows and later pages append; the stored PageCount bounds later
        // update() calls.
        if (PageIndex == 1 || PageIndex == 0) {
            listData.clear();
        }
        if (list != null)
            listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 重新开始申请
     */
    public void restartToGetFristPage() {
        // update() sees 0, resets PageCount to 1 and requests page 1, and the response to that
        // request clears the old rows.
        PageIndex = 0;
        update();
    }
}
