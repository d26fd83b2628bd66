/*
 * Holds process-wide static state: feature flags, lists of live Activities and Services, and
 * cached tokens. Each getter loads its token from the matching X_ preference key when the cache is
 * null or empty, and each setter updates the cache and writes the key.
 */
package hyl.xsdk.sdk.api.operation.base;

import android.app.Activity;
import android.app.Service;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放临时数据
 */
public class XTempData {
    public static boolean isEnableOkHttp;
    public static boolean isEnableVolley;
    public static boolean isConnectPrinter;

    /**
     * Not synchronised; access to these lists from several threads needs outside coordination.
     */
    public static List<Activity> app_activities = new ArrayList<Activity>();
    public static List<Service> app_services = new ArrayList<Service>();
    /**
     * Empties only the two lists; tokens and flags are left as they are.
     */
    public static void clearAll(){
        app_activities.clear();
        app_services.clear();
    }



	/* 公有----------------------------- */
    private static String TokenId;
    public static String getTokenId() {
        // An empty string counts as unset, so a stored "" makes every call read the preference
        // again.
        if(TextUtils.isEmpty(TokenId)){
            TokenId= XSharePreferencesUtils.getString("X_TokenId");
        }
        return TokenId;
    }
    public static void setTokenId(String tokenId) {
        // The cache and the stored key are updated together, so a null or empty token both clears
        // the cache and overwrites the stored value.
        TokenId = tokenId;
        XSharePreferencesUtils.saveString("X_TokenId",tokenId);
    }

    /* SAP----------------------------- */
    private static String Token;
    private static String GroupId;
    public static String getToken() {
        // Same lazy load rule as getTokenId, from "X_Token".
        if(TextUtils.isEmpty(Token)){
            Token= XSharePreferencesUtils.getString("X_Token");
        }
        return Token;
    }

    public static void setToken(String token) {
        Token = token;
        XSharePreferencesUtils.saveString("X_Token",token);
    }

    public static String getGroupId() {
        if(TextUtils.isEmpty(GroupId)){
            GroupId= XSharePreferencesUtils.getString("X_GroupId");
        }
        return GroupId;
    }

    public static void setGroupId(String groupId) {
        GroupId = groupId;
        XSharePreferencesUtils.saveString("X_GroupId",groupId);
    }

    /* MTC----------------------------- */
    private static String UserToken;

    public static String getUserToken() {
        // Same lazy load rule, from "X_UserToken"; saveAndInitAllLogInfoForSAPMTC sets it through
        // setUserToken.
        if(TextUtils.isEmpty(UserToken)){
            UserToken= XSharePreferencesUtils.getString("X_UserToken");
        }
        return UserToken;
    }

    public static void setUserToken(String userToken) {
        UserToken = userToken;
        XSharePreferencesUtils.saveString("X_UserToken",userToken);
    }
}
