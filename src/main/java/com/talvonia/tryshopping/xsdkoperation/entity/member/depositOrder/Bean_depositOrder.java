/*
 * Header record of one deposit order, used by the list, detail and refund types: amounts, member
 * and staff, status codes with their display names, and audit fields. It implements Serializable
 * so it can be passed whole, and isUserSelect holds a selection flag set on the client.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import java.io.Serializable;

public class Bean_depositOrder implements Serializable {

    public double refundMoney;//退款金额
    public String retailDepositRefundOrderNo;//退款单号（如1：退款时）
    public String retailDepositOrderNo;//押金单号
    public String memberPhone;
    public String memberId;
    public String staffId;
    public double depositMoney;//押金合计（充值）
    public String staffCode;
    public String staffName;
    public double deductedMoney;//使用押金金额（消费）

    public String docTypeName;//单据类型：1.消费2.充值
    public double availableMoney;//可用余额
    /**
     * docType is the code and docTypeName is its display label, so branch on docType.
     */
    public String docType;//单据类型：1.消费2.充值
    public String createName;

    public String modifyName;
    public String id;
    public String createDate;
    /**
     * These status codes are Strings, so compare them with equals, not ==.
     */
    public String orderStatus;//单据状态（1.草稿-已保存2.已提交，3.生效，4.已失效，5.终止）
    public String companyCode;
    public String payStatus;//付款状态（0.未支付.1.已支付）
    public String payStatusName;
    public String modifyId;
    public String orderStatusName;

    public String companyId;
    public String postingDate;
    public String remark;
    public String orderDocType;//业务类型：1.退押金申请2.线下方式退款3.转货款
    public String memberName;
    public String orderDocTypeId;

    public String orderDocTypeName;
    public String memberSex;
    public String createId;
    public String memberGradeId;
    public String memberGrade;
    public String companyName;
    public String modifyDate;
    public String memberGradeName;

    /**
     * Defaults to false and is set only on the client.
     */
    public boolean isUserSelect;
}
