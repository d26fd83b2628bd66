/*
 * Shows a paged list for one of two record kinds, chosen by the string extra "0" when the screen
 * opens. The mode value decides which fields are read from the intent, which request
 * `updateOfPage` sends, and which bean class each row is cast to when bound. Both requests pass
 * their page index, page count and rows to `setXListData`, which fills `listData` for the adapter.
 * The mode is set once in `initializeView` and never changes, so every page and every row on one
 * screen follows the same branch.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Bean_DataLine_quanyiMX;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiMXList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Bean_member_quanyika_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Response_member_quanyika_detail;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.Map;

/**
 * ---------------------权益卡明细---------------------
 */
public class MemberQuanyiMXListActivity extends XBasePageListActivity {

    @Override
    public void initializeView() {
        // A missing extra becomes "" so the `equals` checks here and in `updateOfPage` and the
        // binder never run on null. A tag that matches neither mode leaves the title unset, loads
        // nothing and binds nothing.
        tag = getIntent().getStringExtra("0");
        tag = TextUtils.isEmpty(tag) ? "" : tag;
        if (tag.equals("TAG_Member_quanyi_MX")) {
            memberId = getIntent().getStringExtra("1");
            setXTitleBar_CenterText("有效期明细");
        } else if (tag.equals("TAG_Member_quanyika_MX")) {
            // Reads extra "1" as an int here but as a String in the other mode. An absent value
            // gives 0.
            cardAccountId = getIntent().getIntExtra("1", 0);
            setXTitleBar_CenterText("权益卡明细");
        }
    }

    private String tag;
    private String memberId;

    private int cardAccountId;


    @Override
    public void updateOfPage(int pageIndex) {
        if (tag.equals("TAG_Member_quanyi_MX"))
            memberQuanYiMXList(pageIndex);
        else if (tag.equals("TAG_Member_quanyika_MX"))
            getMemberQuanYiKaDetailList(pageIndex);
    }
    private void memberQuanYiMXList(int pageIndex) {
        // This mode only clears the refresh indicator in its callbacks. It does not set the
        // indicator before sending.
        apii.memberQuanYiMXList(activity, pageIndex, memberId, new XResponseListener<Response_quanyiMXList>() {
            @Override
            public void succeed(Response_quanyiMXList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // This response carries its paging fields and rows at the top level, with
                // capitalised names.
                setXListData(response.PageIndex, response.PageCount, response.DataLine);
            }

            @Override
            public void failed(int errorCode, String errorString) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorString);
            }
        });
    }
    private void getMemberQuanYiKaDetailList(int pageIndex) {
        // Shows the refresh indicator before the request. Both callbacks hide it again, so it is
        // not left spinning after a failure.
        setSwipeRefreshLayoutIsRefreshing(true);
        apii.getMemberQuanYiKaDetailList(activity, cardAccountId, pageIndex, new XResponseListener2<Response_member_quanyika_detail>() {
            @Override
            public void succeed(Response_member_quanyika_detail response, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The paging data and rows sit in a nested `data` object of the same response
                // class, not at the top level.
                Response_member_quanyika_detail data = response.data;
                setXListData(data.pageIndex, data.pageCount, data.content);
            }
            @Override
            public void failed(String errorCode, String errorString) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorString);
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
        // Both modes share one item layout. Each branch hides or shows the views it needs, and the
        // cast inside a branch depends on `listData` holding beans from that mode's request.
        RecyclerView.Adapter adapter = new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.d_listview_member_quanyi_mx_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                if (tag.equals("TAG_Member_quanyi_MX")) {
                    Bean_DataLine_quanyiMX item = (Bean_DataLine_quanyiMX) listData.get(position);

                    vh.setTextView(R.id.tv_byType, item.remark);
                    vh.setTextView(R.id.tv_orderType, item.typeName);
                    vh.setTextView(R.id.tv_byDate, item.createDate);

                    vh.setTextView(R.id.tv_byResult, item.statusName);
                    // For example, `changeDays` 30 is shown as "30天".
                    vh.setTextView(R.id.tv_day, item.changeDays + "天");

                    vh.setTextView(R.id.tv_money, "/¥" + XNumberUtils.formatDouble(2, item.money));
                    // Recycled rows keep the styling of earlier rows. Each outcome therefore sets
                    // both the background and the money visibility, so a reused view does not
                    // carry over the previous row's state.
                    if (item.typeName.equalsIgnoreCase("充值送")) {
                        vh.getTextView(R.id.tv_orderType).setBackgroundColor(activity.getResources().getColor(R.color.ptjdaogou));
                        vh.setVisibility(R.id.tv_money, View.GONE);
                    } else {
                        vh.getTextView(R.id.tv_orderType).setBackgroundColor(activity.getResources().getColor(R.color.scan_order));
                        vh.setVisibility(R.id.tv_money, View.VISIBLE);
                    }
                    // Only the exact status "交易成功" gets the grey text. Every other status,
                    // including empty, is drawn in red.
                    if (item.statusName.equalsIgnoreCase("交易成功")) {
                        vh.getTextView(R.id.tv_byResult).setTextColor(Color.parseColor("#666666"));
                    } else {
                        vh.getTextView(R.id.tv_byResult).setTextColor(Color.parseColor("#EC4927"));
                    }
                } else if (tag.equals("TAG_Member_quanyika_MX")) {
                    Bean_member_quanyika_detail item = (Bean_member_quanyika_detail) listData.get(position);
                    // These visibility calls are made on every bind rather than once. The layout's
                    // defaults suit the other mode, so this mode has to hide the order-type label
                    // and show `ll_3` itself.
                    vh.setVisibility(R.id.tv_orderType, View.GONE);
                    vh.setVisibility(R.id.ll_3, View.VISIBLE);

                    vh.setTextView(R.id.tv_byType, item.channelName);
                    vh.setTextView(R.id.tv_byDate, item.createDate);
                    vh.setTextView(R.id.tv_staffName, item.staffName);

                    vh.setTextView(R.id.tv_day, item.changeDay + "天");
                    vh.setTextView(R.id.tv_money, "/¥" + XNumberUtils.formatDouble(2, item.realPrice));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder vh, View v, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder vh, View v, int position) {

            }
        });
        return adapter;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No view ids are registered for click handling, and the adapter's item click handlers are
        // empty.
        return new int[0];
    }
}
