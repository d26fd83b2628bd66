/*
 * Payload of the ordering cart detail response, carried as the data field of
 * Response_getShoppingcartDetailForDinghuo. It gathers the cart-level money totals, counts and
 * flags, the cart lines as Bean_CartItems_dinghuo, and nested objects for address, company info,
 * coupon, invoice header, cart promotion, points deduction and delivery. Nested objects and lists
 * stay null when the server leaves them out, while numbers read 0. In the sample amountPayable and
 * amountActuallyPaid are both 699 while couponAmount and totalDiscountAmount are 600. So do not
 * assume the paid figure equals payable minus the discount total.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_custom;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_detail_delivery;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

//"amountActuallyPaid": 699,
//        "amountPayable": 699,
//        "cartCoupon": {
//                "couponAmount": 600,
//                "couponCanUseQty": 1,
//                "couponId": "UAP8BYOPVLEVYBV0ESFRRKC46EHCEX7Y",
//                "couponName": "优惠券20210507",
//                "couponReducedPrice": 600,
//                "couponSku": "I20K1IDFH1J5PKW4IQ3ZB081VDN1V924S",
//                "couponType": 0,
//                "discount": 0,
//                "itemKey": "HO9UYNDBX6XR9XU0XTNILJS984PMOC2G",
//                "specId": "I20K1IDFH1J5PKW4IQ3ZB081VDN1V924S"
//        },
//        "couponAmount": 600,
//        "couponId": "UAP8BYOPVLEVYBV0ESFRRKC46EHCEX7Y",
//        "expressFee": 0,
//        "expressFeeCalculateType": 0,
//        "giftProductSet": [],
//        "giveCoupons": [],
//        "giveIntegral": 0,
//        "hasAvailablePromotion": 0,
//        "itemsAmountActuallyPaid": 699,
//        "itemsTotalDiscountAmount": 0,
//        "orderDiscountAmount": 0,
//        "promotionSelectionStatus": 0,
//        "totalDiscountAmount": 600,
//        "totalItemUnitDiffAmount": 0,
//        "totalQuantity": 2
public class Bean_Data_shoppingcartDetail implements Serializable {


    /**
     * 加价购商品
     */
    public List<Bean_DataLine_SearchGood2> additionalItemProductSet;

    /**
     * 收货地址
     */
    public Bean_Address_dinghuo address;

    /**
     * 实际支付
     */
    public double amountActuallyPaid;

    /**
     * 应支付金额
     */
    public double amountPayable;

    /**
     * List of Bean_gwc_attr entries. It is absent from the sample, so Java leaves it null unless
     * the response sets it; check before iterating.
     */
    public List<Bean_gwc_attr> attrs;

    /**
     * Company name, expected delivery date and the needPay flag, where needPay 1 means the order
     * must be paid at once and 0 means it need not.
     */
    public Bean_CartCompanyInfo_dinghuo cartCompanyInfo;

    /**
     * 购物车优惠券
     */
    public Bean_CartCoupon_dinghuo cartCoupon;

    /**
     * 开票信息
     */
    public Bean_cartInvoiceHeader_dinghuo cartInvoiceHeader;

    /**
     * 购物车商品集合
     */
    public List<Bean_CartItems_dinghuo> cartItems;

    /**
     * 购物车促销
     */
    public Bean_CartPromotion_dinghuo cartPromotion;

    /**
     * 优惠金额
     */
    public double couponAmount;

    /**
     * 优惠券id
     */
    public String couponId;

    /**
     * 自定义抵扣
     */
    public Bean_AccountInfo_custom customAccount;

    /**
     * 单品折扣时自定义抵扣
     */
    public double customDiscountAmount;


    /**
     * 积分抵扣
     */
    public Bean_jifen_dikou deductInfo;

    /**
     * 发货线路、网点信息
     */
    public Bean_dinghuo_detail_delivery deliveryTypeInfo;

    /**
     * 快递费用
     */
    public double expressFee;

    /**
     * 快递费用计算类型 0本地自动带出 1请求接口自动带出 2不带出
     */
    public int expressFeeCalculateType;

    /**
     * 赠品
     */
    public List<Bean_DataLine_SearchGood2> giftProductSet;

    /**
     * 赠送优惠券
     */
    public List<Bean_GiveCoupons_dinghuo> giveCoupons;

    /**
     * 赠送的积分
     */
    public double giveIntegral;

    /**
     * Absent from the sample and kept apart from giveIntegral. As a double it reads 0 when the
     * response omits it.
     */
    public double giveIntegralMultiple;

    /**
     * 是否B2B运费
     */
    public int isB2bFreight;

    /**
     * 是否是服务单  0否  1是
     */
    public int isServiceOrder;


    /**
     * Paid amount for the items alone. In the sample it is 699, equal to amountActuallyPaid, with
     * itemsTotalDiscountAmount and orderDiscountAmount both 0.
     */
    public double itemsAmountActuallyPaid;

    /**
     * 单品总共的折扣
     */
    public double itemsTotalDiscountAmount;

    /**
     * 购物车总金额的折扣
     */
    public double orderDiscountAmount;

    /**
     * 是否有可用的促销 0表示没有，1表示有
     */
    public int hasAvailablePromotion;

    /**
     * Bean_CartItems_dinghuo documents the same field as 0 default, 1 selected and any other value
     * not selected; the sample shows 0 here.
     */
    public int promotionSelectionStatus;

    /**
     * 备注
     */
    public String remark;

    public double roundingAmount;

    /**
     * 优惠合计
     */
    public double totalDiscountAmount;

    /**
     * 单位差价金额汇总
     */
    public double totalItemUnitDiffAmount;

    /**
     * 总数量
     */
    public double totalQuantity;


    /**
     * Absent from the sample, unlike totalQuantity (2 there). It reads 0 when unset, so a zero
     * does not prove nothing is selected.
     */
    public double totalSelectQuantity;


}
