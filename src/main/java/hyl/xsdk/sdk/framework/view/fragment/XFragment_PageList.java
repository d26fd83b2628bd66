/*
 * Adds paging to the recycler list. PageIndex is the last page requested and PageCount is the
 * total number of pages. update requests page PageIndex+1 through updateOfPage while more pages
 * remain, and the subclass returns the data through setXListData, which resets or appends.
 * Pull-to-refresh restarts at the first page, and stopping a scroll with the last item visible
 * loads the next page. isBottomListIsShow limits the no-more-data toast to once until the user
 * scrolls away from the bottom.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * 标题栏下面加入可滑动分页Recyclerview样式的Fragment.
 *
 *（1）initializeView（）设置适配器.
 *
 *（2）update（） 加载下一页 ，restartToGetFristPage（） 重新开始第一页.
 *
 *（3）setXListData  设置显示数据.
 **/
public abstract class XFragment_PageList<T> extends XFragment_RecyclerView<T> {

    /**
     * When true, reaching the end may show the toast once. update clears it after showing the
     * toast.
     */
    public boolean isBottomListIsShow = true;
    public int lastVisibleItem;//判断滑动到达底部时，最后一个可见子项的位置
    public int PageIndex = 0;//当前下标(用于分页)
    public int PageCount = 1;//总页数(用于分页)

    /**设置数据到集合中*/
    public void setXListData(int nextPageIndex, int count, List<T> listData){
        // The caller's index and count overwrite the local ones. Page 0 or 1 clears the list so
        // the first page replaces the old data; later pages append. For example, after page 2 of
        // 5, listData holds pages 1 and 2.
        PageIndex = nextPageIndex;
        PageCount = count;
        if (nextPageIndex == 1 || nextPageIndex == 0)
            this.listData.clear();
        if (listData != null)
            this.listData.addAll(listData);
        adapter.notifyDataSetChanged();
    }

    /**
     * This replaces the parent's refresh listener with a restart from the first page.
     * initializeView runs last, once the listeners are in place.
     */
    @Override
    public void setView(View rootView) {
        //设置刷新操作,监听
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfl.setRefreshing(false);
                restartToGetFristPage();//重新开始获取第一页数据
            }
        });

        //设置分页滑动监听
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position is recorded on every scroll so it can be checked when
                // scrolling stops.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 滚动到底部
                if (adapter == null)
                    return;

                // For example, with 20 items and lastVisibleItem 19, 19+1 equals 20, so the next
                // page is requested. Stopping anywhere else re-arms the toast flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    update();//更新，加载下一页
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != adapter.getItemCount()) {
                    isBottomListIsShow = true;
                }
            }
        });

        initializeView();
    }

    /**初始化视图,如设置适配器*/
    public abstract void initializeView();

    @Override
    public void update() {
        // With PageIndex 0, PageCount is forced to 1, so a restart always requests page 1 even if
        // the last reported count was 0.
        if (PageIndex == 0) {
            PageCount = 1;
        }
        // For example, with PageIndex 3 and PageCount 3, no request is made and the toast shows
        // only once.
        if (PageIndex >= PageCount) {
            if (isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("\u6ca1\u6709\u66f4\u591a\u6570\u636e.");
            }
        } else {
            showLoad();
            // PageIndex advances before the request, so it moves forward even if the load fails,
            // until setXListData overwrites it. The loading bar shown above is not hidden by
            // anything in this class.
            PageIndex = PageIndex + 1;
            isBottomListIsShow = true;
            updateOfPage(PageIndex);//获取这一页的数据
        }
    }

    /** 重新开始获取第一页的数据 */
    public void restartToGetFristPage(){
        // update then sees PageIndex 0, resets PageCount to 1, and requests page 1.
        PageIndex = 0;
        update();
    }

    /**
     * 更新分页数据时，需要调用setXListData(PageIndex, PageCount, listData)设置数据
     */
    public abstract void updateOfPage(int nextPageIndex);
}
