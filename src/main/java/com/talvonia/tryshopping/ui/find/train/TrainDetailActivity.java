/*
 * Shows one training item in a WebView, with its comment count, a collect toggle, sharing and an
 * inline comment box. initView reads the "id" extra, sends DetailConsultTask to load the page,
 * title and count, and places TrainCommentFragment in R.id.content. Every other task sends the
 * same id. Posting a comment and opening the full comment list are allowed only when
 * FindFragment.IS_PASS is true. Otherwise the user goes to attestation or is told the account is
 * under review. The title kept by DetailConsultTask feeds the share message.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareFindRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddTrainCommentRequest;
import com.talvonia.tryshopping.entity.request.find.CollectTrainRequest;
import com.talvonia.tryshopping.entity.request.find.TrainDetailRequest;
import com.talvonia.tryshopping.entity.response.find.CollectTrainResponse;
import com.talvonia.tryshopping.entity.response.service.AddTrainCommentResponse;
import com.talvonia.tryshopping.entity.response.service.TrainDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareFindResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.find.FindFragment;
import com.talvonia.tryshopping.ui.mine.attestation.AttestationIndexActivity;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;

/**
 * 发现详情
 */
public class TrainDetailActivity extends BaseActivity {
	private String id;
	/**
	 * Set from each collect response, matching zan's selected state.
	 */
	private boolean isPraise;
	private String title;
	/**
	 * Request code for the comment-list screen started in OnClick_List.
	 */
	private final int LIST=1000;

	@Bind(R.id.wv_webView)
    WebView webView;
    @Bind(R.id.et_context)
    EditText context;
	@Bind(R.id.tv_count)
	TextView count;
	@Bind(R.id.tv_co)
	TextView ct;
	@Bind(R.id.iv_zan)
	ImageView zan;

	@Override
    protected int getContentView() {
        return R.layout.train_detail;
    }
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, TrainDetailActivity.class).putExtra("id", id);
    }

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		super.initView();
		// JavaScript is enabled before DetailConsultTask loads the page URL.
		webView.getSettings().setJavaScriptEnabled(true);
		// Read before any task is built, because every request carries id.
		id = getIntent().getStringExtra("id");
        new DetailConsultTask().send();
		context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// A hardware Enter posts on key down only.
				if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
					return true;
				}
				// Same gate as OnClick_List. Passed users post; other users go to attestation when
				// passAccredit() is true, and otherwise get a toast saying the account is under
				// review.
				if(FindFragment.IS_PASS){
                    new AddCommentTask().send();
				}else{
					if (FindFragment.passAccredit()) {
						startActivity(AttestationIndexActivity.createIntent(activity));
					}else{
						toast("账号信息审核中，请耐心等待");
					}
				}
				// Returning true consumes the action in every branch, including the filtered
				// key-up.
				return true;
			}
		});
		// Places the comment list right after the detail request is sent; the two load
		// independently.
		initComment();
	}

	public void OnClick_List(){
		if(FindFragment.IS_PASS){
			// Started for a result, so onActivityResult can reload the detail when the comment
			// screen closes.
			startActivityForResult(TrainComActivity.createIntent(activity,id),LIST);
		}else{
			if (FindFragment.passAccredit()) {
				startActivity(AttestationIndexActivity.createIntent(activity));
			}else{
				toast("账号信息审核中，请耐心等待");
			}
		}
	}
	public void OnClick_Zan(){
		// The icon follows the state the server returns rather than flipping locally.
		new CollectTask(id).send();
	}

	public void OnClick_Fxiang() {
		ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// i is the chosen option index; ShareFindTask maps 0 to chat and 1 to circle.
				new ShareFindTask(i).send();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK skips the reload. Any other result code, for any request code, fetches
		// the detail and its counts again.
		if(resultCode ==Activity.RESULT_OK){
			return;
		}
		new DetailConsultTask().send();
	}

	public void initComment(){
		// Replacing the fragment in R.id.content discards the old list and loads a fresh one. It
		// runs again after each post.
		fragmentManager.beginTransaction().replace(R.id.content, TrainCommentFragment.newInstance(id)).commitAllowingStateLoss();
	}


	//分享
	private class ShareFindTask extends AsyncHttpTask<ShareFindResponse> {
		private int which;
		public ShareFindTask(int i) {
			this.which = i;
		}

		@Override
		public void onNormal(ShareFindResponse res) {
			super.onNormal(res);
			// The URL and description come from the server; the title comes from the last detail
			// load.
			share(res.getShareUrl(),res.getShareDescription());
		}

		@Override
		protected BaseRequest getRequest() {
			return new ShareFindRequest("Train",id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}

		public void share(String url,String desc){
			// Indices other than 0 and 1 share nothing.
			switch (which) {
				case 0:
					//微信
					WXShare.sendUrlToChat(activity, url, title, StringUtil.isNotEmpty(desc)? desc: "", null);
					break;
				case 1:
					//朋友圈
					WXShare.sendUrlToCircle(activity, url, title, StringUtil.isNotEmpty(desc)? desc: "", null);
					break;
			}
		}
	}

	// 收藏
	private class CollectTask extends AsyncHttpTask<CollectTrainResponse> {
		private String id;
		public CollectTask(String id){
			this.id = id;
		}

		@Override
		public void onNormal(CollectTrainResponse res) {
			super.onNormal(res);
			if (isFinishing()) return;
			// Any value other than "N" counts as collected. equals is called on the returned
			// value, so it must not be null.
			if(res.getIsCollect().equals("N")){
				isPraise=false;
				zan.setSelected(false);
			}else{
				isPraise=true;
				zan.setSelected(true);
			}
		}

		@Override
		protected BaseRequest getRequest() {
			return new CollectTrainRequest(id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}


	//发布评论
	private class AddCommentTask extends AsyncHttpTask<AddTrainCommentResponse> {
		@Override
		public void onNormal(AddTrainCommentResponse res) {
			// Skips the UI updates if the activity is finishing.
			if (isFinishing()) return;
			context.setText("");
			InputMethodUtil.hideSoftInputFromWindow(context);
			toast("操作成功");
			// Both counters go up by one locally instead of reloading the detail. Each view must
			// hold a decimal integer, as DetailConsultTask writes; for example, "12" becomes "13".
			count.setText((Integer.parseInt(count.getText().toString())+1)+"");
			ct.setText((Integer.parseInt(ct.getText().toString())+1)+"");
			// Reloads the embedded comment list so the new comment appears.
			initComment();
		}

		@Override
		protected BaseRequest getRequest() {
			// The field is read when the request is built, before onNormal clears it.
			return new AddTrainCommentRequest(id,context.getText().toString());
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	// 详情
	private class DetailConsultTask extends AsyncHttpTask<TrainDetailResponse> {
		@Override
		public void onStart() {
			// Blocks with a loading indicator until onFinish dismisses it.
			showLoading();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(TrainDetailResponse res) {
			super.onNormal(res);
			if (isFinishing()) return;
			// Loads the page URL given by the server into the WebView.
			webView.loadUrl(res.getInfoPage());
			// Kept for the share messages sent by ShareFindTask.
			title=res.getTrainInfo().getTitle();
			// count and ct both start from the same commentCount; AddCommentTask keeps them in
			// step.
			count.setText(res.getTrainInfo().getCommentCount()+"");
			ct.setText(res.getTrainInfo().getCommentCount()+"");
		}

		@Override
		protected BaseRequest getRequest() {
			return new TrainDetailRequest(id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}
}
