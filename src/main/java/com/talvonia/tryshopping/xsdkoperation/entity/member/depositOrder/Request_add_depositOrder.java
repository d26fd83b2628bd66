/*
 * Builds the body for creating a deposit order through one constructor that serves three branches:
 * a new order from an application, a refund request, and a refund turned into goods payment.
 * Callers pass null or zero for the fields their branch does not use, and the constructor copies
 * each argument to the field of the same name.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * 押金单-新增
 */
public class Request_add_depositOrder extends BaseRequest_TokenId_Talvonia implements Serializable {

    //分支1，新增from 申请
    public String retailDepositOrderId;
    //分支2，申请退款时，传这个参数
    public String orderDocTypeId;//业务类型Id
    public String memberId;
    public String staffId;
    public double depositMoney;//退款金额
    public String postingDate;//退款日期
    public List<String> attachmentIds;//退款凭证列表
    public String remark;//备注
    //分支3，转货款退款
    public String payType;//支付方式的id
    //以下参数分支2 和 分支3 都需要执行传值
    public double refundMoney;

    /**
     * The argument order differs from the field order: refundMoney comes sixth, right after
     * depositMoney, so swapping those two doubles still compiles but sends the wrong amounts.
     * attachmentIds stores the caller's list itself, not a copy.
     */
    public Request_add_depositOrder(String retailDepositOrderId,
                                    String orderDocTypeId,
                                    String memberId,
                                    String staffId,
                                    double depositMoney,
                                    double refundMoney,
                                    String postingDate,
                                    List<String> attachmentIds,
                                    String remark,
                                    String payType
                                    ){
        this.retailDepositOrderId = retailDepositOrderId;
        this.orderDocTypeId = orderDocTypeId;
        this.memberId = memberId;
        this.staffId = staffId;
        this.depositMoney = depositMoney;
        this.postingDate = postingDate;
        this.attachmentIds = attachmentIds;
        this.remark = remark;
        this.payType = payType;
        this.refundMoney = refundMoney;
    }

}
