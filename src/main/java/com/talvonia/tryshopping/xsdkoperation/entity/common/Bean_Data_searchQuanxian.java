/*
 * Holds the integer status returned for a dataRightCode lookup.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

public class Bean_Data_searchQuanxian {
    public int status;//整型
}
