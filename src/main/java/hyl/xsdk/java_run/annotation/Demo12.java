/*
 * Superclass of Demo1, whose own AnnotationA replaces this inheritable one.
 */
package hyl.xsdk.java_run.annotation;

@AnnotationA(oreder = "order-Demo12")
public class Demo12 {
}
