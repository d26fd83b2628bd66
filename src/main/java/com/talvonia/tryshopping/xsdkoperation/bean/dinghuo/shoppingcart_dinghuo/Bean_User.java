/*
 * Holds a user's id, name and int loginUserType; the cart summary carries it in user.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_User {
    /**
     * userId : 0d66bdf48d0d4abc9ad48a16aa9c9544
     * loginUserType : 1
     */

    public String userId;
    public int loginUserType;
    public String userName;
}
