/*
 * Paged product-search list inside a fragment whose picked item becomes the host activity's
 * result. newInstance stores the keyword, place type and order id in the arguments, and
 * initializeView copies them into fields that updateOfPage sends to apii.searchGood. Each
 * successful page updates the shared list and PageIndex/PageCount, and the adapter binds rows from
 * that same list. Tapping a row sets RESULT_OK with the chosen ProductSearchBean and finishes the
 * activity.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.entity.response.stock.ProductSearchResponse;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchGoodsResultFragment extends XBasePageListFragment {


    private String keyWord;
    private String orderId;
    private String placeType;

    /**
     * The argument keys written here must match the ones initializeView reads back; a renamed key
     * would leave that field null.
     */
    public static SearchGoodsResultFragment newInstance(String keyWord, String placeType, String orderId) {
        Bundle args = new Bundle();
        SearchGoodsResultFragment fragment = new SearchGoodsResultFragment();
        args.putString("keyWord", keyWord);
        args.putString("placeType", placeType);
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initializeView() {
        setXTitleBar_Hide();
        Bundle argments = getArguments();
        keyWord = argments.getString("keyWord");
        orderId = argments.getString("orderId");
        placeType = argments.getString("placeType");
        placeType = argments.getString("placeType");
    }


    @Override
    public void updateOfPage(int pageNo) {
        // placeType is mapped through apii.getSearchFilterType before sending, and orderId fills
        // two argument positions of the request.
        apii.searchGood(getActivity(), pageNo, keyWord, apii.getSearchFilterType(placeType), orderId, orderId, new XResponseListener2<ProductSearchResponse>() {
            @Override
            public void succeed(ProductSearchResponse response, Map<String, String> header) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Records whether the response header has an "invQty" key; the row binder reads
                // this flag to decide whether to hide stock figures.
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(header, "invQty");
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // A page index of 0 or 1 means a fresh first page, so old rows are dropped. For
                // example, page 1 replaces the list and page 2 appends to it.
                if (PageIndex == 0 || PageIndex == 1) list.clear();

                List<ProductSearchBean> DataLine = response.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                // Called even when DataLine is null, so a cleared first page still shows as empty.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                // Stops the refresh spinner on failure too; otherwise it would keep spinning after
                // the error toast.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorInfo);
            }
        });

    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Shared between the response callback and the adapter. The adapter holds this same list
     * object, so rows must be changed in place and never replaced.
     */
    List<ProductSearchBean> list = new ArrayList<>();
    boolean isHasInvQtyKey;

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.stock_search_result_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int pos) {
                ProductSearchBean item = list.get(pos);
                XGlideUtils.loadImage(getActivity(), item.getImageUrl(), holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Row title is the item name plus the barcode in brackets, for example "Milk
                // [6901]".
                holder.setTextView(R.id.tv_name, item.itemName + String.format(" [%s]", item.getSkuBarcode()));
                if (isHasInvQtyKey) {
                    // When the header carried invQty, stock shows as "***" in place of the
                    // formatted quantity.
                    holder.setTextView(R.id.tv_kucun, "***");
                } else {
                    holder.setTextView(R.id.tv_kucun, XNumberUtils.formatDoubleX(item.getSpecInv()));
                }
                holder.setTextView(R.id.tv_price, item.getDealPrice() + "");
                String unit = item.getUnit();
                // The unit gets a " /" prefix, so "box" shows as " /box"; an empty or null unit
                // shows nothing.
                holder.setTextView(R.id.tv_unit, (TextUtils.isEmpty(unit) ? "" : " /" + unit));
                holder.setTextView(R.id.tv_guige, item.specName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                ProductSearchBean itemData = list.get(position);
                // The chosen bean goes back under the extra key "ProductSearchBean", which the
                // caller must read with the same key.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("ProductSearchBean", itemData));
                getActivity().finish();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {

    }


}
