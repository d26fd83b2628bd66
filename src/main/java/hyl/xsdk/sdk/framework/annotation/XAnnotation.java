package hyl.xsdk.sdk.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记类使用，类中TODO什么，或者实现什么些功能。
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE, ElementType.PACKAGE})
public @interface XAnnotation {
    /**
     * TAG用class类名的标记
     */
    String TAG = "XAnnotation";

    /***
     * 设置String类型的值，作用单一的话
     * @return 单个值
     */
    String value() default "";

    /**
     * @return 设置Array类型的值
     */
    String[] values() default {};

    /**
     * @return 设置View的多个ID
     */
    int[] viewIds() default {};

}
