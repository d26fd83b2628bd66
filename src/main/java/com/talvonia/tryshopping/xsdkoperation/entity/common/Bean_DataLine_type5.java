/*
 * Holds one row of a typed option list: ids, codes, content, several extinfo and extvalue pairs,
 * creator data, ordering and permission flags.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.io.Serializable;

public class Bean_DataLine_type5 implements Serializable {
    /**
     * Every field, including numbers, dates and flags, is kept as a String, so callers must parse
     * values before doing arithmetic or comparisons.
     */
    public String dbKey;
    public String version;
    public String companyId;
    public String fid;
    public String code;
    /**
     * groupID and groupId differ only in case and are separate fields, so setting or reading one
     * does not affect the other.
     */
    public String groupID;
    public String groupId;
    public String content;
    public String extinfo;
    public String extvalue;
    public String extimage;
    public String createId;
    public String createName;
    /**
     * The date stays as a raw string with no parsing or format check here.
     */
    public String createDate;
    public String upLoadFile;
    public String isvalid;
    public String memo;
    public String optionName;
    public String extinfo2;
    public String extvalue2;
    public String extinfo3;
    public String extvalue3;
    public String fCategoryID;
    public String extinfo4;
    public String extvalue4;
    public String exception1;
    public String exception2;
    public String extvalue5;
    public String extinfo5;
    public String extvalue6;
    public String extinfo6;
    public String extvalue7;
    public String extinfo7;
    public String isCustomAddrInB2bmall;
    public String orderNo;
    public String allowDelete;
    public String notAllowModifyReceiptQty;
}
