package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.CombiIndexItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.request.shopcart.CombiItemsRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.entity.response.shopcart.CombiItemsResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

/**
 * The goods of the combination plan of one cart line (shopCartId). Plus, minus and typing a count
 * set how many of a good are in the cart (merged into the cart with the good's plan); unique-code
 * goods pick their codes on the unique-code screen instead. The list reloads after each change.
 */
public class CombiIndexFragment extends ItemListFragment<CombiIndexItemBean, ListView> {

    private static final int UNIQUE_CODE = 301;

    private String shopCartId;

    public static CombiIndexFragment newInstance(String shopCartId) {
        Bundle args = new Bundle();
        args.putString("shopCartId", shopCartId);
        CombiIndexFragment fragment = new CombiIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) shopCartId = getArguments().getString("shopCartId");
        new CombiItemsTask().send();
    }

    @Override
    protected SingleTypeAdapter<CombiIndexItemBean> createAdapter(List<CombiIndexItemBean> items) {
        return new CombiIndexAdapter(activity, counterListener);
    }

    private final CombiIndexAdapter.ICouterListener counterListener = new CombiIndexAdapter.ICouterListener() {
        @Override
        public void add(CombiIndexItemBean item) {
            if (item.isUniqueCode == 1) {
                pickUniqueCodes(item);
            } else {
                new MergeTask(item, XNumberUtils.add(item.getShopCartQty(), 1)).send();
            }
        }

        @Override
        public void del(CombiIndexItemBean item) {
            if (item.getShopCartQty() <= 0) return;
            if (item.isUniqueCode == 1) {
                pickUniqueCodes(item);
            } else {
                new MergeTask(item, XNumberUtils.sub(item.getShopCartQty(), 1)).send();
            }
        }

        @Override
        public void editNum(CombiIndexItemBean item) {
            if (item.isUniqueCode == 1) {
                pickUniqueCodes(item);
                return;
            }
            final Dialog dialog = AlertDialogUtil.showEditGoodsNum(activity, item.getShopCartQty());
            dialog.findViewById(R.id.ll_submit).setOnClickListener(v -> {
                EditText tvCount = (EditText) dialog.findViewById(R.id.tv_count);
                if (!StringUtil.isNotEmpty(tvCount.getText().toString())) return;
                final double count;
                try {
                    count = Double.valueOf(tvCount.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                dialog.dismiss();
                new MergeTask(item, count).send();
            });
        }
    };

    /**
     * Opens the unique-code screen for a combination good; with no placeType it merges the chosen
     * codes into the cart itself.
     */
    private void pickUniqueCodes(CombiIndexItemBean item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CombiIndexItemBean", item);
        startActivityForResult(new Intent(activity, AddUniqueCodeActivity.class).putExtra("bundle", bundle), UNIQUE_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == UNIQUE_CODE) {
            new CombiItemsTask().send();
        }
    }

    private String memberId() {
        Object member = PreferenceUtil.getObject("member");
        return member instanceof MemberItemBean ? ((MemberItemBean) member).getMemberId() : null;
    }

    private class CombiItemsTask extends AsyncHttpTask<CombiItemsResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(CombiItemsResponse res) {
            if (isFinishing()) return;
            setData(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            return new CombiItemsRequest(null, shopCartId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sets the cart quantity of one combination good (the merge takes the new total, not a step).
     */
    private class MergeTask extends AsyncHttpTask<BaseResponse> {
        private final CombiIndexItemBean item;
        private final double quantity;

        MergeTask(CombiIndexItemBean item, double quantity) {
            this.item = item;
            this.quantity = quantity;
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
        public void onNormal(BaseResponse res) {
            if (isFinishing()) return;
            activity.setResult(Activity.RESULT_OK);
            new CombiItemsTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartMergeRequest(quantity, item.getItemId(), item.getSpecId(), item.getPlanId(), "N",
                    memberId(), null, apii.getCurrentShouYinOrderType(), shopCartId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
