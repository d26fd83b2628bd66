/*
 * Shows fund accounts as one list: the fixed fund entries from OrdFunds followed by the custom
 * accounts, both fetched in a single request. updateOfPage replaces both backing lists and the
 * freeze flag. The adapter is built over the first list, but its item count is overridden to span
 * both, and each bind or click picks the list by position. A title-bar button opens a popup
 * linking to three detail pages; one of these links is shown only when a stored preference flag is
 * true.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_dinghuoshang_OrdFunds;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_zidingyizhanghu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Syscompany_zjglList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zijinguanliList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZiJinGuanLiListActivity extends XBasePageListActivity {

    /**
     * Popup opened from the title bar's right image; each entry starts a page and then dismisses
     * it.
     */
    PopupWindow pop_add;

    /**
     * Supplies adapter rows 0 to list.size()-1; list1 supplies the rows after them.
     */
    List<Bean_AccountInfo_dinghuoshang_OrdFunds> list = new ArrayList<>();
    List<Bean_AccountInfo_zidingyizhanghu> list1 = new ArrayList<>();

    /**
     * Taken from the last successful response; controls the frozen tag on the "授信金额" row.
     */
    private boolean freeze;

    /**
     * Text colours of tv_name, captured on the first bind before any colour is set. They reset
     * rows whose name is not one of the known three, since recycled rows keep colours from earlier
     * binds.
     */
    private ColorStateList defaultNameColors;

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("资金管理");
        setXTitleBar_RightImage(R.mipmap.tianjia);

        /** 添加、新增的弹框 */
        View view_add = api.getView(activity, R.layout.c_pop_zjgl_add);
        view_add.findViewById(R.id.tv_dakuanDetail).setOnClickListener(this);
        view_add.findViewById(R.id.tv_zhanghuDetail).setOnClickListener(this);
        view_add.findViewById(R.id.tv_baozhengjinDetail).setOnClickListener(this);
        // The deposit detail entry is shown only when this stored flag is true.
        boolean showBaozhengjinDetail = XSharePreferencesUtils.getBoolean("SP_Shanghu_baozhengjin");
        if (showBaozhengjinDetail) {
            view_add.findViewById(R.id.layout_baozhengjin).setVisibility(View.VISIBLE);
        } else {
            view_add.findViewById(R.id.layout_baozhengjin).setVisibility(View.GONE);
        }

        // Wrap-sized popup with a fully transparent background.
        pop_add = api.createPopupWindow(view_add, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
    }

    @Override
    public void updateOfPage(final int page) {
        // The whole list comes from one response. The page is forwarded, but results replace
        // rather than append, so every call reloads everything.
        apii.zijinguanliList_forGongHuoGuanLi(activity, page, "Balance", null, null, null, null, new XResponseListener<Response_zijinguanliList>() {
            @Override
            public void succeed(Response_zijinguanliList entity) {
                // The refresh spinner is stopped on both success and failure.
                setSwipeRefreshLayoutIsRefreshing(false);
                Bean_Syscompany_zjglList data = entity.Syscompany;
                if (data != null) {
                    freeze = data.freeze;

                    List<Bean_AccountInfo_dinghuoshang_OrdFunds> ordFunds = data.OrdFunds;
                    // A null array leaves the earlier rows in place, while an empty one clears
                    // them; the same holds for customAccounts below.
                    if (ordFunds != null) {
                        list.clear();
                        list.addAll(ordFunds);
                    }

                    List<Bean_AccountInfo_zidingyizhanghu> customAccounts = data.customAccounts;
                    if (customAccounts != null) {
                        list1.clear();
                        list1.addAll(customAccounts);
                    }

                    // One notify covers both lists, since the adapter reads from both.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(int code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zijinguanli, new int[]{R.id.tv_chongzhi}, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                double money;
                String name;
                boolean recharge;
                // Position selects the source list. With 3 OrdFunds and 2 custom accounts there
                // are 5 rows, and position 4 reads list1.get(4 - 3), the second custom account.
                if (position < list.size()) {
                    Bean_AccountInfo_dinghuoshang_OrdFunds data = list.get(position);
                    money = data.moneyTotal;
                    // OrdFunds mark recharge as the integer 1; custom accounts carry a boolean.
                    recharge = data.isRecharge == 1;
                    name = data.name;
                } else {
                    Bean_AccountInfo_zidingyizhanghu data = list1.get(position - list.size());
                    money = data.balance;
                    recharge = data.recharge;
                    name = data.accountName;
                    // Only custom accounts load a logo; with an empty URL the default icon is
                    // shown instead.
                    String logoUrlFull = data.logoUrlFull;
                    if (!TextUtils.isEmpty(logoUrlFull)) {
                        XGlideUtils.loadImage(activity, logoUrlFull, holder.getImageView(R.id.iv_tag), R.mipmap.baozhengjin, R.mipmap.baozhengjin);
                    } else {
                        holder.setImageView(R.id.iv_tag, R.mipmap.baozhengjin);
                    }
                }

                // The amount gets two decimals after a yuan sign; the recharge button shows only
                // on rechargeable rows.
                holder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDoubleXX(2, money));
                if (recharge) {
                    holder.setVisibility(R.id.tv_chongzhi, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_chongzhi, View.GONE);
                }

                // Colour and icon are set for the three known names; other names use the layout's
                // default colour. A null name is not handled here.
                if (defaultNameColors == null) {
                    defaultNameColors = holder.getTextView(R.id.tv_name).getTextColors();
                }
                // A custom account whose name matches a known entry also gets that fixed colour
                // and icon, which replaces the logo loaded above.
                if (name.equals("账户金额")) {
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#0880c6"));
                    holder.setImageView(R.id.iv_tag, R.mipmap.zhanghujine);
                } else if (name.equals("保证金")) {
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#f5af46"));
                    holder.setImageView(R.id.iv_tag, R.mipmap.baozhengjin);
                } else if (name.equals("授信金额")) {
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#57b5b8"));
                    holder.setImageView(R.id.iv_tag, R.mipmap.shouxinjine);
                } else {
                    holder.getTextView(R.id.tv_name).setTextColor(defaultNameColors);
                }
                holder.setTextView(R.id.tv_name, name);

                // The frozen tag needs both the "授信金额" name and the freeze flag; every other row
                // hides it.
                holder.setVisibility(R.id.tv_frozen, (name.equals("授信金额") && freeze) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                // Reads the row the same way as viewHolder and passes the row's bean itself, as a
                // Serializable, to the recharge page.
                Serializable serialize = null;
                boolean recharge;
                String name;
                if (position < list.size()) {
                    Bean_AccountInfo_dinghuoshang_OrdFunds funds = list.get(position);
                    serialize = funds;
                    recharge = funds.isRecharge == 1;
                    name = funds.name;
                } else {
                    Bean_AccountInfo_zidingyizhanghu data = list1.get(position - list.size());
                    serialize = data;
                    recharge = data.recharge;
                    name = data.accountName;
                }

                // Only the "账户金额" row opens recharge, and only when its recharge flag is set;
                // other rows ignore clicks.
                if (recharge && name.equals("账户金额")) {
                    startActivityWithAnim(ChongZhi_for_ZJGLActivity.class, false, serialize);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        }) {
            // The adapter is built over list alone; both counts are overridden to include list1,
            // so its rows are bound too.
            @Override
            public int getItemCount() {
                return list.size() + list1.size();
            }

            @Override
            public int getRealItemCount() {
                return list.size() + list1.size();
            }
        };
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The title bar's right image opens the popup below itself; each entry below starts
            // its page and then closes the popup.
            case R.id.x_titlebar_right_iv:
                pop_add.showAsDropDown(v);
                break;
            case R.id.tv_dakuanDetail:
                startActivityWithAnim(DaKuanOrderListActivity.class, false);
                pop_add.dismiss();
                break;
            case R.id.tv_zhanghuDetail:
                startActivityWithAnim(ZhangHuListActivity.class, false);
                pop_add.dismiss();
                break;
            case R.id.tv_baozhengjinDetail:
                startActivityWithAnim(BaoZhengJinListActivity.class, false);
                pop_add.dismiss();
                break;
        }
    }
}
