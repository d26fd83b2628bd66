/*
 * Describes one requisition in detail. It holds header data such as number, type, status, dates,
 * creator and remarks, the item list, and totals for quantity and money. Every field is public, so
 * callers can read it directly or through the getters. needDate is the only field with a setter.
 */
package com.talvonia.tryshopping.entity.response.need;

import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 货单-详情
 */
public class NeedDetailResponse extends BaseResponse {


    /**
     * TotalCount has no getter and is separate from totalQuantity. It defaults to 0 when it is not
     * filled.
     */
    public int TotalCount;

    public String getNeedDate() {
        return needDate;
    }

    public void setNeedDate(String needDate) {
        this.needDate = needDate;
    }

    public List<StockDetailItemBean> getItemList() {
        return itemList;
    }

    public String getNeedId() {
        return needId;
    }

    public String getNeedNo() {
        return needNo;
    }

    public String getNtypeCode() {
        return ntypeCode;
    }

    public String getNtypeName() {
        return ntypeName;
    }

    public String getNeedStatus() {
        return needStatus;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public String getRemark() {
        return remark;
    }

    public String getAcceptRemark() {
        return acceptRemark;
    }

    public String needDate;  // 订单日期，货单时间
    public List<StockDetailItemBean> itemList; //货单item信息
    public String needId;//货单主键Id
    public String needNo;//货单编号
    public String ntypeCode;// 业务订单类型
    public String ntypeName;//业务订单类型名称
    public String needStatus;  // 订单状态，业务订单状态
    /**
     * needStatusName has no getter, so it can only be read through the public field.
     */
    public String needStatusName;  // 订单状态
    /**
     * totalQuantity and totalMoney are doubles and read as 0.0 when they are never filled.
     */
    public double totalQuantity;//货单item明细合计数量
    public double totalMoney;//货单item明细合计金额
    /**
     * itemTypes is a String, not a number, so it must be parsed before any arithmetic.
     */
    public String itemTypes;// 商品种类数，数量
    public String createDate;//单据创建日期
    public String createName;//单据创建用户姓名
    public String remark;//要货单备注
    public String acceptRemark;//受理备注


}
