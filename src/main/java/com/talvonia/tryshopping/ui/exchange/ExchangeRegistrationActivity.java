/*
 * Lets the user register a return of goods for one member and submit it to the server. The caller
 * passes the goods as a JSON extra, and the list is handed to ServiceDetailItemFragment for
 * display and selection. A member detail request runs when the screen opens and fills the member
 * and consignee fields. The return reason, member and address come back from child screens through
 * onActivityResult, keyed by request code. Submit checks the reason and amount, builds upload
 * beans from the fragment's selected items, sends the request, and on success broadcasts a
 * refresh.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.stock.ServiceCommonUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeRegistrationRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeRegistrationResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.service.ServiceDetailItemFragment;
import com.talvonia.tryshopping.ui.member.AddressManageActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRegistrationActivity extends BaseActivity {

    TextView LoginName;
    EditText price;
    EditText remark;
    TextView total;
    TextView memberName;
    TextView memberPhone;
    ImageView memberSex;
    TextView makeMember;
    TextView makePhone;
    TextView makeAddress;
    TextView tType;

    /**
     * Goods decoded from the "list" extra in initView; submit reads it, so it must be set before
     * the user can submit.
     */
    public List<CommonGoodsInfoBean> list;

    /**
     * Code of the chosen return reason; it stays null until a STORAGE result arrives, and submit
     * refuses to run while it is empty.
     */
    private String serviceType;

    // 上传明细集合
    private List<String> itemIds = new ArrayList<>();

    /**
     * Request codes that tell onActivityResult which child screen returned; the three values must
     * stay distinct.
     */
    private final int DETAIL = 1000;
    private final int MAKE = 1001;
    private final int STORAGE = 1002;

    private String memberId;
    /**
     * User name from the member detail response; it is null until that response arrives, and the
     * submit request reads it.
     */
    private String mName;
    private ServiceDetailItemFragment fragment;

    /**
     * Serializes the goods to JSON under "list", the key and generic type that initView parses
     * back.
     */
    public static Intent createIntent(Context context, List<CommonGoodsInfoBean> list, String memberId) {
        return new Intent(context, ExchangeRegistrationActivity.class)
                .putExtra("list", new Gson().toJson(list))
                .putExtra("memberId", memberId);
    }

    @Override
    protected int getContentView() {
        return R.layout.exchange_registration;
    }

    @Override
    protected void initView() {
        super.initView();
        LoginName.setText(LoginManager.getUserName());
        // The anonymous TypeToken keeps the element type, so Gson builds CommonGoodsInfoBean
        // objects instead of generic maps.
        list = new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<List<CommonGoodsInfoBean>>() {
        }.getType());
        memberId = getIntent().getStringExtra("memberId");
        // Runs asynchronously; the member and consignee views are filled later in
        // MemberDetailTask.onNormal.
        new MemberDetailTask(memberId).send();


        // The cast relies on Gson building an ArrayList when the target type is a List.
        fragment = ServiceDetailItemFragment.newInstance((ArrayList<CommonGoodsInfoBean>) list, "exchange", null);
        // commitAllowingStateLoss lets the swap go through even after state was saved, at the cost
        // of possibly losing it on restore.
        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    public void OnClick_Submit() {
        if (!StringUtil.isNotEmpty(serviceType)) {
            toast("请选择退货理由");
            return;
        }

        if (Utils.getPrice(price) <= 0) {
            toast("退货金额必须大于0");
            return;
        }

        itemIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommonGoodsInfoBean cb = list.get(i);
            itemIds.add(cb.getId());
        }

        List<ServiceCommonUpBean> mList = new ArrayList<>();
        // Upload lines come from the fragment's current selection, not from the passed-in list.
        for (ProductSelectItem cb : fragment.productSelectItems) {
            // The quantity is narrowed to int by the cast.
            mList.add(new ServiceCommonUpBean(cb.getLineId(), (int) cb.getQuantity(), cb.getThisItemId()));
        }
        new ExchangeRegistrationTask(mList).send();
    }

    /**
     * 会员信息
     */
    public void OnClick_MemberInfo() {
        startActivityForResult(MemberDetailActivity.createIntent(activity, memberId), DETAIL);
    }

    /**
     * 选择收货地址
     */
    public void OnClick_MakeMember() {
        startActivityForResult(AddressManageActivity.createIntent(activity, memberId, "selected"), MAKE);
    }

    /**
     * 选择退货理由
     */
    public void OnClick() {
        startActivityForResult(DocTypeActivity.createIntent(activity, "ReasonType", tType.getText().toString().trim()), STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so fields keep their previous values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case DETAIL://会员信息
                MemberItemBean memberInfo = (MemberItemBean) data.getSerializableExtra("item");
                if (memberInfo != null) {
                    memberName.setText(memberInfo.getUserName());
                    memberPhone.setText(memberInfo.getPhone());
                    Utils.setSexBg(memberInfo.getSex(), memberSex);
                }
                break;
            case MAKE://选择收货地址
                AddressManageBean bean = (AddressManageBean) data.getSerializableExtra("item");
                if (bean != null) {
                    makeMember.setText(bean.getName());
                    makePhone.setText(bean.getPhone());
                    // The parts are joined with no separator, so the province, city, region and
                    // street run together in one string.
                    makeAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getRegionName() + bean.getAddress());
                }
                break;
            case STORAGE://选择退货理由
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                // The reason code becomes serviceType, which submit checks and sends; the visible
                // text is the reason's content.
                serviceType = dcb.getCode();
                tType.setText(dcb.getContent());
                break;
        }
    }

    /**
     * Keeps the total label in step with the price field; any price that is not positive shows
     * "0".
     */
    public void OnClick_OnChanged() {
        if (Utils.getPrice(price) > 0) {
            total.setText(Utils.getNumberFormat(price.getText().toString()));
        } else {
            total.setText("0");
        }
    }

    //会员信息
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberDetailRequest("memberId", memberId, null);
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            // Skips view updates once the screen is closing, since the response can arrive after
            // the user has left.
            if (isFinishing()) return;

            mName = res.getUserName();
            memberName.setText(mName);
            // Stored in a static field on App, so other screens can read the last loaded member
            // phone.
            App.memberPhone = res.getPhone();
            memberPhone.setText(res.getPhone());

            //设置性别头像
            Utils.setSexBg(res.getSex(), memberSex);
            // The consignee fields start with the member's stored address, and a MAKE result can
            // replace them later.
            makeMember.setText(res.getConsigneeName());
            makePhone.setText(res.getConsigneePhone());
            makeAddress.setText(res.getConsigneeAddr());
        }
    }

    //退货登记
    public class ExchangeRegistrationTask extends AsyncHttpTask<ExchangeRegistrationResponse> {
        private List<ServiceCommonUpBean> mList;

        public ExchangeRegistrationTask(List<ServiceCommonUpBean> mList) {
            this.mList = mList;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            // Built when the task sends, so it reads the price, remark and reason as they are at
            // that moment.
            return new ExchangeRegistrationRequest(memberId, mName, serviceType,
                    Utils.getPrice(price), remark.getText().toString(), mList, serviceType);
        }

        @Override
        public void onStart() {
            // A loading indicator covers the submit from start to finish; the member detail task
            // does not override these hooks.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ExchangeRegistrationResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;

            // The local broadcast to MINE_CENTER_RECEIVER lets registered screens react, and then
            // OkFinish is called.
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));
            OkFinish();
        }
    }
}
