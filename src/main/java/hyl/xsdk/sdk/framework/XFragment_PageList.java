/*
 * Adds page-by-page loading to the RecyclerView list: PageIndex counts the pages already requested
 * and PageCount caps them. A pull resets to the first page, and a scroll that stops with the last
 * item visible asks for the next one. Both go through update, which calls updateOfPage with the
 * next number or, past the cap, stops the spinner and shows a one-time notice.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class XFragment_PageList extends XFragment_RecyclerView {
	public boolean isBottomListIsShow = true; // 是否提示"没有更多数据"

	public int PageIndex = 0, PageCount = 1, // 分页数据
			lastVisibleItem; // 最后一屏的 最后一个Item 的 position

	public XFragment_PageList() {
	}

	@Override
	public void setView(View self_content) {
		// Replaces the listener set in initView, so a pull always restarts from page 1 instead of
		// continuing.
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
				// dx 表示recyclerview水平滑动值，dy表示recyclerview垂直滑动值,往上滑为正值,往下滑为负值
				// dx、dy为0，表示recyclerview没有滑动, 一般在第一次加载或者adapter.notifyDataSetChanged()时调用
				lastVisibleItem = layoutManager.findLastVisibleItemPosition();// 获取可视的最后一个view的position

			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// newState表示recyclerview的滚动状态：
				// RecyclerView.SCROLL_STATE_SETTLING // 滑翔时的状态
				// RecyclerView.SCROLL_STATE_DRAGGING // 拖动时候的状态
				// RecyclerView.SCROLL_STATE_IDLE // 滚动停止时的状态

				if (adapter != null) {
					// lastVisibleItem is a position, so adding 1 matches the item count only when
					// the final item shows: with 20 items, position 19 gives 20 and loads the next
					// page.
					if (newState == RecyclerView.SCROLL_STATE_IDLE
							&& lastVisibleItem + 1 == adapter.getItemCount()) {
						update();// 当recyclerview滚动到了底部并停止时，加载更多的数据
					} else if (newState == RecyclerView.SCROLL_STATE_IDLE
							&& lastVisibleItem + 1 != adapter.getItemCount()) {
						isBottomListIsShow = true;
					}
				}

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
	public abstract void updateOfPage(int pageIndex);

	@Override
	public void update() {

		// Starting over resets the cap. PageIndex 0 gives PageCount 1, so page 1 is requested and
		// PageIndex becomes 1. A later call with PageCount still 1 takes the else branch unless
		// other code raises PageCount.
		if (PageIndex == 0) {
			PageCount = 1;
		}
		if (PageIndex < PageCount) {
			if (srfl.isEnabled())
				srfl.setRefreshing(true);
			isBottomListIsShow = true;
			updateOfPage(++PageIndex);
		} else {
			if (srfl.isEnabled())
				srfl.setRefreshing(false);
			if (isBottomListIsShow) {
				isBottomListIsShow = false;// 只显示一次
				// 刷新底部的提示信息
				toast("没有更多数据.");
			}
		}
	}
}
