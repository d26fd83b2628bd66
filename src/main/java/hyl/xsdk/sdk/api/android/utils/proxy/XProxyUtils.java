/*
 * Builds java.lang.reflect.Proxy objects for listener-style interfaces. A proxy either forwards
 * each call to a real implementation or reroutes one named interface method to any method on
 * another object. When the target's parameter types match the interface method exactly, the call's
 * own arguments pass through; otherwise the target is called with no arguments or with placeholder
 * zeros, false and nulls. autoSupportMethodBindViewOnClickListener drives this for XViewOnClick
 * methods: it finds each listed view, creates an onClick or onLongClick proxy aimed at the
 * annotated method and installs it through a setter found by reflection. The two
 * createInterfaceProxy overloads are plain pass-through proxies.
 */
package hyl.xsdk.sdk.api.android.utils.proxy;

import android.view.View;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.reflect.XReflectUtils;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//动态代理
public class XProxyUtils {
    //用otherItem的otherItemMethod替换接口中名为interfaceMethodName的方法
    public static Object createInterfaceProxyOfOtherItemMethodReplaceProxyMethod(final Object interfaceImp, final Class interfaceClass, final String interfaceMethodName, final Object otherItem, final Method otherItemMethod){
        try{
            // Without an implementation, the proxy implements only interfaceClass, and any call
            // other than interfaceMethodName returns null.
            if(interfaceImp == null){
                Object proxy = Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // This is checked on each call, not at creation, so a null target makes
                        // the proxy answer null to everything.
                        if(otherItem == null || otherItemMethod == null){
                            return null;
                        }else{
                            // Matching is by name only, so every overload of interfaceMethodName
                            // in the interface goes to the same target.
                            if(method.getName().equals(interfaceMethodName)){
                                Class<?>[] methodParameterTypes = XReflectUtils.getMethodParameterType(method);
                                Class<?>[] otherItemMethodParameterTypes = XReflectUtils.getMethodParameterType(otherItemMethod);
                                boolean isMethodTypeSave = true;
                                // Direct pass-through needs both methods to have at least one
                                // parameter, equal counts and the same Class at every position.
                                // For example, onClick(View) against handle(View) passes the View
                                // on, but against handle(int) it takes the placeholder path.
                                if(otherItemMethodParameterTypes == null || otherItemMethodParameterTypes.length == 0 || methodParameterTypes == null || methodParameterTypes.length == 0 || otherItemMethodParameterTypes.length != methodParameterTypes.length){
                                    isMethodTypeSave = false;
                                }else{
                                    int length = methodParameterTypes.length;
                                    for(int i=0;i<length;i++){
                                        // Class objects are compared by identity, so a subtype, or
                                        // a pair such as Integer and int, counts as a mismatch.
                                        if(methodParameterTypes[i] != otherItemMethodParameterTypes[i]){
                                            isMethodTypeSave = false;
                                        }
                                    }
                                }
                                if(isMethodTypeSave){
                                    // Exceptions from the target come out of Method.invoke and
                                    // leave the proxy call; the surrounding try covers only proxy
                                    // creation, not later calls.
                                    return otherItemMethod.invoke(otherItem, args);
                                }else{
                                    // A target with no parameters is called bare, and whatever
                                    // arguments the interface method received are discarded.
                                    if(otherItemMethodParameterTypes == null || otherItemMethodParameterTypes.length == 0){
                                        return otherItemMethod.invoke(otherItem);
                                    }else{
                                        // Otherwise the caller's arguments are dropped and one
                                        // default is built per target parameter: numeric types get
                                        // a zero, boolean types get false and anything else gets
                                        // null. For example, handle(long, boolean, String)
                                        // receives (0L, false, null).
                                        List<Object> placeholderArgs = new ArrayList<>();
                                        for(Class paramClass : otherItemMethodParameterTypes){
                                            String className = paramClass.getName();
                                            String classSimpleName = paramClass.getSimpleName();
                                            // Wrappers are recognised by full class name and
                                            // primitives by simple name; Character and char are
                                            // grouped with the numeric types here.
                                            if(className.equals(Byte.class.getName()) || className.equals(Character.class.getName()) || className.equals(Short.class.getName()) || className.equals(Integer.class.getName())
                                                    || className.equals(Float.class.getName()) || className.equals(Double.class.getName()) || className.equals(Long.class.getName())
                                                    || classSimpleName.equals("byte") || classSimpleName.equals("char") || classSimpleName.equals("short") || classSimpleName.equals("int")
                                                    || classSimpleName.equals("float") || classSimpleName.equals("double") || classSimpleName.equals("long")){
                                                // The placeholder is a zero of the target
                                                // parameter's own type, so it fits both
                                                // primitive and wrapper parameters.
                                                placeholderArgs.add(zeroOf(classSimpleName));
                                            }else if(className.equals(Boolean.class.getName()) || classSimpleName.equals("boolean")){
                                                placeholderArgs.add(false);
                                            }else{
                                                if(classSimpleName.endsWith("[]")){
                                                    placeholderArgs.add(null);
                                                }else{
                                                    placeholderArgs.add(null);
                                                }
                                            }
                                        }
                                        return otherItemMethod.invoke(otherItem, placeholderArgs.toArray());
                                    }
                                }
                            }else{
                                return null;
                            }
                        }
                    }
                });
                return proxy;
            }
            // Wrapping an implementation exposes interfaceClass and all interfaces declared
            // directly on its class; other interfaces inherited from superclasses are left out.
            List<Class<?>> proxyInterfaces = new ArrayList<Class<?>>(Arrays.asList(interfaceImp.getClass().getInterfaces()));
            // interfaceClass is added only if it is not already listed, because
            // Proxy.newProxyInstance rejects a repeated interface.
            if(interfaceClass != null && !proxyInterfaces.contains(interfaceClass)){
                proxyInterfaces.add(interfaceClass);
            }
            // The implementation's class loader is used, so interfaceClass must be visible from
            // that loader or creation fails.
            Object proxy = Proxy.newProxyInstance(interfaceImp.getClass().getClassLoader(), proxyInterfaces.toArray(new Class[0]), new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                    // Without a target, the proxy is a pure forwarder: every call goes to
                    // interfaceImp with its original arguments.
                    if(otherItem == null || otherItemMethod == null){
                        return method.invoke(interfaceImp, args);
                    }else{
                        // The rerouting rules match the no-implementation branch above; the only
                        // difference is that other method names are forwarded to interfaceImp
                        // instead of returning null.
                        if(method.getName().equals(interfaceMethodName)){
                            Class<?>[] methodParameterTypes = XReflectUtils.getMethodParameterType(method);
                            Class<?>[] otherItemMethodParameterTypes = XReflectUtils.getMethodParameterType(otherItemMethod);
                            boolean isMethodTypeSave = true;
                            if(otherItemMethodParameterTypes == null || otherItemMethodParameterTypes.length == 0 || methodParameterTypes == null || methodParameterTypes.length == 0 || otherItemMethodParameterTypes.length != methodParameterTypes.length){
                                isMethodTypeSave = false;
                            }else{
                                int length = methodParameterTypes.length;
                                for(int i=0;i<length;i++){
                                    if(methodParameterTypes[i] != otherItemMethodParameterTypes[i]){
                                        isMethodTypeSave = false;
                                    }
                                }
                            }
                            if(isMethodTypeSave){
                                return otherItemMethod.invoke(otherItem, args);
                            }else{
                                if(otherItemMethodParameterTypes == null || otherItemMethodParameterTypes.length == 0){
                                    return otherItemMethod.invoke(otherItem);
                                }else{
                                    List<Object> placeholderArgs = new ArrayList<>();
                                    for(Class paramClass : otherItemMethodParameterTypes){
                                        String className = paramClass.getName();
                                        String classSimpleName = paramClass.getSimpleName();
                                        if(className.equals(Byte.class.getName()) || className.equals(Character.class.getName()) || className.equals(Short.class.getName()) || className.equals(Integer.class.getName())
                                                || className.equals(Float.class.getName()) || className.equals(Double.class.getName()) || className.equals(Long.class.getName())
                                                || classSimpleName.equals("byte") || classSimpleName.equals("char") || classSimpleName.equals("short") || classSimpleName.equals("int")
                                                || classSimpleName.equals("float") || classSimpleName.equals("double") || classSimpleName.equals("long")){
                                            placeholderArgs.add(zeroOf(classSimpleName));
                                        }else if(className.equals(Boolean.class.getName()) || classSimpleName.equals("boolean")){
                                            placeholderArgs.add(false);
                                        }else{
                                            if(classSimpleName.endsWith("[]")){
                                                placeholderArgs.add(null);
                                            }else{
                                                placeholderArgs.add(null);
                                            }
                                        }
                                    }
                                    return otherItemMethod.invoke(otherItem, placeholderArgs.toArray());
                                }
                            }
                        }else{
                            return method.invoke(interfaceImp, args);
                        }
                    }
                }
            });
            return proxy;
        }catch(Exception e){
            // Creation failures, such as a null interfaceClass with no implementation or a class
            // that is not an interface, are handed to L.sdk, and the method returns null.
            L.sdk(e);
        }
        return null;
    }

    //动态代理 自动binding方法注解
    public static void autoSupportMethodBindViewOnClickListener(final Object obj, XActivity activity, XFragment fragment, View... insertViews){
        // Scans the methods that XReflectUtils.getSelfMethods reports for obj and makes each
        // XViewOnClick method the handler for every view id it lists. Views are looked up in
        // activity first, then in fragment, or inside insertViews when belongTo names one.
        if(obj == null){
            return;
        }
        try{
            List<Method> objMethods = XReflectUtils.getSelfMethods(obj);
            for(Method objMethod : objMethods){
                XViewOnClick xViewOnClickAnnotation = XReflectUtils.getMethodAnnotation(objMethod, XViewOnClick.class);
                if(xViewOnClickAnnotation != null){
                    Class onClickListenerClass = xViewOnClickAnnotation.interfaceClass();
                    int[] viewIds = xViewOnClickAnnotation.viewIds();
                    int[] belongTo = xViewOnClickAnnotation.belongTo();
                    if(viewIds.length ==0){
                        continue;
                    }
                    int len = viewIds.length;
                    for(int i=0;i<len;i++){
                        int itemViewId = viewIds[i];
                        // An id of 0 marks an unused slot and is skipped.
                        if(itemViewId != 0){
                            View subView = null;
                            if(viewIds.length != belongTo.length){  //annotation属性配置的数组元素长度不一致，则忽略第三方popupView
                                if(activity != null){
                                    subView = activity.getItemView(itemViewId);
                                }else if(fragment != null){
                                    subView = fragment.getItemView(itemViewId);
                                }
                            }else{
                                // Pairing is by index. For example, viewIds {10, 20} with belongTo
                                // {0, 3} looks up 10 in the activity or fragment and 20 inside the
                                // insert view tagged 3.
                                int belongToId = belongTo[i];
                                if(belongToId == 0){
                                    if(activity != null){
                                        subView = activity.getItemView(itemViewId);
                                    }else if(fragment != null){
                                        subView = fragment.getItemView(itemViewId);
                                    }
                                }else{
                                    if(insertViews != null){
                                        for(View insertView : insertViews){
                                            // Tags are compared as strings ignoring case, so
                                            // belongTo 3 matches an Integer 3 tag or the string
                                            // "3". Untagged views compare as empty and never
                                            // match, and only the first matching insert view is
                                            // searched.
                                            if(String.valueOf(belongToId).equalsIgnoreCase(String.valueOf(insertView.getTag() == null ? "" : insertView.getTag()))){
                                                subView = insertView.findViewById(itemViewId);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // An id whose view is not found is skipped without any error.
                            if(subView != null){
                                Method viewSetClickMethod = null;
                                Object proxyOnClickListener = null;
                                // Only these two listener interfaces are handled; any other
                                // interfaceClass leaves viewSetClickMethod null, and nothing is
                                // installed.
                                if(onClickListenerClass == View.OnClickListener.class){
                                    // getMethod needs a public setter whose parameter type is
                                    // exactly the listener interface; a NoSuchMethodException goes
                                    // to the outer catch.
                                    viewSetClickMethod = subView.getClass().getMethod("setOnClickListener", onClickListenerClass);
                                    // Each view id gets its own proxy, and every one of them
                                    // routes to objMethod on obj, with arguments chosen by the
                                    // proxy factory's matching rules.
                                    proxyOnClickListener = createInterfaceProxyOfOtherItemMethodReplaceProxyMethod(null, onClickListenerClass, "onClick", obj, objMethod);
                                }else if(onClickListenerClass == View.OnLongClickListener.class){
                                    viewSetClickMethod = subView.getClass().getMethod("setOnLongClickListener", onClickListenerClass);
                                    proxyOnClickListener = createInterfaceProxyOfOtherItemMethodReplaceProxyMethod(null, onClickListenerClass, "onLongClick", obj, objMethod);
                                }
                                if(viewSetClickMethod != null && proxyOnClickListener != null){
                                    viewSetClickMethod.setAccessible(true);
                                    viewSetClickMethod.invoke(subView, proxyOnClickListener);
                                }
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            // One exception anywhere ends the whole scan, so methods and ids after the failing one
            // stay unbound.
            L.sdk(e);
        }
    }

    //动态代理
    public static Object createInterfaceProxy(final Object item){
        // The proxy implements only the interfaces declared directly on item's own class and
        // forwards each call unchanged to item; callers cast the result to one of those
        // interfaces.
        Object proxy = Proxy.newProxyInstance(item.getClass().getClassLoader(), item.getClass().getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                return method.invoke(item, args);
            }
        });
        return proxy;
    }

    //动态代理
    public static <T> T createInterfaceProxy(final Object item, Class<T> interfaceClass){
        // The proxy exposes only interfaceClass, and each call invokes the interface's Method on
        // item, so item must implement interfaceClass or every call fails in Method.invoke.
        return (T) Proxy.newProxyInstance(item.getClass().getClassLoader(), new Class[]{interfaceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                return method.invoke(item, args);
            }
        });
    }

    /**
     * Maps a primitive or wrapper simple name to a boxed zero of that exact wrapper; "int",
     * "Integer" and any unlisted name take the default and yield Integer 0. For example, "Short"
     * gives (short) 0, because a Short parameter would reject an Integer.
     */
    private static Object zeroOf(String classSimpleName){
        switch(classSimpleName){
            case "byte": case "Byte": return (byte) 0;
            case "char": case "Character": return (char) 0;
            case "short": case "Short": return (short) 0;
            case "float": case "Float": return 0f;
            case "double": case "Double": return 0d;
            case "long": case "Long": return 0L;
            default: return 0;
        }
    }
}
