/*
 * Shows a paged list of supply products for one type code. onViewCreated reads typeCode from the
 * arguments, sends SourceTask for the first page and hooks pull-to-refresh to RefreshSourceTask.
 * loadMoreTask sends MoreSourceTask for the next page. First-page and refresh results replace the
 * list through setData, while later pages are appended through addData. Each response reports
 * whether more pages remain via updateHaveNextStatus, and tapping a row opens
 * SourceCompanyActivity for the item's fid.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.SourceProductBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.SourceListRequest;
import com.talvonia.tryshopping.entity.response.service.SourceListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class SourceFragment extends PageItemListFragment<SourceProductBean, ListView> {
    SwipeRefreshLayout refresh;

    private String typeCode;
    /**
     * The type code goes into the arguments bundle, which Android restores when it recreates the
     * fragment; onViewCreated reads it back from there.
     */
    public static SourceFragment newInstance(String typeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("typeCode", typeCode);
        SourceFragment fragment = new SourceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.find_head_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // typeCode has to be set before SourceTask is sent, because getRequest reads it.
        typeCode = getArguments().getString("typeCode");
        new SourceTask().send();

        // The listener field is initialised when the fragment is constructed, so it is non-null
        // here.
        refresh.setOnRefreshListener(res);

    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshSourceTask().send();
        }
    };

    @Override
    protected SingleTypeAdapter<SourceProductBean> createAdapter(List<SourceProductBean> items) {
        // The items argument is not handed to SourceAdapter; rows reach the list through setData
        // and addData.
        return new SourceAdapter(activity, fragmentManager);
    }

    @Override
    public void onListItemClick(int position, SourceProductBean item) {
        super.onListItemClick(position, item);
        // The tapped item's fid is the company id that SourceCompanyActivity loads.
        startActivity(SourceCompanyActivity.createIntent(activity,item.getFid()));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
    }

    @Override
    public void loadMoreTask() {
        new MoreSourceTask().send();
    }


    /**
     * Loads the first page. It takes its page index from resetPageIndex, whereas MoreSourceTask
     * uses getPageIndex.
     */
    public class SourceTask extends AsyncHttpTask<SourceListResponse> {
        @Override
        public void onStart() {
            // Shows the load view while the request runs, and onFinish dismisses it.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SourceListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;

            // When the list holds more than one item, the first one is dropped before display, so
            // 5 items show as 4. A single item is kept, and an empty result is still passed to
            // setData.
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                if (res.getDataLine().size() > 1) {
                    res.getDataLine().remove(0);
                }
                setData(res.getDataLine());

            } else {
                setData(res.getDataLine());
            }
            // This also runs for empty results, so the paging state is updated on every first-page
            // response.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            SourceListRequest request = new SourceListRequest(typeCode);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Same request as the first load; on finish it also stops the pull spinner after
     * dismissLoading.
     */
    public class RefreshSourceTask extends SourceTask {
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

    /**
     * Appends the next page. Unlike SourceTask it drops no leading item, and its onFinish reports
     * the end of the load through loadMoreTaskFinish.
     */
    public class MoreSourceTask extends AsyncHttpTask<SourceListResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(SourceListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            SourceListRequest request = new SourceListRequest(typeCode);
            // Uses the page index the base class currently holds rather than resetting it.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
