/*
 * Page response whose data field carries a Bean_Data_tuihuoshenqin_detail_good, so the goods rows
 * sit two levels down at data.content.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_tuihuoshenqin_detail_goods_list extends BaseResponse_Page_Talvonia implements Serializable {
    public Bean_Data_tuihuoshenqin_detail_good data;
    public String exceptionStackInfo;
    public String monitorRequestId;
}
