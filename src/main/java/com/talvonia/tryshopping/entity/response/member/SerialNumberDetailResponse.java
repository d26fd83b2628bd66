/*
 * Extends BaseResponse and implements Serializable to carry one record's id, order number and
 * type, payment amount and type, trade number, status, creation date and remark, plus an int
 * isRedeposit flag and three nested payment beans. Every field is public, and this class assigns
 * none except through setIsRedeposit. Java serialization of an instance also writes mcardPay,
 * scardPay and orderInfo, so those bean types must be serializable whenever they are non-null.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.pay.MCardPayBean;
import com.talvonia.tryshopping.entity.model.pay.PayInfoBean;
import com.talvonia.tryshopping.entity.model.pay.SCardPayBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.io.Serializable;

public class SerialNumberDetailResponse extends BaseResponse implements Serializable{

    public String id;
    public String orderNo;
    public String orderType;
    public double payAmount;
    public String payType;
    public String tradeNo;
    public String status;
    public String createDate;
    public String remark;

    public int isRedeposit;//是否为充值订单

    public int getIsRedeposit() {
        return isRedeposit;
    }

    /**
     * This is the only setter here; the other fields change only through direct public access.
     */
    public void setIsRedeposit(int isRedeposit) {
        this.isRedeposit = isRedeposit;
    }

    public MCardPayBean getMcardPay() {
        return mcardPay;
    }

    //用于 储值卡-购买 的信息
    public MCardPayBean mcardPay;

    public SCardPayBean getScardPay() {
        return scardPay;
    }

    //用于 储值卡-使用 的信息
    public SCardPayBean scardPay;


    //用于 普通支付 的信息
    public PayInfoBean orderInfo;


    public PayInfoBean getOrderInfo() {
        return orderInfo;
    }


    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }
}
