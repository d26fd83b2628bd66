/*
 * Lets the user pick a receiving account from a server list and returns the choice to the caller.
 * setView reads the previous choice from the intent extra "0". update loads the accounts into list
 * and flags the first one equal to that choice. The adapter shows a check icon only on flagged
 * rows. Tapping any row sends that account back as a serializable result.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataLine_shouKuanZhangHu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_shoukuanZhangHu;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShouKuanZhangHaoListActivity extends XBaseRecyclerViewActivity {

    /**
     * Backs the adapter; replaced in place on each load so the adapter keeps the same reference.
     */
    List<Bean_DataLine_shouKuanZhangHu> list = new ArrayList<Bean_DataLine_shouKuanZhangHu>();
    /**
     * May be null when no extra was passed, in which case no row is marked.
     */
    Bean_DataLine_shouKuanZhangHu selectItem;

    @Override
    public void setView() {
        selectItem = (Bean_DataLine_shouKuanZhangHu) getIntent().getSerializableExtra(0+"");
        setXTitleBar_CenterText("收款账号");
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public void update() {
        apii.shouKuanZhanghuList_forGongHuoGuanLi(activity, new XResponseListener<Response_shoukuanZhangHu>() {
            @Override
            public void succeed(Response_shoukuanZhangHu response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                List<Bean_DataLine_shouKuanZhangHu> DataLine = response.DataLine;
                // Cleared before adding so a refresh replaces rows rather than appending; a null
                // DataLine leaves the list empty.
                list.clear();
                if(DataLine!=null){
                    list.addAll(DataLine);
                }
                // Matching relies on Bean_DataLine_shouKuanZhangHu.equals; the break means at most
                // one row is flagged per load.
                if(selectItem!=null){
                    for (Bean_DataLine_shouKuanZhangHu item : list) {
                        if(selectItem.equals(item)){
                            item.isSelect = true;
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String tip) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(tip);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zjgl_chongzhi_shoukuanzhanghao_list, new int[]{R.id.iv_select}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // The tapped row is returned whether or not it is the currently flagged one.
                Bean_DataLine_shouKuanZhangHu item = list.get(i);
                api.startActivityWithResultSerializable(activity, item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int i) {
                Bean_DataLine_shouKuanZhangHu item = list.get(i);
                viewHolder.setTextView(R.id.tv_zhanghao, item.receivableAccount);
                viewHolder.setTextView(R.id.tv_yinHang, item.bankName);
                viewHolder.setTextView(R.id.tv_yinHangZhangHao, item.bankAccount);

                // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected
                // rows keep the same layout.
                if(item.isSelect){
                    viewHolder.setVisibility(R.id.iv_select,View.VISIBLE);
                }else{
                    viewHolder.setVisibility(R.id.iv_select,View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
