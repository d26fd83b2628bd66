/*
 * Registers a pre-refund for Business/Refund/Add, carrying the member, the refund reason, the
 * predicted amount and description, and the affected order items.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.model.stock.ServiceCommonUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode( "Business/Refund/Add")
public class ExchangeRegistrationRequest  extends BaseRequest {
 private  String memberId;//：会员id
 private  String memberName;//：会员Name
 private  String reasonType;//：退款原因分类 上传value
    private  double predictMoney;//：预退款金额
 private  String predictDesc;//：预退款说明
 private List<ServiceCommonUpBean> orderItems;//	: 退的产品
 private  String reasonTypeCode;//：退款原因分类RefundReasonCode

    /**
     * Sets all seven fields in one step. reasonType and reasonTypeCode are separate arguments, so
     * callers supply both the value and the code of the reason, and predictMoney is stored as a
     * double without rounding.
     */
    public ExchangeRegistrationRequest(String memberId, String memberName, String reasonType, double predictMoney, String predictDesc, List<ServiceCommonUpBean> orderItems, String reasonTypeCode) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.reasonType = reasonType;
        this.predictMoney = predictMoney;
        this.predictDesc = predictDesc;
        this.orderItems = orderItems;
        this.reasonTypeCode = reasonTypeCode;
    }


}
