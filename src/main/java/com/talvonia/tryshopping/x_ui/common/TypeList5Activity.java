/*
 * Shows a paged list of type-5 config entries and marks the one that matches the previous
 * selection. initializeView reads the tag from intent extra "0" and the previous selection from
 * extra "1", then maps the tag to optionName and a title. updateOfPage asks getConfigType5 for one
 * page of that option and either replaces or extends the shared list. The adapter built in
 * getRecyclerViewAdapter renders that list, and a tap hands the tapped bean to
 * api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_type5;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type5;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TypeList5Activity extends XBasePageListActivity {

    String tag;
    String oldSelect;//上一个界面传进来的默认选中项
    /**
     * Stays null unless getTypeCode matches the tag, in which case the request goes out with a
     * null option name.
     */
    String optionName;
    /**
     * The adapter is built over this instance, so it must only be changed in place with clear and
     * addAll. Reassigning it would leave the adapter drawing the old list.
     */
    List<Bean_DataLine_type5> list = new ArrayList<>();

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("选择类型");

        tag = getIntent().getStringExtra("0");
        oldSelect = getIntent().getStringExtra("1");
        // Normalised to an empty string so the equals check in viewHolder always has a non-null
        // argument.
        if (oldSelect == null)
            oldSelect = "";

        setSwipeRefreshLayoutEnable(false);

        // Must run after tag is read above, because getTypeCode switches on it.
        getTypeCode(tag);
    }

    private void getTypeCode(String tag) {
        // Switching on a null String throws NullPointerException, so extra "0" is required. Any
        // tag other than "MemberGrade" leaves optionName and the title unchanged.
        switch (tag) {
            case "MemberGrade":
                optionName = "MemberGrade";
                setXTitleBar_CenterText("选择会员等级");
                break;
        }
    }


    @Override
    public void updateOfPage(int page) {
        apii.getConfigType5(activity, page, optionName, new XResponseListener2<Response_Type5>() {
            @Override
            public void succeed(Response_Type5 response, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // The server's page numbers are copied into the inherited paging fields, so the
                // next page request follows the response rather than a local counter.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;

                // Page 0 or 1 counts as a fresh start. For example, a response with PageIndex 1
                // clears the list and then adds its rows, while PageIndex 2 appends its rows after
                // those of page 1.
                if (PageIndex == 1 || PageIndex == 0) {
                    list.clear();
                }
                List<Bean_DataLine_type5> DataLine = response.DataLine;
                // A null DataLine adds nothing, but the adapter is still notified, so a cleared
                // first page shows as empty.
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String stateCode, String stateMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(stateMsg);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View itemView, int position) {
                // The position is used directly as the index into list.
                Bean_DataLine_type5 bean = list.get(position);
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_DataLine_type5 bean = list.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, bean.content);

                L.sdk("oldSelect=" + oldSelect + "," + bean.content);
                // Rows are matched on content, so a bean with null content would throw here.
                if (bean.content.equals(oldSelect)) {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    // The else branch is needed because RecyclerView reuses row views. Without
                    // GONE, a reused row would keep the indicator from an earlier row.
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }
}
