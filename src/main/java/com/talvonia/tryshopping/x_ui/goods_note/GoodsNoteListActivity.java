/*
 * Shows a paged goods list with a total-stock header, a keyword taken from a scan screen and
 * filter conditions taken from a filter screen. The base class drives paging through updateOfPage.
 * Each response stores whether stock may be shown, sets the total and page counters, and then
 * replaces or extends list depending on the page number. Tapping a row opens
 * GoodsNoteDetailActivity with the item id. The receiver registered in initializeView and
 * unregistered in onDestroy patches a row's shelf state when the detail screen broadcasts on exit.
 */
package com.talvonia.tryshopping.x_ui.goods_note;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Bean_DateJson_good_note_list;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Bean_Items_goodnote;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Bean_Items_goodnote_TotalMap;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_good_note_list;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsNoteListActivity extends XBasePageListActivity {

    TextView tv_totalCount;

    private View layout_shaixuan;
    private TextView tv_shaixuan;
    /**
     * The label's original colors are saved so clearing all filters can restore them.
     */
    private ColorStateList tv_shaixuan_default;
    private ImageView iv_shaixuan;

    @Override
    public void initializeView() {
        // Registered before any page loads and paired with the unregister in onDestroy.
        registerBroadcastReceiver();

        setXTitleBar_CenterText("商品档案");
        setXTitleBar_RightImage(R.mipmap.suosou_da);

        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh drops the keyword but keeps the current filters in
                // searchBeans.
                keyword = null;
                restartToGetFristPage();
            }
        });

        View topView = api.getView(this, R.layout.c_goodnote_list_top);
        tv_totalCount = (TextView) topView.findViewById(R.id.tv_totalCount);
        layout_shaixuan = topView.findViewById(R.id.layout_shaixuan);
        tv_shaixuan = (TextView) topView.findViewById(R.id.tv_shaixuan);
        tv_shaixuan_default = tv_shaixuan.getTextColors();
        iv_shaixuan = (ImageView) topView.findViewById(R.id.iv_shaixuan);
        layout_shaixuan.setOnClickListener(this);

        // The header is placed in the base class's layout_topbar above the list.
        layout_topbar.addView(topView);
    }

    /**
     * Current filter conditions, passed to every page request and to FilterActivity, and replaced
     * as a whole when a filter result returns.
     */
    List<FilterBean> searchBeans = new ArrayList<>();

    @Override
    public void updateOfPage(final int pageIndex) {
        apii.goodsNoteList(activity, pageIndex, "mitem", keyword, searchBeans, new XResponseListener2<Response_good_note_list>() {
            @Override
            public void succeed(Response_good_note_list response, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);


                // When the response carries an "OnHandQty" header the flag is saved as false and
                // stock is hidden here, in every row and in the detail screen.
                boolean isHasKey = apii.isHasKeyFromResponseHeader(headers, "OnHandQty");
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemOnHandQtyForSPDA", !isHasKey);

                if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemOnHandQtyForSPDA")) {
                    Bean_Items_goodnote_TotalMap TotalMap = response.TotalMap;
                    if (TotalMap != null) {
                        // The header total comes from TotalMap.OnHandQty; a missing TotalMap shows
                        // "0".
                        tv_totalCount.setText(XNumberUtils.formatDoubleX(TotalMap.OnHandQty));
                    } else {
                        tv_totalCount.setText("0");
                    }
                } else {
                    tv_totalCount.setText("***");
                }

                Bean_DateJson_good_note_list DateJson = response.DateJson;
                if (DateJson != null) {
                    // The server's page number and page count overwrite the base class counters,
                    // so later page requests follow the server's values.
                    PageIndex = DateJson.curPageNum;
                    PageCount = DateJson.totalPage;

                    // Page 0 or 1 counts as a first page and clears the list; later pages append.
                    // A null DateJson leaves the list and counters as they were.
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }

                    if (DateJson.items != null) {
                        list.addAll(DateJson.items);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String specialCode, String detailMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(detailMsg);
            }
        });
    }

    /**
     * Shared by the adapter and the broadcast receiver; each change is followed by
     * adapter.notifyDataSetChanged.
     */
    List<Bean_Items_goodnote> list = new ArrayList<>();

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
        // layout_ggmx is listed here and handled as its own case in onItemClick below, while a
        // click anywhere else on a row goes to the default branch and opens the detail.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_good_note_list_item, new int[]{R.id.layout_ggmx}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Items_goodnote item = list.get(position);
                switch (view.getId()) {
                    case R.id.layout_ggmx:
                        // This branch only ever collapses the spec area, setting isShowGGMX to
                        // false.
                        if (item.isShowGGMX) {
                            item.isShowGGMX = false;
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        // The detail screen reads this id as extra "0".
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.ItemID);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Items_goodnote item = list.get(position);

                int isMutiSpec = item.isMutiSpec; // 是否多规格 1是 0否
                String unit = item.unit;       // 单位
                boolean isShowGGMX = item.isShowGGMX;

                if (isMutiSpec == 0) {
                    holder.setVisibility(R.id.layout_ggmx, View.GONE);
                    holder.setTextView(R.id.tv_title, item.ItemName + (TextUtils.isEmpty(item.BarCodes) ? "" : String.format(" [%s]", item.BarCodes)));
                } else {
                    holder.setVisibility(R.id.layout_ggmx, View.GONE);
                    holder.setTextView(R.id.tv_title, item.ItemName);
                }
                XGlideUtils.loadImage(activity, item.imageUrl, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                // SalePriceRange is printed as it comes, e.g. "5-8" with unit "pcs" shows "¥ 5-8
                // /pcs".
                holder.setTextView(R.id.tv_price, "¥ " + item.SalePriceRange + (TextUtils.isEmpty(unit) ? "" : " /" + unit)); //售价
                if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemOnHandQtyForSPDA")) {
                    holder.setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(item.OnHandQty));//库存数量
                } else {
                    holder.setTextView(R.id.tv_invQty, "***");
                }

                if (item.IsShelves == 0) {
                    holder.setTextView(R.id.tv_itemStatus, "已下架");
                    holder.getTextView(R.id.tv_itemStatus).setTextColor(Color.parseColor("#666666"));
                } else {
                    holder.setTextView(R.id.tv_itemStatus, "已上架");
                    holder.getTextView(R.id.tv_itemStatus).setTextColor(getResources().getColor(R.color.talvonia_color_4));
                }

                // The per-item isShowGGMX flag decides whether the spec list under the row is
                // shown.
                if (isShowGGMX) {
                    holder.getItemView(R.id.listview_item_ggmx).setVisibility(View.VISIBLE);
                } else {
                    holder.getItemView(R.id.listview_item_ggmx).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Keyword from the scan screen; it is null after a pull-to-refresh, and it is passed both to
     * page requests and back to the scan screen.
     */
    String keyword;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // Request code 222 returns a keyword, handled in onActivityResult.
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "TAG_GoodsNote", keyword);
                break;
            case R.id.layout_shaixuan:
                // Request code 303 returns the new filter list as JSON.
                startActivityForResult(FilterActivity.createIntent(activity, "mitem", searchBeans), 303);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancel, leaves the keyword and filters unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                // Filters are replaced, not merged.
                searchBeans.clear();
                // The filter screen returns its conditions as a JSON list under extra "item".
                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // The filter label's color shows whether any filter is active.
                if (searchBeans.isEmpty()) {
                    tv_shaixuan.setTextColor(tv_shaixuan_default);
                } else {
                    tv_shaixuan.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                }

                // The refresh spinner is turned on here because this reload does not come from a
                // user pull.
                setSwipeRefreshLayoutIsRefreshing(true);
                restartToGetFristPage();
            } else if (requestCode == 222) {
                // The new keyword comes from extra "0", and the current filters are kept for the
                // reload.
                keyword = data.getStringExtra("0");
                restartToGetFristPage();
            }
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    /**
     * 商品上下架状态更新的广播接收者
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is built the same way as in the detail screen's sender, so only
            // list-update broadcasts are handled.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteList)) {
                String ItemID = intent.getStringExtra("0");
                // A missing state extra defaults to 0, which shows the row as off-shelf.
                int IsShelves = intent.getIntExtra("1", 0);
                if (!TextUtils.isEmpty(ItemID)) {
                    for (Bean_Items_goodnote iitem : list) {
                        // Only the first row with a matching ItemID is patched; if none matches,
                        // the list is still redrawn unchanged.
                        if (iitem.ItemID.equals(ItemID)) {
                            iitem.IsShelves = IsShelves;
                            break;
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // A broadcast without an id reloads from the first page instead.
                    restartToGetFristPage();
                }
            }
        }
    };

    public void registerBroadcastReceiver() {
        // Only the list-update action is registered, so the search-list broadcast sent by the
        // detail screen never reaches this receiver.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
