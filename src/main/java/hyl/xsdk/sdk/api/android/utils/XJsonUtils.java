/*
 * Converts between JSON and Java objects with one shared Gson instance, and adds two reflective
 * helpers for model objects. isEmpty looks up each named field, first among public fields
 * (inherited ones included) and then among the class's own declared fields, and reports whether
 * all of them hold null, zero, blank or empty values. jsonFilterNull parses JSON into a model,
 * then collects the fields of its class and every superclass and replaces nulls with a freshly
 * constructed instance's values or type-based empty values, recursing into nested objects.
 * Reflection errors are logged through L.sdk, not thrown.
 */
package hyl.xsdk.sdk.api.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 自动剔除json为null的值
 */
public class XJsonUtils {
    /**
     * One Gson with default settings, reused by every JSON conversion method in this class.
     */
    private static Gson gson = new Gson();

    /**
     * t 中指定的属性是否都为空
     *
     * @param t
     * @param keys
     * @return
     */
    public static <T> boolean isEmpty(T t, String... keys) {
        // Any reflection failure lands in the catch below, which also answers true, so a failed
        // check reads as empty.
        try {
            // With no keys given, only the object's own nullness decides the answer.
            if (keys == null || keys.length == 0) return t == null ? true : false;//是否没有设置属性key
            if (t == null) return true;

            // getFields returns public fields including inherited ones; getDeclaredFields returns
            // this class's own fields of any visibility but none from superclasses.
            final Field[] fds1 = t.getClass().getFields();
            final Field[] fds2 = t.getClass().getDeclaredFields();
            // The method answers false as soon as one key's field holds a non-empty value, for
            // example keys ("name","count") with name "  " and count 3: name trims to length 0,
            // then count is 3, so false. A key that matches no field counts as empty.
            for (String key : keys) {
                // Marks that the key was found among public fields, so the declared-field search
                // below is skipped for it.
                boolean isHas = false;

                /**优先从共有变量中取值，这些公有的变量可以从父类中获取*/
                if (fds1 != null) for (Field f : fds1) {
                    // Synthetic fields are added by the compiler and never match a user key, so
                    // they are skipped.
                    if (f.isSynthetic()) continue;//在andriod studio中编译时，代码中已经存在多余字段了
                    f.setAccessible(true);
                    String fName = f.getName();
                    // These two names are skipped so they are never read or matched, even if a key
                    // happens to equal them.
                    if (fName.equals("shadow$_monitor_")) continue;
                    if (fName.equals("shadow$_klass_")) continue;

                    if (!fName.equals(key)) continue;

                    isHas = true;
                    // For primitive fields get returns the boxed value, which is why the primitive
                    // branches below cast to Byte, Integer and so on.
                    Object fieldValue = f.get(t);
                    // A null field counts as empty; break moves on to the next key.
                    if (fieldValue == null) break;//属性为空
                    // Types are matched by the exact declared type name, so a field declared as,
                    // say, Collection or HashSet falls through to the final else.
                    if (f.getType().getName().equals(List.class.getName())) {
                        if (((List) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(ArrayList.class.getName())) {
                        if (((ArrayList) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(LinkedList.class.getName())) {
                        if (((LinkedList) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(Set.class.getName())) {
                        if (((Set) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(TreeSet.class.getName())) {
                        if (((TreeSet) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(Map.class.getName())) {
                        if (!((Map) fieldValue).isEmpty()) return false;
                    } else if (f.getType().getName().equals(HashMap.class.getName())) {
                        if (!((HashMap) fieldValue).isEmpty()) return false;
                    } else if (f.getType().getName().equals(Byte.class.getName())) {
                        if (((Byte) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Character.class.getName())) {
                        if (((Character) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Short.class.getName())) {
                        if (((Short) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Integer.class.getName())) {
                        if (((Integer) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Float.class.getName())) {
                        if (((Float) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Double.class.getName())) {
                        if (((Double) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Long.class.getName())) {
                        if (((Long) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(String.class.getName())) {
                        if (((String) fieldValue) != null) {
                            if (((String) fieldValue).trim().length() != 0) return false;
                        }
                    } else if (f.getType().getName().equals(Boolean.class.getName())) {
                        if (((Boolean) fieldValue)) return false;
                    } else if (f.getType().getName().equals(Object.class.getName())) {
                        // A field declared as Object counts as non-empty whenever it holds any
                        // non-null value.
                        return false;
                    } else if (f.getType().getSimpleName().equals("byte")) {
                        if (((Byte) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("short")) {
                        if (((Short) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("char")) {
                        if (((Character) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("int")) {
                        if (((Integer) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("float")) {
                        if (((Float) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("double")) {
                        if (((Double) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("long")) {
                        if (((Long) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("boolean")) {
                        if (((Boolean) fieldValue)) return false;
                    } else {
                        return false;
                    }
                    // An empty value was found for this key; stop scanning fields and check the
                    // next key.
                    break;
                }
                // The public field already decided this key, so the declared fields are not
                // searched again.
                if (isHas) continue;

                /**如果共有变量中获取到，就直接跳出，否者再从私有变量中取值**/
                if (fds2 != null) for (Field f : fds2) {
                    // Same checks as the public-field loop, applied to fields declared in the
                    // object's own class, private ones included.
                    if (f.isSynthetic()) continue;//在andriod studio中编译时，代码中已经存在多余字段了
                    f.setAccessible(true);
                    String fName = f.getName();
                    if (fName.equals("shadow$_monitor_")) continue;
                    if (fName.equals("shadow$_klass_")) continue;

                    if (!fName.equals(key)) continue;

                    // A non-public field can only be read because setAccessible was called above.
                    Object fieldValue = f.get(t);
                    if (fieldValue == null) break;//属性为空
                    if (f.getType().getName().equals(List.class.getName())) {
                        if (((List) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(ArrayList.class.getName())) {
                        if (((ArrayList) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(LinkedList.class.getName())) {
                        if (((LinkedList) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(Set.class.getName())) {
                        if (((Set) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(TreeSet.class.getName())) {
                        if (((TreeSet) fieldValue).size() != 0) return false;
                    } else if (f.getType().getName().equals(Map.class.getName())) {
                        if (!((Map) fieldValue).isEmpty()) return false;
                    } else if (f.getType().getName().equals(HashMap.class.getName())) {
                        if (!((HashMap) fieldValue).isEmpty()) return false;
                    } else if (f.getType().getName().equals(Byte.class.getName())) {
                        if (((Byte) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Character.class.getName())) {
                        if (((Character) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Short.class.getName())) {
                        if (((Short) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Integer.class.getName())) {
                        if (((Integer) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Float.class.getName())) {
                        if (((Float) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Double.class.getName())) {
                        if (((Double) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(Long.class.getName())) {
                        if (((Long) fieldValue) != 0) return false;
                    } else if (f.getType().getName().equals(String.class.getName())) {
                        if (((String) fieldValue) != null) {
                            if (((String) fieldValue).trim().length() != 0) return false;
                        }
                    } else if (f.getType().getName().equals(Boolean.class.getName())) {
                        if (((Boolean) fieldValue)) return false;
                    } else if (f.getType().getName().equals(Object.class.getName())) {
                        return false;
                    } else if (f.getType().getSimpleName().equals("byte")) {
                        if (((Byte) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("short")) {
                        if (((Short) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("char")) {
                        if (((Character) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("int")) {
                        if (((Integer) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("float")) {
                        if (((Float) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("double")) {
                        if (((Double) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("long")) {
                        if (((Long) fieldValue) != 0) return false;
                    } else if (f.getType().getSimpleName().equals("boolean")) {
                        if (((Boolean) fieldValue)) return false;
                    } else {
                        return false;
                    }
                    break;
                }
            }
            // Reached only when every key matched no field or matched an empty value.
            return true;
        } catch (Exception e) {
            L.sdk(e);
            // An exception makes the object count as empty.
            return true;
        }
    }

    /**
     * 一个对象装换位字符串
     *
     * @param obj
     * @return
     */
    public static String obj2String(Object obj) {
        // Null input yields null rather than the JSON text "null".
        if (obj == null) return null;
        return gson.toJson(obj);
    }

    /**
     * @param <T>
     * @param clazz
     * @param json
     * @return
     */
    public static <T> T json2Obj(String json, Class clazz) {
        // Null text yields null without calling Gson.
        if (json == null) return null;
        // The cast to T is unchecked, so a wrong clazz only fails with ClassCastException where
        // the caller assigns the result.
        return (T) gson.fromJson(json, clazz);
    }

    /**
     * 将json转为list<T>
     *
     * @param json
     * @return
     */
    public static <T> List<T> jsonToListX(String json, Class clazz) {
        // The top-level JSON value must be an array; getAsJsonArray throws IllegalStateException
        // otherwise.
        JsonArray arry = new JsonParser().parse(json).getAsJsonArray();
        List<T> lh = new ArrayList<T>();
        // Each element is deserialized into clazz on its own, so the list keeps the array's order
        // and element types without a TypeToken.
        for (JsonElement jsonElement : arry) {
            lh.add((T) gson.fromJson(jsonElement, clazz));
        }
        return lh;
    }

    /**
     * json转list
     *
     * @param json
     * @return
     */
    public static List<String> jsonToList(String json) {
        // The anonymous TypeToken subclass keeps the generic type List<String> at runtime so Gson
        // can build a list of strings.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * json 转 Map
     *
     * @param json
     * @return
     */
    public static Map<String, String> jsonToMap(String json) {
        // As above, the TypeToken keeps Map<String, String> so Gson builds a string-to-string map.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * json转为Object
     *
     * @param json      json串
     * @param objClass  类名
     * @return          obj
     */
    public static Object jsonFilterNull(String json, Class objClass) {
        // The class needs a no-argument constructor, because newInstance is used both for the
        // empty-input case and for the defaults step.
        try {
            Object obj_DataFromJson = gson.fromJson(json, objClass);
            // Gson yields null for empty input, so a fresh instance is returned instead of null.
            if (obj_DataFromJson == null) return objClass.newInstance();
            // Fills null fields in place; this call logs its own errors, so only parsing or
            // construction failures reach the catch below.
            setDefaultValueIfJsonNullX1(obj_DataFromJson);

            return obj_DataFromJson;
        } catch (Exception e) {
            L.sdk(e);
        }

        // After a failed parse the caller still gets a new instance, and null only if construction
        // fails as well.
        try {
            return objClass.newInstance();
        } catch (Exception e) {
            L.sdk(e);
        }
        return null;
    }

    /**
     * Builds a default instance of the object's runtime class so its field initializers can supply
     * fallback values, then hands over its own and inherited fields.
     */
    private static void setDefaultValueIfJsonNullX1(Object obj_json) {
        try {
            // Nested objects reach here by recursion too, so every nested model class also needs a
            // no-argument constructor, or its fields are left untouched and the error is logged.
            Object obj_default = obj_json.getClass().newInstance();
            // Own fields go first in the list, then each superclass's fields from nearest to
            // furthest.
            Field[] fs_local = obj_json.getClass().getDeclaredFields();
            List<Field> fs_supperClass = getSuperClassFields(obj_json);
            List<Field> fs_all = new ArrayList<>();
            fs_all.addAll(Arrays.asList(fs_local));
            fs_all.addAll(fs_supperClass);

            // Any exception here, including one from newInstance, is logged and leaves obj_json
            // partly or wholly unchanged.
            setDefaultValueIfJsonNullX2(obj_json, obj_default, fs_all);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * 获取父类的属性
     *
     * @param obj
     * @return
     */
    private static List<Field> getSuperClassFields(Object obj) {
        List<Field> fs_supperClass = new ArrayList<>();
        // The walk starts at the direct superclass, because the object's own fields are collected
        // separately by the caller.
        superClassFieldsX(obj.getClass().getSuperclass(), fs_supperClass);
        return fs_supperClass;
    }

    /**
     * 递归获取父类的属性
     *
     * @param supperClass
     * @param fs_des
     */
    private static void superClassFieldsX(Class supperClass, List<Field> fs_des) {
        // The recursion ends once getSuperclass returns null, after Object itself has been added.
        if (supperClass != null) {
            Field[] fs = supperClass.getDeclaredFields();
            // Fields are appended nearest superclass first, so the list order follows the class
            // hierarchy upward.
            fs_des.addAll(Arrays.asList(fs));

            superClassFieldsX(supperClass.getSuperclass(), fs_des);
        }
    }

    /**
     * 过滤空属性值
     *
     * @param obj_json
     * @param obj_default
     * @param fs_all
     */
    private static void setDefaultValueIfJsonNullX2(Object obj_json, Object obj_default, List<Field> fs_all) {
        // Declared outside the try so the catch can log which field failed.
        String fieldName = null;
        String fieldClassName = null;
        try {
            // Fields are processed in list order; one exception stops the loop, and fields handled
            // before it keep their new values.
            for (Field f : fs_all) {
                if (f.isSynthetic()) continue;//在andriod studio中编译时，代码中已经存在多余字段了
                // Static fields are skipped because they are shared by the class and are not part
                // of the parsed data.
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                fieldName = f.getName();
                fieldClassName = f.getType().getName();

                if (fieldName.equals("shadow$_monitor_")) continue;
                if (fieldName.equals("shadow$_klass_")) continue;

                // The same Field works on both objects because obj_default has the same runtime
                // class as obj_json.
                Object fieldValue = f.get(obj_json);
                Object fieldValue_default = f.get(obj_default);
                // Only null values are replaced. For example, if the parsed object has name null
                // and a new instance holds "none", name becomes "none"; if that is also null, the
                // String branch sets "".
                if (fieldValue == null) {
                    //模型提供了默认值
                    if (fieldValue_default != null) {
                        // The default instance's own reference is assigned and that instance is
                        // not kept, so its object now belongs to obj_json alone.
                        f.set(obj_json, fieldValue_default);
                        continue;
                    }

                    /**设置默认的初始化的值*/
                    if (f.getType().getName().equals(List.class.getName())) {
                        // Interface types get a concrete implementation: List becomes ArrayList,
                        // Set becomes HashSet and Map becomes HashMap.
                        f.set(obj_json, new ArrayList<>());
                    } else if (f.getType().getName().equals(ArrayList.class.getName())) {
                        f.set(obj_json, new ArrayList<>());
                    } else if (f.getType().getName().equals(LinkedList.class.getName())) {
                        f.set(obj_json, new LinkedList<>());
                    } else if (f.getType().getName().equals(Set.class.getName())) {
                        f.set(obj_json, new HashSet<>());
                    } else if (f.getType().getName().equals(TreeSet.class.getName())) {
                        f.set(obj_json, new TreeSet<>());
                    } else if (f.getType().getName().equals(Map.class.getName())) {
                        f.set(obj_json, new HashMap<>());
                    } else if (f.getType().getName().equals(HashMap.class.getName())) {
                        f.set(obj_json, new HashMap<>());
                    } else if (f.getType().getName().equals(Byte.class.getName())) {
                        f.set(obj_json, (byte) 0);
                    } else if (f.getType().getName().equals(Character.class.getName())) {
                        f.set(obj_json, (char) 0);
                    } else if (f.getType().getName().equals(Short.class.getName())) {
                        f.set(obj_json, (short) 0);
                    } else if (f.getType().getName().equals(Integer.class.getName())) {
                        f.set(obj_json, 0);
                    } else if (f.getType().getName().equals(Float.class.getName())) {
                        f.set(obj_json, 0.0f);
                    } else if (f.getType().getName().equals(Double.class.getName())) {
                        f.set(obj_json, 0.0d);
                    } else if (f.getType().getName().equals(Long.class.getName())) {
                        f.set(obj_json, 0L);
                    } else if (f.getType().getName().equals(String.class.getName())) {
                        f.set(obj_json, "");
                    } else if (f.getType().getName().equals(Boolean.class.getName())) {
                        f.set(obj_json, false);
                    } else if (f.getType().getName().equals(Date.class.getName())) {

                    } else if (f.getType().getName().equals(Object.class.getName())) {

                    } else if (f.getType().getSimpleName().equals("byte")) {
                        // Declared primitive fields are read back boxed and so never null, which
                        // means these branches do not run.
                        f.set(obj_json, 0);
                    } else if (f.getType().getSimpleName().equals("char")) {
                        f.set(obj_json, 0);
                    } else if (f.getType().getSimpleName().equals("short")) {
                        f.set(obj_json, 0);
                    } else if (f.getType().getSimpleName().equals("int")) {
                        f.set(obj_json, 0);
                    } else if (f.getType().getSimpleName().equals("float")) {
                        f.set(obj_json, 0);
                    } else if (f.getType().getSimpleName().equals("double")) {
                        f.set(obj_json, 0);
                    } else if (f.getType().getSimpleName().equals("long")) {
                        f.set(obj_json, 0);
                    } else if (f.getType().getSimpleName().equals("boolean")) {
                        f.set(obj_json, false);
                    }
                } else {
                    /**排除一下情况，剩下的就是递归*/
                    if (!f.getType().getName().equals(List.class.getName())
                            && !f.getType().getName().equals(ArrayList.class.getName())
                            && !f.getType().getName().equals(LinkedList.class.getName())
                            && !f.getType().getName().equals(Set.class.getName())
                            && !f.getType().getName().equals(TreeSet.class.getName())
                            && !f.getType().getName().equals(Map.class.getName())
                            && !f.getType().getName().equals(HashMap.class.getName())
                            && !f.getType().getName().equals(Byte.class.getName())
                            && !f.getType().getName().equals(Character.class.getName())
                            && !f.getType().getName().equals(Short.class.getName())
                            && !f.getType().getName().equals(Integer.class.getName())
                            && !f.getType().getName().equals(Float.class.getName())
                            && !f.getType().getName().equals(Double.class.getName())
                            && !f.getType().getName().equals(Long.class.getName())
                            && !f.getType().getName().equals(String.class.getName())
                            && !f.getType().getName().equals(Boolean.class.getName())
                            && !f.getType().getName().equals(Date.class.getName())
                            && !f.getType().getName().equals(Object.class.getName())
                            && !f.getType().getSimpleName().equals("byte")
                            && !f.getType().getSimpleName().equals("char")
                            && !f.getType().getSimpleName().equals("short")
                            && !f.getType().getSimpleName().equals("int")
                            && !f.getType().getSimpleName().equals("float")
                            && !f.getType().getSimpleName().equals("double")
                            && !f.getType().getSimpleName().equals("long")
                            && !f.getType().getSimpleName().equals("boolean")
                            ) {
                        // Non-null nested objects of any unlisted type get the same treatment,
                        // using the value's runtime class; elements inside lists, sets and maps
                        // are not visited.
                        setDefaultValueIfJsonNullX1(fieldValue);
                    }
                }
            }
        } catch (Exception e) {
            // Logs the field name and type recorded just before the failure, then the exception
            // itself.
            L.sdk("-----发生错误fieldName=" + fieldName + ",fieldClassName=" + fieldClassName);
            L.sdk(e);
        }
    }
}
