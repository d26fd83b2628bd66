/*
 * One detail row of Response_Data_Analysis_jxmx.DataLine, pairing a document (docId, docCode,
 * docDate) with rule, provision, project and user fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_DataLine_jxmx {
    /**
     * year and month are ints and read 0 when absent, while docDate and provisionDate are plain
     * strings and are never parsed here.
     */
    public int year;
    public int month;
    public String docTypeName;
    public double quantity;
    public String typeName;
    public double money;
    public String docTypeCode;
    public String userName;
    public String ruleName;
    public String projectName;
    public String remark;
    public double ruleMoney;
    /**
     * A bare double; nothing here fixes whether it is a fraction or a percent, so check what the
     * sender puts in before computing with it.
     */
    public double provisionProportion;
    public String provisionName;
    /**
     * Each provision has a parent and a child variant (name, code, id). The two sets are
     * independent fields and may differ or be null.
     */
    public String provisionNameChild;
    public String provisionCode;
    public String provisionCodeChild;
    public String projectCode;
    public String ruleId;
    public String id;
    public String docCode;
    public String userId;
    public String groupId;
    public String provisionId;
    public String provisionIdChild;
    public String exclusiveUserId;
    public String exclusiveUserName;
    public String projectId;
    public double provisionMoney;
    public String typeCode;
    public String companyName;
    public String docId;
    public String companyId;
    public String docDate;
    public double provisionQuantity;
    public String provisionDate;
    public String ruleCode;
    public double totalMoney;
}
