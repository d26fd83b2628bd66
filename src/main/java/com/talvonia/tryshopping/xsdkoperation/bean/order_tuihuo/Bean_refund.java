package com.talvonia.tryshopping.xsdkoperation.bean.order_tuihuo;

import java.io.Serializable;

/**
 * The refund (return) document of a return detail: number, status, type, totals and the paid
 * (yMoney) and unpaid (wMoney) parts.
 */
public class Bean_refund implements Serializable {
    public String id;
    public String refundNo;
    public String refundStatus;
    public String refundStatusName;
    public String rgtype;
    public String rgtypeName;
    public String docTypeName;
    public String source;
    public String createName;
    public String createDate;
    public String remark;
    public double totalQuantity;
    public double totalMoney;
    public double yMoney;
    public double wMoney;
    public double rIntegral;
    public double totalPackingCharge;

    public String getId() {
        return id;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRgtype() {
        return rgtype;
    }

    public String getRgtypeName() {
        return rgtypeName;
    }

    public String getSource() {
        return source;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getyMoney() {
        return yMoney;
    }

    public double getwMoney() {
        return wMoney;
    }

    public double getrIntegral() {
        return rIntegral;
    }
}
