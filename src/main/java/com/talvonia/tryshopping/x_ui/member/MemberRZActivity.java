/*
 * Builds a member verification form whose rows come from the server, then submits the entered
 * details together with the phone number. `setView` inflates every field row once, then asks
 * whether an SMS code is needed. Only when that succeeds does `update` fetch the
 * "Member_Certification" field list, and `handleResponse` adds the matching rows in list order.
 * Sex comes back from `SelectSexActivity` with request code 666, and birthday comes from a date
 * picker. `tv_send` sends an SMS and starts a 60-second countdown. `tv_ok` checks the fields
 * against the same list, copies sex, birthday and code into fields, then runs `BindPhoneTask`,
 * which reads them.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.BindPhoneRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.member.BindPhoneResponse;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.SelectSexActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Response_memberneedcheckcode;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.List;
import java.util.Map;

/**
 * ---------------------会员认证---------------------
 */
public class MemberRZActivity extends XBaseActivity {

    /**
     * Stays 0 until the check-code response arrives. A value of 1 adds the code row after the
     * phone row and makes the code mandatory on submit.
     */
    int isNeedMsgCode;
    /**
     * `birthday`, `sex` and `checkcode` are assigned only during a `tv_ok` validation pass, and
     * `BindPhoneTask.getRequest` reads them after that pass.
     */
    String birthday;
    String sex;
    String checkcode;
    /**
     * Created in `initItemLayout`, started only after a successful SMS send, and cancelled in
     * `onDestroy`.
     */
    private CountTimerUtil timerUtil; // 计时器

    @Override
    public int getContentView() {
        return R.layout.a_activity_member_renzheng;
    }

    @Override
    public void setView() {
        // Supplies the name prefill and the `memberId` sent by both requests.
        memberItem = (MemberItemBean) getIntent().getSerializableExtra("0");

        setXTitleBar_CenterText("会员认证");

        layout_new_member = (LinearLayout) getItemView(R.id.layout_new_member);

        // The row views must exist before `handleResponse` can add them. They are built here,
        // before any request is sent.
        initItemLayout();

        showLoad();
        // 会员是否启用手机验证码
        apii.memberNeedCheckCode(activity, new XResponseListener<Response_memberneedcheckcode>() {
            @Override
            public void succeed(Response_memberneedcheckcode response) {
                hideLoad();
                isNeedMsgCode = response.isNeedMsgCode;
                // The field list is requested only after this answer, so `isNeedMsgCode` is
                // already known when the phone row is laid out. If this call fails, `update` never
                // runs and `list` stays null.
                update();
            }

            @Override
            public void failed(int errorCode, String errorString) {
                hideLoad();
                MemberRZActivity.this.toast(errorString);
            }
        });
    }

    /**
     * Each row is inflated once and its child views are cached. Later layout passes reuse these
     * same instances, and validation reads values from them.
     */
    private void initItemLayout() {
        c_new_member_name = api.getView(activity, R.layout.c_new_member_name);
        tv_name_must = c_new_member_name.findViewById(R.id.tv_name_must);
        et_name = (EditText) c_new_member_name.findViewById(R.id.et_name);

        c_new_member_sex = api.getView(activity, R.layout.c_new_member_sex);
        // `layout_sex` and `tv_send` are routed to this activity's `onClick` here. `tv_ok` is
        // wired through `getOnClickListenerViewIds` instead.
        c_new_member_sex.findViewById(R.id.layout_sex).setOnClickListener(this);
        tv_sex_must = c_new_member_sex.findViewById(R.id.tv_sex_must);
        tv_sex = (TextView) c_new_member_sex.findViewById(R.id.tv_sex);

        c_new_member_birthday = api.getView(activity, R.layout.c_new_member_birthday);
        c_new_member_birthday.findViewById(R.id.layout_birthday).setOnClickListener(this);
        tv_birthday_must = c_new_member_birthday.findViewById(R.id.tv_birthday_must);
        tv_birthday = (TextView) c_new_member_birthday.findViewById(R.id.tv_birthday);


        c_new_member_phone = api.getView(activity, R.layout.c_new_member_phone);
        et_phone = (EditText) c_new_member_phone.findViewById(R.id.et_phone);


        c_new_member_checkcode = api.getView(activity, R.layout.c_new_member_checkcode);
        tv_send = (TextView) c_new_member_checkcode.findViewById(R.id.tv_send);
        c_new_member_checkcode.findViewById(R.id.tv_send).setOnClickListener(this);
        et_checkcode = (EditText) c_new_member_checkcode.findViewById(R.id.et_checkcode);
        // The countdown runs for 60000 ms in 1000 ms steps, bound to the send button's TextView.
        timerUtil = new CountTimerUtil(60000, 1000, tv_send);
    }

    /**
     * Server field entries, null until `update` succeeds. The same list drives both which rows
     * appear and which checks run on submit.
     */
    List<Bean_Data_productDecoration> list = null;

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer ticks against `tv_send` once the activity is gone.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    private void update() {
        showLoad();
        // The cached row views are added again on each pass. A view that already has a parent
        // cannot be added a second time, so the container is cleared first.
        layout_new_member.removeAllViews();
        apii.findProductDecoration(activity, "Member_Certification", new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> headerMap) {
                hideLoad();
                list = response.data;
                handleResponse();
            }

            @Override
            public void failed(String errorCode, String errorString) {
                hideLoad();
                MemberRZActivity.this.toast(errorString);
            }
        });
    }

    /**
     * 动态加载
     */
    private void handleResponse() {
        // Rows appear in the server's order, and entries with any other name are ignored. An
        // `isRequired` of 0 hides the required marker, and any other value shows it.
        if (list != null) {
            for (Bean_Data_productDecoration d : list) {
                //姓名
                if ("姓名".equals(d.name)) {
                    layout_new_member.addView(c_new_member_name);
                    if (d.isRequired == 0) {
                        tv_name_must.setVisibility(View.GONE);
                    } else {
                        tv_name_must.setVisibility(View.VISIBLE);
                    }
                    // Only the name is prefilled from the member. Sex and birthday start from
                    // whatever their TextViews already hold.
                    et_name.setText(memberItem.userName);
                } else if ("性别".equals(d.name)) {//性别
                    layout_new_member.addView(c_new_member_sex);
                    if (d.isRequired == 0) {
                        tv_sex_must.setVisibility(View.GONE);
                    } else {
                        tv_sex_must.setVisibility(View.VISIBLE);
                    }
                } else if ("生日".equals(d.name)) {//生日
                    layout_new_member.addView(c_new_member_birthday);
                    if (d.isRequired == 0) {
                        tv_birthday_must.setVisibility(View.GONE);
                    } else {
                        tv_birthday_must.setVisibility(View.VISIBLE);
                    }
                } else if ("手机号".equals(d.name)) {//手机号
                    layout_new_member.addView(c_new_member_phone);
                    // The phone row has no required marker of its own. The code row is added
                    // directly under it only when SMS verification is on.
                    if (isNeedMsgCode == 1) {
                        layout_new_member.addView(c_new_member_checkcode);
                    }
                }
            }
        }
    }

    View c_new_member_name;
    View c_new_member_sex;
    View c_new_member_birthday;
    View c_new_member_phone;
    View c_new_member_checkcode;

    View tv_name_must;
    View tv_sex_must;
    View tv_birthday_must;

    LinearLayout layout_new_member;

    EditText et_name, et_phone, et_checkcode;

    TextView tv_sex, tv_birthday;
    TextView tv_send;


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_ok};
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle the click before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_birthday:
                DatePickerDialog.OnDateSetListener dateFrom = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        picker.getYear();
                        picker.getMonth();
                        picker.getDayOfMonth();
                        // `month` is zero-based, so 1 is added. Single digits are zero-padded:
                        // month index 8 gives "09", day 5 gives "05", and day 12 stays "12".
                        String endTime = "" + year + "-"
                                + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-"
                                + (day < 10 ? "0" + day : day);
                        tv_birthday.setText(endTime);
                    }
                };
                api.showDatePickerDialog(activity, dateFrom);

                break;
            case R.id.layout_sex: {
                // Request code 666 must match the case in `onActivityResult`. The current sex text
                // is passed to the picker.
                api.startActivityForResultSerializable(activity, SelectSexActivity.class, 666, tv_sex.getText().toString().trim());
            }
            break;
            case R.id.tv_send:
                // Checks only that the raw, untrimmed text is exactly 11 characters. On failure it
                // returns before any request is sent.
                if (et_phone.getText().toString().length() != 11) {
                    toast("手机号码不正确");
                    return;
                }
                new SendMessageTask().send();
                break;
            case R.id.tv_ok:
                // Checks run in list order, and the first missing required value shows a toast and
                // aborts the submit. Sex and birthday are copied even when optional, which may
                // leave them empty. A phone entry in the list makes the code mandatory whenever
                // `isNeedMsgCode` is 1, whether or not the phone itself is required.
                if (list != null) {
                    for (Bean_Data_productDecoration d : list) {
                        //姓名
                        if ("姓名".equals(d.name)) {
                            if (d.isRequired == 1) {
                                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                                    toast("请输入姓名");
                                    return;
                                }
                            }
                        } else if ("性别".equals(d.name)) {//性别
                            if (d.isRequired == 1) {
                                if (TextUtils.isEmpty(tv_sex.getText().toString().trim())) {
                                    toast("请选择性别");
                                    return;
                                }
                            }
                            sex = tv_sex.getText().toString().trim();
                        } else if ("生日".equals(d.name)) {//生日
                            if (d.isRequired == 1) {
                                if (TextUtils.isEmpty(tv_birthday.getText().toString().trim())) {
                                    toast("请选择生日");
                                    return;
                                }
                            }
                            birthday = tv_birthday.getText().toString().trim();
                        } else if ("手机号".equals(d.name)) {//手机号
                            if (d.isRequired == 1) {
                                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                                    toast("请填写手机号");
                                    return;
                                } else if (et_phone.getText().toString().length() != 11) {
                                    toast("手机号码不正确");
                                    return;
                                }
                            }
                            if (isNeedMsgCode == 1) {
                                if (TextUtils.isEmpty(et_checkcode.getText().toString().trim())) {
                                    toast("请输入验证码");
                                    return;
                                } else {
                                    checkcode = et_checkcode.getText().toString().trim();
                                }
                            }
                        }
                    }
                }
                // Reached only when no check returned early.
                new BindPhoneTask().send();
                break;
        }
    }

    MemberItemBean memberItem;


    TextView tv_bb, tv_address, tv_remark, tv_daogou, tv_tag;

    View tv_bb_must, tv_address_must, tv_addressDetail_must, tv_remark_must, tv_daogou_must, tv_tag_must, tv_weixinName_must;

    EditText et_weixinName, et_addressDetail;

    View c_new_member_weixin_name, c_new_member_bb, c_new_member_address, c_new_member_daogou, c_new_member_tag, c_new_member_remark, layout_label, c_new_member_msg, c_new_member_address_detail;

    /**
     * 选择性别
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without touching the sex field.
        if (resultCode != RESULT_OK) {
            return;
        }
        // This local variable hides the `sex` field. The field is updated only on submit, from the
        // TextView set below.
        String sex;
        switch (requestCode) {
            case 666:
                sex = data.getStringExtra("0");
                tv_sex.setText(sex);
                break;
        }

    }

    /**
     * Sends the verification SMS for the trimmed phone number and this member's id. The loading
     * overlay is shown in `onStart` and cleared in `onFinish`.
     */
    public class SendMessageTask extends AsyncHttpTask<SendMessageResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(SendMessageResponse res) {
            // The countdown starts only on a normal response, so a failed send leaves the button
            // untouched.
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(et_phone.getText().toString().trim(), "M", memberItem.memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    //会员绑定手机号
    public class BindPhoneTask extends AsyncHttpTask<BindPhoneResponse> {
        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onNormal(BindPhoneResponse res) {
            super.onNormal(res);
            // After the base handling, control returns through
            // `api.startActivityWithResultSerializable`.
            api.startActivityWithResultSerializable(activity);
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        protected BaseRequest getRequest() {
            // Name is sent untrimmed even though validation trimmed it. birthday, sex and checkcode
            // come from fields set during the last tv_ok pass.
            return new BindPhoneRequest(memberItem.memberId, et_phone.getText().toString().trim(), checkcode, et_name.getText().toString(), birthday, sex);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }
}
