/*
 * Shows one exchange record, identified by an id that arrives in the launching intent under the
 * key "id". initView stores that id and sends DetailTask. On success, DetailTask saves the record
 * in eib and builds the popup in pop. It then fills the document, status, prediction and
 * confirmation views, swaps in a goods fragment, and starts MemberDetailTask for the member and
 * consignee fields. The options menu shows that popup, whose action opens ExchangeConfirmActivity
 * for a result. A RESULT_OK reply sends DetailTask again, which rebuilds both eib and pop.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.ExchangeItemBean;
import com.talvonia.tryshopping.entity.model.ServiceConfirmBean;
import com.talvonia.tryshopping.entity.model.ServiceRegisterBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeDetailRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeDetailResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.ui.manage.service.ConfirmServiceFragment;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 换货明细
 */
public class ExchangeDetailActivity extends BaseActivity {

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
    /**
     * Despite the ids, serviceType shows the reason text from changeInfo and status shows the
     * refund type from changeType.
     */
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

    @Bind(R.id.ll_confirmInfo)
    LinearLayout confirmInfo;
    @Bind(R.id.tv_confirmMoney)
    TextView confirmMoney;
    @Bind(R.id.tv_confirmName)
    TextView confirmName;
    @Bind(R.id.tv_confirmTime)
    TextView confirmTime;
    @Bind(R.id.tv_confirmPay)
    TextView confirmPay;
    @Bind(R.id.tv_confirmRemark)
    TextView confirmRemark;
    @Bind(R.id.tv_totalMoney)
    TextView totalMoney;

    @Bind(R.id.ll_registerMore)
    LinearLayout registerMore;
    @Bind(R.id.ll_description)
    LinearLayout confirmDescription;
    @Bind(R.id.tv_confirmMore)
    TextView confirmMore;
    @Bind(R.id.tv_registerMore)
    TextView register;

    @Bind(R.id.line)
    ImageView line;

    /**
     * Request code that links the startActivityForResult call in initPop to the reload in
     * onActivityResult.
     */
    private final int CONFIRM=1000;
    /**
     * Read once in initView. It is reused by every DetailTask, including reloads after a
     * confirmation.
     */
    private String id;
    /**
     * Null until the first successful DetailTask. Each later success replaces it with a newly
     * built popup.
     */
    private PopupWindow pop;
    /**
     * Latest refund record. The popup's action reads it when clicked, not when the popup is built,
     * so after a reload it uses the new refund id.
     */
    private ExchangeItemBean eib;

    /**
     * The extra key "id" must match the getStringExtra call in initView, or the detail request is
     * sent with a null id.
     */
    public static Intent createIntent(Context activity, String id) {
        return new Intent(activity, ExchangeDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.exchange_item_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // id must be set before send, because DetailTask.getRequest builds its request from this
        // field.
        id = getIntent().getStringExtra("id");
        new DetailTask().send();
        // These two icons are always hidden on this screen, whatever the loaded record contains.
        memberDetail.setVisibility(View.GONE);
        addressManage.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Which item is chosen doesn't matter; onOptionsItemSelected treats any selection the same
        // way.
        getMenuInflater().inflate(R.menu.more_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the same popup. pop is only set once DetailTask has succeeded, so
        // the menu does nothing until the detail has loaded.
        if (pop != null) {
            pop.showAsDropDown(line, 0, 0);
        }
        return true;
    }

    @OnClick(R.id.tv_registerMore)
    public void OnClick_registerMore() {
        // This is one-way: nothing in the class hides registerMore again or restores the link.
        register.setVisibility(View.GONE);
        registerMore.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_confirmMore)
    public void OnClick_ConfirmMore() {
        // Same one-way reveal as the register section, applied to the confirmation description.
        confirmMore.setVisibility(View.GONE);
        confirmDescription.setVisibility(View.VISIBLE);
    }

    /**
     * The argument is the refund type, not the refund status. The action is disabled only for
     * exactly "C" or "N". Null, empty or any other value (for example "A") leaves it enabled.
     */
    private void initPop(final String status) {
        View content = LayoutInflater.from(activity).inflate(R.layout.order_detail_pop, null);
        View hideView = content.findViewById(R.id.hide);
        // Tapping the popup's hide area dismisses it. pop is assigned later in this method, but it
        // is set before any tap can occur.
        hideView.setOnClickListener(v -> {
            pop.dismiss();
        });
        TextView tv_install = (TextView) content.findViewById(R.id.tv_bBuy);
        // The order_detail_pop layout's tv_bBuy view is reused as the single action and given a
        // fixed label.
        tv_install.setVisibility(View.VISIBLE);
        tv_install.setText("退货确认");
        if (StringUtil.isNotEmpty(status)&&(status.equals("C")||status.equals("N"))){
            Utils.setEnable(false,tv_install);
        }else {
            Utils.setEnable(true,tv_install);
        }

        tv_install.setOnClickListener(v -> {
            // It launches the confirmation screen for eib's refund id with request code CONFIRM,
            // then closes the popup. The reload happens only when the result comes back.
            activity.startActivityForResult(ExchangeConfirmActivity.createIntent(activity, eib.getRefundId()),CONFIRM);
            pop.dismiss();
        });

        pop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        // The background drawable, together with the outside-touchable and focusable settings,
        // lets a touch outside the popup or the back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled confirmation, leaves the screen as
        // it is.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case CONFIRM:
                new DetailTask().send();
                break;
        }
    }


    /**
     * Loads the exchange detail for id. The loading indicator brackets each request through
     * onStart and onFinish. An error closes the whole activity.
     */
    public class DetailTask extends AsyncHttpTask<ExchangeDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ExchangeDetailResponse res) {
            super.onNormal(res);
            // The response can arrive after the user has left. Without this check, views and
            // fragments would be touched on a finishing activity.
            if (isFinishing()) return;
            // eib must be assigned before initPop, because the popup's click handler reads eib.
            eib=res.getRefund();
            initPop(eib.getRefundType());
            ExchangeItemBean orderBean = res.getRefund();
            docNum.setText(orderBean.getRefundNo());
            totalMoney.setText(Utils.MoneyFormat(orderBean.getTotalMoney()));
            // The same refund status is rendered into confirmPay and orderStatus. orderStatus is
            // then hidden, so only confirmPay shows it.
            StatusConstant.changeStatus(orderBean.getRefundStatus(), confirmPay);
            StatusConstant.changeStatus(orderBean.getRefundStatus(), orderStatus);
            orderStatus.setVisibility(View.GONE);
            StatusConstant.changeInfo(orderBean.getReasonTypeCode(), orderBean.getReasonTypeName(), serviceType);
            StatusConstant.changeType(orderBean.getRefundType(), status);
            sourcename.setText(orderBean.getSource());
            // The member is fetched in a second request. Its fields fill in whenever that reply
            // arrives, independent of the rest of this method.
            new MemberDetailTask(res.getMember().getMemberId()).send();
            List<CommonGoodsInfoBean> orderItem = res.getOrderItem();
            // Each load replaces the goods fragment in fl_content. commitAllowingStateLoss keeps
            // the commit from throwing if the reply lands after the activity's state was saved.
            fragmentManager.beginTransaction().replace(R.id.fl_content, ConfirmServiceFragment.newInstance(orderItem)).commitAllowingStateLoss();
            ServiceRegisterBean predict = res.getPredict();
            // The predict block is used without a null check, unlike the confirm block below.
            guideName.setText(predict.getPredictName());
            time.setText(Utils.getDateForString2(predict.getPredictDate()));
            // The predicted money arrives as text. Null or non-numeric input shows as 0.00;
            // "12.50" becomes 12.5.
            registerMoney.setText(Utils.MoneyFormat(Utils.parseDouble(predict.getPredictMoney())));
            registerRemark.setText(predict.getPredictDesc());
            // buyDate shows the same predictDate as time, not a separate purchase date.
            buyDate.setText(Utils.getDateForString2(predict.getPredictDate()));
            ServiceConfirmBean scb = res.getConfirm();
            // The confirmation block is hidden when there is no confirm object or it has no
            // confirmName. Otherwise all four confirmation fields are filled.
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
            return new ExchangeDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // Any failed detail load, including a reload after confirmation, ends this screen.
            finish();
        }
    }

    /**
     * Fills the member and consignee views for one member id. It defines no onStart or onFinish of
     * its own, so it shows no loading indicator here and does not close the screen on error.
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            // Same guard as in DetailTask, because this reply can also outlive the activity.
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
            // The first argument is the literal key "memberId", paired with the id passed in from
            // DetailTask.
            return new MemberDetailRequest("memberId", memberId, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
