/*
 * Lets the logged-in user open a shift by picking a shift from a popup list, entering a reserve
 * amount and submitting both to the server. Shift data comes either from a Response_banci passed
 * in the intent or from a server call. Both paths refill the same listBanci that the popup's
 * adapter shows. Picking a row stores workTime and workTimeName, which kaiban() later sends along
 * with standbyMoney parsed in onClick. A zero amount goes through a confirmation dialog first,
 * success finishes the screen, and onDestroy then broadcasts the handover-state action.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.mine.jiaoban.JiaoBanNotesListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_banci;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_banci;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_kaiban;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：开班
 */
public class KaiBanActivity extends XBaseActivity {

    /**
     * The popup adapter is built on this exact list instance, so loads clear and refill it in
     * place rather than assigning a new list; otherwise the adapter would keep showing the old
     * data.
     */
    List<Bean_banci> listBanci = new ArrayList<>();
    Response_banci response_banci;
    X1Adapter_ListView adapter_listView;
    PopupWindow pop;
    AlertDialog alertDialog;

    /**
     * Set in onClick before either kaiban() or the zero-amount dialog, so the dialog's confirm
     * path sends the value parsed at that moment.
     */
    double standbyMoney;
    /**
     * Both stay null until a popup row is tapped; they are sent as-is by kaiban().
     */
    String workTime;
    String workTimeName;

    @Override
    public int getContentView() {
        return R.layout.a_activity_kaiban;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("开班");
        setXTitleBar_RightText("交班记录");
        setXTitleBar_RightTextColor(R.color.talvonia_color_4);

        // A caller that already holds the shift list can pass it under key "0" to skip the network
        // fetch.
        response_banci = (Response_banci) getIntent().getSerializableExtra("0");

        // initPop() must run before the branch below, because it creates adapter_listView, which
        // both the preloaded path and getBanCi's callback call notifyDataSetChanged on.
        initDialog();
        initPop();

        if (response_banci == null) {
            getBanCi();
        } else {
            List<Bean_banci> DataLine = response_banci.DataLine;
            listBanci.clear();
            for (Bean_banci item : DataLine) {
                listBanci.add(item);
            }
            // The popup list is bound to listBanci, so this refreshes the rows shown the next time
            // the popup opens.
            adapter_listView.notifyDataSetChanged();
        }

        setTextView(R.id.tv_user, LoginManager.getUserName());
    }

    private void initPop() {
        View pop_view = api.getView(this, R.layout.c_pop_listview);
        XFixHeightListView listview = (XFixHeightListView) pop_view.findViewById(R.id.poplistview);

        listview.setBackgroundResource(R.drawable.bg_f4f4f4_2);
        listview.setDividerHeight(0);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(listview.getLayoutParams());
        linearParams.setMargins(api.dp2px(15), 0, api.dp2px(15), 0); // left, top, right, bottom
        listview.setLayoutParams(linearParams);

        adapter_listView = new X1Adapter_ListView(R.layout.d_listview_item_banci, listBanci, null, new X1BaseListener() {
            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder view, int i) {
                Bean_banci bean_banci = listBanci.get(i);
                // Row text joins name and time range; for a shift "Early" from "08:00" to "16:00"
                // it reads "Early(08:00 ~ 16:00)".
                view.setTextView(R.id.tv_banci, bean_banci.name + "(" + bean_banci.startTimeStr + " ~ " + bean_banci.endTimeStr + ")");
                // Only the last row hides its separator line, so a list of three rows shows two
                // lines.
                if (i == listBanci.size() - 1) {
                    view.setVisibility(R.id.iv_bottom_line, View.GONE);
                } else {
                    view.setVisibility(R.id.iv_bottom_line, View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_banci bean_banci = listBanci.get(i);
                // Uses the same " ~ " separator as the displayed label, so workTime for 08:00 to
                // 16:00 becomes "08:00 ~ 16:00".
                workTime = bean_banci.startTimeStr + " ~ " + bean_banci.endTimeStr;
                workTimeName = bean_banci.name;
                // Writing the label into tv_banci is what later satisfies the non-empty check in
                // onClick.
                setTextView(R.id.tv_banci, bean_banci.name + "(" + bean_banci.startTimeStr + " ~ " + bean_banci.endTimeStr + ")");
                pop.dismiss();
            }
        });

        listview.setAdapter(adapter_listView);
        pop = api.createPopupWindow(
                pop_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#ffffff")),
                true,
                true);

        // The arrow flips to "up" in onClick when the popup opens; this listener flips it back
        // whether the popup closes by a row pick or by a tap outside.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable nav_down = getResources().getDrawable(R.mipmap.common_bottom);
                getTextView(R.id.tv_banci).setCompoundDrawablesWithIntrinsicBounds(null, null, nav_down, null);
            }
        });

    }

    private void initDialog() {
        // Shown only when the parsed reserve amount equals zero; confirming runs the same kaiban()
        // call as a non-zero submit, and cancelling leaves the form as it is.
        alertDialog = api.createAlertDialog(activity, "当前备用金额为0,是否继续开班?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE: {
                        alertDialog.dismiss();
                        kaiban();
                        break;
                    }
                    case AlertDialog.BUTTON_NEGATIVE: {
                        alertDialog.dismiss();
                        break;
                    }
                }
            }
        });
        alertDialog.setTitle("温馨提示");
    }

    private void kaiban() {
        showLoad();
        // The shop id is read from the stored preference "fid", and the login user name doubles as
        // the employee id.
        String baswId = PreferenceUtil.getString("fid");
        String employeeId = LoginManager.getUserName();

        apii.kaiBan(this, baswId, employeeId, workTime, standbyMoney, workTimeName, new XResponseListener<Response_kaiban>() {
            @Override
            public void succeed(Response_kaiban response) {
                hideLoad();

                // Finishing leads to onDestroy, which sends the handover-state broadcast.
                finish();
            }

            @Override
            public void failed(int code, String info) {
                hideLoad();
                toast(info);
            }
        });
    }

    private void getBanCi() {
        showLoad();
        apii.banci(this, new XResponseListener<Response_banci>() {
            @Override
            public void succeed(Response_banci response) {
                hideLoad();
                // The success path fills the list the same way as the intent path in setView.
                List<Bean_banci> DataLine = response.DataLine;
                listBanci.clear();
                for (Bean_banci item : DataLine) {
                    listBanci.add(item);
                }
                adapter_listView.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String info) {
                hideLoad();
                toast(info);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.bt_ok, R.id.tv_banci};
    }

    @Override
    public void onDestroy() {
        // Sent on every destroy, whether or not a shift was opened, and before the superclass
        // teardown.
        AppBridge.sendLocalBroadcast(new Intent(App.BroadcastReceiver_Action_getJiaoBanState));
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to NavActivity instead of simply closing, the same target as the title bar's
        // left icon.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_right_tv: {
                startActivityWithAnim(JiaoBanNotesListActivity.class, false);
                break;
            }
            case R.id.x_titlebar_left_iv: {
                startActivityWithAnim(NavActivity.class, true);
                break;
            }
            case R.id.tv_banci: {
                // With no shifts loaded, the tap starts a new fetch instead of opening an empty
                // popup; the user must tap again once data arrives.
                if (listBanci.size() == 0) {
                    toast("现在没有班次信息,重新获取后再选择");
                    getBanCi();
                    break;
                }
                pop.showAsDropDown(getItemView(R.id.tv_banci));
                Drawable nav_up = getResources().getDrawable(R.mipmap.common_top);
                getTextView(R.id.tv_banci).setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                break;
            }
            case R.id.bt_ok: {

                // The permission check comes before any input checks, so a user without
                // "my:handover" never reaches the dialog or the request.
                if (!Utils.funs("my:handover")) {
                    toast("没有权限操作交开班,请联系管理员.");
                    break;
                }

                // tv_banci only gets text from a popup pick, so empty text here is treated as no
                // shift chosen.
                if (TextUtils.isEmpty(getStringByTextView(R.id.tv_banci))) {
                    toast("请选择班次.");
                    break;
                }

                String str_money = getStringByEditText(R.id.et_money);
                // An empty field counts as 0 and leads to the confirmation dialog. Non-numeric
                // input shows a message and stops here.
                if (TextUtils.isEmpty(str_money)) {
                    standbyMoney = 0;
                } else {
                    try {
                        standbyMoney = Double.valueOf(str_money);
                    } catch (NumberFormatException e) {
                        toast("请输入正确的备用金额.");
                        break;
                    }
                }


                // The comparison is on the parsed double, so "0", "0.00" and an empty field all
                // open the dialog, while "0.01" submits directly.
                if (standbyMoney == 0) {
                    alertDialog.show();
                    break;
                }

                kaiban();
                break;
            }
            default:
                break;
        }
    }
}
