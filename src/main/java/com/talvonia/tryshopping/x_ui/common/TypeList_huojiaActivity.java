/*
 * Lists the active entries returned by pandianHuojiaList for the logged-in company and marks the
 * entry whose name equals the previous selection. Unlike the tag-driven screens, the previous
 * selection arrives in extra "0". update reloads the shared list from the response, skipping
 * inactive items, and the adapter renders it by name. A tap hands the bean to
 * api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_DataLine_select_huojia;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_select_huojiaList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TypeList_huojiaActivity extends XBaseRecyclerViewActivity {

    String oldSelect;//上一个界面传进来的默认选中项
    /**
     * Shared by update and the adapter, so it is changed only in place.
     */
    List<Bean_DataLine_select_huojia> list = new ArrayList<>();

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择货架");

        // Read from key "0" here, whereas the other list screens use "1" for the previous
        // selection.
        oldSelect = getIntent().getStringExtra("0");
        if (oldSelect == null)
            oldSelect = "";

        setSwipeRefreshLayoutEnable(false);
    }


    @Override
    public void update() {
        showLoad();
        // The company id comes from LoginManager at call time, so the list follows whoever is
        // logged in when update runs.
        apii.pandianHuojiaList(activity, LoginManager.getCompanyId(), new XResponseListener2<Response_pandian_select_huojiaList>() {
            @Override
            public void succeed(Response_pandian_select_huojiaList response, Map<String, String> headers) {
                hideLoad();
                // Cleared before the refill so repeated updates do not duplicate rows.
                list.clear();
                List<Bean_DataLine_select_huojia> DataLine = response.DataLine;
                // A null DataLine leaves the list empty rather than throwing.
                if (DataLine != null) {
                    for (Bean_DataLine_select_huojia iitem : DataLine) {
                        // Only isActive == 0 is filtered out. For example, items with isActive 1,
                        // 0 and 2 leave the first and third in the list.
                        if (iitem.isActive == 0) {
                            continue;
                        }
                        list.add(iitem);
                    }
                }
                // Runs even when nothing was added, so an empty response clears the visible rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String stateCode, String stateMsg) {
                hideLoad();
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View itemView, int position) {
                Bean_DataLine_select_huojia bean = list.get(position);
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_DataLine_select_huojia bean = list.get(position);
                // The name is both the row text and the value compared with oldSelect.
                x1BaseViewHolder.setTextView(R.id.tv_name, bean.name);

                L.sdk("oldSelect=" + oldSelect + "," + bean.name);
                // A null name would throw here, since equals is called on it.
                if (bean.name.equals(oldSelect)) {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }

}
