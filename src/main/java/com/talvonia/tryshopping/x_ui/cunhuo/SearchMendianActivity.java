/*
 * Lists one spec's stock at each company, filtered by a typed keyword. setView reads the spec id
 * and the unique-code and batch flags from the launching intent and builds the search bar. A query
 * click or the editor action calls update, which fetches stock info for that spec and keyword and
 * replaces the list in one request, with no paging. A row can open a unique-code screen or a batch
 * screen, but only when both the spec's flag and that warehouse's flag are nonzero.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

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
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_stockUnitGroup_item;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuolist_CompanyStocks;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_item_kuncunInfo;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchMendianActivity extends XBaseRecyclerViewActivity {
    EditText et_Search;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    ImageView iv_clear, iv_query;
    /**
     * Stays null until the watcher first fires, and update passes it unchanged, so a query before
     * any typing sends null.
     */
    String keyword;
    String specId;
    /**
     * Read from extras "1" and "2", defaulting to 0 when absent. A nonzero value enables
     * drill-down only together with the matching warehouse flag.
     */
    int isUniqueCode, isBatch;

    @Override
    public void setView() {
        setXTitleBar_Hide();
        specId = getIntent().getStringExtra("0");
        isUniqueCode = getIntent().getIntExtra("1", 0);
        isBatch = getIntent().getIntExtra("2", 0);
        View view = api.getView(activity, R.layout.c_topbar_renwu_search);
        view.findViewById(R.id.tv_title_cancel).setOnClickListener(this);
        iv_clear = view.findViewById(R.id.iv_clear);
        iv_query = view.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        et_Search = view.findViewById(R.id.et_Search);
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
                // Trimmed, so surrounding spaces never reach the request.
                keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        layout_topbar.addView(view);

        View view_noData = api.getView(activity, R.layout.c_list_no_data);
        tv_nodata_message = view_noData.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("还没有搜索内容哦~");
        view_noData.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_noData.addView(view_noData);
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Fires the watcher, which sets keyword to "" and hides the clear icon; the
                // current rows stay until the next query.
                et_Search.setText("");
                break;
            case R.id.iv_query:
                update();
                break;
        }
    }

    @Override
    public void update() {
        showLoad();
        // Unlike the item search, a blank keyword is not stopped here and is sent to the server.
        apii.cunhuoItemKuCunInfo(activity, specId,keyword, new XResponseListener<Response_cunhuo_item_kuncunInfo>() {
            @Override
            public void succeed(Response_cunhuo_item_kuncunInfo bean) {
                hideLoad();
                List<Bean_cunhuolist_CompanyStocks> companyStocks = bean.companyStocks;
                // The list is cleared before the null check, so a null companyStocks empties it
                // and shows the empty panel. The panel keeps its initial prompt text, since the
                // message is never changed here.
                list.clear();
                if (companyStocks != null) {
                    list.addAll(companyStocks);
                }
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(int resultCode, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    TextView tv_nodata_message;

    List<Bean_cunhuolist_CompanyStocks> list = new ArrayList<>();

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
        // Passing no child ids means only whole-row taps reach onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_inventory_management_list_item_more_pop, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View itemView, int position) {
                Bean_cunhuolist_CompanyStocks bean = list.get(position);
                // Unique code is checked first, so a row that qualifies for both screens opens the
                // unique-code one. A row that qualifies for neither ignores the tap.
                if ((isUniqueCode != 0 && bean.whsIsUniqueCode != 0)) {
                    startActivityWithAnim(CunHuoItemUUIDActivity.class, false, bean);
                } else if ((isBatch != 0 && bean.whsIsBatch != 0)) {
                    startActivityWithAnim(CunHuoItemPiciActivity.class, false, bean);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View itemView, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_cunhuolist_CompanyStocks bean = list.get(position);
                viewHolder.setTextView(R.id.tv_company_name, bean.companyName);
                viewHolder.setTextView(R.id.tv_kucun, XNumberUtils.formatDoubleX(bean.specInv) + bean.unit);
                // The arrow uses the same condition as onItemClick, so it appears on exactly the
                // rows that open another screen.
                if ((isUniqueCode != 0 && bean.whsIsUniqueCode != 0) || (isBatch != 0 && bean.whsIsBatch != 0)) {
                    viewHolder.setVisibility(R.id.iv_right, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.iv_right, View.GONE);
                }
                String isCurrent = bean.isCurrent;
                // The null check comes first; the case-insensitive match makes "y" count as well.
                if (isCurrent != null && isCurrent.equalsIgnoreCase("Y")) {
                    viewHolder.setVisibility(R.id.iv_currentStore, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.iv_currentStore, View.GONE);
                }
                int unitGroupStart = bean.unitGroupStart;
                List<Bean_cunhuo_stockUnitGroup_item> stockUnitGroup = bean.stockUnitGroup;
                // The breakdown needs unitGroupStart to be exactly 1 and a non-null list. An empty
                // list still shows the layout, with empty text.
                if (unitGroupStart == 1 && stockUnitGroup != null) {
                    viewHolder.setVisibility(R.id.layout_unit_count, View.VISIBLE);
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < stockUnitGroup.size(); i++) {
                        // The separator goes only between entries. For example, quantities that
                        // format as 2 and 3 with units box and pc produce "2box, 3pc".
                        if (i == stockUnitGroup.size() - 1) {
                            buffer.append(XNumberUtils.formatDoubleX(stockUnitGroup.get(i).unitQuantity) + stockUnitGroup.get(i).unit);
                        } else {
                            buffer.append(XNumberUtils.formatDoubleX(stockUnitGroup.get(i).unitQuantity) + stockUnitGroup.get(i).unit + ", ");
                        }
                    }
                    viewHolder.setTextView(R.id.tv_unit_count, buffer.toString());
                } else {
                    viewHolder.setVisibility(R.id.layout_unit_count, View.GONE);
                }
            }
        });
    }

}
