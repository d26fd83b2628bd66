/*
 * Fetches type entries for the code in extra "1" and returns the tapped one to the caller, under a
 * fixed title for choosing a refund reason. Extra "2" is the earlier choice, matched against each
 * entry's cvalue to show a marker. update shows the loader and calls apii.getType3List. On success
 * it replaces the list and refreshes the adapter; on failure it hides the loader and toasts the
 * message. Tapping a row passes the bean to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_TypeList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//类型列表  商城后台自定义的
public class TypeList3Activity extends XBaseRecyclerViewActivity {
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

    /**
     * This is the only filter sent to getType3List and decides which set of entries is listed.
     */
    String cTypeCode;//列表中的标识
    String tag;
    @Override
    public void setView() {
        setXTitleBar_CenterText("选择退款原因");
        tag = getIntent().getStringExtra("0");
        cTypeCode = getIntent().getStringExtra("1");
        oldSelect = getIntent().getStringExtra("2");//原来选择的那个
        if (oldSelect == null) {
            oldSelect = "";
        }
        setSwipeRefreshLayoutEnable(false);
    }

    List<BeanType> list = new ArrayList<>();//显示的数据列表
    String oldSelect;

    @Override
    public void update() {
        // hideLoad is called in both callbacks, so the loader is cleared whatever the outcome.
        showLoad();
        apii.getType3List(this, cTypeCode, new XResponseListener2<Response_TypeList>() {
            @Override
            public void succeed(Response_TypeList res, Map<String, String> headers) {
                hideLoad();
                // The list is cleared inside the success callback, not before the request, so the
                // old rows stay visible while loading and remain after a failure.
                list.clear();
                List<BeanType> DataLine = res.DataLine;
                for (BeanType bean : DataLine) {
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
                BeanType bean = list.get(postion);
                //这里用一个工具类，自动回传回去
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //长按整个单元格
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int postion) {
                BeanType bean = list.get(postion);

                viewHolder.setTextView(R.id.tv_name, bean.cvalue);

                L.sdk("oldSelect="+oldSelect+","+bean.cvalue);
                // The match is on cvalue text; every row whose cvalue equals the earlier choice
                // shows the marker, and all other rows are reset to GONE because views are reused.
                if (bean.cvalue.equals(oldSelect)) {
                    viewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
        return adapter;
    }

}
