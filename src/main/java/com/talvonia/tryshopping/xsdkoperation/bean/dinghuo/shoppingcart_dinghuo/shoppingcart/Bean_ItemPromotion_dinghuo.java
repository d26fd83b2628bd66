package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;
import java.util.List;

//"packageType": 1,
//                    "hasGiveProduct": 0,
//                    "isGiftEachLevel": 0,
//                    "planId": "",
//                    "planType": "",
//                    "planTypeName": "",
//                    "planName": "",
//                    "projectId": "",
//                    "hasGiveCoupon": 0,
//                    "spType": "01",
//                    "spTypeName": "可叠加",
//                    "isGiftEachLevel4Superimposed": 0,
//                    "hasSuperimposedPromotion": 0,
//                    "planStatus": 0,
//                    "planTitle": "",
//                    "hasGiveIntegral": 0,
//                    "superimposedPromotions": [],
//                    "buttonCtrl": {
//                        "displayAdditionalButton": 0,
//                        "displayGiftButton": 0,
//                        "displayPackageButton": 1
//          }
public class Bean_ItemPromotion_dinghuo implements Serializable {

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

    public List<Bean_SuperimposedPromotions_dinghuo> superimposedPromotions;

}
