/*
 * Opens the package-deal screen for one shopping-cart entry and chooses which of two fragments to
 * show from the server's answer. createIntent stores the cart id under the "shopCartId" extra, and
 * both this activity and the fragment it attaches read that extra. setView requests the package
 * data, reads suitType from the first suit, sets the title and puts the matching fragment into
 * R.id.content. Results from started activities are passed on to whichever fragment was created.
 */
package com.talvonia.tryshopping.x_ui.order.taozhuang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartSuitsItemBean;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGESResponse;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.List;

/**
 * 类描述: 组合套餐，固定套餐
 */
public class ShopCart_TaoZhuang_Activity extends XBaseActivity {

    /**
     * Kept as fields so onActivityResult can reach them; after one load only the fragment matching
     * the suit type is non-null.
     */
    ShopCart_GuDingTaoZhuang_Fragment gudingFragment;
    ShopCart_ZhuHeTaoZhuang_Fragment zheheFragment;


    /**
     * The extra key must stay "shopCartId", because the attached fragment reads the same key from
     * this activity's intent.
     */
    public static Intent createIntent(Context mContext, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopCartId", orderId);
        return new Intent(mContext, ShopCart_TaoZhuang_Activity.class).putExtras(bundle);
    }

    @Override
    public void setView() {
        // Starts with a blank title, since the title text depends on the suit type in the
        // response.
        setXTitleBar_CenterText("");
        final String shopCartId = getIntent().getStringExtra("shopCartId");
        showLoad();
        apii.getTaoZhuang(activity, shopCartId, null, null, null, null, new XResponseListener<ShopCartGESResponse>() {
            @Override
            public void succeed(ShopCartGESResponse resp) {
                hideLoad();
                List<ShopCartSuitsItemBean> suits = resp.suits;
                // With a null or empty suit list no fragment is attached, so the screen stays
                // empty under the blank title.
                if (suits == null || suits.size() == 0) return;
                ShopCartSuitsItemBean bean = suits.get(0);
                int suitType = bean.suitType;
                // Only suitType 0 selects the fixed-package fragment; any other value, such as 1
                // or -1, selects the combination fragment.
                if (suitType == 0) {
                    setXTitleBar_CenterText("促销套餐");
                    gudingFragment = new ShopCart_GuDingTaoZhuang_Fragment();
                    api.replaceV4Fragment(activity, R.id.content, gudingFragment);
                } else {
                    setXTitleBar_CenterText("组合套餐");
                    zheheFragment = new ShopCart_ZhuHeTaoZhuang_Fragment();
                    api.replaceV4Fragment(activity, R.id.content, zheheFragment);
                }


            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.init_common_fragment2;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (zheheFragment != null) {
            zheheFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (gudingFragment != null) {
            gudingFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
