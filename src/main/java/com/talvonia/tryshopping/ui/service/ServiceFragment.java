/*
 * Hosts the service tab: eight entries open their own screens, and a recommendation area is shown
 * or hidden from the stored "AUDIT" value. Four entries (notice, fee, repair, complaint) first go
 * through pass(), which sends the user to attestation or shows a waiting toast unless the audit
 * state lets them through; the other four open directly. When the audit value is "Y",
 * requestTuiJian puts a ServiceSubFragment into R.id.content. A local receiver registered in
 * onStart and removed in onDestroy re-runs requestTuiJian whenever the service broadcast arrives,
 * so the area follows later audit changes.
 */
package com.talvonia.tryshopping.ui.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ManageAdvertBean;
import com.talvonia.tryshopping.entity.request.ManageAdvertRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.mine.ManageAdvertResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.delivery.DeliveryActivity;
import com.talvonia.tryshopping.ui.mine.attestation.AttestationIndexActivity;
import com.talvonia.tryshopping.ui.service.complain.ComplainActivity;
import com.talvonia.tryshopping.ui.service.convenient.ConvenientActivity;
import com.talvonia.tryshopping.ui.service.credit.CreditActivity;
import com.talvonia.tryshopping.ui.service.food.FoodActivity;
import com.talvonia.tryshopping.ui.service.propertyfree.PropertyFreeActivity;
import com.talvonia.tryshopping.ui.service.propertynotice.PropertyNoticeActivity;
import com.talvonia.tryshopping.ui.service.repair.RePairActivity;
import com.talvonia.tryshopping.util.CacheUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class ServiceFragment extends BaseFragment {

    public static final long AD_DELAY_MILLIS = 5000;

    /**
     * Container of the recommendation area, filled by the view binder and switched between VISIBLE
     * and GONE by requestTuiJian.
     */
    LinearLayout tuiJian;

    LinearLayout layoutStatusHeight;

    NestedScrollView serviceScrollView;

    @Override
    protected int getContentView() {
        return R.layout.activity_service;
    }

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    private ServiceReceiver serviceReceiver;

    /**
     * Every message it receives, whatever its what or content, smoothly scrolls the page to y =
     * 20; onPause drops any that are still pending.
     */
    private Handler serviceHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            serviceScrollView.smoothScrollTo(0, 20);
        }
    };

    /**
     * The receiver is registered on the first start only; unregistering happens in onDestroy, so
     * a later onStart before destroy reuses the registered receiver.
     */
    @Override
    public void onStart() {
        super.onStart();
        //注册广播接收者
        if (serviceReceiver == null) {
            serviceReceiver = new ServiceReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ReceiverConstant.SERVICE_RECEIVER);
            AppBridge.registerLocalReceiver(serviceReceiver, filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every queued message and callback, so no scroll runs while the
        // fragment is paused.
        serviceHandle.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceHandle == null) {
            serviceHandle = null;
            serviceHandle.removeCallbacksAndMessages(null);
        }

        AppBridge.unregisterLocalReceiver(serviceReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs once per view creation, and tuiJian must already be bound because
        // requestTuiJian sets its visibility.
        requestTuiJian();
    }

    public void OnClick_Notice() {
        // Only this entry and the next three are gated by the audit state; delivery, credit, food
        // and convenient open without it.
        if (pass()) {
            startActivity(PropertyNoticeActivity.createIntent(activity));
        }
    }

    public void OnClick_Free() {
        if (pass()) {
            startActivity(PropertyFreeActivity.createIntent(activity));
        }
    }

    public void OnClick_Repair() {
        if (pass()) {
            startActivity(RePairActivity.createIntent(activity));
        }
    }

    public void OnClick_Complain() {
        if (pass()) {
            startActivity(ComplainActivity.createIntent(activity));
        }
    }

    public void OnClick_Delivery() {
        startActivity(DeliveryActivity.createIntent(activity));

    }

    public void OnClick_Credit() {
        startActivity(CreditActivity.createIntent(activity));
    }

    public void OnClick_Food() {
        startActivity(FoodActivity.createIntent(activity));

    }

    public void OnClick_Convenient() {
        startActivity(ConvenientActivity.createIntent(activity));
    }

    public void requestTuiJian() {

        // Only the exact value "Y" shows the area and loads recommendations; any other value,
        // including "W", hides it.
        if (PreferenceUtil.getString("AUDIT").equals("Y")) { //通过
            tuiJian.setVisibility(View.VISIBLE);

            //获取Fragment
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // replace swaps out any ServiceSubFragment added by an earlier call, so repeated
            // broadcasts do not stack copies. commitAllowingStateLoss lets the commit go through
            // even after state is saved, which can happen because the receiver stays registered
            // until onDestroy.
            fragmentManager.beginTransaction()
                    .replace(R.id.content, ServiceSubFragment.newInstance())
                    .commitAllowingStateLoss();

        } else {
            tuiJian.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true only when the audit value is none of "E", "N" or "W". For "E" or "N" it opens
     * the attestation screen, and for "W" it shows a pending-review toast; in both cases the
     * caller's screen is not opened. "Y" passes.
     */
    public boolean pass() {
        String accredit = PreferenceUtil.getString("AUDIT");
        if (accredit.equals("E") || accredit.equals("N")) {
            startActivity(AttestationIndexActivity.createIntent(activity));
            return false;
        } else if (accredit.equals("W")) {
            toast("账号信息审核中，请耐心等待");
            return false;
        }
        return true;
    }

    /**
     * 广播接收者：收到后刷新推荐区域
     */
    public class ServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Each broadcast re-reads "AUDIT", so the area appears or disappears without
            // recreating the fragment.
            requestTuiJian();
        }
    }

    /**
     * 获取广告列表并缓存
     */
    public class ManageAdvertTask extends AsyncHttpTask<ManageAdvertResponse> {

        @Override
        public void onNormal(ManageAdvertResponse res) {
            List<ManageAdvertBean> temp = res.getDataLine();
            // The list is stored under the bean's class name, so readers must use that same key to
            // get it back.
            CacheUtil.set(ManageAdvertBean.class.getName(), temp);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ManageAdvertRequest("A001");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
