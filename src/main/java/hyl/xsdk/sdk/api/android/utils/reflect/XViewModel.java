/*
 * Marks a view-model field whose value XViewModelUpdateUtils writes into the views in viewIds. The
 * other arrays are used only when their length equals that of viewIds, pairing entries by index.
 */
package hyl.xsdk.sdk.api.android.utils.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface XViewModel {


    int[] viewIds() default {};

    int uiArea() default 0;//0 全部

    int[] belongInsertViews() default {};
    String[] belongActivityFragmentClassNames() default {};

    /**
     * 变量修改后调用的方法
     *
     * @return
     */
    String[] methodNames() default {};


}
