/*
 * Fetches the shop cities once the view is created and lists them in a padded ListView. Tapping a
 * city ends the host activity with RESULT_OK, passing the city's fid under "fid" and its group
 * name under "groupname". ShopCityTask builds a ShopCityRequest with no parameters and hands the
 * response's list to setData, unless the activity is already finishing.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.model.ShopCityBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCityRequest;
import com.talvonia.tryshopping.entity.response.place.ShopCityResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 门店城市
 */
public class ShopCityFragment extends ItemListFragment<ShopCityBean, ListView> {

    public static ShopCityFragment newInstance() {
        Bundle args = new Bundle();
        ShopCityFragment fragment = new ShopCityFragment();
        // The bundle is empty, and nothing is read back from the arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<ShopCityBean> createAdapter(List<ShopCityBean> items) {
        return new ShopCityAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after the superclass has set up the view, so setData has a list
        // to fill.
        new ShopCityTask().send();
    }

    @Override
    public void onListItemClick(int position, ShopCityBean item) {
        super.onListItemClick(position, item);
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("fid", item.getFid())
                .putExtra("groupname", item.getGroupName())
        );
        activity.finish();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8);
        // Padding of 8dp on the left and right only; top and bottom stay at zero.
        absListView.setPadding(padding, 0, padding, 0);
    }

    public class ShopCityTask extends AsyncHttpTask<ShopCityResponse> {

        @Override
        public void onNormal(ShopCityResponse res) {
            // A response that arrives while the activity is finishing is ignored, so no view is
            // updated after it closes.
            if (isFinishing()) return;
            setData(res.getDataLine());

        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCityRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
