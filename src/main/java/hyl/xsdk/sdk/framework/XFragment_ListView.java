/*
 * Builds a list screen from a fixed layout with a top bar, a bottom bar, a SwipeRefreshLayout and
 * a ListView. initView attaches the subclass adapter, hands the views to setView and then calls
 * update once, so the first load starts when the view is built; a pull gesture calls update again.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;

/**
 * 可用于已知数据，未知数据(分页)
 */
public abstract class XFragment_ListView extends XFragment {
	public ViewGroup layout_topbar, layout_bottombar;
	public SwipeRefreshLayout srfl;
	public ListView listview;
	public BaseAdapter adapter;

	@Override
	public int getContentView() {
		return R.layout.x_layout_general_top_bottom_bar_listview;
	}

	@Override
	public int[] setItemViewOnClickListener() {
		return new int[] {};
	}

	@Override
	public void initView(View self) {
		layout_topbar = (ViewGroup) self.findViewById(R.id.layout_topbar);
		layout_bottombar = (ViewGroup) self.findViewById(R.id.layout_bottombar);

		// 刷新Layout
		srfl = (SwipeRefreshLayout) getItemView(R.id.srfl);
		// Pull-to-refresh reuses update; a subclass can swap this listener through
		// setSwipeRefreshLayoutListener.
		srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				update();
			}
		});

		listview = (ListView) getItemView(R.id.listview);
		listview.setDividerHeight(getListViewDividerHeight());
		adapter = getListViewAdapter();
		listview.setAdapter(adapter);

		// setView runs after the adapter is attached and before the first update, so it can rely
		// on both listview and adapter.
		setView(self);
		
		update();
	}

	public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listner) {
		// srfl is only assigned in initView, so these helpers do nothing before it runs.
		if (srfl != null) {
			srfl.setOnRefreshListener(listner);
		}
	}

	public void setSwipeRefreshLayoutEnable(boolean enabled) {
		if (srfl != null) {
			srfl.setEnabled(enabled);
		}
	}

	public void setSwipeRefreshLayoutIsRefreshing(boolean _refreshing) {
		if (srfl != null) {
			srfl.setRefreshing(_refreshing);
		}
	}

	public abstract void update();

	public abstract BaseAdapter getListViewAdapter();

	public abstract void setView(View self);

	public abstract int getListViewDividerHeight();
}
