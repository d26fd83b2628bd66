/*
 * Shows a member's past card bag entries as a paged list drawn in grey. initializeView reads the
 * member id from extra "0", adds a top bar with the total count and a filter button, and shows an
 * empty-state view by default. The base class drives updateOfPage, which requests 20 entries per
 * page with isUsable 0, merges each page into list and toggles the empty view. The adapter reads
 * that same list. Tapping an entry's detail text opens its transactions, and the filter button
 * opens FilterActivity.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataJson_member_cardbag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBag;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:历史卡券
 */

public class MemberCardbagHistoryActivity extends XBasePageListActivity {

    String memberId;

    List<Bean_DataJson_member_cardbag> list = new ArrayList<>();

    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void initializeView() {
        memberId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("历史卡券");

        View topview = api.getView(activity, R.layout.c_topbar_member_cardbag_list);
        // The top bar gets a fixed 44dp height, converted to pixels so it looks the same on every
        // screen density.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44)));
        // Kept in a field because every page response rewrites the total count shown here.
        tv_totalCount_cardbag= (TextView) topview.findViewById(R.id.tv_totalCount_cardbag);
        // Wired directly here because getOnClickListenerViewIds returns no ids; the click arrives
        // in onClick.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        layout_topbar.addView(topview);

        //默认没有数据的样式
        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        ((TextView)noDataView.findViewById(R.id.tv_nodata_message)).setText("没有历史卡券哦~");
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // Visible from the start, so the empty message shows until a page with entries arrives.
        layout_noData.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateOfPage(int pageIndex) {
        // Passes the opposite value to the 1 that MemberCardbagListActivity passes for usable
        // entries.
        int isUsable = 0;
        apii.memberCardBag(activity, pageIndex, 20, isUsable, memberId, null, new XResponseListener<Response_memberCardBag>() {
            @Override
            public void succeed(Response_memberCardBag response_memberCardBag) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // Page index and count are taken from the server response, not from the requested
                // pageIndex, so later paging follows what was actually returned.
                PageIndex = response_memberCardBag.PageIndex;
                PageCount = response_memberCardBag.PageCount;
                tv_totalCount_cardbag.setText(String.valueOf(response_memberCardBag.TotalCount));
                // Page 1 means loading from the start, so earlier rows are dropped; other pages
                // append. For example, page 1 with 20 entries and then page 2 with 5 entries gives
                // 25 rows.
                if (PageIndex == 1) {
                    list.clear();
                }
                List<Bean_DataJson_member_cardbag> DataLine = response_memberCardBag.DataLine;
                // A null DataLine adds nothing, so the list keeps its current rows and can end up
                // showing the empty view.
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void failed(int responseCode, String responseMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(responseMsg);
            }
        });
    }

    TextView tv_totalCount_cardbag;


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
        // The adapter wraps list itself, so a response changes the rows by mutating that list and
        // calling notifyDataSetChanged. tv_mx is the one child id registered for item clicks.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_cardbaglist, new int[]{R.id.tv_mx}, new X1BaseListener() {
            @Override
            public void viewHolder(final X1BaseViewHolder holder, final int position) {
                Bean_DataJson_member_cardbag item = list.get(position);
                String cardType = item.cardType;
                // Only a cardType equal to "实体券" gets the coupon image; any other value, null
                // included, gets the card image.
                if ("实体券".equals(cardType)) {
                    holder.setImageView(R.id.iv_photo, R.mipmap.shitiquan);
                } else {
                    holder.setImageView(R.id.iv_photo, R.mipmap.shitika);
                }
                holder.setTextView(R.id.tv_title, item.cardName + "[" + item.cardNo + "]");
                holder.setTextView(R.id.tv_miane, "" + item.denomination);
                holder.setTextView(R.id.tv_ye, "" + item.balance);
                holder.setTextView(R.id.tv_yxTime, item.validityDate);

                // Every text, values and labels alike, is set to light grey to mark the entries as
                // history.
                holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#cccccc"));
                holder.getTextView(R.id.tv_miane).setTextColor(Color.parseColor("#cccccc"));
                holder.getTextView(R.id.tv_ye).setTextColor(Color.parseColor("#cccccc"));
                holder.getTextView(R.id.tv_yxTime).setTextColor(Color.parseColor("#cccccc"));
                holder.getTextView(R.id.tv_miane_tag).setTextColor(Color.parseColor("#cccccc"));
                holder.getTextView(R.id.tv_yue_tag).setTextColor(Color.parseColor("#cccccc"));
                holder.getTextView(R.id.tv_yue_tag2).setTextColor(Color.parseColor("#cccccc"));
                holder.getTextView(R.id.tv_yxTime_tag).setTextColor(Color.parseColor("#cccccc"));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                Bean_DataJson_member_cardbag item = list.get(position);
                if (v.getId() == R.id.tv_mx) {
                    // Only the entry's fId is handed to the transaction screen.
                    startActivityWithAnim(MemberCardbagMXActivity.class, false, item.fId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.common_filter) {
            // Sends the "memberService" key and the current filterList, with 333 as the request
            // code.
            startActivityForResult(FilterActivity.createIntent(activity, "memberService", filterList), 333);
        }
    }
}
