/*
 * Hosts the app's main screen: a four-page ViewPager driven by a custom bottom bar, a scan
 * shortcut, a side menu and a double-press exit. The indexFragment field is the single state that
 * onClick, logOut and the receivers change before calling uiBottomBar, which moves the pager and
 * restyles the bar. Every onResume fetches server settings (IM configuration, price and inventory
 * visibility, stock-take and warehouse options) and stores them in shared preferences for other
 * screens to read. The IM path runs getIMConfig, then initIM or loginIM, then
 * startImNewMsgListener, whose unread counts are rebroadcast through updateUnread.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.scan.ScanEntranceActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.widgets.SideMenuContentLayout;
import com.talvonia.tryshopping.x_ui.chat.utils.BrandUtil;
import com.talvonia.tryshopping.x_ui.chat.utils.PrivateConstants;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getcangku;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Bean_Data_imConfig;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Bean_ImCustomerService_imConfig;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Response_getIMConfig;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Data_searchQuanxian;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_searchQuanxian;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_Data_pandianSet;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_set;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.xiaomi.mipush.sdk.MiPushClient;

import butterknife.Bind;
import butterknife.OnPageChange;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xscanner_idata.XScannerInterface;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.baidu_tts.XBaiDuTTSUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Besides the Android callbacks, the class serves as MineFragment's log-out hook, the
 * permission-grant callback given to api, and the unread watcher registered with
 * ConversationManagerKit.
 */
@SuppressLint("NonConstantResourceId")
public class NavActivity extends BaseActivity implements MineFragment.LogOut, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, Android_API.PermissionGrant, ConversationManagerKit.MessageUnreadWatcher {
    public SideMenuDelegated sideMenu;
    /**
     * Starts at 0, so the first back press always gives a difference above 2000 and shows the exit
     * toast instead of closing.
     */
    private long exitTime;

    private String chatUserID;
    private String chatUserLogoUrl;
    private String chatUserName;

    /**
     * Holds the four pages in the order built by ViewPagerAdapter: index 0, 1, 2 and 3 match the
     * tab values used in indexFragment.
     */
    @Bind(R.id.vp)
    ViewPager vp;


    @Bind(R.id.iv_manager)
    ImageView iv_manager;
    @Bind(R.id.tv_manager)
    TextView tv_manager;
    @Bind(R.id.iv_find)
    ImageView iv_find;
    @Bind(R.id.tv_find)
    TextView tv_find;
    @Bind(R.id.iv_renwu)
    ImageView iv_renwu;
    @Bind(R.id.tv_rewu)
    TextView tv_rewu;
    @Bind(R.id.iv_mine)
    ImageView iv_mine;
    @Bind(R.id.tv_mine)
    TextView tv_mine;

    /**
     * Shown or hidden only by myBroadcastReceiver, based on the boolean extra of the navActivity
     * hasMSG broadcast.
     */
    @Bind(R.id.iv_hasNewRW)
    ImageView iv_hasNewRW;

    /**
     * Assigned inside the ViewPagerAdapter constructor; onActivityResult forwards results to it
     * whenever it is non-null.
     */
    RenWuFragment renWuFragment;
    /**
     * Only assigned when the manufacturer string is exactly "idata", otherwise it stays null;
     * onDestroy applies the same check before releasing it.
     */
    XScannerInterface xScanner_iScan;
    /**
     * Current tab: 0 manage, 1 find, 2 task, 3 mine. uiBottomBar reads it, so it must be set
     * before that call.
     */
    int indexFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_nav;
    }

    @Override
    protected void initView() {
        api.setTopStatusBarTransparent(activity, false);
        apii.checkForUpdateApp();

        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------brand=" + brand);
        L.sdk("-----------------model=" + model);
        L.sdk("-----------------MANUFACTURER=" + MANUFACTURER);

        // Case-sensitive match, so a manufacturer reported as "IDATA" does not start the scanner.
        if ("idata".equals(MANUFACTURER)) {
            xScanner_iScan = App.xScaner_iData_api.initScanner_iScan(activity, true, true);
        }

        // A failure here is only logged, so the rest of initView still runs when this setup
        // throws.
        try {
            XBaiDuTTSUtils.init(activity, getString(R.string.baidu_tts_appid), getString(R.string.baidu_tts_appkey), getString(R.string.baidu_tts_SecretKey), "0", "8", "5", "5");
        } catch (Exception e) {
            L.sdk(e);
        }
        // The content view must be a SideMenuContentLayout; the cast throws otherwise.
        sideMenu = new SideMenuDelegated((SideMenuContentLayout) findViewById(R.id.content));

        // With four pages and a limit of 4, every page is always within range of the current one
        // (the largest distance is 3), so no page is ever torn down while swiping.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(new ViewPagerAdapter());

        // All five bottom-bar areas go to onClick; four pick a tab, ll_scan opens the scan screen.
        findViewById(R.id.ll_manage).setOnClickListener(this);
        findViewById(R.id.layout_renwu).setOnClickListener(this);
        findViewById(R.id.ll_scan).setOnClickListener(this);
        findViewById(R.id.ll_find).setOnClickListener(this);
        findViewById(R.id.ll_mine).setOnClickListener(this);

        // Sets the start tab before the first uiBottomBar call, which both selects page 0 and
        // highlights its icon and label.
        indexFragment = 0;
        uiBottomBar();

        // Results come back through onRequestPermissionsResult, which hands them to api together
        // with this activity as the grant callback.
        api.requestMultiPermissions(this,this);

        // Paired with unregisterReceiver in onDestroy.
        registerBroadcastReceiver();
    }

    private void getIMConfig() {
        try {
            // Clears the stored login flag, app id and IM type before asking the server, so a
            // failed request leaves the IM treated as not set up.
            XSharePreferencesUtils.saveBoolean("SP_isImLogin", false);
            XSharePreferencesUtils.saveInt("SP_Im_AppId", 0);
            XSharePreferencesUtils.saveInt("SP_imType", 0);
            // Resetting to -1 makes the next updateUnread broadcast any count other than -1, even
            // if it equals the last one sent.
            oldImMsgCount = -1;

            // Both callbacks call dismissLoading, so the indicator closes on success and on
            // failure.
            showLoading();
            apii.getIMConfig(activity, new XResponseListener2<Response_getIMConfig>() {
                @Override
                public void succeed(Response_getIMConfig response, Map<String, String> map) {
                    dismissLoading();

                    Bean_Data_imConfig data = response.data;
                    if (data != null) {
                        // Saved even when it is 0; only a non-zero type with a customer-service
                        // block goes on to set up IM.
                        int imType = data.type;
                        XSharePreferencesUtils.saveInt("SP_imType", imType);

                        // Three cases by stored app id: 0 means IM was never set up, so initIM;
                        // same id means reuse it and log in only if not yet logged in; a different
                        // id tears TUIKit down and sets it up again.
                        if (imType != 0 && data.imCustomerService != null) {
                            if (XSharePreferencesUtils.getInt("SP_Im_AppId") == 0) {
                                initIM(data.imCustomerService);
                            } else if (XSharePreferencesUtils.getInt("SP_Im_AppId") == data.imCustomerService.imAppId) {
                                if (!XSharePreferencesUtils.getBoolean("SP_isImLogin")) {
                                    loginIM(data.imCustomerService);
                                } else {
                                    startImNewMsgListener();
                                }
                            } else {
                                // TUIKit is uninitialised before initIM runs with the new app id.
                                TUIKit.unInit();
                                initIM(data.imCustomerService);
                            }
                        }
                    }
                }

                @Override
                public void failed(String errorCode, String errorMsg) {
                    dismissLoading();
                    toast(errorMsg);
                }
            });
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Last unread count sent on by updateUnread; -1 means nothing has been sent since the last
     * getIMConfig.
     */
    int oldImMsgCount = -1;

    @Override
    public void onPause() {
        super.onPause();
        // The listener is restarted on the next onResume, since getIMConfig there ends in
        // startImNewMsgListener once the IM is logged in.
        stopImNewMsgListener();
    }

    /**
     * 获取会话列表
     */
    private void startImNewMsgListener() {
        // Registering this as watcher is what makes updateUnread fire; loadConversation then fills
        // the conversation list, which is only logged here.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The success data is cast to ConversationProvider, so another type would throw a
                // ClassCastException.
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> mDataSource = provider.getDataSource();
                L.sdk("----mDataSource=" + XJsonUtils.obj2String(mDataSource));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                L.sdk("加载im消息失败");
            }
        });
    }

    private void stopImNewMsgListener() {
        ConversationManagerKit.getInstance().destroyConversation();
    }

    /**
     * Order matters: configs are built, TUIKit.init runs with the server app id, the id is stored,
     * offline push is enabled, and only then loginIM is called.
     */
    private void initIM(Bean_ImCustomerService_imConfig imCustomerService) {
        try {
            L.sdk("---imappid=" + imCustomerService.imAppId + ",imUserCode=" + imCustomerService.imUserCode);
            //TUIKit
            TUIKitConfigs configs = TUIKit.getConfigs();
            //配置SdkConfig
            configs.setSdkConfig(new V2TIMSDKConfig());
            //配置CustomFaceConfig
            configs.setCustomFaceConfig(new CustomFaceConfig());
            //配置GeneralConfig
            GeneralConfig generalConfig = new GeneralConfig();
            // Turns on read receipts in the general TUIKit settings.
            generalConfig.setShowRead(true);
            configs.setGeneralConfig(generalConfig);
            TUIKit.init(this, imCustomerService.imAppId, configs);

            // Stored after init succeeds so getIMConfig can compare it with the app id in later
            // responses; if init throws, the id stays at the value set before.
            XSharePreferencesUtils.saveInt("SP_Im_AppId", imCustomerService.imAppId);

            //设置 离线推送相关配置
            TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
            //开启离线推送
            settings.setEnabled(true);
            TIMManager.getInstance().setOfflinePushSettings(settings);

            loginIM(imCustomerService);

        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Logs in with the user code and signature from the server. Success stores the flag and user
     * code, then sets up vendor push and the unread listener; failure stores the flag as false.
     */
    private void loginIM(Bean_ImCustomerService_imConfig imCustomerService) {
        try {
            String userSig = imCustomerService.imUserSign;
            String imUserCode = imCustomerService.imUserCode;
            TUIKit.login(imUserCode, userSig, new IUIKitCallBack() {
                @Override
                public void onError(String module, int code, String desc) {
                    L.sdk("--------im登录失败 errorCode = " + code + ", errorInfo = " + desc);
                    XSharePreferencesUtils.saveBoolean("SP_isImLogin", false);
                }

                @Override
                public void onSuccess(Object data) {
                    L.sdk("--------im登录成功=");
                    XSharePreferencesUtils.saveBoolean("SP_isImLogin", true);
                    XSharePreferencesUtils.saveString("SP_Im_user", imUserCode);
                    //厂商推送id
                    initIMThirdPush();
                    //开启消息監聽
                    startImNewMsgListener();
                }
            });
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Copies the push settings into PrivateConstants for every brand, but only registers with
     * MiPushClient when BrandUtil reports a Xiaomi device. Long.parseLong throws
     * NumberFormatException if the BUZID resource is not a decimal long.
     */
    private void initIMThirdPush() {
        PrivateConstants.XM_PUSH_BUZID = Long.parseLong(getString(R.string.xiaomi_push_BUZID));
        PrivateConstants.XM_PUSH_APPID = getString(R.string.xiaomi_push_appid);
        PrivateConstants.XM_PUSH_APPKEY = getString(R.string.xiaomi_push_appkey);
        if (BrandUtil.isBrandXiaoMi()) {
            L.sdk("----PrivateConstants.XM_PUSH=" + PrivateConstants.XM_PUSH_BUZID + "," + PrivateConstants.XM_PUSH_APPID + "," + PrivateConstants.XM_PUSH_APPKEY);
            MiPushClient.registerPush(activity, PrivateConstants.XM_PUSH_APPID, PrivateConstants.XM_PUSH_APPKEY);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab already shown does nothing; only a change of index triggers uiBottomBar.
        switch (v.getId()) {
            case R.id.ll_manage:
                if (indexFragment != 0) {
                    indexFragment = 0;
                    uiBottomBar();
                }
                break;
            case R.id.ll_find:
                if (indexFragment != 1) {
                    indexFragment = 1;
                    uiBottomBar();
                }
                break;
            case R.id.layout_renwu:
                if (indexFragment != 2) {
                    indexFragment = 2;
                    uiBottomBar();
                }
                break;
            case R.id.ll_mine:
                if (indexFragment != 3) {
                    indexFragment = 3;
                    uiBottomBar();
                }
                break;

            case R.id.ll_scan:
                // Resets the order type before opening the scan screen, as onResume also does; the
                // tab stays unchanged.
                apii.resetDefaultShouYinOrderType();
                startActivity(ScanEntranceActivity.createIntent(activity));
                break;
        }
    }

    /**
     * Moves the pager to indexFragment without animation, then highlights that tab in white
     * (#ffffff) and dims the other three to #92CFF3. Tabs 0 and 3 use light status-bar text and
     * may send the printer-connect broadcast; tabs 1 and 2 use dark text. A value outside 0 to 3
     * changes the page but no styling.
     */
    private void uiBottomBar() {
        vp.setCurrentItem(indexFragment, false);
        if (indexFragment == 0) {//首页
            if (App.bluetooth_Socket_api.isEnableBluetooth()) {
                // Sent only when Bluetooth is on; the action string is the app name, then the
                // version code, then the printer-connect constant.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer);//连接打印机
            }
            api.setTopStatusBarTextColorIsDark(activity, false, true);

            iv_manager.setImageResource(R.mipmap.dianwu_hight);
            tv_manager.setTextColor(Color.parseColor("#ffffff"));

            iv_find.setImageResource(R.mipmap.chuchuang_normal);
            tv_find.setTextColor(Color.parseColor("#92CFF3"));

            iv_renwu.setImageResource(R.mipmap.renwu_normal);
            tv_rewu.setTextColor(Color.parseColor("#92CFF3"));

            iv_mine.setImageResource(R.mipmap.wode_normal);
            tv_mine.setTextColor(Color.parseColor("#92CFF3"));

        } else if (indexFragment == 1) {//发现
            api.setTopStatusBarTextColorIsDark(activity, true, true);

            iv_manager.setImageResource(R.mipmap.dianwu_normal);
            tv_manager.setTextColor(Color.parseColor("#92CFF3"));

            iv_find.setImageResource(R.mipmap.chuchuang_hight);
            tv_find.setTextColor(Color.parseColor("#ffffff"));

            iv_renwu.setImageResource(R.mipmap.renwu_normal);
            tv_rewu.setTextColor(Color.parseColor("#92CFF3"));

            iv_mine.setImageResource(R.mipmap.wode_normal);
            tv_mine.setTextColor(Color.parseColor("#92CFF3"));

        } else if (indexFragment == 2) {//任务
            api.setTopStatusBarTextColorIsDark(activity, true, true);

            iv_manager.setImageResource(R.mipmap.dianwu_normal);
            tv_manager.setTextColor(Color.parseColor("#92CFF3"));

            iv_find.setImageResource(R.mipmap.chuchuang_normal);
            tv_find.setTextColor(Color.parseColor("#92CFF3"));

            iv_renwu.setImageResource(R.mipmap.renwu_hight);
            tv_rewu.setTextColor(Color.parseColor("#ffffff"));

            iv_mine.setImageResource(R.mipmap.wode_normal);
            tv_mine.setTextColor(Color.parseColor("#92CFF3"));

        } else if (indexFragment == 3) {//我的
            // Tab 3 also sends a local broadcast asking for the shift state, before the printer
            // check.
            AppBridge.sendLocalBroadcast(new Intent(App.BroadcastReceiver_Action_getJiaoBanState));
            if (App.bluetooth_Socket_api.isEnableBluetooth()) {
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer);//连接打印机
            }
            api.setTopStatusBarTextColorIsDark(activity, false, true);

            iv_manager.setImageResource(R.mipmap.dianwu_normal);
            tv_manager.setTextColor(Color.parseColor("#92CFF3"));

            iv_find.setImageResource(R.mipmap.chuchuang_normal);
            tv_find.setTextColor(Color.parseColor("#92CFF3"));

            iv_renwu.setImageResource(R.mipmap.renwu_normal);
            tv_rewu.setTextColor(Color.parseColor("#92CFF3"));

            iv_mine.setImageResource(R.mipmap.wode_hight);
            tv_mine.setTextColor(Color.parseColor("#ffffff"));
        }
}

    /**
     * Runs on every return to this screen, so each stored setting is refreshed from the server
     * each time; each request writes its own preference keys.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apii.resetDefaultShouYinOrderType();
        getIMConfig();
        isShowPriceForDingHuo();
        isShowPriceForTuiHuo();
        isShowPriceForCaigou();
        isShowItemInvQty();
        isShowItemInvQty_dinghuo();

        getPandianSet();
        getCangkuInfo();
    }

    /**
     * Passes null as the second argument. A non-zero isUniqueCode or isBatch is stored as true, so
     * isBatch 2 also enables batches; a null data block leaves the old values in place.
     */
    private void getCangkuInfo() {
        showLoading();
        apii.getCangkuInfo(activity, null, new XResponseListener2<Response_getcangku>() {
            @Override
            public void succeed(Response_getcangku response, Map<String, String> map) {
                dismissLoading();

                Bean_Data_cangku data = response.data;
                if (data != null) {
                    XSharePreferencesUtils.saveString("SP_whsId", data.id);
                    XSharePreferencesUtils.saveBoolean("SP_isCangkuEnableUniqueCode", data.isUniqueCode != 0);
                    XSharePreferencesUtils.saveBoolean("SP_isCangkuEnablePici", data.isBatch != 0);
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                dismissLoading();
                toast(errorMsg);
            }
        });
    }

    /**
     * Runs without a loading indicator, and a failure is only logged. isShelf 0 stores false, any
     * other value stores true.
     */
    private void getPandianSet() {
        apii.getPandianSet(activity, LoginManager.getCompanyId(), new XResponseListener2<Response_pandian_set>() {
            @Override
            public void succeed(Response_pandian_set response, Map<String, String> map) {
                Bean_Data_pandianSet data = response.data;
                if (data != null) {
                    int isShelf = data.isShelf;//盘点货架管理(0否1是)
                    XSharePreferencesUtils.saveBoolean("SP_pandian_huojia_isEnable", isShelf != 0);
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                L.sdk("---getPandianSet false=" + errorMsg);
            }
        });
    }

    /**
     * The decision comes from the response headers, not the body: if the header map has the
     * "purchasePrice" key, prices are hidden (false); otherwise they are shown (true).
     */
    private void isShowPriceForCaigou() {
        apii.isShowPriceForCaigou(activity, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                boolean isShow_ShowGoodItemPrice = true;
                boolean isHasKey = apii.isHasKeyFromResponseHeader(map, "purchasePrice");
                if (isHasKey) {
                    isShow_ShowGoodItemPrice = false;
                }
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemPriceForCaigou", isShow_ShowGoodItemPrice);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                L.sdk("---isShowPriceForCaigou false=" + errorMsg);
            }
        });
    }

    //查询库存
    private void isShowItemInvQty() {
        // Asks the permission lookup about "product_inventory_quantity". Status 0 hides inventory
        // quantities and any other status shows them; a null data block keeps the stored value,
        // and a failure is shown as a toast.
        apii.searchQuanxian(activity, "product_inventory_quantity", new XResponseListener2<Response_searchQuanxian>() {
            @Override
            public void succeed(Response_searchQuanxian response_searchQuanxian, Map<String, String> map) {
                Bean_Data_searchQuanxian data = response_searchQuanxian.data;
                if (data != null) {
                    int kucunStatus = data.status;
                    boolean isShow_ItemInvQty = true;
                    if (kucunStatus == 0) {
                        isShow_ItemInvQty = false;
                    }
                    XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemInvQty", isShow_ItemInvQty);
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    private void isShowItemInvQty_dinghuo() {

    }

    /**
     * Same header test as the purchase check, but with the "dealPrice" key and its own preference
     * key.
     */
    private void isShowPriceForDingHuo() {
        apii.isShowPriceForDingHuo(activity, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                boolean isShow_ShowGoodItemPrice = true;
                boolean isHasKey = apii.isHasKeyFromResponseHeader(map, "dealPrice");
                if (isHasKey) {
                    isShow_ShowGoodItemPrice = false;
                }
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemPriceForDingHuo", isShow_ShowGoodItemPrice);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                L.sdk("---isShowPriceForDingHuo false=" + errorMsg);
            }
        });
    }

    /**
     * Uses the same "dealPrice" header key as the order check but stores the result under a
     * separate key for returns.
     */
    private void isShowPriceForTuiHuo() {
        apii.isShowPriceForTuiHuo(activity, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                boolean isShow_ShowGoodItemPrice = true;
                boolean isHasKey = apii.isHasKeyFromResponseHeader(map, "dealPrice");
                if (isHasKey) {
                    isShow_ShowGoodItemPrice = false;
                }
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemPriceForTuiHuo", isShow_ShowGoodItemPrice);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                L.sdk("---isShowPriceForDingHuo false=" + errorMsg);
            }
        });
    }

    @Override
    protected int getNavigationIcon() {
        // Returning 0 is passed to BaseActivity as this screen's navigation icon.
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All menu items go to the side menu, whose return value is passed straight back.
        return sideMenu.onOptionsItemSelected(item);
    }

    /**
     * The side menu handles back first; when it doesn't consume it, two presses within 2000 ms
     * exit. Example: a press at 10000 shows the toast and sets exitTime=10000; a press at 11500
     * gives 1500, which is not above 2000, so the app finishes; a press at 12500 would give 2500
     * and show the toast again.
     */
    @Override
    public void onBackPressed() {
        //这里若关闭了SlideMenu，onBackPressed就不执行了;
        if (!sideMenu.onBackPressed()) {
            long now = System.currentTimeMillis();
            if (now - exitTime > 2000) {
                toast("再按一次退出程序");
                exitTime = now;
            } else {
                // Finishes this activity and those below it in the task that share its affinity.
                ActivityCompat.finishAffinity(activity);
            }
        }
    }


    @OnPageChange(R.id.vp)
    void onPageSelected(int position) {
    }

    /**
     * Called by MineFragment on log-out; it puts the screen back on the first tab.
     */
    @Override
    public void logOut() {
        indexFragment = 0;
        uiBottomBar();
    }


    //提供广播接受者
    public class NavActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent delivered here switches to tab 3 and restyles the bar; the filter set up
            // in onStart limits delivery to the NAVACTIVITY_RECEIVER action.
            indexFragment = 3;
            uiBottomBar();

        }
    }

    //定义业务广播接受者对象
    private NavActivityReceiver navActivityReceiver;

    @Override
    public void onStart() {
        super.onStart();
        // Registered once on the first onStart and unregistered in onDestroy.
        if (navActivityReceiver == null) {
            navActivityReceiver = new NavActivityReceiver();
            IntentFilter filter = new IntentFilter();

            // This receiver goes through AppBridge's local broadcasts, unlike myBroadcastReceiver,
            // which is registered through api.
            filter.addAction(ReceiverConstant.NAVACTIVITY_RECEIVER);
            AppBridge.registerLocalReceiver(navActivityReceiver, filter);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tear-down releases what initView and onStart set up: the local receiver, the speech
        // utility, the api receiver and, on matching devices, the scanner.
        AppBridge.unregisterLocalReceiver(navActivityReceiver);
        XBaiDuTTSUtils.release();

        unregisterReceiver();

        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------brand=" + brand);
        L.sdk("-----------------model=" + model);
        L.sdk("-----------------MANUFACTURER=" + MANUFACTURER);

        // Repeats the manufacturer check from initView so the scanner is finished only where it
        // was created.
        if ("idata".equals(MANUFACTURER)) {
            App.xScaner_iData_api.finish_Scanner_iScan(xScanner_iScan);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // api processes the results and can call back onPermissionGranted on this activity.
        api.requestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.sdk("---activity,requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Because the adapter constructor sets renWuFragment during initView, results usually go
        // to that fragment, and super only gets them if it is still null.
        if (renWuFragment != null) {
            renWuFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //im消息
    @Override
    public void updateUnread(int count) {
        L.sdk("--im_count=" + count);
        // Only changes are passed on: with oldImMsgCount 3, a count of 3 sends nothing, while a
        // count of 5 stores 5 and broadcasts it.
        if (oldImMsgCount != count) {
            oldImMsgCount = count;

            //indexFragment
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_indexFragment_hasMSG, count);
        }
    }

    //消息中心
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Registered only for this one action, so the check normally passes; the extra key is
            // "0".
            if (action.equals(App.BroadcastReceiver_Action_update_navActivity_hasMSG)) {
                boolean hasMSG = intent.getBooleanExtra("0", false);
                // A missing extra defaults to false, which hides the dot.
                iv_hasNewRW.setVisibility(hasMSG ? View.VISIBLE : View.GONE);
            }
        }
    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_navActivity_hasMSG);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


    //ViewPager
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Insertion order in the constructor sets the page index of each fragment.
         */
        private List<Fragment> list = new ArrayList<>();

        public ViewPagerAdapter() {
            // fragmentManager comes from BaseActivity; all four fragments are created at once, and
            // the task page is also kept in renWuFragment.
            super(fragmentManager);
            list.add(IndexFragment.newInstance());
            list.add(new ChuchuangFragment());
            renWuFragment = new RenWuFragment();
            list.add(renWuFragment);
            list.add(MineFragment.newInstance());
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instances; FragmentPagerAdapter asks for an item only when
            // no fragment exists yet for that position.
            return list.get(position);
        }

        @Override
        public int getCount() {
            // Always 4, from the four fragments added in the constructor.
            return list.size();
        }
    }
}
