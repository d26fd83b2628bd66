/*
 * Paged list of service entries for one business type, loaded from a request that also carries
 * coordinates and the chosen filters. The first load, pull-to-refresh and a new filter each
 * restart from the first page and replace the data, while loading more fetches the next page and
 * appends it. Filters come back from the filter screen as JSON and are kept for every later
 * request. Tapping a row opens the detail screen with the entry's fid and this fragment's type.
 */
package com.talvonia.tryshopping.ui.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.ServiceCommonBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceCommonRequest;
import com.talvonia.tryshopping.entity.response.service.ServiceCommonResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class ServiceCommonFragment extends PageItemListFragment<ServiceCommonBean, ListView> {

	@Bind(R.id.sr_refresh)
	SwipeRefreshLayout refresh;
	@Bind(R.id.tv_desc_sale)
	TextView desc_Sale;
	@Bind(R.id.filter_img)
	ImageView filterImg;
	@Bind(R.id.filter_text)
	TextView filterTxt;
	/**
	 * 经营类型：finance-金融服务  logistics-物流配送 food-美食外卖 handy-便民服务
	 */
	private String type;
	/**
	 * 筛选参数
	 */
	private List<FilterBean> filterList = new ArrayList<>();
	/**
	 * 经纬度
	 */
	private double longitude;
	private double latitude;

	/**
	 * @param type 经营类型：finance-金融服务  logistics-物流配送 food-美食外卖 handy-便民服务
	 */
	public static ServiceCommonFragment newInstance(String type) {
		Bundle args = new Bundle();
		args.putString("type", type);
		ServiceCommonFragment fragment = new ServiceCommonFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getContentView() {
		return R.layout.service_common_index;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The type must be read here, before the adapter is created and before any task builds its
		// request.
		type = getArguments().getString("type");
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Sends the first load once the views are bound. The refresh listener field has already
		// been set by the time this runs, because it is assigned when the fragment is constructed.
		new ServiceTask().send();
		refresh.setOnRefreshListener(res);


	}

	@Override
	protected SingleTypeAdapter<ServiceCommonBean> createAdapter(List<ServiceCommonBean> items) {
		return new ServiceCommonAdapter(activity, fragmentManager, type);
	}

	@Override
	public void onListItemClick(int position, ServiceCommonBean item) {
		super.onListItemClick(position, item);
		// The detail screen gets this fragment's type, not a type taken from the item.
		startActivity(ServiceCommonDetailActivity.createIntent(activity, item.getFid(), type));
	}

	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		int padding = DisplayUtil.dip2px(8f);
		absListView.setPadding(padding, 0, padding, 0);
	}


	public void OnClick_Filter() {
		// Request code 10000 must match the code checked in onActivityResult. The current filters
		// are passed along so the filter screen can show them.
		startActivityForResult(FilterActivity.createIntent(activity, getFilterType(), filterList), 10000);
	}

	/***
	 * 经营类型：finance-金融服务  logistics-物流配送 food-美食外卖 handy-便民服务
	 */
	public String getFilterType() {

		// Known types map to themselves, while any other value maps to "handy", including an empty
		// type and a type that differs only in case; for example, "Food" gives "handy".
		String resType;
		if (StringUtil.isNotEmpty(type)) {
			if (type.equals("logistics")) {
				//物流配送
				resType = "logistics";
			} else if (type.equals("finance")) {
				// 金融
				resType = "finance";
			} else if (type.equals("food")) {
				// 美食
				resType = "food";
			} else if (type.equals("handy")) {
				// 便民服务
				resType = "handy";
			} else {
				//默认的为 便民类型
				resType = "handy";
			}
		} else {

			resType = "handy";
		}

		return resType;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// The "item" extra holds a JSON array of FilterBean. The filter icon and text are marked
		// selected only when the parsed list has entries.
		if (requestCode == 10000) {

			String json = data.getStringExtra("item");
			filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
			}.getType());

			if (CollectionUtil.isNotEmpty(filterList)) {
				filterImg.setSelected(true);
				filterTxt.setSelected(true);
			} else {
				filterImg.setSelected(false);
				filterTxt.setSelected(false);
			}

			// Reloads the list from the first page using the new filters.
			new FilterTask().send();
		}
	}

	@Override
	public void loadMoreTask() {
		new MoreServiceTask().send();
	}

	private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			new RefreshServiceTask().send();
		}
	};

	/**
	 * Fetches the next page with the current page index and appends it; onFinish reports back to
	 * the base class so it can allow another load-more.
	 */
	public class MoreServiceTask extends AsyncHttpTask<ServiceCommonResponse> {

		@Override
		public void onFinish() {
			loadMoreTaskFinish();
		}

		@Override
		public void onNormal(ServiceCommonResponse res) {
			super.onNormal(res);
			if (isFinishing()) {
				return;
			}
			addData(res.getDataLine());

			updateHaveNextStatus(res);
		}

		@Override
		protected BaseRequest getRequest() {
			ServiceCommonRequest req = new ServiceCommonRequest(type, longitude, latitude, filterList);
			req.setPageIndex(getPageIndex());
			return req;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Resets the page index and replaces the list with the first page; updateHaveNextStatus then
	 * decides whether load-more is allowed.
	 */
	public class ServiceTask extends AsyncHttpTask<ServiceCommonResponse> {

		@Override
		public void onStart() {
			showLoadDataView();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(ServiceCommonResponse res) {
			super.onNormal(res);
			if (isFinishing()) {
				return;
			}
			setData(res.getDataLine());
			updateHaveNextStatus(res);

		}

		@Override
		protected BaseRequest getRequest() {
			ServiceCommonRequest req = new ServiceCommonRequest(type, longitude, latitude, filterList);

			req.setPageIndex(resetPageIndex());
			return req;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Used for pull-to-refresh: it ends the swipe spinner when it finishes, in place of calling
	 * dismissLoading.
	 */
	public class RefreshServiceTask extends ServiceTask {
		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onFinish() {
			refresh.setRefreshing(false);
		}
	}

	/**
	 * Used after filtering: it shows the loading indicator instead of the full load-data view, and
	 * still calls dismissLoading when it finishes.
	 */
	public class FilterTask extends ServiceTask {
		@Override
		public void onStart() {
			showLoading();
		}
	}
}
