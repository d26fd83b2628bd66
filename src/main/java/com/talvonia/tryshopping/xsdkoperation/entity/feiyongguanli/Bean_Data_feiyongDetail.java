/*
 * A flat record carried as data in the detail response. Its fields match the list row's, except
 * that docTypeCode is absent here.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

/**
 * Does not implement Serializable, unlike Bean_DataLine_feiyongguanliList.
 */
public class Bean_Data_feiyongDetail {

    public String orderNo;
    public String companyId;
    public String postingDate;
    public String groupId;
    public String id;
    public double money;
    public String statusName;
    public String remark;
    public String createId;
    public String createName;
    public String costTypeCode;
    public String createDate;
    public String docTypeName;
    public String costCode;
    public String costTypeName;
    public String costName;
}
