/*
 * Full detail of one booking order, as returned by the detail request; nearly every field, status
 * codes and dates included, is a string, and the member appears as an embedded member item.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import com.talvonia.tryshopping.entity.model.MemberItemBean;

/**
 * 预约单详情(详细)
 */
public class Bean_DataJson_bookOrderDetail {


    public String acceptConfirmDate;
    public String assignStatusName;
    /**
     * Flag held as a string rather than a boolean, as is isCheck.
     */
    public String isComment;
    public String acceptConfirmTime;
    public String bookingTypeName;
    public String statusName;
    public String companyName;
    public String memberName;
    public String assignId;
    public String source;//来源
    public String confirmRemark;//退单备注
    public String bookingTime;//心仪时间
    public String comeConfirmDate;//到店时间
    public String version;
    public String assignDate;
    public String bookingItem;
    public String companyId;
    public String assignName;
    public String createDate;
    public String memberId;
    /**
     * Nested member object, while memberId carries only the member's id.
     */
    public MemberItemBean memberJson;
    public String confirmDate;
    public String acceptId;
    public String confirmName;
    public String refuseName;
    public String refuseDate;
    public String remark;//预约留言
    public String comeConfirmRemark;
    public String acceptName;
    public String bookingDate;
    public String confirmId;
    public String userName;//联系人姓名
    public String address;//上门地址
    public String acceptDate;
    /**
     * Code paired with assignStatusName, in the same way that status pairs with statusName.
     */
    public String assignStatus;
    public String phone;//联系人手机号
    public String orderId;
    public String sourceId;
    public String sonicToothbrush;
    public String refuseRemark;
    public String comeConfirmName;
    public String mStaffName;
    public String isCheck;
    public String bookingItemName;
    public String groupId;
    public String comeConfirmId;
    public String mCompanyId;
    public String mStaffId;
    public String acceptRemark;
    public String refuseId;
    public String createName;
    public String mCompanyName;
    public String orderNo;
    /**
     * Held as text, so a code such as 41 arrives as a string rather than an int.
     */
    public String status;//：状态2待确认;3待派单;41已派单，待接单;51已接单，待服务;61，已到达;9已完成;14，退单;15拒单
    public String createId;

}
