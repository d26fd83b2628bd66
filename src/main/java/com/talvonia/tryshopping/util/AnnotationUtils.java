/*
 * Reads the ApiCode annotation value from a class, or from an object's runtime class, and gives an
 * empty string when the annotation is absent.
 */
package com.talvonia.tryshopping.util;

import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 类/字段的注解对象
 *
 */
public class AnnotationUtils {

    public static String getApiCodeAnnotationKey(Class className) {
        // ApiCode is only found here if its retention keeps it at runtime.
        if (className.isAnnotationPresent(ApiCode.class)) {
            ApiCode commandAnnotation = (ApiCode) className.getAnnotation(ApiCode.class);
            return commandAnnotation.value();
        } else {
            return "";
        }
    }

    public static String getApiCode(Object object){
        return AnnotationUtils.getApiCodeAnnotationKey(object.getClass());
    }
}
