/*
 * Identifies the cart's user by id and name, with an integer user type.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

public class Bean_User{
    public String userId;
    public String userName;
    public int userType;
}
