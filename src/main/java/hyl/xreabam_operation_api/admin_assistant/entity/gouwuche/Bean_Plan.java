/*
 * Plan entry that nests one Bean_Plan_coupon and a list of Bean_Plan_items, matching the nested
 * coupon object and items array in the sample JSON.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;
import java.util.List;

public class Bean_Plan implements Serializable {

    /**
     * planId : string
     * planType : 0
     * planTitle : string
     * isAvailable : string
     * isCurrent : string
     * giveTypeCode : 0
     * giveTypeName : string
     * promotionPrice : 0
     * memberIntegral : 0
     * couponId : string
     * sptype : 0
     * sptypeName : string
     * coupon : {"couponId":"Yq9fmM06","couponType":1,"price":20,"discount":1}
     * items : [{"itemId":"string","specId":"string","isAvailable":"string","isCurrent":"string","pid":"string","quantity":0,"specName":"string","tagName":"string","title":"string","itemName":"string","productType":"string","productTypeName":"string","salePrice":0,"imageUrl":"string"}]
     */

    public String planId;
    public String planTitle;
    /**
     * planType, giveTypeCode and sptype are Strings even though the samples show 0, so compare
     * them as text such as "0", not as numbers.
     */
    public String planType;
    public String isAvailable;
    public String isCurrent;
    public String giveTypeCode;
    public String giveTypeName;
    /**
     * promotionPrice is a double, while memberIntegral holds a whole-number int.
     */
    public double promotionPrice;
    public int memberIntegral;
    public String couponId;
    public String sptype;
    public String sptypeName;
    public Bean_Plan_coupon coupon;
    /**
     * Each entry carries its own pid, isAvailable and isCurrent, the same keys used in Bean_Gifts.
     */
    public List<Bean_Plan_items> items;
}
