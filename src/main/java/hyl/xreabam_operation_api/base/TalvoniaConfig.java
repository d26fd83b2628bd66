/*
 * Holds per-app settings built from a project type string. build picks the update tag and
 * temp-file name for each known type. The B2B URL is kept both in memory and in shared
 * preferences, so it can be recovered by a later instance.
 */
package hyl.xreabam_operation_api.base;

import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.model.XConfig;


public class TalvoniaConfig extends XConfig {

    public String URL_H5 = "";
    private String URL_B2B = "";
    public String URL_Exhibition = "";

    public String Service_Agreement_Name = "";
    public int Tag_API_Url_of_SAP_or_TryShopping = 0;

    public String Scaner_Type="";
    public String Printer_Type="";
    public String USBCamear_Type="";

    public static TalvoniaConfig build(String project_type) {
        TalvoniaConfig Config = new TalvoniaConfig();
        // Guards the switch below, since switching on a null String throws NullPointerException.
        // An empty or null type, like an unknown one, yields a config with no update tag or temp
        // file set here.
        if (TextUtils.isEmpty(project_type)) {
            return Config;
        }

        switch (project_type) {
            case TalvoniaConstants.Project_TYPE_Picker:
                Config.setXUpdateAppTag("app_picker");
                Config.AppTempFileName = "A_Temp_Talvonia_Picker";
                break;
            // MemberCheck sets no AppTempFileName, leaving it as XConfig initialises it. If that
            // value is empty, TalvoniaApplication.init skips initAppTempFile.
            case TalvoniaConstants.Project_TYPE_MemberCheck:
                Config.setXUpdateAppTag("talvonia_memberCheck_android");
                break;
            case TalvoniaConstants.Project_TYPE_TryShopping:
                Config.setXUpdateAppTag("talvonia_guide_android");
                Config.AppTempFileName = "A_Talvonia_TryShopping_TempFile";
                break;
            case TalvoniaConstants.Project_TYPE_ZYXC:
                Config.setXUpdateAppTag("zyxc_guide_android");
                Config.AppTempFileName = "A_Talvonia_卓越星辰_TempFile";
                break;
            case TalvoniaConstants.Project_TYPE_BBY:
                Config.setXUpdateAppTag("baba51_guide_android");
                Config.AppTempFileName = "A_Talvonia_保宝云_TempFile";
                break;
            case TalvoniaConstants.Project_TYPE_DailyWork:
                Config.setXUpdateAppTag("p001_dailywork_android");
                Config.AppTempFileName = "A_Talvonia_DailyWork_TempFile";
                break;
            case TalvoniaConstants.Project_TYPE_AdminAssistant:
                Config.setXUpdateAppTag("p001_adminassistant_android");
                Config.AppTempFileName = "A_Talvonia_AdminAssistant_TempFile";
                break;
            case TalvoniaConstants.Project_TYPE_Boss:
                Config.setXUpdateAppTag("p001_boss_android");
                Config.AppTempFileName = "A_Talvonia_Boss_TempFile";
                break;
        }

        return Config;
    }

    /**
     * Writes through to shared preferences under X_B2BURL, so getXB2BURL on a fresh instance can
     * recover the value.
     */
    public void setXB2BURL(String B2BUrl) {
        URL_B2B = B2BUrl;
        XSharePreferencesUtils.saveString("X_B2BURL",B2BUrl);
    }
    public String getXB2BURL() {
        // Reloads from preferences only while the field is empty. Once a non-empty value is
        // cached, later preference changes made elsewhere are not seen, and each call retries the
        // read while both stay empty.
        if(TextUtils.isEmpty(URL_B2B)){
            URL_B2B = XSharePreferencesUtils.getString("X_B2BURL");
        }
        return URL_B2B;
    }
}
