/*
 * Runtime-retained, inherited annotation that can be placed on almost any element. url has no
 * default, so every use must supply it; value and values default to empty.
 */
package hyl.xsdk.sdk.api.operation.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述:自定义注解
 */
@Inherited
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.PACKAGE, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@Retention(RetentionPolicy.RUNTIME)
public @interface XAnnotationOperation {
    // Like every annotation field, this is implicitly public, static and final.
    String TAG = "XAnnotationOperation";

    /**
     * 缺省,即key = value
     * @return
     */
    String value() default "";

    String[] values() default {};

    /**
     * http接口url
     * @return
     */
    String url();
}
