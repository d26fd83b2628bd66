/*
 * Shows a paged list of deposit orders in one of two modes, chosen by the intent extra "0". Opened
 * from member detail ("TAG_Member_Detail"), it shows an add image in the title bar, and tapping a
 * row opens that order's detail. Opened with "TAG_Submit_XDSY_Order", it reads filters and
 * already-chosen orders from extras, lets rows be toggled, and on submit hands the whole list as
 * JSON to api.startActivityWithResultSerializable. The base page-list class calls updateOfPage,
 * which fetches a page and merges it into the one list instance the adapter renders.
 */
package com.talvonia.tryshopping.x_ui.member.depositOrder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositOrderList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DepositOrderListActivity extends XBasePageListActivity {
    private MemberDetailResponse memberDetail;
    private String memberId;

    /**
     * Set only in submit mode, from extras "2" and "3"; in member-detail mode both are null when
     * passed to the request.
     */
    private String orderStatus;
    private String payStatus;
    /**
     * The adapter holds this same instance, so it must only be cleared or appended to and never
     * reassigned.
     */
    private List<Bean_depositOrder> list = new ArrayList<>();

    /**
     * Mode flag read by the fetch, row binding and item clicks; initializeView must set it first.
     */
    private String tag;
    /**
     * Orders already picked for deduction, parsed from extra "4"; stays null when that extra is
     * empty, and then no rows are pre-marked.
     */
    private List<Bean_deduct_depositOrder> list_depositOrder;


    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here, so the submit button's listener is attached by hand in
        // initBottomBar.
        int[] ids = {};
        return ids;
    }

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("订金单");
        tag = getIntent().getStringExtra("0");
        // A missing or empty extra becomes "", so every later tag.equals call has a non-null
        // receiver.
        tag = TextUtils.isEmpty(tag) ? "" : tag;
        if (tag.equals("TAG_Member_Detail")) { // 点击：会员详情->订金单
            xTitleBar.setActionbarRightImages(R.mipmap.tianjia, -1, -1);
            // If this extra is null, memberId stays null, and the add action passes a null
            // memberDetail.
            memberDetail = (MemberDetailResponse) getIntent().getSerializableExtra("1");
            if (memberDetail != null) {
                memberId = memberDetail.getMemberId();
            }
        } else if (tag.equals("TAG_Submit_XDSY_Order")) {
            memberId = getIntent().getStringExtra("1");
            orderStatus = getIntent().getStringExtra("2");
            payStatus = getIntent().getStringExtra("3");
            String list_depositOrderStr = getIntent().getStringExtra("4");
            if (!TextUtils.isEmpty(list_depositOrderStr)) {
                // Extra "4" is a JSON array of Bean_deduct_depositOrder.
                list_depositOrder = XJsonUtils.jsonToListX(list_depositOrderStr, Bean_deduct_depositOrder.class);
            }
            // The submit bar exists only in this mode.
            initBottomBar();
        }

        // The no-data view starts visible and is hidden once a page returns rows.
        initNoData();
    }

    private void initBottomBar() {
        View bottombarView = api.getView(activity, R.layout.common_bottombar);
        TextView tv_submit = (TextView) bottombarView.findViewById(R.id.tv_submit);
        tv_submit.setText("提交");
        // The click is routed to the tv_submit case in onClick.
        bottombarView.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombarView);
    }

    private void initNoData() {
        View v = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_nodata_message = (TextView) v.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("还没有订金单哦~");
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(v);
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent reloads the list from its first page.
        this.restartToGetFristPage();
    }

    @Override
    public void updateOfPage(int pageIndexNext) {
        getDepositOrderList(pageIndexNext);
    }

    private void getDepositOrderList(int pageIndex) {
        // The boolean is true only in member-detail mode.
        apii.getDepositOrderList(activity, pageIndex, memberId, orderStatus, payStatus, tag.equals("TAG_Member_Detail"),new XResponseListener2<Response_depositOrderList>() {
            @Override
            public void succeed(Response_depositOrderList response, Map<String, String> postParams) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The page index and count from the server replace the local paging state used by
                // the base class.
                PageIndex = response.data.pageIndex;
                PageCount = response.data.pageCount;
                // Page 0 or 1 counts as a first page. For example, a refresh that returns
                // pageIndex 1 drops the old rows so they are not duplicated, while pageIndex 2
                // appends.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }

                List<Bean_depositOrder> listR = response.data.content;
                if (listR != null) list.addAll(listR);
                if (list.size() > 0) {
                    layout_noData.setVisibility(View.GONE);
                    // 初始化 选择状态
                    if (listR != null && list_depositOrder != null && list_depositOrder.size() > 0) {
                        for (Bean_deduct_depositOrder deduct_depositOrder : list_depositOrder) {
                            for (Bean_depositOrder depositOrder : listR) {
                                if (deduct_depositOrder.retailDepositOrderId.equals(depositOrder.id)) {
                                    depositOrder.isUserSelect = true;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    layout_noData.setVisibility(View.VISIBLE);
                }
                // Runs even when the list is empty, so a cleared list is redrawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String message) {
                // On failure the list and paging state are left as they were.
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
        // The adapter wraps the shared list, so clear and addAll in the fetch callback show after
        // notifyDataSetChanged.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                Bean_depositOrder bean = list.get(position);
                if (tag.equals("TAG_Submit_XDSY_Order")) {
                    // The flag is flipped on the shared object itself, so the list serialized on
                    // submit carries it.
                    bean.isUserSelect = !bean.isUserSelect;
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside submit mode, a tap opens the detail screen, passing the order's id.
                    api.startActivitySerializable(activity, DepositOrderDetailActivity.class, false, bean.id);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_depositOrder bean = list.get(position);
                holder.setTextView(R.id.tv_titleName, bean.retailDepositOrderNo);
                holder.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_payStatus, bean.payStatusName);
                // apii.getStatusColor maps the status name to a colour string, which must be in a
                // form Color.parseColor accepts or it throws IllegalArgumentException.
                String statusColor = apii.getStatusColor(bean.payStatusName);
                holder.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(statusColor));
                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus,bean.orderStatusName);
                String orderStatusColor = apii.getStatusColor(bean.orderStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4,View.VISIBLE);
                holder.setVisibility(R.id.layout_line5,View.VISIBLE);
                holder.setVisibility(R.id.layout_line6,View.VISIBLE);
                holder.setVisibility(R.id.layout_line7,View.VISIBLE);

                // Seven fixed label/value rows, all made visible above.
                holder.setTextView(R.id.tv_line_key1, "会员");
                holder.setTextView(R.id.tv_line_key2, "订金类型");
                holder.setTextView(R.id.tv_line_key3, "订金金额");
                holder.setTextView(R.id.tv_line_key4, "订金余额");
                holder.setTextView(R.id.tv_line_key5, "门店");
                holder.setTextView(R.id.tv_line_key6, "创建人");
                holder.setTextView(R.id.tv_line_key7, "创建时间");


                // An empty memberName shows the fixed retail-member label and ignores the phone;
                // name N with phone P shows "N(P)", and name N without a phone shows just N.
                holder.setTextView(R.id.tv_line_value1, TextUtils.isEmpty(bean.memberName)?"零售会员":bean.memberName + (TextUtils.isEmpty(bean.memberPhone) ? "" : "(" + bean.memberPhone + ")") );
                holder.setTextView(R.id.tv_line_value2, bean.orderDocTypeName);
                // Both amounts are doubles formatted by XNumberUtils.formatDoubleX.
                holder.setTextView(R.id.tv_line_value3, XNumberUtils.formatDoubleX(bean.depositMoney));
                holder.setTextView(R.id.tv_line_value4, XNumberUtils.formatDoubleX(bean.availableMoney));
                holder.setTextView(R.id.tv_line_value5, bean.companyName);
                holder.setTextView(R.id.tv_line_value6, bean.createName);
                holder.setTextView(R.id.tv_line_value7, bean.createDate);
                // The select icon is set only in submit mode; otherwise its visibility is left as
                // the layout and recycled views have it.
                if (tag.equals("TAG_Submit_XDSY_Order")) {
                    holder.setVisibility(R.id.iv_select, View.VISIBLE);
                    holder.setImageView(R.id.iv_select, bean.isUserSelect ? R.mipmap.select_xuanzhong : R.mipmap.select_weixuanzhong);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit: {
                // All rows are serialized, selected or not; the receiver must filter on
                // isUserSelect.
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(list));
            }
            break;
            case R.id.x_titlebar_right_iv_a: {//新建订金单
                // This image is set only in member-detail mode; the new screen gets the
                // "addDeposit" marker and memberDetail.
                api.startActivitySerializable(activity, AddDepositOrderActivity.class, false, "addDeposit", memberDetail);
                break;
            }
        }
    }
}
