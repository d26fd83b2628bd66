/*
 * Declares a type-level annotation kept at runtime, so reflection can read its one string value.
 */
package com.talvonia.tryshopping.util.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiCode {
    String value();
}
