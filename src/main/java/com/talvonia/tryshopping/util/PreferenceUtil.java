/*
 * Keeps the app's persistent settings in one private SharedPreferences file named after the
 * app-name string resource, behind static getters and setters. init must run before any other
 * call, because every method goes through the static preference and editor fields, which stay null
 * until then. Plain values are stored directly. Login data and lists are stored as Gson JSON, and
 * arbitrary objects as Base64 text of Java serialization. Most setters stage values on the one
 * shared editor and then flush it through commit(). The update-reminder methods pair a version
 * number with the time it was recorded.
 */
package com.talvonia.tryshopping.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.net.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

import timber.log.Timber;

/**
 * Preferences 存储管理
 */
public class PreferenceUtil {

    /**
     * Shared by every getter and reader; assigned only by init.
     */
    private static SharedPreferences preference;
    /**
     * One editor is reused by all setters except setObject, so a put stays pending until the next
     * commit() call writes it.
     */
    private static SharedPreferences.Editor editor;

    private PreferenceUtil() {
    }

    public static void init(Context context) {
        preference = context.getSharedPreferences(context.getString(R.string.app_name),
                Context.MODE_PRIVATE);
        editor = preference.edit();
    }

    /**
     * 记录升级状态
     *
     * @param version
     */
    public static void setUpdateInfo(int version) {
        editor.putInt("UpdateInfoVersion", version);
        editor.putLong("UpdateInfoTime", System.currentTimeMillis());
        commit();
    }

    /**
     * apply() writes to disk asynchronously on API 9 and above; older systems fall back to the
     * synchronous commit().
     */
    private static void commit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            editor.apply();
        else
            editor.commit();
    }

    /**
     * 返回当前登陆用户信息
     *
     * @return 登陆用户信息, 为空时表明未登录
     * @see {@link LoginManager.Entity}
     */
    public static LoginManager.Entity getLogin() {
        // The key is the entity's simple class name, so getLogin and setLogin must agree on it. A
        // missing or empty value means nobody is logged in.
        String json = preference.getString(LoginManager.Entity.class.getSimpleName(), null);
        if (TextUtils.isEmpty(json)) return null;
        LoginManager.Entity entity = null;
        try {
            // If the JSON fails to parse, the error is logged and null is returned, the same
            // result as not logged in.
            entity = new Gson().fromJson(json, LoginManager.Entity.class);
        } catch (Exception e) {
            Timber.e(e, "");
        }
        return entity;
    }

    /**
     * 保存用户信息
     */
    public static void setLogin(LoginManager.Entity entity) {
        editor.putString(LoginManager.Entity.class.getSimpleName(), new Gson().toJson(entity));
        commit();
    }

    /**
     * 通知是否振动, 默认开启
     */
    public static boolean isNotificationVibrate() {
        return preference.getBoolean("NotificationVibrate", true);
    }

    /**
     * 通知是否有声音, 默认开启
     */
    public static boolean isNotificationSound() {
        return preference.getBoolean("NotificationSound", true);
    }

    /**
     * 更新版本
     */
    public static void updateLastVersions() {
        // Records the currently installed version code, which getLastVersions reads back; -1 there
        // means it was never recorded.
        editor.putInt("LastVersions", UaInfo.GetVersionCode());
        commit();
    }

    /**
     * 获取之前的版本
     */
    public static int getLastVersions() {
        return preference.getInt("LastVersions", -1);
    }

    public static Location getLocation() {
        // Coordinates are kept as int micro-units of 1/100000 degree. A stored 0 for either axis
        // is read as "no location", so this returns null.
        int lat = preference.getInt("location_lat", 0);
        if (lat == 0) return null;
        int lon = preference.getInt("location_lon", 0);
        if (lon == 0) return null;
        Location location = new Location("");
        location.setLatitude(lat / 100000.0);
        location.setLongitude(lon / 100000.0);
        return location;
    }

    public static void setLocation(Location location) {
        // Scaling by 100000 keeps five decimal places, and the cast truncates toward zero. For
        // example, 31.230416 is stored as 3123041 and reads back as 31.23041.
        editor.putInt("location_lat", (int) (location.getLatitude() * 100000));
        editor.putInt("location_lon", (int) (location.getLongitude() * 100000));
        commit();
    }

    /**
     * 如果版本高于以前记录版本, 即可升级
     * 如果版本等于以前记录版本, 距离以前的更新已经24小时, 可以再提醒
     *
     * @param version
     */
    public static boolean canUpdateWarn(int version) {
        // Defaults of -1 and 0 mean that when nothing has been recorded, any version of 0 or more
        // passes the first check.
        int oldVersion = preference.getInt("UpdateInfoVersion", -1);
        long oldInfoTime = preference.getLong("UpdateInfoTime", 0);
        if (version > oldVersion)
            return true;
        // For the same version, the reminder repeats only after 86,400,000 ms (24 hours) since
        // setUpdateInfo stored the time. A version lower than the recorded one never warns.
        if (version == oldVersion && (System.currentTimeMillis() - oldInfoTime) >= 24 * 60 * 60 * 1000)
            return true;
        return false;
    }

    public static String getString(String tag) {
        return preference.getString(tag, "");
    }

    public static <E> List<E> getList(String tag, Class<E> cls) {
        List<E> list = Lists.newArrayList();
        try {
            // Any parse failure is swallowed, so callers always get a new mutable list, which is
            // empty on a missing key or bad JSON.
            list.addAll(JsonUtil.json2List(preference.getString(tag, ""), cls));
        } catch (Exception e) {
        }
        return list;
    }

    public static void removeString(String tag, String caontent) {
        // Despite the method name, this stores the given content under tag rather than deleting
        // it.
        editor.putString(tag, caontent);
        commit();
    }

    public static void removeString(String tag) {
        editor.remove(tag);
        commit();
    }

    public static void setList(String tag, List<?> list) {
        editor.putString(tag, new Gson().toJson(list));
        commit();
    }

    public static void setString(String tag, String caontent) {
        editor.putString(tag, caontent);
        commit();
    }


    //===========================缓存对象
    //===========================缓存对象
    //===========================缓存对象
    //===========================缓存对象
    public static void setObject(String key,Object object){

        //创建字节输出流
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // The object must be Serializable. Otherwise writeObject throws an IOException, which is
        // printed, and nothing is stored.
        ObjectOutputStream oos=null;

        try {
            //创建对象输出流，并封装字节流
            oos=new ObjectOutputStream(baos);

            //将对象写入字节流
            oos.writeObject(object);

            //将字节流编码成base64的字符窜
            String objectStr=new String(Base64.encode(baos.toByteArray(),Base64.DEFAULT));
            // This uses its own fresh editor and a synchronous commit, so it does not flush values
            // pending on the shared editor.
            SharedPreferences.Editor editor = null;
            editor = preference.edit();
            editor.putString(key, objectStr);
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            try {
                baos.close();
                if(null != oos)
                {
                    oos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }




    @SuppressWarnings("unchecked")
    public static  <T> T getObject(String key){

        // Returns null when the key is absent or when decoding or deserialising fails.
        if (preference.contains(key)) {

            String objectVal = preference.getString(key, null);
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // The cast is unchecked. If the stored class differs from T, the
                // ClassCastException surfaces at the caller's assignment, not here.
                return (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }finally{
                try {
                    bais.close();
                    if(null != ois)
                    {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                };
            }
        }



        return null;
    }
    //===========================缓存对象
    //===========================缓存对象
    //===========================缓存对象
    //===========================缓存对象



}
