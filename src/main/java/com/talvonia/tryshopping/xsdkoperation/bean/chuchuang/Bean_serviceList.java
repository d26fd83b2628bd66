/*
 * Holds one service's name and content strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

public class Bean_serviceList {

    public String service_name;
    public String service_content;
}
