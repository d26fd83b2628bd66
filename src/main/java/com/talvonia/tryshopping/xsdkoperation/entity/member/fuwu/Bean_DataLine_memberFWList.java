/*
 * One row of a member's service list, read from Response_memberFWList.DataLine. It is a
 * Serializable holder with public fields and no behavior.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Bean_memberWF_BmItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bean_DataLine_memberFWList implements Serializable {

    public String id, createId, createName, modifiedId, modifiedName, createDate, modifiedDate,
            groupId, companyId, companyName,//服务所属的公司
            memberServiceBuyId,//服务==================
            memberId,
            serviceName,//次卡名称
            description,//备注
            beginDate, endDate,
            orderId, orderNo, orderItemId, itemId,
            expireTimeBegin, headImageFull;
    public int usedTimes,
            buyTimes, serviceLimit;//0表示没有限制，>0为可以限制
    public double refundAmount;
    public int stauts;//服务项目状态：1：正常，2：赠送，3：搁置，4：过期。
    public int activeType;//是否立即开卡激活，1为需要 2为不需要。
    public int surplusTimes;

    public boolean isUserSelect, isUserShowBomList;//自己添加，判断是否需要显示bom的项目

    /**
     * Starts at -1 instead of the default 0, so a row that never receives a value can be told
     * apart from one that holds 0.
     */
    public int bomType = -1;
    public boolean serviceStart;//是否已开始服务（开卡）//0 表示未开不能核销  1表示核销
    /**
     * Starts as an empty list, so code can add to it or loop over it without a null check. Java
     * serialization also writes these elements, so they must be Serializable too.
     */
    public List<Bean_memberWF_BmItems> showBmItems = new ArrayList<>();
}
