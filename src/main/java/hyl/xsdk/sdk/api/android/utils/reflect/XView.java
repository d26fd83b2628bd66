/*
 * Marks a field with a view id and the layout or fragment view id it belongs to; both default to 0
 * and can be read by reflection at runtime.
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
public @interface XView {

    int viewId() default 0;

    /**
     * 所属的布局/FragmentViewId
     *
     * @return
     */
    int belongTo() default 0;
}
