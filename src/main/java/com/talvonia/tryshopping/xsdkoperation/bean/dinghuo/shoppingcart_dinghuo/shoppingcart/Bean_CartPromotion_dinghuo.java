package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;
import java.util.List;

//"planId": "ZIGQ00ML5WUE31CTUKEUYHWLPHN0FHW2",
//                "planName": "固定赠券",
//                "planStatus": 1,
//                "planTitle": "方案",
//                "planType": "13",
//                "planTypeName": "固定赠券",
//                "priceToAchieve": 0,
//                "projectId": "GT15NLGT0XYJKUVAQ81N1ALXIYI1RIRH",
//                "spType": "01",
//                "spTypeName": "可叠加",
//                "hasGiveProduct": 0,
//                "isGiftEachLevel": 0,
//                "hasGiveCoupon": 1,
//                "isGiftEachLevel4Superimposed": 0,
//                "hasSuperimposedPromotion": 1,
//                "hasGiveIntegral": 0,
//                "superimposedPromotions": []
//                "buttonCtrl": {}
//                    "displayAdditionalButton": 0,
//                    "displayGiftButton": 1,
//                    "displayPackageButton": 0
//                }
//            }
public class Bean_CartPromotion_dinghuo implements Serializable {

    /**
     * 活动按钮控制
     */
    public Bean_ButtonCtrl_dinghuo buttonCtrl;

    /**
     * 是否赠券 1是 0否
     */
    public int hasGiveCoupon;

    /**
     * 是否赠送积分 1是 0否
     */
    public int hasGiveIntegral;

    /**
     * 是否赠送商品 1是 0否
     */
    public int hasGiveProduct;

    /**
     * 是否有叠加方案 1是 0否
     */
    public int hasSuperimposedPromotion;

    /**
     * 是否根据等级赠送礼品 1是 0否
     */
    public int isGiftEachLevel;

    /**
     * 叠加方案是否根据等级赠送 1是 0否
     */
    public int isGiftEachLevel4Superimposed;

    /**
     * 包类型
     */
    public int packageType;

    /**
     * 活动ID
     */
    public String planId;

    /**
     * 活动名称
     */
    public String planName;

    /**
     * 活动执行状态：1正常，其它不能用
     */
    public int planStatus;

    /**
     * 活动标题
     */
    public String planTitle;

    /**
     * 活动类型
     */
    public String planType;

    /**
     * 活动类型名称
     */
    public String planTypeName;

    /**
     * 达到的价格
     */
    public double priceToAchieve;

    /**
     * 活动方案ID
     */
    public String projectId;


    /**
     * 活动方案
     */
    public String spType;

    /**
     * 活动方案名称
     */
    public String spTypeName;

    /**
     * Stays null when the JSON has no superimposedPromotions key, so callers should check before
     * iterating; an empty array gives an empty list.
     */
    public List<Bean_SuperimposedPromotions_dinghuo> superimposedPromotions;


}
