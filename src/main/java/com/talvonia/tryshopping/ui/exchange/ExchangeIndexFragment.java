/*
 * Shows a paged list of exchange records that the user can sort and filter. orderField, orderSort
 * and filterList are read by every request task. Sort clicks and the filter screen's result change
 * them, then a NewExchangeTask reloads the first page behind a loading view. Pull-to-refresh uses
 * RefreshExchangeTask, and loadMoreTask appends the next page through MoreExchangeTask.
 * ExchangeTask and its subclasses replace the list through setData and reset the page index, while
 * MoreExchangeTask appends through addData.
 */
package com.talvonia.tryshopping.ui.exchange;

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
import com.talvonia.tryshopping.entity.model.exchange.ExchangeIndexBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeIndexRequest;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class ExchangeIndexFragment extends PageItemListFragment<ExchangeIndexBean, ListView> {
    private String orderField = "newOrder";
    private String orderSort = "desc";
    /**
     * True while the current sort is ascending. Both sort columns share it and it flips on every
     * sort click, so switching columns also flips the direction.
     */
    private boolean isOrder = false;
    /**
     * 刷新
     */
    SwipeRefreshLayout refresh;
    TextView desc_news;
    TextView desc_price;
    ImageView order_by_img;
    ImageView filterImg;
    TextView filterTxt;

    /**
     * Request code for which a successful result reloads the list from the first page.
     */
    private final int ADD = 1000;
    /**
     * The current filter selections. They are sent with every request and handed to FilterActivity
     * when it opens.
     */
    private List<FilterBean> filterList = new ArrayList<FilterBean>();

    public static ExchangeIndexFragment newInstance() {
        Bundle args = new Bundle();
        ExchangeIndexFragment fragment = new ExchangeIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.exchange_index;
    }

    @Override
    protected SingleTypeAdapter<ExchangeIndexBean> createAdapter(List<ExchangeIndexBean> list) {
        return new ExchangeIndexVer2Adapter(activity);
    }

    @Override
    public void onListItemClick(int position, ExchangeIndexBean model) {
        super.onListItemClick(position, model);
        // Opens the detail screen with the clicked item's id.
        api.startActivitySerializable(getActivity(), ExchangeDetailVer2Activity.class, false, model.getId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends the first load, then sets the refresh listener, so refresh must already be bound
        // at this point.
        new ExchangeTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void configListView(ListView listview) {
        super.configListView(listview);
        int padding = DisplayUtil.dip2px(8);
        // Only left and right padding are set; top and bottom stay 0.
        listview.setPadding(padding, 0, padding, 0);
    }

    public void OnClick_Filter() {
        // 10000 is the request code that onActivityResult matches to parse the returned filters.
        // The string "refund" and the current filterList are passed along.
        startActivityForResult(FilterActivity.createIntent(activity, "refund", filterList), 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the sort, the filters and the list unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case ADD:
                new ExchangeTask().send();
                break;
            case 10000: {
                // The filter screen returns the chosen filters as a JSON string under "item". The
                // TypeToken keeps the FilterBean element type, which Gson would otherwise lose to
                // erasure.
                String value = data.getStringExtra("item");
                Gson gson = new Gson();
                filterList = gson.fromJson(value, new TypeToken<List<FilterBean>>() {
                }.getType());
                // The filter icon and its text are highlighted only while at least one filter is
                // chosen. An empty array clears the highlight.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                // Reloads from the first page with the new filters, behind the full loading view.
                new NewExchangeTask().send();
                break;
            }
        }
    }

    public void OnClick_News() {
        execute(desc_news, "newOrder");
    }

    public void OnClick_Price() {
        execute(desc_price, "amount");
    }

    /**
     * Stores the sort column, then flips the direction. From the initial desc state the first
     * click gives asc and the next gives desc, whichever column is tapped. For example, tapping
     * news and then price sends newOrder asc and then amount desc. The arrow image follows the
     * direction, and the tapped label is recolored before the reload.
     */
    public void execute(TextView tv, String order) {
        orderField = order;
        if (isOrder) {
            orderSort = "desc";
            isOrder = false;
            order_by_img.setImageResource(R.mipmap.desc_desc);
        } else {
            orderSort = "asc";
            isOrder = true;
            order_by_img.setImageResource(R.mipmap.desc_asc);
        }
        changeColor(tv);
        new NewExchangeTask().send();
    }

    /**
     * Resets both sort labels to text_9, then gives only the passed label text_333.
     */
    public void changeColor(TextView tv) {
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        tv.setTextColor(getResources().getColor(R.color.text_333));
    }

    @Override
    public void loadMoreTask() {
        new MoreExchangeTask().send();
    }

    /**
     * Appends the next page. It uses getPageIndex, unlike ExchangeTask, which calls
     * resetPageIndex.
     */
    public class MoreExchangeTask extends AsyncHttpTask<ExchangeIndexResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ExchangeIndexResponse response) {
            // A response that arrives while the screen is finishing is dropped.
            if (isFinishing()) {
                return;
            }
            addData(response.getDataLine());
            updateHaveNextStatus(response);
        }

        @Override
        protected BaseRequest getRequest() {
            ExchangeIndexRequest request = new ExchangeIndexRequest(orderField, orderSort, filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }
        @Override
        protected Activity onBindActivity() {
            return null;
        }
    }

    /**
     * Sends the same request as ExchangeTask, but shows the full loading view instead of
     * showLoadDataView. It is used after sort and filter changes.
     */
    public class NewExchangeTask extends ExchangeTask {
        @Override
        public void onStart() {
            showLoading();
        }
    }

    /**
     * Loads the first page and replaces the list. onFinish dismisses loading whether it was
     * started by showLoadDataView or by the NewExchangeTask override.
     */
    public class ExchangeTask extends AsyncHttpTask<ExchangeIndexResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ExchangeIndexResponse response) {
            if (isFinishing()) {
                return;
            }
            setData(response.getDataLine());
            updateHaveNextStatus(response);
        }

        @Override
        protected BaseRequest getRequest() {
            ExchangeIndexRequest request = new ExchangeIndexRequest(orderField, orderSort, filterList);
            // Restarts paging, so a later MoreExchangeTask continues from this freshly loaded
            // page.
            request.setPageIndex(resetPageIndex());
            return request;
        }
        @Override
        protected Activity onBindActivity() {
            return null;
        }
    }

    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from the first page.
            new ExchangeIndexFragment.RefreshExchangeTask().send();
        }
    };

    /**
     * onStart still shows the load data view. onFinish only stops the swipe spinner and does not
     * call dismissLoading.
     */
    private class RefreshExchangeTask extends ExchangeTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }
}
