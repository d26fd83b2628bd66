/*
 * Detail screen for one service entry, opened with an id and a business type. initView reads both
 * extras, picks a header background by type and starts two requests: one fills the text fields,
 * logo, tag fragment and web page, and the other sets the follow icon's state. Tapping follow
 * sends a toggle request whose reply sets the icon again. Every reply handler stops early once the
 * screen is finishing.
 */
package com.talvonia.tryshopping.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.AttentionRequest;
import com.talvonia.tryshopping.entity.request.service.AttentionSkRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceCommonDetailRequest;
import com.talvonia.tryshopping.entity.response.mine.AttentionResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceCommonDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LocationActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class ServiceCommonDetailActivity extends BaseActivity {

	@Bind(R.id.iv_headImg)
	ImageView headImg;
	@Bind(R.id.piv_logo)
	RoundImageView logo;
	@Bind(R.id.tv_title)
	TextView title;

	@Bind(R.id.tv_intro) TextView intro;


	@Bind(R.id.tv_linkName)
	TextView linkName;
	@Bind(R.id.tv_phone)
	TextView phone;
	@Bind(R.id.tv_address)
	TextView address;

	/**
	 * The selected state of this icon shows whether the entry is followed; the follow replies set
	 * it.
	 */
	@Bind(R.id.iv_zan) // 关注，默认没有被关注
	ImageView zan;

	boolean isZan = false;

	@Bind(R.id.wv_webView)
	WebView webView;

	private String id;

	/**
	 * 经营类型：finance-金融服务  logistics-物流配送 food-美食外卖 handy-便民服务
	 */
	private String type;

	/**
	 * @param id   要查看商品的fid
	 * @param type 经营类型：finance-金融服务  logistics-物流配送 food-美食外卖 handy-便民服务
	 */
	public static Intent createIntent(Context context, String id, String type) {
		// The keys "id" and "type" must match the ones initView reads.
		return new Intent(context, ServiceCommonDetailActivity.class)
				.putExtra("id", id)
				.putExtra("type", type);
	}

	@Override
	protected int getContentView() {
		return R.layout.service_common_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A translucent status bar exists only from KitKat on, so older versions skip the flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	protected void initView() {
		super.initView();

		// The id must be read before the tasks below are sent, because each task's getRequest
		// builds its request from it.
		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("type");
		webView.getSettings().setJavaScriptEnabled(true);

		// The header's height is fixed at 0.433092 of the screen width; for example, a 1080 px
		// wide screen gives 1080 × 0.433092 = 467.7, which the cast truncates to 467 px.
		headImg.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(), (int) ( DisplayUtil.getScreenWidth() * 0.433092 )));


		if (StringUtil.isNotEmpty(type)) {
			// Matching here ignores case, unlike the list adapter. Any type other than logistics,
			// finance or food, and an empty type, both fall back to the convenience-service
			// background.
			if (type.toLowerCase().equals("logistics")) {
				//物流配送
				headImg.setImageResource(R.mipmap.wuliupeisongbeijing);
			} else if (type.toLowerCase().equals("finance")) {
				// 金融
				headImg.setImageResource(R.mipmap.jinrongxindaibeijing);
			} else if (type.toLowerCase().equals("food")) {
				// 美食
				headImg.setImageResource(R.mipmap.meishiwaimaibeijing);
			} else {

				headImg.setImageResource(R.mipmap.bianminfuwubeijing);
			}
		} else {
			headImg.setImageResource(R.mipmap.bianminfuwubeijing);
		}


		// The detail and follow-state requests are sent together, and either reply may arrive
		// first.
		new DetailTask().send();
		new AttentionTask().send();


	}

	/**
	 * Sends the follow toggle; the reply decides the icon state and the toast.
	 */
	public void OnClick_attention() {
		//关注
		new AttentionSKTask().send();
	}

	public void OnClick_FengXiang() {
		//分享
		toast("分享");
	}

	/**
	 * ACTION_DIAL opens the dialer and needs no permission; the number is read from the text
	 * view, so it is empty until DetailTask has filled it.
	 */
	public void OnClick_Phone() {
		//拨打电话

		Intent intent = new Intent(Intent.ACTION_DIAL, Uri
				.parse("tel:" + phone.getText().toString()));
		startActivity(intent);
	}

	/**
	 * Opens the location screen without passing this entry's address or id.
	 */
	public void OnClick_toWhere() {
		startActivity(LocationActivity.createIntent(activity));
	}

	/**
	 * Loads the entry's details and shows a loading indicator while the request runs.
	 */
	private class DetailTask extends AsyncHttpTask<ServiceCommonDetailResponse> {

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(ServiceCommonDetailResponse res) {
			if (isFinishing()) {
				return;
			}

			ImageLoaderUtils.loader(res.getImageUrl(), logo);
			title.setText(res.getTitle());
			if (CollectionUtil.isNotEmpty(res.getTagList())) {
				// The tag fragment is added only when the list has tags. commitAllowingStateLoss
				// lets the commit go through even if the screen's state has already been saved,
				// where a plain commit would throw.
				fragmentManager.beginTransaction()
						.replace(R.id.content, ServiceLabelsFragment.newInstance(res.getTagList()))
						.commitAllowingStateLoss();
			}

			intro.setText(res.getIntro());
			linkName.setText(res.getLinkman());
			phone.setText(res.getPhone());
			address.setText(res.getAddress());


			// JavaScript was enabled in initView before this page loads.
			webView.loadUrl(res.getDetailsHtmlUrl());
		}

		@Override
		protected BaseRequest getRequest() {
			return new ServiceCommonDetailRequest(id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Replies with the follow state after the toggle: "y" in any case means followed, and anything
	 * else, including empty, counts as not followed.
	 */
	public class AttentionSKTask extends AsyncHttpTask<AttentionResponse> {
		@Override
		public void onNormal(AttentionResponse res) {
			if (isFinishing()) {
				return;
			}

			if (StringUtil.isNotEmpty(res.getIsConcern()) && res.getIsConcern().toLowerCase().equals("y")) {
				zan.setSelected(true);
				toast("关注成功");
			} else {
				zan.setSelected(false);
				toast("取消关注成功");
			}

		}

		@Override
		protected BaseRequest getRequest() {
			return new AttentionSkRequest(id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Reads the current follow state when the screen opens and sets the icon the same way as the
	 * toggle does, but shows no toast.
	 */
	public class AttentionTask extends AsyncHttpTask<AttentionResponse> {
		@Override
		public void onNormal(AttentionResponse res) {
			if (isFinishing()) {
				return;
			}

			if (StringUtil.isNotEmpty(res.getIsConcern()) && res.getIsConcern().toLowerCase().equals("y")) {
				zan.setSelected(true);
			} else {
				zan.setSelected(false);
			}

		}

		@Override
		protected BaseRequest getRequest() {
			return new AttentionRequest(id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

}
