/*
 * Shows a fixed list of labels in a grid sized to fit them. newInstance stores the list as JSON in
 * the arguments, and onCreate parses it back. onViewCreated hands it to the base list fragment.
 * configListView sets the grid height from the label count, using a transparent selector and no
 * cache color hint.
 */
package com.talvonia.tryshopping.ui.service;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceLabelsFragment extends ItemListFragment<Labels, GridView> {
	private List<Labels> list;

	@Override
	protected int getContentView() {
		return R.layout.label_list;
	}

	public static ServiceLabelsFragment newInstance(List<Labels> list) {
		Bundle args = new Bundle();
		// The list is turned into a JSON string because a Bundle cannot hold an arbitrary
		// List<Labels>, and arguments come back after the fragment is recreated.
		args.putString("list", new Gson().toJson(list));
		ServiceLabelsFragment fragment = new ServiceLabelsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ArrayList<Labels>();
		if (getArguments() != null) {
			// The TypeToken keeps the element type, so Gson builds Labels objects instead of
			// generic maps.
			List<Labels> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<Labels>>() {}.getType());
			list.addAll(temp);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setData(list);
	}

	@Override
	public void configListView(GridView absListView) {
		super.configListView(absListView);
		int height = 0;
		absListView.setSelector(android.R.color.transparent);
		absListView.setCacheColorHint(0);
		
		// 每行4个标签，按行数计算高度
		if (list.size() % 4 == 0) 
		{
			height =  (list.size() / 4) * 43;
		}else {
			height = (list.size() / 4 + 1) * 43;
		}
		
		// dip2px turns the dp total into pixels before it is used as the fixed height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(height) );
		getListView().setLayoutParams(params);
	}

	@Override
	protected SingleTypeAdapter<Labels> createAdapter(List<Labels> items) {
		return new ServiceLabelsAdapter(activity);
	}	
}
