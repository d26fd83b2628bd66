/*
 * Serializable holder for the IM sign-in values, the staff user code and the contact details
 * carried inside the IM configuration.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.im;

import java.io.Serializable;

public class Bean_ImCustomerService_imConfig implements Serializable {

    public String imUserSign;
    public String imUserCode;
    public int imAppId;
    public String staffUserCode;
    public int isPhone;
    public String phone;
    public String alias;
}
