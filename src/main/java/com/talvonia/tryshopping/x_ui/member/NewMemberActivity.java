/*
 * Builds a server-configured "add member" form and submits it. The form loads in two steps: it
 * first asks whether an SMS check code is required, and only then fetches the "Member_Add" field
 * configuration. handleResponse adds only the rows that configuration names, in its order, and
 * shows or hides each row's required marker. Picker rows open other screens, and onActivityResult
 * writes each choice into the row and into fields (userId, openId, area names, lList, babyList)
 * that AddMemberTask reads later. Saving walks the same configuration list to check required
 * fields before sending.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.AddMemberRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.mem.AddMemberResponse;
import com.talvonia.tryshopping.ui.common.LabelActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.member.BabyInfoActivity;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.StoreQRCodeActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.x_ui.common.SelectSexActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Response_memberneedcheckcode;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加会员页面
 */

public class NewMemberActivity extends XBaseActivity {

    /**
     * Container for the form rows; update empties it and handleResponse fills it again.
     */
    LinearLayout layout_new_member;
    /**
     * Row views inflated once in initItemLayout and reused; each reference exists even when the
     * configuration leaves its row off the screen.
     */
    View c_new_member_daogou, c_new_member_weixin_name, c_new_member_name
            , c_new_member_birthday, c_new_member_phone, c_new_member_checkcode,
            c_new_member_sex, c_new_member_tag, c_new_member_address, c_new_member_address_detail,
            c_new_member_remark, c_new_member_bb, c_new_member_msg;


    /**
     * Required-field markers; handleResponse sets each one visible or gone from its entry's
     * isRequired value.
     */
    View layout_label, tv_bb_must, tv_remark_must, tv_address_must, tv_addressDetail_must, tv_tag_must, tv_daogou_must,
            tv_weixinName_must, tv_name_must, tv_sex_must, tv_birthday_must;


    /**
     * Caller's intent extra "0"; AddMemberTask.onNormal compares it to choose between broadcasting
     * a refresh and returning the created item.
     */
    String tag;
    TextView tv_daogou, tv_bb, tv_remark, tv_address, tv_tag, tv_sex, tv_birthday;
    EditText et_phone, et_checkcode, et_name, et_weixinName, et_addressDetail;
    TextView tv_send;
    /**
     * Drives the resend countdown on tv_send (60000 ms in 1000 ms ticks); started by
     * SendMessageTask and cancelled in onDestroy.
     */
    private CountTimerUtil timerUtil;

    /**
     * Request code for the WeChat scan screen; the other request codes (3000, 666, 1002, 1003,
     * 7100) are literals that must match between onClick and onActivityResult.
     */
    private final int SCAN_CODE = 1001;
    /**
     * Set only by a scan result; stays null otherwise and is sent as is.
     */
    String openId;
    private final int SELECT_CITY = 1000;
    /**
     * Filled by the area picker; all three stay null until a choice is made, which onNormal allows
     * for.
     */
    String provinceName, cityName, regionName;

    /**
     * Id of the selected guide, taken from the guide screen's result and sent in the request.
     */
    String userId;
    /**
     * Field configuration entries; null until findProductDecoration succeeds, and both layout and
     * save-time validation do nothing while it is null.
     */
    List<Bean_Data_productDecoration> list;

    /**
     * Starts empty so the save check and the label screen have a list before any selection; a
     * label result replaces it wholesale.
     */
    private List<Labels> lList = new ArrayList<>();
    /**
     * Starts empty for the same reason; a baby-info result replaces it, and a null result falls
     * back to a new empty list.
     */
    private List<BabyInfoBean> babyList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_activity_new_member;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids; the rows wire their click targets directly in initItemLayout.
        return new int[0];
    }

    /**
     * Server flag; 1 adds the check-code row after the phone row and makes the code mandatory on
     * save. If the first request fails it stays 0, update never runs and the form stays empty.
     */
    int isNeedMsgCode;

    @Override
    public void setView() {
        setXTitleBar_CenterText("添加会员");
        setXTitleBar_RightText("保存");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);

        // Kept for AddMemberTask.onNormal, which decides the post-save behaviour from it.
        tag = getIntent().getStringExtra("0");

        layout_new_member = (LinearLayout) getItemView(R.id.layout_new_member);

        // Rows must exist before update runs, because handleResponse only attaches the views built
        // here.
        initItemLayout();

        showLoad();
        // The configuration fetch starts only inside this success callback, so isNeedMsgCode is
        // already known when the phone entry is laid out.
        apii.memberNeedCheckCode(activity, new XResponseListener<Response_memberneedcheckcode>() {
            @Override
            public void succeed(Response_memberneedcheckcode response) {
                hideLoad();
                isNeedMsgCode = response.isNeedMsgCode;
                update();
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void initItemLayout() {
        // Each row follows the same pattern: inflate, attach this activity as click listener where
        // the row is tappable, then keep the value and marker views.
        c_new_member_daogou = api.getView(activity, R.layout.c_new_member_daogou);
        c_new_member_daogou.findViewById(R.id.layout_daogou).setOnClickListener(this);
        tv_daogou_must = c_new_member_daogou.findViewById(R.id.tv_daogou_must);
        tv_daogou = (TextView) c_new_member_daogou.findViewById(R.id.tv_daogou);

        c_new_member_weixin_name = api.getView(activity, R.layout.c_new_member_weixin_name);
        c_new_member_weixin_name.findViewById(R.id.iv_scanWeixin).setOnClickListener(this);
        tv_weixinName_must = c_new_member_weixin_name.findViewById(R.id.tv_weixinName_must);
        et_weixinName = (EditText) c_new_member_weixin_name.findViewById(R.id.et_weixinName);

        c_new_member_name = api.getView(activity, R.layout.c_new_member_name);
        tv_name_must = c_new_member_name.findViewById(R.id.tv_name_must);
        et_name = (EditText) c_new_member_name.findViewById(R.id.et_name);

        c_new_member_sex = api.getView(activity, R.layout.c_new_member_sex);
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
        // tv_send is kept as a field and also wired here, so it serves as both the countdown label
        // and the send button.
        c_new_member_checkcode.findViewById(R.id.tv_send).setOnClickListener(this);
        et_checkcode = (EditText) c_new_member_checkcode.findViewById(R.id.et_checkcode);

        c_new_member_address = api.getView(activity, R.layout.c_new_member_address);
        c_new_member_address.findViewById(R.id.layout_address).setOnClickListener(this);
        tv_address_must = c_new_member_address.findViewById(R.id.tv_address_must);
        tv_address = (TextView) c_new_member_address.findViewById(R.id.tv_address);

        c_new_member_address_detail = api.getView(activity, R.layout.c_new_member_address_detail);
        tv_addressDetail_must = c_new_member_address_detail.findViewById(R.id.tv_addressDetail_must);
        et_addressDetail = (EditText) c_new_member_address_detail.findViewById(R.id.et_addressDetail);

        c_new_member_tag = api.getView(activity, R.layout.c_new_member_tag);
        c_new_member_tag.findViewById(R.id.layout_tag).setOnClickListener(this);
        tv_tag_must = c_new_member_tag.findViewById(R.id.tv_tag_must);
        layout_label = c_new_member_tag.findViewById(R.id.layout_label);
        tv_tag = (TextView) c_new_member_tag.findViewById(R.id.tv_tag);

        c_new_member_remark = api.getView(activity, R.layout.c_new_member_remark);
        c_new_member_remark.findViewById(R.id.layout_remark).setOnClickListener(this);
        tv_remark_must = c_new_member_remark.findViewById(R.id.tv_remark_must);
        tv_remark = (TextView) c_new_member_remark.findViewById(R.id.tv_remark);

        c_new_member_bb = api.getView(activity, R.layout.c_new_member_bb);
        c_new_member_bb.findViewById(R.id.layout_bb).setOnClickListener(this);
        tv_bb_must = c_new_member_bb.findViewById(R.id.tv_bb_must);
        tv_bb = (TextView) c_new_member_bb.findViewById(R.id.tv_bb);

        c_new_member_msg = api.getView(activity, R.layout.c_new_member_msg);

        // Created last because it needs tv_send, which exists only after the check-code row is
        // inflated.
        timerUtil = new CountTimerUtil(60000L, 1000L, tv_send);
    }

    private void update() {
        showLoad();
        // Clearing first lets the same row views be attached again without them already having a
        // parent, which Android rejects.
        layout_new_member.removeAllViews();
        //商品详情展示设置  字段	Member_Add
        apii.findProductDecoration(activity, "Member_Add", new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> headerMap) {
                hideLoad();
                list = response.data;
                handleResponse();
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Maps each entry name to its row. For example, with isNeedMsgCode 1 and entries [name
     * isRequired 1, phone, sex isRequired 0], it adds the name row with a visible marker, then the
     * phone and check-code rows, then the sex row with its marker gone, then the message row.
     * Unknown names are ignored. Each name may appear only once, because a row view can have one
     * parent.
     */
    private void handleResponse() {
        if (list != null) {
            for (Bean_Data_productDecoration i : list) {
                if ("专属导购".equals(i.name)) {
                    layout_new_member.addView(c_new_member_daogou);
                    if (i.isRequired == 0) {
                        tv_daogou_must.setVisibility(View.GONE);
                    } else {
                        tv_daogou_must.setVisibility(View.VISIBLE);
                    }
                } else if ("微信昵称".equals(i.name)) {
                    layout_new_member.addView(c_new_member_weixin_name);
                    if (i.isRequired == 0) {
                        tv_weixinName_must.setVisibility(View.GONE);
                    } else {
                        tv_weixinName_must.setVisibility(View.VISIBLE);
                    }
                } else if ("姓名".equals(i.name)) {
                    layout_new_member.addView(c_new_member_name);
                    if (i.isRequired == 0) {
                        tv_name_must.setVisibility(View.GONE);
                    } else {
                        tv_name_must.setVisibility(View.VISIBLE);
                    }
                } else if ("性别".equals(i.name)) {
                    layout_new_member.addView(c_new_member_sex);
                    if (i.isRequired == 0) {
                        tv_sex_must.setVisibility(View.GONE);
                    } else {
                        tv_sex_must.setVisibility(View.VISIBLE);
                    }
                } else if ("生日".equals(i.name)) {
                    layout_new_member.addView(c_new_member_birthday);
                    if (i.isRequired == 0) {
                        tv_birthday_must.setVisibility(View.GONE);
                    } else {
                        tv_birthday_must.setVisibility(View.VISIBLE);
                    }
                } else if ("手机号".equals(i.name)) {
                    // The phone row has no marker; its isRequired is used only by the save check.
                    layout_new_member.addView(c_new_member_phone);
                    if (isNeedMsgCode == 1) {
                        layout_new_member.addView(c_new_member_checkcode);
                    }
                } else if ("地区".equals(i.name)) {
                    layout_new_member.addView(c_new_member_address);
                    if (i.isRequired == 0) {
                        tv_address_must.setVisibility(View.GONE);
                    } else {
                        tv_address_must.setVisibility(View.VISIBLE);
                    }
                } else if ("详细地址".equals(i.name)) {
                    layout_new_member.addView(c_new_member_address_detail);
                    if (i.isRequired == 0) {
                        tv_addressDetail_must.setVisibility(View.GONE);
                    } else {
                        tv_addressDetail_must.setVisibility(View.VISIBLE);
                    }
                } else if ("标签".equals(i.name)) {
                    layout_new_member.addView(c_new_member_tag);
                    if (i.isRequired == 0) {
                        tv_tag_must.setVisibility(View.GONE);
                    } else {
                        tv_tag_must.setVisibility(View.VISIBLE);
                    }
                } else if ("备注".equals(i.name)) {
                    layout_new_member.addView(c_new_member_remark);
                    if (i.isRequired == 0) {
                        tv_remark_must.setVisibility(View.GONE);
                    } else {
                        tv_remark_must.setVisibility(View.VISIBLE);
                    }
                } else if ("宝宝信息".equals(i.name)) {
                    layout_new_member.addView(c_new_member_bb);
                    if (i.isRequired == 0) {
                        tv_bb_must.setVisibility(View.GONE);
                    } else {
                        tv_bb_must.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The message row always comes last, but only when a configuration list arrived.
            layout_new_member.addView(c_new_member_msg);
        }
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first for every click; the switch below handles only this
        // screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_daogou:
                // The guide id and name come back under request code 3000.
                api.startActivityForResultSerializable(activity, SelectGuideActivity.class, 3000);
                break;
            case R.id.iv_scanWeixin:
                // Passes "addMember" to the scan screen; the openID, nickname and sex come back
                // under SCAN_CODE.
                api.startActivityForResultSerializable(activity, StoreQRCodeActivity.class, SCAN_CODE, "addMember");
                break;
            case R.id.layout_sex:
                // Passes the current trimmed sex text as the extra; the choice comes back under
                // 666.
                api.startActivityForResultSerializable(activity, SelectSexActivity.class, 666, tv_sex.getText().toString().trim());
                break;
            case R.id.layout_birthday:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        int startYear = datePicker.getYear();
                        int startMonth = datePicker.getMonth();
                        int startDay = datePicker.getDayOfMonth();
                        // Builds a zero-padded yyyy-MM-dd string; the month argument is
                        // zero-based, so it adds one. For example y=1990, m=2, d=5 gives
                        // "1990-03-05".
                        String endTime = y + "-" + ((m + 1) < 10 ? "0" + (m + 1) : (m + 1)) + "-" + (d < 10 ? "0" + d : d);
                        L.sdk("end time=" + endTime);
                        tv_birthday.setText(endTime);
                    }
                });
                break;
            case R.id.layout_address:
                startActivityForResult(AreaSelectActivity.createIntent(activity), SELECT_CITY);
                break;
            case R.id.layout_tag:
                // Passes the current lList so the label screen starts from the existing selection;
                // the result returns under 1002.
                startActivityForResult(LabelActivity.createIntent(activity, lList, "MemberTag"), 1002);
                break;
            case R.id.layout_bb:
                // Passes the current babyList; the edited list returns under 1003.
                startActivityForResult(BabyInfoActivity.createIntent(activity, babyList), 1003);
                break;
            case R.id.layout_remark:
                api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, "TAG_NEW_Member");
                break;
            case R.id.tv_send:
                // Checks only that the raw, untrimmed text is exactly 11 characters; the
                // characters themselves are not checked.
                if (et_phone.getText().toString().length() != 11) {
                    toast("手机号码不正确");
                    return;
                }
                // The countdown starts only when the server accepts, in SendMessageTask.onNormal.
                new SendMessageTask().send();
                break;
            case R.id.x_titlebar_right_tv:

                // Save path: checks entries in configuration order; the first required field found
                // empty shows a toast and returns, so no request is sent. Fields not in the
                // configuration are never checked.
                if (list != null) {
                    for (Bean_Data_productDecoration i : list) {
                        if ("专属导购".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(tv_daogou.getText().toString().trim())) {
                                toast("请选择导购");
                                return;
                            }
                        } else if ("微信昵称".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(et_weixinName.getText().toString().trim())) {
                                toast("请输入微信昵称");
                                return;
                            }
                        } else if ("姓名".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(et_name.getText().toString().trim())) {
                                toast("请输入姓名");
                                return;
                            }
                        } else if ("性别".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(tv_sex.getText().toString().trim())) {
                                toast("请选择性别");
                                return;
                            }
                        } else if ("生日".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(tv_birthday.getText().toString().trim())) {
                                toast("请选择生日");
                                return;
                            }
                        } else if ("手机号".equals(i.name)) {
                            // When phone is required, only an 11-character length is enforced. The
                            // check-code test below depends on isNeedMsgCode alone, not on
                            // isRequired.
                            if (i.isRequired == 1) {
                                if (et_phone.getText().toString().length() != 11) {
                                    toast("手机号码不正确");
                                    return;
                                } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                                    toast("请输入手机号");
                                    return;
                                }
                            }
                            if (isNeedMsgCode == 1 && TextUtils.isEmpty(et_checkcode.getText().toString().trim())) {
                                toast("请输入验证码");
                                return;
                            }
                        } else if ("地区".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                                toast("请选择地区");
                                return;
                            }
                        } else if ("详细地址".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(et_addressDetail.getText().toString().trim())) {
                                toast("请输入详细地址");
                                return;
                            }
                        } else if ("标签".equals(i.name)) {
                            if (i.isRequired == 1) {
                                // Labels and baby info are checked by list size rather than by
                                // displayed text, since their rows show only summaries.
                                if (lList == null || lList.size() == 0) {
                                    toast("请选择标签");
                                    return;
                                }
                            }
                        } else if ("备注".equals(i.name)) {
                            if (i.isRequired == 1 && TextUtils.isEmpty(tv_remark.getText().toString().trim())) {
                                toast("请输入备注");
                                return;
                            }
                        } else if ("宝宝信息".equals(i.name)) {
                            if (i.isRequired == 1) {
                                if (babyList == null || babyList.size() == 0) {
                                    toast("请输入宝宝信息");
                                    return;
                                }
                            }
                        }
                    }
                }

                // Also reached when the configuration never loaded, in which case nothing was
                // validated.
                new AddMemberTask().send();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every form value unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3000://专属导购
                // Only the name is shown; the id goes into the request through getRequest.
                userId = data.getStringExtra("id");
                tv_daogou.setText(data.getStringExtra("name"));
                break;
            case 666:
                String sex = data.getStringExtra("0");
                tv_sex.setText(sex);
                break;
            case SELECT_CITY:
                provinceName = data.getStringExtra("province");
                cityName = data.getStringExtra("city");
                regionName = data.getStringExtra("district");
                // The row shows the three parts space-separated; null parts show as "null" through
                // String.format.
                tv_address.setText(String.format("%s %s %s", provinceName, cityName, regionName));
                break;
            case SCAN_CODE:
                // A scan fills the visible nickname and sex fields and keeps the openID only for
                // the request.
                openId = data.getStringExtra("openID");
                et_weixinName.setText(data.getStringExtra("nickName"));
                tv_sex.setText(data.getStringExtra("sex"));
                break;
            case 1002: //设置标签
                // The selection arrives as a JSON string and is parsed into a new list. The label
                // area is shown only when the list is non-empty, the fragment is replaced to show
                // it, and the count text reads "（已选择3个）" for three labels.
                lList = new Gson().fromJson(data.getStringExtra("list"), new TypeToken<List<Labels>>() {
                }.getType());
                layout_label.setVisibility(CollectionUtil.isNotEmpty(lList) ? View.VISIBLE : View.GONE);
                api.replaceFragment(activity, R.id.content_label, LabelsSelectFragment.newInstance(lList));
                tv_tag.setText(String.format("（已选择%s个）", String.valueOf(lList.size())));
                break;
            case 1003: //添加宝宝信息
                // The shown count includes only entries with both a name and a birthDate, but the
                // whole list is kept and sent. For example, three entries with one missing its
                // birthDate shows "2个".
                babyList = (List<BabyInfoBean>) data.getSerializableExtra("babylist");
                if (babyList == null) {
                    babyList = new ArrayList<>();
                }
                int size = 0;
                for (BabyInfoBean bean : babyList) {
                    if (TextUtils.isEmpty(bean.name) || TextUtils.isEmpty(bean.birthDate)) {//名字或者宝宝生日为空跳过
                        continue;
                    }
                    size++;
                }
                tv_bb.setText(size + "个");
                break;
            case 7100:
                String remark = data.getStringExtra("0");
                tv_remark.setText(remark);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer updates tv_send after the screen is destroyed.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * Adds the member. onStart and onFinish show and hide the loading view, getRequest reads the
     * form at send time, and onNormal handles success.
     */
    public class AddMemberTask extends AsyncHttpTask<AddMemberResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(AddMemberResponse res) {
            // If the screen is closing, the result is dropped: no broadcast, no result intent.
            if (isFinishing()) {
                return;
            }
            // When opened from the member list, it broadcasts the list-refresh action (prefixed
            // with app name and version code) and closes without setting a result.
            if ("会员列表".equalsIgnoreCase(tag)) {
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_memberList);
                finish();
                return;
            }

            toast("操作成功");

            // Otherwise it builds a summary item from the trimmed form values and returns it to
            // the caller as the "item" extra.
            MemberItemBean item = new MemberItemBean();
            item.setUserName(et_name.getText().toString().trim());
            item.setPhone(et_phone.getText().toString().trim());
            item.setSex(tv_sex.getText().toString().trim());

            // Null area parts become empty strings so the address never contains "null". Parts are
            // joined with no separator: province "A", city "B", no region and detail "Rd 1" give
            // "ABRd 1".
            String pName = (provinceName == null ? "" : provinceName);
            String cName = (cityName == null ? "" : cityName);
            String rName = (regionName == null ? "" : regionName);
            String addr = et_addressDetail.getText().toString().trim();

            item.setAddress(pName + cName + rName + addr);
            item.setMemberId(res.getMemberId());

            // Tells the mine-center receiver to refresh before this screen closes with its result.
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));

            activity.setResult(RESULT_OK, new Intent().putExtra("item", item));
            activity.finish();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            // Sends raw, untrimmed texts (unlike the returned item), fixed 0.00 values and nulls
            // in several positions; the check code is empty text when its row was not shown.
            return new AddMemberRequest(et_checkcode.getText().toString(), null, et_weixinName.getText().toString()
                    , et_name.getText().toString(), et_phone.getText().toString(), et_addressDetail.getText().toString(),
                    lList, tv_remark.getText().toString(), null, provinceName, null, cityName, null, regionName
                    , 0.00, 0.00, openId, tv_sex.getText().toString(), babyList, null
                    , null, tv_birthday.getText().toString(), userId);
        }

    }

    /**
     * Requests an SMS code for the typed phone with type "M"; loading is shown for the duration of
     * the call.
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
            // The resend countdown begins only after success, and the server's result string is
            // shown as a toast.
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(et_phone.getText().toString(), "M", null);
        }
    }

}
