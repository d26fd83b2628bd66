/*
 * Declares a public class with no declared members.
 */
package com.talvonia.tryshopping.util;

public class CommonTask {
}
