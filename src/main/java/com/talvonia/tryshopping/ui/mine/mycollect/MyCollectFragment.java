/*
 * Loads a single, unpaged list of property coupons chosen by a data-type string and shows it
 * without dividers. newInstance stores the type in the arguments, and onViewCreated reads it back
 * and sends PropertyCouponTask. The task shows the loading view, replaces the list with the
 * response rows, and dismisses loading on finish.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyCouponBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyCouponRequest;
import com.talvonia.tryshopping.entity.response.service.PropertyCouponResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.mine.propertycoupon.PropertyCouponAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class MyCollectFragment extends ItemListFragment<PropertyCouponBean, ListView> {
    public MyCollectFragment() {
    }

    /**
     * Read from the arguments in onViewCreated and handed to the task.
     */
    private String dataType;

    /**
     * The type is stored under the "dataType" key, which onViewCreated reads back.
     */
    public static MyCollectFragment newInstance(String dataType) {
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list;
    }

    @Override
    protected SingleTypeAdapter<PropertyCouponBean> createAdapter(List<PropertyCouponBean> items) {
        return new PropertyCouponAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance. Using
        // the bare constructor would make this line throw NullPointerException.
        this.dataType = getArguments().getString("dataType");
        // No refresh or load-more exists here, so this is the only request the fragment sends.
        new PropertyCouponTask(dataType).send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int dip8 = DisplayUtil.dip2px((8));
        absListView.setPadding(dip8, 0, dip8, 0);
        // A divider height of 0 removes the separators between coupon rows.
        absListView.setDividerHeight(0);
    }

    /**
     * One-shot load of the coupon list for one data type.
     */
    public class PropertyCouponTask extends AsyncHttpTask<PropertyCouponResponse> {
        /**
         * Captured at construction, so the request uses the type given when the task was created.
         */
        private String dataType;

        public PropertyCouponTask(String dataType) {
            this.dataType = dataType;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(PropertyCouponResponse res) {
            // While finishing, the response is ignored. There is no updateHaveNextStatus call,
            // because this list has no load-more.
            if (isFinishing()) {
                return;
            }
            // Replaces any rows already shown.
            setData(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            // The type is passed to the request as given, including null.
            return new PropertyCouponRequest(dataType);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
