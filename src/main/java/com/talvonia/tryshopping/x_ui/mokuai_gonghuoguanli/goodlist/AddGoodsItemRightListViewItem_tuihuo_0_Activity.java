/*
 * Lets the user set a quantity for one goods item and shows the line total, then saves the choice
 * and notifies other screens. The item arrives as JSON in extra "1", and the tag it is saved under
 * arrives in extra "0". Edits to the count field go through a text watcher, which writes
 * item.userSelectQuantity and posts message 0. The handler turns that message into updateUI, which
 * recomputes the total count and money from item. The + and − buttons only rewrite the field's
 * text. OK saves item under the tag and sends three update broadcasts before closing.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class AddGoodsItemRightListViewItem_tuihuo_0_Activity extends XBaseActivity {

    Bean_DataLine_SearchGood2 item;
    String tag;
    String minUnitName;
    /**
     * Upper bound on the quantity, used both for typed input and for the + button.
     */
    int maxLinit = 999999;

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_tuihuo;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();

        // Must exist before the text watcher is attached, because the watcher posts to it.
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    updateUI();
                }
            }
        };

        tag = getIntent().getStringExtra("0");
        String json = getIntent().getStringExtra("1");
        item = (Bean_DataLine_SearchGood2) XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
        // If the JSON cannot be read into an item, setup stops before any view is filled or the
        // watcher is added.
        if (item == null) return;

        String imageUrl = item.imageUrl;
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        Bean_UnitList_searchGood minUnit = item.minUnit;
        minUnitName = item.unit;
        setTextView(R.id.tv_price, "" + item.dealPrice);
        setTextView(R.id.tv_unit, TextUtils.isEmpty(minUnitName) ? "" : ("/" + minUnitName));
        double userSelectQuantity = item.userSelectQuantity;
        // The smallest unit becomes the default unit only when the quantity is still zero, so a
        // unit chosen earlier alongside a nonzero quantity is kept.
        if ((minUnit != null) && (userSelectQuantity == 0)) {
            item.userSelectUnitName = minUnit.unitName;
            item.userSelectUnitId = minUnit.unitId;
            item.userSelectUnitRate = minUnit.unitRate;
            item.userSelectUnitExpressFee = minUnit.expressFee;
        }
        setEditText(R.id.et_count, XNumberUtils.formatDoubleX2(item.userSelectQuantity));

        // Called directly here because the watcher is only added afterwards.
        updateUI();
        api.setEditTextClearForce(getEditText(R.id.et_count));

        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入完,会调用
                String countStr = getStringByEditText(R.id.et_count);
                int userCount = 0;
                if (TextUtils.isEmpty(countStr)) { //输入数量可能为空,或者输入0
                    userCount = 0;
                } else {
                    // Integer.valueOf accepts only whole-number text; input such as "1.5" throws
                    // NumberFormatException.
                    userCount = Integer.valueOf(countStr);
                    // Past the cap, the value is pinned to 999999 and the field is rewritten. The
                    // early return means no refresh message is posted in this pass.
                    if (userCount > maxLinit) { //超出最大限制数,强制退出
                        toast("超出最大限制数");
                        userCount = maxLinit;
                        item.userSelectQuantity = userCount;
                        setEditText(R.id.et_count, "" + item.userSelectQuantity);
                        return;
                    }
                }
                // Empty input counts as zero here, so totals show 0.
                item.userSelectQuantity = userCount;
                xHandler.obtainMessage(0).sendToTarget();
            }
        });
    }

    private void updateUI() {
        double totalCount = item.userSelectQuantity;
        setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleXX(totalCount) + (TextUtils.isEmpty(minUnitName) ? "" : minUnitName));
        // Money is quantity times deal price; for example, 3 units at 2.5 give 7.5 before
        // formatting.
        double money = XNumberUtils.mul(totalCount, Double.valueOf(item.dealPrice));
        setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, money));
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.tv_ok, R.id.iv_jian, R.id.iv_jia};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //0.close
            case R.id.iv_close:
                finish();
                break;
            //1.数量加
            case R.id.iv_jia: {
                // Neither button writes item directly; item.userSelectQuantity changes only
                // through the text watcher. An empty field makes + and − do nothing.
                String countStr1 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1)) {
                    int count = Integer.valueOf(countStr1);
                    if (count < maxLinit) {
                        count++;
                        setEditText(R.id.et_count, "" + count);
                    } else {
                        toast("超出最大限制数");
                    }
                }
                break;
            }
            //2.数量减
            case R.id.iv_jian: {
                String countStr2 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr2)) {
                    int count = Integer.valueOf(countStr2);
                    // Stops at zero, so − never produces a negative count.
                    if (count != 0) {
                        count--;
                        setEditText(R.id.et_count, "" + count);
                    }
                }
                break;
            }
            //6.ok
            case R.id.tv_ok: {
                String countStr = getStringByEditText(R.id.et_count);
                // Only an empty field blocks saving; a quantity of 0 is still saved.
                if (TextUtils.isEmpty(countStr)) {
                    toast("请输入数量");
                    return;
                }
                L.sdk("----item=" + XJsonUtils.obj2String(item));
                // Saves the item under the tag received in extra "0". The three broadcasts that
                // follow go to listeners of the list, total-money and search-list update actions.
                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);

                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A fade transition is applied both when leaving by back and when finish is called.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
