/*
 * Shows the tracking history of one outbound order: the intent supplies the order id, logistics
 * number, carrier and delivery time, and update() fetches the entries through apii.wuliuList.
 * Every fetched entry is kept in list_all, while list, which the adapter draws, holds either all
 * of them or only the first three. With more than three entries a bottom toggle appears, and
 * onClick swaps list between the two. list is always changed in place, because the adapter was
 * built around that same list object.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Bean_Data_chuku_wuliu;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Response_chuku_wuliuList;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WuliuListActivity extends XBaseActivity {

    String orderId;
    String logisticsNumber; //物流编号
    String logisticsProviders; //物流商
    String peisongTime;

    XRecyclerViewHelper helper;
    /**
     * Rows the adapter draws: either the first three entries of list_all or all of them.
     */
    List<Bean_Data_chuku_wuliu> list = new ArrayList<>();
    List<Bean_Data_chuku_wuliu> list_all = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_activity_wuliu_list;
    }

    @Override
    public void setView() {
        // The extras are read by the keys "0" to "3", so callers must put them in that order; a
        // missing extra leaves its field null.
        orderId = getIntent().getStringExtra("0");
        logisticsNumber = getIntent().getStringExtra("1");
        logisticsProviders = getIntent().getStringExtra("2");
        peisongTime = getIntent().getStringExtra("3");

        setXTitleBar_CenterText("物流详情");

        setTextView(R.id.tv_orderNo, logisticsNumber);
        setTextView(R.id.tv_wlShang, logisticsProviders);
        setTextView(R.id.tv_peisongTime, peisongTime);
        // The adapter has to exist before update(), since the success callback calls
        // helper.adapter.notifyDataSetChanged().
        initList();
        update();
    }

    private void initList() {
        helper = new XRecyclerViewHelper(activity, R.id.listView, new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_wuliu, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Data_chuku_wuliu item = list.get(position);

                // Only the first row shows layout_iv0; every later row shows layout_iv1, so the
                // top entry is marked apart from the rest.
                if (position == 0) {
                    holder.setVisibility(R.id.layout_iv0, View.VISIBLE);
                    holder.setVisibility(R.id.layout_iv1, View.GONE);
                } else {
                    holder.setVisibility(R.id.layout_iv0, View.GONE);
                    holder.setVisibility(R.id.layout_iv1, View.VISIBLE);
                }

                holder.setTextView(R.id.tv_itemname1, item.context);
                holder.setTextView(R.id.tv_itemvalue2, item.time);
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
        // View.setPadding takes pixels, not dp.
        helper.recyclerView.setPadding(0, 10, 0, 10);
    }

    private void update() {
        showLoad();
        apii.wuliuList(activity, orderId, logisticsNumber, new XResponseListener2<Response_chuku_wuliuList>() {
            @Override
            public void succeed(Response_chuku_wuliuList response, Map<String, String> requestParams) {
                hideLoad();

                List<Bean_Data_chuku_wuliu> data = response.data;
                // Both lists are cleared first, so a null data field leads to an empty list and a
                // hidden list view rather than stale rows.
                list_all.clear();
                list.clear();
                if (data != null) {
                    list_all.addAll(data);
                }

                if (list_all.size() != 0) {
                    setVisibility(R.id.listView, View.VISIBLE);

                    // Example: 5 entries put entries 0 to 2 in list and show the toggle in its
                    // collapsed state; 3 or fewer go straight into list and hide the toggle.
                    if (list_all.size() > 3) {
                        setVisibility(R.id.layout_bottom_more, View.VISIBLE);
                        setTextView(R.id.tv_listview_bottom, "查看更多");
                        setImageView(R.id.iv_listview_bottom, R.mipmap.shouqihui_);
                        for (int i = 0; i < 3; i++) {
                            list.add(list_all.get(i));
                        }
                    } else {
                        list.addAll(list_all);
                        setVisibility(R.id.layout_bottom_more, View.GONE);
                    }

                } else {
                    setVisibility(R.id.listView, View.GONE);
                    setVisibility(R.id.layout_bottom_more, View.GONE);
                }

                helper.adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                // The lists and views keep whatever the previous success left.
                toast(errorInfo);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.layout_bottom_more};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.layout_bottom_more) {
            // The toggle is only visible when list_all has more than three entries, so indexes 0
            // to 2 exist here. With 5 entries, list holds 3, a tap fills all 5 and shows the hide
            // label, and the next tap sees 5 > 3 and cuts back to 3.
            if (list.size() > 3) {
                list.clear();
                for (int i = 0; i < 3; i++) {
                    list.add(list_all.get(i));
                }
                helper.adapter.notifyDataSetChanged();
                setTextView(R.id.tv_listview_bottom, "查看更多");
                setImageView(R.id.iv_listview_bottom, R.mipmap.shouqihui_);
            } else {
                list.clear();
                list.addAll(list_all);
                helper.adapter.notifyDataSetChanged();
                setTextView(R.id.tv_listview_bottom, "隐藏更多");
                setImageView(R.id.iv_listview_bottom, R.mipmap.zhankaihui_);
            }
        }
    }

}
