/*
 * A spec id with a quantity that starts at 1, used as an element of Request_memberFWBomList.items.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

public class BeanOrderItem {
    public int quantity = 1;//固定为1
    public String specId;//商品规格id
}
