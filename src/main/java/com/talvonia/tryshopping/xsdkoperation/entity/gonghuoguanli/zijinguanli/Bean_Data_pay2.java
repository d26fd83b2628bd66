/*
 * Result of starting a payment: a gathering id, a pay context, an optional pay URL, an in-app pay
 * result, a scan-pay result holding the QR code, and an int flag completePayment.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

public class Bean_Data_pay2 {

    public String gatheringId;//  "761a9435915a4881adb664557b6ddcea"
    public String payContext;//  "3"
    public String payUrl;//  null
    /**
     * Only one of appPayResult and scanPayResult may be filled, depending on how the payment is
     * made.
     */
    public Bean_appPayResult appPayResult;//  {}
    public Bean_ScanPayResult_pay2 scanPayResult;//  {qrCode: "weixin://wxpay/bizpayurl?pr=Btm1fCPzz", qrCodeBase64: "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAOEA…gSueQd+1U7fDR/qk7IpBC0nF5TSiuSue2lvF5dHHpGHuT2//Z"}
    /**
     * completePayment is an int flag, not a boolean.
     */
    public int completePayment;//  0
}
