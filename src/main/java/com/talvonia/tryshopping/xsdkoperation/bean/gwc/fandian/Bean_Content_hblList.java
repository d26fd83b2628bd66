package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import java.io.Serializable;

/**
 {
 "lineNum": 1,
 "id": "24999203460eded43ec7598007af0fa63",
 "value": 1,
 "isDefault": 1,
 "groupId": 10000,
 "companyId": 10000,
 "createId": 1,
 "createName": "system",
 "createDate": "2016-07-06 10:29:24",
 "modifyId": null,
 "modifyName": "system",
 "modifyDate": "2016-08-02 14:36:25"
 }
 */
public class Bean_Content_hblList implements Serializable {
    /**
     * The row position within the page, starting at 1.
     */
    public int lineNum;
    /**
     * The id of the multiplier row.
     */
    public String id;
    /**
     * A double because the value can be fractional, as in the sample row with 0.98.
     */
    public double value;//1
    /**
     * The samples use 1 for the default row and -1 for the others.
     */
    public int isDefault;
    /**
     * The server sends groupId and companyId as numbers, and they are stored here as strings.
     */
    public String groupId;
    public String companyId;
    public String createId;
    public String createName;
    public String createDate;
    /**
     * Null in the samples, so this field can be null after parsing.
     */
    public String modifyId;
    public String modifyName;
    public String modifyDate;
}
