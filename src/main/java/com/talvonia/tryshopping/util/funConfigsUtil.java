/*
 * Declares an empty class with no members.
 */
package com.talvonia.tryshopping.util;

public class funConfigsUtil {
}
