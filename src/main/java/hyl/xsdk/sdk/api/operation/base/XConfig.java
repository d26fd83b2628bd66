/*
 * Holds app-wide settings: server URLs, tokens, a group id and user credentials, which are
 * persisted, plus public fields for app keys, file names and flags, which are not. Each persisted
 * value has a private field that caches what is kept through XSharePreferencesUtils under a fixed
 * key such as X_Token. Setters write the field and the store together. Getters return the field
 * and refill it from the store only while it is empty. A value set on one XConfig can therefore
 * reach another instance through the store, while the public fields hold only their defaults
 * unless assigned.
 */
package hyl.xsdk.sdk.api.operation.base;

import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;

public class XConfig {

	/**
	 * Private fields start empty so that the first getter call loads from the store; an empty
	 * field always counts as not yet loaded.
	 */
	private String URL_HOST = "";
	private String URL_SERVER = "";
	private String URL_SERVER_2 = "";
	private String TokenId = "";
	private String Update_App_Tag="";
	private String Token = "";
	private String GroupId = "";
	private String UserToken = "";
	private String User = "";
	private String Password = "";
	/**
	 * The public fields below are plain settings with no store behind them, so changes to them are
	 * not kept by this class.
	 */
	public String URL_UPDATE = "";
	public String VersionType = "";
	public String AppTempFileName = XConstants.APP_TEMP_FILE_NAME_DEFAULT;
	public String AppCrashFileName = XConstants.APP_CRASH_FILE_NAME_DEFAULT;
	public String Publish_Channel="XSDK";
	public String UMENG_U_APP_APPKEY="";
	public String DatabaseName="x_db";
	public String WX_APPID="";
	public String WX_APPKEY="";
	public String WX_APP_PAY="";
	public String QQ_APPKEY="";
	public String JPUSH_APPKEY="";
	public String RONGYUN_APPKEY="";

	/**
	 * Is Enable Leak Canary
	 */
	public boolean isEnableLeakCanary;
	/**
	 * Updates the cache first, then the store under X_HostUrl; the argument is passed on
	 * unchanged.
	 */
	public void setXHostUrl(String wHostUrl) {
		URL_HOST=wHostUrl;
		XSharePreferencesUtils.saveString("X_HostUrl",wHostUrl);
	}

	/**
	 * TextUtils.isEmpty is true for both null and "", so after setXHostUrl("") the next call reads
	 * X_HostUrl from the store instead of returning the empty cache, and it reads again on every
	 * call until a non-empty value is cached.
	 */
	public String getXHostUrl() {
		if(TextUtils.isEmpty(URL_HOST)){
			URL_HOST=XSharePreferencesUtils.getString("X_HostUrl");
		}
		return URL_HOST;
	}

	public void setXServerUrl(String wServerUrl) {
		URL_SERVER=wServerUrl;
		XSharePreferencesUtils.saveString("X_ServerUrl",wServerUrl);
	}

	public String getXServerUrl() {
		if(TextUtils.isEmpty(URL_SERVER)){
			URL_SERVER=XSharePreferencesUtils.getString("X_ServerUrl");
		}
		return URL_SERVER;
	}

	public void setXServerUrl2(String wServerUrl) {
		URL_SERVER_2=wServerUrl;
		XSharePreferencesUtils.saveString("X_ServerUrl2",wServerUrl);
	}

	public String getXServerUrl2() {
		if(TextUtils.isEmpty(URL_SERVER_2)){
			URL_SERVER_2=XSharePreferencesUtils.getString("X_ServerUrl2");
		}
		return URL_SERVER_2;
	}

	public void setXTokenId(String wTokenId) {
		TokenId=wTokenId;
		XSharePreferencesUtils.saveString("X_TokenId",wTokenId);
	}

	public String getXTokenId() {
		if(TextUtils.isEmpty(TokenId)){
			TokenId=XSharePreferencesUtils.getString("X_TokenId");
		}
		return TokenId;
	}
	public void setXUpdateAppTag(String wUpdate_App_Tag) {
		Update_App_Tag = wUpdate_App_Tag;
		XSharePreferencesUtils.saveString("X_UpdateAppTag",wUpdate_App_Tag);
	}

	public String getXUpdateAppTag() {
		if(TextUtils.isEmpty(Update_App_Tag)){
			Update_App_Tag=XSharePreferencesUtils.getString("X_UpdateAppTag");
		}
		return Update_App_Tag;
	}
	/**
	 * The token accessors follow the same cache-then-store pattern under the keys X_Token and
	 * X_UserToken.
	 */
	public void setXToken(String wToken) {
		Token = wToken;
		XSharePreferencesUtils.saveString("X_Token",wToken);
	}

	public String getXToken() {
		if (TextUtils.isEmpty(Token)) {
			Token=XSharePreferencesUtils.getString("X_Token");
		}
		return Token;
	}

	public void setXUserToken(String wUserToken) {
		UserToken = wUserToken;
		XSharePreferencesUtils.saveString("X_UserToken",wUserToken);
	}

	public String getXUserToken() {
		if (TextUtils.isEmpty(UserToken)) {
			UserToken= XSharePreferencesUtils.getString("X_UserToken");
		}
		return UserToken;
	}

	public void setXGroupId(String wGroupId) {
		GroupId = wGroupId;
		XSharePreferencesUtils.saveString("X_GroupId",wGroupId);
	}

	public String getXGroupId() {
		if (TextUtils.isEmpty(GroupId)) {
			GroupId= XSharePreferencesUtils.getString("X_GroupId");
		}
		return GroupId;
	}

	public void setXUser(String wUser) {
		User = wUser;
		XSharePreferencesUtils.saveString("X_User",wUser);
	}

	public String getXUser() {
		if (TextUtils.isEmpty(User)) {
			User= XSharePreferencesUtils.getString("X_User");
		}
		return User;
	}

	public void setXPassword(String wPassword) {
		Password = wPassword;
		XSharePreferencesUtils.saveString("X_Password",wPassword);
	}

	/**
	 * Same lazy refill under X_Password as the other getters.
	 */
	public String getXPassword() {
		if (TextUtils.isEmpty(Password)) {
			Password= XSharePreferencesUtils.getString("X_Password");
		}
		return Password;
	}


}
