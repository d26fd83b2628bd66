package com.talvonia.tryshopping.ui.shopcart;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.EditPreferentiaItemBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑优惠: hosts EditpreferntiaFragment, which reads "plans" and either "shopCartId" (a cart line's
 * plan) or "memberId" (the order's plan) from this intent.
 */
public class EditPreferentiaActivity extends BaseActivity {

    public static Intent createIntent(Context context, List<EditPreferentiaItemBean> plans, String shopCartId) {
        return new Intent(context, EditPreferentiaActivity.class)
                .putExtra("plans", plans == null ? new ArrayList<EditPreferentiaItemBean>() : new ArrayList<>(plans))
                .putExtra("shopCartId", shopCartId);
    }

    public static Intent createIntent_orderConfirm(Context context, List<EditPreferentiaItemBean> plans, String memberId) {
        return new Intent(context, EditPreferentiaActivity.class)
                .putExtra("plans", plans == null ? new ArrayList<EditPreferentiaItemBean>() : new ArrayList<>(plans))
                .putExtra("memberId", memberId);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("编辑优惠");
        fragmentManager.beginTransaction().replace(R.id.content, EditpreferntiaFragment.newInstance()).commitAllowingStateLoss();
    }
}
