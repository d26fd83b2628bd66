/*
 * Shows one member's details, fetched by the ID in the launch intent, and links each row to that
 * member's sub-screens or to edits of remark, tags, baby data and due date. setView reads the
 * extras, builds the search header and bottom button, hides rows by feature flag and starts
 * MemberDetailTask. That task's success handler fills the views and shared fields such as
 * memberId, tags, babylist, currentMember and memberItemBean. Edits reach MemberEditTask through
 * onActivityResult or the date dialog; it sends the current values and reloads the detail on
 * success. The bottom button returns the member, or none, to the screen chosen by the tag extra.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.member.MemberEditRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.member.MemberEditResponse;
import com.talvonia.tryshopping.ui.common.LabelActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment2;
import com.talvonia.tryshopping.ui.member.BabyInfoActivity;
import com.talvonia.tryshopping.ui.member.BindPhoneActivity;
import com.talvonia.tryshopping.ui.member.BodyCheckIndexActivity;
import com.talvonia.tryshopping.ui.member.MemberBaseActivity;
import com.talvonia.tryshopping.ui.member.MemberCouponActivity;
import com.talvonia.tryshopping.ui.member.MemberEditActivity;
import com.talvonia.tryshopping.ui.member.MemberShexiaoListActivity;
import com.talvonia.tryshopping.ui.member.MemberStoreActivity;
import com.talvonia.tryshopping.ui.member.SalesActivity;
import com.talvonia.tryshopping.ui.member.StoreListActivity;
import com.talvonia.tryshopping.ui.member.TradesActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.booking.BookingListActivity;
import com.talvonia.tryshopping.x_ui.member.cardbag.MemberCardbagListActivity;
import com.talvonia.tryshopping.x_ui.member.depositOrder.DepositOrderListActivity;
import com.talvonia.tryshopping.x_ui.shexiao_jiesuan.AddSellOnCreditActivity;
import com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity;
import com.talvonia.tryshopping.x_ui.shopcart.SelectShopCartMemberYHQActivity;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会员详情界面
 */
public class MemberSearchList_ItemDetailActivity extends XBaseActivity {

    /**
     * Search box from the custom header; it is looked up by hand in setView rather than bound, and
     * both its editor action and the search icon read it.
     */
    EditText editText_search_key;

    @Override
    public int getContentView() {
        return R.layout.a_activity_membersearchlist_itemdatail;
    }

    /**
     * Extra "2": identifies the calling context; it picks the broadcast action and return screen
     * in onClick and is passed along on a new search.
     */
    String tag;
    /**
     * Extra "0": the ID used to request the detail and to open most sub-screens; memberId below
     * comes from the response instead.
     */
    private String id;
    /**
     * Extra "1": equals "selectMember" when the screen is used to pick a member; any other value,
     * including null, means cancel mode.
     */
    String isSelectMember;
    /**
     * Last successful detail response; it is null until the first load finishes, which the
     * stored-value and benefits handlers check for.
     */
    MemberDetailResponse currentMember;

    /**
     * Reads the extras first because tag and isSelectMember decide the button label and the search
     * targets below. It uses bound fields such as llStored, so they must already be assigned when
     * it runs. It calls initDialog before starting the load, so the dialog exists by the time any
     * handler can show it.
     */
    @Override
    public void setView() {
        setXTitleBar_Hide();
        id = getIntent().getStringExtra("0");
        isSelectMember = getIntent().getStringExtra("1");
        tag = getIntent().getStringExtra("2");
        // The header stands in for the hidden title bar; its three icons route to onClick here,
        // with this activity as listener.
        View topView = api.getView(activity, R.layout.c_member_search_list_top);
        editText_search_key = (EditText) topView.findViewById(R.id.et_search);
        topView.findViewById(R.id.iv_search).setOnClickListener(this);
        topView.findViewById(R.id.iv_back).setOnClickListener(this);
        topView.findViewById(R.id.iv_member_add).setOnClickListener(this);

        layout_xHeaderbar.addView(topView);

        View bottomView = api.getView(this, R.layout.c_button_ok);
        Button bottomButton = (Button) bottomView.findViewById(R.id.bt_bottom_ok);
        // Same test as in onClick, so the label and the action agree: for example, "selectMember"
        // shows the select label and sends the member, while null shows the cancel label.
        if (!TextUtils.isEmpty(isSelectMember) && isSelectMember.equals("selectMember")) {
            bottomButton.setText("选择会员");
        } else {
            bottomButton.setText("取消会员");
        }
        bottomButton.setOnClickListener(this);
        layout_xFooterBar.addView(bottomView);
        // Returns true for every action, so the keyboard action is always consumed; an empty or
        // blank key leaves the screen as it is.
        editText_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = editText_search_key.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // Opens the search list with the key and the same tag so the calling context
                    // carries over, then closes this screen.
                    api.startActivityNewTaskSerializable(MemberSearchListActivity.class, key, tag);
                    finish();
                }
                return true;
            }
        });

        initDialog();
        // Row visibility follows Utils.funs and Utils.funConfigs; it is decided once here, and the
        // detail load does not change these rows again.
        if (Utils.funs("member:card:balance")) {
            this.llStored.setVisibility(View.VISIBLE);
        } else {
            this.llStored.setVisibility(View.GONE);
        }
        // The body-check row is hidden unconditionally, though its count is still filled by the
        // detail load.
        llBodycheck.setVisibility(View.GONE);

        // The more-info container shows when either of the two flags for its child rows below is
        // on, so these flags never show it empty.
        if (Utils.funConfigs("member_moreinfo_yuchanqi") || Utils.funs("member:baby:message")) {
            llMoreinfo.setVisibility(View.VISIBLE);
        } else {
            llMoreinfo.setVisibility(View.GONE);
        }
        //母婴宝宝信息
        if (Utils.funs("member:baby:message")) {
            llBbInfo.setVisibility(View.VISIBLE);
        } else {
            llBbInfo.setVisibility(View.GONE);
        }
        //预产期
        if (Utils.funConfigs("member_moreinfo_yuchanqi")) {
            llExpectday.setVisibility(View.VISIBLE);
        } else {
            llExpectday.setVisibility(View.GONE);
        }
        if (Utils.funs("member:appointment:order")) {
            llBook.setVisibility(View.VISIBLE);
        } else {
            llBook.setVisibility(View.GONE);
        }


        // Started last so every view it writes is already configured.
        new MemberDetailTask().send();
    }


    /**
     * Empty because click handling is wired explicitly: the header icons and bottom button in
     * setView, and the rows by the binder.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // super runs first, so the base class still handles the click before this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The tag picks one of four pairs of broadcast action and target screen; a tag that
            // matches none does nothing. The action string is the app name plus the version code
            // plus the constant, so receivers must build it the same way. memberItemBean holds
            // whatever setMember last filled, and it is still empty before the first successful
            // load.
            case R.id.bt_bottom_ok:
                if (!TextUtils.isEmpty(isSelectMember) && isSelectMember.equals("selectMember")) {
                    L.sdk("----选择会员="+tag);
                    if ("TAG_Add_Old_XiaDan_XiaoShou".equals(tag)) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_xiadan, memberItemBean);
                        api.startActivitySerializable(activity, NewConfirmOrderActivity.class, true);
                    } else if ("TAG_Add_New_XiaDan_XiaoShou".equals(tag)) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_xiadan_newApi, memberItemBean);
                        api.startActivitySerializable(activity, SubmitXDSYOrderActivity.class, true);
                    } else if (!TextUtils.isEmpty(tag) && tag.equals("TAG_Add_New_TuiHuo_XiaoShou")) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_tuihuo_xiaoshou, memberItemBean);
                        api.startActivitySerializable(activity, ExchangeConfrimVer2Activity.class, true);
                    } else if (!TextUtils.isEmpty(tag) && tag.equals("TAG_Add_Sell_On_Credit")) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_shexiao_jiesuan, memberItemBean);
                        api.startActivitySerializable(activity, AddSellOnCreditActivity.class, true);
                    }
                } else {
                    L.sdk("----取消会员="+tag);
                    // Cancel mode mirrors the branches above with the no-select actions, so the
                    // receiving screen is told no member was chosen.
                    if ("TAG_Add_Old_XiaDan_XiaoShou".equals(tag)) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_xiadan);
                        api.startActivitySerializable(activity, NewConfirmOrderActivity.class, true);
                    } else if ("TAG_Add_New_XiaDan_XiaoShou".equals(tag)) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_xiadan_newApi);
                        api.startActivitySerializable(activity, SubmitXDSYOrderActivity.class, true);
                    } else if (!TextUtils.isEmpty(tag) && tag.equals("TAG_Add_New_TuiHuo_XiaoShou")) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_tuihuo_xiaoshou);
                        api.startActivitySerializable(activity, ExchangeConfrimVer2Activity.class, true);
                    } else if (!TextUtils.isEmpty(tag) && tag.equals("TAG_Add_Sell_On_Credit")) {
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_shexiao_jiesuan, memberItemBean);
                        api.startActivitySerializable(activity, AddSellOnCreditActivity.class, true);
                    }
                }
                break;
            case R.id.iv_member_add:
                api.startActivityForResultSerializable(activity, NewMemberActivity.class, 200, "其他");
                break;
            case R.id.iv_search:
                // Same rule as the editor action: only a non-blank key starts a new search.
                String key = editText_search_key.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    api.startActivityNewTaskSerializable(MemberSearchListActivity.class, key, tag);
                    finish();
                }
                break;
        }
    }

    /**
     * Compact copy of the loaded member, handed to the selection broadcasts and to the service and
     * benefit screens; setMember overwrites it on each load.
     */
    private MemberItemBean memberItemBean = new MemberItemBean();

    /**
     * The views below are assigned by the generated binder and set back to null by its unbind.
     */
    RoundImageView ivHeadImage;
    TextView tvName;
    TextView tvPhone;
    ImageView ivSex;
    TextView tvRank;
    TextView tvTradesValue;
    TextView tvCouponValue;
    TextView tvActivityValue;
    TextView tvIntegralValue;
    TextView tvBookValue;
    TextView tvStoredValue;

    TextView tvRemark;
    TextView tvLabels;
    TextView tv_labels2;
    LinearLayout linearLabels;
    LinearLayout ll_label2;
    TextView tvBaby1;
    TextView tvBaby2;
    TextView tvBaby3;
    TextView tvExpectday;
    ImageView ivMsg;

    LinearLayout llStored;

    TextView tvBodycheck;
    LinearLayout llBodycheck;
    LinearLayout llBbInfo;
    LinearLayout llExpectday;
    LinearLayout llMoreinfo;
    LinearLayout llBook;
    TextView tv_fwValue;
    TextView tv_shexiao;
    LinearLayout ll_qy;
    TextView tv_cardbagCount;
    TextView tv_depositCount;//定金单

    /**
     * The ID taken from the response, used by edits, bookings, body check and the debt list; it is
     * null until the first load, whereas id is the intent value.
     */
    private String memberId;
    private String grade;
    /**
     * Balances kept from the last load and passed to the stored-value screen.
     */
    private double shoppingAmount;
    private double serviceAmount;
    private double cardMoney;
    private String headImg, sex, openId;
    final String token = PreferenceUtil.getString("IM_TOKEN");

    /**
     * Most row handlers pass the intent ID id rather than the loaded memberId, so they work even
     * before the detail arrives.
     */
    public void OnClick_BaseInfo() {
        startActivity(MemberBaseActivity.createIntent(this, id));
    }

    public void OnClick_Trades() {
        api.startActivitySerializable(activity, TradesActivity.class, false, id);
    }

    public void OnClick_Coupon() {
        // Passes the phone number as currently displayed, which is empty until the first load.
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

    public void onClick_quanyi() {
        // currentMember is null until the first detail load succeeds, so tapping this row before
        // then does nothing.
        if (currentMember == null) return;
        String memberPhone = currentMember.getPhone();
        if (TextUtils.isEmpty(memberPhone)) {
            noBindPhoneDialog.show();
        } else {
            // memberBenefitDays travels with the member bean and holds the value from the last
            // load.
            api.startActivitySerializable(activity, MemberQuanYiMoneyListActivity.class, false, memberItemBean, memberBenefitDays);
        }
    }

    public void OnClick_book() {//预约单
        // Uses memberId from the response, so before the first load the booking list receives
        // null.
        api.startActivitySerializable(activity, BookingListActivity.class, false, memberId);
    }

    public void onClick_fuwu() {
        api.startActivitySerializable(activity, MemberFuWuListActivity.class, false, memberItemBean);
    }

    /**
     * Same guard and phone check as the benefits row: a member without a phone gets the bind-phone
     * prompt instead of the stored-value screen.
     */
    public void OnClick_Stored() {
        if (currentMember == null) return;
        String memberPhone = currentMember.getPhone();
        if (TextUtils.isEmpty(memberPhone)) {
            noBindPhoneDialog.show();
        } else {
            // REQUEST_Store makes a successful return open the stored-value records list.
            startActivityForResult(MemberStoreActivity.createIntent(this, id, cardMoney, shoppingAmount, serviceAmount), REQUEST_Store);
        }
    }

    public void OnClick_bbInfo() {
        // Sends the current babylist for editing; the result comes back under REQUEST_Baby and is
        // saved through MemberEditTask.
        startActivityForResult(BabyInfoActivity.createIntent(activity, babylist), REQUEST_Baby);
    }

    public void OnClick_bodycheck() {
        startActivityForResult(BodyCheckIndexActivity.createIntent(activity, memberId), REQUEST_BODYCHECK);
    }

    public void OnClick_expectday() {
        // The text view updates on every picker change, but the edit is sent only once, when the
        // dialog closes.
        AlertDialogUtil.showMaxyear(activity, new Date(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month and day are both zero-padded. For example, 2024, month index 2, day 5
                // gives "2024-03-05".
                if ((monthOfYear + 1) < 10) {
                    tvExpectday.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                } else {
                    tvExpectday.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Sent on any dismissal, whether or not the date changed; getRequest reads the
                // date straight from tvExpectday at send time.
                new MemberEditTask("dueDate").send();
            }
        });
    }

    //修改标签
    private List<Labels> tags = new ArrayList<>();
    /**
     * Second tag list from the response, shown by LabelsSelectFragment2; it is display only and is
     * not sent back.
     */
    private List<String> tagNames = new ArrayList<String>();
    public void OnClick_Labels() {
        startActivityForResult(LabelActivity.createIntent(activity, tags, "MemberTag"), REQUEST_Label);
    }

    public void OnClick_shexiao() {
        api.startActivitySerializable(activity, MemberShexiaoListActivity.class, false, memberId);
    }

    //修改备注
    public void OnClick_Remark() {
        // Opens the editor with the displayed remark; the result fills remark and sends a "remark"
        // edit.
        startActivityForResult(MemberEditActivity.createIntent(this, "remark", tvRemark.getText().toString()), REQUEST_Remark);
    }

    public void onClick_callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the number is the displayed phone text.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText().toString()));
        startActivity(intent);
    }

    public void OnClick_quanyiCard() {
        api.startActivitySerializable(activity, SelectShopCartMemberYHQActivity.class, false, "TAG_Member_quanyi_card", id);
    }

    public void OnClick_deposit() {//定金单
        // Passes currentMember, which is null if the detail has not loaded yet.
        api.startActivitySerializable(activity, DepositOrderListActivity.class, false, "TAG_Member_Detail", currentMember);
    }

    /**
     * Request codes routed by onActivityResult. REQUEST_BODYCHECK shares 1005 with the bind-phone
     * request in initDialog, so a successful return from either one reloads the detail.
     */
    private static final int REQUEST_Remark = 1001;
    private static final int REQUEST_Label = 1002;
    private String remark = "";
    private List<BabyInfoBean> babylist = new ArrayList<>();
    private static final int REQUEST_Baby = 1003;
    private static final int REQUEST_Store = 1000;
    private static final int REQUEST_BODYCHECK = 1005;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are acted on; cancelling any editor leaves the state unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_Store://充值
                startActivity(StoreListActivity.createIntent(this, id));
                break;
            case REQUEST_Remark://备注
                remark = data.getStringExtra("data");
                // A null or empty result becomes "", so the edit request never carries a null
                // remark from this path.
                remark = StringUtil.isNotEmpty(remark) ? remark : "";
                new MemberEditTask("remark").send();
                break;
            case REQUEST_Label://标签
                // The label screen returns its list as JSON under "list"; Gson rebuilds it with
                // the TypeToken so the elements are Labels rather than generic maps.
                tags = new Gson().fromJson(data.getStringExtra("list"), new TypeToken<List<Labels>>() {
                }.getType());
                new MemberEditTask("tags").send();
                break;
            case REQUEST_Baby://宝贝信息
                babylist = new ArrayList<>();
                // The list returned by the baby screen replaces the old one before the "babys"
                // edit is sent.
                babylist = (List<BabyInfoBean>) data.getSerializableExtra("babylist");
                new MemberEditTask("babys").send();
                break;
            case REQUEST_BODYCHECK:
                // No edit is sent here; the screen just reloads to pick up changes made on the
                // body-check screen.
                new MemberDetailTask().send();
                break;
        }

    }

    /**
     * A single detail fetch: it shows the loader on start, hides it on finish and, on success,
     * writes every displayed value and the fields other handlers read. It is started by setView,
     * after each successful edit and after a REQUEST_BODYCHECK return.
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        @Override
        public void onStart() {
            super.onStart();
            showLoad();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideLoad();
        }

        @Override
        public void onNormal(final MemberDetailResponse res) {
            // The response can arrive after the user has left, so writing the views is skipped
            // then.
            if (isFinishing()) return;
            currentMember = res;
            memberBenefitDays = res.memberBenefitDays;
            XGlideUtils.loadImage(activity, res.getHeadImage(), ivHeadImage, R.mipmap.touxiang, R.mipmap.touxiang);
            tvName.setText(res.getUserName());
            tvPhone.setText(String.format("%s", res.getPhone()));
            sex = res.getSex();
            grade = res.getGradeName();
            tvRank.setText(res.getGradeName());
            headImg = res.getHeadImage();
            Utils.setSexBg(sex, ivSex);
            memberId = res.getMemberId();
            openId = res.getOpenId();
            // Money values go through Utils.MoneyFormat with a yuan sign, while counts are shown
            // as plain numbers through format or string concatenation.
            tvTradesValue.setText(String.format("￥%s", Utils.MoneyFormat(res.getTradeMoney())));
            tvCouponValue.setText(String.format("%s", res.getCouponQty()));
            tvActivityValue.setText(String.format("%s", res.getActQty()));
            tvIntegralValue.setText(String.format("%s", res.getIntegral()));
            tvBookValue.setText(String.format("%s", res.getBookingQty()));
            tvStoredValue.setText(String.format("￥%s", Utils.MoneyFormat(res.getCardMoney())));
            tvBodycheck.setText("" + res.getBodyCheckQty());
            tv_fwValue.setText("" + res.countMemberServiceBuy);
            // The debt amount is shown with two decimals by XNumberUtils.formatDouble.
            tv_shexiao.setText(XNumberUtils.formatDouble(2, res.debtAmount));
            tv_cardbagCount.setText(""+ res.cardNum);
            // The benefits row appears only when the member:benifit function is on and the
            // response has isMemberShipSet equal to 1; any other value hides it.
            if (Utils.funs("member:benifit")&&res.isMemberShipSet==1) {
                ll_qy.setVisibility(View.VISIBLE);
            } else {
                ll_qy.setVisibility(View.GONE);
            }
            tv_depositCount.setText("" + res.depositOrderQuantity);

            cardMoney = res.getCardMoney();
            shoppingAmount = res.getShoppingAmount();
            serviceAmount = res.getServiceAmount();

            tags = res.getTags();
            // Shows the count, so three tags set the label's number to 3; the container hides when
            // the list is empty, and the fragment is replaced by one built from the new list on
            // every load.
            tvLabels.setText(String.format("已选择%s个", "" + tags.size()));
            linearLabels.setVisibility(CollectionUtil.isNotEmpty(tags) ? View.VISIBLE : View.GONE);
            api.replaceFragment(activity, R.id.content, LabelsSelectFragment.newInstance(tags));

            tagNames = res.tagNames;
            tv_labels2.setText(""+ tagNames.size());
            ll_label2.setVisibility(CollectionUtil.isNotEmpty(tagNames) ? View.VISIBLE : View.GONE);
            api.replaceFragment(activity, R.id.content2, LabelsSelectFragment2.newInstance(tagNames));
            tvRemark.setText(res.getRemark());
            // A null due date leaves whatever the text view already shows, including a date picked
            // earlier on this screen.
            if(res.getDueDate()!=null){
                tvExpectday.setText(res.getDueDate());
            }
            babylist = res.getBabys();
            // Runs last so memberItemBean matches this response before the bottom button can
            // broadcast it.
            setMember(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            // Queries by the intent ID under the key memberId.
            return new MemberDetailRequest("memberId", id, null);
        }
    }

    /**
     * Copies only the identity, contact, delivery and grade fields; anything else on
     * memberItemBean keeps its previous value.
     */
    private void setMember(MemberDetailResponse res) {
        memberItemBean.setMemberId(res.getMemberId());
        memberItemBean.setUserName(res.getUserName());
        memberItemBean.setPhone(res.getPhone());
        memberItemBean.setSex(res.getSex());
        memberItemBean.setConsigneeAddr(res.getConsigneeAddr());
        memberItemBean.setConsigneeName(res.getConsigneeName());
        memberItemBean.setConsigneePhone(res.getConsigneePhone());
        memberItemBean.setGradeName(res.getGradeName());
    }

    /**
     * Saves one member field, and type names which one; the request always carries memberId, tags,
     * remark, babylist and the displayed due date. A successful save starts a fresh
     * MemberDetailTask so the screen shows the stored values.
     */
    public class MemberEditTask extends AsyncHttpTask<MemberEditResponse> {
        private String type;

        public MemberEditTask(String type) {
            this.type = type;
        }

        @Override
        public void onNormal(MemberEditResponse res) {
            super.onNormal(res);
            new MemberDetailTask().send();

        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            // The values are read when the request is built, so the field being edited must be
            // updated before send is called, as onActivityResult does.
            return new MemberEditRequest(memberId, tags, remark, babylist, tvExpectday.getText().toString(), type);
        }
    }

    /**
     * Benefit days from the last load, forwarded to the benefits list.
     */
    int memberBenefitDays;
    AlertDialog noBindPhoneDialog;

    /**
     * Built once in setView. Cancel only closes the dialog; confirm closes it and opens phone
     * binding for id with request code 1005, which onActivityResult treats like REQUEST_BODYCHECK,
     * so the detail reloads.
     */
    private void initDialog() {
        noBindPhoneDialog = api.createAlertDialog(this, "该会员还没认证,请先认证再充值!", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        noBindPhoneDialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        noBindPhoneDialog.dismiss();
                        startActivityForResult(BindPhoneActivity.createIntent(activity, "认证会员", id, null
                                , null), 1005);
                        break;
                    default:
                        break;
                }
            }
        });
        noBindPhoneDialog.setTitle("温馨提示");
    }
}
