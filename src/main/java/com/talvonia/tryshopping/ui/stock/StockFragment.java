/*
 * Shows a paged list of stock records fetched over HTTP and lets the user sort by shelf time or
 * amount and apply filters. Every request is built from the shared fields shelfField, shelfSort
 * and filterList. StockTask resets the page index and replaces the rows, MoreStockTask sends the
 * current page index and appends, and RefreshStockTask reloads behind the swipe spinner. A sort
 * click or a returned filter result changes those fields and then starts a new StockTask, so
 * paging restarts after every change.
 */
package com.talvonia.tryshopping.ui.stock;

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
import com.talvonia.tryshopping.entity.model.stock.StockBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.StockRequest;
import com.talvonia.tryshopping.entity.response.stock.StockResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class StockFragment extends PageItemListFragment<StockBean, ListView>
{

    /**
     * These are package-private because StockFragment$$ViewBinder assigns them directly; they are
     * null before bind and after unbind.
     */
    SwipeRefreshLayout refresh;
    TextView desc_news;
    TextView desc_price;

    ImageView order_by_img;
    ImageView filterImg;
    TextView filterTxt;

    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * This is the sort field sent in every StockRequest: "newShelf" by default, and "amount" after
     * OnClick_Price.
     */
    private String shelfField = "newShelf";// newShelf时间字段,amount
    /**
     * This is the sort direction, "desc" or "asc"; only OnClick_Price changes it.
     */
    private String shelfSort = "desc";// desc降序，asc升序
    private boolean isOrder = false;

    public static StockFragment newInstance()
    {
        Bundle args = new Bundle();
        StockFragment fragment = new StockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadMoreTask()
    {
        new MoreStockTask().send();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.stock_fragment;
    }

    @Override
    protected SingleTypeAdapter<StockBean> createAdapter(List<StockBean> items)
    {
        // The items argument is not passed to StockAdapter.
        return new StockAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, StockBean item)
    {
        super.onListItemClick(position, item);
        api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "display", item.getShelfId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // refresh is read here, so binding must already have happened; the first StockTask then
        // loads the initial page.
        refresh.setOnRefreshListener(refreshListener);
        new StockTask().send();

    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            new RefreshStockTask().send();
        }
    };

    private class RefreshStockTask extends StockTask
    {
        private RefreshStockTask()
        {
            super();
        }

        /**
         * The empty body overrides StockTask.onStart, so showLoadDataView is not called during a
         * pull-to-refresh.
         */
        @Override
        public void onStart()
        {

        }

        @Override
        public void onFinish()
        {
            // This stops the swipe spinner; the dismissLoading call from StockTask.onFinish is not
            // made here.
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void configListView(ListView absListView)
    {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
    }

    private class MoreStockTask extends AsyncHttpTask<StockResponse>
    {
        @Override
        public void onNormal(StockResponse res)
        {
            super.onNormal(res);
            // The new rows are appended to those already shown, whereas StockTask replaces them.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest()
        {
            StockRequest request = new StockRequest(shelfField, shelfSort, filterList);
            // Sending getPageIndex instead of resetPageIndex makes this request continue the
            // current list.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity()
        {
            return activity;
        }

        @Override
        public void onFinish()
        {
            loadMoreTaskFinish();
        }
    }

    private class StockTask extends AsyncHttpTask<StockResponse>
    {
        @Override
        public void onNormal(StockResponse res)
        {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest()
        {
            StockRequest request = new StockRequest(shelfField, shelfSort, filterList);
            // The index comes from resetPageIndex, so any MoreStockTask after this continues from
            // the reset paging state.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity()
        {
            return activity;
        }

        @Override
        public void onStart()
        {
            showLoadDataView();
        }

        @Override
        public void onFinish()
        {
            dismissLoading();
        }
    }


    public void OnClick_Filter()
    {
        Intent intent = FilterActivity.createIntent(activity, "shelf", filterList);
        // onActivityResult matches the request code 10000 to read back the chosen filters.
        startActivityForResult(intent, 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns early and leaves filterList and the list unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == 10000)
        {
            // The selection arrives as JSON under "item" and replaces filterList as a whole;
            // nothing is merged.
            String json = data.getStringExtra("item");
            Gson gson = new Gson();
            filterList = gson.fromJson(json, new TypeToken<List<FilterBean>>()
            {
            }.getType());
            // The selected state of the icon and label marks whether any filter is active; for
            // example, an empty returned list clears both.
            if (CollectionUtil.isNotEmpty(filterList))
            {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else
            {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }

            new StockTask().send();
        }
    }


    public void OnClick_News()
    {
        changeColor(desc_news);
        // Only the field switches; shelfSort keeps the direction OnClick_Price last set, for
        // example "asc" after one price tap.
        shelfField = "newShelf";
        order_by_img.setImageResource(R.mipmap.desc_default);
        new StockTask().send();
    }

    public void OnClick_Price()
    {

        changeColor(desc_price);
        shelfField = "amount";
        // Each tap toggles the direction: from the default "desc", the first tap sends "asc" with
        // desc_asc and the second sends "desc" with desc_desc.
        if (shelfSort.equals("desc"))
        {
            shelfSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else
        {
            shelfSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }

        new StockTask().send();
    }


    public void changeColor(TextView view)
    {
        // Both labels are reset to text_9 before the chosen one gets text_3, so exactly one label
        // is highlighted.
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        view.setTextColor(getResources().getColor(R.color.text_3));
    }
}
