/*
 * One usage-record row from Response_memberFWRecordList.DataLine. Unlike the service-list row, it
 * is not Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

public class Bean_DataLine_memberRecordList {

    public String id, createId, createName, createDate, description, groupId, companyId, companyName,
            memberServiceBuyId, memberId, serviceName, useDate, comment, suggest, staffName, headImageFull, staffCode, staffId;
    public int useTimes;
    public double orderIntegral;
}
