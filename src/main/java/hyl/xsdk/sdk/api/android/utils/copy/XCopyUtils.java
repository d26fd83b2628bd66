/*
 * Copies values between objects that may be of different classes, using reflection and, as a
 * fallback, JSON through XJsonUtils. copyValue walks the target's fields. Fields of the listed
 * library, primitive or array types take the source field's value directly through
 * deepCopyJavaClassItem. Other fields go through deepCopyCustomClassItem into deepCopyObject,
 * which builds a new target instance and calls copyValue again, so nested objects recurse. A
 * per-thread identity map, filled in copyValue and read in deepCopyObject, turns back-references
 * into the copy in progress; deepCopyList and deepCopyArray try element-wise copying first and
 * switch to a whole-source JSON round trip when any element fails.
 */
package hyl.xsdk.sdk.api.android.utils.copy;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.android.utils.reflect.XReflectUtils;
import hyl.xsdk.sdk.api.operation.base.model.XBeanLogPrintLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 对象之间的深度复制
 */
@SuppressWarnings("unchecked")
public class XCopyUtils implements Cloneable {

    /**
     * The objects this thread is copying, each with its copy, so that a back-reference (a child
     * holding its parent) gets the copy in progress instead of being copied again without end.
     */
    private static final ThreadLocal<Map<Object, Object>> copying = new ThreadLocal<Map<Object, Object>>() {
        // Each thread gets its own empty map on its first get(), so copies running on different
        // threads never see each other's in-progress entries.
        @Override
        protected Map<Object, Object> initialValue() {
            // Keys are compared by reference, so two distinct source objects that are equals() to
            // each other still get separate copies, and user equals/hashCode are not called during
            // a copy.
            return new IdentityHashMap<>();
        }
    };

    /**
     * 复制为同一个VALUE
     *
     * @param objFrom 被复制的对象,COPY这货中对相同变量名的内容到objTo中
     * @param objTo   复制到的目标对象
     * @return objTo
     */
    public static <T1, T2> T2 copyValue(T1 objFrom, T2 objTo, int... tagLogLevel) {
        // When either side is null, null is returned and nothing is registered in the copying map.
        if (objFrom == null || objTo == null) {
            return null;
        }
        // The pair must be registered before any field is visited; a nested deepCopyObject that
        // reaches objFrom again, such as child.parent, then gets objTo instead of recursing
        // without end.
        copying.get().put(objFrom, objTo);
        try {
            // Each nested call is given currentLevel + 1 as its tag level, so log lines from
            // deeper copies carry a deeper level prefix.
            XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(tagLogLevel);

            // Only the target's fields drive the copy, so a source field with no matching target
            // field (by name or annotation mapping) is ignored.
            List<Field> fieldsTo = XReflectUtils.getFields(objTo, null);
            for (Field fieldTo : fieldsTo) {
                // Matching uses exact class names. A field declared as some other List or Map
                // implementation, or as Collection, does not match the list below and is treated
                // as a custom type.
                String fieldClassNameTo = fieldTo.getType().getName();//class name
                String fieldClassSimpleNameTo = fieldTo.getType().getSimpleName();//简单名,如String,Integer
                // The endsWith("[]") test already covers every array name listed after it. Any
                // field whose declared type is in this set has its source value handed over as-is,
                // without walking into it.
                if (    //List,Map
                        fieldClassNameTo.equals(List.class.getName())
                                || fieldClassNameTo.equals(ArrayList.class.getName())
                                || fieldClassNameTo.equals(LinkedList.class.getName())
                                || fieldClassNameTo.equals(Set.class.getName())
                                || fieldClassNameTo.equals(TreeSet.class.getName())
                                || fieldClassNameTo.equals(Map.class.getName())
                                || fieldClassNameTo.equals(HashMap.class.getName())

                                //number
                                || fieldClassNameTo.equals(Byte.class.getName())
                                || fieldClassNameTo.equals(Character.class.getName())
                                || fieldClassNameTo.equals(Short.class.getName())
                                || fieldClassNameTo.equals(Integer.class.getName())
                                || fieldClassNameTo.equals(Float.class.getName())
                                || fieldClassNameTo.equals(Double.class.getName())
                                || fieldClassNameTo.equals(Long.class.getName())

                                || fieldClassNameTo.equals(String.class.getName())
                                || fieldClassNameTo.equals(Boolean.class.getName())

                                //basic type
                                || fieldClassSimpleNameTo.equals("byte")
                                || fieldClassSimpleNameTo.equals("char")
                                || fieldClassSimpleNameTo.equals("short")
                                || fieldClassSimpleNameTo.equals("int")
                                || fieldClassSimpleNameTo.equals("float")
                                || fieldClassSimpleNameTo.equals("double")
                                || fieldClassSimpleNameTo.equals("long")
                                || fieldClassSimpleNameTo.equals("boolean")

                                || fieldClassSimpleNameTo.endsWith("[]")
                                || fieldClassSimpleNameTo.equals("byte[]")
                                || fieldClassSimpleNameTo.equals("char[]")
                                || fieldClassSimpleNameTo.equals("short[]")
                                || fieldClassSimpleNameTo.equals("int[]")
                                || fieldClassSimpleNameTo.equals("float[]")
                                || fieldClassSimpleNameTo.equals("double[]")
                                || fieldClassSimpleNameTo.equals("long[]")
                                || fieldClassSimpleNameTo.equals("boolean[]")
                                || fieldClassSimpleNameTo.equals("String[]")
                        ) {
                    deepCopyJavaClassItem(fieldTo, objFrom, objTo, currentLogPrintLevel.currentLevel + 1);
                } else {
                    //自定义类型,支持变量名称映射
                    Object itemObjTo = deepCopyCustomClassItem(fieldTo, objFrom, currentLogPrintLevel.currentLevel + 1);
                    // A null result means no source field, a null source value, or an unsupported
                    // conversion; in each case the target field keeps whatever value it already
                    // had.
                    if (itemObjTo != null) {
                        XReflectUtils.setFieldValue(fieldTo, objTo, itemObjTo, currentLogPrintLevel.currentLevel + 1);
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the field loop early. Fields set before it stay set and objTo is
            // still returned, so the caller can receive a partly filled object.
            L.sdk(e);
        } finally {
            // Removing the entry in finally keeps only objects on the current copy path in the
            // map. An object reached twice through separate branches, not as a back-reference, is
            // therefore copied twice.
            copying.get().remove(objFrom);
        }
        return objTo;
    }

    /**
     * 深度复制为另外一种类型
     *
     * @param objFrom 要复制的对象，通过反复解析判定正确的类型
     */
    public static <T1, T2> T2 deepCopyObject(T1 objFrom, Class<T2> classObjTo, int... tagLogLevel) {
        // Any exception, including newInstance failing on a class without an accessible no-arg
        // constructor, is logged and turned into null.
        try {
            L.getCurrentLogPrintLevel(tagLogLevel);

            if (objFrom == null) {
                return null;
            }
            // All branches below decide by the runtime class of objFrom and the requested class,
            // compared as names.
            Class classFrom = objFrom.getClass();
            String classNameFrom = classFrom.getName();
            String classSimpleNameFrom = classFrom.getSimpleName();

            String classNameTo = classObjTo.getName();
            String classSimpleNameTo = classObjTo.getSimpleName();

            if (//Map,Set
                    classNameFrom.equals(Set.class.getName())
                            || classNameFrom.equals(TreeSet.class.getName())
                            || classNameFrom.equals(Map.class.getName())
                            || classNameFrom.equals(HashMap.class.getName())

                            //number
                            || classNameFrom.equals(Byte.class.getName())
                            || classNameFrom.equals(Character.class.getName())
                            || classNameFrom.equals(Short.class.getName())
                            || classNameFrom.equals(Integer.class.getName())
                            || classNameFrom.equals(Float.class.getName())
                            || classNameFrom.equals(Double.class.getName())
                            || classNameFrom.equals(Long.class.getName())

                            || classNameFrom.equals(Boolean.class.getName())

                            //basic
                            || classSimpleNameFrom.equals("byte")
                            || classSimpleNameFrom.equals("char")
                            || classSimpleNameFrom.equals("short")
                            || classSimpleNameFrom.equals("int")
                            || classSimpleNameFrom.equals("float")
                            || classSimpleNameFrom.equals("double")
                            || classSimpleNameFrom.equals("long")
                            || classSimpleNameFrom.equals("boolean")

                            || classSimpleNameFrom.endsWith("[]")
                            || classSimpleNameFrom.equals("byte[]")
                            || classSimpleNameFrom.equals("char[]")
                            || classSimpleNameFrom.equals("short[]")
                            || classSimpleNameFrom.equals("int[]")
                            || classSimpleNameFrom.equals("float[]")
                            || classSimpleNameFrom.equals("double[]")
                            || classSimpleNameFrom.equals("long[]")
                            || classSimpleNameFrom.equals("boolean[]")
                            || classSimpleNameFrom.equals("String[]")
                    ) {

                //不支持Map,Set及基础类型复制
                return null;
            } else if (classNameFrom.equals(List.class.getName())
                    || classNameFrom.equals(ArrayList.class.getName())
                    || classNameFrom.equals(LinkedList.class.getName())
                ) {
                //不支持List类型复制
                return null;
            } else if (classNameFrom.equals(String.class.getName())
                    && classNameTo.equals(String.class.getName())) {
                // A String source with a String target returns the same instance; Strings are
                // immutable, so no copy is needed.
                return (T2) objFrom;
            } else if (classNameFrom.equals(String.class.getName())) {
                //from string
                return XJsonUtils.json2Obj((String) objFrom, classObjTo);
            } else if (classNameTo.equals(String.class.getName())) {
                //在类上增加注解
                if (XReflectUtils.isAnnotationObject(objFrom, XCopySupportObjectToNumberOrString.class)) {
                    //存在注解
                    XCopySupportObjectToNumberOrString annotationDeepCopyTo
                            = XReflectUtils.getObjectAnnotation(objFrom, XCopySupportObjectToNumberOrString.class);
                    // For a String target, a class carrying XCopySupportObjectToNumberOrString
                    // with a non-blank stringValueFieldName yields that field's raw value instead
                    // of JSON text.
                    if (annotationDeepCopyTo != null) {
                        //注解中指明的自行配置用户指定的KEY
                        String outputStringFieldName = annotationDeepCopyTo.stringValueFieldName().trim();
                        // The name was trimmed, so a name made only of spaces counts as absent and
                        // the JSON branch below is used.
                        if (!XStringUtils.isEmpty(outputStringFieldName)) {
                            Field valueField = XReflectUtils.getField(objFrom, outputStringFieldName, null);
                            return (T2) XReflectUtils.getFieldValue(valueField, objFrom);
                        }
                    }
                }
                // Without a usable annotation, the String result is the object's JSON text from
                // XJsonUtils.
                return (T2) XJsonUtils.obj2String(objFrom);
            } else if (
                    classSimpleNameTo.equalsIgnoreCase("boolean")
                    ) {
                return (T2) Boolean.TRUE;
            } else if (//转为数值时直接取注解指定的字段值,没有注解配置则失败
                    classSimpleNameTo.equalsIgnoreCase("byte")
                            || classSimpleNameTo.equalsIgnoreCase("char")
                            || classSimpleNameTo.equalsIgnoreCase("short")
                            || classSimpleNameTo.equalsIgnoreCase("int")
                            || classSimpleNameTo.equalsIgnoreCase("Integer")
                            || classSimpleNameTo.equalsIgnoreCase("float")
                            || classSimpleNameTo.equalsIgnoreCase("double")
                            || classSimpleNameTo.equalsIgnoreCase("long")
                    ) {
                //在类上增加注解
                if (XReflectUtils.isAnnotationObject(objFrom, XCopySupportObjectToNumberOrString.class)) {
                    //存在注解
                    XCopySupportObjectToNumberOrString annotationDeepCopyTo
                            = XReflectUtils.getObjectAnnotation(objFrom, XCopySupportObjectToNumberOrString.class);
                    // The numeric target names are matched ignoring case. For example, Long.class
                    // has simple name "Long", which matches "long", while Character's simple name
                    // "Character" does not match "char".
                    if (annotationDeepCopyTo != null) {
                        //注解中指明的自行配置用户指定的KEY
                        String outputNumberFieldName = annotationDeepCopyTo.numberValueFieldName().trim();
                        if (!XStringUtils.isEmpty(outputNumberFieldName)) {
                            Field valueField = XReflectUtils.getField(objFrom, outputNumberFieldName, null);
                            // The field value is returned under an unchecked cast. Whether it
                            // really is of the requested numeric type depends on how the annotated
                            // field is declared.
                            return (T2) XReflectUtils.getFieldValue(valueField, objFrom);
                        }
                    }
                }
                //基础类型不符合规则,return null
                return null;
            } else {
                // Before building a new instance, check whether objFrom is still being copied
                // higher up on this thread's path.
                Object copy = copying.get().get(objFrom);
                if (copy != null) {
                    // A back-reference to an object still being copied gets that copy, or null
                    // (not copied) when the copy is not of the wanted class.
                    return classObjTo.isInstance(copy) ? (T2) copy : null;
                }
                // Needs a no-arg constructor reachable through reflection; otherwise the exception
                // goes to the catch below and the result is null.
                T2 objTo = classObjTo.newInstance();
                // copyValue registers objFrom with the new objTo before visiting fields, so cycles
                // below this point resolve to objTo. It receives the caller's tag level unchanged.
                copyValue(objFrom, objTo, tagLogLevel);
                return objTo;
            }

        } catch (Exception e) {
            L.sdk(e);
        }
        // Reached only after a caught exception; every branch of the try returns on its own.
        return null;
    }

    /**
     * 深度复制为List
     * itemClass为目标元素类型
     */
    public static <T> List<T> deepCopyList(Object objFrom, Class<T> itemClass, int... tagLogLevel) {
        // Order of checks: JSON string, then List, then any other non-array object via JSON, then
        // arrays split by element type.
        try {

            XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(tagLogLevel);

            if (objFrom == null) {
                return null;
            }
            Class classFrom = objFrom.getClass();
            String classNameFrom = classFrom.getName();
            String classSimpleNameFrom = classFrom.getSimpleName();

            //1.解析JSON字符串
            if (classNameFrom.equals(String.class.getName())) {
                String json = (String) objFrom;
                // No trimming is done. For example, "[1,2]" is parsed, while " [1,2]" with a
                // leading space, or an object literal such as "{...}", returns null.
                if (json.startsWith("[") && json.endsWith("]")) {
                    return XJsonUtils.jsonToListX((String) objFrom, itemClass, currentLogPrintLevel.currentLevel + 1);
                } else {
                    //从字符串无论如何也无法直接取的值的
                    return null;
                }
            }
            //2.解析list
            if (classNameFrom.equals(List.class.getName())
                    || classNameFrom.equals(ArrayList.class.getName())
                    || classNameFrom.equals(LinkedList.class.getName())
                    ) {
                // The source is used as a raw List and only read; size is taken once, before the
                // loop.
                int size = ((List) objFrom).size();
                List<T> newList = new ArrayList<>();
                // All or nothing: the partly filled newList is dropped as soon as one element
                // fails, and the whole source is converted again through JSON.
                boolean isCustomClassItem = true;//默认是自定义类型,如果成功,直接返回,失败反序列出来
                for (int i = 0; i < size; i++) {
                    Object itemFrom = ((List) objFrom).get(i);
                    // A String element is parsed as JSON into itemClass, or returned as-is when
                    // itemClass is String. Any other element goes through the full deepCopyObject
                    // dispatch.
                    T listItem = deepCopyObject(itemFrom, itemClass, currentLogPrintLevel.currentLevel + 1);
                    // deepCopyObject returns null for a null element and for boxed numbers and
                    // Boolean. So [a, null, c] or a list of Integers falls back to JSON at its
                    // first such element.
                    if (listItem == null) {
                        //不支持,改用json解析
                        isCustomClassItem = false;
                        break;
                    } else {
                        newList.add(listItem);
                    }
                }
                if (!isCustomClassItem) {
                    //json解析方式
                    String jsonList = XJsonUtils.obj2String(objFrom);
                    // The JSON fallback reads the original source, not newList, so elements copied
                    // before the failure are not reused.
                    return XJsonUtils.jsonToListX(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                } else {
                    return newList;
                }
            } else {
                // A source that is neither a String, one of the three List classes nor an array
                // (for example a HashSet) is serialized to JSON and parsed as a list. Whether that
                // yields a list depends on the JSON library's output for that object.
                if (!classSimpleNameFrom.endsWith("[]")) {
                    //JSON复制
                    String jsonList = XJsonUtils.obj2String(objFrom);
                    return XJsonUtils.jsonToListX(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                } else {
                    //数组类型
                    Class<?> arrItemClass = objFrom.getClass().getComponentType();//非数组则为NULL
                    if (arrItemClass != null) {
                        String arrItemClassSimple = arrItemClass.getSimpleName();
                        // Primitive-element arrays cannot be cast to Object[], so they go through
                        // JSON. Because matching ignores case, Integer[], Long[], Double[],
                        // Boolean[] and similar boxed arrays also take this route.
                        if (arrItemClassSimple.equalsIgnoreCase("byte")
                                || arrItemClassSimple.equalsIgnoreCase("char")
                                || arrItemClassSimple.equalsIgnoreCase("short")
                                || arrItemClassSimple.equalsIgnoreCase("int")
                                || arrItemClassSimple.equalsIgnoreCase("Integer")
                                || arrItemClassSimple.equalsIgnoreCase("float")
                                || arrItemClassSimple.equalsIgnoreCase("double")
                                || arrItemClassSimple.equalsIgnoreCase("long")
                                || arrItemClassSimple.equalsIgnoreCase("boolean")) {
                            //基本类型,执行反序列化
                            //JSON复制
                            String jsonList = XJsonUtils.obj2String(objFrom);
                            return XJsonUtils.jsonToListX(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                        } else {
                            // The cast holds for any array whose component is a reference type,
                            // including String[] and nested arrays such as int[][], whose
                            // component int[] is not in the list above.
                            int size = ((Object[]) objFrom).length;
                            List<T> newList = new ArrayList<>();
                            boolean isCustomClassItem = true;//默认是自定义类型,如果成功,直接返回,失败反序列出来
                            for (int i = 0; i < size; i++) {
                                Object itemFrom = ((Object[]) objFrom)[i];
                                //此处是深度复制,每个元素自己可能是数组,也可能是List等
                                T listItem = deepCopyObject(itemFrom, itemClass, currentLogPrintLevel.currentLevel + 1);
                                if (listItem == null) {
                                    //不支持,改用json解析
                                    isCustomClassItem = false;
                                    break;
                                } else {
                                    newList.add(listItem);
                                }
                            }
                            // The same all-or-nothing rule as for List sources: one failed element
                            // sends the whole array through JSON.
                            if (!isCustomClassItem) {
                                //json解析方式
                                String jsonList = XJsonUtils.obj2String(objFrom);
                                return XJsonUtils.jsonToListX(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                            } else {
                                return newList;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            L.sdk(e);
        }
        // Also reached, with null, after any caught exception.
        return null;
    }

    /**
     * 深度复制为数组
     * itemClass为目标元素类型
     */
    public static Object deepCopyArray(Object objFrom, Class<?> itemClass, int... tagLogLevel) {
        try {

            XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(tagLogLevel);

            if (objFrom == null) {
                return null;
            }
            Class classFrom = objFrom.getClass();
            String classNameFrom = classFrom.getName();
            String classSimpleNameFrom = classFrom.getSimpleName();

            //1.解析JSON字符串
            if (classNameFrom.equals(String.class.getName())) {
                String json = (String) objFrom;
                if (json.startsWith("[") && json.endsWith("]")) {
                    return XJsonUtils.jsonToArray((String) objFrom, itemClass, currentLogPrintLevel.currentLevel + 1);
                } else {
                    //从字符串无论如何也无法直接取的值的
                    return null;
                }
            }
            //2.解析list
            if (classNameFrom.equals(List.class.getName())
                    || classNameFrom.equals(ArrayList.class.getName())
                    || classNameFrom.equals(LinkedList.class.getName())
                    ) {
                int size = ((List) objFrom).size();
                // Array.newInstance builds an array whose component type is itemClass. For a
                // primitive itemClass such as int.class, Array.set unboxes each value, and the
                // caller must cast the Object result.
                Object arrays = Array.newInstance(itemClass, size);
                boolean isCustomClassItem = true;//默认是自定义类型,如果成功,直接返回,失败反序列出来
                for (int i = 0; i < size; i++) {
                    Object itemFrom = ((List) objFrom).get(i);
                    // The same element rules as deepCopyList apply: a null element or a
                    // boxed-number element gives null here and triggers the JSON path.
                    Object arrItem = deepCopyObject(itemFrom, itemClass, currentLogPrintLevel.currentLevel + 1);
                    if (arrItem == null) {
                        //不支持,改用json解析
                        isCustomClassItem = false;
                        break;
                    } else {
                        // Array.set throws IllegalArgumentException when a value does not fit the
                        // component type. That exception reaches the outer catch and yields null,
                        // not the JSON fallback.
                        Array.set(arrays, i, arrItem);
                    }
                }
                if (!isCustomClassItem) {
                    //json解析方式
                    String jsonList = XJsonUtils.obj2String(objFrom);
                    // The fallback reparses the whole source, so the array being filled above is
                    // discarded.
                    return XJsonUtils.jsonToArray(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                } else {
                    return arrays;
                }
            } else {
                if (!classSimpleNameFrom.endsWith("[]")) {
                    //JSON复制
                    String jsonList = XJsonUtils.obj2String(objFrom);
                    // Non-list, non-array sources are converted only through JSON text.
                    return XJsonUtils.jsonToArray(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                } else {
                    //数组类型
                    Class<?> arrItemClass = objFrom.getClass().getComponentType();//非数组则为NULL
                    if (arrItemClass != null) {
                        String arrItemClassSimple = arrItemClass.getSimpleName();
                        // As in deepCopyList, primitive and boxed element arrays match by simple
                        // name ignoring case and are converted through JSON.
                        if (arrItemClassSimple.equalsIgnoreCase("byte")
                                || arrItemClassSimple.equalsIgnoreCase("char")
                                || arrItemClassSimple.equalsIgnoreCase("short")
                                || arrItemClassSimple.equalsIgnoreCase("int")
                                || arrItemClassSimple.equalsIgnoreCase("Integer")
                                || arrItemClassSimple.equalsIgnoreCase("float")
                                || arrItemClassSimple.equalsIgnoreCase("double")
                                || arrItemClassSimple.equalsIgnoreCase("long")
                                || arrItemClassSimple.equalsIgnoreCase("boolean")) {
                            //基本类型,执行反序列化
                            //JSON复制
                            String jsonList = XJsonUtils.obj2String(objFrom);
                            return XJsonUtils.jsonToArray(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                        } else {
                            int size = ((Object[]) objFrom).length;
                            // Object arrays are copied element by element into a new array of
                            // itemClass, so each element goes through deepCopyObject's own
                            // dispatch.
                            Object arrays = Array.newInstance(itemClass, size);
                            boolean isCustomClassItem = true;//默认是自定义类型,如果成功,直接返回,失败反序列出来
                            for (int i = 0; i < size; i++) {
                                Object itemFrom = ((Object[]) objFrom)[i];
                                //此处是深度复制,每个元素自己可能是数组,也可能是List等
                                Object arrItem = deepCopyObject(itemFrom, itemClass, currentLogPrintLevel.currentLevel + 1);
                                if (arrItem == null) {
                                    //不支持,改用json解析
                                    isCustomClassItem = false;
                                    break;
                                } else {
                                    Array.set(arrays, i, arrItem);
                                }
                            }
                            if (!isCustomClassItem) {
                                //json解析方式
                                String jsonList = XJsonUtils.obj2String(objFrom);
                                return XJsonUtils.jsonToArray(jsonList, itemClass, currentLogPrintLevel.currentLevel + 1);
                            } else {
                                return arrays;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            L.sdk(e);
        }
        return null;
    }

    /**
     * java原始类型复制
     */
    private static void deepCopyJavaClassItem(Field fieldTo, Object objFrom, Object objTo, int... tagLogLevel) {
        // Failures are caught here, so one bad field is logged and copyValue moves on to the next
        // field.
        try {
            XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(tagLogLevel);

            // The source's simple class name is what the annotation's class list is matched
            // against.
            Class classFrom = objFrom.getClass();
            String fieldNameTo = fieldTo.getName();

            Field fieldFrom = null;

            //检测是否存在顶级注解
            if (XReflectUtils.isAnnotationField(fieldTo, XCopySupportGetDifferentFieldValue.class)) {
                XCopySupportGetDifferentFieldValue annotationDeepCopyTo
                        = XReflectUtils.getFieldAnnotation(fieldTo, XCopySupportGetDifferentFieldValue.class);
                if (annotationDeepCopyTo != null) {
                    // The two annotation arrays are parallel. For example, with
                    // srcClassSimpleNames {"UserA","UserB"} and srcFieldNames {"name","nick"}, a
                    // source of class UserB reads its "nick" field.
                    String[] srcClassSimpleNames = annotationDeepCopyTo.srcClassSimpleNames();
                    String[] srcFieldNames = annotationDeepCopyTo.srcFieldNames();

                    boolean isHasSetSrcClassSimpleName = false;
                    int srcClassSimpleNameIndex = 0;
                    for (int i = 0; i < srcClassSimpleNames.length; i++) {
                        // Comparison is by simple name, so same-named classes in different
                        // packages share one mapping, and the first matching entry wins.
                        if (srcClassSimpleNames[i].equals(classFrom.getSimpleName())) {
                            isHasSetSrcClassSimpleName = true;
                            srcClassSimpleNameIndex = i;
                            break;
                        }
                    }

                    // If srcFieldNames is shorter than the matched index, the lookup throws. The
                    // catch below logs it and leaves the target field unchanged.
                    if (isHasSetSrcClassSimpleName) {
                        //设置了object所属类名称的,可以在一级field和object级别中同时存在值
                        String srcFieldName = srcFieldNames[srcClassSimpleNameIndex];
                        //优先取指定的名称
                        fieldFrom = XReflectUtils.getField(objFrom, srcFieldName, null);
                    } else {
                        //未设置,取同名的一级field
                        fieldFrom = XReflectUtils.getField(objFrom, fieldNameTo, null);
                    }
                }
            } else {
                //取一级field
                fieldFrom = XReflectUtils.getField(objFrom, fieldNameTo, null);
            }
            Object valueFieldFrom = XReflectUtils.getFieldValue(fieldFrom, objFrom);
            // A null source value is not written, so the target keeps its previous value, such as
            // a primitive's default, instead of being cleared.
            if (fieldFrom != null && valueFieldFrom != null) {
                XReflectUtils.setFieldValue(fieldTo, objTo, valueFieldFrom, currentLogPrintLevel.currentLevel + 1);
            }

        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * 注意复制自定义类型
     *
     * @param superObjFrom 上一级对象的from值
     * @return 如果返回null,表示复制失败，调用者根据需要设计是否进一步对子对象进行JSON级别的解析
     */
    private static Object deepCopyCustomClassItem(Field fieldTo, Object superObjFrom, int... tagLogLevel) {
        // Returns the converted value rather than setting it; copyValue does the set, and only
        // when the result is non-null.
        try {
            XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(tagLogLevel);

            String fieldNameTo = fieldTo.getName();

            // The parent source object's class, not the field's own type, selects the annotation
            // mapping, in the same way as deepCopyJavaClassItem.
            Class superClassFrom = superObjFrom.getClass();

            Field itemFieldFrom = null;

            // Without the annotation, the source field is looked up under the target field's own
            // name.
            if (XReflectUtils.isAnnotationField(fieldTo, XCopySupportGetDifferentFieldValue.class)) {
                XCopySupportGetDifferentFieldValue annotationDeepCopyTo
                        = XReflectUtils.getFieldAnnotation(fieldTo, XCopySupportGetDifferentFieldValue.class);
                if (annotationDeepCopyTo != null) {
                    String[] srcClassSimpleNames = annotationDeepCopyTo.srcClassSimpleNames();
                    String[] srcFieldNames = annotationDeepCopyTo.srcFieldNames();

                    boolean isHasSetSrcClassSimpleName = false;
                    int srcClassSimpleNameIndex = 0;
                    for (int i = 0; i < srcClassSimpleNames.length; i++) {
                        if (srcClassSimpleNames[i].equals(superClassFrom.getSimpleName())) {
                            isHasSetSrcClassSimpleName = true;
                            srcClassSimpleNameIndex = i;
                            break;
                        }
                    }

                    // The srcClassSimpleNames and srcFieldNames arrays are read as parallel, so
                    // the index found in the loop above picks the source field name.
                    if (isHasSetSrcClassSimpleName) {
                        String srcFieldName = srcFieldNames[srcClassSimpleNameIndex];
                        //精准查找
                        itemFieldFrom = XReflectUtils.getField(superObjFrom, srcFieldName, null);
                    } else {
                        //未设置,取默认的
                        itemFieldFrom = XReflectUtils.getField(superObjFrom, fieldNameTo, null);
                    }
                }
            } else {
                itemFieldFrom = XReflectUtils.getField(superObjFrom, fieldNameTo, null);
            }
            //如果不为空，继续从下一级深度复制
            Object itemObjFrom = XReflectUtils.getFieldValue(itemFieldFrom, superObjFrom);
            if (itemFieldFrom != null && itemObjFrom != null) {
                // The declared type of the target field decides the conversion. For example, a
                // target field of type Address and a source value of class AddressDto give a new
                // Address filled by copyValue; a String source value is parsed as JSON instead.
                Object valueItemObj = deepCopyObject(itemObjFrom, fieldTo.getType(), currentLogPrintLevel.currentLevel + 1);
                if (valueItemObj != null) {
                    // Any non-null result is returned as-is; a null result falls through to the
                    // log line below and then to the final return.
                    return valueItemObj;
                }
                {
                    //debug info
                    L.sdk(
                            currentLogPrintLevel.currentLevelStr
                                    + "自定义类目标复制不成功"
                                    + ",来源class=" + itemObjFrom.getClass().getSimpleName() + ", name=" + itemFieldFrom.getName()
                                    + "; 目标class=" + fieldTo.getType().getSimpleName() + ", name=" + fieldNameTo
                    );
                }
            } else {
                // The two log messages tell apart a source field that was not found from one found
                // holding null.
                if (itemFieldFrom == null) {
                    L.sdk(
                            currentLogPrintLevel.currentLevelStr
                                    + "自定义类目标复制不成功,找不到对应的来源,"
                                    + "目标field属性class=" + fieldTo.getType().getSimpleName() + ", name=" + fieldNameTo
                                    + "; 是否需要添加XDeepCopySupportDifferentFieldName注解转换变量名取值?"
                    );
                } else {
                    L.sdk(
                            currentLogPrintLevel.currentLevelStr
                                    + "自定义类目标复制不成功,来源的值为null,"
                                    + "目标field属性class=" + fieldTo.getType().getSimpleName() + ", name=" + fieldNameTo
                                    + "; 来源class=" + itemFieldFrom.getType().getSimpleName() + ", name=" + itemFieldFrom.getName()
                    );
                }
            }

        } catch (Exception e) {
            // Exceptions are only logged here, so copyValue sees null and leaves the target field
            // as it was.
            L.sdk(e);
        }
        // null tells copyValue to skip the set for this field.
        return null;
    }

    /**
     * 深度clone
     * 要求实现序列化
     *
     * @param obj clone的对象
     */
    public static <T> T deepClone(T obj) {
        // Stays null if serialization or reading fails, and the caller gets null.
        T cloneObj = null;
        try {
            // 写入字节流
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // obj and everything reachable from it must be Serializable, or writeObject throws
            // NotSerializableException, which is caught. Java serialization keeps shared
            // references and cycles inside the cloned graph.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);// clone对象全路径必须与原路径一样
            // 分配内存，写入原始对象，生成新对象
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            // 返回生成的新对象
            cloneObj = (T) ois.readObject();
        } catch (Exception e) {
            L.sdk(e);
        }
        // The clone has the same class as obj, unlike the copy paths above, which can change type.
        return cloneObj;
    }

    /**
     * 深度拷贝对象,本质上就是JSON操作
     */
    public static <T1, T2> T2 deepClone(T1 fromObj, Class<T2> toObjClass) {
        // Only what the JSON library writes and reads survives. Source and target are matched by
        // JSON property names, so the target class can differ from the source class.
        String json = XJsonUtils.obj2String(fromObj);
        return XJsonUtils.json2Obj(json, toObjClass);
    }

    /**
     * 深度拷贝对象列表
     */
    public static <T> List<T> deepClone(List<T> list, Class<T> objClass) {
        // objClass is needed because the list's element type is erased at runtime, and the parser
        // must know what to build for each element.
        String json = XJsonUtils.obj2String(list);
        return XJsonUtils.jsonToListX(json, objClass);
    }

}
