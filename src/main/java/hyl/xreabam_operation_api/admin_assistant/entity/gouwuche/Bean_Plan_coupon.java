/*
 * Coupon nested in Bean_Plan.coupon: a reduced Bean_Coupon holding only id, type, price and
 * discount.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

public class Bean_Plan_coupon implements Serializable {

    /**
     * couponId : Yq9fmM06
     * couponType : 1
     * price : 20
     * discount : 1
     */

    public String couponId;
    public int couponType;
    public double price;
    public int discount;
}
