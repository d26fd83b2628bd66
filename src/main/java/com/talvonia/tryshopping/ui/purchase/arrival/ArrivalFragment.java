/*
 * Lists arrival records page by page, sorted and filtered by state that three tasks read when they
 * build an ArrivalRequest. ArrivalTask resets the page index and replaces the list;
 * MoreArrivalTask uses the current page index and appends; RefreshPurchaseTask repeats
 * ArrivalTask's request for swipe-to-refresh and only stops the spinner. The sort clicks and the
 * filter result change shelfField, shelfSort or filterList and then resend ArrivalTask, and
 * tapping a row opens ArrivalDetailActivity with that row's purchase id.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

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
import com.talvonia.tryshopping.entity.model.purchase.ArrivalBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.ArrivalRequest;
import com.talvonia.tryshopping.entity.response.purchase.ArrivalResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArrivalFragment
extends PageItemListFragment<ArrivalBean, ListView> {
    SwipeRefreshLayout refresh;

    TextView desc_news;

    TextView desc_price;

    ImageView order_by_img;

    ImageView filterImg;

    TextView filterTxt;

    /**
     * Passed to the filter screen and replaced by its result; a non-empty list marks the filter
     * controls as selected.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    /**
     * Sort field sent with every request: "newShelf" after the news click, "amount" after the
     * price click.
     */
    private String shelfField = "newShelf";

    /**
     * Sort direction sent with every request. Only the price click toggles it.
     */
    private String shelfSort = "desc";

    private boolean isOrder = false;


    public static ArrivalFragment newInstance() {
        Bundle args = new Bundle();
        ArrivalFragment fragment = new ArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshListener(refreshListener);
        new ArrivalTask().send();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new RefreshPurchaseTask().send();
                }
            };

    @Override
    public void onListItemClick(int position, ArrivalBean item) {
        super.onListItemClick(position, item);
        startActivity(
                ArrivalDetailActivity.createIntent(activity, item.getPurchaseId())
        );
    }


    @Override
    protected int getContentView() {
        return R.layout.purchase_fragment;
    }

    @Override
    public void loadMoreTask() {
        new MoreArrivalTask().send();
    }

    @Override
    protected SingleTypeAdapter<ArrivalBean> createAdapter(List<ArrivalBean> items) {
        // The items argument is not used; the adapter starts from the activity alone.
        return new ArrivalAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Adds 8dp of padding on the left and right of the list only.
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
    }

    public void OnClick_Filter() {
        // The current filters go to the filter screen, and request code 10000 routes its result
        // back to onActivityResult.
        startActivityForResult(
                FilterActivity.createIntent(activity, "purchase", filterList),
                10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 10000) {
            String json = data.getStringExtra("item");
            Type typeOfSrc =  new TypeToken<List<FilterBean>>(){}.getType();
            // The filter screen returns its selection as JSON in the "item" extra; it replaces the
            // old list as a whole.
            filterList= new Gson().fromJson(json, typeOfSrc);
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            // New filters reload the list from the first page.
            new ArrivalTask().send();
        }
    }

    public void OnClick_News(){
        changeColor(desc_news);
        // shelfSort is left as it was, so the request carries whatever direction the price toggle
        // last set.
        shelfField = "newShelf";
        order_by_img.setImageResource(R.mipmap.desc_default);
        new ArrivalTask().send();
    }

    public void OnClick_Price(){
        changeColor(desc_price);
        shelfField = "amount";
        // Toggles from the current direction: from the default "desc" the first click gives "asc"
        // with the desc_asc icon, and a second click gives "desc" with desc_desc.
        if (shelfSort.equals("desc")) {
            shelfSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            shelfSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new ArrivalTask().send();
    }

    public void changeColor(TextView textView){
        // Greys both sort labels and then highlights the chosen one, so only one label looks
        // active.
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        textView.setTextColor(getResources().getColor(R.color.text_3));
    }



    /**
     * Loads the next page without a loading view; onFinish reports back to the paging base through
     * loadMoreTaskFinish.
     */
    private class MoreArrivalTask extends AsyncHttpTask<ArrivalResponse> {
        @Override
        public void onNormal(ArrivalResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ArrivalRequest request = new ArrivalRequest(shelfField,shelfSort,filterList);
            // Uses the current page index, unlike ArrivalTask, which resets it.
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

    private class ArrivalTask extends AsyncHttpTask<ArrivalResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ArrivalResponse res) {
            super.onNormal(res);
            // Replaces the whole list because this request starts from the reset page.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ArrivalRequest request = new ArrivalRequest(shelfField,shelfSort,filterList);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sends the same request as ArrivalTask but shows no loading view, since the swipe spinner is
     * already visible.
     */
    private class RefreshPurchaseTask extends ArrivalTask {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // Stops the swipe spinner in place of dismissLoading.
            refresh.setRefreshing(false);
        }
    }
}
