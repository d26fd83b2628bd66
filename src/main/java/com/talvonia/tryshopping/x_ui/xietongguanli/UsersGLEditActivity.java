/*
 * Shows a form for adding or editing one user record and sends it to the server when the title-bar
 * text is tapped. setView reads a mode string from intent extra "0"; in edit mode it fills the
 * form from a detail response passed as JSON in extra "1" and keeps its DataLine, whose fid later
 * marks the save as an edit. The sex choice lives in isMan and is redrawn by uiSex after every
 * change. The status switch, date text and edit texts are read straight from the views at save
 * time.
 */
package com.talvonia.tryshopping.x_ui.xietongguanli;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Switch;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_getuuid;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Bean_DataLine_userGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLEdit;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class UsersGLEditActivity extends XBaseActivity {

    /**
     * Current sex choice, starting as male; uiSex and the save request both read it.
     */
    boolean isMan = true;
    String tag ;
    Switch sw_status;
    /**
     * Stays null in add mode, or when the edit JSON carries no DataLine, so the save sends a null
     * fid in those cases.
     */
    Bean_DataLine_userGLDetail DataLine;

    @Override
    public int getContentView() {
        return R.layout.a_activity_users_gl_edit;
    }

    @Override
    public void setView() {
        tag = getIntent().getStringExtra("0");
        setXTitleBar_RightText("保存");
        setXTitleBar_RightTextColor(R.color.talvonia_color_4);
        sw_status = (Switch) getItemView(R.id.sw_status);
        // Starts off and only the edit path can turn it on here, so a new user is saved with
        // status 0 unless the user flips it.
        sw_status.setChecked(false);
        setTextView(R.id.tv_yuangong, LoginManager.getUserName());

        // A mode string other than these two sets no title here and leaves the form unfilled.
        if (tag.equals("新增")) {
            setXTitleBar_CenterText("新增用户");
            isMan = true;
            uiSex();
        } else if (tag.equals("编辑")) {
            setXTitleBar_CenterText("编辑用户");

            String jsonEdit = getIntent().getStringExtra("1");
            if (!TextUtils.isEmpty(jsonEdit)) {

                Response_UsersGLDetail response = XJsonUtils.json2Obj(jsonEdit, Response_UsersGLDetail.class);
                DataLine = response.DataLine;
                if (DataLine != null) {

                    setEditText(R.id.et_loginname, DataLine.userCode);
                    setEditText(R.id.et_uname, DataLine.userName);
                    setEditText(R.id.et_bianhao, DataLine.staffCode);
                    setTextView(R.id.tv_riqi, DataLine.entryTime);
                    setEditText(R.id.et_remark, DataLine.remark);

                    // Only the exact value "女" selects female; any other non-null value selects
                    // male. A null sex also selects male.
                    if ("女".equals(DataLine.sex)) {
                        isMan = false;
                    } else {
                        isMan = true;
                    }
                    uiSex();

                    // Zero unchecks the switch and any other number checks it; since a save sends
                    // only 1 or 0, a stored value such as 2 comes back as 1 after an edit.
                    int isGropActive = DataLine.isGroupActive;
                    if (isGropActive == 0) {
                        sw_status.setChecked(false);
                    } else {
                        sw_status.setChecked(true);
                    }

                }
            }
        }
    }

    /**
     * Marks exactly one of the two options: the chosen side gets the selected image and the darker
     * text colour, the other side the unselected image and the lighter grey. Call it after every
     * change to isMan, or the rows stop matching what will be saved.
     */
    private void uiSex() {
        if (isMan) {
            setImageView(R.id.iv_select_man, R.mipmap.d_xuanzhong);
            setImageView(R.id.iv_select_women, R.mipmap.d_weixuanzhong);
            getTextView(R.id.tv_select_man).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_select_women).setTextColor(Color.parseColor("#666666"));
        } else {
            setImageView(R.id.iv_select_man, R.mipmap.d_weixuanzhong);
            setImageView(R.id.iv_select_women, R.mipmap.d_xuanzhong);
            getTextView(R.id.tv_select_man).setTextColor(Color.parseColor("#666666"));
            getTextView(R.id.tv_select_women).setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.layout_select_man, R.id.layout_select_women, R.id.tv_riqi, R.id.tv_auto_create};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_select_man:
                isMan = true;
                uiSex();
                break;
            case R.id.layout_select_women:
                isMan = false;
                uiSex();
                break;
            case R.id.tv_auto_create:
                // 自动生成员工编号
                showLoad();
                // On success the returned tableUniqueNo overwrites whatever staff number is in the
                // field; on failure the field keeps its value and the server's message is shown.
                apii.getuuid(activity, 6, "US", "usenamekey", "usename", new XResponseListener<Response_getuuid>() {
                    @Override
                    public void succeed(Response_getuuid response) {
                        hideLoad();
                        setEditText(R.id.et_bianhao, response.tableUniqueNo);
                    }
                    @Override
                    public void failed(int statusCode, String statusDescription) {
                        hideLoad();
                        toast(statusDescription);
                    }
                });
                break;
            case R.id.tv_riqi:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        int thisYear = view.getYear();
                        int thisMonth = view.getMonth();
                        int thisDay = view.getDayOfMonth();
                        // Builds year-month-day text from the callback arguments. The month is
                        // zero-based, so it is shifted by one, and month and day are zero-padded:
                        // monthOfYear 8 and dayOfMonth 5 give "-09-05".
                        String endTime = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1) + "-" +
                                (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        getTextView(R.id.tv_riqi).setText(endTime);
                    }
                });
                break;
            case R.id.x_titlebar_right_tv:
                // Login name is checked before user name, so with both empty only the login-name
                // message appears and nothing is sent.
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_loginname))) {
                    toast("请输入登录名.");
                    return;
                }
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_uname))) {
                    toast("输入用户姓名.");
                    return;
                }
                showLoad();
                // A null fid goes out in add mode. Sex is sent as the same two strings setView
                // compares against, and the date is the trimmed text of tv_riqi.
                apii.userGLEdit(activity, DataLine == null ? null : DataLine.fid,
                        getStringByEditText(R.id.et_loginname),
                        getStringByEditText(R.id.et_uname),
                        getStringByEditText(R.id.et_bianhao),
                        isMan ? "男" : "女",
                        sw_status.isChecked() ? 1 : 0,
                        getTextView(R.id.tv_riqi).getText().toString().trim(),
                        getStringByEditText(R.id.et_remark),
                        new XResponseListener<Response_UsersGLEdit>() {
                    @Override
                    public void succeed(Response_UsersGLEdit response) {
                        hideLoad();
                        // Only reached on success; a failure keeps the form open with its contents
                        // so the user can try again.
                        api.startActivityWithResultSerializable(activity);
                    }
                    @Override
                    public void failed(int statusCode, String statusDescription) {
                        hideLoad();
                        toast(statusDescription);
                    }
                });
                break;
        }
    }

}
