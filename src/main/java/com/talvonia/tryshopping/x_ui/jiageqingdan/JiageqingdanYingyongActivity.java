/*
 * Loads the company's sale price list settings and lets the user change and save them. A header
 * shows the user name, the active sale price list and a member-discount switch, and each row below
 * shows one member type with its assigned price list. update() fills the header and rows from
 * findSalePriceList. Tapping the header field or a row opens SelectJiageqingdanActivity with
 * request 200 or 201, and onActivityResult writes the pick back. Saving sends everything through
 * editorSalePrice, and the flags isupdateData and ismSwitchCrl decide whether a switch change
 * saves at once and what happens after the save.
 */
package com.talvonia.tryshopping.x_ui.jiageqingdan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_DiscountStores_salePriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_Lines_editPriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_Pricelists_salePriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_findSalePriceList;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 价格清单应用
 */
public class JiageqingdanYingyongActivity extends XBaseRecyclerViewActivity {
    Button bt_bottom_ok;

    @Override
    public void setView() {

        setXTitleBar_CenterText("清单应用");
        setSwipeRefreshLayoutEnable(false);
        // The footer's save button is routed to this activity's onClick, which also handles
        // switch-triggered saves through performClick.
        View bottombar = api.getView(activity, R.layout.c_button_ok);
        bt_bottom_ok = (Button) bottombar.findViewById(R.id.bt_bottom_ok);
        bt_bottom_ok.setOnClickListener(this);
        layout_xFooterBar.addView(bottombar);

        initTopBar();
    }

    TextView tv_userName, tv_ls_pricelist;
    SwitchCompat mSwitch;

    /**
     * Builds the header view and adds it to the adapter as a header, so it scrolls with the member
     * rows.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_select_jiageqingdan);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_userName = (TextView) orderInfoView.findViewById(R.id.tv_userName);
        tv_userName.setOnClickListener(this);
        tv_userName.setText(LoginManager.getUserName());

        // Starts from the stored "fid" preference; a request-3000 result replaces it later.
        userId = PreferenceUtil.getString("fid");

        tv_ls_pricelist = (TextView) orderInfoView.findViewById(R.id.tv_ls_pricelist);
        tv_ls_pricelist.setOnClickListener(this);

        mSwitch = (SwitchCompat) orderInfoView.findViewById(R.id.sc_member_set);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires on programmatic setChecked, so isupdateData must be true
                // around every server-driven change to keep it from saving; ismSwitchCrl then
                // tells the save callback that the switch, not the button, caused it.
                if (!isupdateData) {//非更新页面数据时用户切换才触发点击事件
                    ismSwitchCrl = true;
                    bt_bottom_ok.performClick();
                }
            }
        });

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    @Override
    public void update() {
        // Set before the request so the setChecked in succeed does not trigger a save; it is
        // cleared right after that call.
        isupdateData = true;
        showLoad();
        apii.findSalePriceList(activity, LoginManager.getCompanyId(), new XResponseListener2<Response_jiageqingdan_findSalePriceList>() {
            @Override
            public void succeed(Response_jiageqingdan_findSalePriceList response, Map<String, String> map) {
                hideLoad();
                // For example, isMdiscount 1 checks the switch and 0 unchecks it.
                int isMdiscount = response.isMdiscount;//0、未开启 1、已开启
                mSwitch.setChecked(isMdiscount != 0);
                isupdateData = false;

                pricelists = response.pricelists;
                if (pricelists != null) {
                    // Takes the first entry with a nonzero isCurrent; if none has it, priceListId
                    // and the header text keep their previous values.
                    for (Bean_Pricelists_salePriceList lsItem : pricelists) {
                        if (lsItem.isCurrent != 0) {
                            priceListId = lsItem.fid;
                            tv_ls_pricelist.setText(lsItem.priceName);
                            break;
                        }
                    }
                }
                List<Bean_DiscountStores_salePriceList> discountStores = response.discountStores;
                // The rows are replaced on every load; a null discountStores leaves the list
                // empty.
                list.clear();
                if (discountStores != null)
                    list.addAll(discountStores);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    boolean isupdateData;
    List<Bean_DiscountStores_salePriceList> list = new ArrayList<>();
    /**
     * Row last tapped; a request-201 result writes the chosen price list into this object.
     */
    Bean_DiscountStores_salePriceList currentMemberPriceListItem;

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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_pricelist_for_member, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                currentMemberPriceListItem = list.get(position);
                // Rows with no price list options show a toast instead of opening the chooser.
                if (currentMemberPriceListItem.priceList == null || currentMemberPriceListItem.priceList.size() == 0) {
                    toast("没有价格清单");
                    return;
                }
                // Sends the row's current price name, which the chooser compares with entry names
                // to mark the current one, and the options as JSON, which the chooser parses into
                // its list.
                api.startActivityForResultSerializable(activity, SelectJiageqingdanActivity.class, 201,
                        currentMemberPriceListItem.priceName,
                        XJsonUtils.obj2String(currentMemberPriceListItem.priceList));

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DiscountStores_salePriceList item = list.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, item.memberTypeName);
                x1BaseViewHolder.setTextView(R.id.tv_value, item.priceName);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    /**
     * True while a save started by toggling the switch is in flight.
     */
    boolean ismSwitchCrl;
    /**
     * Sale price list id sent on save; set from the isCurrent entry on load or from a request-200
     * pick.
     */
    String priceListId;
    List<Bean_Pricelists_salePriceList> pricelists;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.bt_bottom_ok) {
            //保存
            showLoad();

            // Every row is sent, changed or not, so the server receives the whole
            // member-type-to-price-list mapping on each save.
            List<Bean_Lines_editPriceList> lines = new ArrayList<>();
            for (Bean_DiscountStores_salePriceList mItem : list) {
                Bean_Lines_editPriceList uItem = new Bean_Lines_editPriceList();
                uItem.memberTypeId = mItem.memberTypeId;
                uItem.priceListId = mItem.priceListId;
                lines.add(uItem);
            }

            // The switch is sent as 1 or 0, the same coding as isMdiscount on load.
            apii.editorSalePrice(activity, LoginManager.getCompanyId(), priceListId, mSwitch.isChecked() ? 1 : 0, lines,
                    new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                            // A save started by the switch reloads and stays on this screen; a
                            // save from the button notifies listeners and closes it.
                            if (ismSwitchCrl) {
                                ismSwitchCrl = false;
                                update();
                            } else {
                                hideLoad();
                                // The broadcast action is the app name, then the version code,
                                // then the price-list-update constant.
                                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanList);
                                finish();
                            }

                        }

                        @Override
                        public void failed(String errorCode, String message) {
                            hideLoad();
                            toast(message);
                            // If a switch-triggered save fails, the switch is flipped back with
                            // isupdateData set, so the revert does not start another save.
                            if (ismSwitchCrl) {
                                ismSwitchCrl = false;
                                isupdateData = true;
                                mSwitch.setChecked(!mSwitch.isChecked());
                                isupdateData = false;
                            }
                        }
                    });
        } else if (i == R.id.tv_ls_pricelist) {

            // Passes the header's current name so the chooser can mark it, and the list of sale
            // price lists as JSON.
            if (pricelists != null && pricelists.size() != 0)
                api.startActivityForResultSerializable(activity, SelectJiageqingdanActivity.class, 200,
                        tv_ls_pricelist.getText().toString().trim(), XJsonUtils.obj2String(pricelists));
            else {
                toast("没有价格清单");
            }
        }
    }

    String userId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave all fields unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 3000://选择用户
                userId = data.getStringExtra("id");
                setTextView(R.id.tv_userName, data.getStringExtra("name"));
                break;
            case 201: {
                Bean_Pricelists_salePriceList memberPriceitem = (Bean_Pricelists_salePriceList) data.getSerializableExtra("0");
                // The edit goes into the row object itself, so the next save sends the new
                // priceListId for that member type.
                currentMemberPriceListItem.priceName = memberPriceitem.priceName;
                currentMemberPriceListItem.priceListId = memberPriceitem.fid;
                adapter.notifyDataSetChanged();
            }
            break;
            case 200: {
                Bean_Pricelists_salePriceList SalePriceitem = (Bean_Pricelists_salePriceList) data.getSerializableExtra("0");
                // Only the id and header text change here; the server is not updated until the
                // save button is pressed.
                priceListId = SalePriceitem.fid;
                tv_ls_pricelist.setText(SalePriceitem.priceName);
            }
            break;
        }
    }
}
