/*
 * Searches stock items by keyword, loads the results page by page into a list, and lets a row with
 * specs expand in place into a per-spec breakdown that is fetched on demand. The keyword comes
 * from the launching intent, from onNewIntent, or from typing in the search box. A query click,
 * the editor action or a new intent calls restartToGetFristPage, and updateOfPage then asks the
 * server for that page, or empties the list when the keyword is blank. Results go into list, which
 * the row adapter reads. Each expanded row's spec adapter is cached in ggmxAdapters under its item
 * and reattached whenever the row is bound.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_item;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_item_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_ggmx;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CunhuoSearchActivity extends XBasePageListActivity {
    EditText et_Search;
    /**
     * Set from the headers of the most recent spec fetch. When true, every spec row bound
     * afterwards shows its cost price as asterisks. It is one activity-wide flag shared by all
     * cached spec adapters, so the latest fetch decides masking for rows expanded earlier too.
     */
    boolean isHasCBPrice;

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids; the top bar's click listeners are set directly in initializeView
        // instead.
        return new int[0];
    }

    ImageView iv_clear, iv_query;
    /**
     * updateOfPage tests this with TextUtils.isEmpty, so null and empty both mean there is nothing
     * to search.
     */
    String keyword = "";

    @Override
    public void initializeView() {

        keyword = getIntent().getStringExtra("0");

        setXTitleBar_Hide();
        View view = api.getView(activity, R.layout.c_topbar_renwu_search);
        view.findViewById(R.id.tv_title_cancel).setOnClickListener(this);
        iv_clear = view.findViewById(R.id.iv_clear);
        iv_query = view.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        et_Search = view.findViewById(R.id.et_Search);
        // The keyboard's action key behaves like tapping the query icon, then hides the keyboard;
        // returning true consumes the action.
        et_Search.setOnEditorActionListener((v, actionId, event) -> {
            iv_query.performClick();
            api.hideSoftKeyboard(activity);
            return true;
        });
        et_Search.requestFocus();
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty: the clear icon is hidden,
                // and a later query clears the list instead of calling the server.
                keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting the text fires the watcher registered above, which recomputes keyword and the
        // clear icon's visibility, so the watcher must be added before this call.
        et_Search.setText(keyword);
        // The custom search bar takes the place of the title bar hidden above.
        layout_topbar.addView(view);

        View view_noData = api.getView(activity, R.layout.c_list_no_data);
        tv_nodata_message = view_noData.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("还没有搜索内容哦~");
        view_noData.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_noData.addView(view_noData);
        // The empty panel shows from the start with the initial prompt. updateOfPage hides it once
        // results arrive and swaps in a not-found message when a search returns nothing.
        layout_noData.setVisibility(View.VISIBLE);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces keyword from the new intent and restarts paging, so the list reflects the new
        // keyword.
        keyword = intent.getStringExtra("0");
        L.sdk("---onNewIntent,keyword=" + keyword);

        restartToGetFristPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which sets keyword to "" and hides the
                // clear icon. The list is not reloaded until the next query.
                et_Search.setText("");
                break;
            case R.id.iv_query:
                restartToGetFristPage();
                break;
        }
    }

    /**
     * These fixed sort settings and the filter list go out unchanged with every page request;
     * nothing in this class adds filters.
     */
    String searchtype = "date";
    String sortord = "desc";
    List<FilterBean> searchBeans = new ArrayList<>();

    @Override
    public void updateOfPage(int page) {
        // A blank keyword stops the refresh spinner and empties the list without a server call.
        if (TextUtils.isEmpty(keyword)) {
            setSwipeRefreshLayoutIsRefreshing(false);
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            apii.cunhuoList(activity, page, searchtype, sortord, keyword, searchBeans, new XResponseListener<Response_cunhuoList>() {
                @Override
                public void succeed(Response_cunhuoList bean) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    // Stored in the base class's paging fields so it knows which page was loaded
                    // and how many exist.
                    PageIndex = bean.PageIndex;
                    PageCount = bean.PageCount;
                    // Page 0 or 1 counts as a fresh search and replaces the old results, while
                    // later pages append. For example, page 1 with 20 items leaves 20 rows, and
                    // page 2 with 15 more makes 35.
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }
                    List<Bean_cunhuo_item> data = bean.DataLine;
                    if (data != null) {
                        list.addAll(data);
                    }
                    // The empty panel follows the total list size, not the size of the page just
                    // received.
                    if (list.size() != 0) {
                        layout_noData.setVisibility(View.GONE);
                    } else {
                        layout_noData.setVisibility(View.VISIBLE);
                        tv_nodata_message.setText("没有搜索到相关内容~");
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int resultCode, String message) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(message);
                }
            });
        }
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f8f8f8";
    }


    TextView tv_nodata_message;

    List<Bean_cunhuo_item> list = new ArrayList<>();
    /**
     * Entries are never removed, whether a row collapses or the list is cleared; re-expanding a
     * row puts a new adapter over the old entry.
     */
    Map<Bean_cunhuo_item, X1Adapter_ListView> ggmxAdapters = new HashMap<>();

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // onItemClick branches on itemView's id: the two child ids listed here reach their own
        // cases, and any other id falls to the default case, which opens the item.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_inventory_management_list_item, new int[]{R.id.tv_more, R.id.layout_ggmx}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View itemView, int position) {
                Bean_cunhuo_item item = list.get(position);
                int itemId = itemView.getId();
                switch (itemId) {
                    case R.id.layout_ggmx:
                        // Collapsing is purely local. Expanding always fetches the specs again,
                        // even if an adapter is already cached for this item.
                        if (item.isShowGGMX) {
                            item.isShowGGMX = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            // The loading indicator is hidden in both callbacks, so it does not
                            // stay up after a failure.
                            showLoad();
                            apii.cunhuoItemGGMX(activity, item.itemId, new XResponseListener2<Response_cunhuo_ggmx>() {
                                @Override
                                public void succeed(Response_cunhuo_ggmx bean, Map<String, String> headers) {
                                    hideLoad();
                                    isHasCBPrice = apii.isHasKeyFromResponseHeader(headers, "costPrice");
                                    List<Bean_cunhuo_item_ggmx> ggmxList = bean.DataLine;
                                    // A null or empty spec list leaves the row collapsed and only
                                    // shows a toast.
                                    if (ggmxList != null && ggmxList.size() != 0) {
                                        item.isShowGGMX = true;
                                        // The spec adapter is kept per item and attached to the
                                        // child list view whenever the row is bound.
                                        final X1Adapter_ListView adapter_ggmx = new X1Adapter_ListView(R.layout.d_listview_item_inventory_management_list_item_more, ggmxList, new int[]{R.id.tv_listview_item_more_more}, new X1BaseListener() {
                                            @Override
                                            public void onItemClick(X1BaseViewHolder viewHolder, View itemView, int position) {
                                                Bean_cunhuo_item_ggmx itemGGMX = ggmxList.get(position);
                                                int id = itemView.getId();
                                                switch (id) {
                                                    case R.id.tv_listview_item_more_more:
                                                        // A spec row opens the stock info screen with the
                                                        // spec's id, while the more link below passes the
                                                        // item's own id.
                                                        startActivityWithAnim(CunHuoItemKuCunInfoActivity.class, false, itemGGMX.specId, item.isUniqueCode, item.isBatch);
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onItemLongClick(X1BaseViewHolder viewHolder, View itemView, int position) {

                                            }

                                            @Override
                                            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                                                Bean_cunhuo_item_ggmx itemGGMX = ggmxList.get(position);
                                                // Builds the spec label from colour, size and
                                                // barcode, leaving out empty parts. Colour Red, size
                                                // M and barcode 123 give "Red / M [123]"; with no
                                                // size or barcode it is just "Red".
                                                viewHolder.setTextView(R.id.tv_listview_item_more_color_and_size, itemGGMX.colourName + (TextUtils.isEmpty(itemGGMX.sizeName) ? "" : " / " + itemGGMX.sizeName) + (TextUtils.isEmpty(itemGGMX.skuBarcode) ? "" : String.format(" [%s]", itemGGMX.skuBarcode)));
                                                viewHolder.setTextView(R.id.tv_listview_item_more_count, "本店库存 " + XNumberUtils.formatDoubleX(itemGGMX.specInv) + String.format("   ￥%s", itemGGMX.specPrice));
                                                // The flag is read at bind time, not captured when
                                                // the adapter is built, so a later fetch can change
                                                // how this adapter's rows show.
                                                if (!isHasCBPrice) {
                                                    viewHolder.setTextView(R.id.tv_listview_item_more_cbPrice, "成本价 " + itemGGMX.costPrice + String.format("   最低零售价 %s", itemGGMX.minSalePrice));
                                                } else {
                                                    viewHolder.setTextView(R.id.tv_listview_item_more_cbPrice, "成本价 " + "***" + String.format("   最低零售价 %s", itemGGMX.minSalePrice));
                                                }
                                            }
                                        });
                                        ggmxAdapters.put(item, adapter_ggmx);
                                        // Rebinding all rows makes viewHolder attach the newly
                                        // cached adapter to this row's child list.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        toast("没有规格明细数据");
                                    }
                                }

                                @Override
                                public void failed(String resultCode, String message) {
                                    hideLoad();
                                    toast(message);
                                }
                            });
                        }
                        break;
                    case R.id.tv_more:
                        // The only rows that show the more link are those with specType 0, so this
                        // opens stock info by item id.
                        startActivityWithAnim(CunHuoItemKuCunInfoActivity.class, false, item.itemId, item.isUniqueCode, item.isBatch);
                        break;
                    default:
                        // A tap anywhere else on the row opens the detail screen with the whole
                        // item.
                        startActivityWithAnim(CunHuoItemDetailActivity.class, false, item);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View itemView, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_cunhuo_item item = list.get(position);
                int specType = item.specType;
                String unit = item.unit;
                boolean isShowGGMX = item.isShowGGMX;
                // When specType is 0, the row shows the more link and adds the barcode to the
                // title. Any other value shows the spec toggle instead, with the bare name.
                if (specType == 0) {
                    viewHolder.setVisibility(R.id.tv_more, View.VISIBLE);
                    viewHolder.setVisibility(R.id.layout_ggmx, View.GONE);
                    viewHolder.setTextView(R.id.tv_title, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                } else {
                    viewHolder.setVisibility(R.id.tv_more, View.GONE);
                    viewHolder.setVisibility(R.id.layout_ggmx, View.VISIBLE);
                    viewHolder.setTextView(R.id.tv_title, item.itemName);
                }
                XGlideUtils.loadImage(activity, item.imageUrl, viewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // A dealPrice of 12.5 with unit box shows "¥ 12.5 /box"; an empty unit drops the
                // suffix.
                viewHolder.setTextView(R.id.tv_price, "¥ " + item.dealPrice + (!TextUtils.isEmpty(unit) ? " /" + unit : ""));
                viewHolder.setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(item.invQty));
                // Both branches set the child list's visibility because rows are recycled, so a
                // reused view must not keep another item's expanded specs.
                if (isShowGGMX) {
                    XFixHeightListView listview_item = (XFixHeightListView) viewHolder.getItemView(R.id.listview_item_ggmx);
                    listview_item.setDividerHeight(0);
                    listview_item.setAdapter(ggmxAdapters.get(item));
                    viewHolder.getItemView(R.id.listview_item_ggmx).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getItemView(R.id.listview_item_ggmx).setVisibility(View.GONE);
                }
            }
        });
    }

}
