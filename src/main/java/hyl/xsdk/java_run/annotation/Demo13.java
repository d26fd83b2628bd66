/*
 * Implements AnnotationB as a plain class with fixed return values; annotationType reports Demo13
 * itself, which has no annotations, so Demo1.show6 finds none.
 */
package hyl.xsdk.java_run.annotation;

import java.lang.annotation.Annotation;

public class Demo13 implements AnnotationB {
    @Override
    public String name() {
        return "Demo13 name";
    }

    @Override
    public String value() {
        return "Demo13 value bb";
    }

    @Override
    public String address() {
        return "adddddada";
    }

    @Override
    public int count() {
        return 0;
    }


    @Override
    public Class<? extends Annotation> annotationType() {
        return Demo13.class;
    }
}
