/*
 * Shows one 交班 note in detail and lets the user print it. setView reads the note from the
 * launching intent and the price-visibility preference, builds the outer list, then calls update,
 * which fetches the detail by the note's fid. On success the response fills the header views,
 * replaces the contents of the list the outer adapter reads, and is kept in printResponse for the
 * print button. Each outer row builds its own inner list of child entries, and row values other
 * than the "订单总数" ones are shown as "***" when the preference hides prices.
 */
package com.talvonia.tryshopping.x_ui.mine.jiaoban;

import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban2;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_jiaoban_note;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_confirm_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhData_Bean;

import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交班详情
 */
public class JiaoBanDetailActivity extends XBaseActivity {


    public Bluetooth_Socket_API bluetooth_Socket_api= App.bluetooth_Socket_api;


    X1Adapter_ListView adapter_listView;
    List<Bean_ReportDatas_jiaoban> list=new ArrayList<>();

    /**
     * Set from the intent in setView; update reads its fid, so it must be non-null before update
     * runs.
     */
    Bean_jiaoban_note jiaobanNote;
    /** 是否显示商品明细价格 */
    boolean isShowPrice=true;
    @Override
    public int getContentView() {
        return R.layout.a_activity_jiaoban_detail;
    }
    ScrollView scrollView;
    @Override
    public void setView() {

        // Launching this screen without a Bean_jiaoban_note under extra "0" leaves this null and
        // update then fails on jiaobanNote.fid.
        jiaobanNote=(Bean_jiaoban_note)getIntent().getSerializableExtra("0");

        // Read once here; both row adapters and printResponse read the field later, so a
        // preference change made while this screen is open is not seen by it.
        isShowPrice=XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForJiaoBan");

        setXTitleBar_CenterText("交班详情");

        scrollView=(ScrollView)getItemView(R.id.scrollView);

        // Created before update so the scroll call in the success callback has a handler to post
        // to.
        xHandler=new Handler();

        // Must run before update, because the success callback calls notifyDataSetChanged on
        // adapter_listView, which only exists after initListview.
        initListview();
        update();
    }
    private void initListview() {

        XFixHeightListView listView=(XFixHeightListView)getItemView(R.id.listview);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter_listView=new X1Adapter_ListView(R.layout.d_listview_jiaoban_1, list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder xViewHolder, int i) {
                Bean_ReportDatas_jiaoban item = list.get(i);

                xViewHolder.setTextView(R.id.tv_itemname1, item.title);
                // Only a top-level row titled exactly "订单总数" is shown as a bare number, never
                // prefixed with ¥ or masked; every other title is treated as an amount.
                if (item.title.equals("订单总数")) {
                    xViewHolder.setTextView(R.id.tv_itemvalue1, XNumberUtils.formatDoubleX2(item.value));
                }else {
                    if (isShowPrice) {
                        xViewHolder.setTextView(R.id.tv_itemvalue1, "¥" + XNumberUtils.formatDoubleX2(item.value));
                    } else {
                        xViewHolder.setTextView(R.id.tv_itemvalue1, "***");
                    }
                }

                final List<Bean_ReportDatas_jiaoban2> children = item.children;
                // A null and an empty children list are handled the same way: the sub-list is
                // hidden.
                if (children != null && children.size() != 0) {
                    xViewHolder.setVisibility(R.id.layout_itemList, View.VISIBLE);
                    XFixHeightListView itemListView = (XFixHeightListView) xViewHolder.getItemView(R.id.listview_item);
                    itemListView.setDividerHeight(0);
                    // A fresh inner adapter is built on every bind, so a recycled outer row always
                    // lists the current item's children, not those of the item it showed before.
                    XAdapter_ListView adapter1 = new XAdapter_ListView(R.layout.d_listview_jiaoban_2, children, null, new XAdapterListener_RecyclerView_ListView() {
                        @Override
                        public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder, View view, int i) {

                        }

                        @Override
                        public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int i) {

                            Bean_ReportDatas_jiaoban2 iitem = children.get(i);
                            xViewHolder.setTextView(R.id.tv_itemname2, iitem.title);
                            // Child rows match with contains rather than equals, so any child
                            // title that includes "订单总数" is shown as a count.
                            if (iitem.title.contains("订单总数")) {
                                xViewHolder.setTextView(R.id.tv_itemvalue2, XNumberUtils.formatDoubleX2(iitem.value));
                            } else {
                                if (isShowPrice) {
                                    xViewHolder.setTextView(R.id.tv_itemvalue2, "¥" + XNumberUtils.formatDoubleX2(iitem.value));
                                } else {
                                    xViewHolder.setTextView(R.id.tv_itemvalue2, "***");
                                }
                            }


                        }
                    });
                    itemListView.setAdapter(adapter1);

                } else {
                    // Needed because rows are recycled; without it a row with no children could
                    // keep a sub-list made visible for an earlier item.
                    xViewHolder.setVisibility(R.id.layout_itemList, View.GONE);
                }

            }
        }));

    }
    private void update(){
        showLoad();
        apii.jiaobanNoteDetail(this, jiaobanNote.fid, new XResponseListener<Response_confirm_jiaoban>() {
            @Override
            public void succeed(Response_confirm_jiaoban response) {
                hideLoad();
                // Kept for the print button and stamped with the current flag so the print call
                // receives the same price setting as the screen.
                printResponse=response;
                printResponse.isShowPrice=isShowPrice;
                handlerResponse(response);
                // The list is cleared and refilled in place because the outer adapter was built
                // with this same list object; assigning a new list would leave the adapter showing
                // the old data.
                list.clear();
                List<Bean_ReportDatas_jiaoban> reportDatas = response.reportDatas;
                if (reportDatas!=null)list.addAll(reportDatas);
                adapter_listView.notifyDataSetChanged();

                // Scrolls the enclosing scrollView to 0, 0 after the rows change.
                api.scrollToScreenPosition2(scrollView, xHandler, 0, 0, false);

            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }
    /**
     * Null until the first successful load; handlerResponse edits the same object, so its changes
     * reach printing.
     */
    Response_confirm_jiaoban printResponse;
    private void handlerResponse(Response_confirm_jiaoban response) {

        // When dhData is missing, the header views keep whatever they showed before.
        DhData_Bean dhData = response.dhData;
        if (dhData !=null) {
            // Overwrites the store name on the shared response object, so printResponse carries
            // the logged-in company name into printing.
            dhData.storeName= LoginManager.getCompanyName();
            setTextView(R.id.tv_user_name,dhData.cashierName);
            setTextView(R.id.tv_banci_name,dhData.name);
            setTextView(R.id.tv_money,XNumberUtils.formatDouble(2, dhData.standbyMoney));
            setTextView(R.id.tv_starttime,dhData.startTimeStr);
            setTextView(R.id.tv_endtime,dhData.endTimeStr);
        }
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_print};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.tv_print:

                // Sends the last loaded response, which is null if no load has succeeded yet.
                apii.printJiaoBanDetailMessageByService(printResponse);

                break;
        }
    }

}
