/*
 * Shows a paged list of coupons of one data type, which comes from the fragment arguments, using
 * the "G" variant of the coupon adapter. On view creation it sends a first-page request. A swipe
 * refresh sends the same first-page request without the load-data view, and loading more sends a
 * next-page request that appends rows. Each task builds its request from the stored data type and
 * updates whether a further page exists. Clicking a row opens the detail screen for that coupon's
 * id.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class CouponGFragment extends PageItemListFragment<CouponBean, ListView> {
	/**
	 * Read in onViewCreated before the first task is sent; every request built by the tasks passes
	 * it to CouponRequest.
	 */
	private String dataType;
	/**
	 * Filled by the generated view binder; onViewCreated attaches the refresh listener and
	 * RefreshCouponTask.onFinish stops its spinner.
	 */
	SwipeRefreshLayout refresh;

	@Override
	protected int getContentView() {
		return R.layout.init_item_list_common;// 公用item布局
	}

	public static CouponGFragment newInstance(String s) {
		Bundle args = new Bundle();
		// Stored under the same key that onViewCreated reads back.
		args.putString("dataType", s);
		CouponGFragment fragment = new CouponGFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 创建一个适配器
	 */
	@Override
	protected SingleTypeAdapter<CouponBean> createAdapter(List<CouponBean> items) {
		// The items argument is not passed to the adapter; rows reach it through setData and
		// addData in the tasks.
		return new CouponAdapter(activity, "G");
	}

	/**
	 * 读取数据类型，加载第一页数据并设置下拉刷新监听
	 * 
	 * @param view
	 * @param savedInstanceState
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		dataType = getArguments().getString("dataType");
		// Sent after dataType is read, because getRequest reads it when the request is built.
		new CouponGTask().send();
		refresh.setOnRefreshListener(res);
	}

	/**
	 * 每个item点击事件
	 * 
	 * @param position
	 * @param item
	 */
	@Override
	public void onListItemClick(int position, CouponBean item) {
		super.onListItemClick(position, item);
		startActivity(CouponDetailActivity.createIntent(activity, item.getCouponId()));
	}

	/**
	 * 继承后配置这个 list
	 * 
	 * @param absListView
	 */
	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		// Converts 8 dp to pixels and uses it for both the left and right padding, with no divider
		// between rows.
		int padding = DisplayUtil.dip2px(8);
		absListView.setPadding(padding, 0, padding, 0);
		absListView.setDividerHeight(0);
	}

	/**
	 * 继承实现请求更多的服务器请求
	 */
	@Override
	public void loadMoreTask() {
		new MoreCouponTask().send();
	}

	public class MoreCouponTask extends AsyncHttpTask<CouponResponse> {
		@Override
		public void onFinish() {
			loadMoreTaskFinish();
		}

		@Override
		public void onNormal(CouponResponse res) {
			// The response is dropped when isFinishing reports the screen is closing.
			if (isFinishing()) return;
			// Appends this page to the rows already shown, while CouponGTask replaces them.
			addData(res.getDataLine());
			updateHaveNextStatus(res);
		}

		@Override
		protected BaseRequest getRequest() {
			CouponRequest cr = new CouponRequest(dataType);
			// Uses the current page index, while CouponGTask resets it for a first-page load.
			cr.setPageIndex(getPageIndex());
			return cr;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Each pull sends a RefreshCouponTask, which reloads from the first page.
	 */
	private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			new RefreshCouponTask().send();
		}
	};

	/**
	 * Same first-page request as CouponGTask, but it shows the general loading indicator on start
	 * instead of the load-data view.
	 */
	public class QueryTask extends CouponGTask {
		@Override
		public void onStart() {
			showLoading();
		}
	}

	/**
	 * 优惠券请求对象列表 请求
	 */
	public class CouponGTask extends AsyncHttpTask<CouponResponse> {

		@Override
		public void onStart() {
			showLoadDataView();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(CouponResponse res) {
			if (isFinishing()) return;
			// Replaces the whole list, so a refresh discards rows added by earlier loadMore pages.
			setData(res.getDataLine());
			updateHaveNextStatus(res);
		}

		@Override
		protected BaseRequest getRequest() {
			CouponRequest cr = new CouponRequest(dataType);
			// Resetting the index makes both the first load and every refresh start again from the
			// first page.
			cr.setPageIndex(resetPageIndex());
			return cr;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * 刷新时的请求
	 */
	public class RefreshCouponTask extends CouponGTask {
		/**
		 * Left empty so a pull refresh does not cover the list with the load-data view while the
		 * swipe spinner is already showing.
		 */
		@Override
		public void onStart() {

		}

		@Override
		public void onFinish() {
			// Replaces the parent's dismissLoading with stopping the swipe spinner; without this
			// the spinner keeps turning after the reload.
			refresh.setRefreshing(false);
		}
	}

}
