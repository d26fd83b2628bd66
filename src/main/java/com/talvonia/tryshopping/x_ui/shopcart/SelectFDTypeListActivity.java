/*
 * Shows a paged list of rebate reward types for the goods item passed in by the calling screen. It
 * marks the row whose ckey equals that item's current rebatesRewardCode. A tap on a row becomes
 * the activity's result. initializeView captures the current code before any page loads.
 * updateOfPage fills the shared list that the adapter renders, and the click handler reads the
 * check mark that viewHolder left on the row.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_DataLine_FDList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Response_getFDList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectFDTypeListActivity extends XBasePageListActivity {

    /**
     * Backing list shared by the adapter and the page loader. The adapter only reflects changes
     * after notifyDataSetChanged is called.
     */
    List<Bean_DataLine_FDList> list = new ArrayList<>();
    Bean_DataLine_SearchGood2 selectItem;//第一个页面过来的选中的商品对象

    /**
     * Code of the item's current rebate reward. When the item has none, it falls back to an empty
     * string so the equals test in viewHolder never runs on null.
     */
    String oldSelect;

    @Override
    public void initializeView() {
        // The caller must put the item under extra key "0". Without it, selectItem is null and the
        // next line throws.
        selectItem = (Bean_DataLine_SearchGood2) getIntent().getSerializableExtra("0");
        if (selectItem.rebatesReward != null)
            oldSelect = selectItem.rebatesReward.rebatesRewardCode;
        if (oldSelect == null)
            oldSelect = "";
        setXTitleBar_CenterText("返点类型");

    }

    @Override
    public void updateOfPage(int PageIndex) {
        apii.getFDTypeList(activity, PageIndex, "RebateReward", new XResponseListener<Response_getFDList>() {
            @Override
            public void succeed(Response_getFDList t) {
                setSwipeRefreshLayoutIsRefreshing(false);

                SelectFDTypeListActivity.this.PageIndex = t.PageIndex;
                SelectFDTypeListActivity.this.PageCount = t.PageCount;

                // The server's page numbers replace the local ones. Page 0 or 1 clears the list
                // before adding, so a refresh returning page 1 replaces all rows, while page 2
                // appends to them.
                if (SelectFDTypeListActivity.this.PageIndex == 0 || SelectFDTypeListActivity.this.PageIndex == 1) {
                    list.clear();
                }
                // A null DataLine leaves the list unchanged, which is empty if this was a first
                // page.
                if (t.DataLine != null) {
                    list.addAll(t.DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                // On failure the list keeps its current rows; only the spinner stops and the
                // message is shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMessage);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.common_type_item, new int[]{R.id.tv_edit}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                Bean_DataLine_FDList entity = list.get(position);
                // Decides by the check mark that viewHolder set rather than comparing codes again,
                // so both places depend on the same ckey match.
                if (holder.getItemView(R.id.iv_currentSelect).getVisibility() == View.VISIBLE) {
                    api.startActivityWithResultSerializable(activity);//点击已选中的item返回空--》取消
                } else {
                    api.startActivityWithResultSerializable(activity, entity);//点击未选中的item返回选中的item
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                final Bean_DataLine_FDList entity = list.get(position);
                holder.setTextView(R.id.tv_name, entity.ckey);
                if (oldSelect.equals(entity.ckey)) {
                    holder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids need click handling; row taps arrive through the adapter listener.
        return new int[0];
    }

}
