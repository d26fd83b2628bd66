package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_CustomDiscount;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_GiveCoupons;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_ItemPromotion;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_RebatesReward;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Staff;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

/**
 * "products": [
 {
 "itemKey": "2d421888239078fab2cfe3b36e8b1b481487660441617-10",
 "productSet": [ Bean_DataLine_SearchGood2
 {
 "id": "11d470eb7f59bbc15171d559b009e7ca8f7b766ca3f9e0c52b633dd72f83073c",
 "name": "套餐商品A",
 "itemKey": "2d421888239078fab2cfe3b36e8b1b481487660441617-10",
 "itemCode": "10",
 "barCode": "10",
 "mainSpecId": "401a258d7a818079322e6072d997ad2cs3929",
 "projectId": "3df8dc2d66eb1c2d2c5b4d58a5e7bc99",
 "planId": "2d421888239078fab2cfe3b36e8b1b48",
 "inventoryUp": 0,
 "mainSpecName": "AAA",
 "spDetailCount": 0,
 "seriesIdHSW": "4",
 "description": "",
 "seriesNameHSW": "\n",
 "measureUnits": 7,
 "purchasePriceHSW": 0,
 "lowestPriceHSW": 0,
 "longtitudeLongHSW": 0,
 "latAndLogHSW": 0,
 "spType": "PROJECT_SPECIFIC_PRICE",
 "spTypeName": "项目专柜价",
 "finishDate": "2016-02-21 00:00:00.0",
 "startDate": "2017-02-21 00:00:00.0",
 "hasGiveCoupon": 0,
 "hasGiveIntegral": 0,
 "hasGiveProduct": 0,
 "barWeight": "2",
 "quantity": "10",
 "productCode": "10",
 "productImgUrl": "",
 "justTakeNumber": 0,
 "projec tName": "x测试",
 "projectId": "3df8dc2d66eb1c2d2c5b4d58a5e7bc99",
 "packageContentDesc": null,
 "expirationTime": null,
 "spellGroup_limitedBuy": null,
 "afterExpiryTime": null,
 "biggerBarId": null,
 "dealPriceAmount": 0,
 "sortHSW": 10,
 "isSetMealHSW": 2,
 "helpText": null,
 "brandId": null,
 "timesType": null,
 "timesCount": null,
 "validDateType": null,
 "validDate": null,
 "saleTotalNumHSW": 0
 },
 */
public class Bean_CartItems implements Serializable {
    /**
     * "itemKey": "90fea62a3486eabe687a696135e0a8f01487658914382-22",
     * "labelPriceAmount": "200",
     * "salePriceAmount": "1",
     * "discouAmount": "0",
     * "dealPriceAmount": "1",
     * "totalQuantity": "1",
     * "quantity": "1",
     * "unit": "件",
     * "selectedStatus": 1,
     * "promotionSelectionStatus": 1,
     * "hasAvailablePromotion": 0,
     * "createTime": "2017-02-21 18:48:34",
     * "isSupportDelSpec": 1,
     * "specialItemType": "DEFAULT",
     * "packageUnitPrice": "0",
     * "additionalProductPriceAmount": "0",
     * "giveIntegral": "0",
     */
    public String itemKey;
    /**
     * The label unit price. salePriceAmount is the unit price after discount.
     */
    public double labelPriceAmount;
    public double salePriceAmount;
    /**
     * The discount amount, and dealPriceAmount is the total after it. Sample: label 20, deal 0.05.
     */
    public double discouAmount;
    public double dealPriceAmount;
    /**
     * Both quantities are doubles because the server may send them as strings such as "1".
     */
    public double totalQuantity;
    public double quantity;
    public String unit;
    /**
     * 1 means the line is selected, by the cart doc's 1/0 pay status.
     */
    public int selectedStatus;
    public int promotionSelectionStatus;
    public int hasAvailablePromotion;
    public String createTime;
    /**
     * 1 in the samples.
     */
    public int isSupportDelSpec;
    public int specialItemType;
    public int shopCartItemType;
    public double packageUnitPrice;
    public double additionalProductPriceAmount;
    public double giveIntegral;
    /**
     * "mainSpecId": "401a258d7a818079322e6072d997ad2cs3929",
     * "staff": {
     * "staffCode": "001",
     * "staffId": "3df8dc2d66eb1c2d2c5b4d58a5e7bc99",
     * "staffName": "测试"
     * },
     * "productSet": [
     */

    public String mainSpecId;
    /**
     * The staff member attached to this line, holding staffCode, staffId and staffName.
     */
    public Bean_Staff staff;
    public Bean_CustomDiscount customDiscount;
    /**
     * The products behind this line. For a set meal it holds each component.
     */
    public List<Bean_DataLine_SearchGood2> productSet;

    /**
     * "itemPromotion": {
     * "hasAvailableCoupon": 0,
     * "hasAvailableGiveCoupon": 1,
     * "hasAvailableExchangeCoupon": 0
     * },
     * "rebatesReward": {
     * "companyId": "10000",
     * "createDate": "2016-07-06 10:29:24",
     * "createId": 1,
     * "createName": "system",
     * "groupId": "10000",
     * "id": "2552154854",
     * "isDefault": -1,
     * "lineNum": 2,
     * "modifyDate": "2016-08-02 14:36:25",
     * "modifyId": null,
     * "modifyName": "system",
     * "value": 1.5
     * },
     * "giftProductSet": [],
     * "giveCoupons": [],
     * "customDiscount": {
     * "minRangeAmount": "0",
     * "maxRangeAmount": "0",
     * "discountRate": "0",
     * "customDiscountType": "DEAL_PRICE"
     * },
     * "additionalItemProductSet": []
     */
    public Bean_ItemPromotion itemPromotion;
    /**
     * The line's rebate row. Its value field can be fractional, such as 1.5.
     */
    public Bean_RebatesReward rebatesReward;
    /**
     * These lists may come back empty ([]) or be missing, and a missing list stays null.
     */
    public List<Bean_DataLine_SearchGood2> giftProductSet;
    public List<Bean_GiveCoupons> giveCoupons;
    public List<Bean_DataLine_SearchGood2> additionalItemProductSet;
}
