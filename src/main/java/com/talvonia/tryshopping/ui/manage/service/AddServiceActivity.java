/*
 * Starts a service record for a member picked from a list or found by scanning a code. Both paths
 * end in recordList, which opens CommonRecordActivity for that member id, and when that screen
 * returns OK, OkFinish is called. The request codes MEMBER_LIST, REQUEST and 10001 tell
 * onActivityResult which screen answered.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonMemberListActivity;
import com.talvonia.tryshopping.ui.scan.ScanCodeSingleActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class AddServiceActivity extends BaseActivity {


    public static Intent createIntent(Context context) {
        return new Intent(context, AddServiceActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.service_add;
    }

    public void OnClick_MemberList() {
        startActivityForResult(CommonMemberListActivity.createIntent(activity), MEMBER_LIST);
    }

    private final int MEMBER_LIST = 1000;
    private final int REQUEST = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is dropped before data is read, so a cancelled pick or scan does
        // nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case MEMBER_LIST:
                MemberItemBean mb = (MemberItemBean) data.getSerializableExtra("item");
                recordList(mb);
                break;
            case REQUEST:
                OkFinish();
                break;
            // The scanned "code" extra is used directly as the member id.
            case 10001:
                new MemberDetailTask(data.getStringExtra("code")).send();
                break;
        }

    }

    public void recordList(MemberItemBean member) {
        // Only getMemberId is read, so a bean holding just the id, as MemberDetailTask builds, is
        // enough.
        startActivityForResult(CommonRecordActivity.createIntent(activity, member.getMemberId(), "service"), REQUEST);
    }

    public void OnClick_scanCode() {
        startActivityForResult(ScanCodeSingleActivity.createIntent(activity), 10001);
    }

    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId = memberId;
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
         * The response body is not read; reaching onNormal is enough, and a bean holding only
         * memberId is passed on.
         */
        @Override
        public void onNormal(MemberDetailResponse res) {
            if (isFinishing()) {
                return;
            }

            MemberItemBean mb = new MemberItemBean();
            mb.setMemberId(memberId);
            recordList(mb);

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


}
