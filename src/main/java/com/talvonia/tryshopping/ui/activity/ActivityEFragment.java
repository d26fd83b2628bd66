/*
 * Shows a paged, pull-to-refresh list of activity items whose rows ActivityAdapter draws with data
 * type "E". The data type given to newInstance travels through the fragment arguments and is read
 * in onViewCreated. It is then copied into each task, which builds an ActivityRequest from it.
 * ActivityTask loads from a reset page index behind a loading view and replaces the list.
 * RefreshActivityTask sends the same request but drives the swipe spinner. MoreActivityTask
 * requests the current page index and appends.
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

public class ActivityEFragment extends PageItemListFragment<ActivityItemBean, ListView> {


    /**
     * Null until onViewCreated runs; the refresh listener and loadMoreTask read it when they fire.
     */
    private String dataType;
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;

    /**
     * The only path that sets the "dataType" argument, which onViewCreated requires.
     */
    public static ActivityEFragment newInstance(String dataType) {
        Bundle bundle = new Bundle();
        bundle.putString("dataType", dataType);
        ActivityEFragment fragment = new ActivityEFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    protected SingleTypeAdapter<ActivityItemBean> createAdapter(List<ActivityItemBean> arrayList) {
        // The list argument is unused, and the row letter is fixed at "E" whatever dataType the
        // fragment was given.
        return new ActivityAdapter(activity, "E");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is null for a fragment not made by newInstance, and this line would then
        // throw.
        dataType = getArguments().getString("dataType");
        new ActivityTask(dataType).send();

        refresh.setOnRefreshListener(res);
    }

    /**
     * Created with the fragment but registered only in onViewCreated; each pull sends a new task
     * with the current dataType.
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
        // Passes the fragment's own dataType, not the adapter's "E", along with the tapped item's
        // act ID.
        startActivity(DetailActivity.createIntent(activity,activityItemBean.getActID(),dataType));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        int padding=DisplayUtil.dip2px(10);

        // Sets 10dp of padding on the left and right and none on the top or bottom, with no
        // dividers, no selector highlight and a zero cache color hint.
        absListView.setPadding(padding,0,padding,0);
        absListView.setDividerHeight(0);


        absListView.setSelector(android.R.color.transparent);
        absListView.setCacheColorHint(0);
    }

    @Override
    public void loadMoreTask() {
        new MoreActivityTask(dataType).send();
    }


    /**
     * Inherits ActivityTask's request, so a pull resets the page index and replaces the list. The
     * empty onStart keeps the loading view off screen during the swipe spinner, and onFinish only
     * stops that spinner.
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


    public class ActivityTask extends AsyncHttpTask<ActivityResponse> {


        private String dataType;

        public ActivityTask(String dataType) {
            this.dataType = dataType;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ActivityResponse response) {
            // Drops the response once isFinishing() reports true, so nothing is set into a closing
            // screen.
            if (isFinishing()) {
                return;
            }

            setData(response.getDataLine());
            updateHaveNextStatus(response);
        }

        @Override
        protected BaseRequest getRequest() {
            ActivityRequest req = new ActivityRequest(dataType);
            // Uses resetPageIndex() so paging starts over, matching setData replacing the whole
            // list.
            req.setPageIndex(resetPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }



    /**
     * Next-page load with no loading view: completion goes through loadMoreTaskFinish, and the
     * page is appended with addData.
     */
    public class MoreActivityTask extends AsyncHttpTask<ActivityResponse> {

        private String dataType;

        public MoreActivityTask(String dataType) {
            this.dataType = dataType;
        }


        @Override
        public void onFinish() {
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
            // Reads the current page index instead of resetting it.
            req.setPageIndex(getPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }




}
