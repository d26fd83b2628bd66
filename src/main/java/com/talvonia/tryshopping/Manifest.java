/*
 * Holds a nested class with one string constant naming a permission.
 */
package com.talvonia.tryshopping;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.talvonia.tryshopping.permission.JPUSH_MESSAGE";
    }
}
