/*
 * Shows and submits the confirmation of one service installation order, identified by the "id"
 * extra. `initView` starts `ConfirmTask`, which fills the order views, prefills the price and
 * starts `MemberDetailTask` to fill the member and consignee views. It also places a
 * `ServiceDetailItemFragment` holding the order lines. Submit checks the price and the fragment,
 * then turns the fragment's selected items into upload beans and sends `SubmitTask`. On success,
 * the payment screen opens for result under `BUY`, and an OK result from it closes this screen.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ServiceItemBean;
import com.talvonia.tryshopping.entity.model.stock.ServiceCommonUpBean;
import com.talvonia.tryshopping.entity.request.ToServiceConfirmRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceConfirmSubmitRequest;
import com.talvonia.tryshopping.entity.response.ToServiceConfirmResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceConfirmSubmitResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

/**
 * 服务安装单-确认
 */

public class ServiceConfirmActivity extends BaseActivity {
    /**
     * Prefilled with the order's total money by `ConfirmTask`. `SubmitTask` parses this text both
     * when building its request and again when its response arrives, so the payment amount is the
     * field's text at that later moment.
     */
    @Bind(R.id.et_price)
    EditText price;
    @Bind(R.id.tv_desc)
    EditText remark;
    @Bind(R.id.tv_loginName)
    TextView loginName;
    @Bind(R.id.tv_name)
    TextView memberName;
    @Bind(R.id.tv_phone)
    TextView memberPhone;
    @Bind(R.id.iv_sex)
    ImageView memberSex;
    @Bind(R.id.tv_myName)
    TextView makeMember;
    @Bind(R.id.tv_myPhone)
    TextView makePhone;
    @Bind(R.id.tv_myAddress)
    TextView makeAddress;
    @Bind(R.id.iv_member_detail)
    ImageView memberDetail;
    @Bind(R.id.iv_address_manage)
    ImageView addressManage;

    @Bind(R.id.tv_docNum)
    TextView docNum;
    @Bind(R.id.tv_orderStatus)
    TextView orderStatus;
    @Bind(R.id.tv_deliveryStatus)
    TextView serviceType;
    @Bind(R.id.tv_installStatus)
    TextView status;
    @Bind(R.id.tv_sname)
    TextView sourcename;
    @Bind(R.id.tv_buyDate)
    TextView buyDate;
    @Bind(R.id.tv_guideName)
    TextView guideName;
    @Bind(R.id.tv_time)
    TextView time;
    @Bind(R.id.tv_registerMoney)
    TextView registerMoney;
    @Bind(R.id.tv_payStatus)
    TextView payStatus;
    @Bind(R.id.tv_remark)
    TextView registerRemark;

    /**
     * Null until `ConfirmTask` succeeds; `OnClick_Submit` reads its `productSelectItems` to build
     * the upload list.
     */
    private ServiceDetailItemFragment fragment;
    /**
     * `id` comes from the launch intent and keys both the load and the submit requests.
     * `serviceNo` is set by `ConfirmTask` and is passed on to the payment screen.
     */
    private String id, memberId, serviceNo;

    /**
     * Puts the order id under the "id" key, which `initView` reads back.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, ServiceConfirmActivity.class)
                .putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.service_confirm;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        loginName.setText(LoginManager.getUserName());
        // The fragment and serviceNo are set only when this load succeeds, so submitting before
        // then does nothing.
        new ConfirmTask().send();

        // Both icons are hidden on this screen, so the member detail and address actions are not
        // offered here.
        memberDetail.setVisibility(View.GONE);
        addressManage.setVisibility(View.GONE);
    }

    public void OnClick_Return() {
        OkFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as leaving the payment screen by other means, keeps this screen
        // open so the order can be submitted again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == BUY) {
            OkFinish();
        }
    }

    /**
     * The price check runs first, so a zero or negative amount shows the toast even before the
     * order has loaded. Only after that does a missing fragment return silently.
     */
    public void OnClick_Submit() {
        if (Utils.getPrice(price) <= 0) {
            toast("金额必须大于0");
            return;
        }
        if (fragment == null) {
            return;
        }
        List<ServiceCommonUpBean> mList = new ArrayList<ServiceCommonUpBean>();
        for (ProductSelectItem cb: fragment.productSelectItems) {
            // The `(int)` cast drops any fraction of the quantity, so a quantity of 2.7 is
            // uploaded as 2.
            mList.add(new ServiceCommonUpBean(cb.getLineId(), (int) cb.getQuantity(),cb.getThisItemId()));
        }

        new SubmitTask(mList).send();
    }

    /**
     * Loads one member by id and writes their name, phone and sex icon plus the consignee name,
     * phone and address. Unlike the other two tasks it does not override `onStart` or `onFinish`.
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            // Skips the view updates when the response arrives after the activity has begun
            // finishing.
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
            return new MemberDetailRequest("memberId", memberId, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private final int BUY = 1000;

    public class SubmitTask extends AsyncHttpTask<ServiceConfirmSubmitResponse> {

        private List<ServiceCommonUpBean> mList;

        public SubmitTask(List<ServiceCommonUpBean> mList) {
            this.mList = mList;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * Opens the payment screen under request code `BUY`, passing the parsed price twice along
         * with `serviceNo` and `id`. `onActivityResult` closes this screen when that returns OK.
         */
        @Override
        public void onNormal(ServiceConfirmSubmitResponse res) {
            activity.startActivityForResult(PayIndexActivity.createIntent(
                    activity,
                    Double.parseDouble(price.getText().toString()),
                    serviceNo,
                    id,
                    "F",
                    "B",
                    Double.parseDouble(price.getText().toString())
            ), BUY);
        }

        @Override
        protected BaseRequest getRequest() {
            // Sends the order id, the parsed price, the remark text and the item list built in
            // `OnClick_Submit`.
            return new ServiceConfirmSubmitRequest(
                    id,
                    Double.parseDouble(price.getText().toString()),
                    remark.getText().toString(),
                    mList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Loads the order confirmation data for `id`, with the loading overlay shown from start to
     * finish.
     */
    public class ConfirmTask extends AsyncHttpTask<ToServiceConfirmResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ToServiceConfirmResponse res) {
            if (isFinishing()) return;
            ServiceItemBean orderBean = res.getService();

            serviceNo = orderBean.getServiceNo();
            docNum.setText(orderBean.getServiceNo());
            StatusConstant.payInfo(orderBean.getPayStatus(), orderStatus);
            // `payInfo` still writes into `orderStatus`, but the view is hidden right afterwards,
            // so the pay status is not shown.
            orderStatus.setVisibility(View.GONE);

            StatusConstant.serviceInfo(orderBean.getServiceTypeCode(), orderBean.getServiceTypeName(), serviceType);
            StatusConstant.serviceStatusInfo(orderBean.getServiceStatus(), status);
            sourcename.setText(orderBean.getSource());
            // `buyDate` and `time` both display the same predicted date.
            buyDate.setText(Utils.getDateForString2(res.getPredict().getPredictDate()));

            // 会员信息
            new MemberDetailTask(res.getMember().getMemberId()).send();

            // 详细信息
            fragment = ServiceDetailItemFragment.newInstance((ArrayList) res.getOrderItem(), null, "confirm");
            // `commitAllowingStateLoss` lets the replace go through even if the response arrives
            // after the activity's state was saved; the transaction may then be lost if the
            // activity is restored.
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_content, fragment)
                    .commitAllowingStateLoss();

            // 预登记
            guideName.setText(res.getPredict().getPredictName());
            // Same date source as `buyDate` above.
            time.setText(Utils.getDateForString2(res.getPredict().getPredictDate()));
            registerMoney.setText(res.getPredict().getPredictMoney());
            registerRemark.setText(res.getPredict().getPredictDesc());
            // The total is written after the other fields, so the price input starts with the
            // order's full amount, which the user may then edit before submitting.
            price.setText(String.valueOf(orderBean.getTotalMoney()));
            InputMethodUtil.lastInput(price);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ToServiceConfirmRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
