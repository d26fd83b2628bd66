/*
 * Shows a fixed list of order items in a ListView; the items are passed in when the fragment is
 * created, not loaded. newInstance stores the list as JSON in the arguments under "list". onCreate
 * parses it back with Gson, and onViewCreated hands it to ItemListFragment through setData, with
 * ConfirmOrderAdapter drawing the rows.
 */
package com.talvonia.tryshopping.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConfirmOrderItemBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.widgets.WrapFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderFragment extends ItemListFragment<ConfirmOrderItemBean, ListView>{

	public static ConfirmOrderFragment newInstance(List<ConfirmOrderItemBean> list) {
		Bundle args = new Bundle();
		// The list is kept as a JSON string in the arguments, so it is restored along with them
		// when the fragment is recreated.
		args.putString("list", new Gson().toJson(list));
		ConfirmOrderFragment fragment = new ConfirmOrderFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getContentView() {
		return R.layout.init_item_list_linearlayout;
	}

	private List<ConfirmOrderItemBean> list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the list stays empty.
		list = new ArrayList<>();
		if(getArguments() != null) {
			// The TypeToken keeps the element type, so Gson builds ConfirmOrderItemBean objects
			// rather than maps.
			List<ConfirmOrderItemBean> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<ConfirmOrderItemBean>>() {
			}.getType());
			list.addAll(temp);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setData(list);
	}

	@Override
	protected SingleTypeAdapter<ConfirmOrderItemBean> createAdapter(List<ConfirmOrderItemBean> items) {
		// The items argument is not passed to the adapter.
		return new ConfirmOrderAdapter(activity);
	}
	/**
	 * The ListView's parent must be a WrapFrameLayout, or the cast throws ClassCastException.
	 */
	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		((WrapFrameLayout)absListView.getParent()).showAllChildren(true);
	}
}
