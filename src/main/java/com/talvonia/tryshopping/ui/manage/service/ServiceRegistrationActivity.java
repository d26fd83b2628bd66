/*
 * Registers a service for a member against a list of goods. createIntent serializes the goods to
 * JSON with the member id, and initView decodes them, starts MemberDetailTask to fill the member
 * and consignee labels, and hosts a ServiceDetailItemFragment for the item lines. Member,
 * consignee and service type are picked in other screens through startActivityForResult, and
 * onActivityResult writes their results into labels and into serviceType. OnClick_Submit
 * validates, builds one upload bean per fragment item and sends ServiceRegistrationTask. That
 * task's request reads mName and serviceType, which the earlier steps set.
 */
package com.talvonia.tryshopping.ui.manage.service;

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
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceRegistrationRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceRegistrationResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.member.AddressManageActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记服务
 */
public class ServiceRegistrationActivity extends BaseActivity {
    EditText price;
    EditText remark;
    TextView total;

    TextView LoginName;

    TextView memberName;
    TextView memberPhone;
    ImageView memberSex;

    TextView makeMember;
    TextView makePhone;
    TextView makeAddress;
    TextView tType;

    /**
     * Goods decoded from the "list" extra and handed to the fragment; OnClick_Submit walks it
     * again on submit.
     */
    public List<CommonGoodsInfoBean> list;

    /**
     * Rebuilt on each submit with one id per good, in list order.
     */
    private List<String> itemIds = new ArrayList<>();

    private ServiceDetailItemFragment fragment;

    @Override
    protected int getContentView() {
        return R.layout.service_registration;
    }


    private String memberId;

    /**
     * The list travels as a JSON String extra because Intent extras cannot carry a generic List of
     * beans directly; initView reverses this.
     */
    public static Intent createIntent(Context context, List<CommonGoodsInfoBean> list, String memberId) {
        return new Intent(context, ServiceRegistrationActivity.class)
                .putExtra("list", new Gson().toJson(list))
                .putExtra("memberId", memberId);
    }

    @Override
    protected void initView() {
        super.initView();
        LoginName.setText(LoginManager.getUserName());
        // The anonymous TypeToken keeps the element type so Gson builds CommonGoodsInfoBean
        // objects instead of generic maps.
        list = new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<List<CommonGoodsInfoBean>>() {
        }.getType());
        memberId = getIntent().getStringExtra("memberId");
        // The request is asynchronous, so the member labels and mName are only filled once its
        // onNormal runs.
        new MemberDetailTask(memberId).send();

        // The cast relies on Gson deserializing a List type into an ArrayList.
        fragment = ServiceDetailItemFragment.newInstance((ArrayList<CommonGoodsInfoBean>) list, "service",null);
        // commitAllowingStateLoss lets the fragment swap go through even if the activity state has
        // already been saved.
        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    public void OnClick_Submit() {
        // Checks run in order: service type, then price. The first failure shows a toast and
        // returns without sending anything.
        if (!StringUtil.isNotEmpty(tType)) {
            toast("请选择服务类型");
            return;
        }
        if (Utils.getPrice(price) <= 0) {
            toast("金额必须大于0");
            return;
        }

        itemIds = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            CommonGoodsInfoBean cb = list.get(i);
            itemIds.add(cb.getId());
        }

        List<ServiceCommonUpBean> mList = new ArrayList<>();
        // One bean per product line in the fragment, with quantity truncated to int, so 2.7
        // becomes 2.
        for (ProductSelectItem cb : fragment.productSelectItems) {
            mList.add(new ServiceCommonUpBean(cb.getLineId(), (int) cb.getQuantity(), cb.getThisItemId()));
        }

        new ServiceRegistrationTask(mList).send();
    }


    /**
     * Request codes that let onActivityResult tell the three pickers apart.
     */
    private final int DETAIL = 1000, MAKE = 1001, STORAGE = 1002;

    public void OnClick_MemberInfo() {
        startActivityForResult(MemberDetailActivity.createIntent(activity, memberId), DETAIL);
    }

    public void OnClick_MakeMember() {
        startActivityForResult(AddressManageActivity.createIntent(activity, memberId, "selected"), MAKE);
    }


    /**
     * mName is set by MemberDetailTask and serviceType by the STORAGE result; both stay null until
     * then and are read when the request is built.
     */
    private String mName, serviceType;

    public void OnClick() {//服务类型
        // The current type text is passed along so the picker receives the existing choice.
        startActivityForResult(DocTypeActivity.createIntent(activity, "ServiceType", tType.getText().toString().trim()), STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every label and serviceType as they were.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case DETAIL:
                // Only the labels change here; mName and memberId keep their loaded values, so the
                // request still sends the name from MemberDetailTask.
                MemberItemBean memberInfo = (MemberItemBean) data.getSerializableExtra("item");
                if (memberInfo != null) {
                    memberName.setText(memberInfo.getUserName());
                    memberPhone.setText(memberInfo.getPhone());
                    Utils.setSexBg(memberInfo.getSex(), memberSex);
                }
                break;
            case MAKE:
                AddressManageBean bean = (AddressManageBean) data.getSerializableExtra("item");
                if (bean != null) {
                    makeMember.setText(bean.getName());
                    makePhone.setText(bean.getPhone());
                    // Parts are joined without separators, so province, city, region and street
                    // run together in one string.
                    makeAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getRegionName() + bean.getAddress());
                }
                break;
            case STORAGE:
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                // The code goes into the request, while the content is what the user sees.
                serviceType = dcb.getCode();
                tType.setText(dcb.getContent());
                break;
        }
    }

    public void OnClick_OnChanged() {
        // The total mirrors the entered price when it is positive and otherwise shows "0", for
        // example when the field is empty.
        if (Utils.getPrice(price) > 0) {
            total.setText(Utils.getNumberFormat(price.getText().toString()));
        } else
            total.setText("0");
    }

    /**
     * 服务登记
     */
    public class ServiceRegistrationTask extends AsyncHttpTask<ServiceRegistrationResponse> {
        private List<ServiceCommonUpBean> mList;

        public ServiceRegistrationTask(List<ServiceCommonUpBean> mList) {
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

        @Override
        public void onNormal(ServiceRegistrationResponse res) {
            super.onNormal(res);

            // If the activity is already closing, the broadcast and OkFinish are skipped.
            if (isFinishing()) return;

            // Receivers registered for MINE_CENTER_RECEIVER are notified so they can react to the
            // new registration.
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Built when the task sends, so price and remark are read at submit time; serviceType
            // fills two argument positions.
            return new ServiceRegistrationRequest(memberId, mName, serviceType, Utils.getPrice(price), remark.getText().toString(), mList, serviceType);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 获取详情
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            // Results arriving after the activity starts finishing are dropped before any label is
            // touched.
            if (isFinishing()) return;

            mName = res.getUserName();
            memberName.setText(mName);
            // The phone is also stored in the static App.memberPhone, where other screens can read
            // it.
            App.memberPhone = res.getPhone();
            memberPhone.setText(res.getPhone());
            Utils.setSexBg(res.getSex(), memberSex);
            makeMember.setText(res.getConsigneeName());
            makePhone.setText(res.getConsigneePhone());
            makeAddress.setText(res.getConsigneeAddr());
        }

        @Override
        protected BaseRequest getRequest() {
            // Sends the literal key "memberId" together with the id value, and null as the third
            // argument.
            return new MemberDetailRequest("memberId", memberId, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
