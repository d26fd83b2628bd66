/*
 * Lets a member bind a physical card or coupon by number and password. setView reads the member id
 * from the launching intent's "0" extra. The OK button checks both fields and then calls
 * memberBindCard. On success it broadcasts the cardbag-update action, which
 * MemberCardbagListActivity listens for to reload, and closes itself. On failure it stays open and
 * shows the server's message.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberBindCard;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class BindCardForCardbagActivity extends XBaseActivity {

    String memberId;

    @Override
    public void setView() {
        memberId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("绑定实体卡券");
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_member_bing_cardbag;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.bt_ok};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_ok) {
            final String cardNO = getStringByEditText(R.id.et_cardNO);
            final String cardPW = getStringByEditText(R.id.et_cardPW);
            // The number is checked before the password, so with both blank only the number prompt
            // shows. Either check returns before the loading indicator or any request starts.
            if(TextUtils.isEmpty(cardNO)){
                toast("请输入实体卡券号.");
                return;
            }
            if(TextUtils.isEmpty(cardPW)){
                toast("请输入实体卡券验证密码.");
                return;
            }
            showLoad();
            apii.memberBindCard(activity, memberId, cardNO, cardPW, new XResponseListener<Response_memberBindCard>() {
                @Override
                public void succeed(Response_memberBindCard response_memberBindCard) {
                    hideLoad();
                    // Sent before finish so that an open card bag list reloads and shows the newly
                    // bound card.
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_member_cardbag_list);
                    finish();
                }

                @Override
                public void failed(int responseCode, String responseMsg) {
                    hideLoad();
                    toast(responseMsg);
                }
            });
        }
    }

}
