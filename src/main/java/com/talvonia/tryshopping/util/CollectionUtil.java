/*
 * Provides static null-or-empty checks for collections, maps, arrays and objects, plus first-match
 * and filter helpers that take a Guava Function returning Boolean.
 */
package com.talvonia.tryshopping.util;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    /**
     * Overloads are chosen by compile-time type: an empty ArrayList typed as Object comes here,
     * and its toString of "[]" makes this return false.
     */
    public static boolean isNullOrEmpty(Object object) {
        return object == null || object.toString().equals("");
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isNullOrEmpty(collection);
    }

    public static boolean isNotEmpty(Map map) {
        return !isNullOrEmpty(map);
    }

    public static boolean isNotEmpty(Object[] objects) {
        return !isNullOrEmpty(objects);
    }

    /**
     * Returns the first match in iteration order, or null for a null or empty collection or when
     * nothing matches; a predicate returning null throws on unboxing.
     */
    public static <E> E firstOrNull(Collection<E> collection, Function<E, Boolean> function) {
        if (isNotEmpty(collection))
            for (E item : collection)
                if (function.apply(item))
                    return item;
        return null;
    }

    public static <E> ArrayList<E> filter(Collection<E> list, Function<E, Boolean> function) {
        // Always returns a new list, empty for null input, that keeps the source order.
        ArrayList<E> ret = Lists.newArrayList();
        if (isNotEmpty(list))
            for (E item : list)
                if (function.apply(item))
                    ret.add(item);
        return ret;
    }
}
