/*
 * Holds one cart line: its main spec and quantities, its products, gifts and add-ons, its price
 * and discount amounts, and its promotion, rebate, staff and selection state.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class Bean_MapKey{
    public List<Bean_DataLine_SearchGood2> additionalItemProductSet;
    public Bean_CustomDiscount customDiscount;
    public double dealPriceAmount;
    public double discouAmount;
    public List<Bean_DataLine_SearchGood2> giftProductSet;
    public List<Bean_GiveCoupons> giveCoupons;
    public double giveIntegral;
    public String itemKey;
    /**
     * Promotion, customDiscount and rebatesReward are nested in each line, apart from the
     * order-level beans in Bean_Data_gwcResult.
     */
    public Bean_ItemPromotion itemPromotion;
    public double labelPriceAmount;
    public double mainProductQuantity;
    public String mainSpecId;
    public List<Bean_DataLine_SearchGood2> productSet;
    public double quantity;
    public Bean_RebatesReward rebatesReward;
    public String remark;
    public double salePriceAmount;
    public int selectedStatus;
    public int shopCartItemType;
    public Bean_Staff staff;
    public double totalQuantity;

}
