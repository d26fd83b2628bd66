/*
 * Holds the details of one goods item as a plain data object: identifiers, stock and sale
 * quantities, several prices, specification, colour, image, tag, service and unit lists, and
 * integer and string flags. Every field is public and mutable, and each getter returns its field
 * unchanged, so reading a field directly or through its getter gives the same value. There are no
 * setters or constructor, so fields keep Java defaults (null, 0, 0.0) until assigned;
 * userSelectUnitRate is the one exception.
 */
package com.talvonia.tryshopping.entity.response.goods;

import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.goods.GoodsColor;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Bean_serviceList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_caigouUnit;

import java.util.List;

public class GoodsDetailResponse extends BaseResponse {

    public String companyID;
    public String itemId;
    public String itemKey;
    public String itemName;
    public String itemCode;
    public double invQty;
    public String itemType;
    public String isHot;
    public int specType;
    public List<Spec> specList;
    public List<Bean_serviceList> serviceList;
    public List<ImageAdvertBean> imageList;

    public double getSaleQty() {
        return saleQty;
    }

    public String qrCode;
    public String details;
    public double salePrice;
    public double dealPrice;
    public List<GoodsColor> getItemColours() {
        return itemColours;
    }

    public List<GoodsColor> itemColours;

    public double activityPrice;   //活动价格
    public int hasActivityPrice;
    public double maxPrice;    //最高采购价格
    public double minPrice;    //最低采购价格
    public List<Labels> tagList;   //商品标签
    public double newShopCartUnitQty;  //发货时：如果设置了包装单位
    public int isServiceButton;    //是否显示加入服务单
    public int uniqueCodeType;
    public int isBatch;
    public int isOpen;
    //规格状态（商品支持序列号）
    public int isUniqueCode;

    public int getIsOpen() {
        return isOpen;
    }

    public double saleQty;

    public String unit;
    public List<Bean_caigouUnit> unitList;
    public String userSelectUnitId;
    public String userSelectUnitName;
    /**
     * Starts at 1 while every other numeric field starts at 0, so an instance that is never given
     * a rate reports 1, not 0.
     */
    public double userSelectUnitRate = 1;
    public double userSelectUnitExpressFee;

    public String getCompanyID() {
        return companyID;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getDetails() {
        return details;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public String bomId;
    public int bomType;

    public int isStock;

    public double getInvQty() {
        return invQty;
    }

    public String getIsHot() {
        return isHot;
    }

    /**
     * hasSpec is a String while specType is an int; this class never converts one into the other,
     * so each must be read in its own type.
     */
    public String getHasSpec() {
        return hasSpec;
    }

    public int getSpecType() {
        return specType;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public String itemTypeCode;
    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * other reader of this object; the same holds for getSpecList, getItemColours and getTagList.
     */
    public List<ImageAdvertBean> getImageList() {
        return imageList;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    public String hasSpec;

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public List<Labels> getTagList() {
        return tagList;
    }
}
