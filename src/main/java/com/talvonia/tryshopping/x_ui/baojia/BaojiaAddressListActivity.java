/*
 * Lists the supplier's delivery addresses and lets the user pick one to return to the caller, make
 * one the default, or edit it. update reloads the whole list from getGYSInfoForBaojiaOrder. Every
 * change goes through editAddress, which saves currentItem to the server and then calls update
 * again so the rows show server state. currentItem is the row last tapped, or the edited copy
 * returned by BaojiaAddressEditActivity, and it must be set before editAddress runs. isB2bFreight
 * arrives as extra "0" and is only passed on to the edit screen.
 */
package com.talvonia.tryshopping.x_ui.baojia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_editBaojiaAddress;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_getGYSInfo;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaojiaAddressListActivity extends XBaseRecyclerViewActivity {

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public void update() {
        showLoad();
        apii.getGYSInfoForBaojiaOrder(activity, new XResponseListener<Response_getGYSInfo>() {
            @Override
            public void succeed(Response_getGYSInfo response) {
                hideLoad();
                // Replaces the list wholesale; a null addressInfos leaves it empty rather than
                // keeping the old rows.
                List<Bean_AddressInfo_GYS> ls = response.addressInfos;
                list.clear();
                if (ls != null) {
                    list.addAll(ls);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int statusCode, String failedInfo) {
                hideLoad();
                toast(failedInfo);
            }
        });
    }

    List<Bean_AddressInfo_GYS> list = new ArrayList<>();
    Bean_AddressInfo_GYS currentItem;

    @Override
    public void setView() {
        setXTitleBar_CenterText("收货地址");
        // Pull-to-refresh is off; reloads on this screen are triggered by editAddress.
        setSwipeRefreshLayoutEnable(false);
        isB2bFreight = (Integer) getIntent().getSerializableExtra("0");
    }

    Integer isB2bFreight;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_baojia_address_mange, new int[]{
                R.id.iv_checked, R.id.tv_edit, R.id.layout_name, R.id.tv_address
        }, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // currentItem is set before the switch, so every branch and the later
                // onActivityResult see the tapped row.
                currentItem = list.get(position);
                int isDefault = currentItem.isDefault;
                switch (v.getId()) {
                    case R.id.iv_checked:
                        // Tapping a row that is already default does nothing. Otherwise every flag
                        // is cleared locally so exactly one row is default before saving. For
                        // example, with rows [1,0,0], tapping the third gives [0,0,1], and
                        // editAddress sends Y for it.
                        if (isDefault == 0) {
                            for (Bean_AddressInfo_GYS iitem : list) {
                                iitem.isDefault = 0;
                            }
                            currentItem.isDefault = 1;
                            editAddress();
                        }
                        break;
                    case R.id.layout_name:
                    case R.id.tv_address:
                        // Tapping the name or address picks this row and returns it to the caller
                        // as the result.
                        api.startActivityWithResultSerializable(activity, currentItem);
                        break;
                    case R.id.tv_edit:
                        // Request 300: the item and isB2bFreight become extras "0" and "1", which
                        // BaojiaAddressEditActivity reads.
                        api.startActivityForResultSerializable(activity, BaojiaAddressEditActivity.class, 300, currentItem, isB2bFreight);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_AddressInfo_GYS item = list.get(position);
                holder.setTextView(R.id.tv_name, item.consignee);
                holder.setTextView(R.id.tv_phone, item.consiPhone);
                // The full line is the region names followed by the street, joined with no
                // separator.
                holder.setTextView(R.id.tv_address, item.provinceName + item.cityName + item.regionName + item.conAddress);
                holder.setTextView(R.id.tv_receiveNetName, TextUtils.isEmpty(item.receiveNetName) ? "无" : item.receiveNetName);
                // Any nonzero flag shows as selected.
                if (item.isDefault == 0) {
                    holder.getImageView(R.id.iv_checked).setSelected(false);
                } else {
                    holder.getImageView(R.id.iv_checked).setSelected(true);
                }
            }
        });
    }

    private void editAddress() {
        // The street is sent only when allowEdit is 1; otherwise null goes in its place.
        String diqu = null;
        if (currentItem.allowEdit == 1) {
            diqu = currentItem.conAddress;
        }
        showLoad();
        apii.editBaojiaAddress(activity, currentItem.addressId, currentItem.consignee, currentItem.consiPhone,
                currentItem.provinceName, currentItem.cityName, currentItem.regionName, diqu,
                currentItem.isDefault == 0 ? "N" : "Y", new XResponseListener<Response_editBaojiaAddress>() {
                    @Override
                    public void succeed(Response_editBaojiaAddress s) {
                        // No hideLoad here, because update shows the loader again and hides it
                        // when the reload answers.
                        update();
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                        // Reloads the list so the local default flags match the server again.
                        update();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 300:
                // The edited copy from the edit screen replaces currentItem and is saved; the list
                // row itself is refreshed by the update that follows the save.
                currentItem = (Bean_AddressInfo_GYS) data.getSerializableExtra("0");
                editAddress();
                break;
        }
    }
}
