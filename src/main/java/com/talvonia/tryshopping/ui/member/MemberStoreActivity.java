/*
 * Shows a member's stored-value balances and the entry points for card top-ups. onCreate reads the
 * member id and starts a MemberDetailTask; its onNormal fills the balance texts, shows or hides
 * the pending-rebate rows and card sections, and keeps the response in currentMember. The two
 * recharge buttons are visible only when the "member:card:recharge" check passes, and they open
 * StoreTopupActivity for a result. An OK result under a known request code calls OkFinish. Two
 * explanation sections expand and collapse through flags that onClick flips.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.Bean_mallCardList;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.member.chognzhi.StoreTopupActivity;

import java.util.List;

/**
 * 会员模块--会员储值
 */
public class MemberStoreActivity extends BaseActivity {

    /**
     * Left package-private so the view binder in the same package can assign it.
     */
    TextView tvYue;
    TextView tvShoppingCard;
    TextView tvServiceCard;
    TextView tv_fw_fh;
    TextView tv_gw_fh;

    private String id;
    private double storeValue;
    private double shoppingAmount;
    private double serviceAmount;
    private String entrence;
    private String isSendMsg;

    /**
     * storeValue is a boxed Double that putDouble unboxes, so passing null throws a
     * NullPointerException before the intent is built.
     */
    public static Intent createIntent(Context context, String id, Double storeValue, double shoppingAmount, double serviceAmount) {
        Bundle b = new Bundle();
        b.putString("id", id);
        b.putDouble("storeValue", storeValue);
        b.putDouble("shoppingAmount", shoppingAmount);
        b.putDouble("serviceAmount", serviceAmount);
        return new Intent(context, MemberStoreActivity.class)
                .putExtras(b);
    }


    /**
     * The entrance is stored under the key "entrence", which is the spelling onCreate reads back;
     * the two must match.
     */
    public static Intent createIntent(Context context, String id, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("entrence", entrance);
        return new Intent(context, MemberStoreActivity.class)
                .putExtras(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        entrence = intent.getStringExtra("entrence");

        // The request is only queued here, so its result is applied to the views after onCreate
        // returns, including the permission-based button visibility below.
        new MemberDetailTask().send();

        // Utils.funs decides whether the recharge permission is granted. When it returns false,
        // both top-up buttons are hidden; otherwise both are shown.
        if (!Utils.funs("member:card:recharge")) {
            tv_cz1.setVisibility(View.GONE);
            tv_cz2.setVisibility(View.GONE);
        } else {
            tv_cz1.setVisibility(View.VISIBLE);
            tv_cz2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_member_store;
    }


    /**
     * Reached through the ll_stored click listener; opens the stored-value list for the same
     * member id.
     */
    public void onClick_stored() {
        startActivity(StoreListActivity.createIntent(MemberStoreActivity.this, id));
    }


    /**
     * Ignores any result that is not RESULT_OK. An OK result under 1000, SHOPPING (1001) or
     * SERVICE (1002) calls OkFinish, and any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                OkFinish();
                break;

            case SHOPPING:
                OkFinish();
                break;
            case SERVICE: {
                OkFinish();
            }
            break;
        }
    }


    /**
     * The request codes passed when starting a top-up for the shopping card or the service card;
     * onActivityResult matches on them.
     */
    private static final int SHOPPING = 1001;
    private static final int SERVICE = 1002;


    View layout_fw_fh;
    View layout_yueshuoming2_detail;
    View layout_yueshuoming1_detail;
    View layout_gw_fh;

    TextView tv_zengsong_yue_1;
    TextView tv_chongzhi_yue_1;
    TextView tv_chongzhi_yue_2;
    TextView tv_zengsong_yue_2;
    View layout_ShoppingCard;
    View ll_ServiceCard;
    View tv_cz1;
    View tv_cz2;


    private boolean isSend = false;
    /**
     * Stays null until the detail request succeeds, so a recharge tap before that passes null to
     * the top-up screen.
     */
    MemberDetailResponse currentMember;
    ImageView iv_yue_1;
    ImageView iv_yue_2;


    /**
     * Fetches the member's details, shows a loading view while running, and writes the result into
     * this activity's fields and views.
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            // Skips all view updates if the activity is already finishing when the response
            // arrives.
            if (isFinishing())
                return;
            currentMember = res;
            // The total balance has no currency sign, while every other amount here is prefixed
            // with "￥".
            tvYue.setText(Utils.MoneyFormat(res.getCardMoney()));
            tvShoppingCard.setText(String.format("￥%s", Utils.MoneyFormat(res.getShoppingAmount())));
            tvServiceCard.setText(String.format("￥%s", Utils.MoneyFormat(res.getServiceAmount())));
            // A rebate row is hidden only when its amount is exactly 0. For example, 0 hides the
            // service row, and 12.5 shows it with "￥" followed by MoneyFormat(12.5).
            if (res.serviceStayBack == 0) {
                layout_fw_fh.setVisibility(View.GONE);
            } else {
                layout_fw_fh.setVisibility(View.VISIBLE);
                tv_fw_fh.setText(String.format("￥%s", Utils.MoneyFormat(res.serviceStayBack)));
            }
            if (res.shoppingStayBack == 0) {
                layout_gw_fh.setVisibility(View.GONE);
            } else {
                layout_gw_fh.setVisibility(View.VISIBLE);
                tv_gw_fh.setText(String.format("￥%s", Utils.MoneyFormat(res.shoppingStayBack)));
            }
            // Both card sections are hidden first and re-shown only for matching entries. A null
            // list or a list without a code leaves a section hidden, and if a code appears twice,
            // the later entry's amounts win.
            layout_ShoppingCard.setVisibility(View.GONE);
            ll_ServiceCard.setVisibility(View.GONE);
            List<Bean_mallCardList> mallCardList = res.mallCardList;
            if (mallCardList != null) {
                for (Bean_mallCardList mallCard : mallCardList) {
                    if ("ShoppingCard".equals(mallCard.code)) {
                        layout_ShoppingCard.setVisibility(View.VISIBLE);
                        tv_chongzhi_yue_1.setText(String.format("￥%s", Utils.MoneyFormat(mallCard.shoppingRechargeAmount)));
                        tv_zengsong_yue_1.setText(String.format("￥%s", Utils.MoneyFormat(mallCard.shoppingGiftAmount)));
                    } else if ("ServiceCard".equals(mallCard.code)) {
                        ll_ServiceCard.setVisibility(View.VISIBLE);
                        tv_chongzhi_yue_2.setText(String.format("￥%s", Utils.MoneyFormat(mallCard.serviceRechargeAmount)));
                        tv_zengsong_yue_2.setText(String.format("￥%s", Utils.MoneyFormat(mallCard.serviceGiftAmount)));
                    }
                }
            }


        }

        @Override
        protected BaseRequest getRequest() {
            // Asks for the member whose "memberId" equals the id taken from the intent.
            return new MemberDetailRequest("memberId", id, null);
        }

        @Override
        protected Activity onBindActivity() {
            return MemberStoreActivity.this.activity;
        }
    }


    /**
     * Both flags start false. The first tap on a header sets its flag to true and expands that
     * section.
     */
    boolean isYueShuomingshow1;
    boolean isYueShuomingshow2;

    /**
     * Maps the flag to the detail section's visibility and the matching arrow icon.
     */
    private void uiYueShuomingshow1() {
        if (isYueShuomingshow1) {
            layout_yueshuoming1_detail.setVisibility(View.VISIBLE);
            iv_yue_1.setImageResource(R.mipmap.zhankaihui_);
        } else {
            layout_yueshuoming1_detail.setVisibility(View.GONE);
            iv_yue_1.setImageResource(R.mipmap.shouqihui_);
        }
    }

    private void uiYueShuomingshow2() {
        if (isYueShuomingshow2) {
            layout_yueshuoming2_detail.setVisibility(View.VISIBLE);
            iv_yue_2.setImageResource(R.mipmap.zhankaihui_);
        } else {
            layout_yueshuoming2_detail.setVisibility(View.GONE);
            iv_yue_2.setImageResource(R.mipmap.shouqihui_);
        }
    }

    /**
     * Dispatches by view id. Each header toggles its flag and then redraws its section, and each
     * recharge button starts a top-up.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_yueshuoming1: {
                isYueShuomingshow1 = !isYueShuomingshow1;
                uiYueShuomingshow1();
            }
            break;
            case R.id.layout_yueshuoming2: {
                isYueShuomingshow2 = !isYueShuomingshow2;
                uiYueShuomingshow2();
            }
            break;

            case R.id.tv_cz1: {
                // The permission is checked again at tap time; if it fails, the method returns
                // without opening anything.
                if (!Utils.funs("member:card:recharge")) {
                    return;
                }
                // Starts the top-up for the "ShoppingCard" code with the current member, under
                // request code SHOPPING, so the result returns to onActivityResult.
                api.startActivityForResultSerializable(activity, StoreTopupActivity.class, SHOPPING, "ShoppingCard", currentMember);
            }
            break;
            case R.id.tv_cz2: {
                if (!Utils.funs("member:card:recharge")) {
                    return;
                }
                api.startActivityForResultSerializable(activity, StoreTopupActivity.class, SERVICE, "ServiceCard", currentMember);
            }
            break;

        }
    }
}
