/*
 * Form for replacing a member's old card, for the member passed as intent extra "0". The code
 * button sends a check code to that member's phone. The OK button checks the card number, balance
 * and code, then submits them with the member id. On success control goes to
 * api.startActivityWithResultSerializable; on any failure the server message is toasted.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_replaceOldCard;
import com.talvonia.tryshopping.xsdkoperation.entity.sms.Response_checkCode;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class ReplaceOldCardActivity extends XBaseActivity {

    /**
     * Set once in setView and read by both click branches; a missing extra leaves it null, and
     * both branches would then throw when calling its getters.
     */
    MemberDetailResponse currentMember;

    @Override
    public void setView() {
        setXTitleBar_CenterText("换旧卡");

        currentMember=(MemberDetailResponse)getIntent().getSerializableExtra("0");
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_replace_old_card;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.bt_ok,
                R.id.tv_getCheckCode,
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_ok:
                String card = getStringByEditText(R.id.et_card);
                String yue=getStringByEditText(R.id.et_card_yue);
                String checkCode=getStringByEditText(R.id.et_checkCode);
                // Fields are checked in order (card, balance, code); the first empty one shows its
                // prompt and stops, so only one message appears at a time.
                if (TextUtils.isEmpty(card)) {
                    toast("请输入卡号.");
                    return;
                }
                if (TextUtils.isEmpty(yue)) {
                    toast("请输入卡余额.");
                    return;
                }
                if (TextUtils.isEmpty(checkCode)) {
                    toast("请输入验证码.");
                    return;
                }
                // The balance is parsed with Double.valueOf, so text that is not a number is
                // reported before the request is sent.
                Double yueValue;
                try {
                    // For example "12.50" becomes 12.5, while "1,2" throws and shows the balance
                    // prompt again.
                    yueValue = Double.valueOf(yue);
                } catch (NumberFormatException e) {
                    toast("请输入卡余额.");
                    return;
                }
                showLoad();
                // The id comes from getMemberId here, while the check-code request below reads the
                // memberId field directly.
                String memberId=currentMember.getMemberId();
                apii.repalceOldCard(this,memberId,checkCode,card, yueValue, new XResponseListener<Response_replaceOldCard>() {
                    @Override
                    public void succeed(Response_replaceOldCard response) {
                        hideLoad();
                        // No message is shown on success; the screen's exit is left to this api
                        // helper.
                        api.startActivityWithResultSerializable(activity);
                    }

                    @Override
                    public void failed(int code, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
                break;
            case R.id.tv_getCheckCode:
                String memberPhone = currentMember.getPhone();
                // Without a bound phone the request is never sent and no loading indicator
                // appears.
                if (TextUtils.isEmpty(memberPhone)) {
                    toast("会员没绑定手机号码.");
                    return;
                }
                showLoad();
                apii.sendCheckCode(this,memberPhone,"M",null,null,0.0,currentMember.memberId, new XResponseListener<Response_checkCode>() {
                    @Override
                    public void succeed(Response_checkCode response) {
                        hideLoad();
                        // On success the server's ResultString is toasted, and the user types the
                        // received code into the form before pressing OK.
                        toast(response.ResultString);
                    }

                    @Override
                    public void failed(int code, String message) {
                        hideLoad();
                        toast(message);
                    }
                });

                break;
        }
    }
}
