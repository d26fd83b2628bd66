/*
 * Lets the user pick one template from a paged server list and returns the chosen template's id as
 * the activity result. The base class drives updateOfPage with a page number, and each response
 * either replaces or extends the shared list. Taps on rows toggle a single selection flag on the
 * items. The bottom OK button then looks for the flagged item and returns its id.
 */
package com.talvonia.tryshopping.x_ui.yaohuo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Bean_yaohuomoban_item;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoMoBan;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YaoHuoMoBanListActivity extends XBasePageListActivity {
    /**
     * Backing data for the adapter. It is only changed in place, never reassigned, because the
     * adapter built in getRecyclerViewAdapter keeps this same reference.
     */
    List<Bean_yaohuomoban_item> list=new ArrayList<Bean_yaohuomoban_item>();

    /**
     * The OK button is added to the bottom bar by hand, and its click goes to this activity's
     * onClick.
     */
    @Override
    public void initializeView() {
        setXTitleBar_CenterText("选择模板");
        View bottomView=api.getView(this, R.layout.c_button_ok);
        bottomView.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomView);
    }

    /**
     * Stores the page index and count reported by the server. A response for page 1 clears the
     * list, so a refresh replaces the rows and later pages append. Example: page 1 with 10 rows
     * then page 2 with 10 rows gives 20; refreshing to page 1 again gives 10.
     */
    @Override
    public void updateOfPage(final int position) {
        apii.yaoHuoMoBanList(this,position, new XResponseListener<Response_YaoHuoMoBan>() {
            @Override
            public void succeed(Response_YaoHuoMoBan response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                List<Bean_yaohuomoban_item> DataLine = response.DataLine;
                if (PageIndex==1) {
                    list.clear();
                }
                // A null DataLine leaves the list unchanged, or empty if this was page 1.
                if (DataLine!=null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(int requestCode, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * No divider is drawn between rows.
     */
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
        // Rows use the template item layout and bind straight from list, so every change must be
        // followed by notifyDataSetChanged.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,R.layout.d_listview_item_yaohuomoban,null,new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                // At most one item is selected at a time. Tapping the selected row clears it and
                // leaves none selected. Tapping another row clears all flags first, then sets its
                // own.
                Bean_yaohuomoban_item item = list.get(position);
                if (item.isUserSelect) {
                    item.isUserSelect=false;
                }else {
                    for (Bean_yaohuomoban_item iitem : list) {
                        iitem.isUserSelect=false;
                    }
                    item.isUserSelect=true;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_yaohuomoban_item item = list.get(position);
                viewHolder.setTextView(R.id.tv_name,item.name);
                if (item.isUserSelect) {
                    viewHolder.setImageView(R.id.iv_select, R.mipmap.d_xuanzhong);
                }else {
                    viewHolder.setImageView(R.id.iv_select , R.mipmap.select_weixuanzhong);
                }
            }
        });
    }

    /**
     * Returns no ids because the OK button's listener is already set in initializeView.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns the id of the first flagged item and stops. If no item is flagged, a prompt
        // toast is shown instead and the activity stays open.
        if (v.getId()==R.id.bt_bottom_ok) {
            for (Bean_yaohuomoban_item iitem : list) {
                if (iitem.isUserSelect) {
                    api.startActivityWithResultSerializable(this,iitem.id);
                    return;
                }
            }
            toast("请选择模板.");
        }
    }
}
