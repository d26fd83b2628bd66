/*
 * Shows the language names from the s_languages string array as a list, marks the one the caller
 * passed in, and hands back the name of the row that is tapped. setView reads the current choice
 * into oldSelect, and update refills the shared list and refreshes the adapter. The adapter's row
 * binder then compares each entry with oldSelect to show or hide the check icon.
 */
package com.talvonia.tryshopping.x_ui.mine.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LanguagesActivity extends XBaseRecyclerViewActivity {

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择语言");
        // Current language name from intent extra "0". If it is absent this stays null, and no row
        // gets the check mark because equals(null) is false.
        oldSelect = getIntent().getStringExtra("0");
        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        String[] languages = getResources().getStringArray(R.array.s_languages);
        // Clearing first keeps repeated update calls from appending the array a second time.
        list.clear();
        list.addAll(Arrays.asList(languages));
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

    /**
     * This is the same list instance the adapter was built with, so it must be changed in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    List<String> list = new ArrayList<>();

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {

        return new X1Adapter_RecyclerView_addHeaderFooter( list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            //点击监听
            @Override
            public void onItemClick( X1BaseViewHolder viewHolder, View view, int position) {
                String info = list.get(position);
                // The tapped name is returned as the result; SettingActivity reads it from extra
                // "0" after a RESULT_OK.
                api.startActivityWithResultSerializable( activity, info );
            }

            @Override
            public void onItemLongClick( X1BaseViewHolder viewHolder,View view, int position) {

            }

            @Override
            public void viewHolder( X1BaseViewHolder viewHolder, int position) {//数据更新监听
                String info = list.get(position);
                viewHolder.setTextView( R.id.tv_name, info);
                L.sdk( "oldSelect="+oldSelect+","+info);
                if( info.equals(oldSelect) ){
                    viewHolder.setVisibility( R.id.iv_currentSelect, View.VISIBLE);
                }else{
                    viewHolder.setVisibility( R.id.iv_currentSelect, View.GONE);
                }
            }

        });

    }


    String oldSelect;

}
