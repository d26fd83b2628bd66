/*
 * Read-only comment list for one item, embedded in the training detail screen. The id passed to
 * newInstance goes into the arguments; onViewCreated copies it to infoId and sends CommentTask. A
 * normal response replaces the list data through setData. Unlike TrainComFragment, it has no input
 * field or count view and uses the init_item_list_ layout.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultCommentBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.TrainCommentListRequest;
import com.talvonia.tryshopping.entity.response.service.TrainCommentListResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.consult.CommentAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
* 评论列表
 */
public class TrainCommentFragment extends ItemListFragment<ConsultCommentBean, ListView> {

	private String infoId;
	public static TrainCommentFragment newInstance(String id) {
		Bundle args = new Bundle();
		args.putString("id", id);
		TrainCommentFragment fragment = new TrainCommentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			// Must run before CommentTask is sent, since getRequest reads infoId; without
			// arguments the request carries null.
			infoId = getArguments().getString("id");
		}
		new CommentTask().send();
	}

	@Override
	protected SingleTypeAdapter<ConsultCommentBean> createAdapter(List<ConsultCommentBean> items) {
		return new CommentAdapter(activity);
	}

	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		int padding = DisplayUtil.dip2px(8);
		// 8dp of horizontal padding in pixels, the same as the full comment screen.
		absListView.setPadding(padding,0,padding,0);
	}

	@Override
	protected int getContentView() {
		return R.layout.init_item_list_;
	}

	private class CommentTask extends AsyncHttpTask<TrainCommentListResponse> {
		@Override
		public void onNormal(TrainCommentListResponse res) {
			super.onNormal(res);
			// Skips the update once the host is finishing.
			if (isFinishing()) return;
			// Replaces the adapter's rows with this response's data line.
			setData(res.getDataLine());
		}

		@Override
		protected BaseRequest getRequest() {
			return new TrainCommentListRequest(infoId);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}
}
