/*
 * Pre-calculation of a card payment: paid, discounted and undiscounted amounts, balance,
 * minimum-use values, card identity and a scope code, all as public fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

public class Bean_Data_shitika_yujisuan {
    public int applyScopeType;//0总部和门店可用，1：总部，2：门店
    /**
     * denomination is a String while the other amounts are doubles, so it must be parsed before
     * any arithmetic.
     */
    public String denomination;//面额
    public double payAmount;
    public String cardType;
    public double discountAmount;
    public String cardNo;
    public double cardActuallyPaid;
    public boolean disableAdditionalDiscount;
    public boolean enableDiscount;
    public double cardPayAmountWithoutDiscount;

    public int isMinUse;
    //是否有最低消费：1是，0否
    public double minUse;

    //余额
    public double balance;
    public String cardId;
}
