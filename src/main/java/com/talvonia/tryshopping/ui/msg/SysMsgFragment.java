/*
 * Shows the paged list of system messages. The first page loads when the view is created and again
 * on pull-to-refresh, and further pages load through loadMoreTask. Tapping a row's more control
 * marks that message read and records it as expanded. Local state is the read flag on each loaded
 * bean, which is set before the server request is sent, and the showMore set of expanded message
 * ids, which is handed to SysMsgAdapter. An incoming message notification marks every loaded
 * message read locally.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MessageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.MessageReadedRequest;
import com.talvonia.tryshopping.entity.request.message.MessageRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.entity.response.message.MessageResponse;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 系统消息
 */
public class SysMsgFragment extends PageItemListFragment<MessageBean, ListView> implements OnMessageNotificationListener {

    /**
     * Filled by SysMsgFragment$$ViewBinder and null until bound.
     */
    SwipeRefreshLayout refresh;
    TextView tv_noData;

    //保存点击了查看更多的id
    private Set<String> showMore = new HashSet<>();

    /**
     * Expects the clicked view's tag to hold the row position as an Integer, which indexes list.
     * The read flag becomes "Y" before ReadTask is sent, and only when it was not already "Y" in
     * any letter case, so a repeat click sends no second request. The id is added to showMore on
     * every click, and the set ignores duplicates.
     */
    private View.OnClickListener moreClickListener = v -> {
        int position = (int) v.getTag();
        MessageBean item = list.get(position);
        if (!"Y".equalsIgnoreCase(item.getReadStatus())) {
            item.setReadStatus("Y");
            new ReadTask(item.getMid()).send();
        }
        showMore.add(item.getMid());
        notifyDataSetChanged();
    };

    public static SysMsgFragment newInstance() {
        return new SysMsgFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh and tv_noData must already be bound when super.onViewCreated returns, because
        // they are used right after it.
        tv_noData.setText("还没有系统通知哦~");
        new ListTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    /**
     * The items argument is not passed on; the adapter gets the host activity, the more-click
     * listener and the showMore set instead.
     */
    @Override
    protected SingleTypeAdapter<MessageBean> createAdapter(List<MessageBean> items) {
        return new SysMsgAdapter(activity, moreClickListener, showMore);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Horizontal padding only: 8 dp on the left and right, and none at the top and bottom.
        int padding8 = DisplayUtil.dip2px(8);
        absListView.setPadding(padding8, 0, padding8, 0);
    }

    @Override
    public void loadMoreTask() {
        new MoreListTask().send();
    }

    /**
     * A refresh reuses ListTask's request and loading view, and also stops the swipe spinner when
     * it finishes.
     */
    private SwipeRefreshLayout.OnRefreshListener res = () -> new RefreshListTask().send();

    private class RefreshListTask extends ListTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Stops the spinner that the swipe gesture started; otherwise it would keep showing
            // after the reload.
            refresh.setRefreshing(false);
        }
    }

    private class ListTask extends AsyncHttpTask<MessageResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(final MessageResponse res) {
            // Results are dropped when isFinishing() is true.
            if (isFinishing())
                return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MessageRequest request = new MessageRequest();
            // Both the initial load and a refresh take their index from resetPageIndex, whereas
            // MoreListTask uses getPageIndex.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class MoreListTask extends AsyncHttpTask<MessageResponse> {
        @Override
        public void onFinish() {
            // Shows no loading view of its own; it only reports the end of the load-more to the
            // base class.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(final MessageResponse res) {
            if (isFinishing())
                return;
            // The page goes to addData here, unlike the setData call in ListTask.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MessageRequest request = new MessageRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    public void onMessage(String... msgs) {
        for (MessageBean bean : list) {
            bean.setReadStatus("Y");
        }
        notifyDataSetChanged();
    }

    /**
     * There is no onNormal override, so the response is not acted on here. The read flag was
     * already set locally by the click listener.
     */
    public class ReadTask extends AsyncHttpTask<BaseResponse> {
        private String mid;

        public ReadTask(String mid) {
            this.mid = mid;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new MessageReadedRequest(mid);
        }
    }

}
