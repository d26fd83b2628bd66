/*
 * One refund of a deposit order. It reuses Bean_depositOrder for its header and adds proof images
 * and payment lines.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;

import java.io.Serializable;
import java.util.List;

/**
 * 押金单-退款列表--- 和 ---退款详情
 */
public class Bean_refund_depositOrder implements Serializable {

    /**
     * The refund's own number is in retailDepositRefundOrderNo of this header.
     */
    public Bean_depositOrder depositRefundOrder;

    //以下字段在退款详情中才存在
    public List<Bean_dakuanOrder_img> attachments;//图片列表
    public List<PaymentBean> payments;

}
