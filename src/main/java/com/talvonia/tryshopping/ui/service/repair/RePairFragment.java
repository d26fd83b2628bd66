/*
 * Shows a paged list of repair requests with pull to refresh, loading of further pages, a detail
 * screen, an add screen and an urge action per row. RepairTask fetches the first page and replaces
 * the rows. RefreshRepairTask does the same but also stops the spinner when it finishes.
 * MoreRepairTask requests the current page index and appends the results. Any return from the
 * detail or add screen reloads the first page, whatever the result code. One shared listener
 * serves every row's urge button and reads the row's fid from the view tag that RepairAdapter
 * sets.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.RepairBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.RepairRequest;
import com.talvonia.tryshopping.entity.request.find.RepairUrgeRequest;
import com.talvonia.tryshopping.entity.response.mine.RepairResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairUrgeResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class RePairFragment extends PageItemListFragment<RepairBean, ListView> {
    TextView                                            titleName;
    // urge button in each row; the row's fid is stored as the view tag
    private       View.OnClickListener                            listener     = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            new UrgeTask((String) view.getTag()).send();
        }
    };
    public static RePairFragment newInstance() {
        Bundle        args     = new Bundle();
        RePairFragment fragment = new RePairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.property_servicing;
    }

    SwipeRefreshLayout refresh;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleName.setText("物业报修");
        // The first page is fetched as soon as the view exists, and pull to refresh is enabled
        // afterwards.
        new RepairTask().send();
        refresh.setOnRefreshListener(res);
    }

    /**
     * As a field initializer, this listener already exists by the time onViewCreated attaches it.
     */
    private SwipeRefreshLayout.OnRefreshListener   res      = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshRepairTask().send();
        }
    };

    @Override
    protected SingleTypeAdapter<RepairBean> createAdapter(List<RepairBean> items) {
        // The items argument is not used; rows reach the adapter only through setData and addData.
        return new RepairAdapter(activity, listener);
    }

    public class RefreshRepairTask extends RepairTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * Overrides onFinish without calling super, so RepairTask's onFinish chain is replaced by
         * just stopping the refresh spinner.
         */
        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Request codes for the add and detail screens; onActivityResult does not check which one came
     * back.
     */
    private final int              REW      = 1000;
    private final int DETAIL   = 1001;

    @Override
    public void onListItemClick(int position, RepairBean item) {
        super.onListItemClick(position, item);
        startActivityForResult(RepairDetailActivity.createIntent(activity, item
            .getFid()), DETAIL);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // A divider height of zero removes the list separators between rows.
        absListView.setDividerHeight(0);
    }

    public void OnClick_Add() {
        startActivityForResult(AddRepairActivity.createIntent(activity), REW);
    }

    /**
     * Reloads the first page for every request code and result code, including cancelled ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing())
            return;
        new RepairTask().send();
    }

    public class RepairTask extends AsyncHttpTask<RepairResponse> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onNormal(RepairResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            // setData replaces the current rows with this page's data.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            RepairRequest request = new RepairRequest();
            // Takes its page index from resetPageIndex, unlike MoreRepairTask, which uses
            // getPageIndex.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Posts an urge for a single repair identified by the fid taken from the tapped row.
     */
    public class UrgeTask extends AsyncHttpTask<RepairUrgeResponse> {
        private String fid;

        public UrgeTask(String fid) {
            this.fid = fid;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(RepairUrgeResponse res) {
            toast("操作成功");
        }

        @Override
        protected BaseRequest getRequest() {
            return new RepairUrgeRequest(fid);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreRepairTask().send();
    }

    public class MoreRepairTask extends AsyncHttpTask<RepairResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(RepairResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            // addData appends this page's rows after the ones already shown.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            RepairRequest request = new RepairRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
