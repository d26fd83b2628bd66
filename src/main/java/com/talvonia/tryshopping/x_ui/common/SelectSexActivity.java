/*
 * Lets the user pick 男 or 女 from a fixed two-row list and sends the pick back to the caller.
 * setView reads the earlier choice from extra "0". update fills the list locally with no request.
 * The row equal to the earlier choice shows a current-selection marker, and tapping a row hands
 * its string to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;

import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//选择性别
public class SelectSexActivity extends XBaseRecyclerViewActivity {
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择性别");
        oldSelect = getIntent().getStringExtra("0");//原来选择的那个
        // A null choice becomes the empty string, so the equals check in viewHolder matches no row
        // instead of comparing against null.
        if(oldSelect==null){
            oldSelect="";
        }
        // Pull-to-refresh is turned off because the list content is fixed.
        setSwipeRefreshLayoutEnable(false);
    }

    List<String> list = new ArrayList<>();//显示的数据列表
    String oldSelect;

    @Override
    public void update() {
        // The list is cleared first so that repeated update calls do not duplicate the two
        // entries.
        list.clear();
        list.add("男");
        list.add("女");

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
        //我这里还是使用X1版本的RecyclerView.Adapter，也可以用其它的
        final RecyclerView.Adapter adapter = new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //点击整个单元格
                String bean=list.get(postion);

                //这里用一个工具类，自动回传回去
                api.startActivityWithResultSerializable(activity,bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //长按整个单元格
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int postion) {
                String bean=list.get(postion);

                viewHolder.setTextView(R.id.tv_name, bean);

                // This is an exact string match; for example, an earlier "女" marks only the second
                // row, and the else branch resets reused rows.
                if(bean.equals(oldSelect)){
                    viewHolder.setVisibility(R.id.iv_currentSelect,View.VISIBLE);
                }else{
                    viewHolder.setVisibility(R.id.iv_currentSelect,View.GONE);
                }
            }
        });
        return adapter;
    }

}
