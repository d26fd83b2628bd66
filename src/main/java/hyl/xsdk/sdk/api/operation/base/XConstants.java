/*
 * Shared string keys for the SDK: SharedPreferences file names, a log tag separator, default temp
 * and crash file names, and broadcast action strings. Only the first three are final compile-time
 * constants. All the rest are non-final statics that any code can reassign, and readers then see
 * the new value.
 */
package hyl.xsdk.sdk.api.operation.base;

/**
 * 描述:XSDK工程各种变量常量定义
 */
public class XConstants {
    public static final String SP_XLanguageDynamic = "SP_XLanguageDynamic";//SharedPreference文件名
    public static final String SP_XThemeDynamic = "XThemeDynamic";//SharedPreference文件名
    public static final String LogTagLevelStr = "--";

    /**
     * Non-final, so it can be assigned at startup before anything reads it.
     */
    public static String UMENG_U_APP_APPKEY_XSDK = "YOUR_UMENG_APPKEY";//UMeng 的 AppKey 注意配置修改
    public static String APP_TEMP_FILE_NAME_DEFAULT = "XSDK_TempFile";//临时文件默认名称
    public static String APP_CRASH_FILE_NAME_DEFAULT = "XSDK_CrashFile";//异常错误日志默认名称
    /**
     * An action string only matches if sender and receiver use the same field. Fields with similar
     * meanings here, such as this one and broadcast_action_not_update_currentVersion_app, hold
     * different strings and do not match each other.
     */
    public static String Broadcast_Action_Not_To_Update_CurrentVersion_App = "Broadcast_Action_Not_To_Update_CurrentVersion_App";//广播 不要更新当前版本的App
    public static String Broadcast_Action_To_Download_CurrentVersion_App = "Broadcast_Action_To_Download_CurrentVersion_App";//广播 下载当前版本的App
    public static String Broadcast_Action_To_Update_App_Notify_IsHasNewVersion = "Broadcast_Action_To_Update_App_Notify_IsHasNewVersion";//广播 通知 有新版本需要更新App

    public static String broadcast_action_to_download_file = "broadcast_action_to_download_file";//通知 开始下载文件
    public static String broadcast_action_failed_to_download_file = "broadcast_action_failed_to_download_file";//通知 下载文件失败
    public static String broadcast_action_progress_of_download_file = "broadcast_action_progress_of_download_file";//通知 下载文件进度更新
    public static String broadcast_action_complete_to_download_file = "broadcast_action_complete_to_download_file";//通知 下载文件成功
    public static String broadcast_action_not_update_currentVersion_app = "broadcast_action_not_update_currentVersion_app";//通知 不要更新当前版本App
    public static String broadcast_action_x_silent_install_apk = "broadcast_action_x_silent_install_apk";//通知 静默安装Apk
    public static String Broadcast_Action_To_Open_USBCamera = "Broadcast_Action_To_Open_USBCamera";//广播 通知 打开USBCamera
}
