/*
 * Shows the comments for one item and lets the user post a new one. The item id arrives through
 * the "id" argument from newInstance. onViewCreated reads it before CommentTask loads the list,
 * and the total count is written into the count view. An editor action on the input field sends
 * AddCommentTask. Its success clears the field and runs CommentTask again, so the list and the
 * count reload from the server.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultCommentBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddTrainCommentRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessCommentListRequest;
import com.talvonia.tryshopping.entity.response.find.BusinessCommentListResponse;
import com.talvonia.tryshopping.entity.response.service.AddTrainCommentResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.consult.CommentAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
* 评论列表
 */
public class TrainComFragment extends ItemListFragment<ConsultCommentBean, ListView> {

	/**
	 * Null until onViewCreated reads the arguments; both tasks put it in their requests.
	 */
	private String infoId;
	@Bind(R.id.tv_count)
	TextView count;
	@Bind(R.id.et_context)
	EditText context;
	public static TrainComFragment newInstance(String id) {
		Bundle args = new Bundle();
		args.putString("id", id);
		TrainComFragment fragment = new TrainComFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		// 8dp converted to pixels, applied to the left and right only; top and bottom stay zero.
		int padding = DisplayUtil.dip2px(8);
		absListView.setPadding(padding,0,padding,0);
	}

	@Override
	protected SingleTypeAdapter<ConsultCommentBean> createAdapter(List<ConsultCommentBean> items) {
		// The items list is not passed on; rows arrive later through setData.
		return new CommentAdapter(activity);
	}

	@Override
	protected int getContentView() {
		return R.layout.consult_comment_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			// Must be read before the first CommentTask, because its getRequest uses infoId.
			infoId = getArguments().getString("id");
		}
		new CommentTask().send();
		context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Fires on any editor action and posts whatever text the field holds at that
				// moment.
				new AddCommentTask().send();
				return false;
			}
		});
	}


	//发布评论
	private class AddCommentTask extends AsyncHttpTask<AddTrainCommentResponse> {
		@Override
		public void onNormal(AddTrainCommentResponse res) {
			toast("操作成功");
			InputMethodUtil.hideSoftInputFromWindow(context);
			context.setText("");
			new CommentTask().send();
		}

		@Override
		protected BaseRequest getRequest() {
			// The field is read when the request is built, so the text present at send time is
			// what gets posted.
			return new AddTrainCommentRequest(infoId,context.getText().toString());
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	// 评论
	private class CommentTask extends AsyncHttpTask<BusinessCommentListResponse> {
		@Override
		public void onStart() {
			// The load view shows on every request, including the reload after a post.
			showLoadDataView();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(BusinessCommentListResponse res) {
			super.onNormal(res);
			// Skips the UI updates once the host is finishing.
			if (isFinishing()) return;
			setData(res.getDataLine());
			// Shows the total from the response, not the number of rows in getDataLine.
			count.setText(res.getTotalCount()+"");
		}

		@Override
		protected BaseRequest getRequest() {
			return new BusinessCommentListRequest(infoId);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}
}
