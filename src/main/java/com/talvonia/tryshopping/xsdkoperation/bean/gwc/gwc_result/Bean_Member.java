/*
 * Holds the cart's member profile: id, card number, grade, contact details, address, and the
 * assigned staff member's id and name.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

/**member实体（购物车购买页用）*/
public class Bean_Member implements Serializable{
    public String address;
    public String addressId;
    public String cardNo;
    public String grade;
    public String gradeName;
    public String id;
    public String idCardQrCode;
    public String phone;
    public String sex;
    public String staffId;
    public String staffName;
    public String userName;
}
