/*
 * A paged list of comments for one item id, with pull-to-refresh, load-more and an input box for
 * posting a comment. The id arrives in the fragment arguments and is read in onViewCreated before
 * the first CommentTask is sent. Every task builds its request from the shared infoId. The first
 * load and a refresh reset the page index and replace the data, while load-more uses the current
 * page index and appends. Each successful list response updates the next-page state and the
 * total-count label. After a comment is posted, the input is cleared and the list reloads.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultCommentBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddConsultCommentRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultCommentListRequest;
import com.talvonia.tryshopping.entity.response.find.AddConsultCommentResponse;
import com.talvonia.tryshopping.entity.response.place.ConsultCommentListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 评论列表
 */

public class CommentFragment extends PageItemListFragment<ConsultCommentBean, ListView> {
    private String infoId;

    /**
     * The id goes into the fragment arguments, so it is still there when the framework recreates
     * the fragment.
     */
    public static CommentFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.consult_comment_list;
    }

    SwipeRefreshLayout refresh;
    TextView count;
    EditText context;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, infoId stays null and every request is built with null.
        if (getArguments() != null) {
            infoId = getArguments().getString("id");
        }
        new CommentTask().send();

        // Any editor action, not only "send", posts the comment and hides the keyboard; the text
        // is not checked for being empty. A hardware Enter posts on key down only.
        context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For a hardware key, only the key-down posts; other actions such as the key-up
                // are consumed without posting, so one Enter press sends a single comment.
                // Soft-keyboard actions arrive with a null event and always post.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                new AddCommentTask().send();
                InputMethodUtil.hideSoftInputFromWindow(context);
                return true;
            }
        });

        refresh.setOnRefreshListener(res);
    }

    /**
     * A refresh uses RefreshCommentTask, which is the first-load task with its full loading view
     * suppressed and the spinner stopped when it finishes.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshCommentTask().send();
        }
    };


    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Both values are converted from dp to pixels, so at a density of 2 the sides get 32px and
        // the bottom 96px. The divider is removed as well.
        int padding = DisplayUtil.dip2px(16);
        int paddingBottom = DisplayUtil.dip2px(48);
        absListView.setPadding(padding, 0, padding, paddingBottom);
        absListView.setDivider(null);
    }

    @Override
    protected SingleTypeAdapter<ConsultCommentBean> createAdapter(List<ConsultCommentBean> items) {
        return new CommentAdapter(activity);
    }

    @Override
    public void loadMoreTask() {
        new MoreCommentTask().send();
    }


    /**********
     *  第一次进入列表任务
     ****************/
    private class CommentTask extends AsyncHttpTask<ConsultCommentListResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConsultCommentListResponse res) {
            super.onNormal(res);
            // Skips the update when isFinishing reports true, so the views are not touched while
            // the screen is closing.
            if (isFinishing()) return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
            // Appending an empty string turns the total into a String before it is passed to
            // setText.
            count.setText(res.getTotalCount() + "");
        }

        @Override
        protected BaseRequest getRequest() {
            ConsultCommentListRequest request = new ConsultCommentListRequest(infoId);
            // The page index is reset because this result goes to setData, which replaces the list
            // rather than extending it.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**********
     *  刷新任务
     ****************/

    private class RefreshCommentTask extends CommentTask {
        /**
         * Left empty so the full loading view does not appear, since the refresh spinner already
         * shows progress.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // The inherited finish step dismisses loading first, and then the spinner is stopped.
            super.onFinish();
            refresh.setRefreshing(false);

        }


    }

    /**********
     * 加载更多任务
     ****************/
    private class MoreCommentTask extends AsyncHttpTask<ConsultCommentListResponse> {
        @Override
        public void onFinish() {
            // Reports to the base list fragment that the load-more has ended.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ConsultCommentListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
            count.setText(res.getTotalCount() + "");
        }

        @Override
        protected BaseRequest getRequest() {
            ConsultCommentListRequest request = new ConsultCommentListRequest(infoId);
            // Unlike the first load, the index is not reset, and the result is appended with
            // addData.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**********
     * 添加评论任务
     ****************/
    private class AddCommentTask extends AsyncHttpTask<AddConsultCommentResponse> {

        @Override
        public void onNormal(AddConsultCommentResponse res) {
            // On success, the input is cleared and a new CommentTask reloads the list from a reset
            // page index, so the new comment and the updated count appear.
            toast("操作成功");
            context.setText("");
            new CommentTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            // The text is read when the request is built, not when the task object is created.
            return new AddConsultCommentRequest(infoId, context.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
