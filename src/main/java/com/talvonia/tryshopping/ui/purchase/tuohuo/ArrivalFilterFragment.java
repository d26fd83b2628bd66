/*
 * Lists purchase receipts page by page and hands the tapped one back to the hosting activity as
 * its result. onViewCreated reads the keyword argument and sends ArrivalTask for the first page.
 * Pull-to-refresh sends RefreshPurchaseTask, the base class asks for further pages through
 * loadMoreTask, and a filter chosen on FilterActivity reruns the first-page load. All three tasks
 * build the same ArrivalRequest from listType, filterList and keyWord; they differ only in page
 * index, in how results enter the list and in which indicator they stop.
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
import com.talvonia.tryshopping.entity.model.purchase.ArrivalBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.ArrivalRequest;
import com.talvonia.tryshopping.entity.response.purchase.ArrivalResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.purchase.arrival.ArrivalAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class ArrivalFilterFragment extends PageItemListFragment<ArrivalBean, ListView> {
    SwipeRefreshLayout refresh;
    ImageView filterImg;
    TextView filterTxt;
    TextView count;
    /**
     * A fixed list type sent with every request; nothing here changes it.
     */
    private String listType = "NList";
    private String keyWord;
    /**
     * Starts empty, so the first requests go out unfiltered. It is replaced wholesale by the JSON
     * that FilterActivity returns.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    public static ArrivalFilterFragment newInstance(String keyWord) {
        Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        ArrivalFilterFragment fragment = new ArrivalFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key holds null when the host passes none, and then the first load has no keyword.
        keyWord = getArguments().getString("keyWord");
        refresh.setOnRefreshListener(refreshListener);
        new ArrivalTask().send();
    }

    @Override
    public void onListItemClick(int position, ArrivalBean item) {
        super.onListItemClick(position, item);
        // The tapped bean goes back as the serializable "item" extra, which the opener casts back
        // to ArrivalBean.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", item));
        activity.finish();
    }

    public void OnClick_Filter() {
        // The current filterList goes along with request code 10000, which onActivityResult
        // matches.
        startActivityForResult(FilterActivity.createIntent(activity, "purchase", filterList), 10000);
    }

    @Override
    protected int getContentView() {
        return R.layout.purchase_filter;
    }

    @Override
    public void loadMoreTask() {
        new MoreArrivalTask().send();
    }

    @Override
    protected SingleTypeAdapter<ArrivalBean> createAdapter(List<ArrivalBean> items) {
        return new ArrivalAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8 dp is converted to pixels and applied only to the left and right edges.
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshPurchaseTask().send();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 10000:
                String json = data.getStringExtra("item");
                // Gson rebuilds the List of FilterBean from the JSON string. The selected state of
                // the icon and text then shows whether any filter is active, and the list reloads
                // from page one.
                filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                }.getType());
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new ArrivalTask().send();
                break;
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
            count.setText(String.valueOf(res.getTotalCount()));
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ArrivalRequest request = new ArrivalRequest(listType, filterList, keyWord);
            // resetPageIndex restarts paging, and setData in onNormal replaces the rows rather
            // than appending them.
            request.setPageIndex(resetPageIndex());
            return request;
        }
    }

    private class RefreshPurchaseTask extends ArrivalTask {
        /**
         * Skips the load-data view because the swipe spinner already shows progress; onFinish
         * stops that spinner instead of dismissing the loading view.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    private class MoreArrivalTask extends AsyncHttpTask<ArrivalResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ArrivalResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ArrivalRequest request = new ArrivalRequest(listType, filterList, keyWord);
            // Uses the current page index and appends rows through addData. updateHaveNextStatus
            // decides whether further load-more calls follow.
            request.setPageIndex(getPageIndex());
            return request;
        }
    }
}
