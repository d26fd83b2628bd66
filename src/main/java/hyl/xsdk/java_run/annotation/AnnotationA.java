/*
 * Runtime-visible annotation for types, fields and methods, holding an array element, a string
 * element and a constant.
 */
package hyl.xsdk.java_run.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A subclass reports its superclass's AnnotationA unless it declares its own, as Demo1 does over
 * Demo12.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME) //注解会在class字节码文件中存在，在运行时可以通过反射获取到
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD}) //修饰类、成员变量、成员方法
public @interface AnnotationA {


    // 要注意的是，自定义注解中的属性只能是基本数据类型、String、Class、枚举、注解以及以上类型的一维数组！
    String[] values() default {};//注解可以定义 数组类型的属性
    String oreder() default "order_A";//注解默认 有默认值的属性
    static String aa = "abc";//注解可以定义 常量（默认一定是static的)


}
