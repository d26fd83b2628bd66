/*
 * Shows a paged, pull-to-refresh list of activity items whose rows ActivityAdapter draws with data
 * type "F"; ActivityIndex hosts it. The data type from newInstance is kept in the arguments, read
 * in onViewCreated and copied into each task's ActivityRequest. The first load and pull-to-refresh
 * replace the list from a reset page index, while loadMoreTask appends the current page. Here the
 * initial ActivityTask shows no loading view and ends through loadMoreTaskFinish.
 */
package com.talvonia.tryshopping.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.entity.request.activity.ActivityRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.activity.ActivityResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class ActivityFragment extends PageItemListFragment<ActivityItemBean, ListView> {


    /**
     * Null until onViewCreated reads it; the refresh listener, item clicks and loadMoreTask all
     * use the value held at the moment they run.
     */
    private String dataType;
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;

    /**
     * The fragment must be built this way, because onViewCreated reads the "dataType" argument
     * stored here.
     */
    public static ActivityFragment newInstance(String dataType) {
        Bundle bundle = new Bundle();
        bundle.putString("dataType", dataType);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    protected SingleTypeAdapter<ActivityItemBean> createAdapter(List<ActivityItemBean> arrayList) {
        // Ignores the list argument and fixes the row letter at "F", separate from the requested
        // dataType.
        return new ActivityAdapter(activity, "F");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws if the fragment has no arguments, which happens when it is not created through
        // newInstance.
        dataType = getArguments().getString("dataType");
        new ActivityTask(dataType).send();

        refresh.setOnRefreshListener(res);
    }

    /**
     * Each pull creates a new RefreshActivityTask, so no task object is reused between refreshes.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshActivityTask(dataType).send();
        }
    };


    @Override
    public void onListItemClick(int position, ActivityItemBean activityItemBean) {
        super.onListItemClick(position, activityItemBean);
        // Opens details with the fragment's dataType and the tapped item's act ID.
        startActivity(DetailActivity.createIntent(activity,activityItemBean.getActID(),dataType));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        // Gives the list no tap highlight and a zero cache color hint, then 10dp side padding and
        // no dividers.
        absListView.setSelector(android.R.color.transparent);
        absListView.setCacheColorHint(0);


        int padding=DisplayUtil.dip2px(10);

        absListView.setPadding(padding,0,padding,0);
        absListView.setDividerHeight(0);

    }

    @Override
    public void loadMoreTask() {
        new MoreActivityTask(dataType).send();
    }


    /**
     * Because it overrides onFinish, a pull only stops the spinner and skips the
     * loadMoreTaskFinish call that the first load makes. Its request still resets the page index.
     */
    public class RefreshActivityTask extends ActivityTask {

        public RefreshActivityTask(String dataType) {
            super(dataType);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }

    }


    /**
     * Sent once from onViewCreated; with no onStart override no loading view appears.
     */
    public class ActivityTask extends AsyncHttpTask<ActivityResponse> {


        private String dataType;

        public ActivityTask(String dataType) {
            this.dataType = dataType;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ActivityResponse response) {
            // Stops before setData when isFinishing() reports true.
            if (isFinishing()) {
                return;
            }

            setData(response.getDataLine());
            updateHaveNextStatus(response);
        }

        @Override
        protected BaseRequest getRequest() {
            ActivityRequest req = new ActivityRequest(dataType);
            // Starts from a reset page index, so the response replaces the list instead of
            // extending it.
            req.setPageIndex(resetPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }



    /**
     * Next-page load. Here it shows the loading view, dismisses it when done and then calls
     * loadMoreTaskFinish.
     */
    public class MoreActivityTask extends AsyncHttpTask<ActivityResponse> {

        private String dataType;

        public MoreActivityTask(String dataType) {
            this.dataType = dataType;
        }


        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ActivityResponse response) {
            if (isFinishing()) {
                return;
            }
            addData(response.getDataLine());
            updateHaveNextStatus(response);
        }

        @Override
        protected BaseRequest getRequest() {
            ActivityRequest req = new ActivityRequest(dataType);
            // Current page index, unlike the reset index used by ActivityTask.
            req.setPageIndex(getPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }




}
