package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.io.Serializable;

/**
 * What the app needs to start a wallet payment: the WeChat pay-request fields, and stCode telling
 * which route (app pay or mini-program pay) the server chose.
 */
public class Bean_appPayResult implements Serializable {
    public String appid;
    public String noncestr;
    public String packageValue;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String stCode;
}
