/*
 * Shows a paged, pull-to-refresh list of purchase records, sorted by a field and a direction and
 * narrowed by a filter list picked in FilterActivity. shelfField, shelfSort and filterList are
 * shared state that every request task reads when it builds its request. Sending a PurchaseTask
 * after a sort or filter change replaces the list from the first page, and MorePurchaseTask
 * appends the next page. RefreshPurchaseTask reuses PurchaseTask's request and result handling,
 * but the swipe spinner stands in for the loading view. Tapping a row opens PurchaseDetailActivity
 * for that record's porder id.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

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
import com.talvonia.tryshopping.entity.model.purchase.PurchaseBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseRequest;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFragment extends PageItemListFragment<PurchaseBean,ListView> {

    /**
     * Assigned by PurchaseFragment$$ViewBinder, like the other package-private view fields below;
     * they are null after unbind.
     */
    SwipeRefreshLayout refresh;
    private List<FilterBean> filterList = new ArrayList<FilterBean>();

    /**
     * The default ordering is newShelf descending, so the first load sorts that way before any
     * header is tapped.
     */
    private String shelfField = "newShelf";
    private String shelfSort = "desc";
    private boolean isOrder = false;
    TextView desc_news;
    TextView desc_price;
    ImageView order_by_img;

    public static PurchaseFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshListener(refreshListener);
        // The first load uses the default sort and an empty filter list.
        new PurchaseTask().send();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshPurchaseTask().send();
        }
    };

    @Override
    public void onListItemClick(int position, PurchaseBean data) {
        super.onListItemClick(position, data);
        startActivity(PurchaseDetailActivity.createIntent(activity, data.getPorderId()));
    }

    @Override
    protected int getContentView() {
        return R.layout.purchase_fragment;
    }

    @Override
    public void loadMoreTask() {
        new MorePurchaseTask().send();
    }

    @Override
    protected SingleTypeAdapter<PurchaseBean> createAdapter(List<PurchaseBean> items) {
        // The adapter is not given the passed items; rows reach it later through setData and
        // addData in the tasks.
        return new PurchaseAdapter(activity);
    }

    @Override
    public void configListView(ListView lv) {
        super.configListView(lv);
        // Only the left and right sides get the 8dp inset; top and bottom padding are set to 0.
        int dividerPadding = DisplayUtil.dip2px(8);
        lv.setPadding(dividerPadding, 0, dividerPadding, 0);
    }

    ImageView filterImg;
    TextView filterTxt;

    public void OnClick_Filter(){
        // The request code 10000 must match the case handled in onActivityResult. The current
        // filterList is passed along with the type key porder.
        startActivityForResult(FilterActivity.createIntent(activity, "porder", filterList),
                10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the filter, the icons and the list unchanged.
        if(resultCode != Activity.RESULT_OK) return;
        switch (requestCode){
            case 10000:
                String json = data.getStringExtra("item");
                Gson gson = new Gson();
                // The decoded list replaces filterList outright. isFilter then marks the filter
                // icon and label as selected when that list is non-empty.
                filterList = gson.fromJson(json, new TypeToken<List<FilterBean>>(){}.getType());
                boolean isFilter = CollectionUtil.isNotEmpty(filterList);
                filterImg.setSelected(isFilter);
                filterTxt.setSelected(isFilter);
                // Reloads from the first page so that the new filter applies to the whole list.
                new PurchaseTask().send();
                break;
        }
    }

    public void OnClick_News(){
        changeColor(desc_news);
        // shelfSort is left as it is. For example, after one price tap has set it to asc, a news
        // tap sends newShelf with asc while showing the desc_default icon.
        shelfField = "newShelf";
        order_by_img.setImageResource(R.mipmap.desc_default);
        new PurchaseTask().send();
    }

    public void OnClick_Price(){
        changeColor(desc_price);
        shelfField = "amount";
        // Each price tap toggles the direction. Starting from the default desc, the first tap
        // sends amount/asc and the second sends amount/desc, and the icon follows each change.
        if (shelfSort.equals("desc")){
            shelfSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        }else{
            shelfSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new PurchaseTask().send();
    }

    /**
     * Both headers are greyed first, then the chosen one is set to text_3; this order lets the
     * highlight win when view is one of the two.
     */
    public void changeColor(TextView view){
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        view.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Loads the first page and replaces the adapter's data. updateHaveNextStatus reads the
     * response to decide whether more pages can be loaded.
     */
    private class PurchaseTask extends AsyncHttpTask<PurchaseResponse> {
        @Override
        public void onNormal(PurchaseResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseRequest request = new PurchaseRequest(shelfField,shelfSort,filterList);
            // resetPageIndex restarts paging for this request, whereas MorePurchaseTask reads the
            // current index through getPageIndex.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * Used for pull-to-refresh: it shows no loading view, and its onFinish only stops the swipe
     * spinner instead of calling dismissLoading.
     */
    private class RefreshPurchaseTask extends PurchaseTask {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Appends the next page with addData. It sends the same sort and filter fields as
     * PurchaseTask, so the appended rows follow the current ordering.
     */
    private class MorePurchaseTask extends AsyncHttpTask<PurchaseResponse> {
        @Override
        public void onNormal(PurchaseResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseRequest request = new PurchaseRequest(shelfField,shelfSort,filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            // Reports to the paging base class that this load-more round is over.
            loadMoreTaskFinish();
        }

    }
}
