/*
 * Shows a read-only list of case codes for one record, whose id arrives as intent extra "0".
 * setView attaches the adapter to the shared caseCodeList and then starts the request. The success
 * callback refills that same list and notifies the adapter, so the list object must stay the same
 * one and never be reassigned.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Bean_DiaoBo_CaseCode;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_CaseCode;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaseCodeListActivity extends XBaseActivity {


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public int getContentView() {
        return R.layout.a_act_case_code_list;
    }

    /**
     * The adapter holds this list by reference, so refill it in place with clear and addAll or the
     * adapter will stop seeing the rows.
     */
    private List<Bean_DiaoBo_CaseCode> caseCodeList = new ArrayList<>();
    /**
     * Kept in a field so the network callback can call notifyDataSetChanged after refilling the
     * list.
     */
    private XAdapter_RecyclerView adapter;

    @Override
    public void setView() {
        setXTitleBar_CenterText("包装箱码");

        RecyclerView rv_case_code = (RecyclerView) findViewById(R.id.rv_case_code);
        rv_case_code.setLayoutManager(new LinearLayoutManager(activity));
        rv_case_code.setAdapter(adapter = new XAdapter_RecyclerView(caseCodeList, R.layout.d_listview_item_case_code, new int[]{}, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                // Row numbers are 1-based: position 0 shows "1".
                holder.setTextView(R.id.tv_xuhao, (position + 1) + "");
                holder.setTextView(R.id.tv_caseCode, caseCodeList.get(position).caseCode);
                // The boolean received flag is shown as 是 for true and 否 for false.
                holder.setTextView(R.id.tv_isReceived, caseCodeList.get(position).isReceived ? "是" : "否");
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View parent, int position) {

            }
        }));

        // Runs only after the adapter is attached, so the callback always has a non-null adapter
        // to notify.
        getCaseCodeList();
    }

    private void getCaseCodeList() {
        showLoad();
        apii.getCaseCodeList(
                activity,
                getIntent().getStringExtra("0"),
                new XResponseListener2<Response_diaobo_CaseCode>() {
                    @Override
                    public void succeed(Response_diaobo_CaseCode response, Map<String, String> data) {
                        hideLoad();
                        // A null or empty data list leaves the rows already shown untouched
                        // instead of clearing them.
                        if (response.data != null && response.data.size() > 0) {
                            caseCodeList.clear();
                            caseCodeList.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failed(String code, String msg) {
                        // A failure only hides the loader and shows the message, and any existing
                        // rows stay.
                        hideLoad();
                        toast(msg);
                    }
                });
    }
}
