/*
 * Groups five money totals as doubles that read 0.0 when absent. DhData_Bean nests it as
 * businessData.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.sale_info;

public class BusinessData_Bean {
    public double businessTotal;//营业收入（扣除退款）
    public double orderMoneyTotal;//订单金额
    public double refudnmoneyTotal;//订单退款金额
    public double wxRefudnmoneyTotal;//微信订单退款金额
    public double wxTotalAmount;//微信收银金额
}
