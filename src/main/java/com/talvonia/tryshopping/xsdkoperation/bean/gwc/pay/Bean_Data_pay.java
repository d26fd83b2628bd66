/*
 * Payment result data: a scan-pay result object and a gathering id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

public class Bean_Data_pay {

    //扫码支付结果信息
    public Bean_ScanPayResult_pay scanPayResult;
    public String gatheringId;
}
