/*
 * One row of the transfer-order list, with its number, pay type, dates, amount, type and two
 * status pairs, each pairing a code with a display name.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.io.Serializable;

public class Bean_DataLine_dakuanOrder implements Serializable{


    /**
     * orderId is text even though the sample value beside it is numeric.
     */
    public String orderId;//  773,
    public String orderNo;//  DK20175000000042,
    public String payTypeCode;//  3OU2xL5T,
    public String createName;
    public String payTypeName;//  dsdsdsds,
    public String payDate;//  2017-07-01T17:59:00,
    public String remark;//  chufa,
    public String createDate;//  2017-07-02T00:02:08,
    public double money;//  65,
    public String typeCode;//  1,
    public String typeName;//  货款,
    /**
     * status and payStatus are separate codes, each with its own name field, so a row carries two
     * states at once.
     */
    public String status;//  1,
    public String statusName;//  待审批,
    public String payStatus;//  2,
    public String payStatusName;//  审批被驳回,
}
