/*
 * Shows one good, passed in as JSON, with an editable price, and saves it for the order being
 * built. setView parses the item from intent extra "1" and the caller's tag from extra "0", then
 * fills the image, name, price and unit. A TextWatcher cleans each edit of the price field and
 * writes the parsed value into item.userSelectPrice. The confirm button saves the item with
 * quantity 1 under the tag, broadcasts refresh actions to the list, total and order screens, and
 * closes. Both ways of closing fade out.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

public class AddGoodsItemRightListViewItem_jiageqingdan_0_Activity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_jiageqingdan_0;
    }

    /**
     * Caller's tag from extra "0"; it is passed unchanged to saveUserSelectItemGHGL_forScanIsAdd.
     */
    String tag;
    Bean_DataLine_SearchGood2 item;
    String minUnitName;
    int maxLinit=999999;
    boolean isShowGoodItemPrice = true;

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");

        setXTitleBar_Hide();

        tag = getIntent().getStringExtra("0");
        String json = getIntent().getStringExtra("1");
        L.sdk("---json="+json);

        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
        // If parsing fails, the screen stays empty: no watcher is attached and no starting price
        // is set.
        if(item==null)return;

        String imageUrl = item.imageUrl;
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        minUnitName = item.unit;


        setVisibility(R.id.layout_intqy, View.GONE);

        setTextView(R.id.tv_price, ""+item.dealPrice);
        // A "/" goes before the unit only when it is non-empty, so "kg" shows "/kg" and null or ""
        // shows nothing.
        setTextView(R.id.tv_unit, TextUtils.isEmpty(minUnitName) ? "" : "/" + minUnitName);


        // setEditText inside afterTextChanged fires this watcher again. Each rewrite either
        // returns or produces text that passes unchanged on the next call, so the re-entry ends.
        getEditText(R.id.et_caigouPrice).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = getStringByEditText(R.id.et_caigouPrice);
                if(TextUtils.isEmpty(result))return;

                // A leading "." is cleared. The re-entered call then sees empty text and returns
                // before parsing.
                if(result.startsWith(".")){
                    setEditText(R.id.et_caigouPrice, "");
                    return;
                }
                else if(result.length() == 2){
                    if (result.charAt(0) == '0') {
                        if (result.charAt(1) != '.') {
                            result = result.substring(1, result.length());
                            setEditText(R.id.et_caigouPrice, XNumberUtils.formatDoubleX(result));
                        }
                    }
                }
                else{
                    // Longer input keeps at most 4 decimal digits. For "1.23456", 7-1-1 = 5 > 4,
                    // so the last character is cut, giving "1.2345".
                    int dianIndex = result.indexOf(".");
                    if(dianIndex!=-1){
                        if (result.length() - dianIndex - 1 > 4) {
                            toast("超出小数位的限制");
                            result = result.substring(0, result.length() - 1);
                            setEditText(R.id.et_caigouPrice, result);
                            return;
                        }
                    }
                }

                // Reached only with text that passed the checks above. "0." and "3." parse as 0.0
                // and 3.0.
                double caigouPrice = Double.valueOf(result);
                item.userSelectPrice = caigouPrice;
            }
        });

        // dealPrice is seeded only the first time; the flag keeps a price edited earlier when the
        // same item is reopened. The watcher is attached first, so this setEditText passes through
        // it and writes userSelectPrice back. For example, dealPrice 3.0 becomes "3.0", which has
        // 1 decimal digit and parses back to 3.0.
        if(!item.userSelectPriceHasChange){
            item.userSelectPriceHasChange = true;
            item.userSelectPrice = item.dealPrice;
        }
        setEditText(R.id.et_caigouPrice, ""+ item.userSelectPrice);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.tv_ok};
    }

    /**
     * Sends the six update broadcasts so the good list, its total, the search list and the order
     * screens reload before this screen closes.
     */
    private void xfinish(){
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);

        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ok:
                api.hideSoftKeyboard(activity);

                // Quantity is always 1 here, whatever it was before. Only the price is edited on
                // this screen.
                item.userSelectQuantity = 1;

                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                xfinish();
                break;

            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * finish is overridden so every way of closing, including back and the close icon, uses the
     * fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
