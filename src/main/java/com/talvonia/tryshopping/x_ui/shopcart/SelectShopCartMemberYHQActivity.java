/*
 * Shows one of two tabbed screens, chosen by intent extra "0": picking coupons for a shopping
 * cart, or browsing a member's rights cards. In coupon mode, updateData leads to three coupon
 * fetches of types 1, 2 and 3. Each fetch starts the next from its success callback, then three
 * tab fragments are built from the results. The OK button sends the cash-coupon choice first and
 * then the freight-coupon choice, broadcasts a cart refresh and closes. In rights-card mode, two
 * fragments are built at once with the member id, and the title bar's right text opens the
 * invalid-card screen.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.member.InvalidQuanYiKaActivity;
import com.talvonia.tryshopping.ui.member.MemberQuanYiKaFragment;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPageActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_CartCoupon;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Bean_Coupons;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Bean_Data;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Response_gwc_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_freight_coupon;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *   会员选择购物车的优惠券
 *   优惠券 权益卡
 */
public class SelectShopCartMemberYHQActivity extends XBaseViewPageActivity {
    /**
     * Mode selector read once in setView and checked again in update and onClick; any value other
     * than the two known tags leaves the screen with no tabs.
     */
    private String tag;
    /**
     * Cart key passed to every coupon fetch, to each coupon fragment and to the freight selection
     * call.
     */
    private String shopCartKey;

    @Override
    public void setView() {
        tag = getIntent().getStringExtra("0");
        // Null or empty extras become "" so that the later tag.equals checks cannot throw.
        if (TextUtils.isEmpty(tag))
            tag = "";

        if (tag.equals("TAG_Member_choose_youhui_quan")) {
            // In coupon mode, extra "1" carries the cart's coupon bean and extra "2" the cart key;
            // the tabs are not built here but after the fetches that update starts.
            cartCoupon = (Bean_CartCoupon) getIntent().getSerializableExtra("1");
            shopCartKey = getIntent().getStringExtra("2");
            setXTitleBar_CenterText("选择优惠券");
            View bottombar = api.getView(activity, R.layout.c_button_ok);
            // The OK button is wired by hand because getOnClickListenerViewIds returns no ids.
            bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
            layout_bottombar.addView(bottombar);
        } else if (tag.equals("TAG_Member_quanyi_card")) {
            // Unlike coupon mode, rights-card mode builds its tabs right away, with no network
            // step.
            setXTitleBar_CenterText("会员权益卡");
            setXTitleBar_RightText("失效卡");
            setXTitleBar_RightTextColor(R.color.primary_color);
            // Here extra "1" holds the member id string, whereas coupon mode reads a serialized
            // bean from the same key.
            memberId = getIntent().getStringExtra("1");
            initFragment();
        }
    }

    /**
     * ---------------------------------- 权益卡 -----------------------------------------------
     */
    private String memberId;

    @Override
    public boolean setTabLayout_IsEnable() {
        return true;
    }

    @Override
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;
    }

    @Override
    public String setTabLayout_BackgroundColor() {
        return "#ffffff";
    }

    @Override
    public String setTabLayout_TabTextNormalColor() {
        return "#666666";
    }

    @Override
    public String setTabLayout_TabTextSelectedColor() {
        return "#0880c6";
    }

    @Override
    public int setTabLayout_setTabMode() {
        return 1;
    }

    @Override
    public String setTabLayout_DividerColor() {
        return "#e4e4e4";
    }

    @Override
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#0880c6";
    }

    @Override
    public int setTabLayout_SelectedTabIndicatorHeight() {
        // Converts a 2 dp indicator height to pixels for the current screen density.
        return api.dp2px(2);
    }

    @Override
    public boolean setViewPagerNoScroll() {
        return false;
    }

    @Override
    public int setViewPagerOffscreenPageLimit() {
        return 0;
    }

    @Override
    public void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void setViewPager_onPageScrolled(int position) {

    }

    @Override
    public void setViewPager_onPageScrollStateChanged(int state) {

    }

    @Override
    public void updateData() {
        // Only coupon mode does anything on refresh; in rights-card mode update falls through.
        update();
    }

    /**
     * ---------------------------------- 权益卡 -----------------------------------------------
     */
    private void initFragment() {
        // Tab titles and fragments are matched by index: tab 0 is purchased cards and tab 1 is
        // cards available to buy.
        List<Object> tabs = new ArrayList<>();
        tabs.add("已购买权益卡");
        tabs.add("可购买权益卡");

        List<Fragment> list = new ArrayList<>();
        MemberQuanYiKaFragment frag1 = new MemberQuanYiKaFragment();
        // Both fragments share memberId and differ only in the mode string passed with it.
        api.setDataToFragment(frag1, "已购买", memberId);
        list.add(frag1);

        MemberQuanYiKaFragment frag2 = new MemberQuanYiKaFragment();
        api.setDataToFragment(frag2, "可购买", memberId);
        list.add(frag2);

        updateViewPagerFragmentUI(tabs, list);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first, then this switch handles the ids specific
        // to this screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_bottom_ok: {
                // 优惠券页未创建时，直接通知购物车刷新并关闭
                if (fragment_xianjin == null) {
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                    finish();
                } else {
                    // 选择现金券
                    selectGWCUseryouhuiquan();
                }
            }
            break;
            case R.id.x_titlebar_right_tv:
                // The right title text leads somewhere only in rights-card mode, and it passes the
                // member id on.
                if (tag.equals("TAG_Member_quanyi_card"))
                    api.startActivitySerializable(activity, InvalidQuanYiKaActivity.class, false, memberId);
                break;
        }
    }

    /**
     * ---------------------------------- 优惠券 -----------------------------------------------
     */
    Bean_CartCoupon cartCoupon;// 该购物车，和用户选中的优惠券
    /**
     * Holds type 1 coupons, which are cash and discount coupons; it is cleared in update so that a
     * repeat refresh does not duplicate entries, and its size feeds the tab title.
     */
    List<Bean_Coupons> list_xianjin = new ArrayList<>();
    /**
     * Type 2 (exchange) coupons; only the count is used, in the tab title.
     */
    List<Bean_Coupons> list_duihuan = new ArrayList<>();
    /**
     * Type 3 (freight) coupons; like the others, only the count is used here.
     */
    List<Bean_Coupons> list_yunfei = new ArrayList<>();
    /**
     * Only the cash and freight fragments are kept, because only their selections are submitted;
     * the exchange fragment is not referenced after creation.
     */
    private SelectShopCartMemberYHQFragment fragment_xianjin;
    private SelectShopCartMemberYHQFragment fragment_yunfei;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    private void update() {
        if (tag.equals("TAG_Member_choose_youhui_quan")) {
            // The loader stays up across all three chained requests and is hidden by whichever
            // callback ends the chain.
            showLoad();
            list_xianjin.clear();
            list_duihuan.clear();
            list_yunfei.clear();
            getMemberXianJinQuan();
        }
    }

    private void getMemberXianJinQuan() {
        showLoad();
        // Step 1 of 3. A null data or coupon list counts as zero coupons; on failure the chain
        // stops with a toast and no tabs are built.
        apii.getMemberYouhuiquan_buyNow(activity, 1, shopCartKey, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan response, Map<String, String> headerMap) {
                Bean_Data data = response.data;
                if (data != null) {
                    List<Bean_Coupons> coupons = data.coupons;
                    if (coupons != null) {
                        list_xianjin.addAll(coupons);
                    }
                }
                getMemberDuiHuanQuan();
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void getMemberDuiHuanQuan() {
        // Step 2 calls no showLoad, since the loader from step 1 is still showing.
        apii.getMemberYouhuiquan_buyNow(activity, 2, shopCartKey, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan response, Map<String, String> headerMap) {
                Bean_Data data = response.data;
                if (data != null) {
                    List<Bean_Coupons> coupons = data.coupons;
                    if (coupons != null) {
                        list_duihuan.addAll(coupons);
                    }
                }
                getMemberYunFeiQuan();
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void getMemberYunFeiQuan() {
        apii.getMemberYouhuiquan_buyNow(activity, 3, shopCartKey, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan response, Map<String, String> headerMap) {
                // The last step hides the loader before building the tabs, which runs only when
                // all three requests succeeded.
                hideLoad();
                Bean_Data data = response.data;
                if (data != null) {
                    List<Bean_Coupons> coupons = data.coupons;
                    if (coupons != null) {
                        list_yunfei.addAll(coupons);
                    }
                }
                initCouponFragment();
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void initCouponFragment() {
        List<Object> tabs = new ArrayList<>();
        List<Fragment> list = new ArrayList<>();

        // For example, 3 cash, 0 exchange and 2 freight coupons give the titles "现金券/折扣券(3)",
        // "兑换券(0)" and "运费券(2)".
        tabs.add("现金券/折扣券(" + list_xianjin.size() + ")");
        tabs.add("兑换券(" + list_duihuan.size() + ")");
        tabs.add("运费券(" + list_yunfei.size() + ")");
        fragment_xianjin = new SelectShopCartMemberYHQFragment();
        // Each fragment gets its mode string, the cart's coupon bean and the cart key; the
        // activity's lists are not handed over.
        api.setDataToFragment(fragment_xianjin, "现金", cartCoupon, shopCartKey);
        list.add(fragment_xianjin);

        SelectShopCartMemberYHQFragment fragment_duihuan = new SelectShopCartMemberYHQFragment();
        api.setDataToFragment(fragment_duihuan, "兑换", cartCoupon, shopCartKey);
        list.add(fragment_duihuan);

        fragment_yunfei = new SelectShopCartMemberYHQFragment();
        api.setDataToFragment(fragment_yunfei, "运费", cartCoupon, shopCartKey);
        list.add(fragment_yunfei);

        updateViewPagerFragmentUI(tabs, list);

        if (list_xianjin.size() == 0) {  // 如果没有现金，默认展示兑换券
            // Index 1 is the exchange tab; it is chosen even when that list is empty too.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * 选择要使用的现金优惠券
     */
    private void selectGWCUseryouhuiquan() {
        // The loader stays up through the freight step and is hidden when the chain ends or fails.
        showLoad();
        String couponId = null;
        List<String> couponSkus = new ArrayList<>();
        List<Bean_Coupons> list = fragment_xianjin.list;
        // couponId ends as the last selected item's id, while every selected sku is collected. For
        // example, selecting A (sku s1) then B (sku s2) sends id B with skus [s1, s2]. With
        // nothing selected, a null id and an empty list are sent.
        for (Bean_Coupons iitem : list) {
            if (iitem.isUserSelect) {
                couponId = iitem.couponId;
                couponSkus.add(iitem.couponSku);
            }
        }
        apii.selectGWCUseryouhuiquan(activity, couponId, couponSkus, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                // With no freight fragment, the flow finishes after the cash step alone; otherwise
                // closing waits for the freight call.
                if (fragment_yunfei == null) {
                    hideLoad();
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                    finish();
                } else {
                    selectYunFeiQuan();                        // 选择运费券
                }
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * 选择要使用的运费优惠券
     */
    private void selectYunFeiQuan() {
        List<Bean_freight_coupon> freightCoupons = new ArrayList<>();
        List<Bean_Coupons> list = fragment_yunfei.list;
        // Every selected freight coupon becomes its own bean, carrying both id and sku; with none
        // selected, an empty list is still posted.
        for (Bean_Coupons iitem : list) {
            if (iitem.isUserSelect) {
                Bean_freight_coupon bean = new Bean_freight_coupon();
                bean.expressFeeCouponId = iitem.couponId;
                bean.expressFeeSku = iitem.couponSku;
                freightCoupons.add(bean);
            }
        }

        apii.selectFreightCoupon(activity, freightCoupons, shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                hideLoad();
                // The broadcast action is built as app name plus version code plus the constant,
                // so a receiver must build the same string to catch it.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                finish();
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }
}
