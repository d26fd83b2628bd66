/*
 * Holds the QR code text and a Base64 string variant from a scan payment.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

//扫码支付结果信息
public class Bean_ScanPayResult_pay {
    public String qrCode;
    public String qrCodeBase64;

}
