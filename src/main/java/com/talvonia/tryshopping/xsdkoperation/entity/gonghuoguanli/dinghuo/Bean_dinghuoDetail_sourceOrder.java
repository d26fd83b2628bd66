/*
 * A serializable summary of a source order: identifiers, company, type and status names, a
 * quantity and a remark.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuoDetail_sourceOrder implements Serializable {
    public String remark;
    public String createName;
    public String statusName;
    public String orderType;
    public String orderNo;
    public String docTypeName;
    public String orderId;
    public String companyId;
    public String createDate;
    /**
     * The only field that is not a string; it defaults to 0.0.
     */
    public double quantity;
    public String orderTypeName;
    public String companyName;
}
