/*
 * Holds one row of the list response's DataLine as flat public fields. It is serializable, and
 * every field is a string except money.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import java.io.Serializable;

public class Bean_DataLine_feiyongguanliList implements Serializable {
    public String orderNo;
    public String id;
    public String companyId;
    /**
     * A primitive double, so a row with no amount reads 0.0 rather than null, and a zero amount
     * looks the same.
     */
    public double money;
    public String postingDate;
    public String remark;
    public String createId;
    public String groupId;
    public String createName;
    public String statusName;
    public String createDate;
    public String docTypeCode;
    public String costCode;
    public String costTypeCode;
    public String docTypeName;
    public String costTypeName;
    public String costName;

}
