/*
 * Wraps a single Bean_MapKey that holds one cart line's details.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

public class Bean_ItemMap{
    public Bean_MapKey MapKey;
}
