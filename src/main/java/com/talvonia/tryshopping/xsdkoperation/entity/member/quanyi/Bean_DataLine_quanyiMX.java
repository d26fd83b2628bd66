/*
 * Flat record for one list row. It holds order, company, group, member and type identifiers with
 * their names, changeDays, money and days, a numeric status with its statusName, and creation and
 * modification audit fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

public class Bean_DataLine_quanyiMX {

    public String id;
    public String orderNo;
    public String companyId;
    public String companyName;
    public String groupId;
    public String memberId;
    public String memberName;
    public String typeCode;
    public String typeName;

    public int changeDays;
    public double money;
    public int days;
    public int status;// 状态（常用字典）11.待审核  12.未通过  13.已通过
    public String statusName;
    public String remark;
    public String createId;
    public String createName;
    public String createDate;
    public String modifyId;
    public String modifyName;
    public String modifyDate;
}
