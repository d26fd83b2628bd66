/*
 * Shows an exchange order for confirmation and submits the confirmed price, remark and item lines.
 * initView reads the order id from the intent and sends ConfirmTask. Its response fills the order
 * fields, starts MemberDetailTask for the member and consignee fields, and creates the item
 * fragment. OnClick_Submit then builds one upload bean per selected item and sends SubmitTask,
 * whose request reads price and remark from the screen when it is built.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ExchangeItemBean;
import com.talvonia.tryshopping.entity.model.stock.ServiceCommonUpBean;
import com.talvonia.tryshopping.entity.request.ToChangeConfirmRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeConfirmSubmitRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.response.ToChangeConfirmResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeConfirmSubmitResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.ui.manage.service.ServiceDetailItemFragment;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class ExchangeConfirmActivity extends BaseActivity {

    /**
     * The generated view binder assigns these views; they hold no value until it has run.
     */
    EditText price;
    EditText remark;
    TextView loginName;

    TextView memberName;
    TextView memberPhone;
    ImageView memberSex;

    TextView makeMember;
    TextView makePhone;
    TextView makeAddress;
    ImageView memberDetail;
    ImageView addressManage;

    TextView docNum;
    TextView orderStatus;
    TextView serviceType;
    TextView status;
    TextView sourcename;
    TextView buyDate;
    TextView guideName;
    TextView time;
    TextView registerMoney;
    TextView payStatus;
    TextView registerRemark;

    /**
     * serviceNo holds the refund number from ConfirmTask. id is the order id from the launching
     * intent and is sent by both ConfirmTask and SubmitTask.
     */
    private String serviceNo;
    private String id;
    private String memberId;
    private final int BUY = 1000;
    /**
     * Set only once ConfirmTask succeeds; submitting before that does nothing.
     */
    private ServiceDetailItemFragment fragment;

    /**
     * initView reads the id extra and both request tasks use it; for example, createIntent(ctx,
     * "42") makes ConfirmTask request order 42.
     */
    public static Intent createIntent(Context context,String id) {
        return new Intent(context, ExchangeConfirmActivity.class)
                .putExtra("id",id);
    }

    @Override
    protected int getContentView() {
        return R.layout.exchange_confirm;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");

        loginName.setText(LoginManager.getUserName());

        // The detail and address icons are hidden right away; this does not wait for the order
        // response.
        new ConfirmTask().send();

        memberDetail.setVisibility(View.GONE);
        addressManage.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_submit)
    public void OnClick_Submit(){
        if (fragment == null)
            return;
        // An empty price field stops the submit before any list is built.
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(price);
        if (!isNotNull)
            return;
        List<ServiceCommonUpBean> mList = new ArrayList<>();
        // Builds one upload bean per item in the fragment's list, with the quantity cast to int,
        // which drops any fractional part.
        for (ProductSelectItem cb : fragment.productSelectItems) {
            mList.add(new ServiceCommonUpBean(cb.getLineId(),(int)cb.getQuantity(),cb.getThisItemId()));
        }
        new SubmitTask(mList).send();
    }

    public class ConfirmTask extends AsyncHttpTask<ToChangeConfirmResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ToChangeConfirmResponse res) {
            if (isFinishing()) return;
            // The refund object supplies the document number, status codes, source and total; the
            // predict object supplies the registration fields below.
            ExchangeItemBean orderBean = res.getRefund();
            serviceNo = orderBean.getRefundNo();

            docNum.setText(orderBean.getRefundNo());

            StatusConstant.changeStatus(orderBean.getRefundStatus(), orderStatus);
            // The status view is hidden right after changeStatus sets it.
            orderStatus.setVisibility(View.GONE);
            StatusConstant.changeInfo(orderBean.getReasonTypeCode(), orderBean.getReasonTypeName(), serviceType);
            StatusConstant.changeType(orderBean.getRefundType(), status);

            sourcename.setText(res.getRefund().getSource());

            buyDate.setText(Utils.getDateForString2(res.getPredict().getPredictDate()));

            // The editable price starts at the order total, so submitting it unchanged sends that
            // total back.
            price.setText(String.valueOf(orderBean.getTotalMoney()));
            InputMethodUtil.lastInput(price);

            // Member and consignee fields come from a second request keyed by the member id in
            // this response; that task does not override onStart or onFinish.
            new MemberDetailTask(res.getMember().getMemberId()).send();

            // The fragment receives the order items plus the mode strings "exchange" and
            // "confirm".
            fragment = ServiceDetailItemFragment.newInstance((ArrayList) res.getOrderItem(),"exchange","confirm");
            fragmentManager.beginTransaction().replace(R.id.fl_content,fragment).commitAllowingStateLoss();

            guideName.setText(res.getPredict().getPredictName());
            time.setText(Utils.getDateForString2(res.getPredict().getPredictDate()));
            registerMoney.setText(res.getPredict().getPredictMoney());
            registerRemark.setText(res.getPredict().getPredictDesc());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ToChangeConfirmRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId =memberId;
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            // Fields are only written while the screen is still open.
            if (isFinishing()) return;
            memberName.setText(res.getUserName());
            memberPhone.setText(res.getPhone());
            Utils.setSexBg(res.getSex(), memberSex);

            makeMember.setText(res.getConsigneeName());
            makePhone.setText(res.getConsigneePhone());
            makeAddress.setText(res.getConsigneeAddr());
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberDetailRequest("memberId",memberId,null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class SubmitTask extends AsyncHttpTask<ExchangeConfirmSubmitResponse> {

        private List<ServiceCommonUpBean> mList;

        public SubmitTask(List<ServiceCommonUpBean> mList) {
            this.mList =mList;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ExchangeConfirmSubmitResponse res) {
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The price must parse as a decimal here, e.g. "99.5" gives 99.5; any text that
            // Double.parseDouble rejects throws NumberFormatException while the request is built.
            return new ExchangeConfirmSubmitRequest(id, Double.parseDouble(price.getText().toString()), remark.getText().toString(),mList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
