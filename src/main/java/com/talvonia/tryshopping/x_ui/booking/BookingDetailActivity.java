/*
 * Shows one booking order's details, loaded by the id passed as intent extra "0", and offers
 * status actions from a dropdown menu in the title bar. setView builds the dialogs and the popup
 * before the first update(), because handleResponse writes into list_pop and notifies
 * helper.adapter. A menu item either opens RemarkActivity for a remark (request codes 100 and 101,
 * handled in onActivityResult) or shows a confirmation dialog that calls bookingOrderHandle. Every
 * successful action calls update() again, which reloads the details and rebuilds the menu. On
 * leaving, the latest status names are broadcast so the list screen can patch its row.
 */
package com.talvonia.tryshopping.x_ui.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Bean_DataJson_bookOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderAccept;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderHandle;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约单详情
 */
public class BookingDetailActivity extends XBaseActivity {

    /**
     * Each dialog is built once in initAlertDialog and reused. Its positive button sends
     * bookingOrderHandle with its own code: 3 for complete, 4 for accept and 1 for close.
     */
    AlertDialog dialog_accept, dialog_complete, dialog_close;

    PopupWindow topPopWindow;
    /**
     * list_pop is the adapter's backing list. handleResponse clears and refills it in place and
     * then notifies the adapter, so it must never be reassigned.
     */
    List<String> list_pop = new ArrayList<>();
    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    /**
     * orderStatusName and payStatusName stay null until a detail load succeeds, so a broadcast
     * sent before that carries nulls.
     */
    String orderId,orderStatusName,payStatusName;

    @Override
    public int getContentView() {
        return R.layout.a_activity_booking_detail;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void setView() {
        orderId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("预约单详情");
        // Order matters: update() can fill the menu only after initPop has created helper and its
        // adapter.
        initAlertDialog();
        initPop();
        update();
    }

    private void initPop() {
        //弹出菜单
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop,
                R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));
                // The divider is hidden only on the last row. The else branch is needed because
                // RecyclerView reuses holders, and a reused holder may still have GONE from an
                // earlier last row.
                if(position == list_pop.size() - 1){
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                }else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int position) {
                // Items are matched by label text, so these strings must match exactly the ones
                // added in handleResponse.
                String vaule = list_pop.get(position);
                // The popup is dismissed first so that it does not stay over the remark screen or
                // the dialog.
                topPopWindow.dismiss();
                if (vaule.equals("受理")) {
                    // Request code 100 (受理) and 101 (拒绝) tell onActivityResult which accept flag
                    // to send with the returned remark.
                    api.startActivityForResultSerializable(activity,RemarkActivity.class,100,"预约单","预约单受理");
                } else if (vaule.equals("拒绝")) {
                    api.startActivityForResultSerializable(activity,RemarkActivity.class,101,"预约单","预约单拒绝受理");
                } else if (vaule.equals("派单")) {

                } else if (vaule.equals("接单")) {
                    dialog_accept.show();
                } else if (vaule.equals("关闭")) {
                    dialog_close.show();
                } else if (vaule.equals("完成")) {
                    dialog_complete.show();
                }
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    @Override
    public void onBackPressed() {
        // The receiver in BookingListActivity reads extras "0", "1" and "2" as order id, order
        // status name and assign status name, so this argument order must stay in step with it.
        // payStatusName holds the assign status name.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_booking_list, orderId, orderStatusName, payStatusName);
        finish();
    }

    private void initAlertDialog() {
        dialog_complete = api.createAlertDialog(activity, "是否完成预约单?",
                "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // i is the clicked button. Only BUTTON_POSITIVE runs the request; any
                        // other button just dismisses the dialog.
                        switch (i) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog_complete.dismiss();
                                // On success, hideLoad is not called here because update() shows
                                // the loader again and hides it when the reload finishes.
                                showLoad();
                                apii.bookingOrderHandle(activity,3, orderId, new XResponseListener<Response_bookOrderHandle>() {
                                    @Override
                                    public void succeed(Response_bookOrderHandle responseBody) {
                                        update();
                                    }

                                    @Override
                                    public void failed(int failed_code, String errorMessage) {
                                        // On failure the details are not reloaded, so the screen
                                        // keeps its previous state and menu.
                                        hideLoad();
                                        toast(errorMessage);
                                    }
                                });
                                break;
                            default:
                                dialog_complete.dismiss();
                                break;
                        }
                    }
                });

        dialog_accept = api.createAlertDialog(activity, "是否接单?",
                "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog_accept.dismiss();
                                showLoad();
                                // Code 4 is sent for 接单; the flow is otherwise the same as the
                                // complete dialog.
                                apii.bookingOrderHandle(activity,4, orderId, new XResponseListener<Response_bookOrderHandle>() {
                                    @Override
                                    public void succeed(Response_bookOrderHandle result) {
                                        update();
                                    }
                                    @Override
                                    public void failed(int failed_code, String errorMessage) {
                                        hideLoad();
                                        toast(errorMessage);
                                    }
                                });
                                break;
                            default:
                                dialog_accept.dismiss();
                                break;
                        }
                    }
                });

        dialog_close = api.createAlertDialog(activity, "是否关闭?",
                "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog_close.dismiss();
                                showLoad();
                                // Code 1 is sent for 关闭; on success the details reload through
                                // update().
                                apii.bookingOrderHandle(activity,1, orderId, new XResponseListener<Response_bookOrderHandle>() {
                                    @Override
                                    public void succeed(Response_bookOrderHandle result) {
                                        update();
                                    }
                                    @Override
                                    public void failed(int failed_code, String errorMessage) {
                                        hideLoad();
                                        toast(errorMessage);
                                    }
                                });
                                break;
                            default:
                                dialog_close.dismiss();
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches the details for orderId. On success handleResponse refills the views and the menu.
     * On failure there is only a toast, so the previous content stays on screen.
     */
    private void update() {
        showLoad();
        apii.bookingOrderDetail(activity, orderId, new XResponseListener<Response_bookOrderDetail>() {
            @Override
            public void succeed(Response_bookOrderDetail responseBody) {
                hideLoad();
                handleResponse(responseBody);
            }

            @Override
            public void failed(int failed_code, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    private void handleResponse(Response_bookOrderDetail responseBody) {
        Bean_DataJson_bookOrderDetail data = responseBody.dataJson;
        // A reply with null dataJson leaves every view, the cached status names and the menu
        // unchanged.
        if(data != null){
            payStatusName = data.assignStatusName;
            orderStatusName = data.statusName;
            //单号
            setTextView(R.id.tv_orderName, data.orderNo);
            //状态
            setTextView(R.id.tv_payStatus, data.assignStatusName);
            setTextView(R.id.tv_orderStatus, data.statusName);
            getTextView(R.id.tv_payStatus).setVisibility(View.VISIBLE);
            // apii.getStatusColor must return a string that Color.parseColor accepts, such as
            // "#RRGGBB"; it is given the status name, not the status code.
            getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(apii.getStatusColor(data.assignStatusName)));
            getTextView(R.id.tv_orderStatus).setVisibility(View.VISIBLE);
            getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(apii.getStatusColor(data.statusName)));
            //创建人
            setTextView(R.id.tv_creater, data.createName);
            //创建日期
            setTextView(R.id.tv_createTime, data.createDate);
            //顾客信息
            MemberItemBean memberJson = data.memberJson;
            // A missing member, or one with a null or empty phone, shows the fixed label 零售会员.
            // Otherwise the label is name(phone), for example Ann(123).
            if (memberJson==null||TextUtils.isEmpty(memberJson.phone)) {
                setTextView(R.id.tv_member, "零售会员");
            } else{
                setTextView(R.id.tv_member, memberJson.getMemberName() + "(" + memberJson.getPhone() + ")");
            }
            //备注
            setTextView(R.id.tv_remark, data.remark);

            setTextView(R.id.tv_bookingType, data.bookingTypeName);
            setTextView(R.id.tv_call, data.phone);
            setTextView(R.id.tv_user, data.userName);
            setTextView(R.id.tv_date, data.bookingDate);
            setTextView(R.id.tv_project, data.bookingItemName);
            setTextView(R.id.tv_address, data.address);
            setTextView(R.id.tv_rlRemark, data.acceptRemark);

            // The menu depends on two codes. Status "NA" offers 受理 and 拒绝. For status "YA",
            // assignStatus "YA" offers 接单 and "YF" offers 完成. Any other combination hides the menu
            // button. Example: status "YA" with assignStatus "YF" gives only 完成.
            String status = data.status;
            String assignStatus = data.assignStatus;
            if ("NA".equals(status)) {
                setXTitleBar_RightImage(R.mipmap.more);
                list_pop.clear();
                list_pop.add("受理");
                list_pop.add("拒绝");
                helper.adapter.notifyDataSetChanged();
            } else if ("YA".equals(status)) {
                // For assignment NA the menu button is hidden, so no items from an earlier
                // response stay offered.
                if ("NA".equals(assignStatus)) {
                    setXTitleBar_HideRight();
                } else if ("YA".equals(assignStatus)) {
                    setXTitleBar_RightImage(R.mipmap.more);
                    list_pop.clear();
                    list_pop.add("接单");
                    helper.adapter.notifyDataSetChanged();
                } else if ("YF".equals(assignStatus)) {
                    setXTitleBar_RightImage(R.mipmap.more);
                    list_pop.clear();
                    list_pop.add("完成");
                    helper.adapter.notifyDataSetChanged();
                } else {
                    setXTitleBar_HideRight();
                }
            } else {
                setXTitleBar_HideRight();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of RemarkActivity sends nothing. The remark
        // comes back in extra "0".
        if(resultCode == RESULT_OK){
            if(requestCode == 100){
                String remark = data.getStringExtra("0");
                showLoad();
                // The 受理 path sends accept flag 1; the 拒绝 path below sends 0 with the same remark
                // handling.
                apii.bookingOrderAccept(activity, 1, orderId, remark, new XResponseListener<Response_bookOrderAccept>() {
                    @Override
                    public void succeed(Response_bookOrderAccept responseBody) {
                        update();
                    }

                    @Override
                    public void failed(int failed_code, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
            }else if(requestCode == 101){
                String remark = data.getStringExtra("0");
                showLoad();
                // Same as above but with flag 0. On success the details reload, which also
                // rebuilds the menu for the new status.
                apii.bookingOrderAccept(activity, 0, orderId, remark, new XResponseListener<Response_bookOrderAccept>() {
                    @Override
                    public void succeed(Response_bookOrderAccept responseBody) {
                        update();
                    }

                    @Override
                    public void failed(int failed_code, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right icon opens the popup anchored below itself. The left icon repeats
            // onBackPressed, so both exits send the same broadcast.
            case R.id.x_titlebar_right_iv:
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_booking_list, orderId, orderStatusName, payStatusName);
                finish();
                break;
        }
    }
}
