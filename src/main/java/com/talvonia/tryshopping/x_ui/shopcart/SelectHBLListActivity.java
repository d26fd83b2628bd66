/*
 * Shows a paged list of rate values for the goods item passed in by the calling screen. It marks
 * the row whose value, as text, equals that item's current redoubledIdValue, and returns a tap as
 * the activity's result. initializeView reads the current selection before loading. updateOfPage
 * unwraps each response's data and commonDatas into the shared list that the adapter draws. The
 * click handler then reads the check mark that viewHolder set on the tapped row.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_CommonDatas_hblList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_Content_hblList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Response_hblList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectHBLListActivity extends XBasePageListActivity {

    /**
     * Rows shown by the adapter. They are replaced or extended only inside updateOfPage, followed
     * by notifyDataSetChanged.
     */
    List<Bean_Content_hblList> list = new ArrayList<>();
    Bean_DataLine_SearchGood2 selectItem;//第一个页面过来的选中的商品对象

    /**
     * Current rate id as text, or an empty string when the item has none. This keeps the equals
     * call in viewHolder off null.
     */
    String oldSelect;

    @Override
    public void initializeView() {
        // Requires the item under extra key "0"; if it is missing, the following null check
        // throws.
        selectItem = (Bean_DataLine_SearchGood2) getIntent().getSerializableExtra("0");
        if (selectItem.redoubled != null)
            oldSelect = selectItem.redoubled.redoubledIdValue;
        if (oldSelect == null)
            oldSelect = "";
        setXTitleBar_CenterText("换倍率");

    }

    @Override
    public void updateOfPage(int PageIndex) {
        // The third argument is passed through unchanged on every page request.
        apii.hblList(activity, PageIndex, 0, new XResponseListener2<Response_hblList>() {
            @Override
            public void succeed(Response_hblList response_hblList, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // If data or commonDatas is null, the response changes nothing except stopping the
                // refresh spinner, and the paging fields keep their old values.
                if (response_hblList.data != null) {
                    Bean_CommonDatas_hblList commonDatas = response_hblList.data.commonDatas;
                    if (commonDatas!=null){
                        SelectHBLListActivity.this.PageIndex=commonDatas.pageIndex;
                        SelectHBLListActivity.this.PageCount=commonDatas.pageCount;

                        // A page index of 0 or 1 is treated as a first page and clears the list
                        // before adding. For example, page 1 replaces the rows and page 3 appends
                        // to them.
                        if (SelectHBLListActivity.this.PageIndex == 0 || SelectHBLListActivity.this.PageIndex == 1) {
                            list.clear();
                        }
                        if (commonDatas.content != null) {
                            list.addAll(commonDatas.content);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                // This listener reports the error code as a String; only the message is shown, and
                // the list stays as it was.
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
                Bean_Content_hblList entity = list.get(position);
                // Uses the visibility left by viewHolder to choose between returning no item and
                // returning this row. The check in viewHolder and this test must therefore agree.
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
                final Bean_Content_hblList entity = list.get(position);
                holder.setTextView(R.id.tv_name, entity.value + "");
                // The value is converted to text both for the label and for the match. For
                // example, a value of 2 shows as "2" and is checked when oldSelect is also "2".
                if (oldSelect.equals(String.valueOf(entity.value))) {
                    holder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

}
