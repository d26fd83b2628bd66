/*
 * Shows the pageable list of service orders with newest or amount sorting, a filter screen,
 * pull-to-refresh and a buy action per row. Every list request is built from the shared
 * orderField, orderSort and filterList, so the click handlers change those fields first and then
 * send a task. ServiceTask loads page one with resetPageIndex and replaces the data;
 * NewServiceTask and RefreshServiceTask reuse it with a different spinner, while MoreServiceTask
 * asks for getPageIndex and appends. Successful results from the detail and add screens reload
 * page one; the filter result replaces filterList and reloads.
 */
package com.talvonia.tryshopping.ui.manage.service;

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
import com.talvonia.tryshopping.entity.model.ServiceItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceIndexRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceToPayRequest;
import com.talvonia.tryshopping.entity.response.service.ServiceIndexResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceToPayResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ServiceIndexFragment extends PageItemListFragment<ServiceItemBean, ListView> {

    public static ServiceIndexFragment newInstance() {
        Bundle args = new Bundle();
        ServiceIndexFragment fragment = new ServiceIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<ServiceItemBean> createAdapter(List<ServiceItemBean> items) {
        // items is not passed on; rows arrive through setData and addData. The listener handles
        // the buy button and reads the bean from its tag.
        return new ServiceIndexAdapter(activity, listener);
    }

    private final int ADD = 1000;
    private final int PAY = 1001;

    /**
     * Defaults match OnClick_News, so the first load is newest first.
     */
    private String orderField = "newOrder", orderSort = "desc";
    private boolean isOrder = false;//价格排序按钮默认关闭
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onListItemClick(int position, ServiceItemBean item) {
        super.onListItemClick(position, item);
        // Uses code ADD, so returning with RESULT_OK reloads page one through the ADD case below.
        startActivityForResult(ServiceDetailActivity.createIntent(activity, item.getServiceId()), ADD);
    }

    @Override
    protected int getContentView() {
        return R.layout.service_index;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ServiceTask().send();//获取列表首页数据
        // The first load uses ServiceTask's full loading view; pull-to-refresh uses
        // RefreshServiceTask instead.
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8 dp converted to pixels for left and right padding only; top and bottom stay 0.
        int container = DisplayUtil.dip2px(8);
        absListView.setPadding(container, 0, container, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PAY://购买续费后
            case ADD://添加和修改后~
                new ServiceTask().send();//获取列表首页数据
                break;
            // The filter screen returns its choice as JSON under "item", parsed back into a
            // FilterBean list with a TypeToken because the generic type is erased. A non-empty
            // list marks the filter icon and text as selected.
            case 10000://筛选后 ~
                String item = data.getStringExtra("item");
                Gson gson = new Gson();
                Type type = new TypeToken<List<FilterBean>>() {
                }.getType();
                filterList = gson.fromJson(item, type);
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new NewServiceTask().send();
                break;

            default:
                break;
        }
    }


    /**
     * Package-private so ServiceIndexFragment$$ViewBinder can assign them; they are null before
     * bind and after unbind.
     */
    SwipeRefreshLayout refresh;
    TextView desc_news;//最新
    TextView desc_price;//价格
    ImageView order_by_img;

    ImageView filterImg;
    TextView filterTxt;

    public void OnClick_Filter() {
        // Passes the current filterList so the filter screen gets the active filters; its result
        // returns on code 10000.
        startActivityForResult(FilterActivity.createIntent(activity, "service", filterList), 10000);
    }

    public void OnClick_Add() {
        startActivityForResult(AddServiceActivity.createIntent(activity), ADD);
    }

    public void OnClick_News() {
        changeColor(desc_news);
        orderField = "newOrder";
        orderSort = "desc";
        order_by_img.setImageResource(R.mipmap.desc_default);
        // Sends a new first-page request with the dialog spinner instead of the full loading view.
        new NewServiceTask().send();
    }

    public void OnClick_Price() {
        changeColor(desc_price);
        // Each tap on price flips the direction, starting with ascending. Tapping newest restores
        // descending.
        orderField = "amount";
        if (orderSort.equals("desc")) {
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new NewServiceTask().send();
    }


    //下拉刷新的监听
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads page one; RefreshServiceTask's onFinish stops the swipe indicator.
            new RefreshServiceTask().send();
        }
    };

    @Override
    public void loadMoreTask() {
        new MoreServiceTask().send();
    }

    public void changeColor(TextView textView) {
        // Resets both sort labels to text_9, then marks the chosen one with text_3, so only one
        // label is highlighted.
        desc_news.setTextColor(getResources().getColor(R.color.text_9));
        desc_price.setTextColor(getResources().getColor(R.color.text_9));
        textView.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Buy button handler: the adapter puts the ServiceItemBean on the view tag, and this cast
     * depends on that.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ServiceItemBean item = (ServiceItemBean) v.getTag();
            new ServiceToPayTask(item.getServiceId()).send();
        }
    };


    public class ServiceToPayTask extends AsyncHttpTask<ServiceToPayResponse> {
        private String serviceId;

        public ServiceToPayTask(String serviceId) {
            this.serviceId = serviceId;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ServiceToPayRequest(serviceId);
        }

        @Override
        public void onNormal(ServiceToPayResponse res) {
            super.onNormal(res);
            // Skips all UI work once isFinishing() reports true.
            if (isFinishing()) {
                return;
            }
            // Started from the activity with code 1001, so the result goes to the activity's
            // onActivityResult, which rebuilds this fragment.
            activity.startActivityForResult(PayIndexActivity.createIntent(activity,
                    res.getPayAmount(), res.getServiceNo() + "", res.getServiceId(),
                    "F", "B", res.getPayAmount()), PAY);
        }
    }


    public class ServiceTask extends AsyncHttpTask<ServiceIndexResponse> {

        @Override
        public void onStart() {
            showLoadDataView();//请求网络时，显示大菊花~
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ServiceIndexRequest request = new ServiceIndexRequest(orderField, orderSort, filterList);
            // resetPageIndex makes every ServiceTask, including the subclasses below, ask for the
            // first page.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        public void onNormal(ServiceIndexResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            setData(res.getDataLine());//显示抓取的数据，并隐藏大菊花
            updateHaveNextStatus(res);
        }
    }

    /**
     * Same request and result handling as ServiceTask; only the spinner differs, and the inherited
     * onFinish closes it with dismissLoading.
     */
    public class NewServiceTask extends ServiceTask {

        @Override
        public void onStart() {
            showLoading();
        }

    }

    public class MoreServiceTask extends AsyncHttpTask<ServiceIndexResponse> {

        /**
         * Calls loadMoreTaskFinish instead of dismissLoading to end the load-more state.
         */
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ServiceIndexRequest request = new ServiceIndexRequest(orderField, orderSort, filterList);
            // getPageIndex rather than resetPageIndex, so the next page is requested with the same
            // sort and filter.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        public void onNormal(ServiceIndexResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            // Appends to the rows already shown instead of replacing them.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }
    }

    public class RefreshServiceTask extends ServiceTask {

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * Replaces ServiceTask's onFinish, so dismissLoading is not called here; only the swipe
         * indicator is stopped.
         */
        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }
}
