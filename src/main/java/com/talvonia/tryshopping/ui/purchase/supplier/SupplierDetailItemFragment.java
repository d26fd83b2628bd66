/*
 * Lists one supplier's documents page by page under the detail screen. onViewCreated loads the
 * first page with DetailItemTask. A pull to refresh runs RefreshDetailItemTask, which reloads from
 * the reset page index and stops the spinner, and loadMoreTask appends the next page through
 * MoreDetailItemTask. A scroll listener asks the host activity, through the MemberScrollViewLis
 * captured in onAttach, to collapse its description when the list moves forward.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.SupplierDetailItem;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.SupplierDetailItemRequest;
import com.talvonia.tryshopping.entity.response.purchase.SupplierDetailItemResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.member.MemberScrollViewLis;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class SupplierDetailItemFragment extends PageItemListFragment<SupplierDetailItem, ListView> {
    SwipeRefreshLayout refreshLayout;
    /**
     * Set in onAttach; the host activity must implement MemberScrollViewLis or the cast there
     * throws.
     */
    private MemberScrollViewLis lis;//侧滑监听
    private String supplierId;
    /**
     * First visible row seen at the previous scroll callback; it starts at 0.
     */
    private int lastVisibleItemPosition;
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshDetailItemTask(supplierId).send();
        }
    };

    /**
     * Passes the id through the argument bundle so that onViewCreated can read it back under the
     * same "supplierId" key.
     */
    public static SupplierDetailItemFragment newInstance(String supplierId) {
        Bundle bundle = new Bundle();
        bundle.putString("supplierId", supplierId);
        SupplierDetailItemFragment frag = new SupplierDetailItemFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the first load and before the refresh listener can fire, since both use
        // supplierId.
        supplierId = getArguments().getString("supplierId");
        new DetailItemTask(supplierId).send();
        refreshLayout.setOnRefreshListener(res);
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //当前的第一个可见项超出了上次记录的第一个可见项时，收起侧滑内容
                if (firstVisibleItem > lastVisibleItemPosition) {
                    lis.hide();
                }
                // Stored on every callback, so only forward movement collapses: going from row 3
                // to row 5 calls hide, while going from row 5 back to row 4 does not.
                lastVisibleItemPosition = firstVisibleItem;
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lis = ((MemberScrollViewLis) activity);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }


    @Override
    public void loadMoreTask() {
        new MoreDetailItemTask(supplierId).send();
    }

    @Override
    protected SingleTypeAdapter<SupplierDetailItem> createAdapter(List<SupplierDetailItem> items) {
        // Ignores the items argument and builds the adapter from the activity alone.
        return new SupplierDetailItemAdapter(activity);
    }


    /**
     * Fetches the page at getPageIndex and appends it with addData, then hands the response to
     * updateHaveNextStatus; onFinish reports through loadMoreTaskFinish.
     */
    private class MoreDetailItemTask extends AsyncHttpTask<SupplierDetailItemResponse> {

        private String supplierId;

        public MoreDetailItemTask(String supplierId) {
            this.supplierId = supplierId;
        }

        @Override
        public void onNormal(SupplierDetailItemResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            SupplierDetailItemRequest request = new SupplierDetailItemRequest(supplierId);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Loads the first page: getRequest takes its index from resetPageIndex, and onNormal replaces
     * the list with setData. The empty onStart and onFinish show no loading indicator.
     */
    private class DetailItemTask extends AsyncHttpTask<SupplierDetailItemResponse> {

        private String supplierId;

        public DetailItemTask(String supplierId) {
            this.supplierId = supplierId;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onNormal(SupplierDetailItemResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            SupplierDetailItemRequest request = new SupplierDetailItemRequest(supplierId);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        public void onFinish() {
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //刷新
    private class RefreshDetailItemTask extends DetailItemTask {
        public RefreshDetailItemTask(String supplierId) {
            super(supplierId);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Stops the pull-to-refresh spinner when the reload ends; the inherited onNormal
            // handles the data itself.
            refreshLayout.setRefreshing(false);
        }
    }
}
