package com.talvonia.tryshopping.ui.service.propertynotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyNoticeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyNoticeRequest;
import com.talvonia.tryshopping.entity.response.service.PropertyNoticeResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * Paged list of property notices with pull-to-refresh and an unread count shown in dataCount.
 */
public class PropertyNoticeFragment extends PageItemListFragment<PropertyNoticeBean, ListView> {

    SwipeRefreshLayout refresh;
    TextView dataCount;
    /**
     * Request code for opening a notice; onActivityResult does not check it and reacts only to
     * resultCode.
     */
    private final int READ=1000;
    public static PropertyNoticeFragment newInstance() {

        Bundle args = new Bundle();

        PropertyNoticeFragment fragment = new PropertyNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.property_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置下拉刷新监听器
        new PropertyNoticeTask().send();
        refresh.setOnRefreshListener(res);
    }
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Same request as the first load, but it stops the swipe spinner when done.
            new RefreshPropertyNoticeTask().send();
        }
    };

    @Override
    protected SingleTypeAdapter<PropertyNoticeBean> createAdapter(List<PropertyNoticeBean> items) {
        return new PropertyNoticeAdapter(activity );
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8dp side padding, converted to pixels for the current screen density.
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);

    }

    @Override
    public void onListItemClick(int position, PropertyNoticeBean item) {
        super.onListItemClick(position, item);
        // Opening a notice expects a result so the list can reload on return.
        startActivityForResult(PropertyNoticeDetailActivity.createIntent(activity, item.getFid()),READ);
    }

    /**
     * Overrides onFinish to stop the swipe spinner instead of calling dismissLoading.
     */
    public class RefreshPropertyNoticeTask extends PropertyNoticeTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }
    public class PropertyNoticeTask extends AsyncHttpTask<PropertyNoticeResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }
        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(PropertyNoticeResponse res) {
            if (isFinishing()) {
                return;
            }
            // The empty-string prefix turns the count into text; passing a bare int to setText
            // would be taken as a resource id.
            dataCount.setText(""+res.getnReadCount());
            // setData replaces the list, while MorePropertyNoticeTask appends with addData.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PropertyNoticeRequest request = new PropertyNoticeRequest();
            // resetPageIndex restarts paging at the first page for a full reload.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    @Override
    public void loadMoreTask() {
        new MorePropertyNoticeTask().send();
    }
    public class MorePropertyNoticeTask extends AsyncHttpTask<PropertyNoticeResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(PropertyNoticeResponse res) {
            if (isFinishing()) {
                return;
            }
            dataCount.setText(""+res.getnReadCount());
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PropertyNoticeRequest request = new PropertyNoticeRequest();
            // Uses the current page index to fetch the next page without resetting it.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including back navigation without setResult, leaves the list as it
        // is.
        if(resultCode != Activity.RESULT_OK) return;
        new PropertyNoticeTask().send();//请求接口刷新页面

    }
}
