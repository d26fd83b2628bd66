/*
 * Fetches the app code options for a company and an option name, and returns the tapped one to the
 * caller. Extras "0" and "1" supply companyId and optionName for apii.getType4List. Extra "2" is
 * the earlier choice, matched against each option's content to show a marker. update replaces the
 * list from the response's appCodes on success or toasts the error on failure, hiding the loader
 * in both cases. Tapping a row passes the Bean_AppCodes to
 * api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_AppCodes;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type4;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//类型列表  管理后台分类通用接口
public class TypeList4Activity extends XBaseRecyclerViewActivity {
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

    /**
     * Both are read once in setView and sent unchanged with every getType4List call, so a reload
     * always asks for the same options.
     */
    String companyId, optionName;

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择类型");
        companyId = getIntent().getStringExtra("0");
        optionName = getIntent().getStringExtra("1");
        oldSelect = getIntent().getStringExtra("2");//原来选择的那个
        // A missing earlier choice becomes the empty string, so the content comparison in
        // viewHolder marks no row.
        if (oldSelect == null) {
            oldSelect = "";
        }

        setSwipeRefreshLayoutEnable(false);
    }

    List<Bean_AppCodes> list = new ArrayList<>();//显示的数据列表
    String oldSelect;

    @Override
    public void update() {
        showLoad();
        // The loader is shown before the call and hidden in both callbacks below.
        apii.getType4List(activity, companyId, optionName, new XResponseListener2<Response_Type4>() {
            @Override
            public void succeed(Response_Type4 res, Map<String, String> headers) {
                hideLoad();
                list.clear();
                // The entries come from the appCodes field, and the list is cleared just before
                // the copy so that a reload replaces the old rows.
                List<Bean_AppCodes> DataLine = res.appCodes;
                for (Bean_AppCodes bean : DataLine) {
                    list.add(bean);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errType, String errMsg) {
                hideLoad();
                toast(errMsg);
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
        //我这里还是使用X1版本的RecyclerView.Adapter，也可以用其它的
        final RecyclerView.Adapter adapter = new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //点击整个单元格
                Bean_AppCodes bean = list.get(postion);
                //这里用一个工具类，自动回传回去
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //长按整个单元格
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int postion) {
                Bean_AppCodes bean = list.get(postion);

                viewHolder.setTextView(R.id.tv_name, bean.content);

                L.sdk("oldSelect="+oldSelect+","+bean.content);
                // The match is on content text; a row equal to the earlier choice shows the
                // marker, and the else branch hides it on reused rows.
                if (bean.content.equals(oldSelect)) {
                    viewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
        return adapter;
    }

}
