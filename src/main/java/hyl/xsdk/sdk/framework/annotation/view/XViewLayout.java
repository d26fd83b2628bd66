package hyl.xsdk.sdk.framework.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 布局的 X Annotation 标签
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface XViewLayout {

    /**
     * 布局的ID
     * @return id
     */
    int layout() default 0;
}
