/*
 * Runtime-kept method annotation read by XProxyUtils: viewIds lists the views to bind,
 * interfaceClass picks click or long-click, and belongTo, aligned by index with viewIds, names the
 * tagged insert view holding each id.
 */
package hyl.xsdk.sdk.api.android.utils.proxy;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
/**
 * View setOnClickListener 设置事件
 */
public @interface XViewOnClick {
    //如无，则为0，如有则设置递进(相对XView的belongTo)属性
    int[] belongTo() default {};

    Class interfaceClass() default View.OnClickListener.class;

    int[] viewIds() default {};
}
