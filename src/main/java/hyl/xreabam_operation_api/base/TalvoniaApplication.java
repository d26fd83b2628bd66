package hyl.xreabam_operation_api.base;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import hyl.xsdk.sdk.api.operation.base.model.XConfig;
import hyl.xsdk.sdk.framework.XApplication;


/**
 * Base application that applies the Talvonia config, picks the operation API for the app type and
 * sets up analytics before subclass initialisation.
 */
public abstract class TalvoniaApplication extends XApplication {

    public static TalvoniaOperationAPI talvoniaOperationAPI;

    @Override
    public void init() {
        if (xConfig != null) {
            // Assumes initXConfig produced a TalvoniaConfig; any other XConfig subtype would fail
            // this cast.
            setTalvoniaConfig((TalvoniaConfig) xConfig);
        }
        if (xConfig != null && !TextUtils.isEmpty(xConfig.AppTempFileName)) {
            api.initAppTempFile(xConfig.AppTempFileName);
        }

        talvoniaOperationAPI = TalvoniaFactory.getOperationApi(this, getAPPType(), (TalvoniaConfig) xConfig);

        // An app key in the manifest metadata wins; the configured key and channel are used only
        // when that metadata is empty.
        String UMeng_U_appkey = xUMengApi.getMetaDataOfAppKey();
        String UMeng_U_channel = xUMengApi.getMetaDataOfChannel();
        if (TextUtils.isEmpty(UMeng_U_appkey)) {
            // xConfig is dereferenced here without the null check used above.
            if (!TextUtils.isEmpty(xConfig.UMENG_U_APP_APPKEY)) {
                xUMengApi.setAppKeyAndChannel(this, xConfig.UMENG_U_APP_APPKEY, xConfig.Publish_Channel, MobclickAgent.EScenarioType.E_UM_ANALYTICS_OEM, true);
            }
        } else {
            xUMengApi.setAppKeyAndChannel(this, UMeng_U_appkey, UMeng_U_channel, MobclickAgent.EScenarioType.E_UM_ANALYTICS_OEM, true);
        }

        // Runs last, so subclasses see the config, the operation API and analytics already set.
        initialize();
    }

    @Override
    public XConfig initXConfig() {
        return TalvoniaConfig.build(getAPPType());
    }

    public abstract void initialize();

    public abstract String getAPPType();


    public abstract void setTalvoniaConfig(TalvoniaConfig talvoniaConfig);
}
