/*
 * Shows a combination-package cart as a header with the package tag, title, price and saving,
 * followed by one row per component group. setView reads the cart id from the host activity's
 * intent and adds the header and submit-button layouts. update fetches the package data, fills the
 * header from the first suit and refills the shared list before notifying the adapter. Tapping a
 * row's select area starts the selection activity with request code 201, and a RESULT_OK reply
 * with that code calls update again so the rows show the new choices.
 */
package com.talvonia.tryshopping.x_ui.order.taozhuang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.BeanZhuHeTaoZhuang;
import com.talvonia.tryshopping.entity.model.shopcart.BeanZhuHeTaoZhuangItem;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartSuitsItemBean;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGESResponse;
import com.talvonia.tryshopping.x_ui.base.XBaseListFragment;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_ListView;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;
import hyl.xsdk.sdk.widget.XFixHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 组合套餐购物车
 */
public class ShopCart_ZhuHeTaoZhuang_Fragment extends XBaseListFragment {

    /**
     * Rows for the outer list; update clears and refills this same instance rather than assigning
     * a new list.
     */
    List<BeanZhuHeTaoZhuang> list = new ArrayList<>();
    private String shopCartId;
    TextView tv_tag_taozhuang, tv_taozhuangDescribe, tv_TaoZhuangPrice, tv_lisheng;

    @Override
    public void setView(View view) {
        // The host activity set this extra in createIntent; both update and the row clicks reuse
        // it.
        shopCartId = getActivity().getIntent().getStringExtra("shopCartId");

        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_Hide();
        //顶部布局
        View topView = api.getView(getActivity(), R.layout.c_zhuhetaozhuang_topbar);
        tv_tag_taozhuang = (TextView) topView.findViewById(R.id.tv_tag_taozhuang);
        tv_taozhuangDescribe = (TextView) topView.findViewById(R.id.tv_taozhuangDescribe);
        tv_TaoZhuangPrice = (TextView) topView.findViewById(R.id.tv_TaoZhuangPrice);
        tv_lisheng = (TextView) topView.findViewById(R.id.tv_lisheng);
        layout_topbar.addView(topView);

        //底部按钮
        View view_bottom = api.getView(getActivity(), R.layout.layout_sub_btn);
        View tv_submit = view_bottom.findViewById(R.id.tv_submit);
        // Clicks on the submit button go to this fragment's onClick.
        tv_submit.setOnClickListener(this);
        layout_bottombar.addView(view_bottom);

    }

    @Override
    public void update() {
        showLoad();
        apii.getTaoZhuang(getActivity(), shopCartId, null, null, null, null, new XResponseListener<ShopCartGESResponse>() {
            @Override
            public void succeed(ShopCartGESResponse resp) {
                hideLoad();
                List<ShopCartSuitsItemBean> suits = resp.suits;
                // With no suits the header and rows keep whatever they showed before; only the
                // loading indicator is hidden.
                if (suits == null || suits.size() == 0) return;
                ShopCartSuitsItemBean bean = suits.get(0);
                String sptypeName = bean.sptypeName;
                String planTitle = bean.planTitle;
                double suitPrice = bean.suitPrice; //套餐价
                double promotionPrice = bean.promotionPrice; //利生
                tv_tag_taozhuang.setText(sptypeName);
                tv_taozhuangDescribe.setText(planTitle);
                tv_TaoZhuangPrice.setText(XNumberUtils.formatDouble(2, suitPrice));
                tv_lisheng.setText(XNumberUtils.formatDouble(2, promotionPrice));

                List<BeanZhuHeTaoZhuang> itemBoms = bean.itemBoms;
                // Clearing first means a null itemBoms empties the rows instead of leaving rows
                // from an earlier load.
                list.clear();
                if (itemBoms != null) {
                    list.addAll(itemBoms);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });

    }

    @Override
    public BaseAdapter getListViewAdapter() {
        // R.id.ll_goSelect is registered as the clickable child, so onItemClick compares view ids
        // to tell that area apart.
        return new X1Adapter_ListView(R.layout.d_listview_item_zhuhetaozhuang, list, new int[]{R.id.ll_goSelect}, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                final BeanZhuHeTaoZhuang item = list.get(position);
                if (view.getId() == R.id.ll_goSelect) {
                    // Request code 201 must match the check in onActivityResult; the cart id and
                    // this row's bomId go to the selection screen.
                    api.startActivityForResultSerializable(getActivity(), ShopCart_ZhuHeTaoZhuang_Select_Activity.class, 201, shopCartId, item.bomId);
                }
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                final BeanZhuHeTaoZhuang item = list.get(position);
                viewHolder.setTextView(R.id.tv_taozhuang_name, item.bomName);
                // The row shows both the group's required quantity and the count already selected.
                viewHolder.setTextView(R.id.tv_taozhaung_selectCount, item.quantity + "");
                viewHolder.setTextView(R.id.tv_selectCount, item.selQty + "");

                final List<BeanZhuHeTaoZhuangItem> items = item.items;
                // A group with no chosen items hides its nested list instead of leaving an empty
                // block.
                if (items == null || items.size() == 0) {
                    viewHolder.setVisibility(R.id.listview_selectItem, View.GONE);
                } else {
                    viewHolder.setVisibility(R.id.listview_selectItem, View.VISIBLE);

                    XFixHeightListView listview_selectItem = (XFixHeightListView) viewHolder.getItemView(R.id.listview_selectItem);
                    listview_selectItem.setDividerHeight(0);
                    // A fresh nested adapter is built on every bind, so a reused row view always
                    // shows the current group's items; null click ids mean nested rows register no
                    // clickable children.
                    X1Adapter_ListView selectAdapter = new X1Adapter_ListView(R.layout.d_listview_item_zhuhetaozhuang_item, items, null, new X1BaseListener() {

                        @Override
                        public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {

                        }

                        @Override
                        public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                            BeanZhuHeTaoZhuangItem item = items.get(position);
                            viewHolder.setTextView(R.id.tv_item_name, item.itemName);
                            viewHolder.setTextView(R.id.tv_spec, item.specName);
                            // Each item's deal price goes through the same two-argument formatter
                            // used for the header prices.
                            viewHolder.setTextView(R.id.tv_item_price, XNumberUtils.formatDouble(2, item.dealPrice));
                            viewHolder.setTextView(R.id.tv_item_count, item.quantity + "");
                            ImageView iv_headImg = viewHolder.getImageView(R.id.iv_headImg);
                            // The same default image is used while loading and when loading fails.
                            XGlideUtils.loadImage(getActivity(), item.headImageFull, iv_headImg, R.mipmap.defualt_square, R.mipmap.defualt_square);
                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

                        }
                    });
                    listview_selectItem.setAdapter(selectAdapter);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {
            }

        });
    }

    @Override
    public int getListViewDividerHeight() {
        return 0;
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_submit) {
            // Submit only closes the host activity; this method sends no request.
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached through the host activity's forwarding; a cancelled selection or any other
        // request code leaves the shown data as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                update();
            }
        }
    }
}
