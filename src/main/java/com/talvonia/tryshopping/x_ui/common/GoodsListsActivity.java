/*
 * A goods-list screen that shows order categories as tabbed pages and keeps a cart summary of item
 * count and amount in the footer. The intent extra placeType decides where the summary comes from
 * (a server count request, a cart-info call, or StockUtil's local totals) and where the cart and
 * confirm buttons lead. The summary is reloaded by initData on start, on restart, on an
 * ORDER_PLACE local broadcast and after any RESULT_OK return. The category pages are built once,
 * when PlaceOrderTask's response arrives.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.place.PlaceOrderType;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.request.place.PlaceOrderTypeRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartCountRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderTypeResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartCountResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailActivity;
import com.talvonia.tryshopping.ui.place.PlaceOrderContentFragment;
import com.talvonia.tryshopping.ui.place.PlaceOrderToolbarFragment;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ShopCart2Activity;
import com.talvonia.tryshopping.x_ui.shopcart.ShopCartActivity;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_simpleInfo;
import com.viewpagerindicator.TabPageIndicator;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品一级列表
 */
public class GoodsListsActivity extends BaseActivity implements PlaceOrderToolbarFragment.PlaceOrderSearch {
    /**
     * Filled by PlaceOrderTask and read by the pager adapter; each entry becomes one tab whose
     * page holds that entry's type list.
     */
    private List<PlaceOrderType> list = new ArrayList<>();

    /**
     * These view fields are assigned by the view binder before initView runs, so initView and
     * initData can use them directly.
     */
    ViewPager pager;
    TabPageIndicator indicator;

    TextView shopCount;
    TextView moneyCount;
    ProgressBar progressBar;

    /**
     * The member and memberId extras are read back in initView and passed on to the cart and
     * confirm screens; the two-argument overload leaves both null.
     */
    public static Intent createIntent(Context context, MemberItemBean member, String placeType, String memberId) {
        return new Intent(context, GoodsListsActivity.class)
                .putExtra("member", member)
                .putExtra("placeType", placeType)
                .putExtra("memberId", memberId);
    }


    public static Intent createIntent(Context context, String placeType) {
        return new Intent(context, GoodsListsActivity.class)
                .putExtra("placeType", placeType);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_place_order;
    }

    /**
     * null selects the shop-cart count request, "TAG_Add_New_XiaDan_XiaoShou" selects the cart
     * simple-info call, and any other value reads StockUtil's totals for that type.
     */
    private String placeType;
    private String memberId;
    private MemberItemBean member;

    /**
     * Both broadcasts go out before finish so that screens listening for those actions can refresh
     * their cart data; the second action name is the app name, then the version code, then the
     * constant.
     */
    @Override
    public void onBackPressed() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_scanActity_updataGWC);
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
        finish();
    }

    @Override
    protected void initView() {
        super.initView();

        // The extras must be read before PlaceOrderTask and initData run, because both branch on
        // placeType.
        Intent intent = getIntent();
        placeType = intent.getStringExtra("placeType");
        L.sdk("---placeType=" + placeType);

        memberId = intent.getStringExtra("memberId");
        member = (MemberItemBean) intent.getSerializableExtra("member");


        // The pager has no adapter until this request answers; the progress bar stays visible
        // until then.
        new PlaceOrderTask().send();

        initData();

        // ViewPager treats a limit below 1 as its default of 1, so neighbouring pages are still
        // kept alive.
        pager.setOffscreenPageLimit(0);

        // Registered on the local bus so any ORDER_PLACE broadcast re-runs initData; onDestroy
        // unregisters the same instance.
        placeReceiver = new PlaceReceiver();
        IntentFilter orderPlaceFilter = new IntentFilter(ReceiverConstant.ORDER_PLACE);
        AppBridge.registerLocalReceiver(placeReceiver, orderPlaceFilter);

    }

    private PlaceReceiver placeReceiver;

    private class PlaceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBridge.unregisterLocalReceiver(placeReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Called by the toolbar fragment's search; the query string is used directly as the goods id
     * for the detail request.
     */
    @Override
    public void query(String queryStr) {
        new GoodsDetailTask(queryStr).send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK returns here, skipping both the request-code handling
        // and the summary refresh.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        L.sdk("-----requestCode=" + requestCode);
        // Only 10001 reads the "code" extra and starts a detail lookup. Every other code,
        // including 1006 from the cart buttons and 1009 from the exchange confirm, calls OkFinish,
        // and initData still runs afterwards.
        switch (requestCode) {
            case 10001:
                String code = data.getStringExtra("code");
                new GoodsDetailTask(code).send();
                break;
            case 1000:
                OkFinish();
                break;
            case 1002:
                OkFinish();
                break;
            case 1003:
                OkFinish();
                break;
            case 1004:
                OkFinish();
                break;
            case 1005:
                OkFinish();
                break;
            case 1006:
                OkFinish();
                break;
            case 1007:
                OkFinish();
                break;
            case 1008:
                OkFinish();
                break;
            case 1009:
                OkFinish();
                break;
            default:
                OkFinish();
                break;
        }

        initData();
    }

    /**
     * Example: a placeType of "exchange" takes the last branch, so the footer shows StockUtil's
     * price and total for "exchange", hides the count when that total is 0, and broadcasts
     * ORDER_PLACE_SUB with placeType "NotOrder".
     */
    private void initData() {
        if (placeType == null) {
            new shopCartCountTask().send();
        } else if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) {
            uiGWCSimpleInfo();
        } else {
            moneyCount.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice(placeType)));
            shopCount.setVisibility(StockUtil.getDisplayTotal(placeType) == 0 ? View.GONE : View.VISIBLE);
            shopCount.setText(XNumberUtils.formatDoubleX(StockUtil.getDisplayTotal(placeType)));
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE_SUB).putExtra("placeType", "NotOrder"));
        }
    }

    /**
     * When the response has no data, the footer keeps its previous values; a failure only shows
     * the server message.
     */
    private void uiGWCSimpleInfo() {
        apii.get_GWC_simpleInfo(activity,new XResponseListener2<Response_get_gwc_simpleInfo>(){
            public void succeed(Response_get_gwc_simpleInfo response, Map<String, String> headerMap) {
                Bean_Data_gwc_simpleInfo data = response.data;
                if(data!=null){
                    double totalQuantity = data.totalQuantity;
                    moneyCount.setText(Utils.MoneyFormat(data.itemsAmountActuallyPaid));
                    shopCount.setVisibility(totalQuantity == 0 ? View.GONE : View.VISIBLE);
                    shopCount.setText(XNumberUtils.formatDoubleX(totalQuantity));
                }
            }
            public void failed(String result, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * The count text is set even while hidden, so a zero total still parses to 0 here and stops
     * the order with the "nothing selected" toast. An empty text stops it the same way.
     */
    public void OnClick_ConfirmOrder() {
        if (TextUtils.isEmpty(shopCount.getText().toString()) || Double.parseDouble(shopCount.getText().toString()) == 0) {
            toast("还没有选中商品");
            return;
        }
        // A null type opens the cart confirm screen. The XDSY tag first broadcasts a cart update
        // and then opens its submit screen. An "exchange" type, matched without regard to case,
        // opens the exchange confirm for request code 1009. Any other type does nothing.
        if (placeType == null) {
            startActivity(NewConfirmOrderActivity.createIntent_shopcart(activity, memberId, member));
        } else {
            if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) {
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                api.startActivitySerializable(activity, SubmitXDSYOrderActivity.class, false);
            } else if (placeType.equalsIgnoreCase("exchange")) {
                startActivityForResult(ExchangeConfrimVer2Activity.createIntent(activity, placeType, member), 1009);
            }
        }
    }


    private class PlaceOrderTask extends AsyncHttpTask<PlaceOrderTypeResponse> {

        @Override
        public void onNormal(PlaceOrderTypeResponse res) {
            super.onNormal(res);

            // These views switch here rather than in onStart, so the progress bar stays up until a
            // normal response arrives.
            progressBar.setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);

            list.addAll(res.getDataLine());

            // getItem builds a new PlaceOrderContentFragment for each page from that entry's type
            // list and the current placeType, and the tab titles come from each entry's parent
            // name.
            pager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return PlaceOrderContentFragment.newInstance(list.get(position).getTypeList(), placeType);
                }

                @Override
                public int getCount() {
                    return list.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return list.get(position).getParentName();
                }
            });

            // The indicator reads its tabs from the pager's adapter, so it must be attached after
            // setAdapter.
            indicator.setViewPager(pager);
        }

        @Override
        protected BaseRequest getRequest() {
            // The operation type is fixed at "2", and the filter type is derived from placeType by
            // apii.
            String optType = "2";
            return new PlaceOrderTypeRequest(apii.getSearchFilterType(placeType), optType);
        }


        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * The null-type and default branches start for result 1006, so returning with RESULT_OK goes
     * through OkFinish and a summary refresh. The XDSY tag opens ShopCart2Activity without a
     * result.
     */
    public void ONClick_ToShop() {
        if (placeType == null) {
            startActivityForResult(ShopCartActivity.createIntent(activity, member, memberId), 1006);
        } else if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) {
            api.startActivitySerializable(activity, ShopCart2Activity.class, false);
        } else {
            startActivityForResult(RecordActivity.createIntent(activity, placeType, member, memberId), 1006);
        }
    }

    /**
     * Does the same as the back key, so both exit paths send the cart-refresh broadcasts.
     */
    public void ONClick_back() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_scanActity_updataGWC);
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
        finish();
    }


    private class shopCartCountTask extends AsyncHttpTask<ShopCartCountResponse> {
        @Override
        public void onNormal(ShopCartCountResponse res) {
            // The response can arrive after the activity started finishing, so the footer is left
            // untouched in that case.
            if (isFinishing()) return;

            moneyCount.setText(Utils.MoneyFormat(res.getTotalMoney()));
            shopCount.setVisibility(res.getTotalQty() == 0 ? View.GONE : View.VISIBLE);
            shopCount.setText(XNumberUtils.formatDoubleX(res.getTotalQty()));
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartCountRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Shows the loading indicator for the life of the request. On success it opens
     * GoodsDetailActivity with the id it was given; the response content itself is not read.
     */
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {
        private String id;

        public GoodsDetailTask(String id) {
            this.id = id;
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
        public void onNormal(GoodsDetailResponse res) {
            if (isFinishing()) return;

            startActivity(GoodsDetailActivity.createIntent(activity, id));
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


}
