/*
 * Applies the same paging scheme as the RecyclerView variant to the swipe-menu ListView: a pull
 * resets to page 1, coming to rest at the list end requests the next page, and update hands out
 * page numbers until PageIndex reaches PageCount. Unlike that variant, it sets the refreshing
 * state without checking whether the SwipeRefreshLayout is enabled.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 分页 + 侧滑菜单的列表
 */
public abstract class XFragment_PageList_SwipeMenuListView extends XFragment_SwipeMenuListView {

	public boolean isBottomListIsShow = true; // 是否提示"没有更多数据"

	public int PageIndex = 0, PageCount = 1, // 分页数据
			lastVisibleItem; // 最后一屏的 最后一个Item 的 position + 1

	public XFragment_PageList_SwipeMenuListView() {
	}

	@Override
	public void setView(View self) {
		srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				restartToGetFristPage();
			}
		});

		swipeMenuListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			/**
			 * scrollState的值： SCROLL_STATE_IDLE = 0静止不动 (没有触摸事件)；
			 * SCROLL_STATE_TOUCH_SCROLL= 1手拖动； SCROLL_STATE_FLING= 2手指离开后惯性滑动；
			 */
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (adapter != null) {
					if (scrollState == SCROLL_STATE_IDLE
							&& lastVisibleItem == adapter.getCount()) {
						update();// 当listview滚动到了底部并停止时，加载更多的数据
					} else if (scrollState == SCROLL_STATE_IDLE
							&& lastVisibleItem != adapter.getCount()) {
						// Leaving the end re-arms the notice, so it can appear again on the next
						// attempt past the last page.
						isBottomListIsShow = true;
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// firstVisibleItem为显示的第一个view的position visibleItemCount为当前屏幕显示的options数量
				lastVisibleItem = firstVisibleItem + visibleItemCount;// 可视的最后一个view的position + 1
				// 看一下在手动拖动中，最后一项的情况
				L.sdk("可视的最后一位item的position lastVisibleItem="
						+ lastVisibleItem + ","
						+ adapter.getCount());
			}

		});

		initializeView();

	}

	/**
	 * 加载第一页数据
	 */
	public void restartToGetFristPage() {
		PageIndex = 0;
		update();
	}

	/**
	 * 在 setView 的最后调用，供子类初始化视图
	 */
	public abstract void initializeView();

	/**
	 * 加载指定页的数据
	 *
	 * @param pageIndex 页码(从1开始)
	 */
	public abstract void updateOfPage(final int pageIndex);

	@Override
	public void update() {
		if (PageIndex == 0) {
			PageCount = 1;
		}
		// Page numbers start at 1 because PageIndex is incremented before the call.
		if (PageIndex < PageCount) {
			srfl.setRefreshing(true);
			isBottomListIsShow = true;
			updateOfPage(++PageIndex);
		} else {
			srfl.setRefreshing(false);
			if (isBottomListIsShow) {
				isBottomListIsShow = false;// 只显示一次
				toast("没有更多数据.");
			}
		}
	}

}
