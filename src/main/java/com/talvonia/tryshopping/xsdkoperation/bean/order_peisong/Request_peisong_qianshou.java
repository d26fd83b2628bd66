package com.talvonia.tryshopping.xsdkoperation.bean.order_peisong;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_peisong_qianshou extends BaseRequest_TokenId_Talvonia {
    public String orderId;
    public String orderNo;
    public String deliveryId;
    public String deliveryNo;
    public String remark;
    public List<String> imageUrl;
    public int isWatermark;
}
