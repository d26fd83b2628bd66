package com.talvonia.tryshopping.entity.model.shopcart;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Bean_barcodes;

import java.io.Serializable;
import java.util.List;

public class ShopCartItemBean implements Serializable {

    public double quantity;
    public String itemId;
    public String specId;
    public double invQty;
    public String id;
    public int isUniqueCode;
    public List<Bean_barcodes> barcodes;
    public String itemName;
    public String specName;
    public String planType;
    public String planId;
    public String productType;
    public boolean userIsShowBom;
    public List<PromotisonPlanInshopItemBean> items;
    public String planStatus;
    public String spType;
    public String planTitle;
    public String headImageFull;
    public String skuBarcode;
    public String dealPrice;
    public String listPrice;
    public String basePrice;
    public String memberPrice;
    public List<ShopCartItemBean> combiItems;
    public List<EditPreferentiaItemBean> plans;
    public List<TagGoodBean> labelItems;
    public int hasLabel;
    public String spTypeName;
    public String suitItemQty;
    public double suitQty;
    public String suitMoney;
    public String suitPrice;
    public String promotionPrice;
    public String combiPromotion;
    public String hasGift;
    public List<Bean_bmItems> bmItems;
    public int isStock;

    public double getQuantity() {
        return quantity;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public double getInvQty() {
        return invQty;
    }

    public String getId() {
        return id;
    }

    public int getIsUniqueCode() {
        return isUniqueCode;
    }

    public List<Bean_barcodes> getBarcodes() {
        return barcodes;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPlanId() {
        return planId;
    }

    public String getProductType() {
        return productType;
    }

    public List<PromotisonPlanInshopItemBean> getItems() {
        return items;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getSpType() {
        return spType;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getHeadImageFull() {
        return headImageFull;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public List<ShopCartItemBean> getCombiItems() {
        return combiItems;
    }

    public List<EditPreferentiaItemBean> getPlans() {
        return plans;
    }

    public String getSpTypeName() {
        return spTypeName;
    }

    public String getSuitItemQty() {
        return suitItemQty;
    }

    public double getSuitQty() {
        return suitQty;
    }

    public String getSuitMoney() {
        return suitMoney;
    }

    public String getSuitPrice() {
        return suitPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getCombiPromotion() {
        return combiPromotion;
    }

    public String getHasGift() {
        return hasGift;
    }
}
