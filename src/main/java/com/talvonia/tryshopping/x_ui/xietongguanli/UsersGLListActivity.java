/*
 * Shows a paged list of user records under a header that holds the total count and a filter
 * button. updateOfPage fetches one page using the current searchBeans and fills the list field,
 * which the adapter's bind callback reads row by row. The add button and the filter button each
 * open a screen for a result; an OK result reloads from the first page, and a filter result first
 * replaces searchBeans. A broadcast receiver, registered in initializeView and unregistered in
 * onDestroy, reloads the list after an add or patches the matching row in place after an edit.
 */
package com.talvonia.tryshopping.x_ui.xietongguanli;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Bean_DataLine_userGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Bean_DataLine_userGLLIst;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLList;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UsersGLListActivity extends XBasePageListActivity {


    TextView tv_user_cont;
    TextView filter_text;
    /**
     * The label's original colours, captured before any change so they can be restored once every
     * filter is removed.
     */
    ColorStateList filter_text_default;
    /**
     * Rows from every page loaded so far. It is cleared and refilled in place rather than
     * replaced, because the bind and click callbacks read this field directly.
     */
    List<Bean_DataLine_userGLLIst> list = new ArrayList<>();
    /**
     * Current filter conditions. They are sent with each page request and handed to the filter
     * screen so it can show the present choices.
     */
    List<FilterBean> searchBeans = new ArrayList<>();




    @Override
    public void initializeView() {
        // Paired with the unregister call in onDestroy.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("用户档案");
        setXTitleBar_RightImage(R.mipmap.tianjia);

        final View topview = api.getView(activity, R.layout.layout_fragment_head_filter_count);
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44)));
        tv_user_cont = (TextView) topview.findViewById(R.id.tv_user_cont);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        filter_text_default = filter_text.getTextColors();
        // The filter button gets this activity as its listener directly, so it reaches onClick
        // without being listed in getOnClickListenerViewIds.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        layout_topbar.addView(topview);
    }


    @Override
    public void updateOfPage(int page) {
        // Sends the requested page, a null argument and searchBeans; both callbacks stop the
        // refresh indicator.
        apii.userGLList(activity, page, null, searchBeans, new XResponseListener<Response_UsersGLList>() {
            @Override
            public void succeed(Response_UsersGLList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Shows the server's count over all pages, not the number of rows loaded so far.
                tv_user_cont.setText(response.TotalCount+"");
                List<Bean_DataLine_userGLLIst> DataLine = response.DataLine;
                // The clear depends on the page number the server reports, not on the page asked
                // for. A reply with PageIndex 1 replaces the rows, while PageIndex 2 or higher
                // appends. A first page with no DataLine therefore leaves the list empty.
                if (PageIndex == 1) {
                    list.clear();
                }
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(int statusCode, String statusDescription) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(statusDescription);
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
        return new  X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {

                Bean_DataLine_userGLLIst iitem = list.get(position);
                holder.setTextView(R.id.tv_titleName, iitem.userName);

                // All five rows are made visible and their labels set on every bind, so nothing
                // hidden or changed by an earlier bind of a reused holder carries over.
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                holder.setVisibility(R.id.layout_line5, View.VISIBLE);


                holder.setTextView(R.id.tv_line_key1, "登录名");
                holder.setTextView(R.id.tv_line_key2, "员工编号");
                holder.setTextView(R.id.tv_line_key3, "入职日期");
                holder.setTextView(R.id.tv_line_key4, "创建人");
                holder.setTextView(R.id.tv_line_key5, "创建时间");

                holder.setTextView(R.id.tv_line_value1, iitem.userCode);
                holder.setTextView(R.id.tv_line_value2, iitem.staffCode);
                holder.setTextView(R.id.tv_line_value3, iitem.entryTime);
                holder.setTextView(R.id.tv_line_value4, iitem.createName);
                holder.setTextView(R.id.tv_line_value5, iitem.createDate);

            }
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_DataLine_userGLLIst iitem = list.get(position);
                // Passes the list row itself to the detail screen, not a detail record.
                startActivityWithAnim(UsersGLDetailActivity.class, false, iitem);
            }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }




    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv://新增
                // Request code 333 is what onActivityResult matches to reload after an add.
                api.startActivityForResultSerializable(activity, UsersGLEditActivity.class, 333, "新增");
                break;
            case R.id.common_filter:// filter
                // Request code 303 sends the filter screen's result to the branch that rebuilds
                // searchBeans.
                startActivityForResult(FilterActivity.createIntent(activity, "user",searchBeans), 303);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results change nothing, so backing out of the filter screen keeps the
        // old filters.
        if(resultCode == Activity.RESULT_OK){

            if(requestCode == 333){//新增
                restartToGetFristPage();
            }else if (requestCode == 303) {//filter
                // The old filters are dropped before the reply is parsed, so the returned list
                // replaces them instead of adding to them.
                searchBeans.clear();
                String json = data.getStringExtra("item");

                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // The filter label turns blue while any filter is set, and gets its default colour
                // back when none is.
                if (searchBeans.isEmpty()) {
                    filter_text.setTextColor(filter_text_default);
                } else {
                    filter_text.setTextColor(Color.parseColor("#0880c6"));
                }
                // The indicator is turned on here and turned off again by either callback in
                // updateOfPage.
                setSwipeRefreshLayoutIsRefreshing(true);
                restartToGetFristPage();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the registration in initializeView.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_usersGL_list);
    }
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
    /**
     * Listens for the list-update action. Extra "0" carries the changed record's fid and extra "1"
     * its detail response as JSON.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_Update_usersGL_list)) {

                String fid = intent.getStringExtra("0");
                String json_res = intent.getStringExtra("1");

                // Without a fid the new record has no known position, so the whole list is
                // reloaded from page one.
                if (TextUtils.isEmpty(fid)) {//新增的
                    restartToGetFristPage();
                } else {//编辑的
                    Response_UsersGLDetail response = XJsonUtils.json2Obj(json_res, Response_UsersGLDetail.class);
                    // A null response or DataLine ends the update with no message, and the row
                    // keeps its old values.
                    if( response == null){ return;}
                    Bean_DataLine_userGLDetail DataLine = response.DataLine;
                    if( DataLine == null){ return;}

                    // Only the first row with a matching fid is updated, and only the six fields
                    // the row displays are copied. If no loaded row matches, no row changes, but
                    // the adapter is still refreshed.
                    for (Bean_DataLine_userGLLIst iitem : list) {
                        if (iitem.fid.equals(fid)) {
                            iitem.userName = DataLine.userName;
                            iitem.userCode = DataLine.userCode;
                            iitem.staffCode = DataLine.staffCode;
                            iitem.entryTime = DataLine.entryTime;

                            iitem.createName = DataLine.createName;
                            iitem.createDate = DataLine.createDate;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        }
    };

}
