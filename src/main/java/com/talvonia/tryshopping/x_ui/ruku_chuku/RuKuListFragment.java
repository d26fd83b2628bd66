/*
 * Fragment form of the same order list, built on PageItemListFragment with a ListView and
 * StorageAdapter. The sort field, sort direction and filterList are kept in fields and copied into
 * a new StorageRequest by each task. StockTask reloads from the reset page index behind a loading
 * view, and RefreshStockTask does the same under the swipe spinner. MoreStockTask appends the next
 * page when the base asks for more. refresh must be bound before onViewCreated, which attaches the
 * swipe listener and starts the first load.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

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
import com.talvonia.tryshopping.entity.model.stock.StorageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.StorageRequest;
import com.talvonia.tryshopping.entity.response.stock.StorageResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.stock.StorageAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class RuKuListFragment extends PageItemListFragment<StorageBean, ListView> {

    SwipeRefreshLayout refresh;
    TextView desc_news;//最新
    TextView desc_price;//价格
    ImageView order_by_img;//升降序
    ImageView filterImg;//筛选
    TextView filterTxt;//筛选

    @Override
    public void loadMoreTask() {
        new MoreStockTask().send();
    }

    public static RuKuListFragment newInstance() {
        // The arguments are an empty Bundle, and the fragment reads none.
        Bundle args = new Bundle();
        RuKuListFragment fragment = new RuKuListFragment();
        fragment.setArguments(args);
        return(fragment);
    }

    @Override
    protected int getContentView() {
        return(R.layout.stock_fragment);
    }

    @Override
    protected SingleTypeAdapter<StorageBean> createAdapter(List<StorageBean> items) {
        // The adapter is built from the activity alone; the items argument is not passed in.
        return(new StorageAdapter(activity));
    }

    @Override
    public void onListItemClick(int position, StorageBean bean) {
        super.onListItemClick(position, bean);
            // Opens the detail screen with only the order's whsInId under the "storage" key.
            api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", bean.getWhsInId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshListener(refreshListener);
        new StockTask().send();
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);
        int dp_8 = DisplayUtil.dip2px(8.0F);
        // Adds 8dp of horizontal padding, converted by DisplayUtil.dip2px; top and bottom stay 0.
        listView.setPadding(dp_8, 0, dp_8, 0);
    }

    public void OnClick_Filter(){
        // Request code 10000 matches the check in onActivityResult, and the current filterList is
        // passed along.
        startActivityForResult(FilterActivity.createIntent(activity, "whsIn", filterList), 10000);
    }

    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 10000) {
            String json = data.getStringExtra("item");
            // The filter screen's JSON list under "item" replaces filterList. The filter icon and
            // label are selected only when the result has at least one entry, and the list then
            // reloads from the reset page index.
            filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>(){}.getType());
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            new StockTask().send();
        }
    }

    public void OnClick_News(){
        // changeColor highlights latest and dims price, and the arrow goes back to desc_default.
        changeColor(desc_news);
        // Sort order is reset to the default, so "latest" always starts descending.
        shelfField = "newWhsIn";
        shelfSort = "desc";
        order_by_img.setImageResource(R.mipmap.desc_default);
        new StockTask().send();
    }

    public void OnClick_Price(){
        // The direction toggles from the current shelfSort. The defaults and OnClick_News both
        // leave "desc", so the first price tap after them gives "asc" with desc_asc, and the
        // second gives "desc" with desc_desc.
        changeColor(desc_price);
        shelfField = "amount";
        if (shelfSort.equals("desc")) {
            shelfSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else  {
            shelfSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new StockTask().send();
    }

    public void changeColor(TextView textView){
        // Both sort labels are first set to text_9, then the tapped one is set to text_3, so only
        // that one is highlighted.
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        textView.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * These defaults match what OnClick_News sets.
     */
    private String shelfField = "newWhsIn";
    private String shelfSort = "desc";
    private boolean isOrder = false;

    private SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // A pull to refresh reloads without the full-screen loading view;
                    // RefreshStockTask stops the spinner when it is done.
                    new RefreshStockTask().send();
                }
            };

    /**
     * Full reload: onNormal replaces the rows through setData and updates from the response
     * whether more pages remain.
     */
    private class StockTask extends AsyncHttpTask<StorageResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onNormal(StorageResponse response) {
            super.onNormal(response);
            setData(response.getDataLine());
            updateHaveNextStatus(response);
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            StorageRequest request = new StorageRequest(shelfField, shelfSort, filterList);
            // The page comes from resetPageIndex, not getPageIndex, so this request starts a new
            // listing instead of continuing the old one.
            request.setPageIndex(resetPageIndex());
            return(request);
        }

        @Override
        protected Activity onBindActivity() {
            return(activity);
        }
    }

    private class RefreshStockTask extends StockTask {

        /**
         * The empty onStart skips showLoadDataView, because the swipe spinner is already showing
         * during a pull.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // Stops the swipe spinner in place of dismissLoading, to match the skipped loading
            // view.
            refresh.setRefreshing(false);
        }
    }

    /**
     * Next page: addData appends the rows, and onFinish reports the end of the load-more to the
     * base through loadMoreTaskFinish.
     */
    private class MoreStockTask extends AsyncHttpTask<StorageResponse> {

        @Override
        public void onNormal(StorageResponse response) {
            super.onNormal(response);
            addData(response.getDataLine());
            updateHaveNextStatus(response);
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            StorageRequest request = new StorageRequest(shelfField, shelfSort, filterList);
            // getPageIndex carries on the base's paging position, while the request uses the
            // current shelfField, shelfSort and filterList.
            request.setPageIndex(getPageIndex());
            return(request);
        }

        @Override
        protected Activity onBindActivity() {
            return(activity);
        }
    }
}
