/*
 * Collects a quantity in a chosen unit and shows what it equals in the base unit. setView reads
 * seven positional intent extras, parses the unit list from JSON, and picks the starting count and
 * unit from the tag and mode. It then attaches focus, text and editor-action listeners to
 * et_count. The text watcher checks every edit against limitCount, maxLinit and
 * limit_decimal_place, then stores currentCount and calls uiBaseUnitCount, which multiplies the
 * count by the rate of currentUnit. onClick switches mode, steps the count, opens the unit popup,
 * and on confirm checks the field again before passing count, mode and currentUnit to
 * api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChangeCountUnitModeActivity extends XBaseActivity {


    /**
     * Hard upper bound on any entered count, applied even when limitCount is 0. The watcher
     * replaces a larger value with this bound, while the add button and confirm refuse it with a
     * toast.
     */
    double maxLinit = 999999D;//最大限制,点

    /**
     * Maximum digits after the decimal point. With 4, typing "1.23456" drops the last character
     * and leaves "1.2345". With 0, a trailing point would be removed instead.
     */
    int limit_decimal_place = 4;
    double currentCount;//点数
    /**
     * Multiplier from currentUnit to the base unit. It stays 1 until uiBaseUnitCount finds a
     * matching entry in listUnit, and it keeps the last matched rate when a later unit has no
     * match.
     */
    double currentUnitRate = 1;//当前单位,默认基础单位
    /**
     * Checked only when greater than 0, so the intent default of 0 turns this limit off and leaves
     * only maxLinit.
     */
    double limitCount;//限制数量,没有为0

    String unit;//基础单位
    String currentUnit;//当前单位
    int mode;      //0:覆盖;1:最佳;2:扣减
    String tag;

    /**
     * Shared by the popup adapter and uiBaseUnitCount; setView fills it once before initUnitPop
     * binds the adapter to it.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();

    /**
     * Created in initUnitPop, shown under tv_select_unit and dismissed when an item is picked.
     */
    PopupWindow popUnit;
    X1Adapter_ListView adapterUnit;

    //------------------------------------------------------------------------------------------------------------基本方法------------------

    @Override
    public int getContentView() {
        return R.layout.a_activity_change_count_unit;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity, "#000000");

        // Extras are keyed by position: "0" tag, "1" count, "2" limit, "3" mode, "4" base unit,
        // "5" current unit, "6" unit list as JSON.
        tag = getIntent().getStringExtra("0");
        currentCount = getIntent().getDoubleExtra("1", 0);
        limitCount = getIntent().getDoubleExtra("2", 0);
        mode = getIntent().getIntExtra("3", 0);//0:覆盖;1:最佳;2:扣减
        unit = getIntent().getStringExtra("4");
        currentUnit = getIntent().getStringExtra("5");
        String listUnitJson = getIntent().getStringExtra("6");
        // An empty or missing JSON extra leaves the list empty, which later hides the unit
        // selector.
        listUnit.clear();
        if (!TextUtils.isEmpty(listUnitJson)) {
            List<Bean_UnitList_searchGood> tempList = XJsonUtils.jsonToListX(listUnitJson, Bean_UnitList_searchGood.class);
            listUnit.addAll(tempList);
        }
        setTextView(R.id.tv_select_unit, currentUnit);
        setTextView(R.id.tv_itemUnit, currentUnit);
        // Must follow the list fill so the adapter is bound to the filled listUnit.
        initUnitPop();


        uiSelectMode();
        // Only the two stocktaking tags show the mode row. Mode 0 keeps the passed count. Modes 1
        // and 2 start from 0 and switch to the first listed unit when the list has any entries.
        if ("check".equals(tag) || "TAG_Add_New_PanDian".equals(tag)) {//盘点
            setTextView(R.id.tv_title, "录入盘点数");
            setVisibility(R.id.layout_select_mode, View.VISIBLE);
            if (mode == 0) {
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));
                uiBaseUnitCount();
            } else if (mode == 1) {
                currentCount = 0;
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));
                if (listUnit.size() != 0) {
                    currentUnit = listUnit.get(0).unitName;
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);
                } else {
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);
                }
            } else if (mode == 2) {
                currentCount = 0;
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));
                if (listUnit.size() != 0) {
                    currentUnit = listUnit.get(0).unitName;
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);
                } else {
                    setTextView(R.id.tv_select_unit, currentUnit);
                    setTextView(R.id.tv_itemUnit, currentUnit);
                }
            }
            // Recomputed after the tag branch because currentUnit may now be the first list entry,
            // whose rate must replace the one used before.
            uiBaseUnitCount();
        } else {//不是盘点
            setTextView(R.id.tv_title, "录入数量");
            setVisibility(R.id.layout_select_mode, View.GONE);
            setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));
            uiBaseUnitCount();
        }

        // Focus plus select-all lets the first keystroke replace the prefilled number.
        getEditText(R.id.et_count).requestFocus();
        api.setEditTextSelectAll(getEditText(R.id.et_count));

        // The step buttons are hidden here, though onClick still has cases for them.
        setVisibility(R.id.iv_del, View.GONE);
        setVisibility(R.id.iv_add, View.GONE);
        getItemView(R.id.iv_del).setTag("XFreeClick");
        getItemView(R.id.iv_add).setTag("XFreeClick");

        // With no units there is nothing to pick, so the plain label shows instead of the
        // clickable selector.
        if (listUnit.size() == 0) {
            setVisibility(R.id.tv_select_unit, View.GONE);
            setVisibility(R.id.tv_itemUnit, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_select_unit, View.VISIBLE);
            setVisibility(R.id.tv_itemUnit, View.GONE);
        }
        getEditText(R.id.et_count).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus while holding a zero value such as "0" or "0.0", it
                // is cleared so the user can type straight away. A parse failure is only logged.
                if (hasFocus) {
                    try {
                        String countStr = getStringByEditText(R.id.et_count);
                        if (!TextUtils.isEmpty(countStr)) {
                            double count = XNumberUtils.string2Double(countStr);
                            if (count == 0) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().trim();
                // Empty text counts as 0 so the base-unit line shows zero. The method returns
                // without rewriting the field, which avoids re-entering the watcher.
                if (TextUtils.isEmpty(text)) {
                    currentCount = 0;
                    uiBaseUnitCount();
                    return;
                }
                // A leading point is cleared. The resulting change re-enters this watcher with
                // empty text, which sets the count to 0.
                if (text.startsWith(".")) {
                    text = "";
                    setEditText(R.id.et_count, text);
                    return;
                }

                // A text ending in "." skips the limit check so that partial decimals can be
                // typed. Over the limit, the last character is dropped: with limit 50, typing
                // "503" becomes "50". This branch sets no count itself; the rewrite re-enters the
                // watcher, which then stores 50.
                if (limitCount > 0 && !text.endsWith(".") && Double.parseDouble(text) > limitCount) {
                    toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                    text = text.substring(0, text.length() - 1);
                    setEditText(R.id.et_count, text);
                } else {
                    // Above maxLinit the text is replaced by the formatted bound. The re-entered
                    // watcher then stores that value.
                    if (!text.endsWith(".") && Double.parseDouble(text) > maxLinit) {
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(maxLinit));
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(maxLinit));
                        return;
                    }

                    // Strips a leading zero from two-character input, so "05" becomes "5". "0." is
                    // kept so that a decimal can follow. Two characters can never exceed the
                    // decimal limit, so that check is skipped for this length.
                    if (text.length() == 2) {
                        if (text.charAt(0) == '0') {
                            if (text.charAt(1) != '.') {
                                text = text.substring(1, text.length());
                                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(text));
                                return;
                            }
                        }
                    } else {
                        if (limit_decimal_place == 0) {
                            if (text.endsWith(".")) {
                                text = text.substring(0, text.length() - 1);
                                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(text));
                                return;
                            }
                        } else if (limit_decimal_place > 0) {
                            L.sdk("------=" + text);
                            // Fraction digits are counted after the first point. For "3.14159",
                            // index is 1 and num = 7 - 1 - 1 = 5, which is more than 4, so one
                            // character is dropped.
                            int index = text.indexOf(".");
                            if (index != -1) {
                                int num = text.length() - index - 1;
                                if (num > limit_decimal_place) {
                                    toast("超出小数位的限制");
                                    text = text.substring(0, text.length() - 1);
                                    setEditText(R.id.et_count, text);
                                    return;
                                }
                            }
                        }
                    }

                    // Reached only when no rewrite happened. Every setEditText above re-enters the
                    // watcher, and the count is stored on that pass.
                    currentCount = Double.valueOf(text);
                    uiBaseUnitCount();
                }
            }
        });

        getEditText(R.id.et_count).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any IME action only closes the keyboard. Returning true consumes the action.
                api.hideSoftKeyboard(activity);
                return true;
            }
        });
    }

    /**
     * Shows the selected icon and black text on the option that matches mode and greys the other
     * two. A mode outside 0 to 2 changes nothing.
     */
    private void uiSelectMode() {
        L.sdk("-----mode=" + mode);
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

    //选择的单位变化,底部换算更新
    private void uiBaseUnitCount() {
        // The rate is looked up by unit name and the first match wins. For example, a count of 3
        // in a unit with rate 12 shows "36" followed by the base unit name. With no unit or an
        // empty list, the previous rate is used.
        if (!TextUtils.isEmpty(currentUnit) && listUnit.size() != 0) {
            for (Bean_UnitList_searchGood item : listUnit) {
                if (currentUnit.equals(item.unitName)) {
                    currentUnitRate = item.unitRate;
                    break;
                }
            }
        }
        setTextView(R.id.tv_count_base_unit, XNumberUtils.formatDoubleX(XNumberUtils.mul(currentCount, currentUnitRate)) + unit);
    }

    private void initUnitPop() {
        // The list sits in a fixed-height list view with no dividers. The popup is 80dp wide and
        // has a transparent background.
        XFixHeightListView listView = new XFixHeightListView(activity);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.drawable.bg_ccc_2);
        adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listUnit, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_UnitList_searchGood item = listUnit.get(position);
                holder.setTextView(R.id.tv_name, item.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                // On a pick, the popup closes, the selector text updates and the base-unit line is
                // recomputed. tv_itemUnit is not updated because it is hidden whenever the list
                // has entries.
                popUnit.dismiss();
                Bean_UnitList_searchGood item = listUnit.get(position);
                currentUnit = item.unitName;
                setTextView(R.id.tv_select_unit, currentUnit);
                uiBaseUnitCount();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
        listView.setAdapter(adapterUnit);
        popUnit = api.createPopupWindow(listView, api.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    //------------------------------------------------------------------------------------------------------------触发api------------------

    @Override
    public int[] getOnClickListenerViewIds() {
        // Clicks on these views are routed to onClick below.
        return new int[]{R.id.tv_cancel, R.id.tv_ok, R.id.iv_del, R.id.iv_add, R.id.tv_select_unit
                , R.id.layout_select_fugai, R.id.layout_select_zuijia, R.id.layout_select_koujian, R.id.tv_select_huojia
        };
    }

    @Override
    public int initAnimOfActivityIn() {
        return android.R.anim.fade_in;
    }

    @Override
    public int initAnimOfActivityOut() {
        return android.R.anim.fade_out;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_select_fugai:
                // Changing mode here only updates the indicators. Unlike setView, it does not
                // reset the count or the unit.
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
            case R.id.iv_add: {
                // An empty field becomes "0". Otherwise the count goes up by 1 unless that would
                // pass limitCount or maxLinit, in which case a toast shows and the field is
                // unchanged.
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr)) {
                    double count = Double.valueOf(countStr);
                    if (limitCount > 0 && count + 1 > limitCount) {
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                        return;
                    }

                    if (count + 1 > maxLinit) {
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX2(maxLinit));
                        return;
                    }


                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(XNumberUtils.add(count, 1)));
                } else {
                    setEditText(R.id.et_count, "0");
                }
            }
            break;
            case R.id.iv_del: {
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr)) {
                    double count = Double.valueOf(countStr);
                    // Decrementing floors at zero: 5.5 becomes 4.5 and 0.4 becomes 0, while a
                    // count of 0 stays unchanged.
                    if (count > 1) {
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(XNumberUtils.sub(count, 1)));
                    } else if (count > 0) {
                        count = 0.0;
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                    }
                } else {
                    setEditText(R.id.et_count, "0");
                }
            }
            break;
            case R.id.tv_ok: {
                // Validation reads the field text again rather than using currentCount. A parse
                // failure is caught and shows a toast instead of finishing.
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr)) {
                    try {//防止输入了超权限的个数
                        double count = Double.valueOf(countStr);
                        if (limitCount > 0 && count > limitCount) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                            return;
                        }
                        if (count > maxLinit) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX2(maxLinit));
                            return;
                        }

                        api.hideSoftKeyboard(activity);
                        // Runs only after both limits pass. It hands the parsed count, the
                        // selected mode and the current unit name to the helper.
                        api.startActivityWithResultSerializable(activity, count, mode, currentUnit);
                    } catch (Exception e) {
                        L.sdk(e);
                        toast("请输入正确数量");
                    }
                } else {
                    toast("请输入数量");
                }
            }
            break;
            case R.id.tv_cancel:
                L.sdk("-----tv_cancel");
                // Closes without passing any count on.
                finish();
                break;
            case R.id.tv_select_unit: {
                // The popup drops down anchored to the tapped selector.
                popUnit.showAsDropDown(view);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is closed whenever the screen pauses, so it does not remain open over the
        // next screen.
        api.hideSoftKeyboard(activity);
    }
}
