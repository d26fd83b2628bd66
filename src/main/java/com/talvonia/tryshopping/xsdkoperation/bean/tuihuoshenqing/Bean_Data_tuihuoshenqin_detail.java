/*
 * Plain holder for the full record carried in Response_tuihuoshenqin_detail.data, with public
 * fields and no logic.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import java.util.List;

public class Bean_Data_tuihuoshenqin_detail {
    public List<String> certificateImages;
    /**
     * Each entry is a Bean_SourceOrders_tuihuoshenqin; the list is null, not empty, when nothing
     * fills it.
     */
    public List<Bean_SourceOrders_tuihuoshenqin> sourceOrders;

    public String id;
    public String createDate;
    public String refundReason;
    public String modifyName;
    public String docTypeName;
    public String createName;
    public String itemTypes;
    public String acceptName;
    public String acceptRemark;
    public String acceptDate;
    public String companyName;
    public String refundRemark;
    public String staffName;
    public String memberPhone;
    public String modifyDate;
    public String remark;
    public String statusName;

    /**
     * The three totals are doubles, so totalRefundQty can carry a fractional count, and all three
     * read 0.0 when unset.
     */
    public double totalRefundAmount;
    public double totalArAmount;
    public double totalRefundQty;
    public String docType;
    public String statusCode;
    public String memberId;
    public String memberName;
    public String memberSex;
    public String memberGrade;
    public String applyNo;
    public String orderId;
}
