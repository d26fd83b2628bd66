/*
 * Request body for creating a pick-out record. It carries the warehouse, the pick and outbound
 * type codes with their names, contact and logistics details, source and date strings, attachment
 * URLs and the outbound item lines. The class sets no defaults of its own, so unset strings and
 * lists stay null and source stays 0.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.pick;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_createPickOut extends BaseRequest_TokenId_Talvonia {
    /**
     * whsId : 7e66b65e861a4884a01ad79f2d994c60
     * pickTypeCode : reason1
     * pickTypeName : 采购入库
     * whsOutId : 6583f1c504f142379ad85067f122f23d
     * whsOutTypeCode : reason1
     * whsOutTypeName : 采购出库
     * remark :
     */

    public String whsId;
    public String pickTypeCode;
    public String pickTypeName;
    public String whsOutId;
    public String whsOutTypeCode;
    public String whsOutTypeName;
    public String contacts;
    public String contactsPhone;
    public String conAddress;
    public String logisticsProviders;
    public String logisticsNumber;
    public String remark;
    public String inCompanyId;
    public String inCompanyName;
    public String departmentId;
    public String departmentName;
    public String sourceNo;
    public String sourceId;
    public String sourceType;
    public String deliveryDate;
    public String postingDate;

    /**
     * An unset field stays at Java's default of 0, which by the comment means a platform order
     * rather than a store order.
     */
    public int source;     //   出库单来源（0-平台下单  1-门店下单）
    public List<String> attachmentFileURLList;
    /**
     * Each element is one Bean_OutboundOrderItems line.
     */
    public List<Bean_OutboundOrderItems> outboundOrderItems;



}
