/*
 * Shows one supplier's products in a grid and lets the user consign them. onViewCreated reads the
 * supplier id from the arguments and sends CompanyProductTask. That task's response replaces the
 * list data and then resizes the grid to fit every row. A tap on a cell's consign button sends
 * SourceProductTask with the item id read from the button's tag; on success the list is reloaded
 * and a success toast is shown. A tap on a cell opens the product detail for a result, and an OK
 * result also reloads the list.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.SourceCompanyProductBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.SourceCompanyProductRequest;
import com.talvonia.tryshopping.entity.request.service.SourceProductToDXRequest;
import com.talvonia.tryshopping.entity.response.service.SourceCompanyProductResponse;
import com.talvonia.tryshopping.entity.response.service.SourceProductToDXResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ToastCustom;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class ProductFragment extends ItemListFragment<SourceCompanyProductBean, GridView> {
    private String supplyId;
    /**
     * Request code for the detail screen. onActivityResult does not compare it, so any OK result
     * triggers a reload.
     */
    private final int DETAIL = 1000;
    /**
     * Passed to every ProductAdapter cell. The tag it reads is the String item id that
     * ProductAdapter sets only on buttons it leaves enabled.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new SourceProductTask((String) v.getTag()).send();
        }
    };

    public static ProductFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.demo_manage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, supplyId stays null and is passed to SourceCompanyProductRequest as
        // it is.
        if (getArguments() != null)
            supplyId = getArguments().getString("id");

        new CompanyProductTask().send();
    }

    @Override
    protected SingleTypeAdapter<SourceCompanyProductBean> createAdapter(List<SourceCompanyProductBean> items) {
        // The items argument is not handed to the adapter; rows arrive later through setData in
        // CompanyProductTask.
        return new ProductAdapter(activity, listener);
    }

    @Override
    public void onListItemClick(int position, SourceCompanyProductBean item) {
        startActivityForResult(SourceProductActivity.createIntent(activity, item.getItemId()), DETAIL);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        new CompanyProductTask().send();
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        // 8 dp of padding on the left and right only, converted to pixels for the current density.
        int p = DisplayUtil.dip2px(8);
        absListView.setPadding(p, 0, p, 0);
    }

    private class SourceProductTask extends AsyncHttpTask<SourceProductToDXResponse> {
        private String itemId;

        public SourceProductTask(String itemId) {
            this.itemId = itemId;
        }

        @Override
        protected BaseRequest getRequest() {
            return new SourceProductToDXRequest(itemId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            // The loading indicator wraps only the consign request; list reloads run without it.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SourceProductToDXResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            // Reloading lets rows now marked as agency be drawn with ProductAdapter's disabled
            // button.
            new CompanyProductTask().send();
            // Shows a success toast once the item has been added for consignment.
            ToastCustom.customToast("成功加入代销");
        }
    }


    private class CompanyProductTask extends AsyncHttpTask<SourceCompanyProductResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new SourceCompanyProductRequest(supplyId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(SourceCompanyProductResponse res) {
            if (isFinishing())
                return;
            setData(res.getDataLine());
            // Must run after setData so the row count reflects the new list.
            height();
        }
    }


    /**
     * The grid is given a fixed pixel height of 250 dp per row, which assumes two items per row.
     * The row count is size / 2, plus one for an odd leftover. For example, 5 items give 2 + 1 = 3
     * rows, a height of 750 dp in pixels. A null list gives a height of 0.
     */
    public void height() {
        int h = 0;
        if (list != null) {
            h = list.size() / 2;
            if (list.size() % 2 > 0)
                h += 1;
        }

        getListView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(250) * h));
    }
}
