package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

/**
 * Coupon record. Dates are kept as strings in the form shown above, and price, quantities and
 * limits are plain numbers.
 */
public class Bean_Coupon implements Serializable {

    /**
     * couponId : wjkGwixO
     * couponType : 1
     * title : 本店优惠
     * detail : 本店优惠券
     * beginDate : 2018-02-02T00:00:00
     * endDate : 2018-02-02T00:00:00
     * price : 10
     * discount : 1
     * imageUrl : string
     * imageUrlFull : http://xxxxxxxxx
     * imageWidth : 1
     * imageHeight : 1
     * issueQty : 100
     * qty : 100
     * useLimitAmt : 1000
     */

    public String couponId;
    /**
     * couponType and discount are ints, so a fractional discount value would not fit here.
     */
    public int couponType;
    public String title;
    public String detail;
    public String beginDate;
    public String endDate;
    public double price;
    public int discount;
    public String imageUrl;
    public String imageUrlFull;
    public int imageWidth;
    public int imageHeight;
    public int issueQty;
    public int qty;
    /**
     * useLimitAmt is a double, while the sample value is a whole number.
     */
    public double useLimitAmt;
}
