package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Body for creating a return against an existing order.
 */
public class Request_tuihuoOrderAdd extends BaseRequest_TokenId_Talvonia {

    public String orderId;//要货 的 ID
    /**
     * Sent as text while realMoney is a double, so format it before setting it.
     */
    public String applicationAmount;//申请退款金额


    /**
     * Int flag, like the other 0/1 switches.
     */
    public int isAllIn;
    public String remark;
    public String refundType;// 销售退货,账户的 退货方式,退货方式 ID
    public String refundTypeCode;//退货方式 编码
    /**
     * Amount actually paid on the original order, sent for comparison with the requested refund.
     */
    public double realMoney;//原 订单 实付 金额
    public String refundGoodReasonId;//退货原因 ID:
    public String staffId;

    public List<Bean_Items_tuihuoOrderAdd> items;


    /**
     * Ids of attachments uploaded earlier, not the files themselves.
     */
    public List<String> attachmentIds;// 附件列表  "数字清单"
}
