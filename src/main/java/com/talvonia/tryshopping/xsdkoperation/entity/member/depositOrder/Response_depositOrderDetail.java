/*
 * Reply for one deposit order. The content can arrive under data, an instance of this same class,
 * holding the order header, payment lines, proof images and refund orders. Each refund entry wraps
 * its own Bean_depositOrder header.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 押金单-详情
 */
public class Response_depositOrderDetail extends BaseResponse_Page_Talvonia {

    public Response_depositOrderDetail data;

    public Bean_depositOrder retailDepositOrder;//押金单信息
    public List<PaymentBean> payments;//收款方式列表
    public List<Bean_dakuanOrder_img> attachments;//押金凭证图片列表
    public List<Bean_refund_depositOrder> refundOrders;//退款列表

}
