/*
 * Runtime field marker naming the source classes, by simple name, and the source fields that a
 * copied field takes its value from; both default to empty.
 */
package hyl.xsdk.sdk.api.android.utils.copy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 要拷贝的字段的值由指定的源类及源字段决定
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface XCopySupportGetDifferentFieldValue {

    String[] srcClassSimpleNames() default {};

    String[] srcFieldNames() default {};
}
