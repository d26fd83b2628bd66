/*
 * Lets the user move part or all of a change amount onto one of two cards. setView reads a
 * SerialNumberDetailResponse and the change amount from intent extras "0" and "1", pre-fills the
 * amount field and replaces the system keyboard with an XCustomKeyboard whose interceptor rejects
 * malformed or too-large amounts. The card toggle sets indexCard and redraws through uiCard.
 * Confirm sends the amount, the stored member's id and a card type to saveLingQian, then goes to
 * NavActivity on success.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.pay.MCardPayBean;
import com.talvonia.tryshopping.entity.model.pay.SCardPayBean;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.save_lingqian.Response_saveLingQian;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XCustomKeyboard;

/**
 * 转存找零
 */
public class ZhuanCunZhaoLingActivity extends XBaseActivity {
    /**
     * Upper bound for the typed amount; it defaults to 0 when extra "1" is absent, and then any
     * positive entry is rejected.
     */
    double change;
    /**
     * 0 selects the card sent as "ShoppingCard", whose balance comes from mcardPay; 1 selects
     * "ServiceCard", whose balance comes from scardPay.
     */
    int indexCard;
    XCustomKeyboard customKeyboard;
    /**
     * Null when extra "0" is missing; uiCard then shows 0.00 as the balance.
     */
    SerialNumberDetailResponse res;

    @Override
    public int getContentView() {
        return R.layout.a_activity_zhuancunzhaoling;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        res = (SerialNumberDetailResponse) getIntent().getSerializableExtra("0");
        change = getIntent().getDoubleExtra("1", 0);
        setEditText(R.id.et_zhuancun, XNumberUtils.formatDouble(2, change));
        // Returning true consumes the touch, so the field's own touch handling does not run and
        // only the custom keyboard panel appears.
        getEditText(R.id.et_zhuancun).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setVisibility(R.id.layout_keyboard, View.VISIBLE);
                return true;
            }
        });

        indexCard = 0;
        uiCard();

        // The interceptor receives the text the keystroke would produce and returns true to reject
        // it, with a toast for amount or precision errors; returning false lets notifyResult
        // receive the text.
        customKeyboard = new XCustomKeyboard(activity, new XCustomKeyboard.CustomKeyboardInterceptor() {
            @Override
            public boolean isIntercept(String result, int keyCode) {
                if (!TextUtils.isEmpty(result)) {
                    int indexPoint = result.indexOf(".");
                    if (indexPoint != -1) {// 有点
                        // A leading point such as ".5" is refused, as is a second point such as
                        // "1.2." in the next branch.
                        if (indexPoint == 0) {
                            return true;

                        } else if (result.indexOf(".", indexPoint + 1) != -1) {
                            return true;
                        } else if (indexPoint != result.length() - 1) {
                            double total = Double.valueOf(result);
                            if (total > change) {
                                toast("转存金额超出找零.");
                                return true;
                            }
                        }
                        // Counts the digits after the point: for "3.456" the point is at 1 and the
                        // length is 5, so 5 - 1 - 1 = 3 > 2 and the key is refused.
                        if ((result.length() - indexPoint - 1) > 2) {
                            toast("只支持2位小数.");
                            return true;
                        }

                    } else {
                        // Without a point the whole text is the amount; with change 8.5, "9" is
                        // refused and "8" is accepted.
                        double total = Double.valueOf(result);
                        if (total > change) {
                            toast("转存金额超出找零.");
                            return true;
                        }
                    }
                }
                return false;
            }
        }, new XCustomKeyboard.CustomKeyboardCallBack() {
            @Override
            public void notifyResult(String result, int clickViewId) {
                // The hide and OK keys only close the panel; every other accepted key replaces the
                // field text with the full result.
                if (clickViewId == R.id.xKey_hideCustomKeyboard || clickViewId == R.id.xKey_ok) {
                    setVisibility(R.id.layout_keyboard, View.GONE);
                } else {
                    setEditText(R.id.et_zhuancun, result);
                }
            }
        });
        customKeyboard.hideXiTongJianPan();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.layout_gwCard, R.id.layout_fwCard, R.id.tv_quxiao, R.id.tv_queding};
    }

    /**
     * Marks the card chosen by indexCard with the selected icon and black text, greys out the
     * other, and shows that card's balance to two decimals, falling back to "0.00" when res or the
     * card bean is null.
     */
    private void uiCard() {
        if (indexCard == 0) {
            getImageView(R.id.iv_gwCard).setImageResource(R.mipmap.d_xuanzhong);
            getImageView(R.id.iv_fwCard).setImageResource(R.mipmap.d_weixuanzhong);

            getTextView(R.id.tv_gwCard).setTextColor(Color.parseColor("#000000"));
            getTextView(R.id.tv_fwCard).setTextColor(Color.parseColor("#999999"));
            if (res != null) {
                MCardPayBean mcardPay = res.mcardPay;
                if (mcardPay != null) {
                    setTextView(R.id.tv_yue, XNumberUtils.formatDouble(2, mcardPay.amount));
                } else {
                    setTextView(R.id.tv_yue, "0.00");
                }
            } else {
                setTextView(R.id.tv_yue, "0.00");
            }

        } else {
            getImageView(R.id.iv_gwCard).setImageResource(R.mipmap.d_weixuanzhong);
            getImageView(R.id.iv_fwCard).setImageResource(R.mipmap.d_xuanzhong);

            getTextView(R.id.tv_gwCard).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_fwCard).setTextColor(Color.parseColor("#000000"));
            if (res != null) {
                SCardPayBean scardPay = res.scardPay;
                if (scardPay != null) {
                    setTextView(R.id.tv_yue, XNumberUtils.formatDouble(2, scardPay.amount));
                } else {
                    setTextView(R.id.tv_yue, "0.00");
                }
            } else {
                setTextView(R.id.tv_yue, "0.00");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_gwCard:
                indexCard = 0;
                uiCard();
                break;
            case R.id.layout_fwCard:
                indexCard = 1;
                uiCard();
                break;
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_queding:
                // Only emptiness is checked here; format and range rely on the keyboard
                // interceptor.
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_zhuancun))) {
                    toast("请输入转存金额.");
                    return;
                }

                // When no member is stored, memberId is sent as null.
                MemberItemBean mem = (MemberItemBean) PreferenceUtil.getObject("member");
                showLoad();
                apii.saveLingQian(activity, getStringByEditText(R.id.et_zhuancun), mem == null ? null : mem.memberId, indexCard == 0 ? "ShoppingCard" : "ServiceCard", new XResponseListener<Response_saveLingQian>() {
                    @Override
                    public void succeed(Response_saveLingQian result) {
                        hideLoad();
                        toast("收银找零转存成功.");
                        api.startActivitySerializable(activity, NavActivity.class, true);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        hideLoad();
                        // On failure the loader is hidden and the error message shown, and the
                        // screen stays open so confirm can be tried again.
                        toast(errorMsg);
                    }
                });
                break;
        }
    }
}
