/*
 * Holds one plan's identifying strings plus an itemKey. All eight fields are strings, and each is
 * null until set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Plans_item {
    /** 方案ID，需要判断*/
    public String planId;
    /** 方案名称，需要判断*/
    public String planName;
    /** 方案title，需要判断*/
    public String planTitle;
    /** 方案Type，需要判断*/
    public String planType;
    /** 方案Type名称，需要判断*/
    public String planTypeName;
    /** 租户*/
    public String spType;
    /** 租户名称*/
    public String spTypeName;
    /**
     * A key string with no comment; it is null when absent.
     */
    public String itemKey;
}
