/*
 * Lists hot service entries, showing the last cached server response at once and then replacing it
 * with a fresh one. onViewCreated reads the cache and sends ServiceTask. Its onNormal caches the
 * new response under the same key, fills the list again and sets the list's height to match the
 * item count. Tapping an item opens its detail screen through the parent fragment.
 */
package com.talvonia.tryshopping.ui.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.talvonia.tryshopping.entity.model.ServiceCommonBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceHotRequest;
import com.talvonia.tryshopping.entity.response.service.ServiceHotResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CacheUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 热门服务Fragment
 */
public class ServiceSubFragment extends ItemListFragment<ServiceCommonBean, ListView> {

    private String type;
    private double longitude;
    private double latitude;

    /**
     * The bundle is empty, so getArguments is non-null but "type" is absent and reads back as
     * null.
     */
    public static ServiceSubFragment newInstance() {
        Bundle args = new Bundle();
        ServiceSubFragment fragment = new ServiceSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        type = getArguments().getString("type");
        // A missing cache entry gives null here, which skips the early render; the request below
        // is sent either way.
        ServiceHotResponse res = new Gson().fromJson(CacheUtil.getString(ServiceHotResponse.class.getName()), ServiceHotResponse.class);
        if (res != null) {
            setData(res.getDataLine());
        }
        new ServiceTask().send();
    }

    @Override
    protected SingleTypeAdapter<ServiceCommonBean> createAdapter(List<ServiceCommonBean> items) {
        return new ServiceCommonAdapter(activity, fragmentManager, type);
    }

    @Override
    public void onListItemClick(int position, ServiceCommonBean item) {
        super.onListItemClick(position, item);
        // Started from the parent fragment, with the item's fid and ctype identifying what to
        // show.
        getParentFragment().startActivity(ServiceCommonDetailActivity.createIntent(activity, item.getFid(), item.getCtype()));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
    }

    /**
     * 获取常用商家列表
     */
    public class ServiceTask extends AsyncHttpTask<ServiceHotResponse> {

        @Override
        public void onStart() {
            // The loading view stays up until onFinish dismisses it.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ServiceHotResponse res) {
            super.onNormal(res);
            // If the host is finishing, the response is neither cached nor applied to the views.
            if (isFinishing()) {
                return;
            }
            // This is the same key onViewCreated reads, so the next creation shows this response
            // first.
            CacheUtil.set(ServiceHotResponse.class.getName(), res);
            List<ServiceCommonBean> line = res.getDataLine();

            setData(line);

            // Each row gets a fixed 100 dp, so 3 items give three times dip2px(100) pixels.
            getListView().setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(100.0F) * list.size()));
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries the longitude and latitude fields as they stand when it is
            // built.
            return new ServiceHotRequest(longitude, latitude);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
