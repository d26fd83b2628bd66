/*
 * Lists coupons of one dataType in pages with pull-to-refresh, and a tapped item opens
 * CouponDetailActivity. CouponETask requests the page from resetPageIndex and replaces the list.
 * RefreshCouponTask does the same but leaves the loading views alone and stops the swipe spinner.
 * MoreCouponTask requests getPageIndex and appends. dataType comes from the arguments set by
 * newInstance, so without them getArguments returns null in onViewCreated.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class CouponEFragment extends PageItemListFragment<CouponBean, ListView> {
    private String dataType;
    SwipeRefreshLayout refresh;

    /**
     * A pull always starts a replacing load, never a next-page one.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshCouponTask().send();
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    public static CouponEFragment newInstance(String dataType) {
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        CouponEFragment fragment = new CouponEFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<CouponBean> createAdapter(List<CouponBean> items) {
        // The items list is not passed on; the adapter gets the activity and the fixed mode "E"
        // whatever the dataType.
        return new CouponAdapter(activity, "E");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dataType is read before the first task is sent because getRequest builds the request
        // from it.
        dataType = getArguments().getString("dataType");
        new CouponETask().send();
        // The listener is set after the first load starts, so a pull during that load sends a
        // second request alongside it.
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void onListItemClick(int position, CouponBean item) {
        super.onListItemClick(position, item);
        startActivity(CouponDetailActivity.createIntent(activity, item.getCouponId()));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8dp side padding, no dividers, a transparent selector and a cache colour hint of 0 give
        // an undivided list with no press highlight.
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
        absListView.setDividerHeight(0);
        absListView.setSelector(android.R.color.transparent);
        absListView.setCacheColorHint(0);
    }

    @Override
    public void loadMoreTask() {
        new MoreCouponTask().send();
    }


    public class QueryTask extends CouponETask {
        @Override
        public void onStart() {
            // Calls showLoading in place of the list's showLoadDataView; the request and handling
            // are CouponETask's.
            showLoading();
        }
    }

    public class RefreshCouponTask extends CouponETask {
        /**
         * Left empty so a pull shows only the swipe spinner, not the loading view.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // Stops the spinner; dismissLoading is not called because onStart showed nothing.
            refresh.setRefreshing(false);
        }
    }

    public class CouponETask extends AsyncHttpTask<CouponResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(CouponResponse res) {
            if (isFinishing()) return;
            // setData replaces the whole list, then updateHaveNextStatus lets the response decide
            // whether more pages follow.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CouponRequest cr = new CouponRequest(dataType);
            // The page comes from resetPageIndex, while MoreCouponTask uses getPageIndex; this one
            // pairs with setData replacing the list.
            cr.setPageIndex(resetPageIndex());
            return cr;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class MoreCouponTask extends AsyncHttpTask<CouponResponse> {

        @Override
        public void onFinish() {
            // Reports the end of a next-page load through loadMoreTaskFinish instead of
            // dismissLoading.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(CouponResponse res) {
            if (isFinishing()) return;
            // addData appends the page instead of replacing, then the response updates whether
            // more pages follow.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CouponRequest cr = new CouponRequest(dataType);
            cr.setPageIndex(getPageIndex());
            return cr;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
