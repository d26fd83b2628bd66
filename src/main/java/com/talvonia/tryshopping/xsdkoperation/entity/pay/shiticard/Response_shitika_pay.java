/*
 * Card payment result: gid, order id and number, company, member, pay status and date as strings,
 * an int integral count, and the amount as a double.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_shitika_pay extends BaseResponse_Talvonia {

    /**
     * gid is also the only field that Response_custom_pay, Response_fansaomiao_pay and
     * Response_jifen_pay add.
     */
    public String gid;

    //预订单ID
    public String orderId;

    //预订单编号
    public String orderNo;

    //公司ID
    public String companyId;

    //公司名称
    public String companyName;

    //积分数量
    public int integral;

    //付款状态
    public String payStatus;

    //付款时间
    public String payDate;

    //挂账金额
    public double payAmount;

    //会员ID
    public String memberId;
}
