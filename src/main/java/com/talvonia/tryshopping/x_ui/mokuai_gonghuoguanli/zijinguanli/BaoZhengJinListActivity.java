/*
 * Shows the bond account's transaction history as a paged RecyclerView list. updateOfPage requests
 * one page of fund records with the type "Bond". On success it copies the server's current page
 * and total page count into the inherited PageIndex and PageCount fields. It then refills or
 * extends the shared list and notifies the adapter. The adapter from getRecyclerViewAdapter binds
 * rows from that same list instance, so the list is always changed in place and never replaced.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataJson_zjglList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Items_zjglList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Syscompany_zjglList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zijinguanliList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金账户明细列表
 */
public class BaoZhengJinListActivity extends XBasePageListActivity {

    /**
     * The adapter holds this exact reference, so rows appear only through clear and addAll on it;
     * assigning a new list would leave the adapter showing stale data.
     */
    List<Bean_Items_zjglList> list = new ArrayList<>();

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("保证金明细");
        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void updateOfPage(final int PageIndex) {
        showLoad();
        // Only the page index and the "Bond" type are sent; the four remaining arguments are
        // passed as null.
        apii.zijinguanliList_forGongHuoGuanLi(activity, PageIndex, "Bond", null, null, null, null, new XResponseListener<Response_zijinguanliList>() {
            @Override
            public void succeed(Response_zijinguanliList response) {
                hideLoad();
                Bean_Syscompany_zjglList Syscompany = response.Syscompany;
                // If Syscompany or DataJson is null, the list and paging fields keep their
                // previous values and only the loading indicator is hidden.
                if (null != Syscompany) {
                    Bean_DataJson_zjglList DataJson = Syscompany.DataJson;
                    if (null != DataJson) {
                        // The server's page number replaces the requested one, so further paging
                        // continues from what the server reports.
                        BaoZhengJinListActivity.this.PageIndex = DataJson.curPageNum;
                        BaoZhengJinListActivity.this.PageCount = DataJson.totalPage;
                        List<Bean_Items_zjglList> items = DataJson.items;
                        // A first page means a fresh load, so old rows are cleared to avoid
                        // duplicates; later pages append, e.g. page 1 then page 2 with 10 items
                        // each gives 20 rows.
                        if (BaoZhengJinListActivity.this.PageIndex == 1) list.clear();
                        // A null items field leaves the list unchanged, but the adapter is still
                        // notified.
                        if (null != items) list.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                // On failure the server message is shown and the list stays as it was.
                toast(msg);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zjgl, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_Items_zjglList item = list.get(position);
                String TransType = item.TransType;//交易类型
                String date = item.CreateDate;//创建时间
                double TransAmount = item.TransAmount;//交易金额
                double DepositTotal = item.DepositTotal;//账户余额
                viewHolder.setTextView(R.id.tv_name, TransType);
                // The amount is formatted with formatDouble to two decimals, while the balance
                // uses formatDoubleXX.
                viewHolder.setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, TransAmount));
                viewHolder.setTextView(R.id.tv_date, date);
                viewHolder.setTextView(R.id.tv_yue, XNumberUtils.formatDoubleXX(DepositTotal));
                // A type containing "扣款" gets an orange tag and a red amount; anything else gets a
                // blue tag and a dark gray amount. Both branches set both colors because recycled
                // view holders would otherwise keep the previous row's colors.
                if (TransType.contains("扣款")) {
                    viewHolder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#ff6600"));
                    viewHolder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#ff3300"));
                } else {
                    viewHolder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#0880c6"));
                    viewHolder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#333333"));
                }
            }
        });
    }
}
