/*
 * Shows a paged list of services of one type, given through the fragment arguments, with
 * pull-to-refresh, load-more and a filter screen. Every request carries that type, longitude,
 * latitude and the current filterList. ServiceTask and its refresh and filter variants take the
 * index from resetPageIndex() and replace the list; they differ only in which progress indicator
 * they show and clear. MoreServiceTask uses getPageIndex() and appends. A filter result replaces
 * filterList from JSON, updates the filter icon's selected state and reloads through FilterTask.
 */
package com.talvonia.tryshopping.ui.service.convenient;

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

public class ConvenientFragment extends PageItemListFragment<ServiceCommonBean, ListView> {
    SwipeRefreshLayout refresh;
    TextView desc_Sale;
    TextView desc_Price;
    ImageView filterImg;
    TextView filterTxt;

    private double longitude;//经度
    private double latitude;//纬度
    private String type;//类型  服务
    /**
     * Starts empty and is replaced wholesale by each filter result; it is passed to FilterActivity
     * and into every request.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    public static ConvenientFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ConvenientFragment fragment = new ConvenientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.service_convenient_index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance; the type
        // read here feeds the adapter, the requests, the detail intent and getFilterType.
        type = getArguments().getString("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ServiceTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    protected SingleTypeAdapter<ServiceCommonBean> createAdapter(List<ServiceCommonBean> items) {
        // The items list is ignored; the adapter gets the fragment manager and the service type.
        return new ServiceCommonAdapter(activity, fragmentManager, type);
    }

    @Override
    public void onListItemClick(int position, ServiceCommonBean item) {
        super.onListItemClick(position, item);
        // Started without a request code, so returning from the detail screen does not reload the
        // list.
        startActivity(ServiceCommonDetailActivity.createIntent(activity, item.getFid(), type));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8.0F);
        absListView.setPadding(padding, 0, padding, 0);
    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshServiceTask().send();
        }
    };

    public void OnClick_Filter() {
        // 10000 is the request code that onActivityResult matches to read the filter reply.
        startActivityForResult(FilterActivity.createIntent(activity, getFilterType(), filterList), 10000);
    }


    public String getFilterType() {
        // Maps the four known types to themselves and anything else to "handy": "food" returns
        // "food", while "shop" returns "handy".
        if (StringUtil.isNotEmpty(type))
            if (type.equals("logistics"))
                return "logistics";
            else if (type.equals("finance"))
                return "finance";
            else if (type.equals("food"))
                return "food";
            else if (type.equals("handy"))
                return "handy";
            else
                return "handy";
        // Reached only when type is null or empty, which also falls back to "handy".
        return "handy";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves filterList and the list as they were.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 10000) {
            // The "item" extra holds a JSON array; the TypeToken supplies the generic
            // List<FilterBean> type that Gson cannot infer from List.class.
            String txt = data.getStringExtra("item");
            Type listType = new TypeToken<List<FilterBean>>() {
            }.getType();
            Gson gson = new Gson();
            filterList = gson.fromJson(txt, listType);
            // The icon and label are marked selected when at least one filter came back, and
            // unselected otherwise.
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }

            // Reloads with the new filterList, showing the loading dialog rather than the
            // load-data view.
            new FilterTask().send();
        }
    }


    public class ServiceTask extends AsyncHttpTask<ServiceCommonResponse> {

        @Override
        public void onStart() {
            // The first load shows the load-data view; FilterTask overrides this with the loading
            // dialog.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ServiceCommonResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ServiceCommonRequest request = new ServiceCommonRequest(type, longitude, latitude, filterList);
            // Uses resetPageIndex() rather than getPageIndex(), so each full reload starts from
            // the base class's reset index while MoreServiceTask continues from the current one.
            request.setPageIndex(resetPageIndex());
            return request;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreServiceTask().send();
    }

    public class MoreServiceTask extends AsyncHttpTask<ServiceCommonResponse> {
        @Override
        public void onFinish() {
            // Lets the base class end its load-more state; unlike ServiceTask, there is no onStart
            // indicator to clear.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ServiceCommonResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            ServiceCommonRequest request = new ServiceCommonRequest(type, longitude, latitude, filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }
    }

    public class RefreshServiceTask extends ServiceTask {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Replaces ServiceTask's onFinish, so dismissLoading is not called and only the swipe
            // spinner is stopped.
            refresh.setRefreshing(false);
        }
    }

    public class FilterTask extends ServiceTask {
        @Override
        public void onStart() {
            // Keeps the inherited onFinish, whose dismissLoading closes this dialog.
            showLoading();
        }
    }
}
