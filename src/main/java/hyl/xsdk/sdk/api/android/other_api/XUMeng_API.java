package hyl.xsdk.sdk.api.android.other_api;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import hyl.xsdk.sdk.api.android.Android_API;

/**
 * 整合友盟第三方工具类
 */

public class XUMeng_API {
    private static XUMeng_API uMengApi;
    private Android_API api;

    private XUMeng_API(Context context) {
        api = Android_API.getInstance(context.getApplicationContext());
    }

    /**
     * 利用同步锁线程安全的获取本类实例
     *
     * @param context
     * @return
     */
    public static synchronized XUMeng_API getInstance(Context context) {
        if (uMengApi == null) {
            uMengApi = new XUMeng_API(context);
        }
        return uMengApi;
    }

    /**
     * 获取AndroidMainfest文件中配置的友盟appkey
     *
     * @return
     */
    public String getMetaDataOfAppKey() {
        return api.getMetaDataOfApplication("UMENG_APPKEY");
    }

    /**
     * 获取AndroidMainfest文件中配置的友盟Channel
     *
     * @return
     */
    public String getMetaDataOfChannel() {
        return api.getMetaDataOfApplication("UMENG_CHANNEL");
    }


    /**
     * 由调用者自行提供appkey
     *
     * @param context       上下文
     * @param appkey        appKey，由调用者自定义或AndroidMainfest文件中获取
     * @param channelId     渠道ID，由调用者自定义或AndroidMainfest文件中获取
     * @param eType         场景
     * @param isCrashEnable 是否启用友盟崩溃日志统计
     */
    public void setAppKeyAndChannel(Context context, String appkey, String channelId, MobclickAgent.EScenarioType eType, Boolean isCrashEnable) {
        if (!TextUtils.isEmpty(appkey)) {
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, appkey, channelId, eType, isCrashEnable));
        }
    }

    /**
     * 启动通用设置
     *
     * @param enable 开启加密传输
     */
    public void enableEncrypt(boolean enable) {
        MobclickAgent.enableEncrypt(enable);
    }

    /**
     * 启动通用设置
     * 是否开启debug模式,打印调试信息
     *
     * @param enable 开启debug模式
     */
    public void setDebugMode(boolean enable) {
        MobclickAgent.setDebugMode(enable);
    }

    /**
     * 启动通用设置
     * 方法的主要目的是设置未被捕获的异常交给谁处理
     *
     * @param isCrashEnable
     */
    public void setCatchUncaughtExceptions(boolean isCrashEnable) {
        MobclickAgent.setCatchUncaughtExceptions(false);//注意这里固定为false，不让友盟处理未被捕获的异常
    }

    /**
     * 启动通用设置
     * 统计崩溃错误报告
     *
     * @param context      上下文
     * @param customErrMsg 自定义错误信息，为null或空时上报异常栈信息
     * @param e            异常栈
     */
    public void reportError(Context context, String customErrMsg, Throwable e) {
        if (TextUtils.isEmpty(customErrMsg)) {
            MobclickAgent.reportError(context, e);
        } else {
            MobclickAgent.reportError(context, customErrMsg);
        }
    }

    /**
     * Session 时长统计，在Activity的onResume中调用
     *
     * @param context 上下文
     */
    public void sessionOnResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * Session 时长统计，在Activity的onPause中调用
     *
     * @param context 上下文
     */
    public void sessionOnPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Session 时长统计
     * 在程序强制退出之前调用
     *
     * @param context 上下文
     */
    public void sessionOnKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    /**
     * 设置个人帐号
     *
     * @param id
     */
    public void onProfileSignIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    /**
     * 注销
     */
    public void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
