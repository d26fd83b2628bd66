/*
 * Serializable payload for one promotion plan: its planId and planName, the levelIds it spans, the
 * coupons offered and the cart products it covers, with a selected total and two int gift flags.
 * Its list element types come from other packages, so Java serialization of this object works only
 * if those classes are Serializable too.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_GiveCoupons_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and any field change
 * breaks reading older serialized copies.
 */
public class Bean_Data_p007 implements Serializable{

    /**
     * coupons : [{"couponName":"专用于鸡的优惠券","couponCanUseQty":1,"couponAmount":1,"discount":10,"couponType":2,"couponSku":"3fc245f7ac9c425f8dc8ac42d5e43cfa","itemKey":"07604045b4a44ac193010fb830486b75_null","couponReducedPrice":10,"couponId":"2935fb7c7f2b42ca9ca4078612d1df97"},{"couponName":"整单的商品券","couponType":1,"couponSku":"f02b0211f71b472584df663c8d56bc78","discount":90,"couponReducedPrice":100,"couponId":"c079e44e02dd45c19595a22ddf39d398"}]
     * selTotalQuantity : 1
     * planId : f8e8c4fb60184767964dc2a8dfdf69b4
     * isGiftEachLevel : 1
     * displayGiftButton : 1
     * shopCartItemProducts : [{"isStock":1,"isNegativeStock":2,"quantity":4,"costPrice":30,"itemUnit":"5dcd66c3345f41db91695909716d85cd","listUnitPrice":35,"skuBarcode":"999","itemId":"b768b1b49b2e44c68d667255302a7383","bomId":"57850b9469b3492f8504ff58c2ea6df9","costTypeCode":"需求以此为价格","packageItemQuantity":"","costExpressFee":50,"isShelves":2,"shelvesMsg":"该商品未上架，无法购买","isRequireInGive":1,"unit":"5dcd66c3345f41db91695909716d85cd","bomType":4,"specId":"8d5ecee5f6ae4e79815c7cb8b130d130","dealPriceAmount":1200,"itemCode":"20191119006","isControlBuy":2,"unitRate":1,"levelId":"e600f333139c4b4582a885ca4d152e21","itemName":"测试了五吨纸","invQty":0,"remark":"","checkType":0,"quantity":4,"itemType":"3","dealUnitPrice":0,"itemKey":"8d5ecee5f6ae4e79815c7cb8b130d130_5dcd66c3345f41db91695909716d85cd","shelvesStatus":0,"isRequireInSuit":1,"isUniqueCode":1},{"isStock":1,"isNegativeStock":1,"quantity":1000000,"costPrice":0,"itemUnit":"5dcd66c3345f41db91695909716d85cd","listUnitPrice":99.99,"skuBarcode":"100244","itemId":"d72230a292f140c6bfb2e745ff9c2f76","bomId":"a8835ff50a554527903a49cb5ff7759f","costTypeCode":"销售订单","packageItemQuantity":"","costExpressFee":2000,"isShelves":1,"shelvesMsg":"已设置自动上下架","isRequireInGive":1,"salePriceAmount":1,"unit":"5dcd66c3345f41db91695909716d85cd","bomType":1,"specId":"1e0f4508e071427dbc82e3964dc2820d","requireQtyInGive":0,"itemCode":"20200104025","isControlBuy":2,"unitRate":1,"levelId":"7","itemName":"优乐美","invQty":0.8,"remark":"","checkType":0,"quantity":100.99,"itemType":"1","isUniqueCode":2,"saleUnitPrice":0.01,"itemKey":"1e0f4508e071427dbc82e3964dc2820d_5dcd66c3345f41db91695909716d85cd","shelvesStatus":0,"isRequireInSuit":1}]
     * levelIds : ["0","1","2","3","4","5","6","7"]
     * planName : 买一份减小钱
     */

    public List<Bean_GiveCoupons_dinghuo> coupons;
    /**
     * Kept as double because product quantities can be fractional, as the sample's second product
     * with quantity 100.99 shows; the sample total here is 1.
     */
    public double selTotalQuantity;
    public String planId;
    public int isGiftEachLevel;
    public int displayGiftButton;
    /**
     * In the sample, each entry's itemKey is its specId and unit joined by an underscore, so the
     * same spec in two units makes two separate entries.
     */
    public List<Bean_DataLine_SearchGood2> shopCartItemProducts;
    /**
     * Level ids are strings even though the sample values run 0 through 7; the gift-list requests
     * carry levelIds in the same List<String> shape.
     */
    public List<String> levelIds;
    public String planName;

}
