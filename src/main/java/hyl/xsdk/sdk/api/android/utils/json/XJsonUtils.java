/*
 * Converts between JSON text and Java objects through one shared Gson instance. That instance is
 * built lazily with lenient adapters for numbers, booleans and strings, so mistyped or missing
 * values read as 0, false or null instead of raising errors. Parsing helpers produce whole
 * objects, typed arrays or lists. jsonFilterNull then walks the parsed object by reflection and
 * replaces null fields with defaults taken from a freshly constructed instance, or with empty
 * containers and zeros. A reflective emptiness check for named fields and a set of reader helpers
 * that consume and discard JSON values sit beside these. Most helpers log failures through L.sdk
 * and return null instead of throwing.
 */
package hyl.xsdk.sdk.api.android.utils.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.reflect.XReflectUtils;
import hyl.xsdk.sdk.api.operation.base.model.XBeanLogPrintLevel;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Static helpers only; the one piece of shared state is the lazily built Gson held in xGson.
 */
public class XJsonUtils {

    /**
     * Returns t == null when no names are given. Otherwise it returns false as soon as any named
     * field holds a "non-empty" value, and true when every named field is null, an empty
     * container, zero, false or a blank string. Example: a bean with int count = 0 and String name
     * = "  " gives true for ("count", "name"), and false once name is "x".
     */
    public static <T> boolean isEmpty(T t, String... filedNames) {
        try {
            if (null == filedNames || filedNames.length == 0)
                return t == null;
            if (t == null)
                return true;
            // getFields covers public fields including inherited ones; getDeclaredFields adds
            // non-public fields, but only those declared on the runtime class itself, not on its
            // superclasses.
            Field[] fds1 = t.getClass().getFields();
            Field[] fds2 = t.getClass().getDeclaredFields();
            // The label lets a match among the public fields jump straight to the next name, so
            // the declared-field search below is skipped for that name.
            out:
            for (String keyname : filedNames) {
                boolean isHas = false;
                if (null != fds1) {
                    for (Field f : fds1) {
                        if (f.isSynthetic())
                            continue;
                        // Access is opened on every field walked, even ones whose name does not
                        // match, because it happens before the name check.
                        f.setAccessible(true);
                        String fName = f.getName();

                        // These two runtime-internal field names are never treated as bean data,
                        // so they are skipped before comparison.
                        if (fName.equals("shadow$_monitor_")
                                || fName.equals("shadow$_klass_"))
                            continue;
                        if (!fName.equals(keyname)) continue;
                        Object fieldValue = f.get(t);
                        if (fieldValue != null) {
                            // The declared type is matched by exact class name, not by
                            // assignability. A field declared as Collection, Vector or any other
                            // unlisted type falls into the final else and counts as non-empty
                            // whenever it is not null.
                            if (f.getType().getName().equals(List.class.getName())) {
                                if (((List) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(ArrayList.class.getName())) {
                                if (((ArrayList) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(LinkedList.class.getName())) {
                                if (((LinkedList) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Set.class.getName())) {
                                if (((Set) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(TreeSet.class.getName())) {
                                if (((TreeSet) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Map.class.getName())) {
                                if (!((Map) fieldValue).isEmpty()) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(HashMap.class.getName())) {
                                if (!((HashMap) fieldValue).isEmpty()) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Byte.class.getName())) {
                                if (((Byte) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Character.class.getName())) {
                                if (((Character) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Short.class.getName())) {
                                if (((Short) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Integer.class.getName())) {
                                if (((Integer) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Float.class.getName())) {
                                if (((Float) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Double.class.getName())) {
                                if (((Double) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Long.class.getName())) {
                                if (((Long) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(String.class.getName())) {
                                // A string counts as empty when it is blank after trimming, so " "
                                // and "" both leave the check passing.
                                if (((String) fieldValue) != null && ((String) fieldValue).trim().length() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Boolean.class.getName())) {
                                if (((Boolean) fieldValue) != false) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Object.class.getName())) {
                                return false;
                            } else if (f.getType().getSimpleName().equals("byte")) {
                                if (((Byte) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("short")) {
                                if (((Short) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("char")) {
                                if (((Character) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("int")) {
                                if (((Integer) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("float")) {
                                if (((Float) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("double")) {
                                if (((Double) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("long")) {
                                if (((Long) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("boolean")) {
                                if (((Boolean) fieldValue) != false) {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }
                        // Reaching here means the matched field was null or held an empty value,
                        // so this name is settled and the next name is checked.
                        continue out;
                    }
                }
                if (isHas)
                    continue;
                // Names not found among public fields are looked up among declared fields with the
                // same rules. A name that matches no field at all is ignored and so counts as
                // empty.
                if (null != fds2) {
                    for (Field f : fds2) {
                        if (f.isSynthetic())
                            continue;
                        f.setAccessible(true);
                        String fName = f.getName();
                        if (fName.equals("shadow$_monitor_")
                                || fName.equals("shadow$_klass_"))
                            continue;
                        if (!fName.equals(keyname)) continue;
                        Object fieldValue = f.get(t);
                        if (fieldValue != null) {
                            if (f.getType().getName().equals(List.class.getName())) {
                                if (((List) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(ArrayList.class.getName())) {
                                if (((ArrayList) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(LinkedList.class.getName())) {
                                if (((LinkedList) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Set.class.getName())) {
                                if (((Set) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(TreeSet.class.getName())) {
                                if (((TreeSet) fieldValue).size() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Map.class.getName())) {
                                if (!((Map) fieldValue).isEmpty()) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(HashMap.class.getName())) {
                                if (!((HashMap) fieldValue).isEmpty()) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Byte.class.getName())) {
                                if (((Byte) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Character.class.getName())) {
                                if (((Character) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Short.class.getName())) {
                                if (((Short) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Integer.class.getName())) {
                                if (((Integer) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Float.class.getName())) {
                                if (((Float) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Double.class.getName())) {
                                if (((Double) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Long.class.getName())) {
                                if (((Long) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(String.class.getName())) {
                                if (((String) fieldValue) != null && ((String) fieldValue).trim().length() != 0) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Boolean.class.getName())) {
                                if (((Boolean) fieldValue) != false) {
                                    return false;
                                }
                            } else if (f.getType().getName().equals(Object.class.getName())) {
                                return false;
                            } else if (f.getType().getSimpleName().equals("byte")) {
                                if (((Byte) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("short")) {
                                if (((Short) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("char")) {
                                if (((Character) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("int")) {
                                if (((Integer) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("float")) {
                                if (((Float) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("double")) {
                                if (((Double) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("long")) {
                                if (((Long) fieldValue) != 0) {
                                    return false;
                                }
                            } else if (f.getType().getSimpleName().equals("boolean")) {
                                if (((Boolean) fieldValue) != false) {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }
                        // Only the first declared field with this name is examined; the search
                        // stops here for the current name.
                        break;
                    }
                }
            }
            // Every named field was empty or absent.
            return true;
        } catch (Exception e) {
            // Any reflection failure is logged and reported as empty, so callers cannot tell an
            // error apart from a truly empty object.
            L.sdk(e);
        }
        return true;
    }


    /**
     * obj to json
     *
     * @param obj 对象
     * @return json
     */
    public static String obj2String(Object obj) {
        // Null input and serialization failures both yield null, so a null result does not by
        // itself say which happened.
        if (obj == null) {
            return null;
        }
        try {
            // Goes through the shared Gson, so the lenient adapters registered in getGson apply
            // whenever Gson selects them for a value's type.
            return getGson().toJson(obj);
        } catch (Exception e) {
            L.sdk(e);
        }
        return null;
    }

    /**
     * json to obj
     *
     * @param json   json 数据
     * @param tClass 对象
     * @return 对象
     */
    public static <T> T json2Obj(String json, Class<T> tClass) {
        // Null input and parse failures both return null. Top-level values pass through the
        // registered adapters; for example json2Obj("\"12\"", Integer.class) reaches
        // IntegerAdapter's string branch and yields 12.
        if (json == null) {
            return null;
        }
        try {
            return getGson().fromJson(json, tClass);
        } catch (Exception e) {
            L.sdk(e);
        }
        return null;
    }


    /**
     * json转jsonArray
     *
     * @param jsonArray 待转换的json
     */
    public static Object jsonToArray(String jsonArray, Class<?> itemClass, int... logType) {
        // The level object only supplies the prefix written in front of this method's log lines.
        XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(logType);
        Exception e1;
        try {
            JsonArray jArray = null;
            try {
                // Input that is null, malformed, or whose root is not an array throws here, is
                // logged as "Not a JSON Array", and returns null.
                JsonParser parser = new JsonParser();  //创建JSON解析器
                jArray = parser.parse(jsonArray).getAsJsonArray();
            } catch (Exception e) {
                L.sdk(currentLogPrintLevel.currentLevelStr + "Exception: Not a JSON Array,jsonArray=" + jsonArray);
                return null;
            }
            if (jArray != null) {
                int len = jArray.size();
                // Array.newInstance with a primitive class builds a primitive array (int.class
                // gives int[]), and Array.set unboxes into it. That is why the result is typed
                // Object rather than T[].
                Object obj_arr = Array.newInstance(itemClass, len);
                for (int i = 0; i < len; i++) {
                    JsonElement obj = jArray.get(i);
                    Object obj_tinyItem;
                    // For String elements, JSON primitives become their text and objects or arrays
                    // keep their JSON text. For example ["a", 3, {"k":1}] gives {"a", "3",
                    // "{\"k\":1}"}.
                    if (itemClass.getName().equals(String.class.getName())) {
                        if (obj.isJsonNull()) {
                            // JSON null elements are skipped, which leaves that slot of the
                            // String[] as null instead of aborting.
                            continue;
                        }
                        obj_tinyItem = obj.toString();
                        String obj_tinyItem_Tem = ((String) obj_tinyItem).trim();
                        if (obj_tinyItem_Tem.length() != 0 && obj_tinyItem_Tem.startsWith("\"") && obj_tinyItem_Tem.endsWith("\"")) {
                            obj_tinyItem_Tem = obj_tinyItem_Tem.substring(1, obj_tinyItem_Tem.length() - 1);
                        }
                        obj_tinyItem = obj.isJsonPrimitive() ? obj.getAsString() : obj_tinyItem_Tem;
                    } else {
                        // An object, array or null element meant for a numeric or boolean type
                        // aborts the whole call with null. The simple-name match ignores case, so
                        // both int and Integer, and long and Long, match here, while Character
                        // does not. The result of the fromJson call is discarded.
                        if (!obj.isJsonPrimitive()) {
                            String itemClassSimpleName = itemClass.getSimpleName();
                            if (itemClassSimpleName.equalsIgnoreCase("byte")
                                    || itemClassSimpleName.equalsIgnoreCase("char")
                                    || itemClassSimpleName.equalsIgnoreCase("short")
                                    || itemClassSimpleName.equalsIgnoreCase("int")
                                    || itemClassSimpleName.equalsIgnoreCase("Integer")
                                    || itemClassSimpleName.equalsIgnoreCase("float")
                                    || itemClassSimpleName.equalsIgnoreCase("double")
                                    || itemClassSimpleName.equalsIgnoreCase("long")
                                    || itemClassSimpleName.equalsIgnoreCase("boolean")) {
                                getGson().fromJson(obj, itemClass);
                                return null;
                            }
                        }
                        // Other classes are converted by Gson. A bean element that is JSON null
                        // converts to null and, below, discards the whole array.
                        obj_tinyItem = getGson().fromJson(obj, itemClass);
                    }
                    // Any element that converts to null makes the method return null, so callers
                    // get either a fully converted array or nothing.
                    if (obj_tinyItem != null) {
                        Array.set(obj_arr, i, obj_tinyItem);
                    } else {
                        return null;
                    }
                }
                return obj_arr;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Exceptions raised while converting elements are kept so they can be logged after the
            // input text and then answered with null.
            e1 = e;
        }
        L.sdk(currentLogPrintLevel.currentLevelStr + "Exception,jsonArray=" + jsonArray);
        L.sdk(e1);
        return null;
    }

    /**
     * json转list
     *
     * @param jsonList 待转换的json
     */
    public static <T> List<T> jsonToListX(String jsonList, Class<T> itemClass, int... logType) {
        // Same conversion rules as jsonToArray, but the result is an ArrayList of boxed items, and
        // a null String element is kept instead of skipped.
        XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(logType);
        Exception e1;
        try {
            JsonArray jsonArray = null;
            try {
                JsonParser parser = new JsonParser();  //创建JSON解析器
                // Null, malformed or non-array input is logged and answered with null before any
                // item is converted.
                jsonArray = parser.parse(jsonList).getAsJsonArray();
            } catch (Exception e) {
                L.sdk(currentLogPrintLevel.currentLevelStr + "Exception: Not a JSON Array,jsonArray=" + jsonList);
                return null;
            }
            if (jsonArray != null) {
                List<T> lh = new ArrayList<>();
                for (JsonElement item : jsonArray) {
                    T item_tinyItem;
                    if (itemClass.getName().equals(String.class.getName())) {
                        if (item.isJsonNull()) {
                            // Unlike jsonToArray, a JSON null element keeps its position as a null
                            // entry in the list.
                            lh.add(null);
                            continue;
                        }
                        // These unchecked casts hold only because itemClass is String in this
                        // branch.
                        item_tinyItem = (T) item.toString();
                        String itemTem = ((String) item_tinyItem).trim();
                        if (itemTem.length() != 0 && itemTem.startsWith("\"") && itemTem.endsWith("\"")) {
                            itemTem = itemTem.substring(1, itemTem.length() - 1);
                        }
                        item_tinyItem = item.isJsonPrimitive() ? (T) item.getAsString() : (T) itemTem;
                    } else {
                        // An object, array or null element meant for a numeric or boolean type
                        // discards the whole list with null, using the same case-insensitive
                        // simple-name match as jsonToArray.
                        if (!item.isJsonPrimitive()) {
                            String itemClassSimpleName = itemClass.getSimpleName();
                            if (itemClassSimpleName.equalsIgnoreCase("byte")
                                    || itemClassSimpleName.equalsIgnoreCase("char")
                                    || itemClassSimpleName.equalsIgnoreCase("short")
                                    || itemClassSimpleName.equalsIgnoreCase("int")
                                    || itemClassSimpleName.equalsIgnoreCase("Integer")
                                    || itemClassSimpleName.equalsIgnoreCase("float")
                                    || itemClassSimpleName.equalsIgnoreCase("double")
                                    || itemClassSimpleName.equalsIgnoreCase("long")
                                    || itemClassSimpleName.equalsIgnoreCase("boolean")) {
                                getGson().fromJson(item, itemClass);
                                return null;
                            }
                        }
                        item_tinyItem = getGson().fromJson(item, itemClass);
                    }
                    // A null conversion result for any non-String element ends the call with null,
                    // even though earlier items were already added.
                    if (item_tinyItem != null) {
                        lh.add(item_tinyItem);
                    } else {
                        return null;
                    }
                }
                return lh;
            } else {
                return null;
            }
        } catch (Exception e) {
            e1 = e;
        }
        L.sdk(currentLogPrintLevel.currentLevelStr + "Exception,jsonList=" + jsonList);
        L.sdk(e1);
        return null;
    }

    /**
     * Nothing is caught here, so malformed JSON throws from Gson to the caller. The anonymous
     * TypeToken subclass is what carries the List<String> element type to Gson.
     */
    public static List<String> jsonToList(String json) {
        return getGson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Like jsonToList, parse errors propagate to the caller, and the TypeToken carries the
     * Map<String, String> key and value types.
     */
    public static Map<String, String> jsonToMap(String json) {
        return getGson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }


    /**
     * json to obj
     *
     * @param json     json 数据
     * @param objClass 对象
     * @return 对象
     */
    public static Object jsonFilterNull(String json, Class objClass) {

        try {
            // If parsing fails, json2Obj has already logged and returned null. The null-filling
            // step then logs its own failure, so null comes back, and the newInstance fallback
            // runs only when an exception escapes these calls.
            Object obj_DataFromJson = XJsonUtils.json2Obj(json, objClass);
            setDefaultValueIfJsonNullX1(obj_DataFromJson);
            return obj_DataFromJson;
        } catch (Exception e) {
            L.sdk(e);
            try {
                // Returns an instance built with the no-arg constructor, so all its fields hold
                // whatever that constructor and the field initializers set.
                return objClass.newInstance();
            } catch (Exception e1) {
                L.sdk(e1);
            }
        }
        return null;
    }

    /**
     * Builds a throwaway instance of the same runtime class whose field values serve as defaults.
     * This requires an accessible no-arg constructor; without one, the failure is logged and
     * obj_json is left unchanged.
     */
    private static void setDefaultValueIfJsonNullX1(Object obj_json) {

        try {
            Object obj_default = obj_json.getClass().newInstance();
            // The fields to walk come from XReflectUtils.getFields for this object.
            List<Field> fs_all = XReflectUtils.getFields(obj_json, null);
            setDefaultValueIfJsonNullX2(obj_json, obj_default, fs_all);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    private static void setDefaultValueIfJsonNullX2(Object obj_json, Object obj_default, List<Field> fs_all) {
        // Kept outside the loop so the catch block can report which field was being handled. A
        // failure on one field stops processing of all remaining fields.
        String fieldName = null;
        String fieldClassName = null;
        try {
            for (Field f : fs_all) {
                if (f.isSynthetic())
                    continue;
                // Static fields belong to the class rather than the parsed instance, so they are
                // left alone.
                if (Modifier.isStatic(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                fieldName = f.getName();
                fieldClassName = f.getType().getName();
                if (fieldName.equals("shadow$_monitor_") || fieldName.equals("shadow$_klass_"))
                    continue;

                Object fieldValue = f.get(obj_json);
                Object fieldValue_default = f.get(obj_default);
                if (fieldValue == null) {
                    // A constructor or initializer default wins over type-based defaults. For
                    // example, a field declared String state = "new" that came back null from JSON
                    // is set to "new" rather than "".
                    if (fieldValue_default != null) {
                        f.set(obj_json, fieldValue_default);
                        continue;
                    }
                    // With no template value, interfaces and concrete containers get empty
                    // concrete instances (List and ArrayList get an ArrayList, Set gets a HashSet,
                    // Map and HashMap get a HashMap), wrappers get zero, String gets "" and
                    // Boolean gets false.
                    if (fieldClassName.equals(List.class.getName())) {
                        f.set(obj_json, new ArrayList<>());
                    } else if (fieldClassName.equals(ArrayList.class.getName())) {
                        f.set(obj_json, new ArrayList<>());
                    } else if (fieldClassName.equals(LinkedList.class.getName())) {
                        f.set(obj_json, new LinkedList<>());
                    } else if (fieldClassName.equals(Set.class.getName())) {
                        f.set(obj_json, new HashSet<>());
                    } else if (fieldClassName.equals(TreeSet.class.getName())) {
                        f.set(obj_json, new TreeSet<>());
                    } else if (fieldClassName.equals(Map.class.getName())) {
                        f.set(obj_json, new HashMap<>());
                    } else if (fieldClassName.equals(HashMap.class.getName())) {
                        f.set(obj_json, new HashMap<>());
                    } else if (fieldClassName.equals(Byte.class.getName())) {
                        f.set(obj_json, (byte) 0);
                    } else if (fieldClassName.equals(Character.class.getName())) {
                        f.set(obj_json, (char) 0);
                    } else if (fieldClassName.equals(Short.class.getName())) {
                        f.set(obj_json, (short) 0);
                    } else if (fieldClassName.equals(Integer.class.getName())) {
                        f.set(obj_json, 0);
                    } else if (fieldClassName.equals(Float.class.getName())) {
                        f.set(obj_json, 0f);
                    } else if (fieldClassName.equals(Double.class.getName())) {
                        f.set(obj_json, 0D);
                    } else if (fieldClassName.equals(Long.class.getName())) {
                        f.set(obj_json, 0L);
                    } else if (fieldClassName.equals(String.class.getName())) {
                        f.set(obj_json, "");
                    } else if (fieldClassName.equals(Boolean.class.getName())) {
                        f.set(obj_json, false);
                    } else if (fieldClassName.equals(Date.class.getName())) {
                        // Date and Object fields stay null, as do fields of any type not listed in
                        // this chain.
                        continue;
                    } else if (fieldClassName.equals(Object.class.getName())) {
                        continue;
                    } else if (f.getType().getSimpleName().equals("byte")) {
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
                    // A null field never recurses; only non-null values reach the nested-bean step
                    // below.
                    continue;
                }
                // only nested bean values are filled recursively
                if (fieldClassName.equals(List.class.getName())) {
                } else if (fieldClassName.equals(ArrayList.class.getName())) {
                } else if (fieldClassName.equals(LinkedList.class.getName())) {
                } else if (fieldClassName.equals(Set.class.getName())) {
                } else if (fieldClassName.equals(TreeSet.class.getName())) {
                } else if (fieldClassName.equals(Map.class.getName())) {
                } else if (fieldClassName.equals(HashMap.class.getName())) {
                } else if (fieldClassName.equals(Byte.class.getName())) {
                } else if (fieldClassName.equals(Character.class.getName())) {
                } else if (fieldClassName.equals(Short.class.getName())) {
                } else if (fieldClassName.equals(Integer.class.getName())) {
                } else if (fieldClassName.equals(Float.class.getName())) {
                } else if (fieldClassName.equals(Double.class.getName())) {
                } else if (fieldClassName.equals(Long.class.getName())) {
                } else if (fieldClassName.equals(String.class.getName())) {
                } else if (fieldClassName.equals(Boolean.class.getName())) {
                } else if (fieldClassName.equals(Date.class.getName())) {
                } else if (fieldClassName.equals(Object.class.getName())) {
                } else if (f.getType().getSimpleName().equals("byte")) {
                } else if (f.getType().getSimpleName().equals("char")) {
                } else if (f.getType().getSimpleName().equals("short")) {
                } else if (f.getType().getSimpleName().equals("int")) {
                } else if (f.getType().getSimpleName().equals("float")) {
                } else if (f.getType().getSimpleName().equals("double")) {
                } else if (f.getType().getSimpleName().equals("long")) {
                } else if (f.getType().getSimpleName().equals("boolean")) {

                } else {
                    // The nested value gets defaults from its own runtime class's no-arg
                    // constructor. A nested value lacking one is logged inside the recursive call
                    // and kept as parsed, and the remaining fields of this object continue.
                    setDefaultValueIfJsonNullX1(fieldValue);
                }
            }
        } catch (Exception e) {
            // Names the field and its declared type so a failure inside this loop can be traced.
            L.sdk("-----发生错误fieldName=" + fieldName + ",fieldClassName=" + fieldClassName);
            L.sdk(e);
        }
    }

    /**
     * volatile makes a fully built Gson visible to other threads once the unlocked check in
     * getGson sees it non-null.
     */
    private static volatile Gson xGson;

    /**
     * Double-checked locking: the outer check avoids locking after initialisation, and the inner
     * check stops two threads that both saw null from each building an instance.
     */
    private static Gson getGson() {
        if (null == xGson) {
            synchronized (XJsonUtils.class) {
                if (null == xGson) {
                    try {
                        GsonBuilder gsonBuilder = new GsonBuilder();

                        // Reads GsonBuilder's private instanceCreators map by reflection and hands
                        // that same map to both custom factories' ConstructorConstructor. If the
                        // field cannot be found or read, the catch below falls back to a plain
                        // Gson.
                        Field f = gsonBuilder.getClass().getDeclaredField("instanceCreators");
                        f.setAccessible(true);
                        Map<Type, InstanceCreator<?>> val = (Map<Type, InstanceCreator<?>>) f.get(gsonBuilder);

                        // Adapters are registered for both wrapper and primitive forms, so int and
                        // Integer values read the same lenient way. Short, Byte and Character keep
                        // Gson's own handling. The reflective factory receives identity field
                        // naming and the default excluder.
                        xGson = gsonBuilder.registerTypeAdapter(Integer.class, new IntegerAdapter())
                                .registerTypeAdapter(int.class, new IntegerAdapter())
                                .registerTypeAdapter(Double.class, new DoubleAdapter())
                                .registerTypeAdapter(double.class, new DoubleAdapter())
                                .registerTypeAdapter(Float.class, new FloatAdapter())
                                .registerTypeAdapter(float.class, new FloatAdapter())
                                .registerTypeAdapter(Long.class, new LongAdapter())
                                .registerTypeAdapter(long.class, new LongAdapter())
                                .registerTypeAdapter(String.class, new StringAdapter())
                                .registerTypeAdapter(boolean.class, new BooleanAdapter())
                                .registerTypeAdapter(Boolean.class, new BooleanAdapter())
                                .registerTypeAdapterFactory(new XTypeAdapterFactoryOfReflective(new ConstructorConstructor(val), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT))
                                .registerTypeAdapterFactory(new XTypeAdapterFactoryOfCollection(new ConstructorConstructor(val)))
                                .create();


                    } catch (Exception e) {
                        L.sdk(e);
                        // The fallback Gson has none of the lenient adapters or custom factories,
                        // so mistyped values raise errors that callers then log.
                        xGson = new Gson();
                    }
                }
            }
        }
        return xGson;
    }


    /**
     * Requires the reader to sit at BEGIN_ARRAY. It consumes the whole array, nested content
     * included, and leaves the reader just past its closing bracket.
     */
    public static void readArray(JsonReader in) throws IOException {
        in.beginArray();
        readJson(in);
        in.endArray();
    }

    /**
     * Requires the reader to sit at BEGIN_OBJECT, and consumes through the matching closing brace.
     */
    public static void readObject(JsonReader in) throws IOException {
        in.beginObject();
        readJson(in);
        in.endObject();
    }

    /**
     * Discards tokens until the current container ends, since hasNext turns false at END_ARRAY or
     * END_OBJECT. Every branch consumes the token it peeked, so the loop always advances. For
     * example, inside {"a":[1,{"b":null}]} it reads the name a, recurses through the array and
     * inner object, and stops at the outer closing brace.
     */
    public static void readJson(JsonReader in) throws IOException {
        while (in.hasNext()) {
            if (in.peek() == JsonToken.BEGIN_ARRAY) {
                readArray(in);
            } else if (in.peek() == JsonToken.NUMBER) {
                // Numbers are read as double and thrown away, so their size or precision does not
                // matter here.
                in.nextDouble();
            } else if (in.peek() == JsonToken.STRING) {
                in.nextString();
            } else if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else if (in.peek() == JsonToken.NAME) {
                in.nextName();
            } else if (in.peek() == JsonToken.BOOLEAN) {
                in.nextBoolean();
            } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                readObject(in);
            }
        }
    }

    /**
     * Tree-based integer reader that turns arrays, objects, JSON null and blank or "null" strings
     * into 0.
     */
    private static class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.isJsonArray() || json.isJsonNull() || json.isJsonObject()) {
                    return 0;
                }
                // Numeric strings must be whole: the string "12.5" fails getAsInt, and the catch
                // below turns it into 0.
                if (XStringUtils.isEmpty(json.getAsString().trim()) || json.getAsString().trim().equalsIgnoreCase("null")) {
                    return 0;
                } else {
                    return json.getAsInt();
                }
            } catch (Exception ignore) {
            }
            // Reached only after an exception, so every unreadable value yields 0 rather than an
            // error.
            return 0;
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private static class IntegerAdapter extends TypeAdapter<Integer> {

        /**
         * A null Integer is written as 0 rather than JSON null, so it reads back as 0, not null.
         */
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null)
                out.value(0L);
            else
                out.value(value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            try {
                // Each branch consumes the token it inspected, including skipped arrays and
                // objects, so the reader stays aligned for whatever follows.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return 0;
                }

                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return 0;
                }
                if (in.peek() == JsonToken.BOOLEAN) {
                    // Booleans map to 1 for true and 0 for false.
                    return in.nextBoolean() ? 1 : 0;
                }
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    in.skipValue();
                    return 0;
                }
                // Strings are parsed as double so "12.0" and "1e3" are accepted. The final (int)
                // narrowing keeps only the low 32 bits: if double2long yields 3000000000L, the
                // cast gives -1294967296.
                if (in.peek() == JsonToken.STRING) {
                    double rs = Double.parseDouble(in.nextString());
                    return (int) XNumberUtils.double2long(rs);
                } else {
                    double rs = in.nextDouble();
                    return (int) XNumberUtils.double2long(rs);
                }
            } catch (Exception e) {
            }
            // An unparsable string such as "abc" has already been consumed by nextString when
            // parsing fails, so 0 is returned with the reader still in step.
            return 0;
        }
    }

    private static class FloatAdapter extends TypeAdapter<Float> {

        @Override
        public void write(JsonWriter out, Float value) throws IOException {
            // A null Float is written as 0 instead of JSON null.
            if (value == null)
                out.value(0D);
            else
                out.value(value);
        }


        /**
         * Applies the same token rules as IntegerAdapter, with 0F as the fallback for JSON null,
         * arrays, objects and unparsable text.
         */
        @Override
        public Float read(JsonReader in) throws IOException {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return 0F;
                }

                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return 0F;
                }
                if (in.peek() == JsonToken.BOOLEAN) {
                    return (float) (in.nextBoolean() ? 1D : 0D);
                }
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    in.skipValue();
                    return 0F;
                }
                if (in.peek() == JsonToken.STRING) {
                    // A blank or non-numeric string makes parseFloat throw, and the catch turns
                    // that into 0F.
                    return Float.parseFloat(in.nextString());
                }
                // Numbers are read as double and narrowed to float, so values beyond float
                // precision are rounded; 0.1 becomes 0.1f.
                return (float) in.nextDouble();
            } catch (Exception ignore) {
            }
            return 0F;
        }
    }


    private static class DoubleAdapter extends TypeAdapter<Double> {

        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            // A null Double is written as 0 instead of JSON null.
            if (value == null)
                out.value(0D);
            else
                out.value(value);
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return 0D;
                }
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return 0D;
                }
                if (in.peek() == JsonToken.BOOLEAN) {
                    return in.nextBoolean() ? 1D : 0D;
                }
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    in.skipValue();
                    return 0D;
                }
                if (in.peek() == JsonToken.STRING) {
                    // Strings go through Double.parseDouble, so "NaN" and "Infinity" produce those
                    // special values, while blank text falls to the 0D default.
                    return Double.parseDouble(in.nextString());
                }
                return in.nextDouble();
            } catch (Exception ignore) {
            }
            return 0D;
        }
    }


    private static class LongAdapter extends TypeAdapter<Long> {

        @Override
        public void write(JsonWriter out, Long value) throws IOException {
            // A null Long is written as 0 instead of JSON null.
            if (value == null)
                out.value(0L);
            else
                out.value(value);
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return 0L;
                }
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return 0L;
                }
                if (in.peek() == JsonToken.BOOLEAN) {
                    return in.nextBoolean() ? 1L : 0L;
                }
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    in.skipValue();
                    return 0L;
                }
                // nextString also accepts NUMBER tokens and returns them as text, which keeps full
                // 64-bit precision. "9007199254740993" parses exactly, whereas a route through
                // double would give 9007199254740992.
                String strVal = in.nextString();
                try {
                    return Long.parseLong(strVal);
                } catch (NumberFormatException notWhole) {
                    // Values that are not whole numbers, such as "12.5" or "1e3", are parsed as
                    // double and converted with double2long.
                    return XNumberUtils.double2long(Double.parseDouble(strVal));
                }
            } catch (Exception ignore) {
            }
            return 0L;
        }
    }

    private static class BooleanAdapter extends TypeAdapter<Boolean> {

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            // A null Boolean is written as false instead of JSON null.
            if (value == null) out.value(false);
            else out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return false;
                }
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return false;
                }
                if (in.peek() == JsonToken.NUMBER) {
                    // Any non-zero number, such as -1 or 0.5, reads as true; 0 and 0.0 read as
                    // false.
                    return in.nextDouble() == 0 ? false : true;
                }
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    in.skipValue();
                    return false;
                }
                if (in.peek() == JsonToken.STRING) {
                    String strVal = in.nextString();
                    // Only a case-insensitive "true" string yields true; "1", "yes" and every
                    // other string read as false.
                    if ("true".equalsIgnoreCase(strVal)) {
                        return true;
                    } else if ("false".equalsIgnoreCase(strVal)) {
                        return false;
                    } else {
                        return false;
                    }
                }
                // The only token left at this point is a JSON boolean, which is returned as it is.
                return in.nextBoolean();
            } catch (Exception ignore) {
            }
            return false;
        }
    }

    private static class StringAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // Unlike the numeric and boolean adapters, a null String is written as JSON null.
            if (value == null) out.nullValue();
            else out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }

                // Arrays and objects are skipped whole and yield null rather than their JSON text.
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return null;
                }
                if (in.peek() == JsonToken.BOOLEAN) {
                    // Booleans become the strings "true" or "false".
                    return String.valueOf(in.nextBoolean());
                }
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    in.skipValue();
                    return null;
                } else {
                    // For NUMBER tokens nextString returns the number as written, so 12.50 stays
                    // "12.50" instead of being reformatted.
                    return in.nextString();
                }
            } catch (Exception ignore) {
            }
            // Reached only after an exception, so every unreadable value becomes null.
            return null;
        }

    }


}
