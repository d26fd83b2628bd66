/*
 * First page of ZiJinGuanLiListActivity_old's pager, and a twin of BaoZhengJinFragment. It fetches
 * fund records requested with "Balance", shows the company's AdvTotal in the host header, and
 * lists each record with its own running AdvTotal. updateOfPage loads one page at a time into the
 * shared list, which the adapter's binder and click handler both index by position. Unlike the
 * bond page, tapping a row can open an order or refund detail screen. Which one opens depends on
 * the record's SourceTabName and TransTypeCode, and SourceID is passed on.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli.old;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity;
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

public class ZhangHuFragment extends XBasePageListFragment {

    /**
     * Set in initializeView by casting getActivity(). This fragment therefore only works inside
     * ZiJinGuanLiListActivity_old, where it updates the account total in the header.
     */
    ZiJinGuanLiListActivity_old activity;

    /**
     * Shared by viewHolder and onItemClick through list.get(position). It is mutated in place so
     * both always see the current rows.
     */
    List<Bean_Items_zjglList> list = new ArrayList<>();

    @Override
    public void initializeView() {

        setXTitleBar_Hide();

        setSwipeRefreshLayoutEnable(false);

        activity = ((ZiJinGuanLiListActivity_old) getActivity());
    }

    @Override
    public void updateOfPage(final int PageNum_New) {

        showLoad();

        // Same request as BaoZhengJinFragment except for the "Balance" type argument. The other
        // four arguments are null.
        apii.zijinguanliList_forGongHuoGuanLi(getActivity(), PageNum_New,
                "Balance",
                null,
                null,
                null,
                null,
                new XResponseListener<Response_zijinguanliList>() {
                    @Override
                    public void succeed(Response_zijinguanliList response) {
                        hideLoad();

                        Bean_Syscompany_zjglList Syscompany = response.Syscompany;

                        // A null Syscompany or DataJson skips every update and shows no message.
                        // The previous rows and header total stay on screen.
                        if (Syscompany != null) {

                            double AdvTotal = Syscompany.AdvTotal;
                            // AdvTotal, not DepositTotal, feeds this page's header figure.
                            activity.showZhangHuMoney(AdvTotal);

                            Bean_DataJson_zjglList DataJson = Syscompany.DataJson;

                            if (DataJson != null) {

                                // Taken from the reply, so PageIndex reflects the page the server
                                // actually returned rather than PageNum_New.
                                PageIndex = DataJson.curPageNum;
                                PageCount = DataJson.totalPage;

                                List<Bean_Items_zjglList> items = DataJson.items;

                                // Page 1 replaces the list, and any other page appends. For
                                // example, page 1 with 8 items gives 8 rows, and page 2 with 8
                                // more gives 16.
                                if (PageIndex == 1) {
                                    list.clear();
                                }

                                // A null items list adds nothing. After a page-1 clear, that
                                // leaves an empty list.
                                if (items != null) {
                                    list.addAll(items);
                                }

                                // Refreshes even when nothing was added, so a cleared first page
                                // is redrawn as empty.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void failed(int errType, String errMsg) {
                        hideLoad();
                        // Only the message is shown. The list keeps whatever was loaded before.
                        toast(errMsg);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listview_item_zjgl,
                null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {

                        Bean_Items_zjglList item = list.get(position);

                        String TransType = item.TransType;
                        String date = item.CreateDate;

                        double TransAmount = item.TransAmount;
                        double AdvTotal = item.AdvTotal;

                        holder.setTextView(R.id.tv_name, TransType);
                        holder.setTextView(R.id.tv_money, XNumberUtils.formatDouble(2,TransAmount));
                        holder.setTextView(R.id.tv_date, date);
                        // tv_yue shows the item's own AdvTotal. The header total comes from
                        // Syscompany instead.
                        holder.setTextView(R.id.tv_yue, XNumberUtils.formatDoubleXX(AdvTotal));

                        // Colours are set in both branches so recycled rows do not carry over the
                        // previous item's colours. Types containing 扣款 get the first pair, and all
                        // others get the second.
                        if (TransType.contains("扣款")) {
                            holder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#ff6600"));
                            holder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#ff3300"));
                        }else {
                            holder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#0880c6"));
                            holder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#333333"));
                        }
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                        // Uses the same position as viewHolder, so the tapped row maps to the item
                        // that was bound to it.
                        Bean_Items_zjglList item = list.get(position);

                        String TransTypeCode = item.TransTypeCode;
                        String SourceTabName = item.SourceTabName;

                        // Null checks come before equals, so records missing SourceTabName or
                        // TransTypeCode simply do nothing. Only three combinations open a screen,
                        // and any other pair is ignored.
                        if (SourceTabName != null && SourceTabName.equals("db2border")) {
                            // For example, a "db2border" record with code "Consume01" opens
                            // DingHuoOrderDetailActivity. The same table with "Consume02" opens
                            // nothing.
                            if (TransTypeCode != null && TransTypeCode.equals("Consume01")) {

                                api.startActivitySerializable(getActivity(), DingHuoOrderDetailActivity.class, false,
                                        item.SourceID);
                            }
                        } else if (SourceTabName != null && SourceTabName.equals("db2brefund")) {
                            // Either "Deposit01" or "Consume04" under "db2brefund" leads to the
                            // refund detail screen.
                            if ((TransTypeCode != null && TransTypeCode.equals("Deposit01") )
                                    || (TransTypeCode != null && TransTypeCode.equals("Consume04"))) {

                                // SourceID is handed to the detail activity as its serializable
                                // extra.
                                api.startActivitySerializable(getActivity(), TuiHuoOrderDetailActivity.class, false,
                                        item.SourceID);
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                    }
                });
    }

    /**
     * Empty: no view ids are listed for onClick, and row taps go through onItemClick instead.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {

    }

}
