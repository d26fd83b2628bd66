/*
 * Shows one physical coupon's name, number, validity date and face value, taken from the card-bag
 * entry in extra "1"; extra "0" holds the member id.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataJson_member_cardbag;

/**
 * 实体券-详情
 */
public class MemberCardbagQuanDetailActivity extends XBaseActivity {

    Bean_DataJson_member_cardbag item;
    String memberId;

    @Override
    public int getContentView() {
        return R.layout.a_activity_membercardbag_quan_detail;
    }

    @Override
    public void setView() {
        memberId =getIntent().getStringExtra("0");
        // Fills the layout from getContentView. For example, denomination "50" shows as "¥50" and
        // cardNo "1002" as "No.1002".
        item =(Bean_DataJson_member_cardbag)getIntent().getSerializableExtra("1");

        setXTitleBar_CenterText("实体券详情");
        setTextView(R.id.tv_title, item.cardName);
        setTextView(R.id.tv_no, "No."+item.cardNo);
        setTextView(R.id.tv_time, "有效期 "+item.validityDate);
        setTextView(R.id.tv_miane,"¥" +item.denomination);
    }
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

}
