/*
 * Lists coupons of one dataType with paging and pull-to-refresh, using the same task scheme as
 * CouponEFragment. CouponTask replaces the list, RefreshCouponTask reloads without loading views
 * and stops the spinner, and MoreCouponTask appends the next page. Unlike that fragment, the
 * adapter receives dataType and a share click listener, and this class defines no onListItemClick.
 * dataType is read from the newInstance arguments in onCreate and again in onViewCreated.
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

public class CouponFragment extends PageItemListFragment<CouponBean, ListView> {
    private String dataType;
    SwipeRefreshLayout refresh;

    /**
     * Passed to the adapter built by createAdapter; it only shows a toast and makes no share
     * request.
     */
    private View.OnClickListener shpare = v -> {
        toast("分享");
    };

    /**
     * A pull always reloads through RefreshCouponTask's replacing load rather than fetching the
     * next page.
     */
    private SwipeRefreshLayout.OnRefreshListener res = () -> new RefreshCouponTask().send();

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    public static CouponFragment newInstance(String dataType) {
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading dataType in onCreate means it is already set for createAdapter and for requests
        // whenever those run after onCreate.
        dataType = getArguments().getString("dataType");
    }


    @Override
    protected SingleTypeAdapter<CouponBean> createAdapter(List<CouponBean> items) {
        // The items argument is ignored; the adapter gets this list's dataType and the share
        // listener.
        return new CouponAdapter(activity, dataType, shpare);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataType = getArguments().getString("dataType");
        new CouponTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(10);
        // 10dp padding on the left, top and right but none at the bottom, with no dividers between
        // rows.
        absListView.setPadding(padding, padding, padding, 0);
        absListView.setDividerHeight(0);
    }

    @Override
    public void loadMoreTask() {
        new MoreCouponTask().send();
    }


    public class QueryTask extends CouponTask {
        @Override
        public void onStart() {
            // Calls showLoading in place of showLoadDataView; the request and handling are
            // CouponTask's.
            showLoading();
        }
    }

    public class RefreshCouponTask extends CouponTask {

        /**
         * Overridden as empty so a pull shows only the swipe spinner, not a loading view.
         */
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            // Stops the spinner; dismissLoading is skipped because onStart showed nothing.
            refresh.setRefreshing(false);
        }
    }

    public class CouponTask extends AsyncHttpTask<CouponResponse> {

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
            // Replaces the whole list, then updateHaveNextStatus lets the response decide whether
            // more pages exist.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CouponRequest cr = new CouponRequest(dataType);
            // resetPageIndex supplies the page here, unlike MoreCouponTask's getPageIndex, so this
            // request pairs with setData replacing the list.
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
            // Ends a next-page load through loadMoreTaskFinish instead of dismissLoading.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(CouponResponse res) {
            if (isFinishing()) return;
            // Appends the next page instead of replacing, then updates whether more follow.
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
