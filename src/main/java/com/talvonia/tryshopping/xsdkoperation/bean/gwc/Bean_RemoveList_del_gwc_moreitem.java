/*
 * Holds three strings that identify one entry: specId, labelGroupTmpId and itemKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_RemoveList_del_gwc_moreitem {
    /** 商品的规格ID*/
    public String specId;
    /** 标签组临时id*/
    public String labelGroupTmpId;
    /** 解决数据纬度丢失问题*/
    public String itemKey;
}
