/*
 * Lets the user pick a discount type from a horizontal tab list, then either type a value on a
 * custom keypad or tap a preset quick offer, and returns the choice as the activity result.
 * setView wires the keypad and builds both lists in initListView. update then fills the lists from
 * a JSON intent extra and selects the first type. currentSelectItem is shared state: the keypad
 * interceptor uses its customDiscountType to choose validation rules, uiYH uses it to switch
 * between the keypad and the quick-offer grid, and both result paths send it back. initListView
 * must run before update, since update notifies the adapters it creates.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_kuaisuyouhui;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Bean_Data_hangyouhui_type;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XCustomKeyboard;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣 / 抹零 / 优惠
 */
public class CustomKeyBoard1Activity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.a_activity_custom_keyboard_1;
    }

    @Override
    public void setView() {
        //  头部
        api.setTopStatusBarBackgroundColor(activity, "#000000");
        setXTitleBar_Hide();

        //-------------------

        limitMaxYouhuiMoney = getIntent().getDoubleExtra("0", 0);
        tv_number = getTextView(R.id.tv_number);
        tv_msg = getTextView(R.id.tv_msg);
        tv_tagHY = getTextView(R.id.tv_tagHY);


        // The interceptor runs on each candidate keypad string, and returning true marks one that
        // breaks a rule. The rules depend on currentSelectItem, so nothing is checked while it is
        // null or the string is empty.
        keyboard = new XCustomKeyboard(activity, new XCustomKeyboard.CustomKeyboardInterceptor() {
            @Override
            public boolean isIntercept(String result, int keyType) {

                if (!TextUtils.isEmpty(result) && currentSelectItem != null) {

                    // Type 3 gets the dot rules, at most two decimals and, when
                    // limitMaxYouhuiMoney is positive, an upper bound. Example with a limit of 50:
                    // "50.5" parses to 50.5 > 50 and is refused with a toast, while "49.99"
                    // passes.
                    if (currentSelectItem.customDiscountType == 3) {
                        // 需要控制输入的金额
                        int index_point = result.indexOf(".");
                        // A string ending in a dot, such as "12.", skips the decimal-length and
                        // limit checks. As a result, Double.valueOf only sees a string with digits
                        // after its single dot, or with no dot at all.
                        if (index_point != -1) {
                            //有点
                            if (index_point == 0) {
                                // 禁止点开头
                                return true;
                            }
                            // 禁止输入连续的点
                            int index_point2 = result.indexOf(".", index_point + 1);
                            if (index_point2 != -1) {
                                return true;
                            }
                            // 小数长度,最多2位
                            if (index_point != result.length() - 1) {
                                // 非末尾
                                String pointRight = result.substring(index_point + 1, result.length());
                                // Example: "12.345" gives pointRight "345", which has three
                                // digits, so it is refused; "12.34" passes.
                                if (pointRight.length() > 2) {
                                    toast("只能输入2位小数");
                                    return true;
                                }
                                // 最大不超过限制金额
                                if (limitMaxYouhuiMoney > 0) {
                                    // Parsing cannot meet a leading or second dot here, since both
                                    // cases already returned true above.
                                    double money = Double.valueOf(result);
                                    if (money > limitMaxYouhuiMoney) {
                                        toast("限制金额不能大于" + limitMaxYouhuiMoney);
                                        return true;
                                    }
                                }
                            }
                        } else {
                            // 无点
                            if (limitMaxYouhuiMoney > 0) {
                                double money = Double.valueOf(result);
                                if (money > limitMaxYouhuiMoney) {
                                    toast("限制金额不能大于" + limitMaxYouhuiMoney);
                                    return true;
                                }
                            }
                        }

                        //------
                    } else {

                        // Type 2 keeps the same dot and two-decimal rules and caps the value at
                        // 9.99. Example: "10" parses to 10 > 9.99 and is refused, while "9.5"
                        // passes.
                        if (currentSelectItem.customDiscountType == 2) {
                            // 折扣范围:大于0,小于10.

                            int index_point = result.indexOf(".");
                            if (index_point != -1) {
                                //有点
                                if (index_point == 0) {
                                    // 禁止点开头
                                    return true;
                                }
                                // 禁止输入连续的点
                                int index_point2 = result.indexOf(".", index_point + 1);
                                if (index_point2 != -1) {
                                    return true;
                                }
                                if (index_point != result.length() - 1) {
                                    // 非末尾
                                    String pointRight = result.substring(index_point + 1, result.length());
                                    if (pointRight.length() > 2) {
                                        toast("只能输入2位小数");
                                        return true;
                                    }

                                    // 折扣最大不能超过9.99
                                    double zhekou = Double.valueOf(result);
                                    // This check is reached only with digits after the dot, so
                                    // "9." is accepted without a range check.
                                    if (zhekou > 9.99) {
                                        toast("折扣输入范围:大于0,小于10.");
                                        return true;
                                    }
                                }
                            } else {
                                // 无点, 折扣最大不能超过9.99
                                double zhekou = Double.valueOf(result);
                                if (zhekou > 9.99) {
                                    toast("折扣输入范围:大于0,小于10.");
                                    return true;
                                }
                            }

                            //------

                        } else {
                            // 不是折扣, 小数限制 2位小数
                            int index_point = result.indexOf(".");
                            // Every other type, including 4 and 5, checks only the dot rules and
                            // the two-decimal limit, with no bound on the value.
                            if (index_point != -1) {
                                //有点

                                if (index_point == 0) {
                                    // 禁止点开头
                                    return true;
                                }
                                // 禁止输入连续的点
                                int index_point2 = result.indexOf(".", index_point + 1);
                                if (index_point2 != -1) {
                                    return true;
                                }
                                if (index_point != result.length() - 1) {
                                    // 非末尾
                                    String pointRight = result.substring(index_point + 1, result.length());
                                    if (pointRight.length() > 2) {
                                        toast("只能输入2位小数");
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                // Empty input, no selected type, and strings that pass every rule all reach here
                // and are not intercepted.
                return false;
            }
        }, new XCustomKeyboard.CustomKeyboardCallBack() {
            @Override
            public void notifyResult(String key, int keyType) {
                L.sdk("keyboard result=" + key);

                // The OK key ends input; any other key type only refreshes the display with the
                // current string.
                if (keyType == R.id.xKey_ok) {
                    // 完成结果页面
                    if (TextUtils.isEmpty(key)) {
                        // 结果为空,退出
                        finish();
                    } else {

                        // A trailing dot is completed with "0", so "5." is returned as "5.0".
                        int index_point = key.indexOf(".");
                        if (index_point != -1) {
                            // 有点
                            if (index_point == key.length() - 1) {
                                // 末尾有 "."
                                key = key + "0";
                            }
                        }
                        // Hands back the value string and the selected customDiscountType, or 0
                        // when no type is selected.
                        api.startActivityWithResultSerializable(activity, key, currentSelectItem != null ? currentSelectItem.customDiscountType : 0);
                    }

                } else {
                    // 刷新键盘结果
                    if (TextUtils.isEmpty(key)) {
                        // An empty string brings back the prompt in tv_msg in place of the number.
                        tv_msg.setVisibility(View.VISIBLE);
                        tv_number.setVisibility(View.GONE);
                    } else {
                        tv_msg.setVisibility(View.GONE);
                        tv_number.setVisibility(View.VISIBLE);
                        tv_number.setText(key);
                    }
                }
            }
        });

        keyboard.hideCustomKeyboardTopBar();
        keyboard.hideXiTongJianPan();


        // The lists are built before update fills them, because update calls notifyDataSetChanged
        // on helper and helper_kuaisuyouhui.
        initListView();
        // The quick-offer confirm button starts grey and turns blue only after a quick offer is
        // tapped. The colour is visual only: onClick checks currentKuaisuyouhuiItem, not the
        // colour.
        getItemView(R.id.bt_bottom_ok).setBackgroundColor(Color.parseColor("#e4e4e4"));
        update();
    }

    XCustomKeyboard keyboard;
    TextView tv_number;
    TextView tv_tagHY;
    TextView tv_msg;
    /**
     * helper drives the top row of discount types; helper_kuaisuyouhui drives the grid of quick
     * offers.
     */
    XRecyclerViewHelper helper, helper_kuaisuyouhui;
    /**
     * Holds every discount type from the intent JSON, in the order given.
     */
    List<Bean_Data_hangyouhui_type> list = new ArrayList<>();
    /**
     * Holds the fastWayDiscountLists of all type-10 entries, merged in list order.
     */
    List<Bean_kuaisuyouhui> list_kuaisuyouhui = new ArrayList<>();

    /**
     * Stays null until update finds at least one type; every keypad rule and both result paths
     * read it.
     */
    Bean_Data_hangyouhui_type currentSelectItem;//选中的折扣类型
    Bean_kuaisuyouhui currentKuaisuyouhuiItem;//当前选中的快速优惠

    /**
     * Read from intent extra "0" with a default of 0; a value of zero or less turns the type-3
     * upper bound off.
     */
    double limitMaxYouhuiMoney;// 优惠类型为3时,金额限制


    /**
     * 头部listview
     */
    private void initListView() {

        // Builds the horizontal type tabs; each tab shows customDiscountName, blue when
        // isUserSelect is set and grey otherwise.
        helper = new XRecyclerViewHelper(activity, R.id.listview_topbar, new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_shopcarthang_custom_price_topbar, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_Data_hangyouhui_type item = list.get(position);

                LinearLayout layout_name = (LinearLayout) viewHolder.getItemView(R.id.layout_name);
                int dw = 4;
                // With four or fewer types, the tabs share the width left after 60dp of margin and
                // are 64dp tall; with more, they wrap their content. Example: on a 1080px display
                // where dp2px(60) gives 180px, three types get 900 / 3 = 300px each. A row is
                // bound only when the list has at least one entry, so the division is never by
                // zero.
                if (list.size() <= dw) {
                    // 优惠类型很少时,尝试平分宽度
                    int displayWidth = api.getDisplaySize(activity, "Width");
                    int layoutWidth = displayWidth - api.dp2px(15 * 4);
                    layout_name.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth / list.size(), api.dp2px(64)));
                } else {
                    layout_name.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, api.dp2px(64)));
                }

                viewHolder.setTextView(R.id.tv_name, item.customDiscountName);

                if (item.isUserSelect) {
                    viewHolder.setVisibility(R.id.iv_bottom, View.VISIBLE);
                    viewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    viewHolder.setVisibility(R.id.iv_bottom, View.INVISIBLE);
                    viewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#666666"));
                }

                viewHolder.setVisibility(R.id.iv_bottom, View.GONE);// 底部竖线始终隐藏

            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
                Bean_Data_hangyouhui_type item = list.get(position);
                // Selection is single: a tap on the already selected type does nothing, and
                // otherwise every flag is cleared before the tapped one is set.
                if (!item.isUserSelect) {
                    for (Bean_Data_hangyouhui_type select : list) {
                        select.isUserSelect = false;
                    }
                    item.isUserSelect = true;

                    currentSelectItem = item;

                    helper.adapter.notifyDataSetChanged();
                    uiYH();

                    // Clearing the keypad stops a value typed under one type's rules from carrying
                    // over to a type with other rules. For example, "12.5" typed as type 3 would
                    // exceed the 9.99 cap of type 2.
                    keyboard.clearCurrentAllKey();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {

            }

        }));
        helper.setLinearToRecyclerView(0, 0, null);

        //-------listview_kuaisuyouhui

        helper_kuaisuyouhui = new XRecyclerViewHelper(activity, R.id.listview_kuaijieyouhui, new X1Adapter_RecyclerView_addHeaderFooter(list_kuaisuyouhui, R.layout.d_listview_item_kuaisuyouhui, null, new X1BaseListener() {
            // Binds a quick-offer cell: discountRemark (hidden when empty), discountValue
            // formatted by formatDoubleX2, and a unit of 元 for fastWayDiscountType 1 or 折 for 2.
            // tv_danwei is not set for any other type.
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_kuaisuyouhui item = list_kuaisuyouhui.get(position);

                int fastWayDiscountType = item.fastWayDiscountType;
                String discountDanwei = "";//元,折

                viewHolder.setTextView(R.id.tv_money, item.discountRemark);
                viewHolder.setTextView(R.id.tv_faceMoney, XNumberUtils.formatDoubleX2(item.discountValue));

                if (TextUtils.isEmpty(item.discountRemark)) {
                    viewHolder.setVisibility(R.id.tv_money, View.GONE);
                } else {
                    viewHolder.setVisibility(R.id.tv_money, View.VISIBLE);
                }


                if (fastWayDiscountType == 1) {
                    discountDanwei = "元";
                    viewHolder.setTextView(R.id.tv_danwei, discountDanwei);
                } else if (fastWayDiscountType == 2) {
                    discountDanwei = "折";
                    viewHolder.setTextView(R.id.tv_danwei, discountDanwei);
                }

                // ll_bg uses bg_primary_color_2 for the selected offer and bg_primary_color_1 for
                // all others.
                if (item.isUserSelect) {
                    viewHolder.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_2);
                } else {
                    viewHolder.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_1);
                }
            }


            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
                Bean_kuaisuyouhui item = list_kuaisuyouhui.get(position);
                // Uses the same single-selection rule as the type tabs; the chosen offer is kept
                // in currentKuaisuyouhuiItem for the confirm button.
                if (!item.isUserSelect) {
                    for (Bean_kuaisuyouhui select : list_kuaisuyouhui) {
                        select.isUserSelect = false;
                    }
                    item.isUserSelect = true;

                    currentKuaisuyouhuiItem = item;

                    helper_kuaisuyouhui.adapter.notifyDataSetChanged();

                    getItemView(R.id.bt_bottom_ok).setBackgroundColor(Color.parseColor("#0880c6"));
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {

            }
        }));
        helper_kuaisuyouhui.setGridToRecyclerView(2, 1, false, false);

        //-----
    }

    /**
     * Rebuilds both lists from the JSON in intent extra "1". The first type becomes selected, and
     * the fastWayDiscountLists of each type-10 entry are appended to list_kuaisuyouhui, skipping
     * null lists. If jsonToListX returns null, both lists stay empty and neither the adapters nor
     * the panels are refreshed.
     */
    private void update() {
        list.clear();
        list_kuaisuyouhui.clear();

        String json = getIntent().getStringExtra("1");
        List<Bean_Data_hangyouhui_type> list_temp = XJsonUtils.jsonToListX(json, Bean_Data_hangyouhui_type.class);
        if (list_temp != null) {
            final int size = list_temp.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    currentSelectItem = list_temp.get(i);
                    currentSelectItem.isUserSelect = true;
                }
                list.add(list_temp.get(i));

                // 折扣类型10, 获取快速优惠
                if (list_temp.get(i).customDiscountType == 10) {
                    List<Bean_kuaisuyouhui> temp = list_temp.get(i).fastWayDiscountLists;
                    if (temp != null) {
                        list_kuaisuyouhui.addAll(temp);
                    }
                }
            }
            helper.adapter.notifyDataSetChanged();
            helper_kuaisuyouhui.adapter.notifyDataSetChanged();
            // Shows the panel for the first type, which is now selected.
            uiYH();
        }

    }

    /**
     * Switches panels for currentSelectItem. Type 10 shows the quick-offer grid and hides the
     * keypad; any other type shows the keypad, sets the unit tag and resets the prompt. Nothing
     * happens while no type is selected.
     */
    private void uiYH() {
        if (currentSelectItem != null) {
            if (currentSelectItem.customDiscountType == 10) {
                // 快速优惠
                setVisibility(R.id.layout_kuaisuyouhui, View.VISIBLE);
                setVisibility(R.id.layout_keyboard, View.GONE);
            } else {
                // 自定义优惠, 键盘输入
                setVisibility(R.id.layout_kuaisuyouhui, View.GONE);
                setVisibility(R.id.layout_keyboard, View.VISIBLE);

                // Types 3, 4 and 5 show 元 and type 2 shows 折; any other type keeps whatever tag
                // was last set.
                if (currentSelectItem.customDiscountType == 3) {
                    tv_tagHY.setText("(元)");
                } else if (currentSelectItem.customDiscountType == 2) {
                    // 折扣
                    tv_tagHY.setText("(折)");
                } else if (currentSelectItem.customDiscountType == 4) {
                    tv_tagHY.setText("(元)");
                } else if (currentSelectItem.customDiscountType == 5) {
                    tv_tagHY.setText("(元)");
                }
                // Shows the prompt with the type name and hides the number, matching the keypad
                // that is cleared on a tab change.
                tv_msg.setText("请输入" + currentSelectItem.customDiscountName);
                tv_msg.setVisibility(View.VISIBLE);
                tv_number.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.bt_bottom_ok};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_bottom_ok:
                // The confirm button needs a tapped quick offer; before one is tapped it only
                // shows a toast.
                if (currentKuaisuyouhuiItem == null) {
                    toast("请选择快速优惠");
                    return;
                }
                // Returns discountValue as a string using Java double formatting, so 5 becomes
                // "5.0". The selected type (0 when none) and fastWayDiscountCode are returned with
                // it.
                api.startActivityWithResultSerializable(activity, currentKuaisuyouhuiItem.discountValue + "", currentSelectItem != null ? currentSelectItem.customDiscountType : 0, currentKuaisuyouhuiItem.fastWayDiscountCode);
                break;
        }
    }

}
