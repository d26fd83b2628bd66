/*
 * Describes one promotion plan: its confirmed items, plan identity and type, availability flags,
 * coupon and price. It is used by both Bean_DataLine_dinghuoShopCart.plans and
 * Response_getDinghuoShopcartCuXiaoList.plans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;
import java.util.List;

public class Bean_Plans_dinghuoShopcart implements Serializable {


    /**
     * Items use the confirmed-cart item bean, not the cart line bean.
     */
    public List<Bean_Items_quedingDinghuoShopcart> items;

    public String planId;// 促销方案id
    public String planTitle;// 促销方案标题
    public String planType;// 优惠类型 1优惠
    public String sptype;// 货品类型
    public String sptypeName;// 货品类型名称
    public String planTypeName;// 优惠类型名称


    /**
     * The coupon type has no fields, so couponId is the only coupon reference that carries a
     * value.
     */
    public Bean_Coupon_dinghuoShopcart coupon;
    public String isCurrent;// 是否存在
    public String giveTypeCode;
    public String giveTypeName;
    public String isAvailable;// 整个套餐/促销方案的是否满足使用要求（1点击更改为可用或者0点击更改为其它）
    public String couponId;// 优惠券id
    public String groupItemType;// 商品组类型
    public String groupItemTypeName;// 商品组类型名称

    public double promotionPrice;// 到手价
    public double memberIntegral;// 会员积分/任务积分

}
