/*
 * One pay option in the pay list, a type code and its display name.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

public class Bean_DataLine_ziglPayListItem {

    public String payType;//  一卡通,
    public String payTypeName;//  一卡通支付
}
