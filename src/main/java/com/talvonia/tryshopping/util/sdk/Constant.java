/*
 * Empty class with no fields or methods.
 */
package com.talvonia.tryshopping.util.sdk;

public class Constant {

}
