/*
 * Paged loading for a RecyclerView with pages numbered from 0, where PageCount -1 marks a total
 * that is not known yet. The first update requests page 0 without moving PageIndex. Each later
 * update moves to the next page only while pages remain according to the count passed to
 * setXListData. For example, after setXListData(0, 3, data), bottom stops request pages 1 and then
 * 2; at page 2 the check 2 < 2 fails and the "no more" toast shows once.
 */
package hyl.xsdk.sdk.framework.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * 下拉 / 滑动底部 刷新数据。分页显示。
 */
public abstract class XActivity_PageList_0<T> extends XActivity_RecyclerView<T> {

    public int lastVisibleItem;
    public boolean isBottomListIsShow = true;
    public int PageIndex = 0;// 第一页
    public int PageCount = -1;// 总页数，-1 表示未知

    // 向适配器显示的 列表加载 数据
    public void setXListData(int pageIndex, int pageCount,  List<T> data){
        PageIndex = pageIndex;
        PageCount = pageCount;

        // Only page 0 replaces the list, and every later page is appended.
        if(pageIndex == 0){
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

                if (adapter != null) {
                    // The same bottom test as the list view: the last visible position plus one
                    // equals the item count.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) { // 底部判定
                        update();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != adapter.getItemCount()) {
                        isBottomListIsShow = true;
                    }
                }

            }

        });

        // 用于 要初始化的界面显示。
        initializeView();
    }

    @Override
    public void update() {
        // This is the state set by a fresh start or a restart: page 0 is requested as is. It stays
        // in this state until setXListData reports a real page count.
        if(PageIndex == 0 && PageCount == -1){
            showLoad();
            isBottomListIsShow = true;
        }else{
            if(PageIndex < PageCount - 1){
                showLoad();
                PageIndex += 1;
            }else {
                if(isBottomListIsShow) {
                    isBottomListIsShow = false;
                    toast("没有更多数据.");
                }
                // Returning here skips updateOfPage, so nothing is requested once the last page is
                // loaded.
                return;
            }

        }
        updateOfPage(PageIndex);
    }

    public void restartToGetFristPage(){
        // 从第一页开始获取
        PageIndex = 0;
        // The count is reset together with the index, so update takes the first-load branch
        // instead of comparing against the old total.
        PageCount = -1;
        update();
    }
}
