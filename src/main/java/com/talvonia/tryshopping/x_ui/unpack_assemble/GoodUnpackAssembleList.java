/*
 * Shows a paged, pull-to-refresh list of goods unpack/assemble documents and reloads it from the
 * first page whenever its query changes. The query lives in two fields, a scanned keyword and a
 * list of filter conditions; updateOfPage sends both with the page index. The success callback
 * replaces the rows on page 0 or 1 and appends them otherwise. Header taps, title-bar icons and
 * row taps lead through onClick or the adapter listener to the filter, scan, add, nav and detail
 * screens.
 */
package com.talvonia.tryshopping.x_ui.unpack_assemble;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Bean_good_unpack_assemble;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Response_good_assemble_list;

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

/**
 * 商品拆装-列表
 */
public class GoodUnpackAssembleList extends XBasePageListActivity {

    /**
     * Request codes that onActivityResult uses to tell a filter result from a scan result.
     */
    private static final int CODE_FILTER = 10010; // 筛选
    private static final int CODE_SEARCH = 10011; // 扫描

    /**
     * Active filter conditions, sent with every page request; cleared by the reset text or before
     * a new filter result is copied in.
     */
    private List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * Keyword from the scanner; null means no keyword.
     */
    private String keyword;
    private TextView filter_text;
    private TextView tv_desc_news;

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("商品拆装");
        xTitleBar.setActionbarRightImages(R.mipmap.tianjia, R.mipmap.suosou_da, -1);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing drops the scanned keyword but keeps the filter conditions, so the
                // reload uses filters only.
                keyword = null;
                restartToGetFristPage();
            }
        });

        initTopBar();
        initNoData();
    }

    private void initTopBar() {
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        topview.findViewById(R.id.tv_desc_price).setVisibility(View.INVISIBLE);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_desc_news.setOnClickListener(this);
        // The header is fixed at 48dp tall and full width before it joins the top bar container.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
        layout_topbar.addView(topview);
    }

    private void initNoData() {
        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        ((TextView) noDataView.findViewById(R.id.tv_nodata_message)).setText("还没有拆装单哦~");
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // The empty view starts visible and is hidden by the success callback once the list holds
        // at least one row.
        layout_noData.setVisibility(View.VISIBLE);
    }

    /**
     * True when the last successful list response carried a costPrice header, false until then; it
     * is handed to the add screen.
     */
    private boolean isHasCBPrice;

    @Override
    public void updateOfPage(int pageIndex) {
        apii.getGoodUnpackAssembleList(activity, pageIndex, keyword, searchBeans, new XResponseListener2<Response_good_assemble_list>() {
            @Override
            public void succeed(Response_good_assemble_list resp, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Read on every successful response, even when resp.data is null, so the flag
                // follows the latest request.
                isHasCBPrice = apii.isHasKeyFromResponseHeader(headers,"costPrice");//成本金额
                L.sdk("-------------" + XJsonUtils.obj2String(headers));
                L.sdk("-------------isHasCBPrice=" + isHasCBPrice);
                if (resp.data != null) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    // The server's page numbers replace the base class's paging state.
                    PageIndex = resp.data.pageIndex;
                    PageCount = resp.data.pageCount;
                    // Both 0 and 1 count as the first page: page 1 drops the old rows before
                    // adding, while page 2 or higher appends to what is shown.
                    if (PageIndex == 0 || PageIndex == 1)
                        list.clear();
                    List<Bean_good_unpack_assemble> content = resp.data.content;
                    if (content != null)
                        list.addAll(content);
                    layout_noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void failed(String errCode, String message) {
                // The spinner stops on failure too, and the list keeps its old rows.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);

            }
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this existing screen reloads from the first page with the current
        // keyword and filters.
        restartToGetFristPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is reset before reloading, so each setting causes one reload.
        if (App.isSellOnCreditListRefresh) {
            App.isSellOnCreditListRefresh = false;
            restartToGetFristPage();
        }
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
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * The adapter reads this same list, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<Bean_good_unpack_assemble> list = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_good_unpack_assemble model = list.get(position);
                        holder.setTextView(R.id.tv_titleName, model.mitemDisassemblyNo);

                        holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line4, View.VISIBLE);

                        holder.setTextView(R.id.tv_line_key1, "单据类型");
                        holder.setTextView(R.id.tv_line_key2, "数量");
                        holder.setTextView(R.id.tv_line_key3, "创建人");
                        holder.setTextView(R.id.tv_line_key4, "创建时间");

                        holder.setTextView(R.id.tv_line_value1, model.mitemDisassemblyTypeName);
                        holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(model.quantity));
                        holder.setTextView(R.id.tv_line_value3, model.createName);
                        holder.setTextView(R.id.tv_line_value4, model.createDate);

                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                        Bean_good_unpack_assemble model = list.get(position);
                        // Only the row's id is passed to the detail screen.
                        api.startActivitySerializable(activity, GoodUnpackAssembleDetail.class, false, model.id);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_filter:
                // The filter screen gets the current conditions; the chosen set comes back under
                // CODE_FILTER.
                startActivityForResult(FilterActivity.createIntent(activity, "guideMitemDisassembly", "product", searchBeans), CODE_FILTER);
                break;
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.x_titlebar_right_iv_a:
                api.startActivitySerializable(activity, AddGoodUnpackAssemble.class, false, isHasCBPrice);
                break;
            case R.id.x_titlebar_right_iv_b:
                // The scanner gets a tag and the current keyword; its result arrives under
                // CODE_SEARCH.
                api.startActivityForResultSerializable(activity, ScanXActivity.class, CODE_SEARCH, "TAG_Good_Unpack_Assemble", keyword);
                break;
            case R.id.tv_desc_news:
                // Resetting clears only the filters; a scanned keyword stays in effect.
                searchBeans.clear();
                topbarUI();
                restartToGetFristPage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_FILTER) {
                // Old filters are replaced, not merged: the list is cleared before the conditions
                // parsed from the "item" JSON extra are added.
                searchBeans.clear();
                final String json = data.getStringExtra("item");
                final List<FilterBean> newfs = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newfs);
                topbarUI();
                restartToGetFristPage();
            } else if (requestCode == CODE_SEARCH) {
                // The scanned text in extra "0" becomes the keyword for every later page request
                // until a refresh clears it.
                keyword = data.getStringExtra("0");
                restartToGetFristPage();
            }
        }
    }

    private void topbarUI() {
        // With at least one filter the filter label turns blue and the reset text grey; with none
        // the colors swap back.
        if (searchBeans.size() > 0) {
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#0880c6"));
        } else {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
        }
    }
}
