/*
 * Shows a paged list of business entries and opens BusinessDetailActivity for a tapped item.
 * ConsultTask loads the first page when the view is created, pull-to-refresh reruns it through
 * RefreshConsultTask, and loadMoreTask appends later pages with MoreConsultTask. All three build a
 * BusinessListRequest and hand the reply's dataLine and next-page status to the
 * PageItemListFragment base. The refresh view and the page index kept by the base are the state
 * these tasks share.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BusinessBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessListRequest;
import com.talvonia.tryshopping.entity.response.find.BusinessListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class BusinessFragment extends PageItemListFragment<BusinessBean, ListView> {

    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;

    public static BusinessFragment newInstance() {
        Bundle args = new Bundle();
        BusinessFragment fragment = new BusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<BusinessBean> createAdapter(List<BusinessBean> items) {
        // The items argument is not passed on; rows reach the adapter through setData and addData.
        return new BusinessAdapter(activity);
    }


    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested before the refresh listener is attached; refresh must
        // already be bound at this point.
        new ConsultTask().send();
        refresh.setOnRefreshListener(res);
    }

    /**
     * Created with the fragment, so it exists before onViewCreated hands it to refresh.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshConsultTask().send();
        }
    };

    private final int DETAIL = 1000;

    @Override
    public void onListItemClick(int position, BusinessBean item) {
        super.onListItemClick(position, item);
        // getFid() of the tapped bean is the id that BusinessDetailActivity loads; DETAIL is the
        // request code.
        startActivityForResult(BusinessDetailActivity.createIntent(activity, item.getFid()), DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);
        // A height of zero removes the list's built-in dividers between rows.
        listView.setDividerHeight(0);
    }

    @Override
    public void loadMoreTask() {
        new MoreConsultTask().send();
    }

    /************************ ---------- 网络请求 ---------- ***********************/

    private class ConsultTask extends AsyncHttpTask<BusinessListResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(BusinessListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                // The first entry is dropped only when there are two or more: 5 entries show as 4,
                // while a single entry is kept. BusinessHeaderViewFragment displays entry 0 of the
                // same request type.
                if (res.getDataLine().size() > 1) {
                    res.getDataLine().remove(0);
                }
                setData(res.getDataLine());
            } else {
                // When isNotEmpty is false, the dataLine is passed on as received.
                setData(res.getDataLine());
            }
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            BusinessListRequest request = new BusinessListRequest();
            // A first-page load takes its index from resetPageIndex(), while MoreConsultTask uses
            // getPageIndex() for later pages.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Reuses ConsultTask's request and reply handling; only onFinish differs.
     */
    private class RefreshConsultTask extends ConsultTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Stops the refresh spinner and dismisses the loading view.
            refresh.setRefreshing(false);
            dismissLoading();
        }
    }

    private class MoreConsultTask extends AsyncHttpTask<BusinessListResponse> {

        @Override
        public void onFinish() {
            // Reports the end of the load to the base class from onFinish rather than from
            // onNormal.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(BusinessListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // Appends to the rows already shown instead of replacing them and, unlike ConsultTask,
            // drops no entry.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            BusinessListRequest request = new BusinessListRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
