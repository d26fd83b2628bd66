/*
 * Plain holder of the randomCode and url Strings in Response_youhuiquan_qrcode.data.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

public class Bean_Data_youhuiquan_qr {
    public String randomCode;
    public String url;
}
