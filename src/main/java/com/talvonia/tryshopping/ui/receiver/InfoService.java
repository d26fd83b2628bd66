/*
 * Declares an empty public class with no fields or methods.
 */
package com.talvonia.tryshopping.ui.receiver;

public class InfoService {

}
