/*
 * Lists purchase returns page by page, with sorting, filtering, pull-to-refresh and load-more, and
 * opens the detail screen when a row is tapped. The sort field, sort direction and filter list are
 * shared by every request task. Any change to them followed by a new ArrivalTask reloads the list
 * with the new settings. ArrivalTask replaces the data using a reset page index, and
 * MoreArrivalTask appends the next page using the current index. RefreshPurchaseTask reuses
 * ArrivalTask but shows the swipe indicator in place of the loading view.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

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
import com.talvonia.tryshopping.entity.model.purchase.TuoHuoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.TuoHuoRequest;
import com.talvonia.tryshopping.entity.response.purchase.TuoHuoResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class TuohuoFragment extends PageItemListFragment<TuoHuoBean, ListView> {

    public static TuohuoFragment newInstance() {
        Bundle bundle = new Bundle();
        TuohuoFragment fragment = new TuohuoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.purchase_fragment;
    }

    SwipeRefreshLayout refresh;
    TextView desc_news;
    TextView desc_price;
    ImageView order_by_img;

    ImageView filterImg;
    TextView filterTxt;

    /**
     * Starts empty and is replaced only by the filter screen's result. The current list is sent
     * with every request.
     */
    private List<FilterBean> filterList = new ArrayList<FilterBean>();
    /**
     * The list starts sorted by the newShelf field in descending order. OnClick_News and
     * OnClick_Price change these two values.
     */
    private String shelfField = "newShelf";
    private String shelfSort = "desc";
    private boolean isOrder = false;


    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Uses RefreshPurchaseTask rather than ArrivalTask, so the pull gesture shows only the
            // swipe spinner, which is then stopped in onFinish.
            new RefreshPurchaseTask().send();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh is used here, so the view binder must already have assigned it by this point.
        refresh.setOnRefreshListener(refreshListener);
        new ArrivalTask().send();
    }

    @Override
    public void onListItemClick(int position, TuoHuoBean item) {
        super.onListItemClick(position, item);
        // Only the purchase return id is passed on; the detail screen fetches the full record
        // itself.
        startActivity(TuoHuoDetailActivity.createIntent(activity, item.getPurchaseReturnId()));
    }

    @Override
    public void loadMoreTask() {
        new MoreArrivalTask().send();
    }

    @Override
    protected SingleTypeAdapter<TuoHuoBean> createAdapter(List<TuoHuoBean> items) {
        return new TuohuoAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8dp is converted to pixels, for example 16 px at a density of 2.0, and applied as left
        // and right padding only.
        int p = DisplayUtil.dip2px(8);
        absListView.setPadding(p, 0, p, 0);
    }

    public void OnClick_Filter() {
        // 10000 is the request code that onActivityResult checks. The current filter list is
        // passed along with the purchaseReturn key.
        startActivityForResult(FilterActivity.createIntent(activity, "purchaseReturn", filterList), 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves both the filter and the list unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 10000) {
            String options = data.getStringExtra("item");
            // The returned JSON replaces the whole filter list rather than being merged into it.
            filterList = new Gson().fromJson(options, new TypeToken<List<FilterBean>>() {
            }.getType());
            // The filter image and text are marked selected while any filter is active. A
            // one-element list selects both, and an empty list clears both.
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            new ArrivalTask().send();
        }
    }

    public void OnClick_News() {
        // Only the sort field changes here. shelfSort keeps whatever direction the last price tap
        // set, even though the icon is reset to the default.
        changeColor(desc_news);
        shelfField = "newShelf";
        order_by_img.setImageResource(R.mipmap.desc_default);
        new ArrivalTask().send();
    }

    public void OnClick_Price() {
        changeColor(desc_price);
        shelfField = "amount";
        // Each price tap flips the direction. Starting from the default "desc", the first tap
        // gives "asc" with the desc_asc icon, and the next tap gives "desc" with the desc_desc
        // icon.
        if (shelfSort.equals("desc")) {
            shelfSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            shelfSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new ArrivalTask().send();
    }

    /**
     * Greys both sort labels with text_9 and then highlights the passed label with text_3. Callers
     * pass either desc_news or desc_price.
     */
    public void changeColor(TextView textView) {
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        textView.setTextColor(getResources().getColor(R.color.text_3));
    }

    private class RefreshPurchaseTask extends ArrivalTask {
        /**
         * This empty override keeps ArrivalTask's full loading view hidden, since the swipe
         * indicator already shows progress.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // Stops the swipe spinner instead of calling ArrivalTask's dismissLoading.
            refresh.setRefreshing(false);
        }
    }

    private class ArrivalTask extends AsyncHttpTask<TuoHuoResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(TuoHuoResponse res) {
            super.onNormal(res);
            // setData replaces the list contents, which pairs with the reset page index in
            // getRequest. updateHaveNextStatus lets the base fragment decide whether load-more can
            // continue.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            TuoHuoRequest request = new TuoHuoRequest(shelfField, shelfSort, filterList);
            // Takes its page index from resetPageIndex, so every sort, filter or refresh reload
            // starts again rather than continuing from a later page.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class MoreArrivalTask extends AsyncHttpTask<TuoHuoResponse> {

        /**
         * This task has no onStart override, so no loading view appears while a page is appended.
         */
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(TuoHuoResponse res) {
            super.onNormal(res);
            // Appends the page to the rows already shown instead of replacing them.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            TuoHuoRequest request = new TuoHuoRequest(shelfField, shelfSort, filterList);
            // Uses the current page index without resetting it. The same sort field, direction and
            // filters are sent, so the appended page continues the list already shown.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
