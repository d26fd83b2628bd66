/*
 * Shows a paged list of fund transactions, either for the default balance or for one custom
 * account picked from a drop-down. A header text view opens a popup list. Its first row is a null
 * placeholder for the balance, and the rest are the custom accounts returned with the balance
 * listing. Picking a row sets accountId, which then decides two things: which request updateOfPage
 * sends, and which bean type the main adapter casts each item to. Each request writes its page
 * numbers into the base class and appends into the shared untyped list, clearing it on page 1.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_zidingyizhanghu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataJson_zjglList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Items_zjglList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Syscompany_zjglList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_customizeAccountInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zijinguanliList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZhangHuListActivity extends XBasePageListActivity {

    /**
     * Drives the popup's account list; its adapter is notified whenever zhList or curPosition
     * changes.
     */
    private XRecyclerViewHelper helper;

    /**
     * Main list rows: items are Bean_Items_zjglList while accountId is empty and
     * Bean_customizeAccountInfo otherwise, so the list is untyped and must be cleared whenever
     * accountId changes.
     */
    private List list = new ArrayList();

    private TextView tv_desc;
    private PopupWindow list_pop;
    private RecyclerView accountList;

    /**
     * Empty means the default balance listing; otherwise it holds the id of the selected custom
     * account. It is set only by the popup's item click.
     */
    private String accountId = "";

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("资金明细");
        // 是否允许下拉刷新
        setSwipeRefreshLayoutEnable(false);

        // The header row holding tv_desc sits in the top bar above the list; clicking it opens the
        // account popup in onClick.
        View view_top = api.getView(activity, R.layout.c_zhanghu_list_top);
        tv_desc = (TextView) view_top.findViewById(R.id.tv_desc);
        tv_desc.setOnClickListener(this);
        layout_topbar.addView(view_top);

        initPop();
    }

    /**
     * Backs the popup list: index 0 is a null placeholder for the balance and the rest are custom
     * accounts. It is filled only by getAccountInfo when that returns at least one custom account,
     * so the popup stays empty until then.
     */
    private List<Bean_AccountInfo_zidingyizhanghu> zhList = new ArrayList<>();
    private void initPop() {
        View view_pop = api.getView(activity, R.layout.c_zijin_mingxi_top);
        accountList = (RecyclerView) view_pop.findViewById(R.id.rv_zijinMx_pop);
        view_pop.findViewById(R.id.outSize).setOnClickListener(this);

        // Full-width popup over a translucent dark background; the outSize view inside its layout
        // dismisses it through onClick.
        list_pop = api.createPopupWindow(view_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#66000000")), false, true);
        list_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether by a row choice or by outSize, turns the tv_desc arrow
                // back to the downward icon that onClick replaced when opening.
                tv_desc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.common_bottom, 0);
            }
        });

        helper = new XRecyclerViewHelper(activity, accountList, new XAdapter_RecyclerView(zhList, R.layout.c_pop_list_item_zhanghu, new int[0], zhForRecyler));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    private XAdapterListener_RecyclerView_ListView zhForRecyler = new XAdapterListener_RecyclerView_ListView() {
        @Override
        public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
            // Row 0 is the null placeholder, so its label is fixed and zhList.get(0) is never
            // dereferenced.
            if (position == 0) {
                holder.setTextView(R.id.tv_name, "账户余额");
            } else {
                holder.setTextView(R.id.tv_name, zhList.get(position).accountName);
            }

            // The selected row shows the check image and darker text; every other row hides it and
            // uses lighter text.
            if (curPosition == position) {
                holder.getImageView(R.id.iv_currentSelect).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.x_color_000));
            } else {
                holder.getImageView(R.id.iv_currentSelect).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.x_color_666));
            }
        }

        @Override
        public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
            // Row 0 returns to the default listing by clearing accountId; any other row switches
            // to that account's id and name.
            if (position == 0) {
                accountId = "";
                tv_desc.setText("账户金额");
            } else {
                accountId = zhList.get(position).id;
                tv_desc.setText(zhList.get(position).accountName);
            }

            curPosition = position;
            helper.adapter.notifyDataSetChanged();
            list_pop.dismiss();
            // The list is cleared and the adapter notified before reloading, so no row built from
            // the old bean type is bound while viewHolder casts by the new accountId. For example,
            // switching from the balance to a custom account would otherwise hand a
            // Bean_Items_zjglList to a Bean_customizeAccountInfo cast.
            list.clear();
            adapter.notifyDataSetChanged();
            restartToGetFristPage();
        }
    };

    /**
     * Index in zhList of the selected popup row; it starts at 0, the balance placeholder.
     */
    private int curPosition = 0;

    @Override
    public void updateOfPage(int page) {
        // Routes by accountId: empty loads the balance listing, otherwise the chosen custom
        // account's transactions.
        if (TextUtils.isEmpty(accountId)) {
            getAccountInfo(page);
        } else {
            getCustomizeAccount(page);
        }
    }

    private void getAccountInfo(final int page) {
        showLoad();
        // Requests one page of the "Balance" listing; the same response also carries the custom
        // accounts for the popup.
        apii.zijinguanliList_forGongHuoGuanLi(activity, page, "Balance", null, null, null, null, new XResponseListener<Response_zijinguanliList>() {
            @Override
            public void succeed(Response_zijinguanliList entity) {
                hideLoad();
                Bean_Syscompany_zjglList data = entity.Syscompany;
                if (data != null) {
                    Bean_DataJson_zjglList datajson = data.DataJson;
                    if (datajson != null) {
                        // Page numbers come from the server, not from the requested page. Page 1
                        // replaces the list and later pages append. A null items list still
                        // triggers a refresh.
                        PageIndex = datajson.curPageNum;
                        PageCount = datajson.totalPage;
                        List<Bean_Items_zjglList> list_ = datajson.items;
                        if (PageIndex == 1) {
                            list.clear();
                        }
                        if (list_ != null) {
                            list.addAll(list_);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Popup accounts are rebuilt on each successful load that returns some; a null
                    // or empty array leaves the earlier popup rows in place. The leading null
                    // keeps index 0 for the balance row.
                    List<Bean_AccountInfo_zidingyizhanghu> customAccounts = data.customAccounts;
                    if (customAccounts != null && customAccounts.size() > 0) {
                        zhList.clear();
                        zhList.add(null);
                        zhList.addAll(customAccounts);
                        helper.adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    private void getCustomizeAccount(final int page) {
        showLoad();
        apii.getCustomizeAccount(activity, page, accountId, new XResponseListener2<Response_customizeAccount>() {
            @Override
            public void succeed(Response_customizeAccount entity, Map<String, String> headerData) {
                hideLoad();
                List<Bean_customizeAccountInfo> list_ = entity.data.content;
                // Only a non-empty content list updates the page numbers and rows; an empty page
                // leaves PageIndex, PageCount and the list as they were.
                if (list_ != null && list_.size() > 0) {
                    PageIndex = entity.data.pageIndex;
                    PageCount = entity.data.pageCount;
                    if (PageIndex == 1) {
                        list.clear();
                    }
                    list.addAll(list_);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(code);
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
        // Builds the main list's adapter over the shared list. Each bind and click casts the item
        // according to the current accountId, so the list contents and accountId must always
        // match.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zjgl,
                null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                String TransType ;
                String date;
                double TransAmount;
                double AdvTotal;

                // Both bean types carry the same four values under differently cased names;
                // copying them into locals lets the binding below be shared.
                if (TextUtils.isEmpty(accountId)) {
                    Bean_Items_zjglList data = (Bean_Items_zjglList) list.get(position);
                    TransType = data.TransType;
                    date = data.CreateDate;
                    TransAmount = data.TransAmount;
                    AdvTotal = data.AdvTotal;
                } else {
                    Bean_customizeAccountInfo data = (Bean_customizeAccountInfo) list.get(position);
                    TransType = data.transType;
                    date = data.createDate;
                    TransAmount = data.transAmount;
                    AdvTotal = data.advTotal;
                }

                holder.setTextView(R.id.tv_name, TransType);

                holder.setTextView(R.id.tv_money, XNumberUtils.formatDoubleXX(TransAmount));
                holder.setTextView(R.id.tv_date, date);
                holder.setTextView(R.id.tv_yue, XNumberUtils.formatDoubleXX(AdvTotal));

                // Rows whose type text contains "扣款" get an orange tag and a red amount; all
                // others get a blue tag and a dark amount. Both branches set both colours, so
                // recycled rows never keep stale ones.
                if (TransType.contains("扣款")) {
                    holder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#ff6600"));
                    holder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#ff3300"));
                } else {
                    holder.getTextView(R.id.tv_tag).setBackgroundColor(Color.parseColor("#0880c6"));
                    holder.getTextView(R.id.tv_money).setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                String tag;
                String AlertHintValue;
                String SourceID;

                if (TextUtils.isEmpty(accountId)) {
                    Bean_Items_zjglList data = (Bean_Items_zjglList) list.get(position);
                    tag = data.TransTypeCode;
                    AlertHintValue = data.SourceTabName;
                    SourceID = data.SourceID;
                } else {
                    Bean_customizeAccountInfo data = (Bean_customizeAccountInfo) list.get(position);
                    tag = data.transTypeCode;
                    AlertHintValue = data.sourceTabName;
                    SourceID = data.sourceId;
                }

                // Opens a detail page for only two source tables. "db2border" with code Consume01
                // opens DingHuoOrderDetailActivity, and "db2brefund" with Deposit01 or Consume04
                // opens TuiHuoOrderDetailActivity, each given SourceID. Every other combination,
                // including null values, does nothing.
                if (AlertHintValue != null && AlertHintValue.equals("db2border")) {
                    if (tag != null && tag.equals("Consume01")) {
                        startActivityWithAnim(DingHuoOrderDetailActivity.class, false, SourceID);
                    }
                } else if (AlertHintValue != null && AlertHintValue.equals("db2brefund")) {
                    if ((tag != null && tag.equals("Deposit01")) || (tag != null && tag.equals("Consume04"))) {
                        startActivityWithAnim(TuiHuoOrderDetailActivity.class, false, SourceID);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_desc:
                // Drops the popup 10dp below tv_desc and flips its arrow to the upward icon; the
                // dismiss listener flips it back.
                list_pop.showAsDropDown(v, 0, api.dp2px(10.0f));
                tv_desc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.common_top, 0);
                break;
            case R.id.outSize:
                list_pop.dismiss();
                break;
        }
    }
}
