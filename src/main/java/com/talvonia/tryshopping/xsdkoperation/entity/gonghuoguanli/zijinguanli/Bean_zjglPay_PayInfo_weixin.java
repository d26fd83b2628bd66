/*
 * Payment info for the weixin method: the QR code text, its base64 image, and sign info as a
 * structured bean.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import com.talvonia.tryshopping.xsdkoperation.entity.weixin.Bean_weinxin_SignInfo;

import java.io.Serializable;

public class Bean_zjglPay_PayInfo_weixin implements Serializable{


    public String qrCodeBase64;//	String,//
    public String qrCode;//	String,//
    /**
     * signInfo is a Bean_weinxin_SignInfo object here, while Bean_zjglPay_PayInfo_aliPay keeps its
     * signInfo as a String.
     */
    public Bean_weinxin_SignInfo signInfo;

}
