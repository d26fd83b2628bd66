/*
 * Finalises a pre-registered refund for Business/Refund/Confirm with the refund id, the confirmed
 * amount as a double, a closing note and per-item ServiceCommonUpBean lines.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.model.stock.ServiceCommonUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode( "Business/Refund/Confirm")
public class ExchangeConfirmSubmitRequest extends BaseRequest {
    private  String refundId;//：预退款id
    private double confirmMoney;//: 确定退款金额
    private  String confirmDesc;//：最终情况说明
    private List<ServiceCommonUpBean> refundItems;//	: 退的产品,上传confirmQty，和remark

    /**
     * Copies the four arguments as given; confirmMoney is not compared with any earlier amount
     * here, and the item list is kept by reference.
     */
    public  ExchangeConfirmSubmitRequest(String  refundId,double  confirmMoney,String  confirmDesc,List<ServiceCommonUpBean> refundItems){
        this.refundId=refundId;
        this.confirmMoney=confirmMoney;
        this.confirmDesc=confirmDesc;
        this.refundItems=refundItems;

    }

}
