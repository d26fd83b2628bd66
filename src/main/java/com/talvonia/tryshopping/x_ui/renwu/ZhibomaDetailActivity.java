/*
 * Shows one task's detail, fetched with the id from extra "0", and lets the user mark it complete.
 * setView builds a popup menu backed by list_pop before requesting the detail, because
 * handleRWDetail refreshes that menu's adapter. The detail fills the poster, status, dates and
 * remarks. It also keeps the poster URL and liveCodePersonId, which the share button passes on to
 * SharezhibomaActivity. Choosing the menu's "完成" entry opens RemarkActivity with request code 100;
 * the remark it returns is sent through completeZhiboma, and a success reloads the detail.
 */
package com.talvonia.tryshopping.x_ui.renwu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Data_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZhibomaDetailActivity extends XBaseActivity {


    private String id;
    RecyclerView listview_pop;
    PopupWindow topPopWindow;
    /**
     * Passed to the popup's adapter; handleRWDetail clears and refills this same list in place and
     * then calls notifyDataSetChanged.
     */
    List<String> list_pop = new ArrayList<>();
    XRecyclerViewHelper helper;

    /**
     * Both are null until a detail with data arrives; the share button passes whatever they hold
     * when it is clicked.
     */
    String sharePhotoURL;
    String liveCodePersonId;

    @Override
    public int getContentView() {
        return R.layout.a_activity_zhiboma_detail;
    }

    @Override
    public void setView() {
        id = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("直播码推广");
        initTopBar();
        // initPop must run before getTGDetail because handleRWDetail calls helper.adapter, and
        // helper is created only in initPop.
        initPop();
        getTGDetail();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_share};
    }

    private void initTopBar() {
    }

    private void getTGDetail() {
        showLoad();
        apii.getZhibomaDetail(activity, id, new XResponseListener2<Response_renwuDetail>() {
            @Override
            public void succeed(Response_renwuDetail response, Map<String, String> header) {
                hideLoad();
                // If data is null, handleRWDetail leaves the screen and the menu unchanged.
                handleRWDetail(response.data);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }

    private void handleRWDetail(Bean_Data_renwuDetail data) {
        if (data != null) {
            sharePhotoURL=data.url;
            liveCodePersonId=data.liveCodePersonId;

            XGlideUtils.loadImage_fitCenter(activity, sharePhotoURL, getImageView(R.id.iv_haibao),R.mipmap.defualt_square,R.mipmap.defualt_square);
            setTextView(R.id.tv_orderName, data.taskCode);
            setTextView(R.id.tv_orderStatus, data.personStatusName);
            setVisibility(R.id.tv_orderStatus, View.VISIBLE);
            // The status colour string comes from apii.getStatusColor for the status name;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(apii.getStatusColor(data.personStatusName)));

            setTextView(R.id.tv_creater, data.createName);
            setTextView(R.id.tv_createTime, data.createDate);
            setTextView(R.id.tv_rwName, data.taskName);
            setTextView(R.id.tv_rwDateStart, data.startTime);
            setTextView(R.id.tv_rwDateEnd, data.endTime);

            // effectiveDuration gets a minutes suffix, so 30 is shown as "30分钟".
            setTextView(R.id.tv_tgDate, data.effectiveDuration+"分钟");
            setTextView(R.id.tv_rwInfo, data.remark);
            setTextView(R.id.tv_remark, data.completeRemark);

            // The menu is rebuilt on every load. Status code "2", compared case-insensitively,
            // hides the right title-bar icon and leaves the menu empty. Any other code, including
            // null, shows the more icon and the single "完成" entry.
            list_pop.clear();
            if ("2".equalsIgnoreCase(data.personStatusCode)) {
                setXTitleBar_HideRight();
            } else {
                setXTitleBar_RightImage(R.mipmap.more);
                list_pop.add("完成");
            }
            helper.adapter.notifyDataSetChanged();

        }
    }

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // The popup is dp2px(App.menu_pop_listview_width) wide and wraps its height, with a fully
        // transparent background; the two boolean flags are passed to api.createPopupWindow as
        // they stand.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);


        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int position) {
                xViewHolder.setTextView(R.id.tv_name, list_pop.get(position));
                //隐藏分割线
                if (position == list_pop.size() - 1) {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder, View listItemView, int position) {
                String vaule = list_pop.get(position);
                // The popup is dismissed before the choice is handled. Only "完成" starts
                // RemarkActivity, with request code 100, which onActivityResult matches, and with
                // the title string as its extra.
                topPopWindow.dismiss();
                if (vaule.equals("完成")) {
                    api.startActivityForResultSerializable(activity,RemarkActivity.class,100,"直播码推广");
                }
            }

        }));

        helper.setLinearToRecyclerView(OrientationHelper.VERTICAL, 0, null);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_share://二维码
                startActivityWithAnim(SharezhibomaActivity.class, false,sharePhotoURL,liveCodePersonId);
                break;

            // The right title-bar icon opens the menu anchored just below it; while status "2"
            // keeps the icon hidden, this path is not shown.
            case R.id.x_titlebar_right_iv:
                topPopWindow.showAsDropDown(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a remark screen closed without a result leaves the task as
        // it was.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 100://填完备注回传给我的,拿到填写的备注调接口
                    // The remark comes back under extra "0" and is sent with the task id; on
                    // success getTGDetail runs again, so the status, the fields and the menu
                    // reflect the server's new state.
                    String remark=data.getStringExtra("0");
                    showLoad();
                    apii.completeZhiboma(activity, id, remark, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                            hideLoad();
                            toast("操作成功");
                            getTGDetail();
                        }

                        @Override
                        public void failed(String errorCode, String errorInfo) {
                            hideLoad();
                            toast(errorInfo);
                        }
                    });
                    break;
            }
        }
    }
}
