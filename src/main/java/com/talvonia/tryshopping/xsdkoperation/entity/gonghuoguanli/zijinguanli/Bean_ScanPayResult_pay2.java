/*
 * Scan-pay result: the QR code text and the same code as a base64 data image ready to display.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

public class Bean_ScanPayResult_pay2 {

    public String qrCode;//  weixin://wxpay/bizpayurl?pr=Btm1fCPzz
    public String qrCodeBase64;//  data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAOEA…gSueQd+1U7fDR/qk7IpBC0nF5TSiuSue2lvF5dHHpGHuT2//Z
}
