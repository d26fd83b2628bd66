/*
 * Shows a points-redemption screen for one gift and submits the redemption for a member. setView
 * parses the JSON passed in extra "0" into gift and member info, fills the views, builds the
 * confirm dialog and asks the server whether points redemption needs verification. Tapping OK
 * takes one of three paths: gifts with no cash price go through the dialog or through the
 * verification screen (request 1004), and the rest go to the payment-type list. The dialog and the
 * verification result both end in cunjifenSubmit, which attaches batch or unique-code selections
 * and returns to the main navigation on success.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.pay.PayConfirmDialogActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Bean_GiftInfo_jifengood;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Bean_MemberInfo_jifengood;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_add_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType_2;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户兑换商品页面
 */
public class MemberIntegraGoodActivity extends XBaseActivity {
    String tag = "TAG_Member_jifen_duihuan";
    String memberId;
    String memberPhone;
    String id;
    String sourceTypeCode;
    String couponId;
    String itemId;
    String specId;
    /**
     * Points cost of the gift, copied from giftInfo.integral in setView.
     */
    double jifen;
    /**
     * Cash part of the price; 0 means the gift is paid with points alone, and onClick branches on
     * this.
     */
    double money;
    /**
     * Kept whole because cunjifenSubmit reads its batch, unique-code and BOM lists, and onClick
     * passes it on as JSON to the payment list.
     */
    Bean_GiftInfo_jifengood giftInfo;
    String whsId;
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * Starts at 0 and is set only when checkTypeForPay succeeds. Until then, or if that call
     * fails, onClick treats the redemption as needing no verification.
     */
    int integralVerification;
    /**
     * Created once in setView and reused each time OK is tapped on a gift with no cash price.
     */
    AlertDialog submitDialog_cunjiefen;

    @Override
    public int getContentView() {
        return R.layout.a_activity_member_jifen_good;
    }

    @Override
    public void setView() {
        // These warehouse settings are read once here. cunjifenSubmit passes them to isPici and
        // isWeiyima to classify BOM components.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        setXTitleBar_CenterText("兑换商品");
        String json = getIntent().getStringExtra("0");

        Response_jifen_good response = XJsonUtils.json2Obj(json, Response_jifen_good.class);
        giftInfo = response.giftInfo;
        if (giftInfo != null) {
            jifen = giftInfo.integral;
            money = giftInfo.price;
            id = giftInfo.id;
            sourceTypeCode = giftInfo.sourceTypeCode;
            couponId = giftInfo.coponsId;
            itemId = giftInfo.itemId;
            specId = giftInfo.specId;

            XGlideUtils.loadImage(activity, giftInfo.imageUrlFull, getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
            setTextView(R.id.tv_itemName, giftInfo.giftName);
            setTextView(R.id.tv_useJiFen, XNumberUtils.formatDoubleX2(jifen));

            // Exact comparison with zero. With a price, the label joins the points and the raw
            // price with "积分+¥", and the separate price row is shown with two decimals.
            if (money == 0) {
                setTextView(R.id.tv_jifen, XNumberUtils.formatDoubleX2(giftInfo.integral) + "积分");
                setVisibility(R.id.layout_price, View.GONE);
            } else {
                setTextView(R.id.tv_jifen, XNumberUtils.formatDoubleX2(giftInfo.integral) + "积分+¥" + giftInfo.price);
                setVisibility(R.id.layout_price, View.VISIBLE);
                setTextView(R.id.tv_useMoney, "¥" + XNumberUtils.formatDouble(2, money));
            }
        }
        Bean_MemberInfo_jifengood memberInfo = response.memberInfo;
        if (memberInfo != null) {
            memberId = memberInfo.memberId;
            memberPhone = memberInfo.phone;
            setTextView(R.id.tv_totalJiFen, XNumberUtils.formatDoubleX2(memberInfo.integral));
        }

        // The positive button submits with null check type and code, which is the no-verification
        // path. Any other button only closes the dialog.
        submitDialog_cunjiefen = api.createAlertDialog(activity, "是否确认兑换商品?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        submitDialog_cunjiefen.dismiss();
                        cunjifenSubmit(null, null);
                        break;
                    default:
                        submitDialog_cunjiefen.dismiss();
                        break;
                }
            }
        });

        showLoad();
        // Fetches the verification setting while a loading view blocks the screen. Only
        // integralVerification is kept from the response.
        apii.checkTypeForPay(activity, new XResponseListener<Response_check_type>() {
            @Override
            public void succeed(Response_check_type response) {
                hideLoad();
                Bean_DataJson_checkType_2 verificationType = response.verificationType;
                if (verificationType != null) {
                    integralVerification = verificationType.integralVerification;
                }
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * 提交兑换
     *
     * @param checkType 验证方式，不需要验证时为null
     * @param code      验证码，不需要验证时为null
     */
    private void cunjifenSubmit(String checkType, String code) {
        // The loading view is hidden in both callbacks of addjifenGood below.
        showLoad();
        // 批次和唯一码
        List<BeanPdaPici> picis = null;
        List<Bean_Items_detail_uniqueCode> uuids = null;
        // The branches are exclusive and checked in order: the gift's own batches, then its own
        // unique codes, then the components of a type-2 BOM. For batches, each selected quantity
        // is copied into quantity and the gift's specId is written onto the same objects before
        // they are sent.
        if (giftInfo.isBatch == 1 && giftInfo.batchList != null && giftInfo.batchList.size() != 0) {
            picis = new ArrayList<>();
            for (BeanPdaPici pici : giftInfo.batchList) {
                pici.quantity = pici.userSelectQuantity;
                pici.specId = giftInfo.specId;
                picis.add(pici);
            }
        } else if (giftInfo.isUniqueCode == 1 && giftInfo.barcodeList != null && giftInfo.barcodeList.size() != 0) {
            uuids = new ArrayList<>();
            for (Bean_Items_detail_uniqueCode uuid : giftInfo.barcodeList) {
                uuid.specId = giftInfo.specId;
                uuids.add(uuid);
            }
        } else if (giftInfo.bomType == 2 && giftInfo.userBomItemList != null && giftInfo.userBomItemList.size() != 0) {
            // A component that isPici accepts contributes only batches, even if isWeiyima would
            // also accept it. Each batch or code gets that component's specId, not the gift's.
            picis = new ArrayList<>();
            uuids = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 itemGd : giftInfo.userBomItemList) {
                if (apii.isPici(tag, itemGd, isCangkuEnablePici)) {
                    if (itemGd.batchList != null) {
                        for (BeanPdaPici pici : itemGd.batchList) {
                            pici.quantity = pici.userSelectQuantity;
                            pici.specId = itemGd.specId;
                            picis.add(pici);
                        }
                    }
                } else if (apii.isWeiyima(tag, itemGd, isCangkuEnableUniqueCode)) {
                    if (itemGd.barcodeList != null) {
                        for (Bean_Items_detail_uniqueCode uuid : itemGd.barcodeList) {
                            uuid.specId = itemGd.specId;
                            uuids.add(uuid);
                        }
                    }
                }
            }
            // Empty lists become null, so a BOM with nothing selected is sent the same way as a
            // gift with no selections.
            if (picis.size() == 0) {
                picis = null;
            }
            if (uuids.size() == 0) {
                uuids = null;
            }
        }
        apii.addjifenGood(activity, memberId, id, sourceTypeCode, couponId, itemId, specId, null, checkType, code, uuids, picis, new XResponseListener<Response_add_jifen_good>() {
            @Override
            public void succeed(Response_add_jifen_good response_add_jifen_good) {
                hideLoad();
                // After a successful redemption the user goes back to the main navigation screen.
                startActivityWithAnim(NavActivity.class, true);
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_ok};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_ok://确定
                // For a gift priced only in points with verification on, the verification screen
                // is opened with mode "cunjifen" and the member's phone and id. Its result comes
                // back through onActivityResult under request 1004.
                if (money == 0) {
                    if (integralVerification == 0) {
                        // 不需要验证 确认后直接提交
                        submitDialog_cunjiefen.show();
                    } else {
                        // 需要验证 跳转验证页面
                        startActivityForResult(PayConfirmDialogActivity.creatjifenGoodIntent(activity, "cunjifen", true, memberPhone, memberId), 1004);
                    }

                } else {
                    // With a cash part, the payment-type list takes over in "jifenGood" mode. It
                    // receives the amount, the member, the gift identifiers and the gift
                    // serialized to JSON, so the batch and code selections travel with it.
                    api.startActivitySerializable(activity, PayTypeListActivity.class, false,
                            "jifenGood",
                            money,
                            memberId,
                            memberPhone,
                            id,
                            sourceTypeCode,
                            couponId,
                            itemId,
                            specId,
                            XJsonUtils.obj2String(giftInfo));
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the verification screen (request 1004) submits; a
        // cancelled one leaves the screen as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1004) {
                String checkType = data.getStringExtra("checkType");
                String code = data.getStringExtra("code");

                // The server type is derived from the returned check type. For example, "3" is
                // sent as "QrCode", while any other value or none is sent as "Captcha", together
                // with the returned code.
                cunjifenSubmit(checkType != null && checkType.equals("3") ? "QrCode" : "Captcha", code);
            }

        }

    }
}
