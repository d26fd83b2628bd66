/*
 * Paged list of fee bills with pull-to-refresh, load-more, a pay button on each row and item taps
 * that open the detail screen. PropertyFreeTask builds its request with resetPageIndex, shows the
 * loading view and replaces the list with the result. MorePropertyFreeTask builds its request with
 * getPageIndex and appends the result. RefreshPropertyFreeTask reuses the first-page request and
 * result handling but skips the loading view and stops the refresh spinner instead. The first page
 * is fetched on every onStart and again when the detail screen returns RESULT_OK.
 */
package com.talvonia.tryshopping.ui.service.propertyfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyFreeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeRequest;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class PropertyFreeFragment extends PageItemListFragment<PropertyFreeBean, ListView> {
    /**
     * Request code for the detail screen; it is the only code that onActivityResult acts on.
     */
    private final int DETAIL = 1000;
    SwipeRefreshLayout refresh;

    public static PropertyFreeFragment newInstance(){
        Bundle args = new Bundle();
        PropertyFreeFragment fragment = new PropertyFreeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentView() {
        return R.layout.propertynotice_cost_index;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull gestures run RefreshPropertyFreeTask through refreshListener.
        refresh.setOnRefreshListener(refreshListener);

    }
    @Override
    public void onStart() {
        super.onStart();
        // Reloads the first page each time the fragment starts, which also covers returning from
        // the pay screen opened with plain startActivity.
        new PropertyFreeTask().send();
    }

    @Override
    protected SingleTypeAdapter<PropertyFreeBean> createAdapter(List<PropertyFreeBean> items) {
        return new PropertyFreeAdapter(activity, payListener);
    }
    private View.OnClickListener payListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast expects the clicked view's tag to be the fee id String; any other tag type
            // throws ClassCastException.
            startActivity(PayPropertyFreeActivity.createIntent(activity, (String) view.getTag()));
        }
    };
    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // A height of zero removes the separators between rows.
        absListView.setDividerHeight(0);

    }
    @Override
    public void onListItemClick(int position, PropertyFreeBean item) {
        super.onListItemClick(position, item);
        // Opened for a result so that an OK return can reload the list.
        startActivityForResult(PropertyFreeDetailActivity.createIntent(activity,item.getFid()),DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            //取消返回
            return;
        }
        // Results for any request code other than DETAIL are ignored.
        switch (requestCode) {
            case DETAIL:
                new PropertyFreeTask().send();
                break;
        }
    }
    @Override
    public void loadMoreTask() {
        new MorePropertyFreeTask().send();
    }
    @SuppressWarnings("WeakerAccess")
    public class PropertyFreeTask extends AsyncHttpTask<PropertyFreeResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }


        @Override
        public void onNormal(PropertyFreeResponse res) {
            // Drops the response if the host is finishing, so views are not touched during
            // teardown.
            if (isFinishing()) {
                return;
            }
            setData(res.getDataLine());
            // The response decides whether further pages can be loaded.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PropertyFreeRequest request=new PropertyFreeRequest();
            // The first-page task uses resetPageIndex, while the load-more task uses getPageIndex.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return PropertyFreeFragment.this.activity;
        }
    }

    public class MorePropertyFreeTask extends AsyncHttpTask<PropertyFreeResponse> {
        @Override
        public void onFinish() {
            // Hands control back to the base list so it can end its load-more state.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(PropertyFreeResponse res) {
            if (isFinishing()) {
                return;
            }
            // Appends the page to the rows already shown instead of replacing them.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PropertyFreeRequest request=new PropertyFreeRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return PropertyFreeFragment.this.activity;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshPropertyFreeTask().send();
        }
    };

    /**
     * Inherits onNormal and getRequest, so a pull refresh replaces the list with the first page;
     * the empty onStart keeps the loading view off while the refresh spinner is already showing.
     */
    public class RefreshPropertyFreeTask extends PropertyFreeTask{

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // Stops the pull-to-refresh spinner that the gesture started.
            refresh.setRefreshing(false);
        }
    }

}
