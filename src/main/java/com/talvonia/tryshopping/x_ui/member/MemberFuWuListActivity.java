/*
 * Shows a member's purchased services as a paged list, requested one page at a time with the
 * member id and the current filter list. Each row shows counts, validity text, store scope and,
 * for bomType 0, a parts list the user can expand. Row taps open a description dialog, start
 * redemption in MemberFuWuHeXiaoActivity, or toggle the parts list. When a row's parts are not
 * loaded yet, getBomItems fetches them first and then finishes the same action. The page callback,
 * the adapter and the parts fetch share list, currentItem and isValid, and a broadcast or a filter
 * result reloads from page one.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.BeanOrderItem;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Bean_memberFW_OrderItem;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Bean_memberWF_BmItems;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Response_memberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_DataLine_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFWList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员服务列表
 */
public class MemberFuWuListActivity extends XBasePageListActivity {
    /**
     * Read from the intent extra keyed "0". Its memberId goes into every page request, and the
     * whole object is passed on to the redemption and record screens.
     */
    MemberItemBean member;
    TextView tv_totalCount_fw;
    /**
     * Backs the RecyclerView adapter. A page-1 response clears it and later pages append to it, so
     * it holds every page loaded so far.
     */
    List<Bean_DataLine_memberFWList> list = new ArrayList<Bean_DataLine_memberFWList>();

    /**
     * 初始化视图状态
     */
    @Override
    public void initializeView() {
        // Registered here and unregistered in onDestroy, so the receiver can reload the list only
        // while this screen exists.
        registerBroadcastReceiver();

        member = (MemberItemBean) getIntent().getSerializableExtra("0");

        setXTitleBar_CenterText("会员服务");

        // Styles the right title text as a grey pill button. Its clicks are handled in onClick,
        // which opens the service record list.
        setXTitleBar_RightText("服务记录");
        setXTitleBar_RightTextColor("#666666");
        xTitleBar.setRightTextBackground(R.drawable.bg_edittext_gray);
        xTitleBar.actionbar_right_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The new params replace the text view's old ones, so the right alignment and vertical
        // centring must be added again here. The margin and padding values are raw pixels, not dp.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 20, 0);
        getTextView(R.id.x_titlebar_right_tv).setPaddingRelative(15, 10, 15, 10);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        getTextView(R.id.x_titlebar_right_tv).setLayoutParams(lp);

        //----------------------------------------------------------------
        // topbar
        View topview = api.getView(activity, R.layout.c_topbar_member_service_list);
        // Gives the top bar a fixed height of 44dp, converted to pixels.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44)));
        tv_totalCount_fw = (TextView) topview.findViewById(R.id.tv_totalCount_fw);
        // Clicks on the filter button reach this activity's onClick, which opens FilterActivity.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        layout_topbar.addView(topview);

        //----------------------------------------------------------------
        // noData
        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        ((TextView) noDataView.findViewById(R.id.tv_nodata_message)).setText("没有可以使用的会员服务哦~");
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // The empty view starts visible and stays so until a response brings at least one row.
        layout_noData.setVisibility(View.VISIBLE);
    }

    /**
     * Starts empty and is replaced whole by the FilterActivity result. It is sent with every page
     * request and handed back to FilterActivity so that screen can show the current selection.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void updateOfPage(final int pageIndex) {
        // Fetches one page for this member with the current filters. The callbacks update the
        // paging fields, the counter, the list and the empty view.
        apii.memberFWList(activity, pageIndex, member.memberId, filterList, new XResponseListener<Response_memberFWList>() {
            @Override
            public void succeed(Response_memberFWList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                //---------------------------------------------------
                // 分页数据
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                //---------------------------------------------------
                // 顶部数据
                isValid = response.isValid;
                tv_totalCount_fw.setText(String.valueOf(response.TotalCount));
                //---------------------------------------------------
                // 列表数据
                if (PageIndex == 1) {
                    list.clear();
                }
                List<Bean_DataLine_memberFWList> DataLine = response.DataLine;
                // A null DataLine adds nothing but still triggers the empty check and the refresh
                // below.
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                //---------------------------------------------------
                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String message) {
                // On failure the spinner stops, the message is shown, and the loaded rows are left
                // as they were.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });
    }

    /**
     * Set on every row click before any branch runs. getBomItems and its callback read it, so a
     * second click before the fetch returns changes which item receives the parts.
     */
    Bean_DataLine_memberFWList currentItem;
    String isValid;

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The three click ids are the same views that onItemClick switches on.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_fuwulist, new int[]{R.id.tv_hs, R.id.tv_description, R.id.ll_bmItems_show1}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_memberFWList item = list.get(position);
                String headImageFull = item.headImageFull;
                XGlideUtils.loadImage(activity, headImageFull, holder.getImageView(R.id.iv_photo), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_title, item.serviceName);                 // 服务名称
                holder.setTextView(R.id.tv_totalCount, item.buyTimes + "");          // 总数
                holder.setTextView(R.id.tv_syCount, item.surplusTimes + "");         // 剩余
                holder.setTextView(R.id.tv_fwStore, item.companyName);               // 核销门店
                //----------------------------------------------------------
                // 有效期计算。。
                String expireTime = "";
                // Type 1 shows both dates cut to at most 10 characters. A 19-character value keeps
                // characters 0 to 9, and a shorter one is kept whole because of Math.min.
                if (item.activeType == 1) {//有效期使用
                    expireTime = item.beginDate.substring(0, Math.min(item.beginDate.length(), 10))
                            + " ~ " + item.endDate.substring(0, Math.min(item.endDate.length(), 10));
                } else if (item.activeType == 2) {//使用后生效
                    // Type 2 shows the date range only when both dates are present; otherwise it
                    // shows a "takes effect after use" text.
                    if (!TextUtils.isEmpty(item.beginDate) && !TextUtils.isEmpty(item.endDate)) {
                        expireTime = item.beginDate.substring(0, Math.min(item.beginDate.length(), 10))
                                + " ~ " + item.endDate.substring(0, Math.min(item.endDate.length(), 10));
                    } else {
                        expireTime = "使用后生效";
                    }
                } else if (item.activeType == 3) {//使用后生n天开始
                    // Type 3 shows only the start of expireTimeBegin. Any other type leaves the
                    // validity text empty.
                    expireTime = item.expireTimeBegin.substring(0, Math.min(item.expireTimeBegin.length(), 10)) + "";
                }
                holder.setTextView(R.id.tv_yxTime, expireTime);
                //----------------------------------------------------------
                // 服务说明(点击查看说明)
                if (!TextUtils.isEmpty(item.description)) {
                    holder.setVisibility(R.id.tv_description, View.VISIBLE);
                    holder.getTextView(R.id.tv_description).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    holder.setVisibility(R.id.tv_description, View.GONE);
                }
                //----------------------------------------------------------
                // 服务使用的门店
                int serviceLimit = item.serviceLimit;
                // Runs after companyName was set, so a limit of 1 overrides the store name with
                // the "any store" text.
                if (serviceLimit == 1) {
                    holder.setTextView(R.id.tv_fwStore, "任意门店可使用");
                }
                //----------------------------------------------------------
                if (item.activeType == 3 && TextUtils.isEmpty(item.beginDate) && TextUtils.isEmpty(item.endDate)) {
                    // 使用后生效次数,未生效时不能点击核销
                    holder.getTextView(R.id.tv_hs).setBackgroundResource(R.drawable.bg_eee_20_tag);
                } else {
                    // The redeem button is greyed out under the same condition that makes
                    // onItemClick ignore it: type 3 with neither date set. Every other row gets
                    // the primary background.
                    holder.getTextView(R.id.tv_hs).setBackgroundResource(R.drawable.bg_primary_color_20);
                }
                //----------------------------------------------------------
                // 服务对于的配件列表..
                if (item.bomType == 0) {
                    // Each branch sets visibility explicitly because recycled row views keep what
                    // the previous item set.
                    holder.setVisibility(R.id.layout_goods, View.VISIBLE);
                    holder.setTextView(R.id.tv_orderNo, item.orderNo);
                    // The arrow icon and the expand or collapse label both follow
                    // isUserShowBomList, which the toggle or the parts fetch flips.
                    holder.getImageView(R.id.iv_bmItems_show1).setImageResource(item.isUserShowBomList ? R.mipmap.shouqi : R.mipmap.gengduo);
                    holder.setTextView(R.id.tv_bmItems_show1, item.isUserShowBomList ? "收起" : "展开");
                    if (item.isUserShowBomList) {
                        holder.setVisibility(R.id.layout_goodList, View.VISIBLE);
                        // The inner adapter is rebuilt on each bind of an expanded row, over the
                        // item's own showBmItems.
                        XFixHeightListView listview_goods = (XFixHeightListView) holder.getItemView(R.id.listview_goods);
                        listview_goods.setDividerHeight(0);
                        X1Adapter_ListView bomAdapter = new X1Adapter_ListView(R.layout.d_listview_order_detail_goods_item, item.showBmItems, null, new X1BaseListener() {
                            @Override
                            public void viewHolder(X1BaseViewHolder holder, int position) {
                                Bean_memberWF_BmItems iitem = item.showBmItems.get(position);
                                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                                // The name gets the SKU barcode appended in square brackets, for
                                // example "Oil [123]", only when a barcode exists.
                                tv_name.setText(iitem.itemName + ((TextUtils.isEmpty(iitem.skuBarcode) ? "" : String.format(" [%s]", iitem.skuBarcode))));
                                XGlideUtils.loadImage(activity, iitem.headImageFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                                holder.setTextView(R.id.tv_spec, iitem.specName);
                                // This shared goods layout is reused without price or bottom line
                                // here.
                                holder.setVisibility(R.id.layout_price, View.GONE);
                                // Formats the quantity and appends the unit when one is present,
                                // for example "数量 2瓶".
                                holder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(iitem.quantity) + (!TextUtils.isEmpty(iitem.itemUnit) ? iitem.itemUnit : ""));
                                holder.setVisibility(R.id.iv_bottom_line, View.GONE);
                            }

                            @Override
                            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                            }

                            @Override
                            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
                            }
                        });
                        listview_goods.setAdapter(bomAdapter);
                    } else {
                        holder.setVisibility(R.id.layout_goodList, View.GONE);
                    }
                } else {
                    // Rows with a nonzero bomType have no parts section.
                    holder.setVisibility(R.id.layout_goods, View.GONE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                currentItem = list.get(position);
                switch (view.getId()) {
                    case R.id.tv_description:// 服务说明
                        createDialog("服务说明", currentItem.description, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_hs:// 核销
                        //--------------------------------------------------------------
                        // 使用后生效的服务，生效后才可核销
                        if (currentItem.activeType == 3 && TextUtils.isEmpty(currentItem.beginDate) && TextUtils.isEmpty(currentItem.endDate)) {
                            // The tap is ignored with no message, matching the grey button drawn
                            // in viewHolder.
                            return;
                        }
                        // For bomType 0 rows with no parts loaded, the parts are fetched with
                        // isListShow false, and the fetch callback opens redemption.
                        if (currentItem.bomType == 0 && currentItem.showBmItems.size() == 0) {   // 0 实体,点击核销时,动态获取服务配置的配件列表;
                            getBomItems(false);
                        } else {
                            // Rows whose parts are already loaded, or whose bomType is not 0, go
                            // straight to redemption with the member, the item and the stored
                            // isValid.
                            startActivityWithAnim(MemberFuWuHeXiaoActivity.class, false, member, currentItem, isValid);
                        }
                        break;
                    case R.id.ll_bmItems_show1:// 服务配件展开/收起
                        // The flag is flipped here only when parts are loaded; otherwise the fetch
                        // sets it once the parts arrive.
                        if (currentItem.showBmItems.size() != 0) {
                            currentItem.isUserShowBomList = !currentItem.isUserShowBomList;
                            adapter.notifyDataSetChanged();
                        } else {
                            // The fetch both loads the parts and sets the expand flag.
                            getBomItems(true);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // Zero height with a null colour means the rows have no divider.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * 获取点击项使用的服务配件列表
     */
    private void getBomItems(final boolean isListShow) {
        // The loading indicator is hidden in both callbacks.
        showLoad();
        // The request carries a single entry whose specId is the clicked item's itemId, sent with
        // the "retail" type and the item's bomType.
        List<BeanOrderItem> items = new ArrayList<>();
        BeanOrderItem iitem = new BeanOrderItem();
        iitem.specId = currentItem.itemId;
        items.add(iitem);
        apii.getMemberFWBomList(activity, "retail", currentItem.bomType, items, new XResponseListener2<Response_memberFWBomList>() {
            @Override
            public void succeed(Response_memberFWBomList response, Map<String, String> headers) { // 配件OK
                hideLoad();
                List<Bean_memberFW_OrderItem> items = response.items;
                // Only the first returned item is used. A null or empty items list just hides the
                // loader, so nothing expands and no redemption screen opens.
                if (items != null && items.size() != 0) {
                    Bean_memberFW_OrderItem iitem = items.get(0);
                    List<Bean_memberWF_BmItems> bmItems = iitem.bmItems;
                    // A null parts list is treated as empty, so the code below still runs.
                    if (bmItems == null) {
                        bmItems = new ArrayList<>();
                    }
                    // 配件默认使用数量赋值
                    for (Bean_memberWF_BmItems iiitem : bmItems) {
                        // Each part's selected quantity starts at its configured quantity, so a
                        // part with quantity 2 starts at 2.
                        iiitem.userSelectQuantity = iiitem.quantity;
                    }
                    // -------------------------------------------------------------
                    // 服务配件赋值展示
                    currentItem.showBmItems.clear();
                    // Clearing first replaces the parts rather than appending to any earlier ones.
                    currentItem.showBmItems.addAll(bmItems);
                    if (isListShow) {
                        // The row expands only if parts came back. With zero parts it stays
                        // collapsed, and the next toggle tap fetches again.
                        currentItem.isUserShowBomList = currentItem.showBmItems.size() != 0;
                        adapter.notifyDataSetChanged();
                    } else {
                        // Redemption opens even when the parts list came back empty.
                        startActivityWithAnim(MemberFuWuHeXiaoActivity.class, false, member, currentItem, isValid);
                    }
                }
            }

            @Override
            public void failed(String code, String message) {// 配件FAIL
                // A failed fetch leaves the item's parts and expand flag unchanged.
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids are registered here. The filter button sets its own listener in
        // initializeView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then the filter and title buttons are handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_filter:
                // Request code 333 is the one onActivityResult matches. The current filters are
                // passed in so they show as selected.
                startActivityForResult(FilterActivity.createIntent(activity, "memberService", filterList), 333);
                break;
            case R.id.x_titlebar_right_tv:
                startActivityWithAnim(MemberFuWuRecordListActivity.class, false, member);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no broadcast reaches a closing screen.
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Builds the description dialog from a custom layout with a left-aligned message and one
     * positive button. The caller's listener dismisses it.
     */
    private AlertDialog createDialog(String title, String message, String button_ok, DialogInterface.OnClickListener listener) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.x_layout_alter_dialog_2, null);              // 找到布局控件
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_message = (TextView) v.findViewById(R.id.tv_message);
        tv_message.setGravity(Gravity.LEFT);
        tv_message.setText(message);
        return new AlertDialog.Builder(activity)
                .setView(v)                                                             // 自定义布局
                .setPositiveButton(button_ok, listener)// 确定
                .create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the filter screen keeps the previous filters
        // and list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 333: {
                    // The filters come back as JSON under "item" and replace filterList before the
                    // list reloads from the first page.
                    String json = data.getStringExtra("item");
                    filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                    }.getType());
                    restartToGetFristPage();
                    break;
                }
            }
        }
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_member_wufu_hexiao);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {// 接收消息
            String action = data.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            // Only the update action reloads the list. Any other action is just logged.
            if (action.equals(App.BroadcastReceiver_Action_Update_member_wufu_hexiao)) {
                // 更新列表
                restartToGetFristPage();
            }
        }
    };
}
