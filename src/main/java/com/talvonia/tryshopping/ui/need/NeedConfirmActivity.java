/*
 * Shows the confirmation screen for the "need" cart held by StockUtil and submits it. initView
 * fills in the user name, a StockGoodsFragment of the items with a positive currentTotal, and the
 * totals. It then fires two independent lookups: the NDDefaultDate setting, which supplies
 * daohuoTime and whether that date may be edited, and DocTypeTask, which picks the initial
 * typeCode. typeCode can later be replaced through DocTypeActivity (request 1000) and daohuoTime
 * through a date picker. OnClck_sub sends ConfirmTask, which reads typeCode, the type text,
 * daohuoTime and the remark when the request is built, and finishes the screen on success.
 */
package com.talvonia.tryshopping.ui.need;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.DocTypeRequest;
import com.talvonia.tryshopping.entity.request.need.NeedConfirmRequest;
import com.talvonia.tryshopping.entity.response.common.DocTypeResponse;
import com.talvonia.tryshopping.entity.response.need.NeedConfirmResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.stock.StockGoodsFragment;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

public class NeedConfirmActivity extends BaseActivity implements View.OnClickListener{
    TextView gName;
    TextView tvType;
    TextView tv_daohuoTime;
    EditText tv_remark;
    TextView tv_totalCount;
    TextView tvMoneyCount;
    View ll_daohuoshijian;

    /**
     * Null until the NDDefaultDate reply carries CommonData, and set back to null when a past date
     * is picked; ConfirmTask sends whatever value it holds at that moment.
     */
    String daohuoTime;
    /**是否可更改到货时间**/
    boolean isChangeDaohuoTime;

    @Override
    protected int getContentView() {
        return R.layout.need_confirm;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NeedConfirmActivity.class);
    }

    @Override
    protected void initView() {
        ll_daohuoshijian.setOnClickListener(this);
        gName.setText(LoginManager.getUserName());
        // Only items with currentTotal above zero are listed, while the two totals below come from
        // StockUtil's own "need" figures, not from this filtered list.
        List<GoodsBean> list = new ArrayList<>();
        List<GoodsBean> savelist = StockUtil.getDisplayList("need");
        for (GoodsBean item : savelist) {
            if(item.currentTotal > 0){
                list.add(item);
            }
        }
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved.
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content, StockGoodsFragment.newInstance(list, "", null))
                .commitAllowingStateLoss();
        tv_totalCount.setText(String.valueOf(StockUtil.getDisplayTotal("need")));
        tvMoneyCount.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice("need")));

        // This request and DocTypeTask run independently; each shows loading and dismisses it when
        // its own reply arrives.
        getDefaultDaoHuoTime();

        new DocTypeTask().send();
    }

    /**
     * 获取要货单默认到货时间
     * NDDefaultDate 默认显示天数
     */
    private void getDefaultDaoHuoTime() {
        showLoading();
        apii.getType(activity, "NDDefaultDate", new XResponseListener<Response_Type>() {
            @Override
            public void succeed(Response_Type response_type) {
                dismissLoading();
                // Any extvalue other than 1 leaves the date read-only, and a missing CommonData
                // keeps the previous daohuoTime and text.
                if(response_type.extvalue == 1){
                    isChangeDaohuoTime = true;
                }else{
                    isChangeDaohuoTime = false;
                }

                BeanType CommonData = response_type.CommonData;

                if(CommonData!= null){
                    daohuoTime = CommonData.cvalue;
                    tv_daohuoTime.setText(daohuoTime);
                }
            }

            @Override
            public void failed(int code, String message) {
                // On failure isChangeDaohuoTime keeps its current value, which is false if no
                // reply has succeeded yet, so the date row ignores taps.
                dismissLoading();
                toast(message);
            }
        });
    }

    public class DocTypeTask extends AsyncHttpTask<DocTypeResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(DocTypeResponse res) {

            // Picks the first entry whose eXTVALUE is 1, else the first entry. For values [0,1,1]
            // the second entry wins. A null or empty DataLine leaves typeCode unset, so submit
            // stays blocked.
            List<CommonTypeBean> DataLine = res.DataLine;
            if (DataLine==null || DataLine.size() == 0)
                return;
            for (CommonTypeBean iitem : DataLine) {
                if (iitem.eXTVALUE == 1) {
                    typeCode = iitem.getCode();
                    tvType.setText(iitem.getContent());
                    return;
                }
            }

            CommonTypeBean item = DataLine.get(0);
            typeCode = item.getCode();
            tvType.setText(item.getContent());
        }

        @Override
        protected BaseRequest getRequest() {
            // Asks only for page 1 of the "NeedOrderType" list, so the default is chosen from that
            // page.
            DocTypeRequest request = new DocTypeRequest("NeedOrderType");
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }


    /**
     * Set by DocTypeTask or by the picker result; OnClck_sub refuses to submit while it is empty.
     */
    private String typeCode;

    //要货单类型
    public void OnClick_Type() {
        // Passes the current type text to DocTypeActivity; the choice comes back in
        // onActivityResult under request code 1000.
        startActivityForResult(DocTypeActivity.createIntent(activity, "NeedOrderType", tvType.getText().toString().trim()), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == 1000) {
            // The picked bean arrives as the serializable "item" extra and replaces both typeCode
            // and the shown type text.
            CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
            typeCode = dcb.getCode();
            tvType.setText(dcb.getContent());
        }
    }

    private List<StockUpBean> itemList;

    //提交需求单
    public void OnClck_sub() {

        // Only typeCode is checked here; an unset daohuoTime or an empty remark is sent as is.
        if (!StringUtil.isNotEmpty(typeCode)) {
            toast("请选择类型");
            return;
        }

        new ConfirmTask().send();

    }

    private class ConfirmTask extends AsyncHttpTask<NeedConfirmResponse> {

        @Override
        public void onStart() {
            // This task starts with showLoad(false), but onFinish still ends it with
            // dismissLoading.
            showLoad(false);
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(NeedConfirmResponse res) {
            super.onNormal(res);
            // OkFinish runs only on a normal response, after the base handling.
            OkFinish();

        }

        @Override
        protected BaseRequest getRequest() {

            // Values are read when the request is built, not when the task is created;
            // StockUtil.getUpBean_noZero fills the new list, also kept in itemList, from the
            // "need" cart.
            return new NeedConfirmRequest(typeCode, tvType.getText().toString(), StockUtil.getUpBean_noZero("need", itemList = new ArrayList<StockUpBean>()), daohuoTime,tv_remark.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_daohuoshijian:
                // Taps are ignored until an NDDefaultDate reply has turned editing on, including
                // while that reply is still pending.
                if(isChangeDaohuoTime == false) return;

                api.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month/*从0开始*/, int day) {
                        // month is zero-based, so one is added, and month and day are zero-padded
                        // to two digits: month 8 and day 5 give "-09-05" after the year.
                        daohuoTime = year
                                + "-"
                                + (month + 1 < 10 ? "0" + (month + 1) + "" : month + 1)
                                + "-"
                                + (day < 10 ? "0" + day + "" : day);

                        // Both values are parsed with the same yyyy-MM-dd pattern, so only
                        // calendar days are compared and today itself is accepted.
                        long today = XDateUtils.getLongOfDate(daohuoTime, "yyyy-MM-dd");
                        String current = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                        long currentday = XDateUtils.getLongOfDate(current, "yyyy-MM-dd");//当天
                        if(today<currentday){
                            // A past date clears daohuoTime, and the setText below then shows an
                            // empty field.
                            daohuoTime = null;
                            toast("选择的日期不能小于今天.");
                        }
                        tv_daohuoTime.setText(daohuoTime);
                    }
                });
                break;
        }
    }
}
