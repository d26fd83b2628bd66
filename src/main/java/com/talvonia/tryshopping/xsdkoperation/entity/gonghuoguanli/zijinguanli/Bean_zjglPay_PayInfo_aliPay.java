/*
 * Payment info for one QR pay method: the QR code text, its base64 image, and sign info as a plain
 * string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.io.Serializable;

public class Bean_zjglPay_PayInfo_aliPay implements Serializable{


    public String qrCode;//	String,//
    public String qrCodeBase64;//	String,//
    public String signInfo;//	String

}
