/*
 * Gathers everything about one order: the order header, item rows, member, guide, payments,
 * installs, delivery, deposit deduction, meal and extra info, and source orders. It also carries
 * receipt print settings and company contact data. Every field is public and the class declares
 * Serializable, but only some fields have getters. PendOrderDetailResponse reuses this class
 * unchanged.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.CompanyBaseInfoBean;
import com.talvonia.tryshopping.entity.model.DeliveryBean;
import com.talvonia.tryshopping.entity.model.GuideInfoBean;
import com.talvonia.tryshopping.entity.model.InstallBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderDetailBean;
import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_OrderSupInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_mealinfo;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse extends BaseResponse implements Serializable {

    public CompanyBaseInfoBean companyBaseInfo; //营业厅联系方式

    /**
     * changePayment and guestPayment are doubles with no getters, and both default to 0.0 when
     * they are never filled.
     */
    public double changePayment;



    public String printDate;  //打印时间
    public String printImg;   //店标图片地址






    public String receiptRemark;   //底部备注
    public String receiptTemplate; //打印模板


    public OrderDetailBean order;// 订单信息



    public MemberItemBean member;// 会员信息
    /**
     * payment is a list, so one order can carry several payment entries. It is null until it is
     * filled.
     */
    public List<PaymentBean> payment;
    public GuideInfoBean guideInfo; //导购身份信息

    public List<Bean_DataLine_SearchGood2> orderItem;// 订单明细
    public List<InstallBean> install;
    public DeliveryBean delivery;
    public double guestPayment;
    public MakeMember send;
    /**
     * depositDeductionInfo, mealInfo, orderSupInfo and sourceOrder have no getters and are read
     * through their public fields.
     */
    public Bean_deduct_depositOrder depositDeductionInfo;

    public Bean_mealinfo mealInfo;

    public Bean_OrderSupInfo orderSupInfo;    //订单extInfo2字段额外封装

    public List<Bean_orderDetail_sourceOrder> sourceOrder; //原始订单信息

    public String getPrintDate() {
        return printDate;
    }

    public GuideInfoBean getGuideInfo() {
        return guideInfo;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public String getReceiptRemark() {
        return receiptRemark;
    }

    public String getReceiptTemplate() {
        return receiptTemplate;
    }

    /**
     * delivery and companyBaseInfo are the only fields with setters, so callers can replace them
     * after parsing.
     */
    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }


    public CompanyBaseInfoBean getCompanyBaseInfo() {
        return companyBaseInfo;
    }

    public void setCompanyBaseInfo(CompanyBaseInfoBean companyBaseInfo) {
        this.companyBaseInfo = companyBaseInfo;
    }

    public OrderDetailBean getOrder() {
        return order;
    }

    public MemberItemBean getMember() {
        return member;
    }

    public List<PaymentBean> getPayment() {
        return payment;
    }

    public List<InstallBean> getInstall() {
        return install;
    }


    public List<Bean_DataLine_SearchGood2> getOrderItem() {
        return orderItem;
    }

    public MakeMember getSend() {
        return send;
    }
}
