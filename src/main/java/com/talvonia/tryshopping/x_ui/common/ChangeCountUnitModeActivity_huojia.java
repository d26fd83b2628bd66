/*
 * Lets the user enter a counted quantity in a chosen unit. When the tag marks a stock check, it
 * also lets the user pick the shelf being counted. setView reads intent extras "0" to "7", builds
 * the unit and shelf popups, and seeds the input field according to tag and mode. For stock-check
 * tags it then asks the server for the item's shelves. A TextWatcher checks every edit against the
 * limits and keeps currentCount and the base-unit preview in step. On OK the count, mode, unit,
 * shelf id and shelf quantity go to api.startActivityWithResultSerializable. The last chosen shelf
 * is stored in shared preferences per company, so it can be preselected next time.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_DataLine_select_huojia;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_select_huojiaList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 盘点修改数量 带仓位
 */
public class ChangeCountUnitModeActivity_huojia extends XBaseActivity {
    /**
     * 最大限制数量
     */
    double maxLinit = 999999;
    /**
     * 限制的小数位数
     */
    int limit_decimal_place = 4;

    /**
     * Expressed in currentUnit, not in the base unit. The base-unit amount is derived from it in
     * uiBaseUnitCount.
     */
    double currentCount;//当前输入的数量,考虑小数的数量

    //对外的参数
    double limitCount;//限制的数量
    /**
     * 0, 1 or 2. Mode 0 starts from the passed-in count and, once a shelf is known, from that
     * shelf's quantity. Modes 1 and 2 start from zero.
     */
    int mode;//模式
    String unit;//基本单位
    /**
     * The selected unit's rate is found by matching this name against listUnit[].unitName.
     */
    String currentUnit;//当前单位

    //其他
    double currentUnitRate = 1d;//当前选择的单位的比率

    /**
     * "check" and "TAG_Add_New_PanDian" turn on the mode row and the shelf picker. Any other value
     * gives a plain quantity entry.
     */
    String tag;
    /**
     * Item id sent to the shelf query. It is read only for the stock-check tags.
     */
    String ckvItemId;
    @Override
    public int getContentView() {
        return R.layout.a_activity_change_count_unit;
    }

    /**
     * Fills all state from the intent before any listener is attached. The popups are created
     * before getHuojiaList runs because its response calls adapterHuojia.
     */
    @Override
    public void setView() {
        setXTitleBar_Hide();

        api.setTopStatusBarBackgroundColor(activity, "#000000");//沉浸式模式 黑白色
        // Extras are keyed by position strings: tag, count, limit, mode, base unit, current unit,
        // unit-list JSON and, for stock checks only, the item id.
        tag = getIntent().getStringExtra("0");
        currentCount = getIntent().getDoubleExtra("1", 0);
        limitCount = getIntent().getDoubleExtra("2", 0);
        mode = getIntent().getIntExtra("3", 0);
        unit = getIntent().getStringExtra("4");
        currentUnit = getIntent().getStringExtra("5");
        String unitJson = getIntent().getStringExtra("6");
        // An empty or missing unit JSON leaves listUnit empty, which later switches the view to
        // the fixed unit label.
        listUnit.clear();
        if (!TextUtils.isEmpty(unitJson)) {
            List<Bean_UnitList_searchGood> units = XJsonUtils.jsonToListX(unitJson, Bean_UnitList_searchGood.class);
            listUnit.addAll(units);
        }
        setTextView(R.id.tv_select_unit, currentUnit);
        setTextView(R.id.tv_itemUnit, currentUnit);

        // Both popups must exist before getHuojiaList, because its callback refreshes
        // adapterHuojia.
        initUnitPop();
        initHuojiaPop();
        uiSelectMode();
        // For a stock check, mode 0 keeps the caller's count. Modes 1 and 2 start at 0 in the
        // first listed unit, or in the caller's unit when the list is empty.
        if ("check".equals(tag) || "TAG_Add_New_PanDian".equals(tag)) {
            ckvItemId = getIntent().getStringExtra("7");

            setTextView(R.id.tv_title, "录入盘点数");
            setVisibility(R.id.layout_select_mode, View.VISIBLE);
            if (mode == 0) {//覆盖
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));
                uiBaseUnitCount();
            } else if (mode == 1) {//最佳
                currentCount = 0;
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));
                if (listUnit.size() != 0) {
                    currentUnit = listUnit.get(0).unitName;
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);
                } else {//没有就用基本单位
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);
                }
            } else if (mode == 2) {//扣减
                currentCount = 0;
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));
                if (listUnit.size() != 0) {
                    currentUnit = listUnit.get(0).unitName;
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);
                } else {//没有就用基本单位
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);

                }
            }
//盘点扫码新增-货架逻辑
            setVisibility(R.id.layout_huojia, View.VISIBLE);
            getHuojiaList();
        } else {
            setTextView(R.id.tv_title, "录入数量");
            setVisibility(R.id.layout_select_mode, View.GONE);
            setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));

            uiBaseUnitCount();
        }


        // Selecting all means the first key pressed replaces the prefilled value rather than being
        // appended to it.
        getEditText(R.id.et_count).requestFocus();//先获取焦点再全选
        api.setEditTextSelectAll(getEditText(R.id.et_count));

        setVisibility(R.id.iv_del, View.GONE);
        setVisibility(R.id.iv_add, View.GONE);
        getItemView(R.id.iv_del).setTag("XFreeClick");//备注此view 自动 禁止双击
        getItemView(R.id.iv_add).setTag("XFreeClick");//备注此view 自动 禁止双击

        // With no unit list there is nothing to choose from, so the unit is shown as plain text
        // instead of the dropdown trigger.
        if (listUnit.size() == 0) {
            setVisibility(R.id.tv_select_unit, View.GONE);
            setVisibility(R.id.tv_itemUnit, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_select_unit, View.VISIBLE);
            setVisibility(R.id.tv_itemUnit, View.GONE);
        }

        // When the field gains focus while it holds zero, it is emptied, so typing "5" gives "5"
        // rather than "05". A value that fails to parse is only logged.
        getEditText(R.id.et_count).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        String s = getStringByEditText(R.id.et_count);
                        if (!TextUtils.isEmpty(s)) {
                            double value = XNumberUtils.string2Double(s);
                            if (value == 0) {
                                setEditText(R.id.et_count, "");
                            }
                        }
                    } catch (Exception e) {
                        L.sdk(e);
                    }
                }
            }
        });
        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field counts as zero, so the base-unit preview drops to 0 rather
                // than keeping the old value.
                String result = s.toString().trim();
                if (TextUtils.isEmpty(result)) {
                    currentCount = 0;
                    uiBaseUnitCount();
                    return;
                }

                // Checks run in order: a leading dot clears the field, then the caller limit, then
                // maxLinit, then the leading-zero and decimal rules. A value ending in "." skips
                // both limit checks, since "12." is still being typed.
                if (result.startsWith(".")) {
                    setEditText(R.id.et_count, "");
                } else {
                    //最大限制
                    if (limitCount > 0 && !result.endsWith(".") && Double.parseDouble(result) > limitCount) {
                        // Only the last typed character is removed. With a limit of 10, typing
                        // "105" becomes "10".
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                        result = result.substring(0, result.length() - 1);
                        setEditText(R.id.et_count, result);
                    } else if (!result.endsWith(".") && Double.parseDouble(result) > maxLinit) {
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(maxLinit));
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(maxLinit));
                    } else {
                        //开头不能为0
                        if (result.length() == 2) {
                            // Only two-character input is checked here. "05" becomes "5", while
                            // "0." is let through so that a decimal can follow.
                            if (result.charAt(0) == '0' && result.charAt(1) != '.') {
                                result = result.substring(1, result.length());
                                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(result));
                                return;
                            }
                        } else {

                            // Because of the else, the decimal rules run only when the input is
                            // not two characters long.
                            if (limit_decimal_place == 0) {
                                if (result.endsWith(".")) {
                                    result = result.substring(0, result.length() - 1);
                                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(result));
                                    return;
                                }
                            } else if (limit_decimal_place > 0) { //判断小数位的限制
                                L.sdk("------=" + result);
                                // With 4 places allowed, "1.23456" has 5 digits after the dot, so
                                // it is trimmed back to "1.2345".
                                int index = result.indexOf(".");
                                if (index != -1) {
                                    String substring = result.substring(index + 1, result.length());
                                    if (substring.length() > limit_decimal_place) {
                                        toast("超出小数位的限制");
                                        result = result.substring(0, result.length() - 1);
                                        setEditText(R.id.et_count, result);
                                        return;
                                    }
                                }
                            }
                        }
                        // Only input that passed every rule reaches here. Branches that rewrite
                        // the field return without updating currentCount themselves.
                        currentCount = Double.valueOf(result);
                        uiBaseUnitCount();
                    }
                }
            }
        });
        getEditText(R.id.et_count).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                api.hideSoftKeyboard(activity);
                return true;
            }
        });

        // Message 0 carries the anchor view in obj. This lets the shelf popup be shown after a
        // delay instead of straight from the click.
        xHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    View view = (View) msg.obj;
                    popHuojia.showAsDropDown(view);
                }
                return true;
            }
        });
    }

    /**
     * 货架列表
     */
    List<Bean_DataLine_select_huojia> listHuojia = new ArrayList<>();
    /**
     * Built in initHuojiaPop over listHuojia. listHuojia is refreshed in place with clear and
     * addAll, so the object handed to this adapter is never replaced.
     */
    X1Adapter_ListView adapterHuojia;
    PopupWindow popHuojia;
    /**
     * Null until a shelf is restored, defaulted or picked. OK refuses to continue while it is
     * null.
     */
    Bean_DataLine_select_huojia currentHuojia;

    /**
     * 查询商品的仓位列表
     */
    private void getHuojiaList() {
        // A failed request leaves listHuojia and currentHuojia as they were and only shows the
        // server message.
        showLoad(false);
        apii.pandianHuojiaList_count(activity, LoginManager.getCompanyId(), ckvItemId, new XResponseListener2<Response_pandian_select_huojiaList>() {
            @Override
            public void succeed(Response_pandian_select_huojiaList response, Map<String, String> headers) {
                hideLoad();
                listHuojia.clear();
                // A null DataLine is treated as no shelves, which leaves the list empty.
                List<Bean_DataLine_select_huojia> DataLine = response.DataLine;
                if (DataLine != null) {
                    listHuojia.addAll(DataLine);
                }
                adapterHuojia.notifyDataSetChanged();

                /**
                 * 盘点选择过货架的话,优先显示上一次选择过的货架.(只保存最后一次选择的)
                 */
                String selectDefaultHuojis = XSharePreferencesUtils.getString("SP_pandian_Select_huojia" + LoginManager.getCompanyId());
                // A saved shelf that is not found among this item's shelves counts as no match,
                // and the first listed shelf is used instead.
                boolean matched = false;
                if (!TextUtils.isEmpty(selectDefaultHuojis)) {
                    currentHuojia = XJsonUtils.json2Obj(selectDefaultHuojis, Bean_DataLine_select_huojia.class);
                    for (Bean_DataLine_select_huojia hj : listHuojia) {//根据id,重新获取下来库存量
                        // The saved quantity can be stale, so it is refreshed from the list by
                        // matching id. If the saved shelf is not in this item's list, the first
                        // listed shelf is used instead.
                        if (hj.id.equalsIgnoreCase(currentHuojia.id)) {
                            matched = true;
                            setTextView(R.id.tv_select_huojia, currentHuojia.shelfName);
                            currentHuojia.quantity = hj.quantity;
                            // Only mode 0 copies the shelf's quantity into the field. It also
                            // resets the unit to the base unit, because that quantity is taken in
                            // base units.
                            if (mode == 0) {
                                //盘点时单位默认用基础单位
                                currentUnit = unit;
                                currentUnitRate = 1d;
                                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentHuojia.quantity));
                            }
                            break;
                        }
                    }

                }
                // When nothing matches and the list is empty, currentHuojia stays null, so OK will
                // ask for a shelf. A defaulted shelf is saved as the new preference.
                if (!matched) {
                    currentHuojia = null;
                    //默认显示第一个货架
                    if (listHuojia.size() != 0) {
                        currentHuojia = listHuojia.get(0);
                        setTextView(R.id.tv_select_huojia, currentHuojia.shelfName);
                        XSharePreferencesUtils.saveString("SP_pandian_Select_huojia" + LoginManager.getCompanyId(), XJsonUtils.obj2String(currentHuojia));

                        if (mode == 0) {
                            //盘点时单位默认用基础单位
                            currentUnit = unit;
                            currentUnitRate = 1d;
                            setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentHuojia.quantity));
                        }
                    }
                }
                // Both labels are refreshed because which of the two is visible depends on whether
                // listUnit is empty.
                setTextView(R.id.tv_select_unit, currentUnit);
                setTextView(R.id.tv_itemUnit, currentUnit);
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Builds the shelf dropdown: screen width minus 120dp wide, 200dp high, with a transparent
     * background.
     */
    private void initHuojiaPop() {
        ListView unitListView = new ListView(activity);
        unitListView.setDividerHeight(0);
        unitListView.setBackgroundResource(R.drawable.bg_ccc_2);


        // Rows show only shelfName. Choosing a row makes it current and stores it as the company's
        // preferred shelf for later visits.
        adapterHuojia = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listHuojia, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_select_huojia itemHuojia = listHuojia.get(position);
                holder.setTextView(R.id.tv_name, itemHuojia.shelfName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                popHuojia.dismiss();
                currentHuojia = listHuojia.get(position);
                setTextView(R.id.tv_select_huojia, currentHuojia.shelfName);
                //保存最后一次选择的货架
                XSharePreferencesUtils.saveString("SP_pandian_Select_huojia" + LoginManager.getCompanyId(), XJsonUtils.obj2String(currentHuojia));
                L.sdk("------------currentHuojia.quantity=" + currentHuojia.quantity);
                // As in getHuojiaList, mode 0 replaces the entered count with the chosen shelf's
                // quantity and returns to the base unit. Other modes keep what was typed.
                if (mode == 0) {
                    //盘点时单位默认用基础单位
                    currentUnit = unit;
                    currentUnitRate = 1d;
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentHuojia.quantity));
                }
                setTextView(R.id.tv_select_unit, currentUnit);
                setTextView(R.id.tv_itemUnit, currentUnit);

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {


            }
        });
        unitListView.setAdapter(adapterHuojia);
        // getDisplaySizeX()[0] is used as the screen width in pixels, so the popup leaves 120dp of
        // margin.
        int x = api.getDisplaySizeX()[0];
        popHuojia = api.createPopupWindow(unitListView, x - api.dp2px(120), api.dp2px(200), new ColorDrawable(Color.parseColor("#00000000")), true, true);

    }

    /**
     * Marks exactly one of the three options as selected and greys the other two. A mode outside 0
     * to 2 leaves the icons unchanged.
     */
    private void uiSelectMode() {
        if (mode == 0) {//覆盖
            setImageView(R.id.iv_select_fugai, R.mipmap.d_xuanzhong);
            setImageView(R.id.iv_select_zuijia, R.mipmap.select_weixuanzhong);
            setImageView(R.id.iv_select_koujian, R.mipmap.select_weixuanzhong);
            getTextView(R.id.tv_select_fugai).setTextColor(Color.parseColor("#000000"));
            getTextView(R.id.tv_select_zuijia).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_select_koujian).setTextColor(Color.parseColor("#999999"));
        } else if (mode == 1) {//最佳
            setImageView(R.id.iv_select_fugai, R.mipmap.select_weixuanzhong);
            setImageView(R.id.iv_select_zuijia, R.mipmap.d_xuanzhong);
            setImageView(R.id.iv_select_koujian, R.mipmap.select_weixuanzhong);
            getTextView(R.id.tv_select_fugai).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_select_zuijia).setTextColor(Color.parseColor("#000000"));
            getTextView(R.id.tv_select_koujian).setTextColor(Color.parseColor("#999999"));
        } else if (mode == 2) {//扣减
            setImageView(R.id.iv_select_fugai, R.mipmap.select_weixuanzhong);
            setImageView(R.id.iv_select_zuijia, R.mipmap.select_weixuanzhong);
            setImageView(R.id.iv_select_koujian, R.mipmap.d_xuanzhong);
            getTextView(R.id.tv_select_fugai).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_select_zuijia).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_select_koujian).setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * The rate is updated only when currentUnit is found in listUnit. Otherwise the previous rate
     * stays, for example 1 after a shelf reset to the base unit.
     */
    private void uiBaseUnitCount() {
        if (!TextUtils.isEmpty(currentUnit) && listUnit.size() != 0) {
            for (Bean_UnitList_searchGood u : listUnit) {
                if (currentUnit.equals(u.unitName)) {
                    currentUnitRate = u.unitRate;
                    break;
                }
            }
        }
        // Shows currentCount times the rate, followed by the base unit name. For example, 2.5 of a
        // unit with rate 4 shows 10 base units.
        setTextView(R.id.tv_count_base_unit, XNumberUtils.formatDoubleX(XNumberUtils.mul(currentCount, currentUnitRate)) + unit);
    }

    X1Adapter_ListView adapterUnit;
    PopupWindow popUnit;
    /**
     * Filled once from extra "6" in setView. Empty means the unit cannot be changed.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();

    /**
     * Builds the 80dp-wide unit dropdown. Picking a unit sets both its name and its rate, then
     * recalculates the base-unit preview without changing the typed number.
     */
    private void initUnitPop() {
        XFixHeightListView unitListView = new XFixHeightListView(activity);
        unitListView.setDividerHeight(0);
        unitListView.setBackgroundResource(R.drawable.bg_ccc_2);


        adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listUnit, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                holder.setTextView(R.id.tv_name, itemUnit.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Only tv_select_unit is updated, since the popup is reachable only when listUnit
                // is not empty and tv_itemUnit is hidden then.
                popUnit.dismiss();
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                currentUnit = itemUnit.unitName;
                currentUnitRate = itemUnit.unitRate;
                setTextView(R.id.tv_select_unit, currentUnit);

                uiBaseUnitCount();//基本单位-计算
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {


            }
        });
        unitListView.setAdapter(adapterUnit);
        popUnit = api.createPopupWindow(unitListView, api.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);

    }

    /**
     * iv_del and iv_add are registered here even though setView hides them.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_cancel, R.id.tv_ok, R.id.iv_del, R.id.iv_add, R.id.tv_select_unit, R.id.layout_select_fugai, R.id.layout_select_zuijia, R.id.layout_select_koujian, R.id.tv_select_huojia};
    }

    @Override
    public int initAnimOfActivityIn() {
        return android.R.anim.fade_in;
    }

    @Override
    public int initAnimOfActivityOut() {
        return android.R.anim.fade_out;
    }

    /**
     * Mode buttons change only mode and the icons. Unlike setView, they do not reset the count or
     * the unit.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                L.sdk("-----tv_cancel");
                finish();
                break;

            // An empty field becomes "0". Values above 1 drop by one, so 2.5 gives 1.5. Values
            // between 0 and 1 become 0, so 0.5 gives 0. Zero or below is left unchanged.
            case R.id.iv_del:
                String countStr1 = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(countStr1)) {
                    setEditText(R.id.et_count, "0");
                    return;
                }
                double count1 = Double.valueOf(countStr1);
                if (count1 > 1) {
                    count1 = XNumberUtils.sub(count1, 1);
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count1));
                } else if (count1 > 0) {//说明小于1
                    count1 = 0;
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count1));
                }
                break;
            // An empty field becomes "0" instead of 1. The new value is checked before it is
            // applied: with a limit of 10, 9.5 is refused because 10.5 exceeds it.
            case R.id.iv_add:
                String countStr = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(countStr)) {
                    setEditText(R.id.et_count, "0");
                    return;
                }
                double count = Double.valueOf(countStr);
                if (limitCount > 0 && count + 1 > limitCount) {
                    toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                    return;
                } else if ((count + 1) > maxLinit) {
                    toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX2(maxLinit));
                    return;
                } else {
                    count = XNumberUtils.add(count, 1);
                }
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                break;
            case R.id.layout_select_fugai:
                mode = 0;
                uiSelectMode();
                break;
            case R.id.layout_select_zuijia:
                mode = 1;
                uiSelectMode();
                break;
            case R.id.layout_select_koujian:
                mode = 2;
                uiSelectMode();
                break;
            case R.id.tv_select_unit:
                popUnit.showAsDropDown(v);
                break;
            // The limit checks are repeated because the field can still hold values the watcher
            // let through, such as "12.". The count passed on is in currentUnit, not converted to
            // base units.
            case R.id.tv_ok:
                String c = getStringByEditText(R.id.et_count);
                double cc;
                if (TextUtils.isEmpty(c)) {
                    toast("请输入数量");
                    return;
                } else {
                    try {
                        cc = Double.valueOf(c);
                        if (limitCount > 0 && cc > limitCount) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                            return;
                        } else if (cc > maxLinit) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX2(maxLinit));
                            return;
                        } else {
                            api.hideSoftKeyboard(activity);
                            //验证是否选择了货架
                            if (currentHuojia == null) {
                                toast("请选择需要盘点的货架");
                                return;
                            }
                            // The shelf's stock quantity is sent along with the count, so the
                            // receiver can work out the result for the chosen mode.
                            String ckvId = currentHuojia.id;
                            double count2 = currentHuojia.quantity;
                            api.startActivityWithResultSerializable(activity, cc, mode, currentUnit, ckvId, count2);
                        }

                    } catch (Exception e) {
                        L.sdk(e);
                        toast("请输入正确数量");
                        return;
                    }
                }
                break;

            case R.id.tv_select_huojia:

                // The keyboard is hidden first, and the popup is shown 200 ms later through
                // xHandler, so the keyboard is not covering the dropdown when it appears.
                api.hideSoftKeyboard(activity);
                //如果键盘弹起有遮挡,可以延迟显示一段时间
                Message msg = new Message();
                msg.what = 0;
                msg.obj = v;
                xHandler.sendMessageDelayed(msg, 200);
                break;
        }

    }

    /**
     * The keyboard is hidden whenever the screen loses the foreground, including on cancel and
     * after OK.
     */
    @Override
    public void onPause() {
        super.onPause();
        api.hideSoftKeyboard(activity);
    }
}
