/*
 * Shows a list of date strings handed in by the caller and passes on the one the user taps.
 * setView reads three intent extras: a tag, a JSON array of dates and the currently chosen date.
 * update parses the JSON into the list the adapter renders, and each row puts a mark on the entry
 * equal to the chosen date.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择列表（数据由上个页面传入）
 */
public class DateSelectListActivity extends XBaseRecyclerViewActivity {

    String tag;
    /**
     * JSON text of a string array from extra "1". When it is absent, update leaves the list empty
     * and the screen shows no rows.
     */
    String json;
    String selectDay;

    /**
     * Backing list shared with the adapter, so update refills it in place rather than replacing
     * it.
     */
    List<String> list = new ArrayList<>();

    @Override
    public void setView() {
        // Pull-to-refresh is switched off because the rows come only from the intent.
        super.setSwipeRefreshLayoutEnable(false);
        super.setXTitleBar_CenterText("选择日期");

        tag = getIntent().getStringExtra("0");
        json = getIntent().getStringExtra("1");
        selectDay = getIntent().getStringExtra("2");//当前选中日期，高亮标记
    }

    @Override
    public void update() {

        if (json != null) {
            List<String> list2 = XJsonUtils.jsonToList(json);

            // Clearing before adding keeps a repeated update call from duplicating every date.
            list.clear();
            list.addAll(list2);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {

        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        String bean = list.get(position);
                        // The tapped string itself is passed to the result call, with no
                        // reformatting or wrapping.
                        api.startActivityWithResultSerializable(activity, bean);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        String bean = list.get(position);

                        holder.setTextView(R.id.tv_name, bean);

                        // This is an exact string match, so the mark appears only on the row whose
                        // text equals selectDay character for character. With no selectDay extra,
                        // the visibility of the mark is not touched.
                        if (selectDay != null) {
                            if (selectDay.equals(bean)) {
                                holder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                            } else {
                                holder.setVisibility(R.id.iv_currentSelect, View.GONE);
                            }
                        }
                    }
                });
    }
}
