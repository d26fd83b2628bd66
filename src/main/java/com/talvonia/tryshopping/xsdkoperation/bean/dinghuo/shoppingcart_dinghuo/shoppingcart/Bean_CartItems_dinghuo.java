/*
 * One line of the ordering cart as the server returns it: its quantities, price totals, promotion
 * state and the products, gifts and add-on items attached to it. Money and quantity fields are
 * doubles, so fractional quantities fit, and the int flags use the 0/1 or status codes given in
 * the field comments. Bean_Data_shoppingcartDetail holds a list of these in cartItems.
 * itemPromotion nests a Bean_ItemPromotion_dinghuo with its own button switches and stacked
 * promotions, and giveCoupons lists the coupons this line hands out. Field names match the JSON
 * keys in the sample above.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

//"additionalItemProductSet": [],
//                    "additionalProductPriceAmount": 0,
//                    "createTime": "2021-05-10",
//                    "dealPriceAmount": 699,
//                    "discouAmount": 0,
//                    "expressFee": 0,
//                    "giftProductSet": [],
//                    "giveCoupons": [],
//                    "giveIntegral": 0,
//                    "hasAvailablePromotion": 0,
//                    "isSupportDelSpec": 0,
//                    "isUniqueCode": 0,
//                    "itemKey": "M5BAO062SOACO6HTV4JR828W8CZW1U2T",
//                    "itemPromotion": {},
//                    "labelPriceAmount": 699,
//                    "mainSpecId": "M5BAO062SOACO6HTV4JR828W8CZW1U2T",
//                    "packageUnitPrice": 0,
//                    "productSet": [],
//                    "promotionSelectionStatus": 0,
//                    "quantity": 2,
//                    "salePriceAmount": 699,
//                    "selectedStatus": 1,
//                    "shopCartItemType": 1,
//                    "specialItemType": 0,
//                    "totalQuantity": 0,
//                    "unit": "件"
public class Bean_CartItems_dinghuo implements Serializable {

    /**
     * 加价购商品
     */
    public List<Bean_DataLine_SearchGood2> additionalItemProductSet;

    /**
     * 加价购商品总价
     */
    public double additionalProductPriceAmount;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 成交总价
     */
    public double dealPriceAmount;

    /**
     * 优惠总金额
     */
    public double discouAmount;

    /**
     * 快递费用
     */
    public double expressFee;

    /**
     * 赠品
     */
    public List<Bean_DataLine_SearchGood2> giftProductSet;

    /**
     * 赠券
     */
    public List<Bean_GiveCoupons_dinghuo> giveCoupons;

    /**
     * 赠送积分
     */
    public int giveIntegral;

    /**
     * 是否有可用的促销
     */
    public int hasAvailablePromotion;

    /**
     * 是否支持删除性别尺码组合,0表示不支持，1表示支持
     */
    public int isSupportDelSpec;

    /**
     * 是否支持溯源码 1为是，0为否
     */
    public int isUniqueCode;

    /**
     * 购物主键
     */
    public String itemKey;

    /**
     * 促销配置 (json数据)
     */
    public Bean_ItemPromotion_dinghuo itemPromotion;

    /**
     * 打印标签总价
     */
    public double labelPriceAmount;

    /**
     * 性别主键
     */
    public String mainSpecId;

    /**
     * 套餐商品单价
     */
    public double packageUnitPrice;

    /**
     * 商品
     */
    public List<Bean_DataLine_SearchGood2> productSet;

    /**
     * 促销选择状态，0表示默认，1表示已选中，其它 表示未选中
     */
    public int promotionSelectionStatus;

    /**
     * 购买数量
     */
    public double quantity;

    /**
     * Sale-price total for the line, kept beside labelPriceAmount and dealPriceAmount. In the
     * sample all three are 699 with quantity 2 and discouAmount 0, so the sample alone cannot tell
     * them apart; check which one a screen needs before swapping them.
     */
    public double salePriceAmount;

    /**
     * 选择状态 1为选中，0未选中
     */
    public int selectedStatus;

    /**
     * 商品类型  0.普通,1.组合套餐，2.普通优惠,3.第二件享折
     */
    public int shopCartItemType;

    /**
     * 秒杀商品
     */
    public int specialItemType;

    /**
     * Not a copy of quantity: in the sample quantity is 2 while totalQuantity is 0. Code that
     * needs the bought amount should read quantity rather than this field.
     */
    public double totalQuantity;

    /**
     * 单位
     */
    public String unit;
}
