/*
 * Seven int verification flags with no range checks, so any int value is kept as it is stored.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type;

import java.io.Serializable;

public class Bean_DataJson_checkType_2 implements Serializable {
    public int cardVerification;
    //1是，0否
    public int pickUpVerification;
    //1是，0否
    public int couponVerification;
    //1是，0否
    public int memberServiceVerification;
    //1是，0否
    public int entityCardVerification;
    //1是，0否
    public int integralVerification;

    public int entityVoucherVerification;//1是，0否
}
