/*
 * Shows one member's service record: newInstance stores the member id, onViewCreated sends
 * RecordTask, and its reply fills the member header and puts a CommonGoodsFragment with the order
 * items into the content frame. A loading indicator covers the request.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceRecordRequest;
import com.talvonia.tryshopping.entity.response.service.ServiceRecordResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class CommonAddDetailFragment extends BaseFragment {

    public static CommonAddDetailFragment newInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        CommonAddDetailFragment fragment = new CommonAddDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    TextView memberName;
    TextView memberPhone;
    ImageView memberSex;
    TextView memberAddress;
    TextView count;
    private String memberId;


    @Override
    protected int getContentView() {
        return R.layout.service_member_record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments is not null-checked, so the fragment must be built through newInstance.
        memberId = getArguments().getString("memberId");
        new RecordTask().send();
    }


    public class RecordTask extends AsyncHttpTask<ServiceRecordResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ServiceRecordResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }


            memberName.setText(res.getMember().getMemberName());
            // The phone is wrapped in parentheses, e.g. a value 123 shows as "(123)".
            memberPhone.setText(String.format("(%s)", res.getMember().getPhone()));
            Utils.setSexBg(res.getMember().getSex(), memberSex);
            memberAddress.setText(res.getMember().getAddress());

            // commitAllowingStateLoss lets the swap go through even after state has been saved,
            // where commit would throw; the swap may then be lost on restore.
            fragmentManager.beginTransaction().replace(R.id.fl_content, CommonGoodsFragment.newInstance(res.getOrderItem())).commitAllowingStateLoss();


        }

        @Override
        protected BaseRequest getRequest() {
            return new ServiceRecordRequest(memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
