/*
 * Token-carrying request that creates a booking order from a date, time, item, booking type,
 * contact details and a message.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 新增预约单
 */
public class Request_bookOrderAdd extends BaseRequest_TokenId_Talvonia {

    public String date;//预约日期


    public String time;//预约时刻

    public String bookingItem;//预约项目

    public String remark;//预约留言

    /**
     * An int code, unlike the date and time fields, which are strings.
     */
    public int bookingType;//预约类型，1上门服务，2到店服务

    public String address;//预约地址

    public String phone;//预约电话

    public String name;//预约人(用户信息中的宝宝姓名)
}
