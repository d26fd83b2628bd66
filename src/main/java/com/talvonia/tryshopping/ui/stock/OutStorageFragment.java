/*
 * Paged list of out-of-storage records that can be sorted by newest or by amount and narrowed by a
 * filter list. The fields shelfField, shelfSort and filterList hold the current query, and every
 * request built by the inner tasks reads them. The sort clicks, the filter activity result and the
 * first view creation each start a StockTask, which loads the first page and replaces the list.
 * Pull-to-refresh runs the same query without the loading view, and loadMoreTask appends the next
 * page. Views come from the generated binder and must be bound before onViewCreated.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.stock.OutStorageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.OutStorageRequest;
import com.talvonia.tryshopping.entity.response.stock.OutStorageResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OutStorageFragment extends PageItemListFragment<OutStorageBean, ListView> {

    /**
     * Package-private so the generated binder can assign them; they are null after unbind.
     */
    SwipeRefreshLayout refresh;
    TextView desc_news;
    TextView desc_price;
    ImageView order_by_img;
    ImageView filterImg;
    TextView filterTxt;
    /**
     * Sent with every request and handed to the filter screen so it can show the current choices;
     * replaced as a whole by that screen's result.
     */
    private  List<FilterBean> filterList = new ArrayList<>();

    /**
     * Arguments are an empty bundle; the fragment needs no input to build its first query.
     */
    public static OutStorageFragment newInstance() {
        Bundle args = new Bundle();
        OutStorageFragment fragment = new OutStorageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadMoreTask() {
        // Uses the current sort and filter with the base class's page index and appends the rows,
        // unlike the reloading tasks.
        new MoreStockTask().send();
    }


    @Override
    protected int getContentView() {
        return R.layout.stock_fragment;
    }

    @Override
    protected SingleTypeAdapter<OutStorageBean> createAdapter(List<OutStorageBean> items) {
        // The passed item list is not used; rows are supplied later through setData and addData.
        return new OutStorageAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, OutStorageBean item) {
        super.onListItemClick(position, item);
        // Opens the detail screen with the record's whsOutId under the key "outStorage".
        api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", item.getWhsOutId());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshListener(refreshListener);
        // The first load happens here, after binding, because the task's callbacks touch bound
        // views and the list.
        new StockTask().send();


    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Padding of 8 dp is converted to pixels for the current density and applied to the left
        // and right only.
        int padding8 = DisplayUtil.dip2px(8);
        absListView.setPadding(padding8, 0, padding8, 0);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshStockTask().send();
        }
    };


    /**
     * Defaults sort by newest out-storage record in descending order.
     */
    private String shelfField = "newWhsOut";
    private String shelfSort = "desc";
    private boolean isOrder = false;

    public void OnClick_Filter(){
        // Request code 10000 is the one onActivityResult matches to read the returned filter list.
        startActivityForResult(FilterActivity.createIntent(activity, "whsOut", filterList), 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves filterList and the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10000:
                Gson gson = new Gson();
                String item = data.getStringExtra("item");
                // The filter screen returns its selections as JSON in the "item" extra; Gson turns
                // it back into a list of FilterBean.
                filterList = gson.fromJson(item, new TypeToken<List<FilterBean>>() {
                }.getType());
                // The selected state highlights the filter icon and text only while at least one
                // filter is set.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                // Any filter change reloads from the first page so old and new results are never
                // mixed.
                new StockTask().send();
                break;

        }
    }



    public void OnClick_News() {
        changeColor(desc_news);
        // Only the sort field changes here; shelfSort keeps whatever direction the price toggle
        // last set.
        shelfField = "newWhsOut";
        order_by_img.setImageResource(R.mipmap.desc_default);
        new StockTask().send();
    }

    public void OnClick_Price() {
        changeColor(desc_price);
        shelfField = "amount";
        // Toggles the direction on each click; from the default "desc" the first click sends "asc"
        // and shows the ascending icon, the second goes back to "desc".
        if (shelfSort.equals("desc")) {
            shelfSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            shelfSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new StockTask().send();
    }

    public void changeColor(TextView textView) {
        // Both sort labels are reset to the text_9 colour before the chosen one gets text_3, so
        // exactly one appears active.
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        textView.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Full reload task: shows the loading view, requests the first page through resetPageIndex,
     * and replaces the list with setData.
     */
    private class StockTask extends AsyncHttpTask<OutStorageResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onNormal(OutStorageResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            // Lets the base class decide from the response whether more pages can be loaded.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            OutStorageRequest request = new OutStorageRequest(shelfField, shelfSort,filterList);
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
     * Next-page task with no onStart, so no full-screen loading view appears while appending.
     */
    private class MoreStockTask extends AsyncHttpTask<OutStorageResponse> {

        @Override
        public void onNormal(OutStorageResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            OutStorageRequest request = new OutStorageRequest(shelfField, shelfSort,filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            // Tells the base class the append has ended so it can accept another load-more
            // request.
            loadMoreTaskFinish();
        }

    }

    /**
     * Reuses StockTask's first-page request and data replacement, but the swipe spinner stands in
     * for the loading view.
     */
    private class RefreshStockTask extends StockTask {

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // The spinner has to be stopped by hand once the request ends, or it keeps showing.
            refresh.setRefreshing(false);
        }
    }

}
