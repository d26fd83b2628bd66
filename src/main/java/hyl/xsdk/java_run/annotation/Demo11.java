/*
 * Carries an AnnotationB with every element set; Demo1.show2 reads it.
 */
package hyl.xsdk.java_run.annotation;

@AnnotationB(address = "guangzhou2", count = 22, name = "NAME_B2", value = "value_b2")
public class Demo11 {

}
