package com.talvonia.tryshopping.xsdkoperation.bean.order_caigou;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

/**
 * Header and lines of a purchase order (orderData of the purchase order detail).
 */
public class Bean_OrderDataBean_caigou implements Serializable {
    public String orderId;
    public String orderNo;
    public String outOrderNo;
    public String status;
    public String statusName;
    public String typeName;
    public String whsId;
    public String whsName;
    public String supplierId;
    public String supplierName;
    public String arrivalDate;
    public String remark;
    public String cancelRemark;
    public String createName;
    public String createDate;
    public int supplyingOrder;
    public double totalQuantity;
    public double totalMoney;
    public List<Bean_DataLine_SearchGood2> items;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWhsName() {
        return whsName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
