package com.talvonia.tryshopping.ui.manage.common;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.member.MemberIndexFragment;

/**
 * 选择会员: hosts MemberIndexFragment in pick mode, so tapping a member returns it under the "item"
 * extra with RESULT_OK. The type ("card" for a stored-value card top-up) is handed to the fragment
 * as its cPay argument.
 */
public class CommonMemberListActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return createIntent(context, "select");
    }

    public static Intent createIntent(Context context, String type) {
        return new Intent(context, CommonMemberListActivity.class).putExtra("type", type);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("选择会员");
        String type = getIntent().getStringExtra("type");
        fragmentManager.beginTransaction().replace(R.id.content, MemberIndexFragment.newInstance(type == null ? "select" : type, null)).commitAllowingStateLoss();
    }
}
