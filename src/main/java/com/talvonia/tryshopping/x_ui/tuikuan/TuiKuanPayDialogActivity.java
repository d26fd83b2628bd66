/*
 * Collects one amount for a single payment type, read from the intent as a Bean_tuiKuanType (extra
 * "0"), the shengYuWeiTuiKuan ceiling (extra "1") and an order id (extra "2"). setView fills the
 * fields, builds the custom keypad, prefills the amount and, for an item with a card number,
 * builds a card popup and fetches its entries. While typing, the keypad interceptor caps non-cash
 * amounts at shengYuWeiTuiKuan and updates live change for CashPay. On confirm the amount is
 * checked again and handed back with the change and the chosen entry's cardSId.
 */
package com.talvonia.tryshopping.x_ui.tuikuan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Bean_can_refund_shitikaquan;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_can_refund_shitikaquan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Bean_tuiKuanType;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XCustomKeyboard;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TuiKuanPayDialogActivity extends XBaseActivity
{
    XCustomKeyboard customKeyboard;
    Bean_tuiKuanType item;

    /**
     * Ceiling for the entered amount and base for cash change; defaults to 0.0 when extra "1" is
     * absent.
     */
    double shengYuWeiTuiKuan;
    private String orderId;
    String cardNo;
    String code;
    double payAmount;

    @Override
    public int getContentView() {
        return R.layout.a_activity_tuikuan_pay_dialog;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();

        // If extra "0" is missing, item stays null and initData does nothing, so code and cardNo
        // remain null.
        item = (Bean_tuiKuanType) getIntent().getSerializableExtra("0");
        shengYuWeiTuiKuan = getIntent().getDoubleExtra("1", 0.0);
        orderId = getIntent().getStringExtra("2");

        // Order matters: initPop reads cardNo, which initData sets. The keypad reads code only
        // once keys are pressed.
        initCustomKeyboard();
        initData();
        initPop();

        // Consuming the touch (returning true) keeps normal editing out; the keypad is first
        // synced to the field's current text so keys continue from it.
        getEditText(R.id.et_tuikan).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String money_str = getStringByEditText(R.id.et_tuikan);
                customKeyboard.reSetCurrentKey(money_str);
                setVisibility(R.id.layout_customKeyboard, View.VISIBLE);
                getEditText(R.id.et_tuikan).requestFocus();
                return true;
            }
        });
    }


    private void initData() {
        if (item != null) {
            code = item.code;
            payAmount = item.payAmount;
            cardNo = item.cardNo;
            if (TextUtils.isEmpty(cardNo)) {
                setVisibility(R.id.layout_card, View.GONE);
            } else {
                setVisibility(R.id.layout_card, View.VISIBLE);
                setTextView(R.id.tv_cardNo,cardNo);
            }

            // The ceiling is shown with two decimals, independent of the prefilled amount.
            setTextView(R.id.tv_weituikan, XNumberUtils.formatDouble(2,shengYuWeiTuiKuan));

            // Prefill is the smaller of the two, ties going to shengYuWeiTuiKuan. Example:
            // shengYuWeiTuiKuan 80, payAmount 50 gives "50.00".
            if (shengYuWeiTuiKuan > payAmount) {
                setEditText(R.id.et_tuikan,XNumberUtils.formatDouble(2,payAmount));
            } else {
                setEditText(R.id.et_tuikan, XNumberUtils.formatDouble(2,shengYuWeiTuiKuan));
            }

            // A disabled view does not get its touch listener called, so the keypad never opens
            // and the amount stays as prefilled or as set by the card popup.
            if (code.equals("EntityCertificate")) {
                getEditText(R.id.et_tuikan).setEnabled(false);
            }

            // CashPay overwrites the prefill with the full shengYuWeiTuiKuan, even above
            // payAmount, and shows the change row.
            if (code.equals("CashPay")) {
                setEditText(R.id.et_tuikan, XNumberUtils.formatDouble(2,shengYuWeiTuiKuan));
                getItemView(R.id.ll_change).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Change set on confirm: amount minus shengYuWeiTuiKuan for CashPay, otherwise 0, never
     * negative.
     */
    double zhaoling;
    private void initCustomKeyboard()
    {
        // Returning true blocks the key and false lets it through. An empty string always passes,
        // so the field can be cleared.
        customKeyboard = new XCustomKeyboard(activity, new XCustomKeyboard.CustomKeyboardInterceptor() {
            @Override
            public boolean isIntercept(String currString, int keyId)
            {
                // Non-cash types: a leading dot is refused, and any value above shengYuWeiTuiKuan
                // is refused with a toast. Example: with shengYuWeiTuiKuan 30, "31" is blocked
                // while "30" passes.
                if (!code.equals("CashPay")) {
                    if (!TextUtils.isEmpty(currString)) {
                        int index = currString.indexOf(".");
                        if (index != -1) {
                            if (index == 0) return true;
                            // A second dot such as "1.2." is rejected as well.
                            if (currString.indexOf(".", index + 1) != -1) return true;
                            // A trailing dot, as in "12.", passes unchecked because its value
                            // equals the digits before it, which already passed.
                            if (index == currString.length() - 1) {
                                return false;
                            }
                            double weituikan=Double.valueOf(currString);
                            if(weituikan>shengYuWeiTuiKuan)
                            {
                                toast("\u652f\u4ed8\u91d1\u989d\u8d85\u51fa\u5e94\u4ed8\u91d1\u989d.");
                                return true;
                            }
                        } else {
                            double weituikan=Double.valueOf(currString);
                            if(weituikan>shengYuWeiTuiKuan)
                            {
                                toast("\u652f\u4ed8\u91d1\u989d\u8d85\u51fa\u5e94\u4ed8\u91d1\u989d.");
                                return true;
                            }
                        }
                    }
                } else {//如果是现金支付，算找零
                    if (!TextUtils.isEmpty(currString))
                    {
                        int index = currString.indexOf(".");
                        if (index != -1)
                        {
                            if (index == 0) return true;
                            if (currString.indexOf(".", index + 1) != -1) return true;
                            if (index == currString.length() - 1)
                            {
                                return false;
                            }
                            double weituikan=Double.valueOf(currString);
                            if((weituikan-shengYuWeiTuiKuan)>=0)
                            {
                                setTextView(R.id.tv_change, XNumberUtils.formatDouble(2,weituikan-shengYuWeiTuiKuan));
                            }else {
                                setTextView(R.id.tv_change, XNumberUtils.formatDouble(2,0));
                            }
                        }
                        else
                        {
                            double weituikan=Double.valueOf(currString);
                            if((weituikan-shengYuWeiTuiKuan)>=0)
                            {
                                setTextView(R.id.tv_change, XNumberUtils.formatDouble(2,weituikan-shengYuWeiTuiKuan));
                            }else {
                                setTextView(R.id.tv_change, XNumberUtils.formatDouble(2,0));
                            }
                        }
                    }
                }
                return false;
            }
        }, new XCustomKeyboard.CustomKeyboardCallBack()
        {
            @Override
            public void notifyResult(String currString, int keyId)
            {
                // Both the hide key and the keypad's own ok key only close the keypad; confirming
                // happens through tv_ok. Any other key writes its string into the field.
                if (keyId == R.id.xKey_hideCustomKeyboard || keyId == R.id.xKey_ok)
                { //隐藏  自定义键盘
                    setVisibility(R.id.layout_customKeyboard, View.GONE);
                } else {
                    setEditText(R.id.et_tuikan, currString);
                }
            }
        });
        customKeyboard.hideXiTongJianPan();
    }


    /**
     * Shared backing list of the popup adapter; it is refilled in place so the adapter sees the
     * new entries.
     */
    private List<Bean_can_refund_shitikaquan> list_shiti=new ArrayList<>();

    private PopupWindow list_pop;
    private ImageView iv_desc;
    /**
     * Runs only when cardNo is non-empty; otherwise list_pop, iv_desc and adapter_shiti stay
     * unset, and layout_card is hidden by initData.
     */
    private void initPop() {
        // 可用实体卡/券
        if (!TextUtils.isEmpty(cardNo)) {
            View pop_view_shiti = api.getView(activity,R.layout.c_pop_listview2);
            pop_view_shiti.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
            pop_view_shiti.setBackgroundResource(R.drawable.bg_ccc_2);
            iv_desc=getImageView(R.id.iv_desc);
            ListView listView= (ListView) pop_view_shiti.findViewById(R.id.poplistview);
            adapter_shiti = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, list_shiti, null, new X1BaseListener() {
                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                    Bean_can_refund_shitikaquan item = list_shiti.get(position);
                    x1BaseViewHolder.setTextView(R.id.tv_name, item.cardNo);
                }
                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    // Choosing an entry swaps the shown card number and resets the amount to that
                    // entry's refundable money, capped at the remaining unrefunded sum.
                    bean_shitikaquan = list_shiti.get(position);
                    setTextView(R.id.tv_cardNo, bean_shitikaquan.cardNo);
                    setEditText(R.id.et_tuikan, XNumberUtils.formatDouble(2,Math.min(bean_shitikaquan.refundableMoney, shengYuWeiTuiKuan)));
                    list_pop.dismiss();
                }
                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                }
            });
            listView.setAdapter(adapter_shiti);

            // Width is the screen width less 160dp, with a transparent background.
            list_pop=api.createPopupWindow(pop_view_shiti, api.getDisplaySize(activity,"Width")-api.dp2px(160),ViewGroup.LayoutParams.WRAP_CONTENT,new ColorDrawable(Color.parseColor("#00000000")),true,true);
            //popupWindow消失监听
            list_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_desc.setImageResource(R.mipmap.common_bottom);
                }
            });
            // Started only here, so entries are fetched only for items with a card number.
            getCanRefundShiTiKaQuan();
        }
    }


    /**
     * Null until a fetched entry matches cardNo or one is tapped. While null, confirm skips the
     * per-entry cap and returns "" as the card id.
     */
    private Bean_can_refund_shitikaquan bean_shitikaquan; //当前选中的实体卡/券

    private X1Adapter_ListView adapter_shiti;

    private void getCanRefundShiTiKaQuan() {
        // Guards the string comparisons below when item was missing.
        if (code == null) {
            return;
        }
        // Other codes leave list_shiti empty, so the popup opens with no entries.
        if (code.equals("EntityCard") || code.equals("EntityCertificate")) {
            showLoad();
            apii.getCanRefundShiTiKaQuan(activity, orderId, code, new XResponseListener2<Response_can_refund_shitikaquan>() {
                @Override
                public void succeed(Response_can_refund_shitikaquan response, Map<String, String> headers) {
                    hideLoad();
                    // An empty or null response keeps the old list. The entry matching the item's
                    // card number becomes the default selection, and its refundable money, capped at
                    // the remaining unrefunded sum, replaces the prefilled amount.
                    if (response.data != null && response.data.size() > 0) {
                        list_shiti.clear();
                        list_shiti.addAll(response.data);
                        adapter_shiti.notifyDataSetChanged();
                        for (Bean_can_refund_shitikaquan bean : list_shiti) {
                            // cardNo is non-empty here since initPop checked it. With no match,
                            // nothing is selected and the prefilled amount stays.
                            if (cardNo.equals(bean.cardNo)) {
                                bean_shitikaquan = bean;
                                setEditText(R.id.et_tuikan,XNumberUtils.formatDouble(2,Math.min(bean.refundableMoney, shengYuWeiTuiKuan)));
                                break;
                            }
                        }
                    }
                }
                @Override
                public void failed(String errCode, String errMsg) {
                    // On failure the list and any selection are left unchanged.
                    hideLoad();
                    toast(errMsg);
                }
            });
        }
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return(new int[]{R.id.ll_cardNo,R.id.tv_cancel, R.id.tv_ok});
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_cardNo:
                iv_desc.setImageResource(R.mipmap.common_top);
                list_pop.showAsDropDown(v);
                break;
            case R.id.tv_ok:
                String money_str = getStringByEditText(R.id.et_tuikan);
                if (TextUtils.isEmpty(money_str)) {
                    toast("\u8bf7\u8f93\u5165\u91d1\u989d.");
                    return;
                } else {
                    int index = money_str.indexOf(".");
                    // Only a leading or trailing dot is rejected here, as the keypad already
                    // refuses a second dot.
                    if (index == 0 || index == money_str.length() - 1) {
                        toast("\u8bf7\u8f93\u5165\u6b63\u786e\u91d1\u989d.");
                        return;
                    }
                }
                double shuru_money = Double.valueOf(money_str);
                // Zero is refused unless shengYuWeiTuiKuan is itself 0, which lets a zero-balance
                // case confirm 0.
                if(shengYuWeiTuiKuan!=0&&shuru_money==0)
                {
                    toast("\u8bf7\u8f93\u5165\u5927\u4e8e0\u7684\u91d1\u989d.");
                    return;
                }
                if (code.equals("EntityCard") || code.equals("EntityCertificate")) {
                    // Entry cap applies only with a selection. Example: refundableMoney 20 and
                    // amount 25 is refused.
                    if (bean_shitikaquan != null && shuru_money > bean_shitikaquan.refundableMoney) {
                        toast("\u8d85\u8fc7\u8be5\u5361\u6700\u5927\u652f\u4ed8\u91d1\u989d.");
                        return;
                    }
                }

                // Example: CashPay, shengYuWeiTuiKuan 45.5, amount 50 gives zhaoling 4.5; an
                // amount of 40 gives -5.5, clamped to 0 below.
                if (code.equals("CashPay")) {//如果是现金支付，算找零
                    zhaoling = shuru_money - shengYuWeiTuiKuan;
                } else {
                    zhaoling = 0;
                }
                if(zhaoling<0)
                {
                    zhaoling = 0;
                }
                // The typed string is passed as entered, not reformatted, with the change, an
                // empty string and the entry's cardSId or "".
                api.startActivityWithResultSerializable(activity, money_str, zhaoling, "",
                        bean_shitikaquan != null ? bean_shitikaquan.cardSId : "");
                break;
        }
    }
}
