/*
 * Shows one user's details, loaded by the fid of the list row passed in extra "0", and offers an
 * edit entry from a popup menu. Each successful load fills the views and keeps the whole response
 * as JSON in jsonEdit. That JSON goes to the edit screen, and when the screen is left by the back
 * key or title-bar back icon, it is broadcast with the fid. initPop must run before setView fills
 * the menu, because it creates the helper whose adapter is notified. An OK edit result triggers a
 * fresh load.
 */
package com.talvonia.tryshopping.x_ui.xietongguanli;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Bean_DataLine_userGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Bean_DataLine_userGLLIst;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLDetail;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户-详情
 */
public class UsersGLDetailActivity extends XBaseActivity {
    /**
     * Row object from the list screen; its fid keys both the detail request and the broadcast.
     */
    Bean_DataLine_userGLLIst item;
    /**
     * JSON of the latest detail response; null until the first load succeeds.
     */
    String jsonEdit;

    @Override
    public int getContentView() {
        return R.layout.a_activity_users_gl_detail;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("用户详情");

        item = (Bean_DataLine_userGLLIst) getIntent().getSerializableExtra("0");
        initPop();
        setXTitleBar_RightImage(R.mipmap.more);

        list_pop.clear();
        list_pop.add("编辑");
        // The menu holds one entry, so the popup shows a single edit row.
        helper.adapter.notifyDataSetChanged();

        update();

    }

    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    List<String> list_pop = new ArrayList<>();
    XRecyclerViewHelper helper;

    private void initPop() {
        View popview = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) popview.findViewById(R.id.listView_menu_pop);
        // The popup background is transparent, its width comes from the shared menu width in dp,
        // and its height wraps the rows.
        topPopWindow = api.createPopupWindow(popview,
                api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop,
                R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));

                // The separator under the last entry is hidden, so lines appear only between
                // entries.
                if (position == (list_pop.size() - 1))
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                else
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                // Entries are matched by label text, so this string must equal the one added in
                // setView.
                if (vaule.equals("编辑")) {
                    // Request code 333 is the one onActivityResult checks to reload after editing.
                    api.startActivityForResultSerializable(activity, UsersGLEditActivity.class, 333, "编辑", jsonEdit);
                }
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }


    private void update() {
        showLoad();
        apii.userGLDetail(activity, item.fid, new XResponseListener<Response_UsersGLDetail>() {
            @Override
            public void succeed(Response_UsersGLDetail resp) {
                hideLoad();
                // Stored before the views are filled, so jsonEdit holds the response even when
                // DataLine is null.
                jsonEdit = XJsonUtils.obj2String(resp);
                handlerResponse(resp);
            }

            @Override
            public void failed(int errCode, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void handlerResponse(Response_UsersGLDetail resp) {
        Bean_DataLine_userGLDetail DataLine = resp.DataLine;
        if (DataLine != null) {
            // The title shows name with login code in parentheses, e.g. name "A" and code "a01"
            // give "A(a01)".
            setTextView(R.id.tv_orderName, DataLine.userName + "(" + DataLine.userCode + ")");
            setTextView(R.id.tv_creater, DataLine.createName);
            setTextView(R.id.tv_createTime, DataLine.createDate);

            setVisibility(R.id.iv_sex_0, View.VISIBLE);
            // Only the exact value "女" picks the women icon; any other value, null included, shows
            // the men icon.
            if ("女".equals(DataLine.sex))
                setImageView(R.id.iv_sex_0, R.mipmap.sex_women);
            else
                setImageView(R.id.iv_sex_0, R.mipmap.sex_men);

            setTextView(R.id.tv_remark, DataLine.remark);

            setTextView(R.id.tv_bianhao, DataLine.staffCode);
            setTextView(R.id.tv_riqi, DataLine.entryTime);
            // 0 shows as disabled (停用); any other value shows as enabled (启用).
            setTextView(R.id.tv_status, DataLine.isGroupActive == 0 ? "停用" : "启用");

            setTextView(R.id.tv_uname, DataLine.userName);
            setTextView(R.id.tv_loginname, DataLine.userCode);
        }
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onBackPressed() {// 返回键
        // The same broadcast is sent on the back key and the title-bar back icon, so the list
        // hears of changes either way.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_usersGL_list, item.fid, jsonEdit);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_usersGL_list, item.fid, jsonEdit);
                finish();
                break;
            case R.id.x_titlebar_right_iv:
                // 更多
                topPopWindow.showAsDropDown(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An OK result from the edit screen reloads the detail, refreshing both the views and
            // jsonEdit.
            if (requestCode == 333) {
                update();
            }
        }
    }

}
