/*
 * Lets the user move part of a return's remaining refund into either the shopping card or the
 * service card. `setView` reads the card detail from extra "0" and the remaining refund from extra
 * "1", and pre-fills the amount field with that refund to 2 decimals. A custom keyboard then edits
 * the field, and its interceptor rejects malformed input or input above the refund. `indexCard`,
 * shared by `uiCard` and `onClick`, picks the highlighted card, the balance shown and the card
 * type sent on confirm. Confirm checks the amount and hands the typed string, the leftover and the
 * card type to `api.startActivityWithResultSerializable`.
 */
package com.talvonia.tryshopping.x_ui.tuikuan;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_DataLine_memberCardDetial;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.subview.XCustomKeyboard;

/**
 * 退货单支付转存
 */
public class TuiKuanDialogZCActivity extends XBaseActivity {

    /**
     * Can be null when extra "0" is absent; `uiCard` then shows "0.00" as the balance.
     */
    Bean_DataLine_memberCardDetial res;
    /**
     * Upper bound for typed amounts. It defaults to 0.0 when extra "1" is absent, in which case
     * any positive amount is rejected.
     */
    double shengYuWeiTuiKuan;

    XCustomKeyboard customKeyboard;

    @Override
    public int getContentView() {return R.layout.a_activity_zhuancunzhaoling;}

    @Override
    public void setView() {
        setXTitleBar_Hide();

        res= (Bean_DataLine_memberCardDetial) getIntent().getSerializableExtra("0");

        shengYuWeiTuiKuan=getIntent().getDoubleExtra("1",0.0);
        setEditText(R.id.et_zhuancun, XNumberUtils.formatDouble(2,shengYuWeiTuiKuan));
        // Returning true consumes the touch, so the field's own touch handling does not run;
        // touching only reveals the custom keyboard panel.
        getEditText(R.id.et_zhuancun).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setVisibility(R.id.layout_keyboard,View.VISIBLE);
                return true;
            }
        });


        // The shopping card is shown selected first.
        indexCard=0;
        uiCard();
        customKeyboard=new XCustomKeyboard(activity, new XCustomKeyboard.CustomKeyboardInterceptor() {
            @Override
            public boolean isIntercept(String ss, int keycode) {
                // Returning true rejects `ss`. An empty string is always accepted. With 50
                // remaining: "." is rejected, "12." is accepted, "12.345" is rejected (3 decimals)
                // and "60" is rejected.
                if(!TextUtils.isEmpty(ss)) {
                    int indexOF = ss.indexOf(".");
                    if (indexOF != -1) {
                        if(indexOF==0)return true;
                        // A second point such as "1.2." is rejected as well.
                        if(ss.indexOf(".", indexOF + 1) != -1)return true;
                        // The limit is checked only once a digit follows the point.
                        if (indexOF != ss.length() - 1) {
                            double price = Double.valueOf(ss);
                            if (price >  shengYuWeiTuiKuan) {
                                toast("转存金额超出退款金额.");
                                return true;
                            }
                        }
                        // Counts the digits after the point, e.g. "3.14" gives 4 − 1 − 1 = 2.
                        int size= ss.length() - indexOF - 1;
                        if(size > 2) {
                            toast("只支持2位小数.");
                            return true;
                        }
                    } else {
                        double price = Double.valueOf(ss);
                        if (price >  shengYuWeiTuiKuan) {
                            toast("转存金额超出退款金额.");
                            return true;
                        }
                    }
                }
                return false;
            }
        }, new XCustomKeyboard.CustomKeyboardCallBack() {
            @Override
            public void notifyResult(String ss, int keycode) {
                // Hide and OK close the panel. Any other key writes the accepted string into the
                // field.
                if(keycode==R.id.xKey_hideCustomKeyboard||keycode==R.id.xKey_ok)
                    setVisibility(R.id.layout_keyboard,View.GONE);
                else
                    setEditText(R.id.et_zhuancun,ss);
            }
        });
        customKeyboard.hideXiTongJianPan();

    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // These are the four ids handled by the switch in `onClick`.
        return new int[]{R.id.layout_gwCard, R.id.layout_fwCard, R.id.tv_quxiao, R.id.tv_queding};
    }

    /**
     * 0 selects the shopping card; any other value selects the service card.
     */
    int indexCard;
    /**
     * Swaps the selected and unselected icons and the black and gray label colors, then shows the
     * chosen card's balance to 2 decimals.
     */
    private void uiCard() {
        if (indexCard == 0) {
            getImageView(R.id.iv_gwCard).setImageResource(R.mipmap.d_xuanzhong);
            getImageView(R.id.iv_fwCard).setImageResource(R.mipmap.d_weixuanzhong);
            getTextView(R.id.tv_gwCard).setTextColor(Color.parseColor("#000000"));
            getTextView(R.id.tv_fwCard).setTextColor(Color.parseColor("#999999"));

            if (res != null)
                setTextView(R.id.tv_yue, XNumberUtils.formatDouble(2, res.shoppingAmount));
            else setTextView(R.id.tv_yue, "0.00");
        } else {
            getImageView(R.id.iv_gwCard).setImageResource(R.mipmap.d_weixuanzhong);
            getImageView(R.id.iv_fwCard).setImageResource(R.mipmap.d_xuanzhong);
            getTextView(R.id.tv_gwCard).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_fwCard).setTextColor(Color.parseColor("#000000"));

            if (res != null) {
                if (res != null)
                    setTextView(R.id.tv_yue, XNumberUtils.formatDouble(2, res.serviceAmount));
                else setTextView(R.id.tv_yue, "0.00");
            } else setTextView(R.id.tv_yue, "0.00");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_fwCard:
                indexCard = 1;
                uiCard();
                break;
            case R.id.layout_gwCard:
                indexCard=0;
                uiCard();
                break;
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_queding:
                String ss= getStringByEditText(R.id.et_zhuancun);
                if(TextUtils.isEmpty(ss)){
                    toast("请输入转存金额.");
                    return;
                }
                int indexOF= ss.indexOf(".");
                // Catches a leading or trailing point, such as ".5" or "5.". The keyboard still
                // lets "5." be typed.
                if(indexOF==0||indexOF==ss.length()-1){
                    toast("请输入正确金额.");
                    return;
                }

                double temp=Double.valueOf(ss);
                // Zero is accepted only when nothing remains to refund.
                if(shengYuWeiTuiKuan!=0.0&&temp==0.0){
                    toast("请输入大于0的金额.");
                    return;
                }

                // Leftover is the amount minus the remaining refund, floored at 0: 52 against 50
                // gives 2, and 30 against 50 gives 0.
                double price=temp-shengYuWeiTuiKuan;
                if(price<0.0)price=0.0;
                // Passes the typed string `ss` rather than the parsed `temp`, together with the
                // card type chosen by `indexCard`.
                api.startActivityWithResultSerializable(activity, ss,price,
                        indexCard==0?"ShoppingCard":"ServiceCard");
                break;
        }
    }
}
