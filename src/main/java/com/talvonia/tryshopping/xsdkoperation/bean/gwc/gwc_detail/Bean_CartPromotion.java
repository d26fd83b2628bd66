package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_ButtonCtrl;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车套餐信息
 * "cartPromotion": {
 * "planId": "2d421888239078fab2cfe3b36e8b1b48",
 * "projectId": "3df8dc2d66eb1c2d2c5b4d58a5e7bc99",
 * "planStatus": 1,
 * "planName": "smssssss",
 * "planTitle": "测试",
 * "spType": "PACKAGE_PRICE",
 * "spTypeName": "套餐价",
 * "packageType": 1,
 * "hasSuperimposedPromotion": 0,
 * "hasGiveCoupon": 0,
 * "hasGiveIntegral": 0,
 * "hasGiveProduct": 0,
 * "buttonCtrl": {
 * "spType": "PACKAGE_PRICE",
 * "buttonName": "查看详情",
 * "estType": "GET",
 * "path": "promotion/promotionpackage/packageDetail.do",
 * "pathCode": "PACKAGE_MINUS",
 * "params": {
 * "planId": "2d421888239078fab2cfe3b36e8b1b48"
 * }
 * }
 * },
 */
// 套餐
public class Bean_CartPromotion implements Serializable {
    /**
     * The id of the set meal plan this cart promotion belongs to.
     */
    public String planId;// 套餐方案Id
    public String projectId;
    /**
     * 1 in the samples.
     */
    public int planStatus;
    public String planName;
    public String planTitle;
    /**
     * Read as a 0/1 flag, like the hasGive* fields below.
     */
    public int hasSuperimposedPromotion;// 是否存在可用叠加优惠组合
    public int hasGiveCoupon;// 是否赠送优惠卷
    public int hasGiveIntegral;// 是否赠送积分
    public int hasGiveProduct;// 是否赠送产品
    public String spType;
    public String spTypeName;
    /**
     * 1 in the samples.
     */
    public int packageType;
    /**
     * The button data for the details action: its path, method and params.
     */
    public Bean_ButtonCtrl buttonCtrl;


    /*
    * "superimposedPromotions": [
                {
                    "groupItemType": "1",
                    "spType": "GIVE_INTEGRAL",
                    "hasGiveCoupon": 0,
                    "hasGiveIntegral": 1,
                    "hasGiveProduct": 0,
                    "planStatus": 1
                }
            ],
     Group_An按钮,弹出的可叠加优惠:
     GiveProduct赠送商品
     GiveIntegral赠送积分
     ExchangeCoupon赠券优惠卷
    * */
    public List<Bean_SuperimposedPromotions> superimposedPromotions;
}
