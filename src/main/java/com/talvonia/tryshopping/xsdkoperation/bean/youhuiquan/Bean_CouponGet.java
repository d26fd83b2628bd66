/*
 * Serializable holder of five Strings, used as one entry of Response_youhuiquan_detail.couponGet;
 * its UserName field starts with a capital letter.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import java.io.Serializable;

public class Bean_CouponGet implements Serializable {
    public String getTime;
    public String cardNo;
    public String phone;
    public String sn;
    public String UserName;
}
