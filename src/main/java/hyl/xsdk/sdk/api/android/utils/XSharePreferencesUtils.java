/*
 * Keeps one process-wide SharedPreferences file named XSDK_SP, with static typed save and get
 * methods over it. init must run before anything else to open the store. Each save builds an
 * Editor, puts its values and writes them with commit. Each get returns a fixed default when the
 * key is absent.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class XSharePreferencesUtils {
    private static SharedPreferences mySharedPreferences;

    public static void init(Context context) {
        // Only the first call opens the file; later calls, even with another context, keep the
        // existing instance.
        if (mySharedPreferences == null) {
            mySharedPreferences = context.getApplicationContext().getSharedPreferences("XSDK_SP", Context.MODE_PRIVATE);
        }
    }
    /**
     * 存储混合类型值
     *
     * @param key   String []
     * @param value Object []
     */
    public static void saveValues(String[] key, Object[] value) {

        // Unlike the single-value savers, this writes nothing when init has not run, when either
        // array is null, or when their lengths differ.
        if (mySharedPreferences == null) return;
        if (key == null || value == null) return;
        if (key.length != value.length) return;

        Editor et = mySharedPreferences.edit();

        for (int i = 0, s = key.length; i < s; i++) {
            // Types are tried in the order String, Integer, Boolean, Float, Long, and any other
            // type is skipped without a write, so keys {"a","b"} with values {1, 2.5} store only
            // a=1.
            if (value[i] != null) {
                if (value[i] instanceof String) et.putString(key[i], (String) value[i]);
                else if (value[i] instanceof Integer) et.putInt(key[i], (Integer) value[i]);
                else if (value[i] instanceof Boolean) et.putBoolean(key[i], (Boolean) value[i]);
                else if (value[i] instanceof Float) et.putFloat(key[i], (Float) value[i]);
                else if (value[i] instanceof Long) et.putLong(key[i], (Long) value[i]);
            } else {
                L.sdk("XSharePreferencesUtils.saveValues() 存在null值,不能识别!!!!!!");
            }
        }
        // One synchronous commit writes every accepted key of the batch together, and its boolean
        // result is ignored.
        et.commit();
    }


    /**
     * 存储String类型值
     *
     * @param key   String
     * @param value String 类型
     */
    public static void saveString(String key, String value) {

        // Needs init to have run first.
        Editor et = mySharedPreferences.edit();
        et.putString(key, value);
        et.commit();
    }

    /**
     * 存储boolean类型值
     *
     * @param key   String
     * @param value boolean 类型
     */
    public static void saveBoolean(String key, boolean value) {

        Editor et = mySharedPreferences.edit();
        et.putBoolean(key, value);
        et.commit();
    }

    /**
     * 存储int类型值
     *
     * @param key   String
     * @param value int 类型
     */
    public static void saveInt(String key, int value) {

        Editor et = mySharedPreferences.edit();
        et.putInt(key, value);
        et.commit();
    }

    /**
     * 存储float类型值
     *
     * @param key   String
     * @param value float 类型
     */
    public static void saveFloat(String key, float value) {

        Editor et = mySharedPreferences.edit();
        et.putFloat(key, value);
        et.commit();
    }

    public static void saveLong(String key, long value) {
        Editor et = mySharedPreferences.edit();
        et.putLong(key, value);
        et.commit();
    }

    /**
     * 获取String类型值
     *
     * @param key String 取值标记
     */
    public static String getString(String key) {

        // An absent key reads as the empty string, so it cannot be told apart from a stored empty
        // value.
        return mySharedPreferences.getString(key, "");
    }

    /**
     * 获取int类型值
     *
     * @param key String 取值标记
     */
    public static int getInt(String key) {

        return mySharedPreferences.getInt(key, 0);
    }


    public static long getLong(String key) {
        return mySharedPreferences.getLong(key, 0);
    }


    /**
     * 获取float类型值
     *
     * @param key String 取值标记
     */
    public static float getFloat(String key) {

        return mySharedPreferences.getFloat(key, 0);
    }


    /**
     * 获取Boolean类型值
     *
     * @param key String 取值标记
     */
    public static boolean getBoolean(String key) {

        return mySharedPreferences.getBoolean(key, false);
    }


    /**
     * Lets the caller choose the value for an absent key, where the one-argument form returns
     * false.
     */
    public static boolean getBoolean(String key, boolean def) {
        return mySharedPreferences.getBoolean(key, def);
    }

}
