/*
 * Lists the choices passed in as JSON and returns the tapped one as JSON. setView parses the list
 * from intent extra "0" and reads the previously chosen name from extra "1". Rows whose
 * deliveryTypeName equals that name show a check icon. Tapping a row serializes that item and
 * passes it to the result call.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_delivery;

import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/*** 类型选择页面,选中项以json返回 */
public class ReturnGoodsReasonActivity extends XBaseRecyclerViewActivity{
    /**
     * Filled once in setView and never reloaded; it is the adapter's data source.
     */
    List<Bean_dinghuo_delivery> list=new ArrayList<>();
    String oldSelect;
    @Override
    public void setView() {
        setXTitleBar_CenterText("选择类型");
        // Pull-to-refresh is off because the data comes only from the intent.
        setSwipeRefreshLayoutEnable(false);

        String jsonList=getIntent().getStringExtra("0");
        // An empty or missing JSON string skips parsing and leaves the list empty.
        if(!XStringUtils.isEmpty(jsonList)){
            List<Bean_dinghuo_delivery> jlist= XJsonUtils.jsonToListX(jsonList, Bean_dinghuo_delivery.class);
            list.addAll(jlist);
        }
        oldSelect=getIntent().getStringExtra("1");
        // Null becomes "" so the equals check in viewHolder never receives null; with "" no row is
        // checked unless a name is also "".
        if(oldSelect==null){oldSelect="";}
        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        // Only redraws; nothing is fetched because the list is already complete.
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
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null,
                new X1BaseListener(){
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_dinghuo_delivery item=list.get(position);
                holder.setTextView(R.id.tv_name,item.deliveryTypeName);

                // Matching is by display name, so two entries with the same name would both be
                // checked; deliveryTypeName must be non-null for this call.
                if(item.deliveryTypeName.equals(oldSelect)){
                    holder.setVisibility(R.id.iv_currentSelect,View.VISIBLE);
                }
                else {
                    holder.setVisibility(R.id.iv_currentSelect,View.GONE);
                }
            }
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_dinghuo_delivery item=list.get(position);
                // Hands the whole item, serialized to JSON, to the result call, not just its name.
                api.startActivityWithResultSerializable(activity,XJsonUtils.obj2String(item));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        }
        );
    }
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
