/*
 * Second page of ZiJinGuanLiListActivity_old's pager. It fetches fund records requested with the
 * "Bond" argument one page at a time and lists them in a RecyclerView. updateOfPage sends the
 * request. On success it sends the company's DepositTotal to the host's header, copies the
 * server's page numbers into the inherited PageIndex and PageCount, and then clears or extends the
 * shared list before refreshing the adapter. The row binder reads from that same list, so the list
 * is changed in place and never reassigned.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli.old;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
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

public class BaoZhengJinFragment extends XBasePageListFragment {

    /**
     * Host activity, cast in initializeView. The fragment must be placed in a
     * ZiJinGuanLiListActivity_old, or that cast throws ClassCastException. It is used only to push
     * the header total.
     */
    ZiJinGuanLiListActivity_old activity;

    /**
     * Rows for the adapter. viewHolder reads them with list.get(position), so they are cleared and
     * appended in place rather than replaced with a new list.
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

        // Both the succeed and the failed callbacks call hideLoad, so the loading indicator is
        // taken down on either outcome.
        showLoad();

        // Requests page PageNum_New with "Bond" as the type argument; ZhangHuFragment makes the
        // same call with "Balance". The other four arguments are null.
        apii.zijinguanliList_forGongHuoGuanLi(getActivity(), PageNum_New,
                "Bond",
                null,
                null,
                null,
                null,
                new XResponseListener<Response_zijinguanliList>() {
                    @Override
                    public void succeed(Response_zijinguanliList response) {
                        hideLoad();

                        Bean_Syscompany_zjglList Syscompany = response.Syscompany;

                        // A null Syscompany or DataJson leaves both the list and the header
                        // unchanged, and no message is shown in that case.
                        if (Syscompany != null) {

                            double DepositTotal = Syscompany.DepositTotal;
                            // The header shows the company-level DepositTotal, while each row
                            // shows the DepositTotal carried by its own item.
                            activity.showBaoZhengJinMoney(DepositTotal);

                            Bean_DataJson_zjglList DataJson = Syscompany.DataJson;

                            if (DataJson != null) {

                                // Paging state comes from the server's reply, not from
                                // PageNum_New, so it reflects the page the server actually
                                // returned.
                                PageIndex = DataJson.curPageNum;
                                PageCount = DataJson.totalPage;

                                List<Bean_Items_zjglList> items = DataJson.items;

                                // Page 1 starts over, and later pages append. For example, page 1
                                // with 10 items gives 10 rows, and page 2 with 10 more gives 20.
                                // Loading page 1 again drops back to that page's 10.
                                if (PageIndex == 1) {
                                    list.clear();
                                }

                                // A null items list still counts as a loaded page: on page 1 it
                                // leaves the list empty.
                                if (items != null) {
                                    list.addAll(items);
                                }

                                // Runs even when items was null, so a cleared page 1 shows up as
                                // an empty list.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void failed(int errType, String errMsg) {
                        hideLoad();
                        // errType is ignored. Only the message is shown, and the rows already
                        // loaded stay as they were.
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
                        double DepositTotal = item.DepositTotal;

                        holder.setTextView(R.id.tv_name, TransType);
                        holder.setTextView(R.id.tv_money, XNumberUtils.formatDouble(2,TransAmount));
                        holder.setTextView(R.id.tv_date, date);
                        holder.setTextView(R.id.tv_yue, XNumberUtils.formatDoubleXX(DepositTotal));

                        // Both branches set the tag background and the amount colour, so a
                        // recycled row never keeps the colours of the item it showed before. A
                        // type containing 扣款 gets the first pair, and any other type gets the
                        // second. TransType must not be null here.
                        if (TransType.contains("扣款")) {
                            holder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#ff6600"));
                            holder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#ff3300"));
                        }else {
                            holder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#0880c6"));
                            holder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#333333"));
                        }
                    }

                    // Rows in this list do nothing when tapped, unlike ZhangHuFragment, which
                    // opens order details.
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                    }
                });
    }

    /**
     * An empty array means no view ids are listed for this fragment's onClick, which handles
     * nothing.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {

    }
}
