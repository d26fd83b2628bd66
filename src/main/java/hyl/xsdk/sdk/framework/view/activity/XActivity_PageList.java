package hyl.xsdk.sdk.framework.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * Loads a RecyclerView page by page, with pages numbered from 1 and PageIndex 0 meaning nothing
 * has been loaded yet. update asks updateOfPage for the next page, and the subclass answers
 * through setXListData with the page number and total page count it got back. A pull to refresh
 * restarts from page 1, and a stop at the last item requests the next page. For example, starting
 * at 0, update requests page 1; after setXListData(1, 3, data), scrolling to the bottom requests
 * pages 2 and then 3, and at 3 the "no more" toast appears once.
 */
public abstract class XActivity_PageList<T> extends XActivity_RecyclerView<T> {

    public int lastVisibleItem;
    public boolean isBottomListIsShow = true;
    public int PageIndex = 0;// 当前页码，0 表示尚未加载
    public int PageCount = 1;// 总页数

    // 向适配器显示的 列表加载 数据
    public void setXListData(int pageIndex, int pageCount,  List<T> data){
        PageIndex = pageIndex;
        PageCount = pageCount;

        // Pages 0 and 1 replace the list, and later pages append to it.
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
     * 初始化 设置 刷新 / 滚动监听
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

        // ScrollListener
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // "Bottom" means the last visible position plus one equals the item count, for
                // example position 19 of 20 items. Stopping anywhere else re-arms the toast.
                if(adapter != null)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) { // 底部判定
                        update();
                    }else if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != adapter.getItemCount()){
                        isBottomListIsShow = true;
                    }


            }

        });

        // 用于 要初始化的界面显示。
        initializeView();
    }

    @Override
    public void update() {
        // PageCount is reset to 1 on a fresh start, so the first call always passes the check and
        // requests page 1.
        if(PageIndex == 0) PageCount = 1;

        if(PageIndex < PageCount){
            showLoad();
            isBottomListIsShow = true;
            // PageIndex is increased before the request, so it already holds the requested page
            // even if setXListData never arrives.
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
}
