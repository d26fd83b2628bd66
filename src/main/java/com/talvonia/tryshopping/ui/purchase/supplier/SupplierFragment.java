/*
 * Shows a paged, pull-to-refresh list of suppliers that the user can sort by newest or by amount
 * and narrow with filters chosen on a separate screen. The sort field, sort direction and filter
 * list are kept in fragment fields. Each user action updates them and sends a fresh SupplierTask
 * built from their current values. Scrolling sends MoreSupplierTask and a pull sends
 * RefreshSupplierTask. Tapping a row either hands the supplier back to the calling activity or
 * opens its detail screen, depending on the single argument.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.SupplierRequest;
import com.talvonia.tryshopping.entity.response.purchase.SupplierResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SupplierFragment extends PageItemListFragment<SupplierBean, ListView> {

    /**
     * Set by the generated view binder; these are null until binding runs and again after unbind.
     */
    SwipeRefreshLayout refreshLayout;
    TextView news;
    TextView desc_price;
    ImageView order_by_img;
    ImageView filterImg;
    TextView filterTxt;


    /**
     * Read from the arguments in onViewCreated; a non-empty single turns row taps into a
     * pick-and-return action.
     */
    private String single;
    private String keyword;
    private String listType;

    @Override
    protected SingleTypeAdapter<SupplierBean> createAdapter(List<SupplierBean> items) {
        return new SupplierAdapter(activity);
    }

    public static SupplierFragment newInstance(String single, String keyword, String listType) {
        Bundle bundle = new Bundle();
        bundle.putString("single", single);
        bundle.putString("keyword", keyword);
        bundle.putString("listType", listType);
        SupplierFragment fragment = new SupplierFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.supplier_fragment;
    }

    /**
     * Sort state sent with every request: supField is new or amount, and supSort is desc or asc.
     * The list starts sorted newest first.
     */
    private String supField = "new";
    private String supSort = "desc";
    /**
     * This list is replaced, not mutated, when the filter screen returns, so tasks already created
     * keep the list they were given.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        single = bundle.getString("single");
        keyword = bundle.getString("keyword");
        listType = bundle.getString("listType");
        // The first load is sent after the arguments are read, so the very first request already
        // carries keyword and listType.
        new SupplierTask(supField, supSort, filterList).send();
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Pulling to refresh reuses the current sort and filters but skips the full loading view and
     * relies on the swipe spinner instead.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshSupplierTask(supField, supSort, filterList).send();
        }
    };

    @Override
    public void onListItemClick(int position, SupplierBean item) {
        super.onListItemClick(position, item);
        // Example: when the fragment is opened with single set, tapping a row sets RESULT_OK with
        // the SupplierBean under the extra item and closes the activity. With single null or
        // empty, the tap opens SupplierDetailActivity for that supplier's id.
        if (StringUtil.isNotEmpty(single)) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", item));
            activity.finish();
        } else {
            startActivity(SupplierDetailActivity.createIntent(activity, item.getSupplierId()));
        }
    }

    //过滤
    public void OnClick_Filter() {
        // Request code 10000 must match the check in onActivityResult; the current filters are
        // passed so the filter screen can start from them.
        startActivityForResult(FilterActivity.createIntent(activity, "supplier", filterList), 10000);
    }

    /**
     * Switching to newest keeps whatever supSort the price button last set, so after one price tap
     * the next newest request is sent with asc, even though the arrow icon resets to the default
     * image.
     */
    public void OnClick_News() {
        changeColor(news);
        order_by_img.setImageResource(R.mipmap.desc_default);
        supField = "new";
        new SupplierTask(supField, supSort, filterList).send();
    }

    /**
     * Each tap flips the direction: starting from the initial desc, the first tap sends amount
     * asc, the second sends amount desc, and so on. The arrow icon follows the direction.
     */
    public void OnClick_Price() {
        changeColor(desc_price);
        supField = "amount";
        if (supSort.equals("desc")) {
            supSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);

        } else {
            supSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new SupplierTask(supField, supSort, filterList).send();
    }

    /**
     * Both sort labels are greyed first and then tv is highlighted, so exactly one of the two
     * stays highlighted.
     */
    public void changeColor(TextView tv) {
        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current filters and the list untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 10000) {
            // The filter screen returns the chosen filters as a JSON string under item. The
            // TypeToken supplies the generic element type that a plain class literal would lose to
            // erasure.
            String json = data.getStringExtra("item");
            Gson gson = new Gson();
            Type type = new TypeToken<List<FilterBean>>() {
            }.getType();
            filterList = gson.fromJson(json, type);
            // The filter icon and label switch to their selected look only when at least one
            // filter is chosen.
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            // The filters changed, so the list reloads through the from-the-start task instead of
            // appending.
            new SupplierTask(supField, supSort, filterList).send();
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreSupplierTask(supField, supSort, filterList).send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 添加padding
        int padding = DisplayUtil.dip2px(10);
        absListView.setPadding(padding, 0, padding, 0);
    }

    /**
     * Loads the list from the start: it shows the loading view, replaces the data with the
     * response's lines and records whether more pages exist. The sort and filter values are copied
     * in at construction, so later taps don't change a request that is already built.
     */
    private class SupplierTask extends AsyncHttpTask<SupplierResponse> {
        private String supField;
        private String supSort;
        private List<FilterBean> searchBeans;

        public SupplierTask(String supField, String supSort, List<FilterBean> searchBeans) {
            this.supField = supField;
            this.supSort = supSort;
            this.searchBeans = searchBeans;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onNormal(SupplierResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            // When listType is given, this request sends the listType value, like
            // MoreSupplierTask.
            SupplierRequest request = new SupplierRequest(supField, supSort, listType == null ? null : listType, keyword, searchBeans);
            // The page index comes from resetPageIndex() rather than getPageIndex() as in
            // MoreSupplierTask, so every load that is not an append goes through here.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * Fetches the next page while scrolling. It has no onStart, so no loading view appears, and
     * its onFinish tells the base list that the load-more step has ended.
     */
    private class MoreSupplierTask extends AsyncHttpTask<SupplierResponse> {
        private String supField;
        private String supSort;
        private List<FilterBean> searchBeans;

        public MoreSupplierTask(String supField, String supSort, List<FilterBean> searchBeans) {
            this.supField = supField;
            this.supSort = supSort;
            this.searchBeans = searchBeans;
        }

        @Override
        public void onNormal(SupplierResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            SupplierRequest request = new SupplierRequest(supField, supSort, listType == null ? null : listType, keyword, searchBeans);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }
    }

    /**
     * Uses the same request and result handling as SupplierTask. The empty onStart and the new
     * onFinish swap the loading view for the swipe spinner, which must be turned off here or it
     * keeps spinning.
     */
    private class RefreshSupplierTask extends SupplierTask {
        public RefreshSupplierTask(String supField, String supSort, List<FilterBean> searchBeans) {
            super(supField, supSort, searchBeans);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            refreshLayout.setRefreshing(false);
        }
    }


}
