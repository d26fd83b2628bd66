/*
 * Loads the sub-types for parentID from the server and lists them. Tapping one returns it to the
 * calling screen as the "item" extra with RESULT_OK and then closes the host activity. The request
 * is sent each time the view is created.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.model.goods.GoodsTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsSubTypeRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsSubTypeResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class GoodsSubTypeFragment extends ItemListFragment<GoodsTypeBean, ListView> {
    private String parentID;

    public static GoodsSubTypeFragment newInstance(String parentID) {
        Bundle bundle = new Bundle();
        bundle.putString("parentID", parentID);
        GoodsSubTypeFragment goodsSubTypeFragment = new GoodsSubTypeFragment();
        goodsSubTypeFragment.setArguments(bundle);
        return goodsSubTypeFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // parentID is read before the task is sent, because getRequest builds the request from
            // this field.
            parentID = getArguments().getString("parentID");
        }
        new GoodsTypeTask().send();
    }

    @Override
    protected SingleTypeAdapter<GoodsTypeBean> createAdapter(List<GoodsTypeBean> items) {
        return new GoodsSubTypeAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onListItemClick(int position, GoodsTypeBean item) {
        super.onListItemClick(position, item);
        // The caller of the host activity receives the chosen GoodsTypeBean under "item".
        activity.setResult(activity.RESULT_OK, new Intent().putExtra("item", item));
        activity.finish();
    }

    /**
     * An inner class, so it reads the fragment's parentID and activity. It shows the loading view
     * on start and dismisses it on finish.
     */
    public class GoodsTypeTask extends AsyncHttpTask<GoodsSubTypeResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(GoodsSubTypeResponse res) {
            // A response that arrives after the activity has started finishing is ignored, so no
            // data is set on a closing screen.
            if (isFinishing()) return;
            setData(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsSubTypeRequest(parentID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
