/*
 * Item and spec pair sent in Request_changeGYS.datas, carrying no price.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

public class Bean_Datas_changeGYS_good_re {
    public String itemId;//商品ID
    public String specId;//规格ID
}
