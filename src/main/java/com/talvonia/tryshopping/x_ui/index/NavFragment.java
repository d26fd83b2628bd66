/*
 * Builds a side navigation panel from the menu groups stored under "menus": every child item is
 * listed under its group in an expandable list, and the children whose isDisplay is 1 also go into
 * indexMenuList. Tapping a child opens its screen, and tapping its action icon adds it to or
 * removes it from indexMenuList. Each toggle also rewrites the stored flags, sends the new flag to
 * the server and broadcasts the change. loadData and the adapter's click listener share
 * indexMenuList, and loadData rebuilds it from scratch on every call. A global receiver calls
 * loadData again on menu updates, and a local receiver calls onViewCreated with null arguments.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;

import com.google.common.collect.Lists;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.IndexMenuBean;
import com.talvonia.tryshopping.entity.model.MenuBean;
import com.talvonia.tryshopping.entity.model.MenuChildBean;
import com.talvonia.tryshopping.entity.request.SetMenuDisplayRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.SetMenuDisplayResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.CheckUserStatusUtils;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.imageview.XRoundImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NavFragment extends BaseFragment {
	@Bind(R.id.elv)
	ExpandableListView elv;
	@Bind(R.id.iv_company_logo)
	XRoundImageView iv_company_logo;
	@Bind(R.id.tv_storeName)
	TextView tv_storeName;
	@Bind(R.id.tv_userName)
	TextView tv_userName;
	MenuAdapter<String, IndexMenuBean> adapter;
	/**
	 * Group title (funName) to all of its children; insertion order keeps groups in stored order,
	 * and a repeated funName replaces the earlier group's children while keeping its first
	 * position.
	 */
	LinkedHashMap<String, List<IndexMenuBean>> map = new LinkedHashMap<>();
	/**
	 * Items shown on the index screen, matched by code; saved under the IndexMenuBean class name
	 * after every rebuild or toggle.
	 */
	List<IndexMenuBean> indexMenuList = new ArrayList<>();
	/**
	 * Stays null until the first onStart, which is what makes registration happen only once.
	 */
	private NavReceiver navReceiver;

	@Override
	protected int getContentView() {
		return R.layout.fragment_nav;
	}

	/**
	 * Assigned only on Lollipop and later, inside xInitView.
	 */
	ViewGroup layout_ttop;

	/**
	 * 根据下单页面配置选择扫码下单或提交订单页面
	 */
	private void xdsyselectActivity() {
		showLoading();
		apii.findProductDecoration(getActivity(), "Confirm_Dorder", new XResponseListener2<Response_productDecoration>() {
			@Override
			public void succeed(Response_productDecoration b, Map<String, String> headerMap) {
				dismissLoading();
				List<Bean_Data_productDecoration> list = b.data;
				if (list == null || list.size() == 0) {
					api.startActivitySerializable(getActivity(), ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
				} else {
					Bean_Data_productDecoration bb = list.get(0);
					if ("scanOrder".equalsIgnoreCase(bb.code)) {
						api.startActivitySerializable(getActivity(), ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
					} else {
						api.startActivitySerializable(getActivity(), SubmitXDSYOrderActivity.class, false);
					}
				}
			}

			@Override
			public void failed(String errcode, String errmsg) {
				dismissLoading();
				toast(errmsg);
			}
		});
	}

	@Override
	public void xInitView(View rootView) {
		super.xInitView(rootView);
		// The global menu-update receiver is registered here and unregistered in onDestroy.
		registerBroadcastReceiver();
		// Adds a view filled with the theme colour and as tall as the status bar to the top of
		// layout_ttop.
		if (api.getAndroidSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
			layout_ttop = (ViewGroup) rootView.findViewById(R.id.layout_ttop);
			ImageView topStatuebarView = new ImageView(getActivity());
			topStatuebarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight_dp()));
			topStatuebarView.setBackgroundColor(getActivity().getResources().getColor(R.color.talvonia_color_a1));
			layout_ttop.addView(topStatuebarView);
		}
		// Loads the logo URL stored under "XBrandLogo", with the default company logo shown while
		// loading and on error.
		XGlideUtils.loadImage(getActivity(), XSharePreferencesUtils.getString("XBrandLogo"), iv_company_logo, R.mipmap.companylogo_default, R.mipmap.companylogo_default);
		tv_storeName.setText(LoginManager.getCompanyName());
		tv_userName.setText(LoginManager.getUserName());
		// Must run after binding, because loadData configures elv.
		loadData();
	}

	/**
	 * Clears both collections first, so a reload caused by a broadcast does not add items twice.
	 * Example: a group "Sales" with children A (isDisplay 1) and B (isDisplay 0) gives map
	 * {"Sales": [A, B]} and indexMenuList [A].
	 */
	private void loadData() {
		map.clear();
		indexMenuList.clear();
		List<MenuBean> MenuBeanList=PreferenceUtil.getList("menus", MenuBean.class);
		for (MenuBean mb : MenuBeanList) {
			List<IndexMenuBean> indexmenuList = new ArrayList<>();
			List<MenuChildBean> menuChildBeanList = mb.childrens;
			// A group with null childrens still appears, with no children.
			if(menuChildBeanList!=null) {
				for (MenuChildBean cmitem : menuChildBeanList) {
					if (cmitem.getIsDisplay() == 1) {
						indexMenuList.add(new IndexMenuBean(cmitem.getFunCode(), cmitem.getFunName()));
					}
					indexmenuList.add(new IndexMenuBean(cmitem.getFunCode(), cmitem.getFunName()));
				}
			}
			map.put(mb.funName, indexmenuList);
		}
		// Saves the rebuilt index list and notifies local receivers listening for the
		// IndexMenuBean class name.
		PreferenceUtil.setList(IndexMenuBean.class.getName(), indexMenuList);
		AppBridge.sendLocalBroadcast(new Intent(IndexMenuBean.class.getName()));
		PreferenceUtil.setString("firstStar","false");
		// 初始化适配器
		adapter = new MenuAdapter<>(activity, map);
		elv.setDivider(null);
		// remove indicator
		elv.setGroupIndicator(null);
		elv.setAdapter(adapter);
		// Returning true consumes the click; nothing opens when CheckUserStatusUtils.checkStatus
		// returns true.
		elv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
			IndexMenuBean item = adapter.getChild(groupPosition, childPosition);
			if (!CheckUserStatusUtils.checkStatus(activity)) {
				if (item.code.equals("sales:gathering")) {
					// Without camera permission the request is made with code 1 and this tap opens
					// no page.
					if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CAMERA}, 1);
					}else{
						xdsyselectActivity();
					}
				} else {
					// Any other code is turned into an activity class by
					// AppConstants.menuId2Class.
					startActivity(new Intent(activity, AppConstants.menuId2Class(item.code)));
				}
			}
			return true;
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered once on the first onStart and unregistered in onDestroy.
		if (navReceiver == null) {
			navReceiver = new NavReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ReceiverConstant.NAVFRAGMENT_RECEIVER);
			AppBridge.registerLocalReceiver(navReceiver, intentFilter);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the one-time registration in onStart.
		AppBridge.unregisterLocalReceiver(navReceiver);
		unregisterReceiver();
	}

	public class NavReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Passes null for both the view and the saved state.
			NavFragment.this.onViewCreated(null, null);
		}
	}

	public void registerBroadcastReceiver() {
		api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_index_MenuList2);
	}

	public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String str = intent.getAction();
			// Only this action triggers a reload of the menu.
			if (str.equals(App.BroadcastReceiver_Action_update_index_MenuList2)) {
				L.sdk("-----------BroadcastReceiver_Action_update_index_MenuList2");
				loadData();
			}
		}
	};

	public void unregisterReceiver() {
		api.unregisterReceiver(myBroadcastReceiver);
	}

	/**
	 * Copies the map into parallel lists in iteration order, so group i has title keys[i] and
	 * children values[i]. A single click listener serves every action icon and reads its item from
	 * the view tag.
	 */
	private class MenuAdapter<K, V extends IndexMenuBean> extends BaseExpandableListAdapter {

		/**
		 * Starts at 0, so group 0 counts as already expanded when the first other group opens.
		 */
		private int lastExpanded;
		private MenuAdapter<K, V>.MenuActionOnClickListener listener;
		private List<K> keys;
		private List<List<V>> values;
		private Context ctx;

		public MenuAdapter(Context ctx, Map<K, List<V>> data) {
			this.ctx = ctx;
			keys = Lists.newArrayList();
			values = Lists.newArrayList();
			for (Map.Entry<K, List<V>> entry : data.entrySet()) {
				keys.add(entry.getKey());
				values.add(entry.getValue());
			}
			listener = new MenuActionOnClickListener();
		}

		@Override
		public int getGroupCount() {
			return keys.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return values.get(groupPosition).size();
		}

		@Override
		public K getGroup(int groupPosition) {
			return keys.get(groupPosition);
		}

		@Override
		public V getChild(int groupPosition, int childPosition) {
			return values.get(groupPosition).get(childPosition);
		}

		/**
		 * Ids come from hashCode and are declared stable, so equal hashes give equal ids.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			K k = getGroup(groupPosition);
			return k == null ? 0 : k.hashCode();
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			V v = getChild(groupPosition, childPosition);
			return v == null ? 0 : v.hashCode();
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(ctx, R.layout.nav_group_item_layout, null);
			}

			// The arrow turns to 90 degrees over 300 ms when the group is open and back to 0 when
			// it is closed, on every rebind.
			convertView.findViewById(R.id.iv_img).animate().rotation(isExpanded ? 90f : 0f).setDuration(300).start();
			((TextView) convertView.findViewById(R.id.tv_title)).setText(getGroup(groupPosition).toString());

			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(ctx, R.layout.nav_child_item_layout, null);
				// The listener is attached only at inflation because recycled views keep it; the
				// tag set on every bind tells it which item was tapped.
				convertView.findViewById(R.id.iv_action).setOnClickListener(listener);
			}
			V item = getChild(groupPosition, childPosition);
			((TextView) convertView.findViewById(R.id.tv_title)).setText(item.name);
			((ImageView) convertView.findViewById(R.id.iv_img)).setImageResource(AppConstants.menuId2Icon(item.code));
			ImageView ivAction = (ImageView) convertView.findViewById(R.id.iv_action);
			// The icon shows whether the item's code is currently in indexMenuList.
			ivAction.setImageResource(isAdd(item.code) ? R.mipmap.ch_yitianjia : R.mipmap.ch_tianjia);
			ivAction.setTag(item);
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public void onGroupExpanded(int groupPosition) {
			// Keeps only one group open. Example: with group 0 open, expanding group 2 collapses 0
			// and sets lastExpanded to 2.
			if (groupPosition != lastExpanded) {
				elv.collapseGroup(lastExpanded);
				lastExpanded = groupPosition;
			}
		}

		private class MenuActionOnClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				// The tag holds the item set during the last bind of this row.
				V item = (V) v.getTag();
				int index = findMenu(item.code);
				if (index == -1) {
					// Added at the front, so a newly added item comes first in the index list.
					indexMenuList.add(0, item);
					((ImageView) v).setImageResource(R.mipmap.ch_yitianjia);
					// The server id is derived from the item's name; 1 marks it displayed.
					new SetMenuDisplayTask(Utils.getFunId(item.name), 1).send();
					// Stored menus are matched by funName, not code, so every child with the same
					// name gets the new flag. A group with null childrens is skipped.
					List<MenuBean> MenuBeanList=PreferenceUtil.getList("menus", MenuBean.class);
					for (int j = 0; j < MenuBeanList.size(); j++) {
						List<MenuChildBean> MenuChildBeanList=MenuBeanList.get(j).getChildrens();
						for (int i = 0; MenuChildBeanList != null && i < MenuChildBeanList.size(); i++) {
							if(MenuChildBeanList.get(i).getFunName().equals(item.name)) {
								MenuChildBeanList.get(i).setIsDisplay(1);
							}
						}
					}
					PreferenceUtil.setList("menus",MenuBeanList);
				} else {
					// Removes the entry at the position findMenu found by code.
					indexMenuList.remove(index);
					((ImageView) v).setImageResource(R.mipmap.ch_tianjia);
					new SetMenuDisplayTask(Utils.getFunId(item.name), 0).send();
					List<MenuBean> MenuBeanList=PreferenceUtil.getList("menus", MenuBean.class);
					for (int j = 0; j < MenuBeanList.size(); j++) {
						List<MenuChildBean> MenuChildBeanList=MenuBeanList.get(j).getChildrens();
						for (int i = 0; MenuChildBeanList != null && i < MenuChildBeanList.size(); i++) {
							if(MenuChildBeanList.get(i).getFunName().equals(item.name)) {
								MenuChildBeanList.get(i).setIsDisplay(0);
							}
						}
					}
					PreferenceUtil.setList("menus",MenuBeanList);
				}
				// Both branches end by saving the index list and broadcasting, as loadData does.
				PreferenceUtil.setList(IndexMenuBean.class.getName(), indexMenuList);
				AppBridge.sendLocalBroadcast(new Intent(IndexMenuBean.class.getName()));
			}
		}

		/**
		 * Sends the item's id and display flag to the server; the response is not used beyond the
		 * isFinishing check.
		 */
		private class SetMenuDisplayTask extends AsyncHttpTask<SetMenuDisplayResponse> {

			private int isDisplay;
			private String funId;

			public SetMenuDisplayTask(String funId, int isDisplay) {
				this.isDisplay = isDisplay;
				this.funId = funId;
			}

			@Override
			public void onNormal(SetMenuDisplayResponse res) {
				if (NavFragment.this.isFinishing()) {
					return;
				}
			}

			@Override
			protected BaseRequest getRequest() {
				// Built only when the task is sent, from the values given to the constructor.
				return new SetMenuDisplayRequest(funId, isDisplay);
			}

			@Override
			protected Activity onBindActivity() {
				return NavFragment.this.activity;
			}
		}

		/**
		 * An item counts as added when its code is found in indexMenuList.
		 */
		private boolean isAdd(String id) {
			return findMenu(id) != -1;
		}


		/**
		 * Linear search by code that returns the first matching index, or -1 when the code is
		 * absent.
		 */
		private int findMenu(String id) {
			for (int i = 0; i < indexMenuList.size(); i++) {
				IndexMenuBean item = indexMenuList.get(i);
				if (item.code.equals(id)) {
					return i;
				}
			}
			return -1;
		}
	}


}
