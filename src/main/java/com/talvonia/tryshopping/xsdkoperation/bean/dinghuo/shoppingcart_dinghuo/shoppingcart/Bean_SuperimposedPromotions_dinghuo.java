package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"groupItemType": "",
//                    "hasGiveProduct": 0,
//                    "spType": "01",
//                    "hasGiveCoupon": 0,
//                    "hasGiveIntegral": 0,
//                    "planStatus": 0
public class Bean_SuperimposedPromotions_dinghuo implements Serializable {

    /**
     * Kept as a String; the sample sends an empty string, so an empty value is not an error.
     */
    public String groupItemType;

    /**
     * 是否有赠品
     */
    public int hasGiveProduct;

    /**
     * Kept as a String code like the parent's spType; in the samples "01" is named 可叠加.
     */
    public String spType;

    /**
     * 是否赠券 1是 0否
     */
    public int hasGiveCoupon;

    /**
     * 是否赠送积分 1是 0否
     */
    public int hasGiveIntegral;

    /**
     * 活动执行状态：1正常，其它不能用
     */
    public int planStatus;

}
