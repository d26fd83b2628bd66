/*
 * Shows the user's collected training entries as a paged list with pull-to-refresh and load-more.
 * ConsultTask loads the starting page on view creation and replaces the rows. RefreshConsultTask
 * repeats that on a swipe. MoreConsultTask fetches the current page index and appends. Every
 * response goes through updateHaveNextStatus, and tapping a row opens the training detail screen
 * for its fid.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TrainBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.MyTrainListRequest;
import com.talvonia.tryshopping.entity.response.mine.MyTrainListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.train.TrainAdapter;
import com.talvonia.tryshopping.ui.find.train.TrainDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class MyCollectTrainFragment extends PageItemListFragment<TrainBean, ListView>{

    /**
     * Assigned by the view binder. It must be bound before onViewCreated registers the listener.
     */
    SwipeRefreshLayout refresh;
    public MyCollectTrainFragment() {
    }

    /**
     * Attaches an empty bundle, so getArguments() is non-null.
     */
    public static MyCollectTrainFragment newInstance() {
        Bundle args = new Bundle();
        MyCollectTrainFragment fragment = new MyCollectTrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    protected SingleTypeAdapter<TrainBean> createAdapter(List<TrainBean> items) {
       return new TrainAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the list and adapter exist when the rows arrive.
        new ConsultTask().send();
        refresh.setOnRefreshListener(res);
    }

    /**
     * Every swipe starts a new RefreshConsultTask, and nothing blocks overlapping ones.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshConsultTask().send();
        }
    };
    /**
     * Request code for the detail screen opened from a row tap.
     */
    private final int DETAIL=1000;
    @Override
    public void onListItemClick(int position, TrainBean item) {
        super.onListItemClick(position, item);
        // The detail screen receives the row's fid to identify the training entry.
        startActivityForResult(TrainDetailActivity.createIntent(activity, item.getFid()), DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8dp converted to pixels, applied to the left and right only.
        int dip8 = DisplayUtil.dip2px((8));
        absListView.setPadding(dip8, 0, dip8, 0);
    }


    @Override
    public void loadMoreTask() {
        // Continues paging from the current index instead of resetting it.
        new MoreConsultTask().send();
    }
    /**
     * Appends the next page and reports completion through loadMoreTaskFinish, with no full
     * loading view.
     */
    private class MoreConsultTask extends AsyncHttpTask<MyTrainListResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MyTrainListResponse res) {
            super.onNormal(res);
            // Drops the response after the base handling when isFinishing() is true.
            if (isFinishing()) {
                return;
            }
            // Appends, unlike ConsultTask, which replaces the rows with setData.
            addData(res.getDataLine());
            // The response decides whether the paging base allows another load-more.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyTrainListRequest request = new MyTrainListRequest();
            // Reads the current page index without resetting it.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Starting-page load with the loading view shown while in flight. Its rows replace the list.
     */
    private class ConsultTask extends AsyncHttpTask<MyTrainListResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MyTrainListResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            //返回数据
            setData(res.getDataLine());
            // Paging state is refreshed after every reload too.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyTrainListRequest request = new MyTrainListRequest();
            // resetPageIndex() distinguishes this reload from MoreConsultTask's append.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Same request and data handling as ConsultTask, but onFinish also stops the swipe spinner
     * after dismissing the loading view.
     */
    private class RefreshConsultTask extends ConsultTask{
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            refresh.setRefreshing(false);
        }
    }

}
