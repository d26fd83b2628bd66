/*
 * Reads annotations at run time through reflection on Demo1, Demo11 and Demo13 and prints the
 * values to standard output. Demo1 extends Demo12, and because it declares its own AnnotationA,
 * lookups on Demo1 return "Demo1 Demo1 Demo1" rather than the inherited value. The show methods
 * share no state and can be called in any order. show3 and show5 wrap their reflective lookups in
 * one catch that prints the stack trace.
 */
package hyl.xsdk.java_run.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Elements left out take their defaults, so this AnnotationB reads name "name_B" and count 2.
 */
@AnnotationA(oreder = "Demo1 Demo1 Demo1")
@AnnotationB(address = "guangzhou1", value = "value_b1")
public class Demo1 extends Demo12 {

    /***
     * 通过 注解类对象获取注解
     */
    public void show1() {
        //获取Demo1类上的注解AnnotationB对象
        AnnotationB b1 = Demo1.class.getAnnotation(AnnotationB.class);
        //输出注解属性：
        System.out.println(b1.name());
        // Together with the name line above, this prints name_B, guangzhou1, 2 and value_b1, where
        // the first and third come from defaults.
        System.out.println(b1.address());
        System.out.println(b1.count());
        System.out.println(b1.value());

    }

    /***
     * 通过 注解类对象获取注解--第二种方式
     */
    public void show2() {
        //获取Demo11类上的注解AnnotationB对象
        AnnotationB b1 = Demo11.class.getAnnotation(AnnotationB.class);
        //输出注解属性：
        System.out.println(b1.name());
        // Demo11 sets every element, so this prints NAME_B2, guangzhou2, 22 and value_b2 with no
        // defaults involved.
        System.out.println(b1.address());
        System.out.println(b1.count());
        System.out.println(b1.value());

    }

    /***
     * 通过反射获取类中方法上的注解
     */
    @AnnotationB(address = "guangzhou3", name = "NAME_B3", value = "value_b3")
    public void show3() {
        try {
            // The loaded name is this class's own fully qualified name; if loading fails,
            // Class.forName throws ClassNotFoundException and the catch below then prints the
            // trace.
            Class<?> targetClass = Class.forName("hyl.xsdk.java_run.annotation.Demo1");
            // Also returns public methods inherited from Demo12 and Object, in no fixed order; of
            // the methods shown only show3 carries AnnotationB, so only it prints "yes".
            Method[] ms = targetClass.getMethods();//获取所有public成员方法
            for (Method m : ms) {
                if (m.isAnnotationPresent(AnnotationB.class)) {
                    AnnotationB tag = m.getAnnotation(AnnotationB.class);
                    System.out.println("yes:" + m.getName() + ",AnnotationB:" + tag.name() + "," + tag.address() + "," + tag.value() + "," + tag.count());
                } else {
                    System.out.println("no:" + m.getName());

                }

            }
            System.out.println("--------------------------");
            //获取Method对象
            Method m1 = targetClass.getMethod("show3");
            // getMethod searches public methods, inherited ones included; show3 is found, and
            // count prints its default of 2.
            AnnotationB tag = m1.getAnnotation(AnnotationB.class);
            System.out.println("yes:" + m1.getName() + "AnnotationB:" + tag.name() + "," + tag.address() + "," + tag.value() + "," + tag.count());

            //获取Method对象
            System.out.println("--------------------------");
            // getDeclaredMethod looks only at methods declared in Demo1 itself, of any access, and
            // yields the same values here.
            Method m2 = targetClass.getDeclaredMethod("show3");
            AnnotationB tag2 = m2.getAnnotation(AnnotationB.class);
            System.out.println("yes:" + m2.getName() + "AnnotationB:" + tag2.name() + "," + tag2.address() + "," + tag2.value() + "," + tag2.count());
            System.out.println("--------------------------");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断　注解对象、类是否存在注解
     */
    public void show4() {
        //判断是否注解
        boolean a = Demo1.class.isAnnotation();
        // Prints false, because Demo1 is a class and not an annotation type.
        System.out.println("Demo1 a=" + a);

        boolean b = AnnotationB.class.isAnnotation();
        System.out.println("AnnotationB b=" + b);

        //判断是否存在注解(有注解返回true、无注解返回false)
        boolean c = Demo1.class.isAnnotationPresent(AnnotationB.class);
        System.out.println("Demo1 c=" + c);

        boolean d = Demo1.class.isAnnotationPresent(AnnotationA.class);
        // Prints true from Demo1's own AnnotationA.
        System.out.println("Demo1 d=" + d);

        AnnotationA taga = Demo1.class.getAnnotation(AnnotationA.class);
        // Demo1 declares AnnotationA, so this return is not taken and the output is "Demo1 Demo1
        // Demo1".
        if (taga == null) {
            return;
        }
        System.out.println("AnnotationA=" + taga.oreder());


    }

    public void show5() {
        try {
            Class<?> cla = Class.forName("hyl.xsdk.java_run.annotation.Demo1");
            if (cla.isAnnotationPresent(AnnotationA.class)) {
                AnnotationA taga = cla.getAnnotation(AnnotationA.class);
                // aa is a constant on the annotation interface, reached statically without an
                // instance.
                System.out.println("taga=" + taga.oreder() + ",aa=" + AnnotationA.aa + "," + AnnotationA.aa);

            }
            System.out.println("-----------------------------");

            //读取类上的所有注解
            Annotation[] annotations = cla.getAnnotations();
            // Yields Demo1's own AnnotationA, which replaces Demo12's, and AnnotationB, in no
            // guaranteed order.
            for (Annotation item : annotations) {
                if (item.annotationType().getSimpleName().equals("AnnotationA")) {
                    System.out.println("AnnotationA =" + item.annotationType().getSimpleName() + "," + item.toString());
                    String oreder = ((AnnotationA) item).oreder();
                    System.out.println("oreder1=" + oreder);
                    // Lists the annotation type's public constants, here only aa.
                    Field[] fs = item.annotationType().getFields();
                    for (Field f : fs) {
                        System.out.println("f=" + f.getName());
                    }
                    System.out.println("--------------------");

                    // Prints the element methods values and oreder, in no fixed order.
                    Method[] ms = item.annotationType().getDeclaredMethods();
                    for (Method m : ms) {
                        System.out.println("Method=" + m.getName());
                    }

                    Method m1 = item.annotationType().getDeclaredMethod("oreder");
                    m1.setAccessible(true);
                    // Invoking the element method on the annotation instance returns the same
                    // string as the direct call above.
                    String oreder2 = (String) m1.invoke(item);
                    System.out.println("oreder2=" + oreder2);

                } else {
                    System.out.println("ohter Annotation =" + item.annotationType().getSimpleName());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 直接接口读取 注解
     */
    public void show6() {
        Demo13 d = new Demo13();
        // Demo13 is an ordinary class implementing AnnotationB, so these calls return its
        // hard-coded strings.
        System.out.println("Demo13=" + d.name() + "," + d.address() + "," + d.value());

        //判断是否注解
        boolean b = Demo13.class.isAnnotation();
        // Prints false, because implementing an annotation interface does not make a class an
        // annotation type.
        System.out.println("Demo13 b=" + b);

        //判断是否存在注解(有注解返回true、无注解返回false)
        boolean c = Demo13.class.isAnnotationPresent(AnnotationB.class);
        // Prints false, because Demo13 implements AnnotationB but is not annotated with it.
        System.out.println("Demo13 c=" + c);

        // annotationType returns Demo13.class, which has no annotations, so the printed length is
        // 0 and the loop prints nothing.
        Annotation[] ss = d.annotationType().getAnnotations();
        System.out.println("s length=" + ss.length);
        for (Annotation s : ss) {
            System.out.println("s=" + s.annotationType().getName());
        }

    }
}
