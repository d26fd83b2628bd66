/*
 * Full record of one transfer order for its detail screen. Besides the list fields it holds the
 * receiving bank account, audit and cancel details, payer, company and group ids, and a version.
 * It is Serializable, so it can go through Java object serialization.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.io.Serializable;

public class Bean_DataLine_dakuanOrderDetail implements Serializable{

    public String orderNo;//  DK20175000000043,
    public String createId;
    public String createDate;//  2017-07-01T00:00:00,
    public String createName;
    public String remark;//  helloworld,
    public double money;//  384,
    public String status;//  1,
    public String statusName;//  待审批,
    /**
     * version is kept as text, not as a number.
     */
    public String version;//  1,
    public String bankName;//  dfasdfas,
    public String typeCode;//  1,
    public String typeName;//  货款,
    /**
     * receivableAccount and bankAccount name the account that receives the money.
     */
    public String receivableAccount;//  afreadf,
    public String bankAccount;//  sdaffff,
    public String payDate;//  2017-07-01T00:00:00,
    public String payStatus;//  2,
    public String payStatusName;//  审批被驳回,
    public String payTypeCode;//  3OU2xL5T,
    public String payTypeName;//  dsdsdsds,
    /**
     * Audit and cancel fields stay empty or null until those steps happen.
     */
    public String auditTime;//  ,
    public String auditor;//  ,
    public String auditorId;//  null,
    public String cancelId;//  null,
    public String cancelName;//  null,
    public String cancelDate;//  null,
    public String cancelRemark;//  null,
    public String payer;//  null,
    /**
     * companyId, groupId and fid are separate fields, even where the samples show the same value
     * in each.
     */
    public String companyId;//  8829ce66-a744-4e45-be1f-0fc339d988ec,
    public String companyName;//  vvv,
    public String groupId;//  8829ce66-a744-4e45-be1f-0fc339d988ec,
    public String fid;//  8829ce66-a744-4e45-be1f-0fc339d988ec
}
