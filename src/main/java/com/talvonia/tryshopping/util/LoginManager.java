/*
 * Holds the signed-in user's profile in one static Entity, restored from PreferenceUtil when the
 * class loads and written back only through save. Static getters and setters read and change that
 * single object, and the static block, setId and logout also set the JPush alias. isLogin treats a
 * non-empty sessionToken as signed in. verifyLogin logs out and opens LoginActivity on error code
 * 9999. verifyLogin2Task either runs a task at once or parks it until a local "login" or "unlogin"
 * broadcast arrives.
 */
package com.talvonia.tryshopping.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.x_ui.LoginActivity;

import hyl.xsdk.sdk.framework.XApplication;

import timber.log.Timber;

/** 登录管理 */
public class LoginManager {

    /** 保证静态输出顺序从上到下,只能放在所有静态字段的上面,否则Entity对象在上面没空,Entity new出来是空对象不为null的 */
    static private final Entity ENTITY = new Entity();

    /** 静态初始化,从文件上读取登录信息 */
    static {
        // ENTITY already exists here because static initializers run in textual order, and fields
        // are copied one by one so ENTITY stays the same object. With no saved record, init gives
        // id "-1" and an empty token, which isLogin reads as signed out; in that case no alias is
        // set.
        Entity temp = PreferenceUtil.getLogin();
        if (temp == null)
            ENTITY.init();
        else {
            ENTITY.id = temp.id;
            ENTITY.sessionToken = temp.sessionToken;
            ENTITY.userName = temp.userName;
            ENTITY.userCode = temp.userCode;
            ENTITY.serverAddress = temp.serverAddress;
            ENTITY.userAudit = temp.userAudit;
            ENTITY.userType = temp.userType;
            ENTITY.userTypeName = temp.userTypeName;
            ENTITY.companyId = temp.companyId;
            ENTITY.companyName = temp.companyName;
            ENTITY.groupName = temp.groupName;
            ENTITY.ImageUrl=temp.ImageUrl;
            ENTITY.phone=temp.phone;
            ENTITY.longitude=temp.longitude;
            ENTITY.latitude=temp.latitude;
            ENTITY.sex=temp.sex;

            JPushInterface.setAlias(AppBridge.App(), Utils.MD5_32(ENTITY.id), null);//用id的MD5作为极光的alias
        }
    }

    /**
     * Data holder with package-private fields, so only this package touches them directly; it is
     * also the object PreferenceUtil stores and returns.
     */
    public static class Entity {
        String id;
        String sessionToken;
        String userName;
        String userCode;
        String ImageUrl;
        String serverAddress;
        String userAudit;
        String userType;
        String userTypeName;
        String companyName;
        String companyId;
        String groupName;
        String phone;
        String longitude;
        String latitude;
        String sex;

        /**
         * Writes the same signed-out values logout writes, except that init also blanks
         * companyName, ImageUrl, phone and sex.
         */
        void init() {
            id = "-1";
            sessionToken = "";
            userName = "";
            userCode = "";
            serverAddress = "";
            userAudit = "";
            userType = "";
            userTypeName = "";
            companyId = "";
            companyName = "";
            groupName = "";
            ImageUrl="";
            phone="";
            longitude="0";
            latitude="0";
            sex="";
        }
    }


    //==========================字段get/set====================

    public static String getId() {
        return ENTITY.id;
    }

    /**
     * The push alias changes immediately, but the id reaches storage only after a later save.
     */
    public static void setId(String id) {
        ENTITY.id = id;

        JPushInterface.setAlias(AppBridge.App(), Utils.MD5_32(ENTITY.id), null);//用id的MD5作为极光的alias
    }

    public static String getSessionToken() {
        return ENTITY.sessionToken;
    }

    public static void setSessionToken(String sessionToken) {
        ENTITY.sessionToken = sessionToken;
    }

    public static String getUserName() {
        return ENTITY.userName;
    }

    public static void setUserName(String userName) {
        ENTITY.userName = userName;
    }

    public static String getUserCode() {
        return ENTITY.userCode;
    }

    public static void setUserCode(String userCode) {
        ENTITY.userCode = userCode;
    }

    public static String getUserAudit() {
        return ENTITY.userAudit;
    }

    public static void setUserAudit(String userAudit) {
        ENTITY.userAudit = userAudit;
    }

    public static String getCompanyName() {
        return ENTITY.companyName;
    }

    public static void setCompanyName(String companyName) {
        ENTITY.companyName = companyName;
    }
    public static String getCompanyId() {
        return ENTITY.companyId;
    }

    public static void setCompanyId(String companyId) {
        ENTITY.companyId = companyId;
    }

    public static String getGroupName() {
        return ENTITY.groupName;
    }

    public static void setGroupName(String groupName) {
        ENTITY.groupName = groupName;
    }

    public static String getImageUrl() {
        return ENTITY.ImageUrl;
    }

    public static void setImageUrl(String ImageUrl) {
        ENTITY.ImageUrl = ImageUrl;
    }

    public static String getPhone() {
        return ENTITY.phone;
    }

    public static void setPhone(String phone) {
        ENTITY.phone = phone;
    }

    public static String getUserType() {
        return ENTITY.userType;
    }
    public static String getUserTypeName() {
        return ENTITY.userTypeName;
    }

    public static void setUserType(String userType) {
        ENTITY.userType = userType;
    }

    public static void setUserTypeName(String userTypeName) {
        ENTITY.userTypeName = userTypeName;
    }

    public static String getLongitude() {
        return ENTITY.longitude;
    }

    public static void setLongitude(String longitude) {
        ENTITY.longitude = longitude;
    }

    public static String getLatitude() {
        return ENTITY.latitude;
    }

    public static void setLatitude(String latitude) {
        ENTITY.latitude = latitude;
    }

    public static String getSex() {
        return ENTITY.sex;
    }

    public static void setSex(String sex) {
        ENTITY.sex = sex;
    }

    /**
     * Every setter changes memory only; without this call a value is lost when the process ends
     * and the static block reloads the old record.
     */
    public static void save() {
        PreferenceUtil.setLogin(ENTITY);
    }


    //==========================是否登录====================

    public static boolean isLogin() {
        // TextUtils.isEmpty is true for both null and "", so a saved record with no token also
        // counts as signed out.
        return !TextUtils.isEmpty(ENTITY.sessionToken);
    }

    /** 返回true表示sessionToken没过期;返回false表示过期,并跳转到登录界面要求用户进行登录 */
    public static boolean verifyLogin(int errorCode) {
        // 9999 is the only code treated as an expired session. verifyLogin(9999) logs out, clears
        // IM_TOKEN, opens the login screen and returns false, while verifyLogin(0) or any other
        // code does nothing and returns true.
        boolean isFailLogin = 9999 == errorCode;
        if (isFailLogin) {
            LoginManager.logout();
            Application app = AppBridge.App();

            PreferenceUtil.setString("IM_TOKEN", null);

            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the Application
            // context rather than an Activity.
            app.startActivity(new Intent(app.getApplicationContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return !isFailLogin;
    }

    /** 退出系统清空登录记录 */
    public static void logout() {
        // companyName, ImageUrl, phone and sex are not reset here, so they keep their last values
        // and are saved that way.
        LoginManager.ENTITY.id = "-1";
        LoginManager.ENTITY.sessionToken = "";
        LoginManager.ENTITY.userName = "";
        LoginManager.ENTITY.userCode = "";
        LoginManager.ENTITY.serverAddress = "";
        LoginManager.ENTITY.userAudit = "";
        LoginManager.ENTITY.userType = "";
        LoginManager.ENTITY.userTypeName = "";
        LoginManager.ENTITY.companyId = "";
        LoginManager.ENTITY.groupName = "";
        LoginManager.ENTITY.longitude="0";
        LoginManager.ENTITY.latitude="0";

        // Replaces the id-based alias with an empty one before the cleared record is persisted.
        JPushInterface.setAlias(AppBridge.App(), "", null);

        LoginManager.save();
    }

    /**如果当前已登录则执行任务,否则跳转到登录界面,登录完毕后再执行由task.hashcode()标记的任务
     @return 返回true表示已经登录;返回false表示没有登录
     */
    public static boolean verifyLogin2Task(Runnable task) {
        boolean isLogin = isLogin();
        if (isLogin) {
            // Runs synchronously on the caller's thread, before this method returns true.
            task.run();
        } else {
            AppBridge.App();

            // The task's hashCode is the key shared by the stored task and both receivers.
            int taskId = task.hashCode();
            LoginBroadcastReceiver loginReceiver = new LoginBroadcastReceiver(taskId);
            UnLoginBroadcastReceiver unLoginReceiver = new UnLoginBroadcastReceiver(taskId);
            // Each receiver keeps a reference to the other, so whichever broadcast arrives first
            // unregisters both and the other outcome can no longer fire. On
            // UnLoginBroadcastReceiver, setUnLoginReceiver stores the login receiver.
            loginReceiver.setUnLoginReceiver(unLoginReceiver);
            unLoginReceiver.setUnLoginReceiver(loginReceiver);

            // The task is stored and both receivers registered before LoginActivity starts, so a
            // result broadcast cannot arrive with nobody listening.
            HistoryTaskManager.setHistoryTask(taskId, task);
            AppBridge.registerLocalReceiver(loginReceiver, new IntentFilter("login"));
            AppBridge.registerLocalReceiver(unLoginReceiver, new IntentFilter("unlogin"));

            XApplication.api.startActivityNewTaskSerializable(LoginActivity.class);
        }
        // false here means the task has not run yet; it runs later only if a "login" broadcast
        // arrives.
        return isLogin;
    }

    private static class LoginBroadcastReceiver extends BroadcastReceiver {
        private int taskId;
        private BroadcastReceiver unLoginReceiver;

        private LoginBroadcastReceiver(int taskId) {
            super();
            this.taskId = taskId;
        }

        public void setUnLoginReceiver(BroadcastReceiver unLoginReceiver) {
            this.unLoginReceiver = unLoginReceiver;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each unregister sits in its own try, so if one fails (Timber logs it), the other
            // still runs and the task step still follows.
            try {
                AppBridge.unregisterLocalReceiver(this);
            } catch (Exception e) {
                Timber.e(e, "");
            }
            try {
                if (unLoginReceiver != null) {
                    AppBridge.unregisterLocalReceiver(unLoginReceiver);
                }
            } catch (Exception e) {
                Timber.e(e, "");
            }

            // Hands the key to HistoryTaskManager.doTask, the same key the task was stored under
            // in verifyLogin2Task.
            HistoryTaskManager.doTask(taskId);
        }
    }

    private static class UnLoginBroadcastReceiver extends BroadcastReceiver {
        private int taskId;
        private BroadcastReceiver loginReceiver;

        private UnLoginBroadcastReceiver(int taskId) {
            super();
            this.taskId = taskId;
        }

        public void setUnLoginReceiver(BroadcastReceiver loginReceiver) {
            this.loginReceiver = loginReceiver;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AppBridge.unregisterLocalReceiver(this);
            } catch (Exception e) {
                Timber.e(e, "");
            }
            try {
                if (loginReceiver != null) {
                    AppBridge.unregisterLocalReceiver(loginReceiver);
                }
            } catch (Exception e) {
                Timber.e(e, "");
            }
            // Signing in did not happen, so the stored task is dropped through removeTask instead
            // of being run.
            HistoryTaskManager.removeTask(taskId);
        }
    }
}
