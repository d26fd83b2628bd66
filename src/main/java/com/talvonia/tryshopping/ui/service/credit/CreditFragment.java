/*
 * Shows a paged, pull-to-refresh list of service items for the one type passed in the arguments,
 * with a filter screen that narrows the results. Every load is an AsyncHttpTask subclass that
 * builds a ServiceCommonRequest from the type, the coordinates and the current filterList.
 * ServiceTask and its two variants replace the list starting from a reset page, while
 * MoreServiceTask appends the next page. The variants differ only in which loading indicator they
 * show or clear. Filters come back from FilterActivity as JSON, replace filterList and trigger a
 * fresh load, so later page loads keep the same filters.
 */
package com.talvonia.tryshopping.ui.service.credit;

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
import com.talvonia.tryshopping.entity.model.ServiceCommonBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceCommonRequest;
import com.talvonia.tryshopping.entity.response.service.ServiceCommonResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.service.ServiceCommonAdapter;
import com.talvonia.tryshopping.ui.service.ServiceCommonDetailActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreditFragment extends PageItemListFragment<ServiceCommonBean, ListView> {

    /**
     * These views are filled by the view binder, and they are null before binding and after
     * unbind.
     */
    SwipeRefreshLayout refresh;

    TextView desc_Sale;

    TextView desc_Price;

    ImageView filterImg;
    TextView filterTxt;

    /**
     * Service type read from the arguments. It is sent with every request, passed to the adapter
     * and the detail screen, and mapped to a filter type.
     */
    private String type;

    private double latitude;
    private double longitude;

    /**
     * Starts empty and is replaced as a whole by each filter result, then sent with every later
     * request, including page loads.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    public static CreditFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CreditFragment fragment = new CreditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.service_credit_index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes getArguments() is non-null, which holds when the fragment is built through
        // newInstance.
        type = getArguments().getString("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts once the view exists, and its results replace the list through
        // setData.
        new ServiceTask().send();

        refresh.setOnRefreshListener(res);
    }

    @Override
    protected SingleTypeAdapter<ServiceCommonBean> createAdapter(List<ServiceCommonBean> items) {
        // The items list is not passed on. The adapter is built from the type alone and filled
        // later through setData and addData.
        return new ServiceCommonAdapter(activity, fragmentManager, this.type);
    }

    @Override
    public void onListItemClick(int position, ServiceCommonBean item) {
        super.onListItemClick(position, item);
        startActivity(ServiceCommonDetailActivity.createIntent(activity, item.getFid(), this.type));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Converts 8 dp to pixels for the side padding only, leaving top and bottom at zero.
        int padding = DisplayUtil.dip2px(8.0F);
        absListView.setPadding(padding, 0, padding, 0);
    }

    public class ServiceTask extends AsyncHttpTask<ServiceCommonResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ServiceCommonResponse res) {
            super.onNormal(res);
            // Returns without touching the list when isFinishing() reports true, so a response
            // that arrives late changes nothing.
            if (isFinishing()) return;

            CreditFragment.this.setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ServiceCommonRequest request = new ServiceCommonRequest(CreditFragment.this.type, longitude, latitude, filterList);
            // Every full reload, including refresh and filter loads, takes its page index from
            // resetPageIndex(). MoreServiceTask uses getPageIndex() instead.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }


    /**
     * Pull-to-refresh load. Its onFinish stops the swipe spinner instead of calling
     * dismissLoading, and its onStart keeps the base behavior.
     */
    public class RefreshServiceTask extends ServiceTask {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }

    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshServiceTask().send();
        }
    };


    public void OnClick_Filter() {
        // Request code 10000 must match the check in onActivityResult, and the current filterList
        // is passed along with the filter type.
        startActivityForResult(FilterActivity.createIntent(activity, getFilterType(), filterList), 10000);
    }

    /**
     * Logistics, finance, food and handy pass through unchanged, and any other value, including
     * null or empty, gives handy. For example, "finance" returns "finance", while "shop" returns
     * "handy".
     */
    public String getFilterType() {
        if (StringUtil.isNotEmpty(type)) {
            if (type.equals("logistics")) {
                return "logistics";
            } else if (type.equals("finance")) {
                return "finance";
            } else if (type.equals("food")) {
                return "food";
            } else if (type.equals("handy")) {
                return "handy";
            }
            return "handy";
        }
        return "handy";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that is not RESULT_OK leaves both the filters and the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 10000) {
            // The selection comes back as a JSON list of FilterBean under "item". Gson needs the
            // TypeToken to keep the List element type.
            String json = data.getStringExtra("item");
            Type type = new TypeToken<List<FilterBean>>() {
            }.getType();
            Gson gson = new Gson();
            filterList = gson.fromJson(json, type);
            // The filter icon and label are marked selected only while at least one filter is in
            // the list.
            if (CollectionUtil.isNotEmpty(filterList)) {

                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            // Reloads from a reset page with the new filters.
            new FilterTask().send();
        }
    }

    /**
     * Differs from ServiceTask only in calling showLoading rather than showLoadDataView at start,
     * and its onFinish still calls dismissLoading.
     */
    public class FilterTask extends ServiceTask {
        @Override
        public void onStart() {
            showLoading();
        }

    }

    @Override
    public void loadMoreTask() {
        new MoreServiceTask().send();
    }

    /**
     * Appends the next page when the list asks for more. It has no onStart override, and its
     * onFinish reports completion through loadMoreTaskFinish.
     */
    public class MoreServiceTask extends AsyncHttpTask<ServiceCommonResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ServiceCommonResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;

            // addData appends here, while full loads replace the list through setData, and
            // updateHaveNextStatus(res) follows in both paths.
            CreditFragment.this.addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ServiceCommonRequest request = new ServiceCommonRequest(CreditFragment.this.type, longitude, latitude, filterList);
            // Same type, coordinates and filters as a full load, but the page comes from
            // getPageIndex() rather than resetPageIndex().
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

}
