/*
 * One source order row shown for reference: number, ids, company, type, status, logistics,
 * creator, date and remark, all kept as strings except quantity, which is a double.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

public class Bean_SourceOrder {
    public String orderNo;
    public String orderId;
    public String companyId;
    public String companyName;
    public String orderType;//":1,
    public String orderTypeName;//":"采购订单",
    public String outOrderNo;//":"1432132",
    public String statusName;//":"已完成",
    public String logisticsProviders;//":"SF",
    public String logisticsNumber;//":"430123456637",
    public String createName;//":"test",
    public String createDate;//":"2017-12-22 09:21:19",
    public double quantity;//":15630.0000,
    public String docTypeName;//":"我司订单,
    public String remark;
}
