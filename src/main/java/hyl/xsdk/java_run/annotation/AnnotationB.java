/*
 * Runtime annotation whose address and value have no default, so every use must set both; name and
 * count fall back to "name_B" and 2.
 */
package hyl.xsdk.java_run.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME) //注解会在class字节码文件中存在，在运行时可以通过反射获取到
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD}) //修饰类、成员变量、成员方法
public @interface AnnotationB {
    String name() default "name_B";
    String address();
    int count() default 2;
    String value();
}
