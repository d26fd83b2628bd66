/*
 * Adds page-by-page loading to the swipe-menu list fragment. Pulling to refresh restarts at page
 * 1, and stopping a scroll with the last row visible asks for the next page. update() advances
 * PageIndex and calls updateOfPage, and the subclass answers with setXListData, which stores the
 * page number and total and then replaces or appends rows. isBottomListIsShow keeps the "no more
 * data" toast from repeating while the list stays at the bottom.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.List;

/**
 * 滑动菜单分页列表加载数据Fragment界面通用基类
 *
 * <p>
 * 项目单独需要，继承该类，实现相应的抽象方法，给出对应的值即可
 * <p>
 */
public abstract class XFragment_PageList_SwipeMenuListView<T> extends
        XFragment_SwipeMenuListView<T> {

    /**
     * Page 0 or 1 replaces the rows and any later page appends them; for example setXListData(3,
     * 5, rows) appends rows and lets update() still ask for pages 4 and 5.
     */
    public void setXListData(int PageIndex, int PageCount, List<T> list) {
        this.PageIndex = PageIndex;
        this.PageCount = PageCount;
        if (PageIndex == 1 || PageIndex == 0) {
            listData.clear();
        }
        if (list != null)
            listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setView(View rootView) {
        // This replaces the refresh listener set in the base initView, so a pull restarts paging
        // instead of calling update() directly.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfl.setRefreshing(false);
                restartToGetFristPage();
            }
        });

        swipeMenuListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { //当屏幕停止滚动时为0；当屐幕滚动且用户仍在触碰或手指还在屏幕上时为1；
                if (adapter != null) {
                    // Idle with the last row visible loads the next page; idle anywhere else
                    // re-arms the toast.
                    if (scrollState == 0 && lastVisibleItem == adapter.getCount()) {
                        update();
                    } else if (scrollState == 0 && lastVisibleItem != adapter.getCount()) {
                        isBottomListIsShow = true;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is one past the last visible position, so it equals getCount() at the
                // bottom: first 5 plus 5 visible gives 10 for a 10-row adapter.
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                L.sdk("可视的最后一位item的position lastVisibleItem=" + lastVisibleItem + "," + adapter.getCount());
            }
        });

        initializeView();
    }

    public int lastVisibleItem;
    public boolean isBottomListIsShow = true;// 解决滑动到底部时打印两次toast的bool值
    public int PageIndex = 0; // 当前请求页码
    public int PageCount = 1; // 总页码

    public abstract void initializeView();

    public abstract void updateOfPage(int pageIndex);

    /**
     * 当滑动到底部是调用，或刷新数据时调用
     */
    @Override
    public void update() {// 可以重新request第1页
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

    /**
     * 重新开始申请
     */
    public void restartToGetFristPage() {
        PageIndex = 0;
        update();
    }
}
