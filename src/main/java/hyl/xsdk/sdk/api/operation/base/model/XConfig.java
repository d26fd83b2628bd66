/*
 * Keeps app-wide configuration: public fields for plain settings such as database name, channel
 * and third-party keys, and private fields for server URLs and login identity that are read
 * through getter/setter pairs. Each setter updates the in-memory field and also writes the value
 * to SharedPreferences through XSharePreferencesUtils under a fixed "X_" key. Each getter returns
 * the cached field and reloads it from that same key only when it is null or empty. Values
 * therefore come back after a process restart without an explicit load step.
 */
package hyl.xsdk.sdk.api.operation.base.model;

import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XConstants;

/**
 * 配置字典
 */
public class XConfig {
    /**
     * 主服务器的URL地址 / 服务器地址
     */
    private String URL_HOST = "", URL_SERVER = "", URL_SERVER_2 = "";
    /**
     * 登录相关的身份信息，读取时为空则从SharedPreferences中取出
     */
    private String TokenId = "", Update_App_Tag = "", Token = "", GroupId = "", UserToken = "", User = "", Password = "";

    /**
     * 更新地址
     */
    public String URL_UPDATE = "";

    /**
     * 版本类型
     */
    public String VersionType = "";

    /**
     * SDK App的 临时文件夹的路径
     */
    public String AppTempFileName = XConstants.APP_TEMP_FILE_NAME_DEFAULT;

    /**
     * SDK App的 崩溃日志的文件夹路径
     */
    public String AppCrashFileName = XConstants.APP_CRASH_FILE_NAME_DEFAULT;

    /**
     * 本APP的渠道值
     */
    public String Publish_Channel = "XSDK";

    /**
     * UMeng_U_App AppKey
     */
    public String UMENG_U_APP_APPKEY = "";

    /**
     * APP的数据库名称
     * 默认为 x_db
     */
    public String DatabaseName = "x_db";

    /**
     * 微信AppID
     * 默认为空，需要手动设置
     */
    public String WX_APPID = "";
    /**
     * 微信AppKey
     * 默认为空，需要手动设置
     */
    public String WX_APPKEY = "";
    /**
     * 微信支付
     */
    public String WX_APP_PAY = "";
    /**
     * QQ AppKey
     * 默认为空，需要手动设置
     */
    public String QQ_APPKEY = "";
    /**
     * 极光推送 AppKey
     */
    public String JPUSH_APPKEY = "";
    /**
     * 融云 IM AppKey
     */
    public String RONGYUN_APPKEY = "";

    /**
     * 是否要启用 LeakCanary 库的监听
     */
    public boolean isEnableLeakCanary;

    /**
     * 设置前端Web页面
     */
    public void setXHostUrl(String hostUrl) {
        URL_HOST = hostUrl;
        // This key must match the one read in getXHostUrl exactly, or the stored value would not
        // be found after a restart.
        XSharePreferencesUtils.saveString("X_HostUrl", hostUrl);
    }

    /**
     * 获取前端Web页面
     */
    public String getXHostUrl() {
        // TextUtils.isEmpty is true for both null and "", so the "" default makes the first call
        // read the stored value and cache it; if storage also returns empty, every call reads
        // storage again.
        if (TextUtils.isEmpty(URL_HOST))
            URL_HOST = XSharePreferencesUtils.getString("X_HostUrl");
        return URL_HOST;
    }

    /**
     * 设置服务器URL
     */
    public void setXServerUrl(String serverUrl) {
        URL_SERVER = serverUrl;
        XSharePreferencesUtils.saveString("X_ServerUrl", serverUrl);
    }

    /**
     * 获取服务器URL
     */
    public String getXServerUrl() {
        // Same lazy load as getXHostUrl, using the "X_ServerUrl" key written by setXServerUrl.
        if (TextUtils.isEmpty(URL_SERVER))
            URL_SERVER = XSharePreferencesUtils.getString("X_ServerUrl");
        return URL_SERVER;
    }

    /**
     * 设置第二个服务器URL
     */
    public void setXServerUrl2(String serverUrl) {
        // Kept under its own key, "X_ServerUrl2", so it never overwrites the first server URL.
        URL_SERVER_2 = serverUrl;
        XSharePreferencesUtils.saveString("X_ServerUrl2", serverUrl);
    }

    /**
     * 获取第二个服务器URL
     */
    public String getXServerUrl2() {
        if (TextUtils.isEmpty(URL_SERVER_2))
            URL_SERVER_2 = XSharePreferencesUtils.getString("X_ServerUrl2");
        return URL_SERVER_2;
    }

    /**
     * 设置TokenId
     */
    public void setXTokenId(String TokenId) {
        // this. is required because the parameter shadows the field; without it the cached value
        // would stay unchanged while only storage is updated.
        this.TokenId = TokenId;
        XSharePreferencesUtils.saveString("X_TokenId", TokenId);
    }

    /**
     * 获取TokenId
     */
    public String getXTokenId() {
        // Example: a fresh instance has TokenId "", so the first call loads "X_TokenId" from
        // preferences and later calls return the cached string.
        if (TextUtils.isEmpty(this.TokenId))
            this.TokenId = XSharePreferencesUtils.getString("X_TokenId");
        return this.TokenId;
    }

    /**
     * 设置更新标记
     */
    public void setXUpdateAppTag(String Update_App_Tag) {
        this.Update_App_Tag = Update_App_Tag;
        XSharePreferencesUtils.saveString("X_UpdateAppTag", Update_App_Tag);
    }

    /**
     * 获取更新标记
     */
    public String getXUpdateAppTag() {
        if (TextUtils.isEmpty(this.Update_App_Tag))
            this.Update_App_Tag = XSharePreferencesUtils.getString("X_UpdateAppTag");
        return this.Update_App_Tag;
    }

    /**
     * 设置项目Token
     */
    public void setXToken(String Token) {
        this.Token = Token;
        XSharePreferencesUtils.saveString("X_Token", Token);
    }

    /**
     * 获取项目Token
     */
    public String getXToken() {
        if (TextUtils.isEmpty(this.Token))
            this.Token = XSharePreferencesUtils.getString("X_Token");
        return this.Token;
    }

    /**
     * 设置用户Token
     */
    public void setXUserToken(String UserToken) {
        // Token and UserToken use distinct keys, "X_Token" and "X_UserToken", so setting one
        // leaves the other untouched.
        this.UserToken = UserToken;
        XSharePreferencesUtils.saveString("X_UserToken", UserToken);
    }

    /**
     * 获取用户token
     */
    public String getXUserToken() {
        if (TextUtils.isEmpty(this.UserToken))
            this.UserToken = XSharePreferencesUtils.getString("X_UserToken");
        return this.UserToken;
    }

    /**
     * 设置ID
     */
    public void setXGroupId(String GroupId) {
        this.GroupId = GroupId;
        XSharePreferencesUtils.saveString("X_GroupId", GroupId);
    }

    /**
     * 获取ID
     */
    public String getXGroupId() {
        if (TextUtils.isEmpty(this.GroupId))
            this.GroupId = XSharePreferencesUtils.getString("X_GroupId");
        return this.GroupId;
    }

    /**
     * Works like the other pairs under "X_User"; setting "" also passes "" to saveString, and the
     * getter then falls back to whatever storage returns for that key.
     */
    public void setXUser(String User) {
        this.User = User;
        XSharePreferencesUtils.saveString("X_User", User);
    }

    public String getXUser() {
        if (TextUtils.isEmpty(this.User))
            this.User = XSharePreferencesUtils.getString("X_User");
        return this.User;
    }

    public void setXPassword(String Password) {
        this.Password = Password;
        XSharePreferencesUtils.saveString("X_Password", Password);
    }

    /**
     * Same lazy reload as getXUser, reading the "X_Password" key.
     */
    public String getXPassword() {
        if (TextUtils.isEmpty(this.Password))
            this.Password = XSharePreferencesUtils.getString("X_Password");
        return this.Password;
    }

}
