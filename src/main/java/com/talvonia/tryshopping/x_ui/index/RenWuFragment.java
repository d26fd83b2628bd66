/*
 * Shows the home screen's paged list of task notifications, loaded through apii.renwuList with the
 * filter conditions held in searchBeans. A successful response clears the list on page 0 or 1 and
 * otherwise appends to it, then switches the empty view and refreshes the adapter. Each row takes
 * its icon and colours from its task type. Binding rows also tracks whether any bound row is
 * unread ("N") and broadcasts each change of that flag. Tapping a row sends a read request through
 * ReadTask, which then opens a detail screen picked by task type. A filter result, the update
 * broadcast and every onResume all restart loading from the first page; the receiver registered in
 * initializeView is unregistered in onDestroyView.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.entity.request.TaskReadedRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.stock.CheckDetailActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.x_ui.booking.BookingDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.media_promotion.MediaPromotionDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.msg.SystemNotifyDetailActivity;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.RenwuDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.RenwuSearchActivity;
import com.talvonia.tryshopping.x_ui.renwu.ZhibomaDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//首页中的任务
public class RenWuFragment extends XBasePageListFragment {
    /**
     * Views inside the inflated topbar layout, assigned in initializeView; the response and result
     * handlers write to tv_totalCount and tv_shaixuan, so they rely on initializeView having run
     * first.
     */
    ImageView iv_shaixuan;
    TextView tv_shaixuan, tv_totalCount;

    /**
     * The adapter is built on this same instance, so it is cleared and refilled in place and never
     * reassigned; notifyDataSetChanged is how the adapter learns of changes.
     */
    List<TaskBean> list = new ArrayList<>();
    /**
     * The active filter conditions. Every page request and the filter screen receive them; a
     * filter result replaces them and the update broadcast empties them.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * hasMSG gathers whether any row bound since the last successful load is unread. oldHasMSG is
     * the last value broadcast, so a broadcast goes out only when the flag flips.
     */
    boolean hasMSG = false, oldHasMSG = false;

    /**
     * The receiver is registered here and released in onDestroyView, so each created view holds
     * exactly one registration.
     */
    @Override
    public void initializeView() {
        registerBroadcastReceiver();
        setXTitleBar_Hide();
        // On API 21 and above a white strip as tall as the status bar is placed in the header bar,
        // above the topbar that follows.
        if (api.getAndroidSDKVersion() >= 21) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight_dp()));
            imageView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout_xHeaderbar.addView(imageView);
        }
        //-------------------topbar
        View titleView = api.getView(getActivity(), R.layout.c_topbar_renwu);
        iv_shaixuan = (ImageView) titleView.findViewById(R.id.iv_shaixuan);
        tv_totalCount = (TextView) titleView.findViewById(R.id.tv_totalCount);
        tv_shaixuan = (TextView) titleView.findViewById(R.id.tv_shaixuan);
        // Both click targets live in titleView and are wired straight to this fragment's onClick
        // rather than through getOnClickListenerViewIds.
        titleView.findViewById(R.id.iv_title_search).setOnClickListener(this);
        titleView.findViewById(R.id.layout_shaixuan).setOnClickListener(this);
        layout_topbar.addView(titleView);
        //-------------------没数据
        View noDataView = api.getView(getActivity(), R.layout.c_list_no_data);
        ((TextView) noDataView.findViewById(R.id.tv_nodata_message)).setText("还没有任务通知哦~");
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // The empty view starts visible and stays that way until a load returns at least one row.
        layout_noData.setVisibility(View.VISIBLE);
        //-----------------其他
        recyclerview.setBackgroundColor(Color.parseColor("#f8f8f8"));
        // Leaves 50dp of padding below the last row.
        recyclerview.setPadding(0, 0, 0, api.dp2px(50));
    }

    //--------------------------------------------------getHttpData
    @Override
    public void updateOfPage(int pageIndex) {
        apii.renwuList(getActivity(), pageIndex, null, searchBeans, new XResponseListener2<Response_renwuList>() {

            @Override
            public void succeed(Response_renwuList response, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The inherited paging fields take the server's values, so the next page number
                // follows what the server reports rather than a local counter.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Reset before notifyDataSetChanged so the rebinding that follows works out the
                // unread flag from fresh rows only.
                hasMSG = false;
                tv_totalCount.setText(XNumberUtils.formatDoubleX(response.TotalCount));

                // Both 0 and 1 count as a first page and replace the list; any other index
                // appends. Example: 10 rows shown, then a response with PageIndex 2 and 10 rows
                // gives 20 rows.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }
                List<TaskBean> DataLine = response.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                // Example: a first page whose DataLine is null leaves the list empty, so the empty
                // view is shown again.
                if (list.size() != 0) {
                    layout_noData.setVisibility(View.GONE);
                } else {
                    layout_noData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                // On failure the spinner stops and the message is toasted; the rows and the total
                // count are left as they were.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMessage);
            }
        });
    }

    //----------------------------------------------------XRecyclerView
    @Override
    public int getRecyclerViewDividerHeight() {
        // The 10dp divider uses the same #f8f8f8 as the list background, so the rows look
        // separated by plain gaps.
        return api.dp2px(10);
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f8f8f8";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.task_item_layout, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                // The position indexes list directly, and the row is captured for ReadTask.
                final TaskBean item = list.get(position);
                // The screen is not opened here: navigation happens in ReadTask.onNormal, after
                // the read request has been answered.
                new ReadTask(item.getTrId(), item).send();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                // Views are recycled, so each bind first restores the default layout (intro shown,
                // name and second intro hidden); only the PromotionMitem and LiveCode branches
                // swap these.
                final TaskBean item = list.get(position);
                holder.setVisibility(R.id.tv_taskIntro, View.VISIBLE);
                holder.setVisibility(R.id.tv_taskName, View.GONE);
                holder.setVisibility(R.id.tv_taskIntro2, View.GONE);
                holder.setTextView(R.id.tv_taskType, item.getTaskTypeName());
                holder.setTextView(R.id.tv_createDate, item.getCreateDate());
                holder.setTextView(R.id.tv_taskIntro, item.getTaskIntro());
                // The three DOrder variants are matched exactly; every later type is matched by
                // substring, and the first branch that matches wins.
                if (item.getTaskType().equals("DOrder_NA")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_shouyin));
                    holder.setImageView(R.id.img_src, R.mipmap.menu_xiaoshoudingdan);
                } else if (item.getTaskType().equals("DOrder_Custom")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.talvonia_color_4));
                    holder.setImageView(R.id.img_src, R.mipmap.zijinguanli);
                } else if (item.getTaskType().equals("DOrder_ND")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_order));
                    holder.setImageView(R.id.img_src, R.mipmap.menu_wuliupeisong);
                } else if (item.getTaskType().contains("DBookingOrder")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_cunhuo));
                    holder.setImageView(R.id.img_src, R.mipmap.yuyuedan);
                } else if (item.getTaskType().contains("DNeedOrder")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.primary_color));
                    holder.setImageView(R.id.img_src, R.mipmap.menu_yaohuoguanli);
                } else if (item.getTaskType().contains("DAllotOrder")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_outstorage));
                    holder.setImageView(R.id.img_src, R.mipmap.diaobodan);
                } else if (item.getTaskType().contains("order_refund")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_outstorage));
                    holder.setImageView(R.id.img_src, R.mipmap.menu_xiaoshoutuihuo);
                } else if (item.getTaskType().contains("DGoodsInOrder")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_need));
                    holder.setImageView(R.id.img_src, R.mipmap.jinhuodan);
                } else if (item.getTaskType().contains("DCheckVouch")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_diaobo));
                    holder.setImageView(R.id.img_src, R.mipmap.menu_pandian);
                } else if (item.getTaskType().contains("MpPopularize")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_xinmeiti));
                    holder.setImageView(R.id.img_src, R.mipmap.xinmeitituiguang);
                } else if (item.getTaskType().contains("DB2bOrder")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_shouyin));
                    holder.setImageView(R.id.img_src, R.mipmap.menu_yaohuoguanli);
                } else if (item.getTaskType().contains("C00350")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.scan_xinmeiti));
                    holder.setImageView(R.id.img_src, R.mipmap.tishi_normal);
                    // For this type and the two after it, the icon is passed through
                    // changeImageColor2 with white.
                    api.changeImageColor2(holder.getImageView(R.id.img_src), "#ffffff");
                } else if (item.getTaskType().contains("PromotionMitem")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(Color.parseColor("#52B4EC"));
                    holder.setImageView(R.id.img_src, R.mipmap.xinmeitituiguang);
                    api.changeImageColor2(holder.getImageView(R.id.img_src), "#ffffff");
                    // These rows show item.title as a name line and move the intro text into
                    // tv_taskIntro2.
                    holder.setVisibility(R.id.tv_taskName, View.VISIBLE);
                    holder.setVisibility(R.id.tv_taskIntro2, View.VISIBLE);
                    holder.setVisibility(R.id.tv_taskIntro, View.GONE);
                    holder.setTextView(R.id.tv_taskName, item.title);
                    holder.setTextView(R.id.tv_taskIntro2, item.getTaskIntro());
                } else if (item.getTaskType().contains("LiveCode")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(Color.parseColor("#52B4EC"));
                    holder.setImageView(R.id.img_src, R.mipmap.xinmeitituiguang);
                    api.changeImageColor2(holder.getImageView(R.id.img_src), "#ffffff");
                    holder.setVisibility(R.id.tv_taskName, View.VISIBLE);
                    holder.setVisibility(R.id.tv_taskIntro2, View.VISIBLE);
                    holder.setVisibility(R.id.tv_taskIntro, View.GONE);
                    holder.setTextView(R.id.tv_taskName, item.title);
                    holder.setTextView(R.id.tv_taskIntro2, item.getTaskIntro());
                }
                //底部menu标志
                hasMSG = hasMSG || item.getStatus().equals("N");
                // Only a change is broadcast, so binding many rows sends at most one broadcast per
                // flip.
                if (hasMSG != oldHasMSG) {
                    oldHasMSG = hasMSG;
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_navActivity_hasMSG, hasMSG);
                }
                // Only status "Y" greys the row out; any other status gets the normal text
                // colours.
                if (item.getStatus().equals("Y")) {
                    holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.text_999));
                    holder.getTextView(R.id.tv_taskType).setTextColor(getActivity().getResources().getColor(R.color.text_999));
                    holder.getTextView(R.id.tv_createDate).setTextColor(getActivity().getResources().getColor(R.color.text_999));
                    holder.getTextView(R.id.tv_taskIntro).setTextColor(getActivity().getResources().getColor(R.color.text_999));
                    // Sets the same grey again for PromotionMitem rows after the type branch has
                    // painted them blue.
                    if (item.getTaskType().contains("PromotionMitem")) {
                        holder.getImageView(R.id.img_color).setBackgroundColor(getActivity().getResources().getColor(R.color.text_999));
                    }
                } else {
                    holder.getTextView(R.id.tv_taskType).setTextColor(getActivity().getResources().getColor(R.color.text_333));
                    holder.getTextView(R.id.tv_createDate).setTextColor(getActivity().getResources().getColor(R.color.text_9));
                    holder.getTextView(R.id.tv_taskIntro).setTextColor(getActivity().getResources().getColor(R.color.text_6));
                    // Unread PromotionMitem rows get their blue back here; other types keep the
                    // colour set by their type branch.
                    if (item.getTaskType().contains("PromotionMitem")) {
                        holder.getImageView(R.id.img_color).setBackgroundColor(Color.parseColor("#52B4EC"));
                    }
                }
            }
        });
    }

    //-----------------------------------------------------onClick
    @Override
    public int[] getOnClickListenerViewIds() {
        // The array is empty because the topbar clicks are wired directly in initializeView.
        return new int[]{
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_search:
                api.startActivitySerializable(getActivity(), RenwuSearchActivity.class, false);
                break;
            case R.id.layout_shaixuan:
                // The intent carries the current conditions. Because the host activity starts it,
                // the result reaches the activity's onActivityResult, and this fragment sees it
                // only where the activity passes it on; 676 is the code matched below.
                getActivity().startActivityForResult(FilterActivity.createIntent(getActivity(), "task", "hr", searchBeans), 676);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("---fragment,requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Any result other than RESULT_OK, such as a cancel, leaves the filters and the list
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 676) {
            // The old conditions are fully replaced, not merged, and the filter label is
            // highlighted while any condition is active, else grey.
            searchBeans.clear();
            // The "item" extra holds the chosen conditions as a JSON list of FilterBean.
            String json = data.getStringExtra("item");
            List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
            searchBeans.addAll(newFilters);
            tv_shaixuan.setTextColor(searchBeans.isEmpty() ? Color.parseColor("#666666") : getActivity().getResources().getColor(R.color.talvonia_color_4));
            restartToGetFristPage();//条件搜索
        }
    }

    //------------------------------------------------------onResume
    @Override
    public void onResume() {
        super.onResume();
        L.sdk("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        // Reloading on every resume brings back read states changed on detail screens. The list
        // is reloaded from the first page, so it is replaced rather than appended to.
        restartToGetFristPage();
    }

    //-----------------------------------------------------onDestroy
    @Override
    public void onDestroyView() {
        // Unregistering comes before super, which pairs it with the registration made in
        // initializeView.
        unregisterReceiver();
        super.onDestroyView();
    }

    //---------------------------------------------广播
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            // The update broadcast drops all filters, resets the label to grey and reloads, so the
            // list afterwards shows unfiltered tasks.
            if (action.equals(App.BroadcastReceiver_Action_Update_renwu)) {
                L.sdk("-----renwu upate");
                searchBeans.clear();
                tv_shaixuan.setTextColor(Color.parseColor("#666666"));
                restartToGetFristPage();//广播刷新
            }
        }

    };

    /**
     * Listens only for App.BroadcastReceiver_Action_Update_renwu.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_renwu);
    }

    //取消注册广播
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * A one-shot request that marks a task as read on the server using its trId. It keeps the
     * TaskBean so the response handler can pick the detail screen from its type.
     */
    private class ReadTask extends AsyncHttpTask<BaseResponse> {
        private String id;
        private TaskBean item;

        public ReadTask(String id, TaskBean item) {
            this.id = id;
            this.item = item;
        }

        @Override
        protected Activity onBindActivity() {
            // The request is tied to the fragment's current activity, which is also used to start
            // the detail screens.
            return getActivity();
        }

        @Override
        protected BaseRequest getRequest() {
            return new TaskReadedRequest(id);
        }

        @Override
        public void onNormal(BaseResponse res) {
            L.sdk("----item.getTaskType()=" + item.getTaskType());
            // The checks run in order and the first substring match wins. Example: "DOrder_Custom"
            // opens OrderDetailActivity with the extra "RenWuFragment". A type matching none of
            // these is marked read but opens nothing.
            if (item.getTaskType().contains("DOrder")) {
                api.startActivitySerializable(getActivity(), OrderDetailActivity.class, false, item.getOrderId(), "RenWuFragment");
            } else if (item.getTaskType().contains("DBookingOrder")) {
                api.startActivitySerializable(getActivity(), BookingDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DNeedOrder")) {
                api.startActivitySerializable(getActivity(), NeedDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DAllotOrder")) {
                api.startActivitySerializable(getActivity(), AllotOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DGoodsInOrder")) {
                api.startActivitySerializable(getActivity(), CaigouOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DCheckVouch")) {
                api.startActivitySerializable(getActivity(), CheckDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("MpPopularize")) {
                // The media promotion screen also receives the "fid" value stored in preferences.
                api.startActivitySerializable(getActivity(), MediaPromotionDetailActivity.class, false, item.getOrderId(), PreferenceUtil.getString("fid"));
            } else if (item.getTaskType().contains("DB2bOrder")) {
                api.startActivitySerializable(getActivity(), DingHuoOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("C00350")) {
                // The system notice screen receives the whole TaskBean rather than just an order
                // id.
                api.startActivitySerializable(getActivity(), SystemNotifyDetailActivity.class, false, item);
            } else if (item.getTaskType().contains("PromotionMitem")) {
                api.startActivitySerializable(getActivity(), RenwuDetailActivity.class, false, item.orderId);
            } else if (item.getTaskType().contains("LiveCode")) {
                api.startActivitySerializable(getActivity(), ZhibomaDetailActivity.class, false, item.orderId);
            } else if (item.getTaskType().contains("order_refund")) {
                // Refund tasks open the same order screen as DOrder, but without the
                // "RenWuFragment" extra.
                api.startActivitySerializable(getActivity(), OrderDetailActivity.class, false, item.orderId);
            }
        }
    }
}
