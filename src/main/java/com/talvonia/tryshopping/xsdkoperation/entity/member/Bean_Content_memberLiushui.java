/*
 * One entry of a member's transaction history list, holding its amounts, type code, card details
 * and creation date as plain fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

public class Bean_Content_memberLiushui {

    public String staffName;
    public int transType;
    public String remark;
    public double transAmount;
    public double   transGiftAmount;
    public String cardTypeName;
    public String cardType;
    public String createDate;



}
