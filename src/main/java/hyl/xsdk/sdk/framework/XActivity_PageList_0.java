/*
 * Loads a RecyclerView list page by page and asks the subclass for each page through updateOfPage,
 * both on pull-to-refresh and when scrolling stops on the last item. PageIndex counts from zero.
 * PageCount stays -1 until the subclass stores the real page count after a load. update compares
 * the two to choose between a first load, the next page or the end of the list.
 */
package hyl.xsdk.sdk.framework;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class XActivity_PageList_0 extends XActivity_RecyclerView {
    public int lastVisibleItem;
    public boolean isBottomListIsShow = true;
    public int PageIndex = 0;
    public int PageCount = -1;

    public abstract void updateOfPage(int pageIndex);

    public abstract void initializeView();

    @Override
    public void setView() {
        // Replaces the base listener, which called update directly, so a pull always restarts from
        // page 0.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                restartToGetFristPage();
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // Loads more only when scrolling stops with the final item visible; with 20
                    // items lastVisibleItem must be 19. Stopping anywhere else re-arms the
                    // one-time end-of-list toast.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        update();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != adapter.getItemCount()) {
                        isBottomListIsShow = true;
                    }
                }
            }
        });
        initializeView();
    }

    @Override
    public void update() {
        // While PageCount is still -1, every call requests page 0 again. With PageCount 3, pages 1
        // and 2 follow, and the call made at PageIndex 2 ends the list.
        if (PageIndex == 0 && PageCount == -1) {
            if (srfl.isEnabled()) srfl.setRefreshing(true);
            isBottomListIsShow = true;
        } else if (PageIndex < PageCount - 1) {
            if (srfl.isEnabled()) srfl.setRefreshing(true);
            PageIndex++;
        } else {
            if (srfl.isEnabled()) srfl.setRefreshing(false);
            if (isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("没有更多数据.");
            }
            return;
        }
        updateOfPage(PageIndex);
    }

    public void restartToGetFristPage() {
        PageIndex = 0;
        PageCount = -1;
        update();
    }
}
