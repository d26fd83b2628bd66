/*
 * Uses the same 1-based paging as the plain page list, on top of a RecyclerView that can be
 * linear, grid or staggered grid. setView only wires pull-to-refresh and initializeView. The
 * scroll listener that triggers the next page is attached by whichever layout setter runs first,
 * and isScrollListenerAdded keeps later setter calls from attaching a second one. The listener
 * reads the last visible position in the way that fits the current layout manager, and calls
 * update when scrolling stops at the last item. setXListData takes the page number and total page
 * count reported by the subclass, clearing the list for page 0 or 1 and appending otherwise.
 */
package hyl.xsdk.sdk.framework.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * 整合了 list / Grid/ Staggered。
 * 调用 setLinearToRecyclerView / setGridToRecyclerView / setStaggeredGridToRecyclerView 之一后，才会添加滚动监听。
 */
public abstract class XActivity_PageList_X<T> extends XActivity_RecyclerView_X<T> {

    public int lastVisibleItem;
    public boolean isBottomListIsShow = true;
    /**
     * Set to true by the first setRecyclerViewScrollListener call and never reset, so at most one
     * listener is attached per activity.
     */
    private boolean isScrollListenerAdded = false;
    public int PageIndex = 0;// 当前页码，0 表示尚未加载
    public int PageCount = 1;// 总页数

    // 向适配器显示的 列表加载 数据
    public void setXListData(int pageIndex, int pageCount,  List<T> data){
        PageIndex = pageIndex;
        PageCount = pageCount;

        if(pageIndex == 1 || pageIndex == 0){
            listData.clear();
        }

        if(data != null)
            listData.addAll(data);

        adapter.notifyDataSetChanged();
    }

    // interface

    /**
     * 初始化 屏幕界面显示
     */
    public abstract void initializeView();

    /**
     * 按照页码更新
     * @param PageIndex
     */
    public abstract void updateOfPage(int PageIndex);


    /**
     * 初始化 设置 刷新监听
     */
    @Override
    public void setView() {
        // 下拉刷新控件
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfl.setRefreshing(false);// 关闭刷新 动画
                restartToGetFristPage();
            }
        });

        // 用于 要初始化的界面显示。
        initializeView();
    }

    @Override
    public void update() {
        // A fresh start forces PageCount to 1, so 0 < 1 always requests page 1. For example, after
        // setXListData(1, 2, data), the next bottom stop requests page 2; after that, 2 < 2 fails
        // and the toast shows once.
        if(PageIndex == 0) PageCount = 1;

        if(PageIndex < PageCount){
            showLoad();
            isBottomListIsShow = true;
            updateOfPage(++PageIndex);
        }else {
            if(isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("没有更多数据.");
            }
        }
    }

    public void restartToGetFristPage(){
        // 从第一页开始获取
        PageIndex = 0;
        update();
    }

    /**
     * 线性 布局器
     * @param orientation LinearLayoutManager.VERTICAL
     * @param dividerHeight 10  分割线 高度 像素数字
     * @param dividerColor "#FFFFFF" 分隔线 颜色
     */
    @Override
    public void setLinearToRecyclerView(int orientation, int dividerHeight, String dividerColor){
        // The parent setter runs first, and the scroll listener is attached after it.
        super.setLinearToRecyclerView(orientation,dividerHeight,dividerColor);

        // The listener is added only once, even when a layout setter is called again.
        setRecyclerViewScrollListener();
    }

    /**
     * 表格 布局。
     * @param spanCount 列数
     * @param orientation  LinearLayoutManager.VERTICAL
     * @param isShowDivider 绘制分隔线。
     * @param reverseLayout 是否反转布局 item 。
     */
    @Override
    public void setGridToRecyclerView(int spanCount, int orientation, boolean isShowDivider, boolean reverseLayout){
        super.setGridToRecyclerView(spanCount,orientation,isShowDivider,reverseLayout);

        setRecyclerViewScrollListener();
    }

    /**
     * 瀑布流 布局。
     * @param spanCount 列数
     * @param orientation LinearLayoutManager.VERTICAL
     */
    @Override
    public void setStaggeredGridToRecyclerView(int spanCount, int orientation){
        super.setStaggeredGridToRecyclerView(spanCount,orientation);

        setRecyclerViewScrollListener();
    }

    /**
     * Without the flag, calling a layout setter twice would attach two listeners, and one bottom
     * stop would call update twice and skip a page.
     */
    private void setRecyclerViewScrollListener(){
        if (isScrollListenerAdded) return;
        isScrollListenerAdded = true;
        // ScrollListener
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //线性
                if (layoutManager instanceof LinearLayoutManager) {

                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                } else if (layoutManager instanceof GridLayoutManager) {
                    //网格
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    //瀑布
                    //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                    //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                    int[] positions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(positions);
                    // A staggered layout reports one last position per span, so the largest one
                    // counts as the last item. For example, [17, 19] gives 19.
                    lastVisibleItem = findMax(positions);

                }
            }

            //找到数组中的最大值
            private int findMax(int[] positions) {
                // Starts from the first entry, so the result is correct even when every position
                // is negative.
                int max = positions[0];
                for (int value : positions) {
                    max = Math.max(max, value);
                }
                return max;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Bottom means the last visible position plus one equals the item count. Before
                // any layout manager has reported a position, lastVisibleItem is 0, so a list
                // holding exactly one item counts as being at the bottom.
                if(adapter != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) { // 底部判定
                        update();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != adapter.getItemCount()) {
                        isBottomListIsShow = true;
                    }

                }
            }

        });
    }
}
