/*
 * Lists property coupons of one dataType in a paged list with pull-to-refresh. onViewCreated reads
 * dataType and sends PropertyCouponTask, which resets paging and replaces the rows. loadMoreTask
 * sends MorePropertyCouponTask, which continues from the current page and appends. A swipe sends
 * RefreshPropertyCouponTask, which loads like the first task and also stops the spinner. Every
 * response updates the has-next state.
 */
package com.talvonia.tryshopping.ui.mine.propertycoupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyCouponBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyCouponRequest;
import com.talvonia.tryshopping.entity.response.service.PropertyCouponResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class PropertyCouponFragment extends PageItemListFragment<PropertyCouponBean, ListView> {

    /**
     * Read from the arguments before the refresh listener is attached, so every swipe sends the
     * same type.
     */
    private String dataType;
    SwipeRefreshLayout refresh;
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A new task is made per swipe, and each one builds a fresh request from dataType.
            new RefreshPropertyCouponTask(dataType).send();
        }
    };


    public static PropertyCouponFragment newInstance(String dataType) {
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        PropertyCouponFragment fragment = new PropertyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    protected SingleTypeAdapter<PropertyCouponBean> createAdapter(List<PropertyCouponBean> items) {
        // items is not passed to the adapter.
        return new PropertyCouponAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dataType = getArguments().getString("dataType");

        new PropertyCouponTask(dataType).send();

        refresh.setOnRefreshListener(res);
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);
        // 8dp side padding, converted to pixels for this screen, and no divider set the row
        // spacing.
        int padding = DisplayUtil.dip2px(8.0F);
        listView.setPadding(padding, 0, padding, 0);
        listView.setDividerHeight(0);
    }

    @Override
    public void loadMoreTask() {
        new MorePropertyCouponTask(dataType).send();
    }

    public class PropertyCouponTask extends AsyncHttpTask<PropertyCouponResponse> {

        private String dataType;

        public PropertyCouponTask(String datatype) {
            this.dataType = datatype;
        }

        @Override
        public void onStart() {
            PropertyCouponFragment.this.showLoadDataView();
        }

        @Override
        public void onFinish() {
            PropertyCouponFragment.this.dismissLoading();
        }

        @Override
        public void onNormal(PropertyCouponResponse res) {
            // A response that arrives while the fragment is finishing is dropped, so the list is
            // left untouched.
            if (PropertyCouponFragment.this.isFinishing()) return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PropertyCouponRequest request = new PropertyCouponRequest(dataType);
            // resetPageIndex restarts paging for this load, and setData then replaces the rows
            // instead of adding to them.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return PropertyCouponFragment.this.activity;
        }
    }

    public class MorePropertyCouponTask extends AsyncHttpTask<PropertyCouponResponse> {

        private String dataType;

        public MorePropertyCouponTask(String datatype) {
            this.dataType = datatype;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(PropertyCouponResponse res) {
            if (PropertyCouponFragment.this.isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PropertyCouponRequest request = new PropertyCouponRequest(dataType);
            // getPageIndex continues from the current page, and addData appends the results after
            // the rows already shown.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return PropertyCouponFragment.this.activity;
        }
    }

    /**
     * Sends the same reset-and-replace request as PropertyCouponTask. Only the finish step
     * differs.
     */
    private class RefreshPropertyCouponTask extends PropertyCouponTask {

        public RefreshPropertyCouponTask(String datatype) {
            super(datatype);
        }

        @Override
        public void onStart() {
            // super.onStart also shows the load-data view, as on the first load.
            super.onStart();
        }

        /**
         * Extends the base finish: calls dismissLoading and also stops the swipe spinner.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            refresh.setRefreshing(false);
        }
    }
}
