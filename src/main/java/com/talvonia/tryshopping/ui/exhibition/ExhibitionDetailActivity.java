/*
 * Loads a content page in a WebView and lets the user share it. initView reads cid, url and
 * entrance from the intent and sets up the WebView, routing links through Utils.loadOnOwnSite and
 * adding the appJs script bridge. It also creates the Volley queue used later. A share click
 * starts ShareTask, which requests share data for cid, loads the returned image and passes
 * everything to WXShare. It uses the same exhibition_detail layout as CommonH5PageActivity.
 */
package com.talvonia.tryshopping.ui.exhibition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;

public class ExhibitionDetailActivity extends BaseActivity
{

	WebView              web;
	ImageView ivFengxiang;

	private String cid;
	private String url;
	private String entrance;

	private RequestQueue mQueue;
	private Bitmap bitmap;

	/**
	 * ExhibitionInterface launches this screen with entrance set to product or productDetail.
	 * entrance is only read when building the ShareRequest.
	 */
	public static Intent createIntent(Context context, String cid,String url,String entrance)
	{
		return new Intent(context, ExhibitionDetailActivity.class).putExtra("cid",cid).putExtra("url",url).putExtra("entrance",entrance);
	}

	@Override
	protected int getContentView() {
		return R.layout.exhibition_detail;
	}

	@Override
	protected void onDestroy() {
		// The queue is created in initView, so this guards a destroy that comes before that.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	protected void initView() {

		Intent intent = getIntent();
		cid = intent.getStringExtra("cid");
		url = intent.getStringExtra("url");
		entrance=intent.getStringExtra("entrance");

		Utils.setWebviewMode(web);

		ExhibitionInterface eInterface=new ExhibitionInterface(activity);
		mQueue=Volley.newRequestQueue(this);
		//重写WebViewClient，本站链接在当前web中跳转，外站交给系统浏览器
		web.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) { //开始重定向
                // Returning true stops the WebView's own load. The link goes to loadOnOwnSite
                // together with this page's url.
                Utils.loadOnOwnSite(view, ExhibitionDetailActivity.this.url, url);
                return true;
            }
		});
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl(url);
		web.addJavascriptInterface(eInterface, "appJs");
	}

	public void OnClick_Fxiang(){
		ShareDialogUtil.showShareDialog(activity, (dialog, which) -> {
			new ShareTask(which).send();
		});
	}

	private class ShareTask extends AsyncHttpTask<ShareResponse> {

		private int which;

		public ShareTask(int which) {
			this.which=which;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}

		@Override
		protected BaseRequest getRequest() {
			// An entrance of productDetail shares as type product, and any other entrance shares
			// as scene. For example, a page opened by gotoItemDetail gives product, while one
			// opened by goPageItem (entrance product) gives scene.
			return new ShareRequest(entrance.equals("productDetail")?"product":"scene", switchKey(),cid);
		}

		/**
		 * 0 gives wx_single and 1 gives wx_group. Any other index sends an empty key.
		 */
		public String switchKey(){
			String key="";
			switch (which){
				case 0:
					key= "wx_single";
					break;
				case 1:
					key= "wx_group";
					break;
			}
			return key;
		}

		@Override
		public void onNormal(ShareResponse res) {
			super.onNormal(res);
			// The share itself waits until the image request ends, in either of its callbacks.
			readBitmap(res.getShareUrl(),res.getTitle(),res.getShareDescription(),res.getImageUrl());
		}

		public void readBitmap(final String url, final String title, final String description, final String imgUrl) {
			// The image is decoded to fit within 300 by 200 pixels. On failure, the share still
			// goes out with the current bitmap field.
			ImageRequest imgRequest=new ImageRequest(imgUrl, new Response.Listener<Bitmap>() {
				@Override
				public void onResponse(Bitmap response) {
					bitmap=response;
					share(url,title,description,imgUrl);
				}
			}, 300, 200, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					share(url,title,description,imgUrl);
				}
			});
			mQueue.add(imgRequest);
		}

		public void share(String url,String title,String description,String imgUrl) {
			// Uses the same index as switchKey: 0 sends to a chat, 1 to the circle, and anything
			// else sends nothing.
			switch (which) {
				case 0:
					WXShare.sendUrlToChat(activity, url, title,
							StringUtil.isNotEmpty(description) ? description : "",
							bitmap);
					break;
				case 1:
					WXShare.sendUrlToCircle(activity, url, title,
							StringUtil.isNotEmpty(description) ? description : "",
							bitmap);
					break;
			}
		}
	}
}
