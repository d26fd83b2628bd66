/*
 * Holds one cashier payment line: a type, an amount as a string, a member balance and an int flag.
 * The three-argument constructor leaves balance null.
 */
package com.talvonia.tryshopping.entity.model;

/**
 * 组装的 收银 liebiao
 */
public class PayTypeItemBean {
    public String type;
    public String money;
    public String balance;//会员余额
    public int internalAccounting;//是否体现于内部核算

    public PayTypeItemBean() {
    }

    public PayTypeItemBean(String type, String money, int internalAccounting) {
        this.type = type;
        this.money = money;
        this.internalAccounting = internalAccounting;
    }
}
