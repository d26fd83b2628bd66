/*
 * Subclasses the paged list base activity with empty view setup and page loading, a null adapter,
 * zero divider height, no divider color and no click ids.
 */
package com.talvonia.tryshopping.x_ui.member;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;

/**
 * 会员优惠券选择所用商品
 */

public class MemberYouhuiQuanSelectGoodsActivity extends XBasePageListActivity {
    @Override
    public void initializeView() {

    }

    @Override
    public void updateOfPage(int page) {

    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return null;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
