/*
 * Shows the discovery hub with five entries, each opening its own activity. The merchant-circle
 * and market entries first go through pass(), which checks the stored audit state. While the view
 * exists, a local receiver listens for the find action and shows or hides the round photo using
 * the url it carries. onStart registers that receiver and onDestroyView unregisters it; the
 * findBroadReceiver field records whether it is registered.
 */
package com.talvonia.tryshopping.ui.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.find.business.BusinessActivity;
import com.talvonia.tryshopping.ui.find.consult.ConsultActivity;
import com.talvonia.tryshopping.ui.find.merchant.MerchantActivity;
import com.talvonia.tryshopping.ui.find.source_of_goods.SourceActivity;
import com.talvonia.tryshopping.ui.find.train.TrainActivity;
import com.talvonia.tryshopping.ui.mine.attestation.AttestationIndexActivity;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.widgets.RoundImageView;

/**
 * 找货列表
 */
public class FindFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; pass() sets it to true and nothing in this class sets
     * it back.
     */
    public static boolean IS_PASS = false;
    RoundImageView newPhoto;
    /**
     * Null means no receiver is registered; onDestroyView resets it so the next onStart after the
     * view is rebuilt registers a fresh one.
     */
    private FindBroadReceiver findBroadReceiver;
    LinearLayout layoutStatusHeight;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_find;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // 商户圈
    public void OnClick_ShanHuQuan() {
        if (pass()) {
            startActivity(MerchantActivity.createIntent(activity));
        }
    }

    // 找货资讯
    public void OnClick_Information() {
        startActivity(ConsultActivity.createIntent(activity));
    }

    // 生意经
    public void OnClick_Syj() {
        startActivity(BusinessActivity.createIntent(activity));
    }

    // 培训
    public void OnClick_Train() {
        startActivity(TrainActivity.createIntent(activity));
    }

    // 找货平台
    public void OnClick_Market() {
        if (pass()) {
            startActivity(SourceActivity.createIntent(activity));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register only once per view, onStart runs again after the fragment returns to the foreground
        if (findBroadReceiver != null) {
            return;
        }
        findBroadReceiver = new FindBroadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReceiverConstant.Find_RECEIVER);
        AppBridge.registerLocalReceiver(findBroadReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before the null reset so that the registered instance is the one removed.
        AppBridge.unregisterLocalReceiver(findBroadReceiver);
        findBroadReceiver = null;
    }

    public class FindBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An empty or missing url hides the photo instead of leaving the previous image
            // showing.
            String url = intent.getStringExtra("url");
            if (StringUtil.isNotEmpty(url)) {
                ImageLoaderUtils.loader(intent.getStringExtra("url"), newPhoto);
                newPhoto.setVisibility(View.VISIBLE);
            } else {
                newPhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gates entries on the "AUDIT" preference. "E" or "N" opens the attestation screen and returns
     * false, and "W" shows a waiting toast and returns false. Every other value, including one not
     * listed here, returns true and sets IS_PASS.
     */
    public boolean pass() {
        // 账号审核状态
        String auditState = PreferenceUtil.getString("AUDIT");
        if (auditState.equals("E") || auditState.equals("N")) {
            startActivity(AttestationIndexActivity.createIntent(activity));
            return false;
        } else if (auditState.equals("W")) {
            toast("账号信息审核中，请耐心等待");
            return false;
        }
        IS_PASS = true;
        return true;
    }

    /**
     * Makes the same decision as pass() without opening a screen, showing a toast or touching
     * IS_PASS, so static code can call it; for example "W" gives false.
     */
    public static boolean passAccredit() {
        // 账号审核状态
        String auditState = PreferenceUtil.getString("AUDIT");
        if (auditState.equals("E") || auditState.equals("N")) {
            return false;
        } else if (auditState.equals("W")) {
            return false;
        }
        return true;
    }
}
