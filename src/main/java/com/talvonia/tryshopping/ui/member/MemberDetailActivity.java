/*
 * Shows one member's details and routes taps to screens that view or edit that member.
 * MemberDetailTask, sent from initView, onRestart and some results, fills the views in onNormal
 * and caches values such as memberId, money totals, tags, babies and a MemberItemBean that click
 * handlers pass on. Remark, tag and due-date edits go through MemberEditTask, which builds its
 * request from the current fields at send time and reloads via NewMemberDetailTask on success;
 * baby edits use apii.memberBBEdit and reload the same way. The intent's id keys the detail
 * request, while the response's memberId keys edits, so edits depend on a finished load.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.member.MemberEditRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.member.MemberEditResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LabelActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment2;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.x_ui.booking.BookingListActivity;
import com.talvonia.tryshopping.x_ui.member.MemberFuWuListActivity;
import com.talvonia.tryshopping.x_ui.member.MemberIntegraActivity;
import com.talvonia.tryshopping.x_ui.member.MemberQuanYiMoneyListActivity;
import com.talvonia.tryshopping.x_ui.member.cardbag.MemberCardbagListActivity;
import com.talvonia.tryshopping.x_ui.member.depositOrder.DepositOrderListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.shopcart.SelectShopCartMemberYHQActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Bean_DataJson_member_bb;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Response_member_bb;

import butterknife.Bind;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 会员详情
 */

public class MemberDetailActivity extends BaseActivity {

    @Bind(R.id.head_img)
    RoundImageView ivHeadImage;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_phone)
     TextView tvPhone;

    @Bind(R.id.iv_sex)
      ImageView ivSex;

    @Bind(R.id.tv_rank)
      TextView tvRank;

    @Bind(R.id.tv_tradesValue)
      TextView tvTradesValue;

    @Bind(R.id.tv_couponValue)
      TextView tvCouponValue;

    @Bind(R.id.tv_ActivityValue)
      TextView tvActivityValue;

    @Bind(R.id.tv_integralValue)
      TextView tvIntegralValue;

    @Bind(R.id.tv_bookValue)
      TextView tvBookValue;

    @Bind(R.id.tv_storedValue)
      TextView tvStoredValue;

    @Bind(R.id.tv_remark)
     TextView tvRemark;

    @Bind(R.id.tv_shexiao)
    TextView tv_shexiao;


    @Bind(R.id.tv_labels)
    TextView tv_labels;

    @Bind(R.id.tv_labels2)
    TextView tv_labels2;


    @Bind(R.id.ll_label)
     LinearLayout ll_label;

    @Bind(R.id.ll_label2)
    LinearLayout ll_label2;

    @Bind(R.id.tv_bbinfo)
     TextView tv_bbinfo;

    @Bind(R.id.tv_expectday)
    TextView tvExpectday;
    @Bind(R.id.iv_msg)
    ImageView ivMsg;

    @Bind(R.id.ll_stored)
    LinearLayout llStored;

    @Bind(R.id.tv_bodycheck)
    TextView tvBodycheck;

    @Bind(R.id.tv_qyValue)
    TextView tv_qyValue;

    @Bind(R.id.tv_fwValue)
    TextView tv_fwValue;

    @Bind(R.id.tv_cardbagCount)
    TextView tv_cardbagCount;

    @Bind(R.id.ll_bodycheck)
    LinearLayout llBodycheck;

    @Bind(R.id.ll_bbInfo)
    LinearLayout llBbInfo;

    @Bind(R.id.ll_expectday)
    LinearLayout llExpectday;

    @Bind(R.id.ll_moreinfo)
    LinearLayout llMoreinfo;

    @Bind(R.id.ll_qy)
    LinearLayout ll_qy;

    @Bind(R.id.ll_book)
    LinearLayout llBook;

    @Bind(R.id.tv_depositCount)
     TextView tv_depositCount;

    /**
     * Last loaded response, null until MemberDetailTask first succeeds; OnClick_Stored and
     * onClick_quanyi return early while it is null, and OnClick_deposit passes it on as it is.
     */
    MemberDetailResponse currentMember;

    /**
     * Set from the response, unlike id; MemberEditTask, the baby edit items, OnClick_shexiao and
     * OnClick_bodycheck read it and get null before the first load.
     */
    private String memberId;

    /**
     * Read from the "id" extra in initView and sent under the "memberId" key of
     * MemberDetailRequest; most navigation handlers pass it too.
     */
    private String id;

    private String headImg;

    final String token = PreferenceUtil.getString("IM_TOKEN");

    /**
     * consumeCount, unConsumeDays and tradeMoney are copied from each response and handed to
     * TradesActivity; memberBenefitDays goes to the quanyi list. All stay zero until a load
     * finishes.
     */
    int consumeCount;

    int unConsumeDays;

    int memberBenefitDays;
    double tradeMoney;


    private String openId;

    private String grade;

    private String sex;

    /**
     * Filled in place by setMember after each load; OnClick_submit, onClick_quanyi and
     * onClick_fuwu pass this instance, and submit also stores it under the "member" preference.
     */
    private MemberItemBean member = new MemberItemBean();

    private String chatUserID;

    /**
     * Balances from the response, forwarded to MemberStoreActivity by OnClick_Stored.
     */
    private double cardMoney,shoppingAmount,serviceAmount;

    /**
     * Replaced by each load and by the LabelActivity result; MemberEditTask sends whatever list it
     * holds at send time.
     */
    private List<Labels> tags = new ArrayList<>();

    private List<String> tagNames = new ArrayList<>();

    private List<BabyInfoBean> babylist = new ArrayList<>();

    /**
     * Changed only by the remark editor result, not by loads; it goes out with every
     * MemberEditTask, whose type names the field being edited.
     */
    private String remark = "";

    /**
     * Built once in initView; shown by OnClick_Stored and onClick_quanyi when the loaded member
     * has no phone.
     */
    AlertDialog noBindPhoneDialog;

    @Override
    protected int getContentView() {
        return R.layout.a_activity_member_datail;
    }

    /**
     * Request codes for startActivityForResult, matched in onActivityResult;
     * REQUEST_CODE_5_RE_INIT_DATA is shared by the bind-phone and body-check screens and only
     * reloads the detail.
     */
    public static final int REQUEST_CODE_1_STORE = 1000;
    public static final int REQUEST_CODE_2_TAGS = 1002;
    public static final int REQUEST_CODE_3_REMARK = 1001;
    public static final int REQUEST_CODE_4_BBINFO = 1003;
    public static final int REQUEST_CODE_5_RE_INIT_DATA = 1005;

    /**
     * The "id" extra is read back in initView; without it id is null and the detail request
     * carries a null id.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, MemberDetailActivity.class).putExtra("id", id);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing instance of
     * this screen, so they do not stay on the back stack.
     */
    public static Intent createIntentClearTop(Context context, String id) {
        return new Intent(context, MemberDetailActivity.class).putExtra("id", id)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * The positive button dismisses first, then opens BindPhoneActivity for id with
     * REQUEST_CODE_5_RE_INIT_DATA so a successful binding reloads the detail; the negative button
     * only dismisses.
     */
    private void initDialog() {
        noBindPhoneDialog = api.createAlertDialog(this, "该会员还没认证,请先认证!", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        noBindPhoneDialog.dismiss();
                        startActivityForResult(BindPhoneActivity.createIntent(activity, "认证会员", id, null, null), REQUEST_CODE_5_RE_INIT_DATA);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        noBindPhoneDialog.dismiss();
                        break;
                }
            }

        });
        noBindPhoneDialog.setTitle("温馨提示");
    }

    /**
     * id must be read before MemberDetailTask is sent, because its getRequest reads the field. The
     * task runs asynchronously, so the visibility rules below apply before the response arrives
     * and depend only on Utils.funs and Utils.funConfigs, not on the member.
     */
    @Override
    protected void initView() {
        super.initView();

        id = getIntent().getStringExtra("id");

        // Created here, before any tap, because OnClick_Stored and onClick_quanyi call show on the
        // dialog directly.
        initDialog();


        new MemberDetailTask().send();

        if(Utils.funs("member:card:balance")){
            llStored.setVisibility(View.VISIBLE);
        }else {
            llStored.setVisibility(View.GONE);
        }

        if(Utils.funs("member:baby:message")){
            llBbInfo.setVisibility(View.VISIBLE);
        }else {
            llBbInfo.setVisibility(View.GONE);
        }

        if(Utils.funs("member:appointment:order")){
            llBook.setVisibility(View.VISIBLE);
        }else {
            llBook.setVisibility(View.GONE);
        }


        // Hidden regardless of any permission; no line in this class makes it visible again.
        llBodycheck.setVisibility(View.GONE);

        // llMoreinfo and llExpectday follow the same member_moreinfo_yuchanqi config, so they are
        // shown or hidden together.
        if(!Utils.funConfigs("member_moreinfo_yuchanqi")){
            llMoreinfo.setVisibility(View.GONE);
        }else {
            llMoreinfo.setVisibility(View.VISIBLE);
        }

        if(Utils.funConfigs("member_moreinfo_yuchanqi")){
            llExpectday.setVisibility(View.VISIBLE);
        }else {
            llExpectday.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads on each return to this screen from a stopped state, so changes made on screens
     * opened without a result still show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        new MemberDetailTask().send();

    }

    public void OnClick_BaseInfo() {
        startActivity(MemberBaseActivity.createIntent(this, id));
    }

    /**
     * Passes the cached tradeMoney, consumeCount and unConsumeDays, which are zero if no load has
     * finished.
     */
    public void OnClick_Trades() {
        api.startActivitySerializable(activity, TradesActivity.class, false, id, tradeMoney, consumeCount, unConsumeDays);
    }

    /**
     * Passes the shown phone text rather than currentMember's phone, so it is empty before a load.
     */
    public void OnClick_Coupon() {
        startActivity(MemberCouponActivity.createIntent(this, id, tvPhone.getText().toString()));
    }

    public void OnClick_Activity() {

        startActivity(SalesActivity.createIntent(this, id));
    }

    public void OnClick_Integral() {

        api.startActivitySerializable(activity, MemberIntegraActivity.class, false, id);
    }

    public void OnClick_cardbag() {

        api.startActivitySerializable(activity, MemberCardbagListActivity.class, false, id);
    }

    /**
     * 权益卡
     */
    public void OnClick_quanyiCard() {

        api.startActivitySerializable(activity, SelectShopCartMemberYHQActivity.class, false, "TAG_Member_quanyi_card",id);
    }

    public void OnClick_book () {
        api.startActivitySerializable(activity, BookingListActivity.class, false, id);
    }

    public void OnClick_deposit () {
        api.startActivitySerializable(activity, DepositOrderListActivity.class, false, "TAG_Member_Detail", currentMember);
    }



    /**
     * Needs a loaded member with a phone: with no member nothing happens, and with no phone the
     * bind prompt appears. REQUEST_CODE_1_STORE makes onActivityResult open the store record list.
     */
    public void OnClick_Stored() {
        if (currentMember == null) return;
        String memberPhone = currentMember.getPhone();
        if (TextUtils.isEmpty(memberPhone)) {
            noBindPhoneDialog.show();
            return;
        }
        startActivityForResult(MemberStoreActivity.createIntent(this, id, cardMoney,shoppingAmount,serviceAmount), REQUEST_CODE_1_STORE);
    }

    /**
     * Opens the baby editor with the current list; a RESULT_OK comes back as REQUEST_CODE_4_BBINFO
     * and is saved through apii.memberBBEdit.
     */
    public void OnClick_bbInfo() {
        startActivityForResult(BabyInfoActivity.createIntent(activity,babylist), REQUEST_CODE_4_BBINFO);
    }

    /**
     * Uses memberId from the response, not the intent id, so it carries null before the first
     * load.
     */
    public void OnClick_shexiao() {
        api.startActivitySerializable(activity, MemberShexiaoListActivity.class, false, memberId);
    }


    public void OnClick_bodycheck() {

        startActivityForResult(BodyCheckIndexActivity.createIntent(activity, memberId), REQUEST_CODE_5_RE_INIT_DATA);
    }


    /**
     * Each date change rewrites tvExpectday as year-month-day. The edit goes out only when the
     * dialog is dismissed, so scrolling through several dates sends one request rather than one
     * per change.
     */
    public void OnClick_expectday() {

        AlertDialogUtil.showMaxyear(activity, new Date(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Month and day are zero-padded. For example, month index 2 and day 5 give
                // "-03-05".
                if ((monthOfYear + 1) < 10) {
                    // monthOfYear is zero-based, so +1 gives the calendar month, and this branch
                    // adds the leading zero for months 1 to 9.
                    tvExpectday.setText(year + "-0" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                } else {
                    tvExpectday.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                }

            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // getRequest reads tvExpectday's text at send time, so dismissing without picking
                // a date still sends the text already shown.
                new MemberEditTask("dueDate").send();
            }
        });

    }


    public void OnClick_Labels() {

        // tags is passed as the current selection; the chosen list returns as JSON in the "list"
        // extra under REQUEST_CODE_2_TAGS.
        startActivityForResult(LabelActivity.createIntent(activity, tags, "MemberTag"), REQUEST_CODE_2_TAGS);

    }

    public void OnClick_Remark() {
        startActivityForResult(MemberEditActivity.createIntent(this, "remark", tvRemark.getText().toString()), REQUEST_CODE_3_REMARK);
    }

    /**
     * With a phone on member, calls apii.updateGWCmemberInfo, then saves member to preferences and
     * opens ScanActivity_xdsy on success. Without a phone, it opens phone binding, and the detail
     * reloads when that screen returns RESULT_OK.
     */
    public void OnClick_submit() {

        if (StringUtil.isNotEmpty(member.getPhone())) {
            showLoading();
            apii.updateGWCmemberInfo(activity, member.memberId, null, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                    dismissLoading();
                    PreferenceUtil.setObject("member", member);
                    api.startActivitySerializable(activity, ScanActivity_xdsy.class, true, "TAG_Add_New_XiaDan_XiaoShou");

                }

                @Override
                public void failed(String code, String message) {
                    dismissLoading();
                    toast(message);
                }
            });
        } else {
            startActivityForResult(BindPhoneActivity.createIntent(activity, "绑定手机号", member.getMemberId(), null, null), REQUEST_CODE_5_RE_INIT_DATA);
        }
    }

    public void onClick_callPhone() {
        // A phone that is empty or contains "*" is refused, because only the shown text is used as
        // the number to dial.
        if (TextUtils.isEmpty(tvPhone.getText().toString()) || tvPhone.getText().toString().contains("*")) {
            toast("您没有权限联系该会员");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText().toString()));
        startActivity(intent);
    }

    //查看权益卡
    public void onClick_quanyi() {
        // Same guard as OnClick_Stored: a loaded member is required, and a missing phone shows the
        // bind prompt.
        if (currentMember == null) return;
        String memberPhone = currentMember.getPhone();
        if (TextUtils.isEmpty(memberPhone)) {
            noBindPhoneDialog.show();
            return;
        }
        api.startActivitySerializable(activity, MemberQuanYiMoneyListActivity.class, false, member, memberBenefitDays);
    }

    //查看服务
    public void onClick_fuwu() {
        //查看服务列表
        api.startActivitySerializable(activity, MemberFuWuListActivity.class, false, member);
    }

    /**
     * Ignores anything but RESULT_OK, then dispatches on requestCode; codes not listed do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_1_STORE://充值成功，需要立刻跳转到 充值记录展示页面
                startActivity(StoreListActivity.createIntent(this, id));
                break;
            case REQUEST_CODE_3_REMARK:
                // A missing or empty "data" extra is stored as an empty remark before the edit is
                // sent.
                remark = data.getStringExtra("data");

                if (!StringUtil.isNotEmpty(remark)) {
                    remark = "";
                }
                new MemberEditTask("remark").send();

                break;
            case REQUEST_CODE_2_TAGS:
                // The "list" extra is JSON; Gson rebuilds it as List<Labels> through a TypeToken
                // because a generic list type cannot be given as a plain class.
                tags = new Gson().fromJson(data.getStringExtra("list"), new TypeToken<List<Labels>>() {
                }.getType());
                new MemberEditTask("tags").send();

                break;
            case REQUEST_CODE_4_BBINFO:
                // babylist takes the returned list, then each entry is copied into a
                // Bean_DataJson_member_bb that carries this memberId, so two babies give a
                // two-item dataJson.
                babylist = new ArrayList<>();

                babylist = (List<BabyInfoBean>) data.getSerializableExtra("babylist");

                showLoading();
                List<Bean_DataJson_member_bb> dataJson = new ArrayList<>();
                Bean_DataJson_member_bb bitem;
                for (BabyInfoBean itemBB : babylist) {

                    bitem = new Bean_DataJson_member_bb();

                    bitem.birthDate = itemBB.getBirthDate();
                    bitem.mbId = itemBB.getMbId();
                    bitem.name = itemBB.getName();
                    bitem.sex = itemBB.getSex();
                    bitem.sex = itemBB.getSex();
                    bitem.place = itemBB.getPlace();
                    bitem.memberId = memberId;

                    dataJson.add(bitem);

                }


                // On success the detail is reloaded so tv_bbinfo and babylist reflect the server;
                // on failure the message is shown and babylist keeps the returned list.
                apii.memberBBEdit(activity,dataJson, new XResponseListener<Response_member_bb>() {
                    @Override
                    public void succeed(Response_member_bb response_member_bb) {
                        dismissLoading();
                        new NewMemberDetailTask().send();
                    }

                    @Override
                    public void failed(int code, String message) {
                        dismissLoading();
                        toast(message);
                    }
                });


                break;
            case REQUEST_CODE_5_RE_INIT_DATA:
                // Reloads after phone binding or body check, so currentMember gets the phone that
                // OnClick_Stored and onClick_quanyi check.
                new MemberDetailTask().send();
                break;

        }
    }

    /**
     * Copies only these fields into the shared member instance; any other field keeps its earlier
     * value across reloads.
     */
    private void setMember(MemberDetailResponse res) {
        member.setMemberId(res.getMemberId());
        member.setUserName(res.getUserName());
        member.setPhone(res.getPhone());
        member.setSex(res.getSex());
        member.setConsigneeAddr(res.getConsigneeAddr());
        member.setConsigneeName(res.getConsigneeName());
        member.setConsigneePhone(res.getConsigneePhone());
        member.setGradeName(res.getGradeName());
    }

    /**
     * Loads the member keyed by id. onStart and onFinish wrap the request in the loading
     * indicator, and onNormal updates both the views and the cached fields the click handlers
     * read.
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
        }


        @Override
        public void onNormal(MemberDetailResponse res) {
            // A response that arrives after the screen has started finishing is dropped before any
            // view is touched.
            if (isFinishing()) return;
            currentMember = res;

            memberBenefitDays = res.memberBenefitDays;
            tradeMoney = res.tradeMoney;
            consumeCount = res.consumeCount;
            unConsumeDays = res.unConsumeDays;


            XGlideUtils.loadImage(activity, res.getHeadImage(), ivHeadImage, R.mipmap.touxiang, R.mipmap.touxiang);
            tvName.setText(res.getUserName());
            // A null phone is shown as empty text, so the dial check sees it as empty.
            tvPhone.setText(res.getPhone() == null ? "" : res.getPhone());
            sex = res.getSex();
            grade = res.getGradeName();
            tvRank.setText(res.getGradeName());

            headImg = res.getHeadImage();
            Utils.setSexBg(sex, ivSex);
            memberId = res.getMemberId();
            openId = res.getOpenId();


            // Money values go through Utils.MoneyFormat with a ￥ prefix, while counts are shown
            // through %s as received.
            tvTradesValue.setText(String.format("￥%s", Utils.MoneyFormat(res.getTradeMoney())));
            tvCouponValue.setText(String.format("%s", res.getCouponQty()));
            tvActivityValue.setText(String.format("%s", res.getActQty()));
            tvIntegralValue.setText(String.format("%s", res.getIntegral()));
            tvBookValue.setText(String.format("%s", res.getBookingQty()));
            tvStoredValue.setText(String.format("￥%s", Utils.MoneyFormat(res.getCardMoney())));

            tvBodycheck.setText("" + res.getBodyCheckQty());


            tv_qyValue.setText("剩余" + res.memberBenefitDays + "天");

            tv_fwValue.setText("" + res.countMemberServiceBuy);
            tv_shexiao.setText(XNumberUtils.formatDouble(2, res.debtAmount));
            cardMoney = res.getCardMoney();
            shoppingAmount = res.getShoppingAmount();
            serviceAmount = res.getServiceAmount();

            tv_cardbagCount.setText("" + res.cardNum);


            // ll_qy needs both the member:benifit permission and isMemberShipSet equal to 1; any
            // other value hides it.
            if (Utils.funs("member:benifit") && res.isMemberShipSet  == 1) {
                ll_qy.setVisibility(View.VISIBLE);
            } else {
                ll_qy.setVisibility(View.GONE);
            }


            tvRemark.setText(res.getRemark());
            tv_depositCount.setText("" + res.depositOrderQuantity);

            // tagNames and tags each set a count text, toggle their own row and replace the
            // fragment in their own container, R.id.content2 and R.id.content.
            tagNames = res.tagNames;
            tv_labels2.setText(""+tagNames.size());

            ll_label2.setVisibility(CollectionUtil.isNotEmpty(tagNames)? View.VISIBLE : View.GONE);

            //设置tag选择框
            api.replaceFragment(activity, R.id.content2,
                    LabelsSelectFragment2.newInstance(tagNames));

            tags = res.getTags();

            tv_labels.setText(String.format("已选择%s个", "" + tags.size()));
            ll_label.setVisibility(CollectionUtil.isNotEmpty(tags) ? View.VISIBLE : View.GONE);
            //设置tag选择框
            api.replaceFragment(activity, R.id.content,
                    LabelsSelectFragment.newInstance(tags));


            // When dueDate is null the text is left as it was, so an earlier value or a date
            // picked in the dialog stays visible.
            if (res.getDueDate() != null) {
                tvExpectday.setText(res.getDueDate());
            }


            babylist = res.getBabys();

            tv_bbinfo.setText("" + res.babyNum);


            // Runs last, so member matches this response before any handler uses it.
            setMember(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            // Built when the task is sent, so it uses the id read in initView.
            return new MemberDetailRequest("memberId", id, null);
        }
    }


    /**
     * Reuses the request and onNormal of MemberDetailTask and is sent after successful edits; its
     * onStart and onFinish only show and hide loading, without the AsyncHttpTask calls the parent
     * makes through super.
     */
    public class NewMemberDetailTask extends MemberDetailTask {
        public NewMemberDetailTask() {
            super();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * Sends one member edit, then reloads. The constructor's type names the changed field,
     * "remark", "tags" or "dueDate" in this class, while the other values go along from the
     * current state.
     */
    public class MemberEditTask extends AsyncHttpTask<MemberEditResponse> {

        private String type = "";

        public MemberEditTask(String str) {
            this.type = str;
        }

        @Override
        public void onNormal(MemberEditResponse res) {
            super.onNormal(res);
            new NewMemberDetailTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            // Reads memberId, tags, remark, babylist and the shown due date at send time, so they
            // must already hold the intended values when send is called.
            return new MemberEditRequest(memberId,
                    tags, remark, babylist, tvExpectday.getText().toString(), type);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;

        }
    }

}
