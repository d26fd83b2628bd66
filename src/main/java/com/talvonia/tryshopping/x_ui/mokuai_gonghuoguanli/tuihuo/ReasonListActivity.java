/*
 * Lets the user pick a return reason. update shows a loader, fetches the reasons through
 * apii.getReturnGoodsReason and fills reasonList, which the adapter reads by position.
 * Pull-to-refresh is disabled in setView. Tapping a row hands that reason bean back to the calling
 * screen as a Serializable result.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_tuihuo_reason;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoReason;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReasonListActivity extends XBaseRecyclerViewActivity {
    /**
     * Filled in place with clear and addAll rather than reassigned, because the adapter built in
     * getRecyclerViewAdapter keeps this same list reference.
     */
    private List<Bean_tuihuo_reason> reasonList = new ArrayList<>();


    @Override
    public void setView() {
        setXTitleBar_CenterText("选择退货原因");
        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        showLoad();
        apii.getReturnGoodsReason(activity, new XResponseListener2<Response_tuihuoReason>() {
            @Override
            public void succeed(Response_tuihuoReason response, Map<String, String> maps) {
                hideLoad();
                // Only a non-empty content list replaces the reasons, so an empty reply leaves
                // whatever was already shown.
                if (response.data.content != null && response.data.content.size() > 0) {
                    reasonList.clear();
                    reasonList.addAll(response.data.content);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String e, String code) {
                hideLoad();
                toast(e);
            }
        });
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
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(reasonList, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, android.view.View view, int position) {
                Bean_tuihuo_reason item = reasonList.get(position);
                // The tapped reason goes back to the caller as a Serializable result, so the
                // caller receives the whole bean and not only its text.
                api.startActivityWithResultSerializable(activity, item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_tuihuo_reason item = reasonList.get(position);
                holder.setTextView(R.id.tv_name, item.reason);
                // The current-selection icon in the shared item layout is hidden on every row,
                // because this list never marks a chosen reason.
                holder.setVisibility(R.id.iv_currentSelect, View.GONE);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no extra click ids, since all interaction goes through list item clicks.
        return new int[0];
    }


}
