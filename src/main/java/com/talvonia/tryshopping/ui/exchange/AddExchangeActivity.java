/*
 * Starts an exchange by choosing a member, either from a member list or by scanning a code, and
 * then opens the record screen for that member. Both paths end in recordList, which is launched
 * for a result, and a RESULT_OK back from it leads to OkFinish. onActivityResult routes by request
 * code: 1000 for the list, 1001 for the record screen, 10001 for scanning. Any result other than
 * RESULT_OK is dropped before the switch.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonMemberListActivity;
import com.talvonia.tryshopping.ui.manage.service.CommonRecordActivity;
import com.talvonia.tryshopping.ui.scan.ScanCodeSingleActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class AddExchangeActivity extends BaseActivity {
    /**
     * These codes must stay distinct from each other and from the literal 10001 used for scanning,
     * because onActivityResult switches on all three.
     */
    private final int MEMBER_LIST = 1000;
    private final int REQUEST = 1001;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddExchangeActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.exchange_add;
    }

    @OnClick(R.id.ll_memberList)
    public void OnClick_MemberList() {
        startActivityForResult(CommonMemberListActivity.createIntent(activity),MEMBER_LIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, end here before any extra is
        // read.
        if (resultCode != Activity.RESULT_OK) {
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
            // The "code" extra from the scanner is used as the member id: it goes into
            // MemberDetailTask and, on success, into recordList.
            case 10001:
                String code = data.getStringExtra("code");
                new MemberDetailTask(code).send();
                break;
        }
    }

    public void recordList(MemberItemBean mb) {
        startActivityForResult(CommonRecordActivity
                .createIntent(activity, mb.getMemberId(), "exchnage"), REQUEST);
    }

    @OnClick(R.id.iv_scanCode)
    public void OnClick_scanCode() {
        startActivityForResult(ScanCodeSingleActivity.createIntent(activity), 10001);
    }

    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String memberId;

        public MemberDetailTask(String code) {
            memberId =code;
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
        public void onNormal(MemberDetailResponse res) {
            // Nothing happens if the screen is closing when the reply arrives. The response body
            // is not read; only the scanned code is passed on as the member id.
            if (isFinishing()) return;
            MemberItemBean mb = new MemberItemBean();
            mb.setMemberId(memberId);
            recordList(mb);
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
}
