/*
 * Lists the user's invoice profiles, lets each one be set or unset as default, and opens the edit
 * screen for an entry. update() fetches the profiles into list, which the adapter reads directly,
 * and opens KaipiaoAddActivity when none exist. A receiver registered in setView and removed in
 * onDestroy calls update() again when the add or edit screen reports a change. Toggling the
 * default flag also refreshes through update() once the request succeeds.
 */
package com.talvonia.tryshopping.x_ui.kaipiao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Bean_DataLine_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Response_kaipiaoList;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 开票信息
 */
public class KaipiaoListActivity extends XBaseRecyclerViewActivity {

    /**
     * This backing list is shared with the adapter, and it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    List<Bean_DataLine_kaipiaoList> list = new ArrayList<>();

    @Override
    public void setView() {
        registerBroadcastReceiver();
        setXTitleBar_CenterText("开票信息");
    }


    @Override
    public void update() {
        showLoad();
        apii.kaipiaoList(activity, new XResponseListener2<Response_kaipiaoList>() {
            @Override
            public void succeed(Response_kaipiaoList response, Map<String, String> headers) {
                hideLoad();
                // The list is cleared before the empty check, so when no profiles come back the
                // old entries are dropped and the add screen opens instead.
                list.clear();
                List<Bean_DataLine_kaipiaoList> DataLine = response.DataLine;
                if (DataLine == null || DataLine.size() == 0) {
                    startActivityWithAnim(KaipiaoAddActivity.class, true);
                    return;
                }
                list.addAll(DataLine);
                // A full notify is used because the whole content has been replaced.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String reason_code, String reason) {
                hideLoad();
                toast(reason);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // No views in the activity layout need click handling; row buttons are handled through the
        // adapter listener.
        return new int[]{};
    }


    @Override
    public int getRecyclerViewDividerHeight() {
        // Rows are separated by a 10 dp gap, converted to pixels for the divider.
        return api.dp2px(10);
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f8f8f8";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Clicks on tv_setDefault and tv_edit inside each row of d_listview_item_kaipiao are
        // delivered to onItemClick with that row's position.
        RecyclerView.Adapter adapter = new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_kaipiao, new int[]{R.id.tv_setDefault, R.id.tv_edit}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                final Bean_DataLine_kaipiaoList item = list.get(position);
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // The tapped profile is passed as an extra to KaipiaoEditActivity, which
                        // reads it back as a Serializable.
                        startActivityWithAnim(KaipiaoEditActivity.class, false, item);
                        break;
                    // The flag is flipped locally before the request and flipped back if the call
                    // fails.
                    case R.id.tv_setDefault:
                        // For example, isDefault 0 becomes 1, so "1" is sent as the new value; any
                        // non-zero value becomes 0.
                        if (item.isDefault == 0) {
                            item.isDefault = 1;
                        } else {
                            item.isDefault = 0;
                        }
                        showLoad();
                        // Every argument is null except item.id, "1" and the new flag, so only the
                        // default state of that profile is sent. On success, update() reloads the
                        // list so it shows the server's current default entry.
                        apii.kaipiaoAdd(activity, null, null, null
                                , null, null
                                , null, null
                                , null, null
                                , null, null
                                , null, null
                                , item.id, "1", String.valueOf(item.isDefault)
                                , null, new XResponseListener2<BaseResponse_Talvonia>() {
                                    @Override
                                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                                        hideLoad();
                                        update();
                                    }

                                    @Override
                                    public void failed(String reason_code, String reason) {
                                        hideLoad();
                                        item.isDefault = item.isDefault == 0 ? 1 : 0;
                                        toast(reason);
                                    }
                                });
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                final Bean_DataLine_kaipiaoList item = list.get(position);

                // The checkbox mirrors isDefault: 0 leaves it unchecked, and any other value
                // checks it.
                if (item.isDefault == 0) {
                    ((CheckBox) holder.getItemView(R.id.cb)).setChecked(false);
                } else {
                    ((CheckBox) holder.getItemView(R.id.cb)).setChecked(true);
                }

                holder.setTextView(R.id.tv_type, item.typeName);
                holder.setTextView(R.id.tv_taitou, item.name);//发票抬头
                holder.setTextView(R.id.tv_shuihao, item.taxpayerNumber);//税号
                holder.setTextView(R.id.tv_khyinhang, item.bank);//开户银行
                holder.setTextView(R.id.tv_yinhangzhanghao, item.bankAccount);//开户银行账号
                holder.setTextView(R.id.tv_zhucedizhi, item.address);//注册地址
                holder.setTextView(R.id.tv_zhucedianhua, item.phone);//注册电话
                holder.setTextView(R.id.tv_email, item.email);//收票邮箱

                holder.setTextView(R.id.tv_shoujiandizhi, item.receivingAdress);//收货地址
                holder.setTextView(R.id.tv_shoujianren, item.receivingName);//收件人
                holder.setTextView(R.id.tv_shoujihao, item.receivingPhone);//收件人手机号
            }
        });
        return adapter;
    }


    /**
     * The receiver compares the action with the same composed string that the add and edit screens
     * broadcast; intent.getAction() is dereferenced directly.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_kaipiaoList)) {
                update();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in setView, so refresh broadcasts stop
        // reaching this screen once it is destroyed.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_kaipiaoList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
