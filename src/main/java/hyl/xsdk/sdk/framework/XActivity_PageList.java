/*
 * Adds page-by-page loading on top of the recycler-view base screen. A pull-down restarts from
 * page one, and scrolling that comes to rest on the last item asks update for the next page.
 * update advances PageIndex and passes it to updateOfPage while PageIndex is below PageCount.
 * Otherwise it stops the spinner and shows a single "no more data" toast. Each restart resets
 * PageCount to 1, so more than one page loads only if PageCount is raised after a page arrives.
 */
package hyl.xsdk.sdk.framework;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class XActivity_PageList extends XActivity_RecyclerView {

    /**
     * The last visible adapter position, refreshed on every scroll event and checked when
     * scrolling stops.
     */
    public int lastVisibleItem;

    public abstract void initializeView();

    public abstract void updateOfPage(int Pageindex);


    /**
     * Allows the no-more-data toast. It is cleared after one toast and set again when a page is
     * requested or scrolling stops away from the end.
     */
    public boolean isBottomListIsShow = true;
    /**
     * PageIndex counts the pages already requested, so 0 means none. PageCount is the highest page
     * number update will request.
     */
    public int PageIndex = 0;
    public int PageCount = 1;


    @Override
    public void setView() {
        // Replaces the refresh listener installed by the base class, so a pull-down restarts
        // paging instead of just calling update.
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
                    // load the next page once scrolling stops at the last item
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        update();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != adapter.getItemCount()) {
                        // Stopping anywhere short of the end allows the toast to show again on the
                        // next failed request.
                        isBottomListIsShow = true;
                    }
                }
            }
        });

        // Subclass setup runs after both listeners are attached.
        initializeView();
    }

    @Override
    public void update() {
        // For example, after a restart PageIndex 0 sets PageCount to 1, so 0 < 1 requests page 1.
        // The next call finds 1 < 1 false and takes the no-more-data branch unless PageCount was
        // raised in the meantime.
        if (PageIndex == 0) {
            PageCount = 1;
        }

        if (PageIndex < PageCount) {
            // The spinner is changed only while refreshing is enabled, so a subclass that disabled
            // pull-down gets no spinner from paging.
            if (srfl.isEnabled())
                srfl.setRefreshing(true);

            // The index is advanced before updateOfPage runs, so the subclass receives page
            // numbers that start at 1.
            PageIndex += 1;
            isBottomListIsShow = true;

            updateOfPage(PageIndex);
        } else {
            if (srfl.isEnabled())
                srfl.setRefreshing(false);

            if (isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("没有更多数据.");
            }
        }
    }


    /**
     * Resets the counter and goes through update, which requests page 1 and resets PageCount.
     */
    public void restartToGetFristPage() {
        this.PageIndex = 0;
        update();
    }
}
