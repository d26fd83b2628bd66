/*
 * Holds the full record of one return order as shown on its detail screen: who created, accepted
 * and closed it and when, the money figures, status codes with their display names, reason and
 * refund way. It also nests the progress steps, proof attachments, payment entries and returned
 * goods as lists of other beans. Response_tuihuoOrderDetail carries one of these as orderInfo.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoPaytype;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;

import java.util.List;

// 退货 详情
public class Bean_OrderInfo_tuihuoDetail {

    public double expressFee;
    public String createName;
    public int isOpenOrderPay;


    public String acceptName;
    public String acceptDate;
    public String closeName;
    public String closeDate;
    public String orderDate;
    public String acceptRemark;
    public String closeRemark;
    public String orderId;
    public String orderNo;
    public double totalMoney;
    public double realMoney;
    /**
     * refundMoney is a String here while totalMoney and realMoney are doubles, so it must be
     * parsed before any arithmetic.
     */
    public String refundMoney;
    /**
     * Each status is kept as a code string next to a ready-made display name, so screens can show
     * the name without mapping the code.
     */
    public String orderStatus;
    public String orderStatusName;
    public String refundStatus;
    public String refundStatusName;
    public String refundTypeName;///退款方式
    public String refundGoodReason;///退货原因
    public String remark;
    /**
     * Ordered progress steps of the return, each a status, title and date in text form.
     */
    public List<Bean_Schedules_tuihuoDetail> schedules;
    public List<Bean_dakuanOrder_img> attachments;// 凭证
    public List<Bean_dinghuoPaytype> payment;



    /**
     * Returned goods reuse the search-result line bean from the goods list package.
     */
    public List<Bean_DataLine_SearchGood2> items;
    public double totalQuantity;// 商品数量
    public String spTypeName;// 规格数量


    public String planTitle;// 计划标题
    public double refundQuantity;// 本单退货
    public double applicationAmount;// 申请退款金额


}
