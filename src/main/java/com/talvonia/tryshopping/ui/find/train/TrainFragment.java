/*
 * Shows a paged list of TrainBean items fetched with TrainListRequest, with swipe-to-refresh and
 * load-more. Once the view exists, a ConsultTask requests from the page index given by
 * resetPageIndex and replaces the list. Pulling the SwipeRefreshLayout sends a RefreshConsultTask,
 * which does the same and then stops the spinner. loadMoreTask sends a MoreConsultTask that
 * requests the current page index and appends the rows. Each task skips the list update while the
 * screen is finishing, then passes the response to updateHaveNextStatus. Tapping a row opens
 * TrainDetailActivity for that item's fid.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TrainBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.TrainListRequest;
import com.talvonia.tryshopping.entity.response.service.TrainListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class TrainFragment extends PageItemListFragment<TrainBean, ListView> {
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;
    /**
     * Request code passed to startActivityForResult when a row is tapped.
     */
    private final int DETAIL = 1000;

    public static TrainFragment newInstance() {
        Bundle args=new Bundle();
        TrainFragment fragment =new TrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<TrainBean> createAdapter(List<TrainBean> items) {
        // The adapter starts empty here; rows reach the list through the setData and addData calls
        // in the tasks below.
        return new TrainAdapter(activity);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request goes out as soon as the view exists, showing the load view on start
        // and replacing the list on success.
        new ConsultTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void onListItemClick(int position, TrainBean item) {
        super.onListItemClick(position, item);
        startActivityForResult(TrainDetailActivity.createIntent(activity,item.getFid()),DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // A zero divider height leaves no gap line between rows.
        absListView.setDividerHeight(0);
    }

    @Override
    public void loadMoreTask() {
        // Unlike ConsultTask, this appends rows and shows no loading view.
        new MoreConsultTask().send();
    }

    /**
     * Each pull-to-refresh builds a new task, so the state of one request is never shared with the
     * next.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            new RefreshConsultTask().send();
        }
    };

    /**
     * Same request and handling as the initial load. On finish it clears the refresh spinner
     * and the loading dialog.
     */
    private class RefreshConsultTask extends ConsultTask {
        /**
         * Keeps ConsultTask's onStart, so a pull-to-refresh also shows the load view.
         */
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after ConsultTask's dismissLoading; without it the swipe spinner would keep
            // spinning after the data arrives.
            refresh.setRefreshing(false);
        }
    }

    private class MoreConsultTask extends AsyncHttpTask<TrainListResponse> {
        @Override
        public void onFinish() {
            // Reports the end of this load-more round to the paging base instead of dismissing a
            // dialog.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(TrainListResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;

            addData(res.getDataLine());
            // The response tells the base whether a further page exists.
            updateHaveNextStatus(res);

        }

        @Override
        protected BaseRequest getRequest() {
            TrainListRequest request=new TrainListRequest();
            // getPageIndex, not resetPageIndex, is what makes this a next-page request rather than
            // a full reload.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class ConsultTask extends AsyncHttpTask<TrainListResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(TrainListResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            // Example: 5 rows arrive, 4 are shown; exactly 1 row arrives and it is kept. When
            // isNotEmpty is false the list goes to setData as it came. TrainHeaderViewFragment
            // shows the first entry of its own TrainListRequest response.
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                // Drop the first entry when more than one is returned
                if (res.getDataLine().size()>1){
                    res.getDataLine().remove(0);
                }
                setData(res.getDataLine());
            } else {
                setData(res.getDataLine());
            }
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            TrainListRequest request=new TrainListRequest();
            // This index is shared by the initial load and RefreshConsultTask, so both request the
            // start page again.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
