/*
 * Shows and edits one member's profile, identified by the member id passed in the launching
 * intent. initView reads that id and starts MemberDetailTask, whose response fills the bound views
 * and the isSex flag. Edits to name, sex and birthday are made on screen first and then sent by
 * MemberEditTask, which reads the current view text and isSex, so each edit must update the UI
 * before the task is sent. Phone, name and grade changes come back from other screens through
 * onActivityResult by request code, and every successful edit reloads the details so the screen
 * shows the server's values.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.member.MemberEditRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.member.MemberEditResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.TypeList5Activity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_type5;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Date;
import java.util.Map;

public class MemberBaseActivity extends BaseActivity{

    /**
     * Filled by MemberBaseActivity$$ViewBinder from member_base before initView runs.
     */
    TextView tvCardNo;
    TextView tvmName;
    TextView tvNikeName;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvStaffName;
    TextView tv_renzhen;
    TextView tvBirthday;
    LinearLayout llPhone;
    ImageView sex;
    ImageView iv_leve;
    View ll_member_lev;
    TextView tv_member_lev;

    /**
     * Member id from the "id" extra; sent in both the detail and the edit requests.
     */
    private String id;

    /**
     * Pairs with initView, which reads the same "id" key back.
     */
    public static Intent createIntent(Context context, String memberId) {
        return new Intent(context, MemberBaseActivity.class).putExtra("id", memberId);
    }

    @Override
    protected int getContentView() {
        return R.layout.member_base;
    }

    /**
     * Mirrors the sex icon's selected state: true is sent as "女" and false as "男" by
     * MemberEditTask.
     */
    private boolean isSex;
    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        //等级-权限
        if(Utils.funs("member:grade:change")){
            iv_leve.setVisibility(View.VISIBLE);
        }else{
            iv_leve.setVisibility(View.GONE);
        }
        new MemberDetailTask().send();
    }

    public void OnClick_Name(){
        // Request code 1003 is handled in onActivityResult, which writes the returned name into
        // tvmName and then sends the edit.
        startActivityForResult(MemberEditActivity.createIntent(this, "name", tvmName.getText().toString()), 1003);
    }

    public void OnClick_AddManage(){
        startActivity(AddressManageActivity.createIntent(activity, id,"select"));
    }

    public void OnClick_birthday(){
        // Each date change writes the formatted date into tvBirthday right away; the edit is sent
        // only when the dialog closes, so closing it without a change still resends the current
        // text.
        AlertDialogUtil.showMaxyear(activity, new Date(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month and day are both zero-padded, so 5 March 2020 becomes
                // "2020-03-05".
                String day = dayOfMonth<10 ? "0"+dayOfMonth : String.valueOf(dayOfMonth);
                // DatePicker months start at zero, hence the +1: monthOfYear 8 gives "09" and
                // monthOfYear 9 gives "10".
                if(monthOfYear+1<10){
                    tvBirthday.setText(year+"-"+"0"+(monthOfYear+1)+"-"+day);
                }else{
                    tvBirthday.setText(year+"-"+(monthOfYear+1)+"-"+day);
                }

            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                new MemberEditTask("birthDate").send();
            }
        });

    }

    public void OnClick_EditSex(){
        // The flag and icon are flipped before sending because the request reads isSex when it is
        // built.
        if(isSex){
            sex.setSelected(false);
            isSex = false;
        }else{
            sex.setSelected(true);
            isSex = true;
        }
        new MemberEditTask("sex").send();
    }

    public void onClick_phone(){
        // Request code 1001; the bound number returns in the "data" extra.
        startActivityForResult(BindPhoneActivity.createIntent(this,"绑定手机号",id,null,null),1001);
    }

    public void onClick_member_lev(){
        //等级-权限
        if(Utils.funs("member:grade:change"))
            api.startActivityForResultSerializable(activity,TypeList5Activity.class,501,"MemberGrade",tv_member_lev.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so data is only read
        // when resultCode is RESULT_OK.
        if(resultCode!=RESULT_OK) return;
        switch (requestCode){
            case 1001:
                String phone = data.getStringExtra("data");
                tvPhone.setText(phone);
                break;
            case 501://会员等级
                // The grade picker returns the chosen line under the key "0"; its fid is sent with
                // the member id.
                Bean_DataLine_type5 MemberGrade = (Bean_DataLine_type5)data.getSerializableExtra("0");
                showLoading();
                apii.setMemberGrade(activity, MemberGrade.fid, id, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia entity, Map<String, String> header) {
                        dismissLoading();
                        // On success the whole profile is reloaded so tv_member_lev shows the new
                        // grade name from the server.
                        new MemberDetailTask().send();
                    }

                    @Override
                    public void failed(String encrypt, String message) {
                        dismissLoading();
                        toast(message);
                    }
                });
                break;
            case 1003:
                String name = data.getStringExtra("data");
                // The name is shown first because MemberEditTask builds its request from tvmName's
                // current text.
                tvmName.setText(name);
                //调用网络请求
                new MemberEditTask("userName").send();
                break;
        }
    }

    /**
     * Loads the member by id and copies every field of the response into the views, with a loading
     * indicator shown from start to finish.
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
            // Skips view updates when the response arrives after the activity has started
            // finishing.
            if (isFinishing()) {
                return;
            }
            //设置基本信息
            tvCardNo.setText(String.format("%s", res.getCardNo()));
            tvmName.setText(res.getUserName());
            tvNikeName.setText(res.getNickName());
            // The phone is also kept in App.memberPhone, a field outside this activity, even when
            // it is empty.
            App.memberPhone = res.getPhone();

            // An empty phone shows the "未绑定" placeholder instead of a blank.
            tvPhone.setText(StringUtil.isNotEmpty(res.getPhone())?res.getPhone():"未绑定");
            // Only an exact "男" counts as male; an empty sex or any other value sets isSex to true
            // and selects the icon.
            if (StringUtil.isNotEmpty(res.getSex()) && res.getSex().equals("男")) {
                sex.setSelected(false);
                isSex = false;
            } else {
                isSex = true;
                sex.setSelected(true);
            }
            tvStaffName.setText(res.getStaffName());
            // The address row shows the member's address count, not an address.
            tvAddress.setText(String.valueOf(res.getAddrQty()));
            tvBirthday.setText(res.getBirthDate());
            tv_renzhen.setText(res.authenticationDate);
            tv_member_lev.setText(res.gradeName);//会员等级
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberDetailRequest("memberId",id,null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sends one profile edit; type names the field being changed, while the request always carries
     * the current name, sex and birthday from the screen.
     */
    public class MemberEditTask extends AsyncHttpTask<MemberEditResponse> {
        private String type;
        public MemberEditTask(String type){
            this.type = type;
        }
        @Override
        public void onNormal(MemberEditResponse res) {
            super.onNormal(res);
            // After a successful edit the profile is reloaded so the views show what the server
            // stored.
            new MemberDetailTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberEditRequest(id, tvmName.getText().toString(), isSex ? "女" : "男", tvBirthday.getText().toString(), type);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
