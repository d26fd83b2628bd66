/*
 * Shows a paged list of complaint records with pull-to-refresh, load-more, an add button and a
 * per-row urge action. On view creation, on swipe refresh and on any returning activity result
 * (unless the host is finishing), a ComplainTask variant requests the page at getPageIndex() and
 * replaces the list. loadMoreTask sends MoreComplainTask, which appends instead. Row clicks open
 * the detail screen and the add button opens the add screen, both for a result. The adapter gets a
 * click listener that sends UrgeTask with the row's fid, which shows a loading dialog and toasts
 * the server's reply.
 */
package com.talvonia.tryshopping.ui.service.complain;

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
import com.talvonia.tryshopping.entity.request.service.ComplainRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainUrgeRequest;
import com.talvonia.tryshopping.entity.response.service.ComplainResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainUrgeResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class ComplainFragment extends PageItemListFragment<RepairBean, ListView> {
    /**
     * Request codes for the add and detail screens; onActivityResult does not compare them, so
     * either one, with any result code, triggers a reload.
     */
    private final int REW = 1000;
    private final int DETAIL = 1001;
    /**
     * Package-private so the view binder can assign them; they are null before binding and after
     * unbind.
     */
    SwipeRefreshLayout refresh;
    TextView titleName;

    public static ComplainFragment newInstance() {
        Bundle args = new Bundle();
        ComplainFragment fragment = new ComplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.property_servicing;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // refresh and titleName must already be bound here, otherwise these calls throw
        // NullPointerException.
        titleName.setText("投诉建议");
        new ComplainTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    protected SingleTypeAdapter<RepairBean> createAdapter(List<RepairBean> items) {
        // The items list is ignored; the adapter gets the urge listener so its rows can send
        // UrgeTask.
        return new ComplainAdapter(activity, listener);
    }

    @Override
    public void onListItemClick(int position, RepairBean item) {
        super.onListItemClick(position, item);
        startActivityForResult(ComplainDetailActivity.createIntent(activity, item.getFid()), DETAIL);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // A divider height of zero removes the separator lines between rows.
        absListView.setDividerHeight(0);
    }


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must hold the complaint fid as a String; any other tag type
            // throws ClassCastException here.
            new UrgeTask((String) v.getTag()).send();
        }
    };

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshComplainTask().send();
        }
    };

    public void OnClick_Add() {
        startActivityForResult(AddComplainActivity.createIntent(activity), REW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips the reload when the host is finishing, since the response would update a screen
        // that is going away.
        if (isFinishing())
            return;
        new ComplainTask().send();
    }

    /**
     * Its onFinish replaces the inherited one without chaining to it and only stops the swipe
     * spinner.
     */
    public class RefreshComplainTask extends ComplainTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    public class ComplainTask extends AsyncHttpTask<ComplainResponse> {

        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onNormal(ComplainResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            // Calling setData here, and addData in MoreComplainTask, is what separates a reload
            // from an append.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ComplainRequest request = new ComplainRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreComplainTask().send();
    }

    public class MoreComplainTask extends AsyncHttpTask<ComplainResponse> {
        @Override
        public void onFinish() {
            // Lets the base class end its load-more state; super.onFinish is not called.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ComplainResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ComplainRequest request = new ComplainRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }
    }

    public class UrgeTask extends AsyncHttpTask<ComplainUrgeResponse> {
        private String fid;

        public UrgeTask(String fid) {
            this.fid = fid;
        }

        @Override
        public void onStart() {
            // showLoading here and dismissLoading in onFinish bracket the urge request with a
            // loading indicator.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ComplainUrgeResponse res) {
            // Only toasts the result text; the list is not reloaded after urging.
            toast(res.getResultString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ComplainUrgeRequest(fid);
        }
    }
}
