/*
 * One Bean_Items_pandianMuban entry: string identity and creator fields, int status codes and an
 * item count.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import java.io.Serializable;

public class Bean_Items_pandianMuban implements Serializable {
    public String GroupID;
    public String companyid;
    public String createID;
    public String createdata;
    public String createname;
    public String id;
    public String name;
    //1启用；2停用；3草稿
    public int IsActive;
    //1盘整店；2盘部分；
    public int IsAllItem;
    public String InventoryCode;
    //是否整店商品
    public int IsComp;
    //0全部；1自定义；2常用商品；
    public String type;
    public int itemCount;
}
