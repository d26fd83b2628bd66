/*
 * Screen for trade-up goods or gifts in the cart. Callers build its Intent with one of three
 * factories; each puts an sptype extra plus either a cart id, an entrance, or a plan id with a
 * gift list. initView picks the title from sptype. When a shopCartId is present, it hides the
 * toolbar and shows RebuyAndGiftsFragment in R.id.content, which then also receives forwarded
 * activity results.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.ShopcartGiftsItemBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.StringUtil;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.Serializable;
import java.util.List;

/**
 * 赠品
 */
public class RebuyAndGiftsActivity extends BaseActivity {

    /**
     * Filled by RebuyAndGiftsActivity$$ViewBinder. initView uses it, so binding has to happen
     * first.
     */
    LinearLayout llToolBar;

    private String shopCartId;
    /**
     * Stays null unless initView found a shopCartId, and onActivityResult checks for that.
     */
    RebuyAndGiftsFragment rebuyAndGiftsFragment;

    public static Intent createIntent(Context context, String shopCartId, String sptype, String titleInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("shopCartId", shopCartId);
        bundle.putString("sptype", sptype);
        bundle.putString("titleInfo", titleInfo);
        return new Intent(context, RebuyAndGiftsActivity.class).putExtras(bundle);
    }


    // 套装进入
    public static Intent createCombiIntent(Context context, String shopCartId, String sptype, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("shopCartId", shopCartId);
        bundle.putString("sptype", sptype);
        bundle.putString("entrance", entrance);
        return new Intent(context, RebuyAndGiftsActivity.class).putExtras(bundle);
    }

    /**
     * Uses the same sptype key as the other factories but sets no shopCartId, so initView adds no
     * fragment for this Intent.
     */
    public static Intent createIntent(Context context, String planId, String sptype, List<ShopcartGiftsItemBean> giftItems) {
        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);
        bundle.putString("sptype", sptype);
        bundle.putSerializable("giftItems", (Serializable) giftItems);
        return new Intent(context, RebuyAndGiftsActivity.class).putExtras(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rebuy_and_gifts;
    }

    @Override
    protected void initView() {
        super.initView();
        String stringExtra = getIntent().getStringExtra("sptype");
        int sp = -1;
        // sptype must be present, because switching on a null String throws. An unknown value
        // leaves sp at -1 and no title is set.
        switch (stringExtra) {
            case "buyAddPrice":
                sp = 0;
                break;
            case "buyGive":
                sp = 1;
                break;
            case "orderGive":
                sp = 2;
                break;
            case "orderAddPrice":
                sp = 3;
                break;
        }
        // Codes 0 and 3, the two add-price types, get the trade-up title. Codes 1 and 2, the two
        // give types, get the gift-claim title.
        switch (sp) {
            case 0:
                setTitle("换购商品");
                break;
            case 1:
                setTitle("领取赠品");
                break;
            case 2:
                setTitle("领取赠品");
                break;
            case 3:
                setTitle("换购商品");
                break;
        }
        shopCartId = getIntent().getStringExtra("shopCartId");
        if (StringUtil.isNotEmpty(shopCartId)) { //进货车换购，领取赠品，隐藏底部区域
            llToolBar.setVisibility(View.GONE);

            rebuyAndGiftsFragment = RebuyAndGiftsFragment.newInstance();

            // commitAllowingStateLoss lets the replace go through even after state was saved,
            // though the transaction may then not be restored.
            fragmentManager.beginTransaction().replace(R.id.content, rebuyAndGiftsFragment).commitAllowingStateLoss();
        }
    }


    /**
     * 将结果转交给fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("----re onActivityResult");
        if (rebuyAndGiftsFragment != null) rebuyAndGiftsFragment.onActivityResult(requestCode, resultCode, data);
    }

}
