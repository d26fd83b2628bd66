/*
 * Looks up fields, methods and annotations of an object's class by reflection and writes converted
 * values into fields. Field and method lists hold the object's own declared members first, then
 * those of each superclass, nearest first; an optional limit class stops the upward walk, and
 * every member in these lists is made accessible. Name lookups take the first match in that order,
 * so a member declared lower in the hierarchy hides a same-named one above it. Many methods catch
 * any exception, log it through L.sdk and return null, false or an empty list instead of throwing.
 */
package hyl.xsdk.sdk.api.android.utils.reflect;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.copy.XCopyUtils;
import hyl.xsdk.sdk.api.operation.base.model.XBeanLogPrintLevel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class XReflectUtils implements Cloneable {

    /**
     * obj must be non-null: it is dereferenced here, and nothing in this method catches the
     * resulting exception.
     */
    public static boolean isAnnotationObject(Object obj,Class<? extends Annotation> annotationClass){
        return isAnnotationClass(obj.getClass(),annotationClass);
    }

    public static boolean isAnnotationClass(Class objClass,Class<? extends Annotation> annotationClass){
        return objClass.isAnnotationPresent(annotationClass);
    }

    /**
     * Returns null when the annotation is absent, and also when anything throws, such as a null
     * obj; that exception is caught and logged.
     */
    public static <T extends Annotation> T getObjectAnnotation(Object obj, Class<T> annotationClass){
        try{
            if(isAnnotationObject(obj,annotationClass)){
                return obj.getClass().getAnnotation(annotationClass);
            }
        }catch (Exception e){
            L.sdk(e);
        }
        return null;
    }

    public static <T extends Annotation> T getClassAnnotation(Class<?> objClass, Class<T> annotationClass){
        try{
            if(isAnnotationClass(objClass,annotationClass)){
                return objClass.getAnnotation(annotationClass);
            }
        }catch (Exception e){
            L.sdk(e);
        }
        return null;
    }

    /**
     * 通过对象得到父类及其自身的Method
     *
     * @param obj
     * @param limitParentClass
     */
    public static List<Method> getMethods(Object obj, Class<?> limitParentClass) {
        // A null obj throws inside the try, so the empty list is returned after logging.
        List<Method> methods_all = new ArrayList<>();
        try {
            Method[] methods_local = obj.getClass().getDeclaredMethods();//得到自身目前所拥有得一切功能,属性
            List<Method> methods_supperClass = getSuperClassMethods(obj, limitParentClass);
            methods_all.addAll(Arrays.asList(methods_local));
            methods_all.addAll(methods_supperClass);

            // If setAccessible throws partway through, the full list is still returned, but the
            // later entries are not marked accessible.
            for (Method method : methods_all) {
                method.setAccessible(true);
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return methods_all;
    }

    /**
     * 通过对象得到指定方法
     *
     * @param obj
     * @param methodName
     * @param limitParentClass
     * @return
     */
    public static Method getMethod(Object obj, String methodName, Class<?> limitParentClass) {
        // Matches by name only and ignores parameter types, returning the first hit in getMethods
        // order. Example: if obj's class and its superclass both declare update(), the subclass
        // one is returned. Among overloads in one class, the choice follows getDeclaredMethods
        // order, which the JDK leaves unspecified.
        Method method = null;
        try {
            List<Method> method_all = getMethods(obj, limitParentClass);
            for (Method m : method_all) {
                // Compiler-generated synthetic methods, such as bridge methods, are skipped so
                // they never stand in for the declared method of the same name.
                if (m.isSynthetic()) continue;
                m.setAccessible(true);
                String mName = m.getName();
                if (mName.equals(methodName)) {
                    method = m;
                    break;
                }
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return method;
    }

    /**
     * 方法是否有指定的注解
     *
     * @param obj
     * @param methodName 方法名
     * @param annotation
     * @param limitParentClass
     * @return
     */
    public static boolean isAnnotationMethod(Object obj, String methodName, Class<? extends Annotation> annotation, Class<?> limitParentClass) {
        // A missing method yields false: getMethod returns null, and the overload below checks for
        // null.
        Method method = getMethod(obj, methodName, limitParentClass);
        return isAnnotationMethod(method, annotation);
    }

    public static boolean isAnnotationMethod(Method method, Class<? extends Annotation> annotation) {
        if (method != null) {
            return method.isAnnotationPresent(annotation);
        }
        return false;
    }

    /**
     * 得到方法指定的注解对象
     *
     * @param methodName 方法名
     * @param annotation
     * @param limitParentClass
     * @param <T>
     * @return
     */
    public static <T extends Annotation> T getMethodAnnotation(Object obj, String methodName, Class<T> annotation, Class<?> limitParentClass) {
        try {
            Method method = getMethod(obj, methodName, limitParentClass);
            return getMethodAnnotation(method,annotation);
        } catch (Exception e) {
            L.sdk(e);
        }
        return null;
    }

    public static <T extends Annotation> T getMethodAnnotation(Method method, Class<T> annotation) {
        try {
            if(method != null && isAnnotationMethod(method,annotation))
            return method.getAnnotation(annotation);
        } catch (Exception e) {
            L.sdk(e);
        }
        return null;
    }

    /**
     * 获取其父类的方法们
     *
     * @param obj
     * @param limitParentClass
     * @return
     */
    private static List<Method> getSuperClassMethods(Object obj, Class<?> limitParentClass) {
        List<Method> methods_supperClass = new ArrayList<>();
        // Starts one level up because getMethods has already added obj's own class; starting at
        // obj's class would list its methods twice.
        superClassMethodsX(obj.getClass().getSuperclass(), methods_supperClass, limitParentClass);//调用私有方法
        return methods_supperClass;
    }

    /**
     * 不断的递归调用，得到该类父类的Method们
     *
     * @param supperClass      超类
     * @param methods_des      目标类，参数列表中list的地址值应该不变，只是其内部被不断地添加数据组元
     * @param limitParentClass
     */
    private static void superClassMethodsX(Class supperClass, List<Method> methods_des, Class<?> limitParentClass) {
        // Recursion ends at null, which getSuperclass returns above Object, or, when a limit is
        // given, at the first ancestor not assignable to limitParentClass. Example: for C extends
        // B extends A with limit B, B's methods are added, A fails the check and the walk stops.
        // With a null limit, A and Object are also added. The object's own class is never checked
        // against the limit.
        if (supperClass != null) {
            if (limitParentClass != null) {
                if(isChildrenClass(supperClass,limitParentClass)) {
                    Method[] methods = supperClass.getDeclaredMethods();
                    methods_des.addAll(Arrays.asList(methods));
                    superClassMethodsX(supperClass.getSuperclass(), methods_des, limitParentClass);
                }
            } else {
                Method[] methods = supperClass.getDeclaredMethods();
                methods_des.addAll(Arrays.asList(methods));
                superClassMethodsX(supperClass.getSuperclass(), methods_des, limitParentClass);
            }
        }
    }

    /**
     * 通过对象得到父类及其自身的Field
     *
     * @param obj
     * @param limitParentClass
     * @return
     */
    public static List<Field> getFields(Object obj, Class<?> limitParentClass) {
        // Same layout as getMethods: own declared fields first, then superclass fields in walk
        // order, all made accessible.
        List<Field> fs_all = new ArrayList<>();
        try {
            Field[] fs_local = obj.getClass().getDeclaredFields();//得到自身目前所拥有得一切功能,属性
            List<Field> fs_supperClass = getSuperClassFields(obj, limitParentClass);
            fs_all.addAll(Arrays.asList(fs_local));
            fs_all.addAll(fs_supperClass);

            for (Field field : fs_all) {
                field.setAccessible(true);
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return fs_all;
    }

    /**
     * 通过对象得到指定变量
     *
     * @param obj
     * @param fieldName
     * @param limitParentClass
     * @return
     */
    public static Field getField(Object obj, String fieldName, Class<?> limitParentClass) {
        // Same first-match-by-name rule as getMethod: a field declared in obj's class hides a
        // same-named field in a superclass.
        Field field = null;
        try {
            List<Field> fs_all = getFields(obj, limitParentClass);

            for (Field f : fs_all) {
                if (f.isSynthetic()) continue;
                f.setAccessible(true);
                String fName = f.getName();
                String fType = f.getType().getName();
                // Fields with these two names are skipped by name and are never returned.
                if(fName.equals("shadow$_monitor_") || fName.equals("shadow$_klass_")){
                    continue;
                }
                if (fName.equals(fieldName)) {
                    field = f;
                    break;
                }
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return field;
    }

    /**
     * 根据fieldName变量得到该变量设置给定的值
     */
    public static void setFieldValue(Object obj, String fieldName, Object fieldValue, Class<?> limitParentClass) {
        // Does nothing when no field of that name is found along the walk.
        try {
            Field field = getField(obj, fieldName, limitParentClass);
            if (field != null) {
                setFieldValue(field, obj, fieldValue);
            }
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Converts fieldValue to the field's declared type before setting it, choosing a branch by
     * type name; boxed and primitive forms share a branch. Numeric branches go through
     * String.valueOf and Double.parseDouble, so both the string "12" and an Integer 12 become 12.0
     * for an int field, then pass through XNumberUtils.double2long before the cast. A null value
     * becomes the text "null", which makes the parse throw; the error is logged with the field
     * type and the field keeps its old value.
     */
    public static void setFieldValue(Field field, Object obj, Object fieldValue,int... tagLogLevel) {
        // The level taken from tagLogLevel prefixes the error message and is passed one step
        // deeper to the list and array copy calls.
        XBeanLogPrintLevel currentLogPrintLevel = L.getCurrentLogPrintLevel(tagLogLevel);
        try {
            String fieldClassName = field.getType().getName();
            String fieldClassSimpleName = field.getType().getSimpleName();
            if (fieldClassName.equals(Byte.class.getName()) || fieldClassSimpleName.equals("byte")) {
                double rs = Double.parseDouble(String.valueOf(fieldValue));
                field.set(obj, (byte) XNumberUtils.double2long(rs));
            } else if (fieldClassName.equals(Character.class.getName()) || fieldClassSimpleName.equals("char")) {
                // A Character is stored as given; any other value is read as a number and cast to
                // the char with that code.
                if (fieldValue instanceof Character) {
                    field.set(obj, fieldValue);
                } else {
                    double rs = Double.parseDouble(String.valueOf(fieldValue));
                    field.set(obj, (char) XNumberUtils.double2long(rs));
                }
            } else if (fieldClassName.equals(Short.class.getName()) || fieldClassSimpleName.equals("short")) {
                double rs = Double.parseDouble(String.valueOf(fieldValue));
                field.set(obj, (short) XNumberUtils.double2long(rs));
            } else if (fieldClassName.equals(Integer.class.getName()) || fieldClassSimpleName.equals("int")) {
                double rs = Double.parseDouble(String.valueOf(fieldValue));
                field.set(obj, (int) XNumberUtils.double2long(rs));
            } else if (fieldClassName.equals(Float.class.getName()) || fieldClassSimpleName.equals("float")) {
                double rs = Double.parseDouble(String.valueOf(fieldValue));
                field.set(obj, (float) rs);
            } else if (fieldClassName.equals(Double.class.getName()) || fieldClassSimpleName.equals("double")) {
                double rs = Double.parseDouble(String.valueOf(fieldValue));
                field.set(obj, rs);
            } else if (fieldClassName.equals(Long.class.getName()) || fieldClassSimpleName.equals("long")) {
                // Long.parseLong is tried first so that whole numbers keep full 64-bit precision,
                // which a double loses above 2^53. Only text such as "3.5" or "1e3" falls back to
                // the double path.
                long lv;
                try {
                    lv = Long.parseLong(String.valueOf(fieldValue));
                } catch (NumberFormatException nfe) {
                    double rs = Double.parseDouble(String.valueOf(fieldValue));
                    lv = XNumberUtils.double2long(rs);
                }
                field.set(obj, lv);
            } else if (fieldClassName.equals(String.class.getName())) {
                // A null value is stored as null.
                field.set(obj, fieldValue == null ? null : String.valueOf(fieldValue));
            } else if (fieldClassName.equals(List.class.getName()) || fieldClassName.equals(ArrayList.class.getName()) || fieldClassName.equals(LinkedList.class.getName())) {
                // The element type comes from the field's generic declaration and is null for a
                // raw List; either way it is passed on. A null copy result leaves the field
                // unchanged.
                Class itemClass = getFiledListItemClass(field);
                List<?> newList = XCopyUtils.deepCopyList(fieldValue, itemClass,currentLogPrintLevel.currentLevel + 1);
                if (newList != null) {
                    field.set(obj, newList);
                }
            } else if (fieldClassSimpleName.endsWith("[]") || fieldClassSimpleName.equals("byte[]") || fieldClassSimpleName.equals("char[]")
                    || fieldClassSimpleName.equals("short[]") || fieldClassSimpleName.equals("int[]")
                    || fieldClassSimpleName.equals("float[]") || fieldClassSimpleName.equals("double[]")
                    || fieldClassSimpleName.equals("long[]")
                    || fieldClassSimpleName.equals("boolean[]") || fieldClassSimpleName.equals("String[]")) {
                Class itemClass = field.getType().getComponentType();
                if (itemClass != null) {

                    Object newArray = XCopyUtils.deepCopyArray(fieldValue, itemClass,currentLogPrintLevel.currentLevel + 1);
                    if (newArray != null) {
                        field.set(obj, newArray);
                    }
                }
            } else {
                // Types with no branch of their own, such as boolean or any other object type, are
                // set as given, so the value must already fit the field.
                field.set(obj, fieldValue);
            }
        } catch (Exception e) {
            L.sdk(currentLogPrintLevel.currentLevelStr+"Exception,setFieldValue,目标Field的class="+field.getType().getSimpleName());
            L.sdk(e);
        }
    }

    /**
     * 得到List类型变量的元素类型
     *
     * @param field
     * @return
     */
    public static Class getFiledListItemClass(Field field) {
        // Returns the first type argument, so List<String> gives String.class. A raw List or a
        // non-List field gives null, and a nested argument such as List<List<String>> fails the
        // Class cast, which is caught and also gives null.
        if (field != null) {
            try {
                String fieldClassName = field.getType().getName();
                if (fieldClassName.equals(List.class.getName()) || fieldClassName.equals(ArrayList.class.getName()) || fieldClassName.equals(LinkedList.class.getName())) {
                    Type genericType = field.getGenericType();
                    if (genericType instanceof ParameterizedType) {
                        ParameterizedType pt = (ParameterizedType) genericType;
                        return (Class) pt.getActualTypeArguments()[0];
                    }
                }
            } catch (Exception e) {
                L.sdk(e);
            }
        }
        return null;
    }

    /**
     * 得到该变量所在对象中的属性值
     *
     * @param field
     * @param obj
     * @return
     */
    public static Object getFieldValue(Field field, Object obj) {
        // A null field returns null, the same as a field whose value is null, so callers cannot
        // tell the two cases apart.
        if (field != null) {
            try {
                return field.get(obj);
            } catch (Exception e) {
                L.sdk(e);
            }
        }
        return null;
    }

    /**
     * 变量是否有指定的注解
     *
     * @param obj
     * @param fieldName        变量名
     * @param annotation
     * @param limitParentClass
     * @return
     */
    public static boolean isAnnotationField(Object obj, String fieldName, Class<? extends Annotation> annotation, Class<?> limitParentClass) {
        Field field = getField(obj, fieldName, limitParentClass);
        return isAnnotationField(field, annotation);
    }

    public static boolean isAnnotationField(Field field, Class<? extends Annotation> annotation) {
        if (field != null) {
            return field.isAnnotationPresent(annotation);
        }
        return false;
    }

    /**
     * 得到变量指定的注解对象
     *
     * @param fieldName 变量名
     * @param annotation
     * @param limitParentClass
     * @param <T>
     * @return
     */
    public static <T extends Annotation> T getFieldAnnotation(Object obj, String fieldName, Class<T> annotation, Class<?> limitParentClass) {
        try {
            Field field = getField(obj, fieldName, limitParentClass);
            return getFieldAnnotation(field,annotation);
        } catch (Exception e) {
            L.sdk(e);
        }
        return null;
    }

    public static <T extends Annotation> T getFieldAnnotation(Field field, Class<T> annotation) {
        if(field != null && isAnnotationField(field,annotation))
            return field.getAnnotation(annotation);
        return null;
    }

    /**
     * 获取其父类的变量们
     *
     * @param obj
     * @param limitParentClass
     * @return
     */
    private static List<Field> getSuperClassFields(Object obj, Class<?> limitParentClass) {
        List<Field> fs_supperClass = new ArrayList<>();
        // As with methods, starts at the superclass so the object's own fields are not added a
        // second time.
        superClassFieldsX(obj.getClass().getSuperclass(), fs_supperClass, limitParentClass);//调用私有方法
        return fs_supperClass;
    }

    /**
     * 不断的递归调用，得到该类父类的Field们
     *
     * @param supperClass      超类
     * @param fs_des           目标类，参数列表中list的地址值应该不变，只是其内部被不断地添加数据组元
     * @param limitParentClass
     */
    private static void superClassFieldsX(Class supperClass, List<Field> fs_des, Class<?> limitParentClass) {
        // Same stopping rule as superClassMethodsX: null above Object, or the first ancestor not
        // assignable to limitParentClass.
        if (supperClass != null) {
            if (limitParentClass != null) {
                if(isChildrenClass(supperClass,limitParentClass)) {
                    Field[] fs = supperClass.getDeclaredFields();
                    fs_des.addAll(Arrays.asList(fs));
                    superClassFieldsX(supperClass.getSuperclass(), fs_des, limitParentClass);
                }
            } else {
                Field[] fs = supperClass.getDeclaredFields();
                fs_des.addAll(Arrays.asList(fs));
                superClassFieldsX(supperClass.getSuperclass(), fs_des, limitParentClass);
            }
        }
    }

    /**
     * children是parent的子类
     *
     * @param children
     * @param parent
     * @return
     */
    public static boolean isChildrenClass(Class<?> children, Class<?> parent) {
        // Also true when both are the same class, and when parent is an interface that children
        // implements. Both arguments must be non-null.
        return parent.isAssignableFrom(children);
    }

    /**
     * 得到自身的变量们
     *
     * @param obj
     * @return
     */
    public static List<Field> getSelfFields(Object obj) {
        // Only the class's own declared fields: unlike getFields, there is no superclass walk.
        List<Field> fs_all = new ArrayList<>();
        try {
            Field[] fs_local = obj.getClass().getDeclaredFields();//得到自身目前所拥有得一切功能,属性

            fs_all.addAll(Arrays.asList(fs_local));

            for (Field field : fs_all) {
                field.setAccessible(true);
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return fs_all;
    }

    /**
     * 得到指定名字的字段（包括private）的变量对象
     *
     * @param obj
     * @param fieldName
     * @return
     */
    public static Field getSelfField(Object obj, String fieldName) {
        Field field = null;
        try {
            // getDeclaredField searches only obj's own class and does not make the field
            // accessible, so a private field needs setAccessible before get or set. A missing name
            // is logged and gives null.
            field = obj.getClass().getDeclaredField(fieldName);
        } catch (Exception e) {
            L.sdk(e);
        }
        return field;
    }

    public static List<Method> getSelfMethods(Object obj) {
        List<Method> methods_all = new ArrayList<>();
        try {
            Method[] methods_local = obj.getClass().getDeclaredMethods();//得到自身目前所拥有得一切功能,属性
            methods_all.addAll(Arrays.asList(methods_local));

            for (Method method : methods_all) {
                method.setAccessible(true);
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return methods_all;
    }
    public static Method getSelfMethod(Object obj, String fieldName,Class<?>... parameterClass) {
        Method method = null;
        try {
            // Needs the exact parameter types, unlike getMethod's name-only match, and the result
            // is not made accessible.
            method = obj.getClass().getDeclaredMethod(fieldName,parameterClass);
        } catch (Exception e) {
            L.sdk(e);
        }
        return method;
    }

    public static Class<?> getFieldType(Field field) {
        if(field != null){
            return field.getType();
        }
        return null;
    }

    public static String getFieldTypeName(Field field){
        Class<?> fieldType = getFieldType(field);
        if(fieldType != null){
            return fieldType.getName();
        }
        // A null field gives an empty string rather than null.
        return "";
    }

    public static Class<?>[] getMethodParameterType(Method method){
        if(method != null){
            // Gives an empty array for a method with no parameters and null only for a null
            // method.
            return method.getParameterTypes();
        }
        return null;
    }
}
