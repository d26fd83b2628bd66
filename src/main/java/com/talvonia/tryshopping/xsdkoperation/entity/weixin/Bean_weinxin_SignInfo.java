package com.talvonia.tryshopping.xsdkoperation.entity.weixin;

import java.io.Serializable;

/**
 * Signed WeChat pay-request fields of a WeChat payment.
 */
public class Bean_weinxin_SignInfo implements Serializable {
    public String appid;
    public String noncestr;
    public String packageValue;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}
