/*
 * A profile tab fragment that fills its header from saved preferences and login data, and sends
 * taps on its rows to other screens. Taps arrive through the bound handler methods. exchangeStatus
 * picks which panels are shown from the stored audit code. Two local broadcasts drive refreshes:
 * one repaints the profile, the other fetches the cashier hand-over state. The fetched state is
 * kept in jiaobanStateCode and used by the next hand-over tap. The host activity must implement
 * LogOut.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.collect.CollectActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.mine.CommonWebviewActivity;
import com.talvonia.tryshopping.ui.mine.attestation.AttestationIndexActivity;
import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;
import com.talvonia.tryshopping.ui.mine.belongsto.BelongsToActivity;
import com.talvonia.tryshopping.ui.mine.setting.UserManageActivity;
import com.talvonia.tryshopping.util.CheckUserStatusUtils;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.x_ui.common.KaiBanActivity;
import com.talvonia.tryshopping.x_ui.mine.faxian.DiscoverActivity;
import com.talvonia.tryshopping.x_ui.mine.jiaoban.ShouYinJiaoBanActivity;
import com.talvonia.tryshopping.x_ui.mine.setting.SettingActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_jiaoban_state;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private final int LOAD_INFO = 1000;
    RelativeLayout relativeLayout;
    TextView sf;
    TextView tv_jioabanstate;
    TextView tvRenzhengzhong;
    TextView tvGroupNum;

    LinearLayout llSaleSituation;
    LinearLayout llPerformance;
    LinearLayout ll_jiaoban;
    LinearLayout llAward;
    RoundImageView userPhoto;
    TextView storeCode;
    TextView StoreName;
    TextView userName;
    TextView attestationMine;
    LinearLayout defaultAttestation;
    LinearLayout passAttestation;
    LinearLayout accreditLayout;

    private LogOut logOut;
    private Uri imgUri;
    private MineReceiver mineReceiver;
    private Dialog dialog;
    /**
     * An empty string means no usable hand-over state. getjiaobanState sets it, and
     * OnClick_jiaojieban reads it and then clears it.
     */
    String jiaobanStateCode = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_mine;
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered in onCreate and removed in onDestroy, so broadcasts can
        // arrive while the view is destroyed and the bound fields are null. The MINE_RECEIVER
        // branch swallows the resulting exception; the hand-over branch checks for the view.
        mineReceiver = new MineReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReceiverConstant.MINE_RECEIVER);
        filter.addAction(App.BroadcastReceiver_Action_getJiaoBanState);
        AppBridge.registerLocalReceiver(mineReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, which closes the registration opened in onCreate.
        AppBridge.unregisterLocalReceiver(mineReceiver);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // exchangeStatus writes straight into the bound view fields, so it can only run once the
        // view exists.
        exchangeStatus();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Asks for an app update check each time the tab becomes visible to the user, not just the
        // first time.
        if (isVisibleToUser) {
            App.apii.checkForUpdateApp();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Anything that later reaches exchangeStatus or the hand-over row
        // must therefore check getView or catch the failure.
        ButterKnife.unbind(this);
    }

    public void OnClick_Attestation() {
        // 认证身份
        if (LoginManager.getUserAudit().equals("E") || LoginManager.getUserAudit().equals("N"))
            isOpr();
    }

    public void OnClick_MyStoreInfo() {
        startActivity(UserManageActivity.createIntent(activity));
    }

    public void OnClick_Setting() {
        // 设置
        api.startActivitySerializable(getActivity(), SettingActivity.class, false);
    }

    public void OnClick_jiaojieban() {
        // 店员交接班
        if (jiaobanStateCode.equals("OPEN")) {
            jiaobanStateCode = "";
            api.startActivitySerializable(getActivity(), KaiBanActivity.class, false);
        } else if (jiaobanStateCode.equals("CLOSE")) {
            jiaobanStateCode = "";
            api.startActivitySerializable(getActivity(), ShouYinJiaoBanActivity.class, false);
        } else if (jiaobanStateCode.equals("STOP")) {
            jiaobanStateCode = "";
            toast("收银交班已停用.");

        } else {
            toast("没获得交班状态.");
        }
    }

    public void OnClick_Collect() {
        // 我的收藏
        startActivity(CollectActivity.createIntent(activity));
    }

    public void OnClick_Topic() {
        // The web page opens only when checkStatus returns false.
        if (!CheckUserStatusUtils.checkStatus(activity)) {
            startActivity(CommonWebviewActivity.createIntent(activity, "preformance"));
        }
    }

    public void OnClick_award() {
        // 我的奖励
        if (!CheckUserStatusUtils.checkStatus(activity)) {
            startActivity(CommonWebviewActivity.createIntent(activity, "award"));
        }
    }

    public void onClick_belongsTo() {
        // 我的归属
        api.startActivitySerializable(getActivity(), BelongsToActivity.class, false);
    }

    public void onClick_faxian() {
        // 我的发现
        api.startActivitySerializable(getActivity(), DiscoverActivity.class, false);
    }

    public void onClick_elpCenter() {
        startActivity(CommonWebviewActivity.createIntent(activity, "shopsGuide"));
    }

    public void onClick_saleSituation() {
        startActivity(CommonWebviewActivity.createIntent(activity, "saleSituation"));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        logOut = (LogOut) activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }

    public void isOpr() {
        startActivity(BindCompanyActivity.createIntent(activity));
    }


    //动态查看获取信息
    public void exchangeStatus() {
        String url = PreferenceUtil.getString("userImage");

        if (StringUtil.isNotEmpty(url)) {
            // Uses the saved avatar URL when one exists, and otherwise the bundled default image.
            ImageLoaderUtils.loaderAvatar(url, userPhoto);
        } else {
            ImageLoaderUtils.loader(R.mipmap.touxiang, userPhoto);
        }

        sf.setText(LoginManager.getUserTypeName());
        tvGroupNum.setText(PreferenceUtil.getString("companyQty"));
        String accredit = PreferenceUtil.getString("AUDIT");//Y 通过 N 不通过 E 未认证 W 待审核
        // Hidden first, and only the W branch shows it again.
        tvRenzhengzhong.setVisibility(View.GONE);
        // E and N differ only in the label text: each shows the unverified panel with the user
        // code. W hides the label and shows tvRenzhengzhong instead. Y swaps to the verified panel
        // filled with company and user names. Any other code leaves every view except
        // tvRenzhengzhong as it was.
        if (accredit.equals("E")) {
            attestationMine.setText("未认证");
            attestationMine.setVisibility(View.VISIBLE);
            accreditLayout.setVisibility(View.VISIBLE);
            storeCode.setText(LoginManager.getUserCode());
            defaultAttestation.setVisibility(View.VISIBLE);
            passAttestation.setVisibility(View.GONE);
        } else if (accredit.equals("W")) {
            attestationMine.setText("认证中");
            attestationMine.setVisibility(View.GONE);
            tvRenzhengzhong.setVisibility(View.VISIBLE);
            accreditLayout.setVisibility(View.VISIBLE);
            storeCode.setText(LoginManager.getUserCode());
            defaultAttestation.setVisibility(View.VISIBLE);
            passAttestation.setVisibility(View.GONE);
        } else if (accredit.equals("Y")) {
            attestationMine.setText("认证已通过");
            attestationMine.setVisibility(View.GONE);
            accreditLayout.setVisibility(View.GONE);
            StoreName.setText(LoginManager.getCompanyName());
            userName.setText(LoginManager.getUserName());
            defaultAttestation.setVisibility(View.GONE);
            passAttestation.setVisibility(View.VISIBLE);
        } else if (accredit.equals("N")) {
            attestationMine.setText("认证未通过");
            attestationMine.setVisibility(View.VISIBLE);
            accreditLayout.setVisibility(View.VISIBLE);
            storeCode.setText(LoginManager.getUserCode());
            defaultAttestation.setVisibility(View.VISIBLE);
            passAttestation.setVisibility(View.GONE);
        }
    }

    private void getjiaobanState() {
        // The request answers asynchronously, possibly after the view is gone. The state code is
        // saved before the view check so it is kept in either case, and the check protects the
        // fields that unbind set to null.
        apii.jiaobanState(activity, new XResponseListener<Response_jiaoban_state>() {
            @Override
            public void succeed(Response_jiaoban_state response) {
                String stateName = response.stateName;
                jiaobanStateCode = response.stateCode;
                if (getView() == null) return;
                tv_jioabanstate.setText(stateName);
                // STOP hides the hand-over row; every other state shows it.
                if (jiaobanStateCode.equals("STOP"))
                    ll_jiaoban.setVisibility(View.GONE);
                else
                    ll_jiaoban.setVisibility(View.VISIBLE);
            }

            @Override
            public void failed(int code, String message) {
                // On failure the code is cleared, so a later hand-over tap shows the not-obtained
                // toast instead of opening a screen.
                jiaobanStateCode = "";
                if (getView() == null) return;
                ll_jiaoban.setVisibility(View.GONE);
                toast(message);
            }
        });
    }

    public boolean pass() {
        String accredit = PreferenceUtil.getString("AUDIT");//Y 通过 N 不通过 E 未认证 W 待审核
        // E or N opens the attestation screen and W shows a wait toast; both return false. Y and
        // any other code, including an empty one, fall through and return true.
        if (accredit.equals("E") || accredit.equals("N")) {
            startActivity(AttestationIndexActivity.createIntent(activity));
            return false;
        } else if (accredit.equals("W")) {
            toast("账号信息审核中，请耐心等待");
            return false;
        }
        return true;
    }

    public interface LogOut {
        void logOut();
    }


    public class MineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ReceiverConstant.MINE_RECEIVER)) {
                try {
                    L.sdk("-----------MINE_RECEIVER");
                    exchangeStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equals(App.BroadcastReceiver_Action_getJiaoBanState)) {
                // The state is fetched only when the my:handover function is enabled. Otherwise
                // the row is hidden, but only while the view still exists.
                if (Utils.funs("my:handover")) {
                    getjiaobanState();
                } else if (getView() != null) {
                    ll_jiaoban.setVisibility(View.GONE);
                }
            }
        }
    }


}
