/*
 * One payment method the user can pick, with its code, name, subcategory, and the server's default
 * flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

public class Bean_PayTypes {

    /**
     * isSelected is set only on the client and starts false for each new object, no matter the
     * server's default.
     */
    public boolean isSelected=false;// 自定义

    public String payType;//  dfie3k2l,
    public String payTypeName;//  发是否都是,
    public String paySubcategory;//  8,
    public String paySubcategoryName;//  调整-调入,
    /**
     * isDefault is an int flag from the server, kept apart from isSelected.
     */
    public int isDefault;//  1
}
