/*
 * Order detail reply with Bean_DateJson_order_minxi rows in DateJson plus an ErrorCode string, on
 * the page base.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 服务推广 --个人绩效 -- 订单明细
 */
public class Response_order_mingxi extends BaseResponse_Page_Talvonia {
 
    public String ErrorCode;
    public List<Bean_DateJson_order_minxi> DateJson;
}
