/*
 * Shows three ways to call a Superstar: directly, through StaticProxy, and through a JDK dynamic
 * proxy that forwards every call by reflection.
 */
package hyl.xsdk.demo.mode.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DemoProxy {
    public static void demo(){
        Superstar person1 = new Superstar();
        person1.work(1);
        person1.takeCare();

        StaticProxy person2 = new StaticProxy(person1);
        person2.work(1);

        Object proxy = createDynamicProxy(person1);
        ((IWorker)proxy).work(1);
        ((ISon)proxy).takeCare();
    }

    private static Object createDynamicProxy(final Object item) {
        // The proxy implements the interfaces declared directly on item's class, here IWorker and
        // ISon, so it can be cast to either; each call is passed unchanged to item.
        return Proxy.newProxyInstance(
                item.getClass().getClassLoader(),
                item.getClass().getInterfaces(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return method.invoke(item, args);
                    }
                });
    }
}
