/*
 * Lists order types for the type passed in extra "0" and marks the entry whose content equals
 * extra "1". update shows a loader, calls getOrderTypeWithStatus, and hands DataLine to the base
 * class through setXListData. The adapter reads listData, and a tap passes the tapped bean to
 * api.startActivityWithResultSerializable. A return to this screen with RESULT_OK reloads the
 * list.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanOrderTypeDataLine;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_OrderType;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.List;
import java.util.Map;

public class TypeList6Activity extends XBaseRecyclerViewActivity<BeanOrderTypeDataLine> {

    /**
     * Passed unchanged to getOrderTypeWithStatus, and it is null when extra "0" is absent.
     */
    String type;
    String oldSelect;//上一个界面传进来的默认选中项

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择类型");

        type = getIntent().getStringExtra("0");
        oldSelect = getIntent().getStringExtra("1");
        // Set to an empty string so the oldSelect.equals call in viewHolder never runs on null.
        if (oldSelect == null)
            oldSelect = "";

        setSwipeRefreshLayoutEnable(false);

    }


    @Override
    public void update() {
        // showLoad is paired with hideLoad in both callbacks, so the loader is cleared whether the
        // request succeeds or fails.
        showLoad();
        apii.getOrderTypeWithStatus(activity,type, new XResponseListener2<Response_OrderType>() {
            @Override
            public void succeed(Response_OrderType response, Map<String, String> headers) {
                hideLoad();
                List<BeanOrderTypeDataLine> DataLine = response.DataLine;
                // The whole DataLine goes to the base class instead of being copied into a local
                // list.
                setXListData(DataLine);
            }

            @Override
            public void failed(String stateCode, String stateMsg) {
                hideLoad();
                // On failure this toasts the state message.
                toast(stateMsg);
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
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.common_type_item, new int[0], new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View itemView, int position) {
                // Reads from the inherited listData, the same list the adapter was built over.
                BeanOrderTypeDataLine bean = listData.get(position);
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                BeanOrderTypeDataLine bean = listData.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, bean.content);
                // oldSelect is on the left and is non-null after setView, so a null bean.content
                // just leaves the indicator hidden.
                if (oldSelect.equals(bean.content)) {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any child screen that returns RESULT_OK triggers a reload,
        // while other results leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        update();
    }

}
