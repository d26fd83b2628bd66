/*
 * The single record returned in Response_memberFW_Detail.memberServiceUseRecord, including used
 * and remaining counts.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

public class Bean_MemberServiceUseRecord_FWDetail {

    public String id, memberId, memberServiceBuyId, staffId, staffName, staffCode, serviceName, orderNo, companyName//服务的所属公司
            , memberName, memberPhone, comment, suggest, useDate, beginDate, endDate, remark;
    public int useTimes, surplusTimes;
}
