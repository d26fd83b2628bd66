/*
 * Order confirmation request: a delivery type, addressId and deliveryDate string, the chosen
 * planId and pid, and a double discountMoney.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_confirm_order_gwc extends BaseRequest_TokenId_Talvonia {

    /**
     * deliveryType : 1
     * addressId : 1
     * deliveryDate : string
     * planId : string
     * couponIds : ["string"]
     * discountMoney : 0
     * pid : string
     */

    public String deliveryType;
    public String addressId;
    public String deliveryDate;
    public String planId;
    public double discountMoney;
    public String pid;
    /**
     * A list of coupon id strings, such as Bean_Coupon.couponId values, so more than one coupon
     * can go in a single request.
     */
    public List<String> couponIds;
}
