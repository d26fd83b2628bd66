/*
 * Shows a paged list of a member's cards or coupons and lets the user pick exactly one, then
 * returns it when the OK button is pressed. initializeView reads the member id and a pay type from
 * the intent and maps the pay type to the type code sent with each page request. It also builds
 * the top bar, the bottom button and the empty-state view. updateOfPage loads pages into the
 * shared list that the adapter renders. Row clicks move the single selection flag and currentItem,
 * which onClick hands back.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataJson_member_cardbag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBag;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberSelectCardbagActivity extends XBasePageListActivity {


    TextView tv_totalCount_cardbag;
    String memberId, type, payType;
    List<Bean_DataJson_member_cardbag> list = new ArrayList<>();
    private List<FilterBean> filterList = new ArrayList<>();
    Bean_DataJson_member_cardbag currentItem;

    @Override
    public void initializeView() {
        // Extras are keyed by position: "0" is the member id and "1" the pay type. The pay type is
        // dereferenced directly, so it must be present.
        memberId = getIntent().getStringExtra("0");
        payType = getIntent().getStringExtra("1");
        // Only "shitika" and "shitiquan" map to a type code ("1" and "0"). Any other value leaves
        // type null when the request is sent.
        if (payType.equals("shitika")) {
            type = "1";
        } else if (payType.equals("shitiquan")) {
            type = "0";
        }
        setXTitleBar_CenterText("会员卡包");
        View topview = (api.getView(activity, R.layout.c_topbar_member_cardbag_list));
        // Fixes the injected top bar at full width and 44dp high, converted to pixels for the
        // device.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44.0F)));
        tv_totalCount_cardbag = (TextView) topview.findViewById(R.id.tv_totalCount_cardbag);
        // The filter and OK listeners are attached by hand here, and getOnClickListenerViewIds
        // returns an empty array.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        layout_topbar.addView(topview);
        //底部布局
        View bottomView = api.getView(activity, R.layout.c_button_ok);
        Button bt_bottom_ok = (Button) bottomView.findViewById(R.id.bt_bottom_ok);
        bt_bottom_ok.setOnClickListener(this);
        bt_bottom_ok.setText("确定");
        layout_bottombar.addView(bottomView);
        //无数据布局
        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        ((TextView) noDataView.findViewById(R.id.tv_nodata_message)).setText("没有可以使用的卡券哦~");
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // The empty-state view starts visible and stays that way until a successful response
        // leaves the list non-empty.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(int pageIndex) {

        apii.memberCardBag(activity, pageIndex, 20, 1, memberId, type, new XResponseListener<Response_memberCardBag>() {
            @Override
            public void succeed(Response_memberCardBag response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Paging state is taken from the response, not from the requested index, so the
                // inherited fields follow what the server returned.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                tv_totalCount_cardbag.setText(String.valueOf(response.TotalCount));
                // Page 1 means a fresh load: earlier rows and the selection are dropped, while
                // later pages append. For example, 20 rows from page 1 plus 5 from page 2 give a
                // list of 25.
                if (PageIndex == 1) {
                    list.clear();
                    currentItem = null;
                }
                List<Bean_DataJson_member_cardbag> DataLine = response.DataLine;
                // A null DataLine adds no rows, but the count, the empty state and the adapter are
                // still refreshed.
                if (DataLine != null)
                    list.addAll(DataLine);
                L.sdk("list=" + list.size());
                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String message) {
                // On failure the spinner stops and the message is shown, and the list keeps its
                // current rows.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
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

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_cardbaglist_kq_item
                , null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                // Single selection: currentItem always points at the tapped row. When that row was
                // not already selected, every flag is cleared before its own is set. Tapping a
                // selected row leaves it selected, so a row cannot be deselected here.
                currentItem = list.get(position);
                if (!currentItem.isUserSelect) {//原来没选中
                    for (Bean_DataJson_member_cardbag item : list) {
                        item.isUserSelect = false;
                    }
                    currentItem.isUserSelect = true;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataJson_member_cardbag item = list.get(position);
                holder.setTextView(R.id.title, item.cardName);
                holder.setTextView(R.id.tv_totalMoney, item.denomination);
                holder.setTextView(R.id.tv_yueMoney, item.balance);
                holder.setTextView(R.id.time, item.validityDate);
                // The literal is on the left, so a null cardType falls into the else branch. That
                // branch shows the balance row and loads imgUrlFull, with the same placeholder
                // used while loading and on error.
                if ("实体券".equals(item.cardType)) {
                    holder.setVisibility(R.id.layout_yue, View.GONE);
                    holder.setVisibility(R.id.iv_quan_line, View.VISIBLE);
                    holder.setImageView(R.id.iv_photo, R.drawable.bg_talvonia5);
                } else {
                    holder.setVisibility(R.id.layout_yue, View.VISIBLE);
                    holder.setVisibility(R.id.iv_quan_line, View.GONE);
                    XGlideUtils.loadImage(activity, item.imgUrlFull,
                            holder.getImageView(R.id.iv_photo),
                            R.mipmap.ka_zhanweitu, R.mipmap.ka_zhanweitu);
                }
                //选中
                holder.setVisibility(R.id.iv_select, View.VISIBLE);
                if (item.isUserSelect) {//选中
                    holder.setImageView(R.id.iv_select, R.mipmap.xuanzekuang_02);
                } else {
                    holder.setImageView(R.id.iv_select, R.mipmap.xuanzekuang_01);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // With a selection, the chosen item is passed to api.startActivityWithResultSerializable.
        // Without one, the screen only calls finish.
        if (view.getId() == R.id.bt_bottom_ok) {
            if (currentItem != null) {
                api.startActivityWithResultSerializable(activity, currentItem);
            } else {
                finish();
            }

        }
    }
}
