/*
 * Hosts ServiceOrderIndexFragment in its content container. Callers build the launch intent with
 * createIntent, which packs the member object and the member id as extras. Pressing back
 * broadcasts the cart-update action before the screen finishes.
 */
package com.talvonia.tryshopping.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ServiceOrderIndexActivity extends BaseActivity {

    public static Intent createIntent(Context context, MemberItemBean member, String memberId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", member);
        bundle.putString("memberId", memberId);
        return new Intent(context, ServiceOrderIndexActivity.class).putExtras(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        fragmentManager.beginTransaction().replace(R.id.content, ServiceOrderIndexFragment.newInstance()).commitAllowingStateLoss();
    }
    @Override
    public void onBackPressed() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_scanActity_updataGWC);
        finish();
    }
}
