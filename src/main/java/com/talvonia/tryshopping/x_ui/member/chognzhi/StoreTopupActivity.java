/*
 * Runs a card top-up. A MemberCardCZFragment, built for the card type chosen by the caller,
 * collects the guide, the amount option and the gifts, and this activity validates that choice on
 * submit. A valid choice is sent as a GenerateOrderTask, whose response opens PayTypeListActivity
 * with the order details. For shopping cards the title bar also offers a replace-old-card flow,
 * and a successful result from it is passed on through api.startActivityWithResultSerializable.
 * Activity results are always forwarded to the fragment first.
 */
package com.talvonia.tryshopping.x_ui.member.chognzhi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.MemberStore;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.GenerateOrderRequest;
import com.talvonia.tryshopping.entity.response.mem.GenerateOrderResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.member.StoreListFragment;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.member.ReplaceOldCardActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_ChongZhiGift2;

import java.util.List;

public class StoreTopupActivity extends XBaseActivity implements StoreListFragment.UpdateMoney,
        MemberCardCZFragment.SelectInterface {


    TextView submit;
    public String memberId, cardType;
    String cardId;
    MemberDetailResponse currentMember;
    private MemberCardCZFragment fragment;


    @Override
    public void setView() {

        // Extra "0" holds the card type. The fragment is created from it before the switch, so it
        // exists for every type.
        cardType = getIntent().getStringExtra("0");
        fragment = MemberCardCZFragment.newInstance(cardType);
        api.replaceFragment(StoreTopupActivity.this, R.id.fl_content, fragment);

        // ShoppingCard and ServiceCard expect a serialized MemberDetailResponse in extra "1".
        // EntityCard instead reads the member id and the card id as strings from "1" and "2". Only
        // EntityCard sets cardId, and only the other two set currentMember.
        switch (cardType) {
            case "ShoppingCard":
                setXTitleBar_CenterText("购物卡充值");
                setXTitleBar_RightText("换旧卡");
                setXTitleBar_RightTextColor(R.color.primary_color);
                currentMember = (MemberDetailResponse) getIntent().getSerializableExtra("1");
                memberId = currentMember.getMemberId();
                break;
            case "ServiceCard":
                setXTitleBar_CenterText("服务卡充值");
                currentMember = (MemberDetailResponse) getIntent().getSerializableExtra("1");
                memberId = currentMember.getMemberId();
                break;
            case "EntityCard":
                setXTitleBar_CenterText("实体卡充值");
                memberId = getIntent().getStringExtra("1");
                cardId = getIntent().getStringExtra("2");
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_store_topup;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here, because submit is wired by the generated view binder.
        return new int[0];
    }

    @Override
    public void notis() {
        // This is the fragment's SelectInterface callback, and it recolours the submit button to
        // the primary colour.
        submit.setBackgroundColor(getResources().getColor(R.color.primary_color));
    }

    @Override
    public void setMoney(double money) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_tv:
                // Request code 1000 is the code onActivityResult checks for a finished card
                // replacement.
                api.startActivityForResultSerializable(this, ReplaceOldCardActivity.class, 1000, currentMember);
                break;

        }
    }

    public void onClick_submit() {
        // The checks run in order: a guide must be chosen, then an amount option, then any custom
        // amount is checked.
        if (TextUtils.isEmpty(fragment.userId)) {
            toast("请选择导购");
            return;
        }
        if (fragment.currentCongZhiItem == null) {
            toast("请选择要充值的面额");
            return;
        }
        MemberStore selectMemberStore = fragment.getCurrentCongZhiItem();
        // The otherCardOption entry is a free amount that must be non-zero and within its own
        // bounds. With min 100 and max 5000, an amount of 0 asks the user to enter one, 50 or 6000
        // is rejected, and 300 passes.
        if (selectMemberStore.coId.equalsIgnoreCase("otherCardOption")) {
            double price = selectMemberStore.qitaJinE;
            double min = selectMemberStore.qitaJinEMin;
            double max = selectMemberStore.qitaJinEMax;
            if (price == 0) {
                toast("请输入其他金额");
                return;
            } else {
                if (price < min || price > max) {
                    toast("已超出充值金额");
                    return;
                }
            }
        }

        // The gift list and guide id are read from the fragment at submit time and kept in the
        // task.
        new GenerateOrderTask(selectMemberStore, fragment.getGiftList(), fragment.userId).send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1000 triggers api.startActivityWithResultSerializable,
        // which is called here without an item.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            api.startActivityWithResultSerializable(this);
        }
    }

    /**
     * Keeps the chosen option, the gifts and the staff id captured at submit. A loading indicator
     * shows from onStart until onFinish.
     */
    private class GenerateOrderTask extends AsyncHttpTask<GenerateOrderResponse> {

        private MemberStore CongZhiItem;
        List<Bean_ChongZhiGift2> giveItem;
        String staffId;

        public GenerateOrderTask(MemberStore CongZhiItem, List<Bean_ChongZhiGift2> giveItem, String staffId) {
            this.CongZhiItem = CongZhiItem;
            this.giveItem = giveItem;
            this.staffId = staffId;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(GenerateOrderResponse res) {
            // PayTypeListActivity receives positional arguments: card type, pay amount, order
            // number, order id, member id and card id. The card id is null except for EntityCard.
            api.startActivitySerializable(activity, PayTypeListActivity.class, false
                    , cardType, res.getPayAmount(), res.getOrderNo(), res.getOrderId(),
                    memberId, cardId);
        }

        @Override
        protected BaseRequest getRequest() {
            // The charged price is the custom amount for otherCardOption, otherwise promotionPrice
            // when isPromotion is 1, otherwise saleValue. For example, saleValue 500 with
            // promotionPrice 450 and isPromotion 1 sends 450.
            double price = 0;
            if (CongZhiItem.coId.equalsIgnoreCase("otherCardOption")) {
                price = CongZhiItem.qitaJinE;
            } else {
                if (CongZhiItem.isPromotion == 1) {
                    price = CongZhiItem.promotionPrice;
                } else {
                    price = CongZhiItem.saleValue;
                }
            }
            return new GenerateOrderRequest(memberId, CongZhiItem.coId, price, cardType, giveItem, staffId, cardId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


}
