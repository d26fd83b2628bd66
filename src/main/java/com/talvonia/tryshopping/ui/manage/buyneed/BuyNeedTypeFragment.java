/*
 * Lets the user pick a goods category from a list loaded over the network. onViewCreated starts
 * CommonGoodsTypeTask, whose success passes the rows to the list through setData. A tap then
 * returns the chosen bean to the host activity and closes it.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.model.CommonGoodsTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.CommonGoodsTypeRequest;
import com.talvonia.tryshopping.entity.response.common.CommonGoodsTypeResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class BuyNeedTypeFragment extends ItemListFragment<CommonGoodsTypeBean, ListView> {


    /**
     * Passes an empty arguments Bundle; the fragment takes no parameters.
     */
    public static BuyNeedTypeFragment newInstance() {
        Bundle args = new Bundle();
        BuyNeedTypeFragment fragment = new BuyNeedTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new CommonGoodsTypeTask().send();//请求品类数据
    }

    @Override
    protected SingleTypeAdapter<CommonGoodsTypeBean> createAdapter(List<CommonGoodsTypeBean> items) {
        // The items argument is ignored; rows arrive later through the task's setData call.
        return new BuyNeedTypeAdapter(activity);
    }


    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // dip2px converts 8 dp to pixels for the current screen, applied as equal left and right
        // padding with none at top or bottom.
        int dip8 = DisplayUtil.dip2px(8);
        absListView.setPadding(dip8,0,dip8,0);
    }

    @Override
    public void onListItemClick(int position, CommonGoodsTypeBean item) {
        super.onListItemClick(position, item);
        //返回
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", item));
        activity.finish();
    }


    public class CommonGoodsTypeTask extends AsyncHttpTask<CommonGoodsTypeResponse> {

        @Override
        public void onStart() {
            // Shows the load-data view rather than the plain loading indicator; onFinish calls
            // dismissLoading afterwards.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(CommonGoodsTypeResponse res) {
            // Results that arrive after the activity has started finishing are discarded.
            if (isFinishing()) return;
            setData(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            return new CommonGoodsTypeRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
