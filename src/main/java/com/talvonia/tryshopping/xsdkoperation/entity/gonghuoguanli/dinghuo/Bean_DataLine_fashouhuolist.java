/*
 * One row with whs identifiers, status and type codes with their names, a total quantity and image
 * URLs. It is not serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.util.List;

public class Bean_DataLine_fashouhuolist {
    public String createName;
    public String whsId;
    /**
     * Starts null until set, and an empty list is a different value from a missing one.
     */
    public List<String> imageUrls;
    public String itemTypes;
    public String whsDate;
    public String docType;
    public double totalQuantity;
    public String remark;
    public String whsStatusName;
    public String whsStatus;
    public String whsTypeName;
    public String whsTypeCode;
    public String whsNo;

}
