/*
 * Lets a user add a new member or edit an existing one; the mode depends only on whether the "id"
 * extra is set. initView reads the intent. Without an id, it asks the server whether an SMS code
 * is required and shows the code row if so. With an id, it loads the member through
 * MemberDetailTask and hides the city and address rows. onClick opens pickers (area, labels, baby
 * info, remark, guide, QR scan) with request codes, and onActivityResult stores their results in
 * shared fields such as the area codes, lList, bbList, openId and userId. Submit checks the phone,
 * and in some cases the code, then AddMemberTask builds the request from those fields and the
 * current view text.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.AddMemberRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.mem.AddMemberResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LabelActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.common.LabelsFragment;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.StoreQRCodeActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Response_memberneedcheckcode;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddMemberActivity extends BaseActivity {

    /**
     * Member id from the "id" extra. When it is null or empty the screen is in add mode, otherwise
     * in edit mode; it is also sent with the save request.
     */
    private String id;

    /**
     * These view fields are package-private because the binder assigns them directly.
     */
    EditText             nikeName;
    EditText             name;
    EditText             phone;
    EditText             address;
    EditText             tvCode;
    TextView             tvExpectday;

    LinearLayout       llMoreinfo;
    LinearLayout       llBabyInfos;
    ImageView          sex;
    ImageView          scanCode;
    TextView city, remark;
    TextView tvBbinfo;
    LinearLayout layout_checkcode;
    TextView    tvSend;
    LinearLayout addrLayout;

    TextView hint_selectCount;

    LinearLayout cityLayout;
    LinearLayout wcLayout;

    /**
     * Request codes for the area picker and the scanner. The other pickers use the literals 1002,
     * 1003, 1004 and 3000, and onActivityResult matches the scanner by its literal 1001.
     */
    private final int SELECT_CITY = 1000, SCAN_CODE = 1001;

    /**
     * Filled only by the area picker result and null until then. The request receives them as they
     * are, and AddMemberTask turns a null name into "" only for the returned list item.
     */
    private String           provinceCode, cityCode, regionCode, provinceName, cityName, regionName;
    private LabelsFragment   fragment;
    TextView         selectedCount;
    LinearLayout     linearLabels;
    /**
     * An empty value means no account is linked yet. It is set from the intent, the scan result or
     * the member details. When it is non-empty, submit skips the SMS code check.
     */
    private String openId = "";
    /**
     * True means male. iv_sex toggles it, and both requests send it as "男" or "女".
     */
    private boolean isMan = true;
    /**
     * Neither list is left null: each starts empty, and every assignment in the shown code
     * replaces a null result with an empty list or assigns only a non-empty one.
     */
    private List<Labels>       lList  = new ArrayList<>();
    private List<BabyInfoBean> bbList = new ArrayList<>();
    private String nickName, sSex, headImage;
    private double xpoint, ypoint;
    /**
     * A value of 1 means the server requires an SMS code. It is set only in add mode, so it stays
     * 0 in edit mode and submit then skips the code check.
     */
    int    isNeedMsgCode;
    /**
     * Created at the end of initView and cancelled in onDestroy.
     */
    private CountTimerUtil timerUtil;
    LinearLayout     ll_expectday;
    TextView tv_guideName;
    TextView hintExpectday;
    TextView hintRemark;
    TextView tvBirthday;
    TextView title;
    /**
     * Id of the guide picked under request 3000. It stays null, and is sent as null, unless
     * another guide is chosen.
     */
    String   userId;

    @Override
    protected int getContentView() {
        return R.layout.main_member_add;
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView has created the timer. Cancelling
        // stops any running countdown from updating tvSend afterwards.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * Add mode with no extras. Every pre-filled field starts empty.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AddMemberActivity.class);
    }

    /**
     * Puts the member id under "id", the key initView tests, so the screen opens in edit mode.
     */
    public static Intent createIntent(Context context, String memberId) {
        return new Intent(context, AddMemberActivity.class).putExtra("id", memberId);
    }

    /**
     * Pre-fills the form from a linked account. The member id goes under "memberId", not "id", so
     * initView still opens add mode with these fields filled.
     */
    public static Intent createIntent(Context context, String openId, String nickName, String sex
            , String province, String city, String memberId, String headImage) {
        return new Intent(context, AddMemberActivity.class)
                .putExtra("openId", openId)
                .putExtra("nickName", nickName)
                .putExtra("sSex", sex)
                .putExtra("province", province)
                .putExtra("city", city)
                .putExtra("memberId", memberId)
                .putExtra("headImage", headImage);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // The guide defaults to the logged-in user by name only; userId stays null for this
        // default.
        tv_guideName.setText(LoginManager.getUserName());
        if (!StringUtil.isNotEmpty(id)) {
            showLoading();
            // The loading dialog stays up until either callback runs; both callbacks dismiss it.
            apii.memberNeedCheckCode(activity, new XResponseListener<Response_memberneedcheckcode>() {
                @Override
                public void succeed(Response_memberneedcheckcode response) {
                    dismissLoading();
                    isNeedMsgCode = response.isNeedMsgCode;
                    // Only the exact value 1 shows the code row. Any other value, including 0,
                    // hides it.
                    if (isNeedMsgCode == 1) {
                        layout_checkcode.setVisibility(View.VISIBLE);
                    } else {
                        layout_checkcode.setVisibility(View.GONE);
                    }
                }

                @Override
                public void failed(int state, String error) {
                    dismissLoading();
                    toast(error);
                }
            });
        } else {
            // The details arrive asynchronously and fill the views in MemberDetailTask.onNormal.
            // Meanwhile the nickname is locked and the area and address rows are hidden, so those
            // values cannot be changed in edit mode.
            new MemberDetailTask().send();//获取会员信息
            title.setText("修改会员");
            wcLayout.setVisibility(View.VISIBLE);
            nikeName.setEnabled(false);
            cityLayout.setVisibility(View.GONE);
            addrLayout.setVisibility(View.GONE);
        }
        // This pre-fill runs in either mode whenever an openId extra is present.
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("openId"))) {
            openId = getIntent().getStringExtra("openId");
            headImage = getIntent().getStringExtra("headImage");
            nikeName.setText(getIntent().getStringExtra("nickName"));
            // Any value other than "男" counts as female. The selected state of the sex icon is
            // true for female.
            if (getIntent().getStringExtra("sSex").equals("男")) {
                isMan = true;
                sex.setSelected(false);
            } else {
                isMan = false;
                sex.setSelected(true);
            }
            city.setText(String.format("%s %s", getIntent().getStringExtra("province"), getIntent().getStringExtra("city")));
        }

        //显示更多信息
        if (Utils.funConfigs("member_moreinfo_yuchanqi")
                || Utils.funs("member:baby:message")) {
            // Shown when either the config flag or the permission is on. The baby-info block below
            // uses the same test, so the two always show or hide together.
            llMoreinfo.setVisibility(View.VISIBLE);
        } else {
            llMoreinfo.setVisibility(View.GONE);
        }
        //显示婴儿信息
        if (Utils.funConfigs("member_moreinfo_yuchanqi")
                || Utils.funs("member:baby:message")) {
            llBabyInfos.setVisibility(View.VISIBLE);
        } else {
            llBabyInfos.setVisibility(View.GONE);
        }
        //显示预产期字段
        if (Utils.funConfigs("member_moreinfo_yuchanqi")) {
            // The expected-date row depends on the config flag alone, not on the permission.
            ll_expectday.setVisibility(View.VISIBLE);
        } else {
            ll_expectday.setVisibility(View.GONE);
        }
        // A 60000 ms total with a 1000 ms tick gives sixty steps on tvSend. The countdown starts
        // only after a code has been sent successfully.
        timerUtil = new CountTimerUtil(60000L, 1000L, tvSend);
    }

    /**
     * Single handler for every click the binder wires, chosen by view id. tv_send is not handled
     * here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scanCode:
                // Scanning is offered only in add mode; in edit mode the tap does nothing. The
                // result comes back under SCAN_CODE.
                if (!StringUtil.isNotEmpty(id)) {
                    api.startActivityForResultSerializable(activity, StoreQRCodeActivity.class, SCAN_CODE, "addMember");
                }
                break;
            case R.id.iv_sex:
                // Flips isMan and swaps the icon. Submit sends whatever isMan holds at that
                // moment.
                if (isMan) {
                    isMan = false;
                    sex.setImageResource(R.mipmap.radio_women);
                } else {
                    isMan = true;
                    sex.setImageResource(R.mipmap.radio_men);
                }
                break;
            case R.id.ll_Address:
                startActivityForResult(AreaSelectActivity.createIntent(activity), SELECT_CITY);
                break;
            case R.id.ll_birthday://选择生日
                AlertDialogUtil.showMaxyear(activity, new Date(), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Month and day are both zero-padded. For example, year 2020,
                        // monthOfYear 2, day 5 gives "2020-03-05". monthOfYear is 0-based, hence
                        // the +1.
                        if (monthOfYear + 1 < 10) {
                            tvBirthday.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                        } else {
                            tvBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                        }
                    }
                });
                break;
            case R.id.ll_expectday://选择预产期
                AlertDialogUtil.showMaxyear(activity, new Date(), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same formatting as the birthday. For example, year 2024, monthOfYear 10,
                        // day 9 fails the first test (11 is not below 10) and gives "2024-11-09".
                        if (monthOfYear + 1 < 10) {
                            tvExpectday.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                        } else {
                            tvExpectday.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                        }
                        // The text has just been set to a date, so the test always passes and the
                        // hint hides on the first pick.
                        if (StringUtil.isNotEmpty(tvExpectday.getText().toString())) {
                            hintExpectday.setVisibility(View.GONE);
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                break;
            case R.id.ll_editRemark://选择备注
                // The current remark is passed so the editor starts from it; the result comes back
                // under 1004.
                startActivityForResult(MemberEditActivity.createIntent(this, "remark", remark.getText().toString()), 1004);
                break;
            case R.id.ll_selectLabel://选择标签
                // The current labels are passed so the picker can show them as chosen; the result
                // comes back under 1002 as JSON.
                startActivityForResult(LabelActivity.createIntent(activity, lList, "MemberTag"), 1002);
                break;
            case R.id.ll_bbinfo://选择宝宝信息
                startActivityForResult(BabyInfoActivity.createIntent(activity, bbList), 1003);
                break;
            case R.id.ll_selectUser://选择营业员
                api.startActivityForResultSerializable(activity, SelectGuideActivity.class, 3000);
                break;
            case R.id.tv_submit://提交数据
                // The phone must be exactly 11 characters in both branches; characters are
                // counted, not digits. The code check applies only when there is no openId and
                // isNeedMsgCode is 1. For example, openId "" with isNeedMsgCode 1 and an empty
                // code makes VerifyNotEmptyAndShowToast return false, so nothing is sent.
                if (StringUtil.isNotEmpty(openId)) {
                    if (phone.getText().toString().length() != 11) {
                        toast("手机号码不正确");
                        return;
                    }
                } else {
                    if (phone.getText().toString().length() != 11) {
                        toast("手机号码不正确");
                        return;
                    }
                    if (isNeedMsgCode == 1) {
                        if (!Utils.VerifyNotEmptyAndShowToast(phone, tvCode)) {
                            return;
                        }
                    }
                }
                new AddMemberTask().send();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so the fields keep their earlier values.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 3000:
                // Replaces the default guide, both the id sent and the name shown.
                userId = data.getStringExtra("id");
                tv_guideName.setText(data.getStringExtra("name"));
                break;
            // Names and codes are both taken from the picked area, so they describe the same place.
            case SELECT_CITY:
                provinceName = data.getStringExtra("province");
                cityName = data.getStringExtra("city");
                regionName = data.getStringExtra("district");
                provinceCode = data.getStringExtra("provinceCode");
                cityCode = data.getStringExtra("cityCode");
                regionCode = data.getStringExtra("districtCode");
                // Shown with single spaces; the picked codes are what the request identifies the
                // area by.
                city.setText(String.format("%s %s %s", provinceName, cityName, regionName));
                break;
            case 1001://扫码
                // The scanner returns the key "openID", unlike the "openId" key read from the
                // intent.
                openId = data.getStringExtra("openID");
                nikeName.setText(data.getStringExtra("nickName"));
                if (data.getStringExtra("sex").equals("男")) {
                    isMan = true;
                    sex.setSelected(false);
                } else {
                    isMan = false;
                    sex.setSelected(true);
                }
                city.setText(String.format("%s %s", data.getStringExtra("province"), data.getStringExtra("city")));
                break;
            case 1003://宝宝信息
                // The unchecked cast trusts the baby-info screen to return a List<BabyInfoBean>. A
                // null result becomes an empty list.
                bbList = (List<BabyInfoBean>) data.getSerializableExtra("babylist");
                if (bbList == null) {
                    bbList = new ArrayList<>();
                }
                // Clears the placeholder once a result has come back, even when the list is empty.
                tvBbinfo.setHint("");
                break;
            case 1002:
                // The hint hides for any non-empty JSON string. For example, "[]" hides the hint,
                // while the parsed list is empty, so linearLabels is hidden and the count reads
                // "（已选择0个）".
                if (StringUtil.isNotEmpty(data.getStringExtra("list"))) {
                    hint_selectCount.setVisibility(View.GONE);
                }
                // Gson returns null for a missing or empty "list" extra. In that case an empty
                // list is used, so lList stays non-null.
                List<Labels> list = new Gson().fromJson(data.getStringExtra("list")
                        , new TypeToken<List<Labels>>() {
                        }.getType());
                if (list == null) {
                    list = new ArrayList<>();
                }
                lList = list;

                linearLabels.setVisibility(CollectionUtil.isNotEmpty(list) ? View.VISIBLE : View.GONE);
                // Rebuilds the label display from the new list. commitAllowingStateLoss lets the
                // commit go through even if the state has already been saved when the result is
                // delivered.
                fragmentManager.beginTransaction().replace(R.id.content, LabelsSelectFragment.newInstance(lList)).commitAllowingStateLoss();
                selectedCount.setText(String.format("（已选择%s个）", String.valueOf(lList.size())));
                break;
            //获取备注回来的data
            case 1004:
                // An empty result leaves the remark and its hint unchanged.
                if (StringUtil.isNotEmpty(data.getStringExtra("data"))) {
                    remark.setText(data.getStringExtra("data"));
                    hintRemark.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Loads an existing member in edit mode. onStart and onFinish bracket the request with the
     * loading dialog.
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
            // The response can arrive after the user has left; in that case no view is touched.
            if (isFinishing()) return;
            // A non-empty openId from the server also lets submit skip the code check.
            openId = res.getOpenId();
            nikeName.setText(res.getNickName());
            phone.setText(res.getPhone());
            name.setText(res.getUserName());
            Utils.setSexBg2(res.getSex(), sex);
            // Anything other than "女", including null, counts as male.
            isMan = !"女".equals(res.getSex());
            // Null parts become "" and are joined without separators, so a missing province or
            // region simply drops out of the text.
            String provincename = res.getProvinceName() == null ? "" : res.getProvinceName();
            String cityname = res.getCityName() == null ? "" : res.getCityName();
            String regionname = res.getRegionName() == null ? "" : res.getRegionName();
            city.setText(provincename + cityname + regionname);
            address.setText(res.getAddress());
            remark.setText(res.getMemo());
            // Tags replace lList only when the server returns some; otherwise lList keeps its
            // current, initially empty, value.
            if (CollectionUtil.isNotEmpty(res.getTags())) {
                lList = res.getTags();
                fragmentManager.beginTransaction().replace(R.id.fl_label_content,
                        LabelsSelectFragment.newInstance(res.getTags()))
                        .commitAllowingStateLoss();
                selectedCount.setText(String.format("（已选择%s个）", String.valueOf(res.getTags().size())));
                linearLabels.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // The id is sent under the key "memberId"; this task only runs in edit mode, where id
            // is non-empty.
            return new MemberDetailRequest("memberId", id, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Saves the member in both modes; id is null or empty when adding. On success it returns the
     * new row to the caller.
     */
    public class AddMemberTask extends AsyncHttpTask<AddMemberResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(AddMemberResponse res) {
            // The response can arrive after the user has left; in that case no toast, broadcast or
            // finish happens.
            if (isFinishing()) return;
            toast("操作成功");
            // The item is built from the form as it is now. Only the member id comes from the
            // response.
            MemberItemBean item = new MemberItemBean();
            item.setUserName(name.getText().toString());
            item.setPhone(phone.getText().toString());
            item.setSex(isMan ? "男" : "女");
            // Null area names count as "". For example, no area picked and address "X" gives "X".
            item.setAddress((provinceName == null ? "" : provinceName)
                    + (cityName == null ? "" : cityName)
                    + (regionName == null ? "" : regionName)
                    + (address.getText().toString().equals("") ? "" : address.getText().toString()));
            item.setMemberId(res.getMemberId());
            // Notifies local receivers registered for this action that member data changed.
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));
            // Hands the item back to the caller under the extra "item".
            OkFinish(new Intent().putExtra("item", item));
        }

        @Override
        protected BaseRequest getRequest() {
            //保存会员信息
            AddMemberRequest request;
            // Every value is read when the request is built. The code text is sent even when the
            // code row is hidden, and the area fields may still be null.
            request = new AddMemberRequest(tvCode.getText().toString(), id, nikeName.getText().toString()
                    , name.getText().toString(), phone.getText().toString(), address.getText().toString(), lList
                    , remark.getText().toString(), provinceCode, provinceName
                    , cityCode, cityName, regionCode, regionName, ypoint, xpoint, openId, isMan ? "男" : "女", bbList
                    , tvExpectday.getText().toString(), headImage, tvBirthday.getText().toString(), userId);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Uses the same 11-character phone check as submit. Nothing is sent when it fails.
     */
    public void OnClick_SendMessage() {
        if (phone.getText().toString().length() != 11) {
            toast("手机号码不正确");
            return;
        }
        new SendMessageTask().send();
    }

    /**
     * Asks the server to send a verification code to the phone. The "M" type is fixed here.
     */
    public class SendMessageTask extends AsyncHttpTask<SendMessageResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SendMessageResponse res) {
            // The countdown starts only on success, so after a failed send tvSend can be tapped
            // again at once.
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(phone.getText().toString(), "M", null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 初始化ButterKnife
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields stay null until this returns. The layout must already be set, or findRequiredView
        // throws for the first id.
        ButterKnife.bind(this);
    }
}
