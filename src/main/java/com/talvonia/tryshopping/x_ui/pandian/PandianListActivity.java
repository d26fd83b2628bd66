/*
 * Shows a paged list of stock-count orders with a sort header, a filter screen and a menu for
 * creating new counts. Each page request sends the current sort field, sort direction and filter
 * list to apii.pandianOrderList, and the reply is merged into the list the adapter draws from.
 * Sort taps and filter results reset the query and reload from page 1. A broadcast receiver,
 * registered in initializeView and removed in onDestroy, patches one order's status in place or
 * reloads everything. Both back actions go to NavActivity.
 */
package com.talvonia.tryshopping.x_ui.pandian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.stock.CheckBean;
import com.talvonia.tryshopping.entity.response.stock.CheckListResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.stock.CheckDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PandianListActivity extends XBasePageListActivity {

    /**
     * This is the same list object the adapter was built over. Replies and broadcasts change it,
     * then call notifyDataSetChanged().
     */
    List<CheckBean> list = new ArrayList<>();

    /**
     * Sent with every page request. It is replaced by the filter screen's result and cleared by
     * either sort tap.
     */
    List<FilterBean> searchBeans = new ArrayList<>();

    /**
     * The starting sort is newest first: field "date", direction "desc". The sort handlers and
     * topbarUI read this pair.
     */
    private String orderSort = "desc";
    private String orderField = "date";
    TextView tv_desc_news;
    View tv_desc_price;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;
    TextView filter_text;

    @Override
    public void initializeView() {
        registerBroadcastReceiver();
        setXTitleBar_CenterText("库存盘点");
        // These are the same three permission checks that fill the popup in initPop1. The add icon
        // appears only when at least one creation option exists.
        if (Utils.funs("inventory:checkVouch:add") || Utils.funs("inventory:checkVouch:planadd") || Utils.funs("product:Inventory:check:all"))
            setXTitleBar_RightImage(R.mipmap.tianjia);
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The header row is fixed at 48dp high and fills the top bar's width.
        topview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                api.dp2px(48)));
        layout_topbar.addView(topview);
        initPop1();
    }

    @Override
    public void updateOfPage(int pageIndex) {
        apii.pandianOrderList(activity, pageIndex, orderField, orderSort, searchBeans, new XResponseListener2<CheckListResponse>() {
            @Override
            public void succeed(CheckListResponse response, Map<String, String> lastData) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Only page 1 replaces the rows; any other page number appends.
                if (PageIndex == 1) {
                    list.clear();
                }
                List<CheckBean> DataLine = response.DataLine;
                if (DataLine != null)
                    list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorId, String errorMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMsg);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int pos) {
                CheckBean item = list.get(pos);
                startActivityWithAnim(CheckDetailActivity.class, false, item.getCkvId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int pos) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int pos) {
                CheckBean item = list.get(pos);

                holder.setTextView(R.id.tv_titleName, item.ckvNo);

                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, item.ckvStatusName);
                // The badge colour is looked up from the status name and parsed with
                // Color.parseColor. The lookup must therefore return a colour string that
                // parseColor accepts.
                String colorHex = apii.getStatusColor(item.ckvStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(colorHex));

                // All four key/value lines are made visible on every bind, so each row shows the
                // same four fields.
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                holder.setTextView(R.id.tv_line_key1, "订单类型");
                holder.setTextView(R.id.tv_line_key2, "盘点数");
                holder.setTextView(R.id.tv_line_key3, "创建人");
                holder.setTextView(R.id.tv_line_key4, "创建时间");

                holder.setTextView(R.id.tv_line_value1, item.itemTypeName);
                holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));
                holder.setTextView(R.id.tv_line_value3, item.userName);
                holder.setTextView(R.id.tv_line_value4, item.createDate);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * pop 1
     */
    private PopupWindow pop;

    private void initPop1() {
        // image and txt are parallel lists: index i in both describes the same menu option. They
        // are filled in the fixed order real-time, sample, full count. For example, with only the
        // planadd and check:all permissions there are two rows, with "抽样盘点" at position 0.
        final List<Integer> image = new ArrayList<>();
        final List<String> txt = new ArrayList<>();

        if (Utils.funs("inventory:checkVouch:add")) {
            image.add(R.mipmap.shishipandian);
            txt.add("实时盘点");
        }
        if (Utils.funs("inventory:checkVouch:planadd")) {
            image.add(R.mipmap.chouyangpandian);
            txt.add("抽样盘点");
        }
        if (Utils.funs("product:Inventory:check:all")) {
            image.add(R.mipmap.quanpan);
            txt.add("全盘");
        }

        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_scan_add_2, null);
        final ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image.size();
            }

            @Override
            public Object getItem(int position) {
                return image.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (null == convertView)
                    convertView = getLayoutInflater().inflate(R.layout.pop_scan_add_item, null);
                ImageView imageView = convertView.findViewById(R.id.iv_img);
                imageView.setImageResource(image.get(position));
                TextView textView = convertView.findViewById(R.id.tv_txt);
                textView.setText(txt.get(position));
                ImageView iv_line = convertView.findViewById(R.id.iv_line);
                // The separator line is hidden under the last option only.
                if (position == txt.size() - 1)
                    iv_line.setVisibility(View.GONE);
                else
                    iv_line.setVisibility(View.VISIBLE);
                return convertView;
            }
        });

        // Options are matched by label text rather than position, because positions shift with the
        // granted permissions.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            if (txt.get(position).equals("实时盘点")) {
                startActivity(ScanActivity_SingTask.createIntent(activity, "TAG_Add_New_PanDian"));
            } else if (txt.get(position).equals("抽样盘点")) {
                // Sample and full counts open the same plan screen, and the label is passed as its
                // argument.
                startActivityWithAnim(SubmitPanDianPlanActivity.class, false, "抽样盘点");
            } else if (txt.get(position).equals("全盘")) {
                startActivityWithAnim(SubmitPanDianPlanActivity.class, false, "全盘");
            }
            // The popup closes after any option is chosen.
            pop.dismiss();
        });

        // The width is 185dp. The height is 55dp per option plus 10dp and 15dp of padding. For
        // example, three options give 165 + 25 = 190dp.
        pop = new PopupWindow(view, DisplayUtil.dip2px(185), image.size() * DisplayUtil.dip2px(55) + api.dp2px(10) + api.dp2px(15), false);
        // The background drawable is set together with outside-touchable and focusable, so a tap
        // outside the popup closes it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    @Override
    public void onBackPressed() {
        // The system back action is replaced by a move to NavActivity.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // The menu drops down under the title-bar add icon, offset by 5 pixels.
                pop.showAsDropDown(v, 0, 5);
                break;
            case R.id.common_filter:
                // Request code 303 is the one onActivityResult handles as a filter result.
                startActivityForResult(FilterActivity.createIntent(activity, "checkVouch", searchBeans), 303);
                break;
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            // Newest-first resets to date descending. Sort styling changes only when the field
            // was not already date, but every tap clears the filters, greys the filter label and
            // reloads from page 1.
            case R.id.tv_desc_news:
                if (null == orderField || !orderField.equals("date")) {
                    orderField = "date";
                    orderSort = "desc";
                    topbarUI();
                }
                filter_text.setTextColor(Color.parseColor("#666666"));
                searchBeans.clear();
                restartToGetFristPage();
                break;
            // Tapping this header cycles the sort. If the field is not "amount", it becomes amount
            // descending. Amount descending becomes ascending, and amount ascending becomes
            // descending again.
            case R.id.tv_desc_price:
                if (null != orderField && orderField.equals("amount") && null != orderSort && orderSort.equals("desc")) {
                    orderSort = "asc";
                } else if (null != orderField && orderField.equals("amount")) {
                    orderSort = "desc";
                } else {
                    orderField = "amount";
                    orderSort = "desc";
                }
                // Unlike the newest-first tap, this branch always restyles the header. It also
                // drops the filters before reloading.
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
        }
    }

    /**
     * Highlights the label for the active sort field and greys the filter label. The arrow image
     * shows the direction only for "amount"; "date" always shows the default arrow. Any other
     * field value leaves the header unchanged.
     */
    private void topbarUI() {
        if (null != orderField && orderField.equals("date")) {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        } else if (null != orderField && orderField.equals("amount")) {
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            tv_order_by_txt.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            if (null != orderSort && orderSort.equals("desc")) {
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. Any OK result whose code is not 303 reloads
        // from page 1 and keeps the filters.
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                String json = data.getStringExtra("item");
                // The returned JSON list replaces the previous filters instead of adding to them.
                List<FilterBean> tempFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(tempFilters);
                // The filter label turns blue while any filter is active and grey when none is.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else {
                restartToGetFristPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Extra "0" carries the order id and extra "1" carries the new status name.
            if (action.equals(App.BroadcastReceiver_Action_Update_pandianOrder_list)) {
                String ckvId = intent.getStringExtra("0");
                String ckvStatusName = intent.getStringExtra("1");
                String ckvStatusDate = intent.getStringExtra("2");
                // With no id, the whole list is reloaded from page 1.
                if (TextUtils.isEmpty(ckvId)) {
                    restartToGetFristPage();
                } else {
                    // Only the first row whose ckvId matches gets the new status name; no request
                    // is made. If no row matches, the list stays as it was and is simply redrawn.
                    for (CheckBean iitem : list) {
                        if (iitem.ckvId.equals(ckvId)) {
                            iitem.ckvStatusName = ckvStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    public void registerBroadcastReceiver() {
        // Listens only for the update-order-list action defined on App.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_pandianOrder_list);
    }

    public void unregisterReceiver() {
        // Called from onDestroy before the base class is destroyed, so the registration from
        // initializeView is released.
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
