/*
 * Shows a paged list of CheckBean records that can be sorted and filtered. StockTask loads the
 * first page and replaces the list; it runs when the view is created, on every onStart, after a
 * sort tap and after a filter result. Pull-to-refresh runs RefreshStockTask, which sends the same
 * request but drives the swipe indicator instead of the loading view. MoreStockTask appends the
 * next page. Each task reads shelfField, shelfSort and filterList when it builds its request, so
 * those fields must be changed before send().
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.stock.CheckBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckListRequest;
import com.talvonia.tryshopping.entity.response.stock.CheckListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class CheckListFragment extends PageItemListFragment<CheckBean, ListView> {

    /**
     * Holds the current filter choices. It is sent with every list request and handed to
     * FilterActivity, and is replaced as a whole when a filter result arrives.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * Sort field and direction sent with each request. They start as date/desc, which is newest
     * first.
     */
    private String shelfField = "date";
    private String shelfSort = "desc";

    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.tv_desc_news)
    TextView desc_news;
    @Bind(R.id.tv_order_by_txt)
    TextView desc_price;
    @Bind(R.id.iv_order_by_img)
    ImageView order_by_img;

    @Bind(R.id.filter_img)
    ImageView filterImg;
    @Bind(R.id.filter_text)
    TextView filterTxt;
    private boolean isOrder = false;

    public static CheckListFragment newInstance() {
        Bundle args = new Bundle();
        CheckListFragment fragment = new CheckListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new StockTask().send();
        // refreshListener is assigned at construction time, so it is already non-null here.
        refresh.setOnRefreshListener(refreshListener);
    }

    @Override
    public void onListItemClick(int position, CheckBean item) {
        super.onListItemClick(position, item);
        // The id is kept so that a RESULT_OK coming back under request code 1000 can open the same
        // record's detail again.
        ckvId = item.getCkvId();
        api.startActivityForResultSerializable(activity, CheckDetailActivity.class, 1000, item.getCkvId());
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_fragment;
    }

    @Override
    public void loadMoreTask() {
        new MoreStockTask().send();
    }

    @Override
    protected SingleTypeAdapter<CheckBean> createAdapter(List<CheckBean> items) {
        return new CheckListAdapter(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Page one is requested again every time the fragment starts, for example when returning
        // from the detail or filter screens.
        new StockTask().send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8dp is converted to pixels and applied as left and right padding only; top and bottom
        // stay zero.
        int padding = DisplayUtil.dip2px(8.0F);
        absListView.setPadding(padding, 0, padding, 0);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshStockTask().send();
        }
    };

    @OnClick(R.id.common_filter)
    public void OnClick_Filter() {
        startActivityForResult(FilterActivity.createIntent(activity, "checkVouch", filterList), 10000);
    }

    private String ckvId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (Activity.RESULT_OK != resultCode) return;
        if (requestCode == 1000) {
            //盘点单详情进入详情界面
            api.startActivityForResultSerializable(activity, CheckDetailActivity.class, 1000, ckvId);
        } else if (requestCode == 10000) {
            String json = data.getStringExtra("item");
            // The filter screen returns its selection as a JSON array under "item". Gson parses it
            // into a new list, which becomes the state for the next request.
            filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {}.getType());
            // The filter icon and text are marked selected only when at least one filter is
            // present, so their state shows whether filtering is active.
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            // Reloads from page one so the new filter applies to the whole list.
            new StockTask().send();
        }
    }


    /**
     * 最新单据
     */
    @OnClick(R.id.tv_desc_news)
    public void OnClick_News() {
        // Highlights the "newest" label and dims the price label.
        changeColor(desc_news);
        shelfField = "date";
        shelfSort = "desc";
        // Picking "newest" sets the field back to date and the direction back to "desc", matching
        // the default icon.
        order_by_img.setImageResource(R.mipmap.desc_default);
        new StockTask().send();
    }

    /**
     * 单据升降序
     */
    @OnClick(R.id.tv_desc_price)
    public void OnClick_Price() {
        changeColor(desc_price);
        shelfField = "amount";
        // Each tap flips the direction. Starting from the default desc, the first tap gives
        // amount/asc and the second gives amount/desc. Because OnClick_News resets the direction
        // to desc, the first price tap after it is always asc.
        if (shelfSort.equals("desc")) {
            shelfSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            shelfSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new StockTask().send();
    }

    public void changeColor(TextView v) {
        // Both labels are reset to text_9 and then only v is set to text_3, so exactly one of the
        // two labels is highlighted.
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        v.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Always starts paging over: the page index comes from resetPageIndex, and onNormal replaces
     * the whole list with setData. updateHaveNextStatus then uses the response to decide whether
     * further pages can be loaded.
     */
    private class StockTask extends AsyncHttpTask<CheckListResponse> {
        @Override
        public void onNormal(CheckListResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CheckListRequest request = new CheckListRequest(shelfField, shelfSort, filterList);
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
     * Reuses StockTask's request and its replace-the-list handling. The empty onStart skips the
     * loading view because the swipe indicator is already visible, and onFinish stops that
     * indicator instead of calling dismissLoading.
     */
    private class RefreshStockTask extends StockTask {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Loads the page given by getPageIndex and appends it with addData instead of replacing the
     * list. onFinish reports completion to the base list through loadMoreTaskFinish. It has no
     * onStart override, so no loading view is shown.
     */
    private class MoreStockTask extends AsyncHttpTask<CheckListResponse> {
        @Override
        public void onNormal(CheckListResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CheckListRequest request = new CheckListRequest(shelfField, shelfSort, filterList);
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
}
