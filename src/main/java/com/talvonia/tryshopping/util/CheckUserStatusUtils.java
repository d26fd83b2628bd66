/*
 * Gates a feature on the stored AUDIT status. For E, W or N it shows a toast, redirects the user
 * and returns true so the caller stops; any other value returns false.
 */
package com.talvonia.tryshopping.util;

import android.content.Context;
import android.content.Intent;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;

public class CheckUserStatusUtils {
    /*
    1、AUDIT -> E：还没有通过身份认证，暂无权限访问，请先认证
    2、AUDIT -> W：账号信息审核中，请耐心等待
    3、AUDIT -> N：账号信息审核未通过
     */
    public static boolean checkStatus(Context context) {
        // E opens BindCompanyActivity, while W and N instead send a local NAVACTIVITY_RECEIVER
        // broadcast; a true result means the redirect has already happened.
        String accredit = PreferenceUtil.getString("AUDIT");
        if (accredit.equals("E")) {
            App.api.toastxAlignCenter("你还没有通过身份认证，暂无权限访问，请先认证");
            context.startActivity(BindCompanyActivity.createIntent(context));
            return true;
        } else if (accredit.equals("W")) {
            App.api.toastxAlignCenter("账号信息审核中，请耐心等待");
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.NAVACTIVITY_RECEIVER));
            return true;
        } else if (accredit.equals("N")) {
            App.api.toastxAlignCenter("账号信息审核未通过");
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.NAVACTIVITY_RECEIVER));
            return true;
        }
        return false;
    }
}
