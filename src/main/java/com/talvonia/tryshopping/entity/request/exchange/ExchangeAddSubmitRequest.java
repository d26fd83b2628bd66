/*
 * Builds an after-sales submission for Business/newRefund/Add that names the member, the refund
 * type, a remark, the returned items and the staff member. Two constructors cover the cases
 * without and with an originating order.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.model.exchange.ExchangeSubmitUpbean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode( "Business/newRefund/Add")
public class ExchangeAddSubmitRequest extends BaseRequest {
    private  String memberId;//：会员id/游客id
    private  String rgtype;//：预退款类型详见Business/Public/GetRefundType，value
    private  String remark;//：备注说明
    private List<ExchangeSubmitUpbean> items;//	: 退的产品

    private  String staffId;//：员工id
    private String  orderId;//	：原订单id
    private  int isGiveBack;//	: 是否退赠
    private  int isBuyBack;//  ：是否退加工

    /**
     * Leaves orderId null and isGiveBack and isBuyBack at 0, the Java default for int fields.
     */
    public ExchangeAddSubmitRequest(String memberId, String rgtype, String remark, List<ExchangeSubmitUpbean> items, String staffId) {
        this.memberId = memberId;
        this.rgtype = rgtype;
        this.remark = remark;
        this.items = items;
        this.staffId = staffId;
    }

    /**
     * isBuyBack comes before isGiveBack in the parameter list, the reverse of the field order, so
     * swapping the arguments silently swaps the two flags.
     */
    public ExchangeAddSubmitRequest(String memberId,  String rgtype,String remark,  List<ExchangeSubmitUpbean> items, String staffId, String orderId, int isBuyBack, int isGiveBack) {
        this.memberId = memberId;
        this.rgtype = rgtype;
        this.remark = remark;
        this.items = items;
        this.staffId = staffId;
        this.orderId = orderId;
        this.isGiveBack=isGiveBack;
        this. isBuyBack=isBuyBack;
    }



}
