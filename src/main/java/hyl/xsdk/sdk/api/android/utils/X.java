/*
 * Declares an empty public class with no fields or methods.
 */
package hyl.xsdk.sdk.api.android.utils;

public class X {
}
