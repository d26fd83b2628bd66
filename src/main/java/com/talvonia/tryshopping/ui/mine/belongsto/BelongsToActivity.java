/*
 * Lists the companies the current user belongs to, with a keyword search, a button to bind another
 * company, and a tap to switch the active company. Switching is a chain of callbacks:
 * ChangeLoginTask swaps the session token and stores menus, then LoginInfoTask reloads the profile
 * and server address and broadcasts refreshes, then getCangkuInfo stores warehouse flags, then
 * getIMConfig either tears IM down or re-initialises and logs in, and the activity finishes at the
 * end of that path. The adapter and BelongsToTask share the list field, and the search box feeds
 * the key field read when each query request is built.
 */
package com.talvonia.tryshopping.ui.mine.belongsto;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BelongsToCompanyBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.LoginInfoRequest;
import com.talvonia.tryshopping.entity.request.mine.BelongsToRequest;
import com.talvonia.tryshopping.entity.request.mine.ChangeLoginRequest;
import com.talvonia.tryshopping.entity.response.common.LoginInfoResponse;
import com.talvonia.tryshopping.entity.response.mine.BelongsToResponse;
import com.talvonia.tryshopping.entity.response.mine.ChangeLoginResponse;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getcangku;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Bean_Data_imConfig;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Bean_ImCustomerService_imConfig;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Response_getIMConfig;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BelongsToActivity extends XBaseRecyclerViewActivity {

    /**
     * Backs the adapter created in getRecyclerViewAdapter; BelongsToTask clears and refills this
     * same instance, so reassigning the field would leave the adapter showing the old list.
     */
    List<BelongsToCompanyBean> list = new ArrayList();

    @Override
    public void setView() {
        setXTitleBar_Hide();
        // The custom search header replaces the hidden title bar; its back, search and add icons
        // are all routed to onClick below.
        View topview = api.getView(activity,R.layout.c_shanghu_search_list_top);
        topview.findViewById(R.id.iv_back).setOnClickListener(this);
        topview.findViewById(R.id.iv_search).setOnClickListener(this);
        topview.findViewById(R.id.iv_shanghu_add).setOnClickListener(this);
        et_search = (EditText) topview.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is stored so that whitespace-only input such as "   " leaves key
                // null, meaning no keyword filter on the next query.
                String str = s.toString().trim();
                if(TextUtils.isEmpty(str)) {
                    key = null;
                }else {
                    key = str;
                }
            }
        });
        // Any editor action, such as the keyboard's search or enter key, reruns the query with the
        // current key; returning true consumes the event.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                update();
                return true;
            }
        });
        layout_topbar.addView(topview);
    }

    EditText et_search;

    @Override
    public void update() {
        // A new task object is built for each refresh, so the request picks up whatever key holds
        // at send time.
        new BelongsToTask().send();
    }

    /**
     * Null when the search box is empty or blank; only read by BelongsToTask.getRequest.
     */
    String key;

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.belongsto_item, null, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                BelongsToCompanyBean bean = list.get(position);
                // Only an approved ("Y") company that is not already active triggers a switch; for
                // example a "Y" row with isActive 1 is the current company and a tap does nothing.
                if (bean.getStatus().equals("Y") && bean.getIsActive() != 1) {
                    new ChangeLoginTask(bean.getScId()).send();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                BelongsToCompanyBean bean = list.get(position);
                XGlideUtils.loadImage(activity, bean.getBrandLogo(), x1BaseViewHolder.getImageView(R.id.company_photo), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Shows the name followed by the code in full-width parentheses, e.g. name "Acme"
                // and code "A01" give "Acme（A01）".
                x1BaseViewHolder.setTextView(R.id.tv_companyname, bean.getCompanyName() + "（" + bean.getCompanyCode() + "）");
                x1BaseViewHolder.setTextView(R.id.tv_juese, bean.getUserTypeName());
                x1BaseViewHolder.setTextView(R.id.tv_pinpai, bean.getGroupName());
                // Uses the same condition as the click guard in reverse, so the row marked as
                // current is exactly the row that ignores taps.
                if (bean.getIsActive() == 1 && bean.getStatus().equals("Y")) {
                    x1BaseViewHolder.setVisibility(R.id.iv_dangqian, View.VISIBLE);
                    x1BaseViewHolder.setImageView(R.id.company_photo_bg,R.mipmap.dangqian_touxiang);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.iv_dangqian, View.GONE);
                    x1BaseViewHolder.setImageView(R.id.company_photo_bg,R.mipmap.qita_touxiang);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here; the header icons were wired by hand in setView and are
        // handled in onClick after the super call.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                update();
                break;
            case R.id.iv_shanghu_add:
                // Request code 1000 is matched in onActivityResult so the list reloads after a
                // company is bound.
                startActivityForResult(BindCompanyActivity.createIntent(activity), 1000);
                break;
        }
    }

    private void getIMConfig() {
        // Both IM flags are reset before the request, so a failed request leaves them at "not
        // logged in" and type 0 while the activity stays open.
        XSharePreferencesUtils.saveBoolean("SP_isImLogin", false);
        XSharePreferencesUtils.saveInt("SP_imType", 0);
        showLoad();
        apii.getIMConfig(activity, new XResponseListener2<Response_getIMConfig>() {
            @Override
            public void succeed(Response_getIMConfig response, Map<String, String> headers) {
                hideLoad();
                Bean_Data_imConfig data = response.data;
                if (data != null) {
                    int type = data.type;
                    XSharePreferencesUtils.saveInt("SP_imType", type);
                    // Type 0 or a missing customer-service block means IM is off for this company:
                    // log out, drop any previous TUIKit setup and close; when data itself is null
                    // nothing is saved beyond type 0 and the activity stays open.
                    if (type == 0 || data.imCustomerService == null) {
                        L.sdk("该名店不启动IM,退出im登录");
                        logoutIm();
                        // A non-null general config is what initIM leaves behind, so unInit is
                        // only called when TUIKit was set up earlier.
                        if (TUIKit.getConfigs().getGeneralConfig() != null) {
                            TUIKit.unInit();
                        }
                        finish();
                    } else {
                        L.sdk("该名店启动IM,重新im登录");
                        // logoutIm does not wait for its callback, so unInit and initIM run right
                        // after the logout call is issued.
                        logoutIm();
                        if (TUIKit.getConfigs().getGeneralConfig() != null) {
                            TUIKit.unInit();
                        }
                        initIM(data.imCustomerService);
                    }
                }
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void initIM(final Bean_ImCustomerService_imConfig bean) {

        // A fresh config with default SDK and face settings and read receipts turned on is built
        // each time, and TUIKit must be initialised with the app id before loginIM is called.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        configs.setGeneralConfig(generalConfig);
        TUIKit.init(this, bean.imAppId, configs);

        // The app id is persisted alongside the IM flags saved elsewhere in this class.
        XSharePreferencesUtils.saveInt("SP_Im_AppId", bean.imAppId);
        loginIM(bean);
    }

    private void logoutIm() {

        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                L.sdk("------logoutIm onSuccess");
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                L.sdk("------logoutIm onError:" + errMsg);
            }
        });
    }

    private void loginIM(final Bean_ImCustomerService_imConfig bean) {

        // The signature and user code come from the same IM config response used for init.
        final String userSig = bean.imUserSign;
        final String imUserCode = bean.imUserCode;

        // Both outcomes finish the activity; only success marks SP_isImLogin true and stores the
        // IM user code.
        TUIKit.login(imUserCode, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                L.sdk("--------im登录失败 errorCode = " + code + ", errorInfo = " + desc);
                XSharePreferencesUtils.saveBoolean("SP_isImLogin", false);
                finish();
            }

            @Override
            public void onSuccess(Object data) {
                L.sdk("--------im登录成功=");

                XSharePreferencesUtils.saveBoolean("SP_isImLogin", true);
                XSharePreferencesUtils.saveString("SP_Im_user", imUserCode);

                finish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the bind screen leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    update();
                    break;
            }
        }
    }

    private void getCangkuInfo() {
        showLoad();
        // On success the warehouse data is stored and the chain continues to getIMConfig even when
        // data is null; on failure the chain stops with a toast and the activity stays open.
        apii.getCangkuInfo(activity, null, new XResponseListener2<Response_getcangku>() {
            @Override
            public void succeed(Response_getcangku response, Map<String, String> headers) {
                hideLoad();
                Bean_Data_cangku data = response.data;
                if (data != null) {
                    XSharePreferencesUtils.saveString("SP_whsId", data.id);
                    // Any non-zero value enables the feature, e.g. isBatch 2 saves true and 0
                    // saves false.
                    XSharePreferencesUtils.saveBoolean("SP_isCangkuEnableUniqueCode", data.isUniqueCode != 0);
                    XSharePreferencesUtils.saveBoolean("SP_isCangkuEnablePici", data.isBatch != 0);
                }
                getIMConfig();
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Loads the company list for the current key, showing the swipe-refresh spinner for the
     * duration of the request.
     */
    private class BelongsToTask extends AsyncHttpTask<BelongsToResponse> {

        @Override
        public void onStart() {
            setSwipeRefreshLayoutIsRefreshing(true);
        }

        @Override
        public void onFinish() {
            setSwipeRefreshLayoutIsRefreshing(false);
        }

        @Override
        public void onNormal(BelongsToResponse res) {
            super.onNormal(res);
            List<BelongsToCompanyBean> DataLine = res.DataLine;
            // Clearing before adding means a null DataLine empties the list instead of keeping
            // rows from the previous query.
            list.clear();
            if (DataLine != null) {
                list.addAll(DataLine);
            }
            // The adapter already holds the shared list, so a plain data-set notification is
            // enough to redraw it.
            adapter.notifyDataSetChanged();

        }

        @Override
        protected BaseRequest getRequest() {
            return new BelongsToRequest(key);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sent by ChangeLoginTask once the new token is stored; it has no onStart or onFinish
     * override, so unlike the other tasks here it drives no loader.
     */
    public class LoginInfoTask extends AsyncHttpTask<LoginInfoResponse> {

        @Override
        public void onNormal(LoginInfoResponse res) {
            // Copies the profile of the newly active company into LoginManager and saves it before
            // other screens are told to refresh.
            LoginManager.setSessionToken(res.getTokenId());
            LoginManager.setUserAudit(res.getUserStatus());
            LoginManager.setCompanyId(res.getCompanyId());
            LoginManager.setCompanyName(res.getCompanyName());
            LoginManager.setGroupName(res.getGroupName());
            LoginManager.setImageUrl(res.getHeadImageUrl());
            LoginManager.setUserType(res.getUserType());
            LoginManager.setLongitude(res.getLongitude());
            LoginManager.setLatitude(res.getLatitude());
            LoginManager.setSex(res.getSex());
            LoginManager.setUserTypeName(res.userTypeName);
            LoginManager.save();
            // The server address is kept in three places, the static host, the "user_url"
            // preference and apii further below, so later requests target the new company's
            // server.
            AppConstants.HOST_Dy = res.getServerAddress();
            PreferenceUtil.setString("user_url", res.getServerAddress());
            PreferenceUtil.setString("AUDIT", res.getUserStatus());
            PreferenceUtil.setString("COMPANYNAME", res.getCompanyName());
            PreferenceUtil.setString("GROUPNAME", res.getGroupName());
            PreferenceUtil.setString("userImage", res.getHeadImageUrl());
            PreferenceUtil.setString("companyQty", res.getCompanyQty());
            PreferenceUtil.setString("groupId", res.getGroupId());   // 品牌id
            PreferenceUtil.setString("CompanyId", res.getCompanyId());
            PreferenceUtil.setString("coursePath", res.getCoursePath());
            // Tells the other screens to reload; the find receiver gets an empty "url" extra.
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MANAGE_RECEIVER));
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.SERVICE_RECEIVER));
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_RECEIVER));
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.Find_RECEIVER).putExtra("url", ""));

            // StockUtil state is cleared before apii is given the new token and server address.
            StockUtil.clearAll();
            apii.saveAndInitTokenId(res.getTokenId());
            apii.saveAndInitServerUrl(res.getServerAddress());

            // loads the warehouse info, then the IM config
            getCangkuInfo();

        }

        @Override
        protected BaseRequest getRequest() {
            return new LoginInfoRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class ChangeLoginTask extends AsyncHttpTask<ChangeLoginResponse> {

        /**
         * Id of the company to switch to, taken from the tapped row.
         */
        private String scId;

        public ChangeLoginTask(String scId) {
            this.scId = scId;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(ChangeLoginResponse res) {
            super.onNormal(res);
            // The new token is set in LoginManager and in apii so that both request paths use it
            // for the LoginInfoTask sent below.
            LoginManager.setSessionToken(res.getTokenId());
            apii.saveAndInitTokenId(res.getTokenId());
            // The menus, function configs and functions returned for the new company are stored as
            // lists under fixed keys.
            PreferenceUtil.setList("menus", res.getMenus());
            PreferenceUtil.setList("funConfigs", res.getFunConfigs());
            PreferenceUtil.setList("funs", res.getFuns());
            new LoginInfoTask().send();

            // clear the stored order address after switching company
            XSharePreferencesUtils.saveString("SP_DinghuoSelectAddressInfo", "");
            // Four app-wide update broadcasts follow the address reset so other screens refresh
            // for the new company.
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_chuchuang);
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_renwu);
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_SystemNotifyList_update);
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_index_MenuList2);
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries only the target company id; the current session comes from the
            // task's own request handling.
            return new ChangeLoginRequest(scId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
