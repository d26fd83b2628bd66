/*
 * Shows the paged task list and opens a detail screen for a tapped task. The first page is fetched
 * on view creation, on every resume and on pull-to-refresh, and further pages come through
 * loadMoreTask. A tap first sends a mark-as-read request, and only ReadTask.onNormal then picks
 * the detail activity from the task type. For inventory-check tasks the order id is kept in
 * checkId so that onActivityResult can reopen the check detail screen.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.entity.request.TaskIndexRequest;
import com.talvonia.tryshopping.entity.request.TaskReadedRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.TaskIndexResponse;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.stock.CheckDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.booking.BookingDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.media_promotion.MediaPromotionDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.msg.SystemNotifyDetailActivity;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.List;

/**
 * 全部任务通知页面
 */
public class TaskIndexFragment extends PageItemListFragment<TaskBean, ListView> {

    SwipeRefreshLayout refresh;
    TextView tv_noData;
    private String type;

    public TaskIndexFragment() {
    }

    public static TaskIndexFragment newInstance() {
        Bundle args = new Bundle();
        TaskIndexFragment fragment = new TaskIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty-state text is set before the first request goes out.
        tv_noData.setText("还没有任务通知哦~");
        new TaskListTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment also resumes right after onViewCreated on first display, so at that point the
        // first page is requested from both places. Later resumes, such as returning from a detail
        // screen, reload the list.
        new TaskListTask().send();//待办中心刷新数据
    }

    @Override
    protected SingleTypeAdapter<TaskBean> createAdapter(List<TaskBean> items) {
        // A fresh TaskAdapter bound to the host activity; the items argument is not passed on.
        return new TaskAdapter(activity);
    }

    @Override
    public void loadMoreTask() {
        new MoreTaskListTask().send();
    }

    /**
     * A swipe refresh uses RefreshTaskListTask, which inherits TaskListTask's first-page request,
     * loading view and error view.
     */
    private SwipeRefreshLayout.OnRefreshListener res = () -> new RefreshTaskListTask().send();

    public class RefreshTaskListTask extends TaskListTask {
        public RefreshTaskListTask() {
            super();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Stops the spinner that the swipe gesture started.
            refresh.setRefreshing(false);
        }

        /**
         * Behaves like the inherited onNormal: nothing happens while finishing, and otherwise the
         * page goes to setData and the response goes to updateHaveNextStatus.
         */
        @Override
        public void onNormal(TaskIndexResponse res) {
            if (isFinishing())
                return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // The value 10 dp is converted by DisplayUtil.dip2px and used as the height of the
        // common_divider drawable between rows.
        int dp_10 = DisplayUtil.dip2px(10);
        // getActivity() is used here instead of the activity field, and it must be non-null
        // because its resources are read.
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.common_divider);
        absListView.setDivider(drawable);
        absListView.setDividerHeight(dp_10);
    }

    @Override
    public void onListItemClick(int position, TaskBean item) {
        // Navigation waits for the read request to answer. ReadTask carries the item so that
        // onNormal can choose the screen from its type and order id.
        new ReadTask(item.getTrId(), item).send();
    }

    /**
     * 设置已读
     */
    private class ReadTask extends AsyncHttpTask<BaseResponse> {
        private TaskBean item;
        private String id;

        public ReadTask(String mid, TaskBean item) {
            id = mid;
            this.item = item;
        }

        @Override
        public void onNormal(BaseResponse res) {
            // Nothing opens while isFinishing() is true.
            if (isFinishing())
                return;
            L.sdk("----item.getTaskType()=" + item.getTaskType());
            // These are case-sensitive substring checks, and the first match wins. "DOrder" is
            // tested first, but none of the later type names contain that exact text (DNeedOrder
            // has "dOrder"), so they still reach their own branches. A type that matches no branch
            // opens nothing.
            if (item.getTaskType().contains("DOrder")) {//销售订单
                api.startActivitySerializable(activity, OrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DBookingOrder")) {//可预约订单
                api.startActivitySerializable(activity, BookingDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DNeedOrder")) {//要货订单
                api.startActivitySerializable(activity, NeedDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DAllotOrder")) {//调拨订单
                api.startActivitySerializable(activity, AllotOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DGoodsInOrder")) {//采购单
                api.startActivitySerializable(activity, CaigouOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DCheckVouch")) {//盘点订单
                // Stored before launching so that onActivityResult can relaunch the same check
                // detail screen by this id.
                checkId = item.getOrderId();
                api.startActivitySerializable(activity, CheckDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("MpPopularize")) {//新媒体推广推广单
                // Only this branch passes a second value after the order id: the "fid" preference
                // string.
                api.startActivitySerializable(getActivity(), MediaPromotionDetailActivity.class, false, item.getOrderId(), PreferenceUtil.getString("fid"));
            } else if (item.getTaskType().contains("DB2bOrder")) {//B2B销售订单
                api.startActivitySerializable(getActivity(), DingHuoOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("C00350")) {//系统通知
                // The whole TaskBean is passed instead of an order id.
                api.startActivitySerializable(getActivity(), SystemNotifyDetailActivity.class, false, item);
            }
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new TaskReadedRequest(id);
        }
    }

    private class TaskListTask extends AsyncHttpTask<TaskIndexResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            // The task itself is handed to showNetErrorView. RefreshTaskListTask inherits this
            // handler, but MoreTaskListTask does not.
            showNetErrorView(this);
        }

        @Override
        public void onNormal(final TaskIndexResponse res) {
            if (isFinishing())
                return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            TaskIndexRequest request = new TaskIndexRequest();
            // The initial load and the refresh both take their index from resetPageIndex, whereas
            // MoreTaskListTask reads getPageIndex.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class MoreTaskListTask extends AsyncHttpTask<TaskIndexResponse> {
        @Override
        public void onStart() {
            // Unlike MoreListTask in SysMsgFragment, this task shows a loading indicator during
            // the page fetch.
            super.onStart();
            showLoading();
        }

        @Override
        public void onFinish() {
            // Both calls are needed: the base class is told that the load-more ended, and the
            // indicator shown in onStart is dismissed.
            loadMoreTaskFinish();
            dismissLoading();
        }

        @Override
        public void onNormal(final TaskIndexResponse res) {
            // super.onNormal runs before the isFinishing check, so the base handling happens even
            // while finishing.
            super.onNormal(res);
            if (isFinishing())
                return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            TaskIndexRequest request = new TaskIndexRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Null until a DCheckVouch task has been opened; after that it holds the most recent such id.
     */
    private String checkId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // For request code 1000, the check detail screen opens again for checkId with true as
            // the third argument, where the first launch passed false. If no check task has been
            // opened, checkId is still null here.
            case 1000:
                api.startActivitySerializable(activity, CheckDetailActivity.class, true, checkId);
                break;
        }
    }
}
