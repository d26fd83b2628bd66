/*
 * Shows one physical card's details and lets the member top it up, open its transactions or see a
 * balance breakdown. setView reads the member id from extra "0" and the card bean from extra "1".
 * It then fills the texts and image and builds the balance popup. onClick uses those fields and
 * that popup, so setView must have run first.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.member.chognzhi.StoreTopupActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataJson_member_cardbag;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

/**
 * 描述:会员卡包 - 卡-详情
 */

public class MemberCardbagKaDetailActivity extends XBaseActivity {
    String memberId;
    Bean_DataJson_member_cardbag item;
    @Override
    public int getContentView() {
        return R.layout.a_activity_membercardbag_ka_detail;
    }

    @Override
    public void setView() {
        memberId = getIntent().getStringExtra("0");
        item = (Bean_DataJson_member_cardbag) getIntent().getSerializableExtra("1");
        setXTitleBar_CenterText("实体卡详情");
        setTextView(R.id.tv_title, item.cardName);
        setTextView(R.id.tv_no, "No." + item.cardNo);
        setTextView(R.id.tv_time, "有效期 " + item.validityDate);
        setTextView(R.id.tv_miane, "¥" + item.denomination);
        setTextView(R.id.tv_yue, "¥" + item.balance);
        // The card placeholder image is passed for both fallback slots.
        XGlideUtils.loadImage(activity, item.imgUrlFull, getImageView(R.id.iv_photo),
                R.mipmap.ka_zhanweitu, R.mipmap.ka_zhanweitu
        );

        // Built once here, so each tap on iv_detail only shows the popup that already exists.
        initPoP();
    }

    PopupWindow pop_balance;

    private void initPoP() {
        View balance = api.getView(activity, R.layout.c_pop_balance);
        // The recharge and gift balances are formatted by XNumberUtils with 2 as its first
        // argument. If item is null, the popup keeps its layout's own texts.
        if (item != null) {
            ((TextView) balance.findViewById(R.id.tv_pop_balance_czje)).setText(XNumberUtils.formatDouble(2,item.rechargeBalance));
            ((TextView) balance.findViewById(R.id.tv_pop_balance_zsje)).setText(XNumberUtils.formatDouble(2,item.giftBalance));
        }
        // The popup is 160dp wide, its height follows its content, and its background is fully
        // transparent.
        pop_balance = api.createPopupWindow(
                balance,
                api.dp2px(160),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")),
                false,
                true
        );
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.layout_chongzhi, R.id.layout_jiaoyi,//充值，交易记录
                R.id.iv_detail,//点击余额弹出充值余额、赠送余额
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.layout_chongzhi) {
            // The top-up screen gets "EntityCard", the member id and the card's fId, in that
            // order.
            startActivityWithAnim(StoreTopupActivity.class, false, "EntityCard", memberId,item.fId);
        } else if (id == R.id.layout_jiaoyi) {
            startActivityWithAnim(MemberCardbagMXActivity.class, false, item.fId);
        } else if (id == R.id.iv_detail) {
            // Drops below the tapped icon, shifted 20dp to the left.
            pop_balance.showAsDropDown(v, api.dp2px(-20),0);
        }
    }
}
