/*
 * Runtime type marker naming the field that supplies the value when an object of that type is
 * converted to a string or a number; both default to empty.
 */
package hyl.xsdk.sdk.api.android.utils.copy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * src->dest转换
 * 指定对象转为数字或字符串时取值的字段名
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface XCopySupportObjectToNumberOrString{
    String stringValueFieldName() default "";
    String numberValueFieldName() default "";
}
