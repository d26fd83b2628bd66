/*
 * Shows goods types fetched from the server in a padded list and hands the one the user taps back
 * to the calling activity. When the view is created, a GoodsTypeTask is sent. Its callbacks show
 * and dismiss the loading view around the request, then pass the response's data line to setData,
 * which the base ItemListFragment draws through GoodsTypeAdapter. A tap puts the chosen bean into
 * the result intent under the key "item" and closes the host activity, so the caller reads it in
 * onActivityResult.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.model.goods.GoodsTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsTypeRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsTypeResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class GoodsTypeFragment extends ItemListFragment<GoodsTypeBean, ListView> {
    public static GoodsTypeFragment newInstance() {
        Bundle args = new Bundle();
        GoodsTypeFragment fragment = new GoodsTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new request is sent each time the view is created, so recreating the view fetches the
        // types again.
        new GoodsTypeTask().send();
    }

    @Override
    protected SingleTypeAdapter<GoodsTypeBean> createAdapter(List<GoodsTypeBean> items) {
        // The items argument is not passed on; rows come only from what setData supplies later.
        return new GoodsTypeAdapter(activity);
    }

    //点击item事件
    @Override
    public void onListItemClick(int position, GoodsTypeBean item) {
        super.onListItemClick(position, item);
        // The whole GoodsTypeBean goes into the intent extra, and the caller gets it back under
        // "item" with RESULT_OK.
        activity.setResult(Activity.RESULT_OK,new Intent().putExtra("item",item));
        activity.finish();
    }

    @Override
    public void configListView(ListView lv) {
        super.configListView(lv);
        // 8dp is converted to pixels for the current screen density and applied as left and right
        // padding only.
        int padding= DisplayUtil.dip2px(8);
        lv.setPadding(padding,0,padding,0);
    }

    public class GoodsTypeTask extends AsyncHttpTask<GoodsTypeResponse> {
        @Override
        public void onStart() {
            GoodsTypeFragment.this.showLoadDataView();
        }

        @Override
        public void onFinish() {
            GoodsTypeFragment.this.dismissLoading();
        }

        @Override
        public void onNormal(GoodsTypeResponse res) {
            // Skips setData when the fragment reports it is finishing, so a late response does not
            // fill a list that is going away.
            if (GoodsTypeFragment.this.isFinishing()){
                return;
            }
            GoodsTypeFragment.this.setData(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsTypeRequest();
        }

        @Override
        protected Activity onBindActivity() {
            // The task is bound to the host activity held by the base fragment.
            return GoodsTypeFragment.this.activity;
        }
    }
}
