/*
 * Lets the user enter a name, a date and a remark for an order, labelled as receiving or delivery
 * by the type extra, and then saves them. setView reads the type from extra "0" and the order id
 * from extra "1". Tapping the date row or the date field opens a picker, which fills the shared
 * date field. Submit validates the input and asks for confirmation. saveInfo then posts the data
 * and closes the screen with RESULT_OK on success.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class InputGoodsInfoActivity extends XBaseActivity {

    private String type, orderId;
    /**
     * Holds the picked date as yyyy-MM-dd. It stays null until the picker sets it, and saveInfo
     * sends it in whatever state it is in.
     */
    private String date;

    @Override
    public int getContentView() {
        return R.layout.a_act_input_goods_info;
    }

    @Override
    public void setView() {

        //type: receiving / delivery
        type = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("1");
        // A null type becomes empty so the equals checks cannot throw; any type other than the two
        // known ones keeps the layout's default title and labels.
        type = type == null ? "" : type;
        if (type.equals("receiving")) {
            setXTitleBar_CenterText("录入收货信息");
            setTextView(R.id.tv_name, "收货人");
            setTextView(R.id.tv_date, "收货时间");
        } else if (type.equals("delivery")) {
            setXTitleBar_CenterText("录入发货信息");
            setTextView(R.id.tv_name, "送货人");
            setTextView(R.id.tv_date, "送货时间");
        }
    }

    private void showDateDialog() {

        // The picker opens on today, read from a Calendar set to the current time.
        Calendar c = Calendar.getInstance();
        Date d = new Date();
        c.setTime(d);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);//0--11
        int day = c.get(Calendar.DAY_OF_MONTH);//1--31
        DatePickerDialog dpd = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yy, int mm, int dd) {//mm:0--11  dd:1--31
                // The picker's month is 0-based, so 1 is added, and month and day are padded to
                // two digits; for example mm=2 and dd=7 give "-03-07".
                date = yy + "-" + ((mm + 1 < 10) ? ("0" + (mm + 1)) : (mm + 1)) + "-" + ((dd < 10) ? ("0" + dd) : dd);
                setTextView(R.id.et_date, date);
            }
        }, year, month, day);
        // The minimum is the current moment, so days before today cannot be chosen.
        dpd.getDatePicker().setMinDate(c.getTimeInMillis());
        dpd.show();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Both et_date and layout_date are registered so that tapping either one opens the same
        // picker.
        return new int[]{R.id.layout_date, R.id.ll_submit, R.id.et_date};
    }

    private void submit() {
        final String name = getEditText(R.id.et_name).getText().toString().trim();
        final String remark = getEditText(R.id.et_remark).getText().toString().trim();
        // Submission is refused only when all three values are empty; filling any one of them is
        // enough to continue.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(remark) && TextUtils.isEmpty(date)) {
            toast("必须填写信息才能提交.");
            return;
        }
        // name and remark are captured before the dialog opens, so the confirmed save sends what
        // was typed when submit was pressed.
        api.createAlertDialog(activity, "是否确认提交?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    saveInfo(name, remark);
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    private void saveInfo(String name, String remark) {
        showLoad();
        // date is read from the field at send time, so a date picked while the confirmation dialog
        // is open is still included.
        apii.saveInputGoodsInfo(activity, orderId, type, name, date, remark, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> infoMap) {
                hideLoad();
                toast("保存成功.");
                // RESULT_OK tells the launching screen that the save succeeded before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void failed(String failedCode, String failedMessage) {
                hideLoad();
                // The loading indicator is hidden on both the success and the failure path; on
                // failure the screen stays open with the input intact.
                toast(failedMessage);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the three registered ids are acted on here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_date:
            case R.id.layout_date: {
                showDateDialog();
                break;
            }
            case R.id.ll_submit: {
                submit();
                break;
            }
        }
    }
}
