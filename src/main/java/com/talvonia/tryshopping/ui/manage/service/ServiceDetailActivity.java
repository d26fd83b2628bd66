/*
 * Shows one service record: it loads the record for the id in the launching intent, fills the
 * header, pre-registration and confirmation sections, then chains a request for member and
 * consignee details. A drop-down popup, rebuilt on every successful load, offers a pay action and
 * a confirm action enabled from the pay and service status codes. Both actions open another screen
 * under request code PAY, and a RESULT_OK returning under that code reloads the record and popup.
 * The three request tasks are inner classes sharing the activity's views, id and loaded service.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ServiceConfirmBean;
import com.talvonia.tryshopping.entity.model.ServiceItemBean;
import com.talvonia.tryshopping.entity.model.ServiceRegisterBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceToPayRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceToPayResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class ServiceDetailActivity extends BaseActivity {

    /**
     * View fields are left non-private because the binder in this package assigns them directly.
     */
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
    LinearLayout confirmInfo;
    TextView confirmMoney;
    TextView confirmName;
    TextView confirmTime;
    TextView confirmPay;
    TextView confirmRemark;
    TextView totalMoney;
    LinearLayout registerMore;
    LinearLayout confirmDescription;
    TextView confirmMore;
    TextView register;
    /**
     * One request code serves both the pay screen and the confirm screen, so either returning
     * RESULT_OK triggers the same reload.
     */
    private final int PAY = 1000;
    /**
     * Read once in initView and used by every DetailTask request, including reloads.
     */
    private String id;
    ImageView more;

    /**
     * The "id" extra key must match the one initView reads.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, ServiceDetailActivity.class).putExtra("id", id);
    }

    /**
     * Latest loaded record; the popup's click handlers read it at click time, so after a reload
     * they act on the new record.
     */
    private ServiceItemBean service;
    /**
     * Null until the first successful load, then replaced by a new popup on every load.
     */
    private PopupWindow pop;

    @Override
    protected int getContentView() {
        return R.layout.service_item_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        new DetailTask().send();
        // The member-detail and address-manage icons are hidden on this screen.
        memberDetail.setVisibility(View.GONE);
        addressManage.setVisibility(View.GONE);
    }

    public void OnClick_Return() {
        OkFinish();
    }

    public void OnClick_registerMore() {
        // Swaps the register link for the full register section; nothing in this class swaps them
        // back.
        register.setVisibility(View.GONE);
        registerMore.setVisibility(View.VISIBLE);
    }

    public void OnClick_ConfirmMore() {
        confirmMore.setVisibility(View.GONE);
        confirmDescription.setVisibility(View.VISIBLE);
    }

    public void OnClick_More() {
        // pop is only created once DetailTask has loaded, so tapping "more" before that does
        // nothing.
        if (pop == null) return;
        // Offsets are in pixels: the popup opens 100 px left of the anchor's left edge and 5 px
        // below its bottom.
        pop.showAsDropDown(more, -100, 5);
    }

    /**
     * Status rules: pStatus "Y" disables both actions; otherwise pay is enabled only for service
     * status "C", and confirm for any status except "C" and "N", so at most one is enabled at a
     * time. Example: pStatus "N" with "C" enables pay only, with "A" confirm only, with "N"
     * neither; a null pStatus behaves like "N".
     */
    private void initPop(String pStatus, String serviceStatus) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.order_detail_pop, null);
        View hide = contentView.findViewById(R.id.hide);
        // The lambda reads the pop field when tapped; it is assigned at the end of this method,
        // before the popup can be shown.
        hide.setOnClickListener(v -> {
            pop.dismiss();
        });

        TextView tv_bBuy;
        tv_bBuy = (TextView) contentView.findViewById(R.id.tv_bBuy);
        if (StringUtil.isNotEmpty(pStatus) && pStatus.equals("Y")) {
            Utils.setEnable(false, tv_bBuy);
        } else {
            if (serviceStatus.equals("C")) {
                Utils.setEnable(true, tv_bBuy);
            } else {
                Utils.setEnable(false, tv_bBuy);
            }
        }

        tv_bBuy.setOnClickListener(v -> {
            new ServiceToPayTask(service.getServiceId()).send();
            pop.dismiss();
        });

        TextView tv_install = (TextView) contentView.findViewById(R.id.tv_install);
        tv_install.setText("售后确认");
        // && binds tighter than ||, so the pStatus test is grouped alone and either service status
        // "C" or "N" disables confirm on its own.
        if (StringUtil.isNotEmpty(pStatus) && pStatus.equals("Y") || serviceStatus.equals("C") || serviceStatus.equals("N")) {
            Utils.setEnable(false, tv_install);
        } else {
            Utils.setEnable(true, tv_install);
        }
        tv_install.setOnClickListener(v -> {
            Intent intent = ServiceConfirmActivity.createIntent(activity, service.getServiceId());
            // Uses PAY so a successful confirmation reloads the record through onActivityResult.
            activity.startActivityForResult(intent, PAY);
            pop.dismiss();
        });

        // Created non-focusable and made focusable two lines below, sized to its content.
        pop = new PopupWindow(contentView, AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT, false);
        // An empty BitmapDrawable gives the window a background, which some platform versions
        // require before outside touches dismiss a PopupWindow.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true); // 设置点击菜单外其他地方取消菜单
        pop.setFocusable(true); // 设置PopupWindow可获得焦点
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the screen as it is.
        if (resultCode != RESULT_OK) return;
        if (requestCode == PAY) {
            // A reload replaces service and pop and refills every view.
            new DetailTask().send();
        }
    }

    public class DetailTask extends AsyncHttpTask<ServiceDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        public void onFinish() {
            dismissLoading();
        }

        public void onNormal(ServiceDetailResponse res) {
            super.onNormal(res);
            // A response arriving after the activity has begun finishing is dropped so views are
            // not touched.
            if (isFinishing()) return;
            service = res.getService();

            // The popup is rebuilt first, from the newest pay and service statuses.
            initPop(service.getPayStatus(), service.getServiceStatus());

            ServiceItemBean orderBean = res.getService();
            docNum.setText(orderBean.getServiceNo());
            totalMoney.setText(Utils.MoneyFormat(res.getService().getTotalMoney()));

            // The pay status is written to both confirmPay and orderStatus, and orderStatus is
            // then hidden.
            StatusConstant.payInfo(orderBean.getPayStatus(), confirmPay);
            StatusConstant.payInfo(orderBean.getPayStatus(), orderStatus);
            orderStatus.setVisibility(View.GONE);
            StatusConstant.serviceInfo(orderBean.getServiceTypeCode(), orderBean.getServiceTypeName(), serviceType);
            StatusConstant.serviceStatusInfo(orderBean.getServiceStatus(), status);
            sourcename.setText(orderBean.getSource());

            // The member request is chained here because the member id comes from this response,
            // so member views fill after the detail views.
            new MemberDetailTask(res.getMember().getMemberId()).send();

            // commitAllowingStateLoss lets the fragment swap go through even if the response lands
            // after the activity's state was saved; each load replaces the fragment.
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_content, ConfirmServiceFragment.newInstance(res.getOrderItem()))
                    .commitAllowingStateLoss();

            //预登记
            ServiceRegisterBean predict = res.getPredict();
            guideName.setText(predict.getPredictName());
            time.setText(Utils.getDateForString2(predict.getPredictDate()));
            // The predicted money arrives as a string; a null or non-numeric value shows as 0.00.
            registerMoney.setText(Utils.MoneyFormat(Utils.parseDouble(predict.getPredictMoney())));
            registerRemark.setText(predict.getPredictDesc());

            // buyDate and time are both formatted from predictDate.
            buyDate.setText(Utils.getDateForString2(predict.getPredictDate()));

            ServiceConfirmBean scb = res.getConfirm();
            // The confirmation section is shown only when a confirm object with a non-null name
            // exists; when hidden, its text views keep whatever they held before.
            if (scb == null || scb.getConfirmName() == null) {
                confirmInfo.setVisibility(View.GONE);
            } else {
                confirmInfo.setVisibility(View.VISIBLE);
                confirmName.setText(scb.getConfirmName());
                confirmTime.setText(Utils.getDateForString2(scb.getConfirmDate()));
                confirmMoney.setText(Utils.MoneyFormat(scb.getConfirmMoney()));
                confirmRemark.setText(scb.getConfirmDesc());
            }


        }


        @Override
        protected BaseRequest getRequest() {
            return new ServiceDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Runs without a loading indicator and fills the member and consignee views from one response.
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {

        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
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
            // Asks for a member by the key "memberId" with this id, passing null for the third
            // argument.
            return new MemberDetailRequest("memberId", memberId, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class ServiceToPayTask extends AsyncHttpTask<ServiceToPayResponse> {

        private String serviceId;

        public ServiceToPayTask(String serviceId) {
            this.serviceId = serviceId;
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
        public void onNormal(ServiceToPayResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // The pay amount is passed twice, and "" + turns serviceNo into a string, showing a
            // null as "null".
            Intent intent = PayIndexActivity.createIntent(activity, res.getPayAmount(), "" + res.getServiceNo(), res.getServiceId(), "F", "B", res.getPayAmount());
            // Returning with RESULT_OK under PAY reloads the record.
            activity.startActivityForResult(intent, PAY);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ServiceToPayRequest(serviceId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
