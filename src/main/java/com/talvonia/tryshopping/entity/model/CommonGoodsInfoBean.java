/*
 * Serves as one shared, mutable record for a goods line, carrying catalog identity, prices,
 * quantities, promotion, refund, delivery, unit conversion, batch and code-scan state. The fields
 * are public, and many of them can also be reached through getters and setters. Identity for
 * equals and hashCode rests only on itemId and specId, so collections treat two beans with the
 * same pair as one line whatever their counts or prices. Because the fields are public, every
 * holder of a reference sees changes made by the others. Being Serializable, the bean and its
 * nested lists can be written whole with Java serialization.
 */
package com.talvonia.tryshopping.entity.model;

import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_daixiaofahuo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommonGoodsInfoBean implements Serializable {
    /**
     * Half of the identity key used by equals and hashCode. Changing it on a bean already stored
     * in a HashSet or HashMap leaves the bean in the wrong bucket, so lookups stop finding it.
     */
    public String itemId;
    public String itemCode;
    public String skuBarcode;
    public String itemName;
    public String headImage;
    public String headImageFull;
    public String imageUrl;
    public String imageUrlFull;
    /**
     * Kept as a String while the other price fields are double, so arithmetic on it needs parsing
     * first, and the caller must handle a null or non-numeric value.
     */
    public String basePrice;
    public String productType;
    public String productTypeName;
    public String specName;
    /**
     * Other half of the identity key. A null specId still compares, so two beans with the same
     * itemId and both specIds null are equal.
     */
    public String specId;
    public String skuCode;
    /**
     * quantity and itemQuantity are separate doubles, and nothing in this class keeps them in
     * step; each assignment touches only its own field.
     */
    public double quantity;//数量
    public double itemQuantity;
    public String itemUnit;

    public double listPrice;
    public double salePrice;//销售价格

    public String barcode;
    public String id;
    public String detailId;
    public String thisItemId;
    /**
     * thisItemId, thisQty and thisrefundQuantity sit beside itemId, quantity and refundQuantity as
     * independent fields, and setting one never updates its counterpart.
     */
    public double thisQty;
    public double thisrefundQuantity;
//打包费字段
    public double packingCharge;

    /**
     * String flag that starts as "N". It is independent of the boolean isUserSelect, so code
     * reading one does not see changes made to the other.
     */
    public String isSelect = "N";
    public double refundQuantity;
    public double refundAmount;
    public String itemType;
    public String orderItemId;
    public double dealPrice;
    public double specPrice;
    public double memberPrice;
    public double costPrice;
    public double totalIntegral;
    public double promotionPrice;
    public double promotionTotal;
    public String isPromotion;
    public String promotionTag;
    public double totalMoney;
    public double totalQuantity;
    public double integral;
    public String remark;//规格备注信息
    public String installDate;
    public String installStatus;
    public String deliveryDate;
    public String deliveryStatus;
    public List<Bean_gwc_attr> attrs;
    /**
     * Plain double with a getter and setter. It starts at 0 and is never derived from quantity
     * inside this class.
     */
    public double currentSelectCount;

    /**
     * uuids, attrs, labels, barcodeList, batchList and bmItems start null, unlike allBottomInfos
     * and showBottomInfos, so callers must check for null before iterating them.
     */
    public List<String> uuids;
    /**
     * isUniqueCode and isBatch are int flags rather than booleans, so any value that is assigned,
     * not just 0 and 1, is stored unchanged.
     */
    public int isUniqueCode;

    public int uniqueCodeType;   //商品的码类型

    public List<Bean_Lable> labels;
    public double userScanCount;//用户扫码数量

    public List<Bean_Items_detail_uniqueCode> barcodeList;
    public List<BeanPdaPici> batchList;
    public int isBatch;

    /**
     * The no-argument constructor does nothing, so every field keeps its declared default. Only
     * isSelect, unitRate, userSelectUnitRate, allBottomInfos, showBottomInfos and
     * userIsShowMoreInfo start with a value other than null, 0 or false.
     */
    public CommonGoodsInfoBean() {

    }

    /**
     * Nested object that is serialized together with this bean and stays null until assigned.
     */
    public Bean_daixiaofahuo orderitemExpand;


    public String staffCode;
    public String staffName;




    public String bomId;
    public int bomType;
    public int specType;
    public int maySupplyingOrder;
    /**
     * isShowBottomInfoMore, userIsShowMoreInfo and userIsShowBom are separate flags, and none of
     * them is derived from the bottom-info lists.
     */
    public boolean isShowBottomInfoMore;
    public double currentEditCount;
    public double deliveryQuantity;

    /**
     * Hashes just itemId and specId, matching equals so that equal beans share a hash.
     * Objects.hash accepts nulls, so a bean with neither id set still hashes without error.
     */
    @Override
    public int hashCode() {
        return Objects.hash(itemId, specId);
    }

    /**
     * Boolean selection state, kept apart from the String isSelect flag.
     */
    public boolean isUserSelect;//用户是否有点击勾选这个商品

    public double getCurrentSelectCount() {
        return currentSelectCount;
    }

    public void setCurrentSelectCount(double currentSelectCount) {
        this.currentSelectCount = currentSelectCount;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public int getIsUniqueCode() {
        return isUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        this.isUniqueCode = isUniqueCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public double getPromotionTotal() {
        return promotionTotal;
    }

    public void setPromotionTotal(double promotionTotal) {
        this.promotionTotal = promotionTotal;
    }

    //用户选择的单位id
    public String userSelectUnitId;
    //用户选择的单位名称
    public String userSelectUnitName;
    //用户选择单位的价格
    public double userSelectPrice;
    //用户选择单位的换算比列
    public double userSelectUnitRate = 1;
    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getIsPromotion() {
        return isPromotion;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }
    //单位列表
    public List<Bean_UnitList_searchGood> unitList;
    //换算比例
    public double unitRate = 1;
    //基本单位
    public String unit;
    //入库单位数量
    public double unitInQuantity;
    //出库单位数量
    public double unitOutQuantity;
    //商品属性列表
    public List<Bean_gwc_attr> allBottomInfos = new ArrayList<>();
    /**
     * allBottomInfos and showBottomInfos start as two separate empty ArrayLists, so a new bean can
     * be iterated or appended to without a null check. They share elements only if code adds the
     * same objects to both.
     */
    public List<Bean_gwc_attr> showBottomInfos = new ArrayList<>();
    /**
     * Defaults to true, whereas isShowBottomInfoMore and userIsShowBom start false.
     */
    public boolean userIsShowMoreInfo = true;

    public List<Bean_bmItems> bmItems;
    public double pickQuantity;//已拣货数量
    public double pickedQuantity;//已出库数量
    public boolean userIsShowBom;
    public double userSelectUnitExpressFee;
    public double userSelectQty;
    public int userSelectMode;



    /**
     * Uses getClass() rather than instanceof, so a subclass instance never equals a plain
     * CommonGoodsInfoBean. For example, {itemId "A", specId "1", quantity 2} equals {itemId "A",
     * specId "1", quantity 5} because only the two ids are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommonGoodsInfoBean that = (CommonGoodsInfoBean) o;
        return Objects.equals(itemId, that.itemId) &&
                Objects.equals(specId, that.specId);
    }


    /**
     * minPrice, maxPrice, inQuantity, outQuantity and realPrice are independent doubles, and
     * nothing here relates them to each other or to salePrice.
     */
    public double minPrice;
    public double maxPrice;
    public double inQuantity;
    public double outQuantity;
    public double realPrice;

    public String ruleType;
    public String itemKey;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public double getListPrice() {
        return listPrice;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    /**
     * Stores the per-item integral only; the separate totalIntegral field is not recomputed here.
     */
    public void setIntegral(double integral) {

        this.integral = integral;
    }

    //积分
    public double getIntegral() {
        return integral;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public double getTotalIntegral() {
        return totalIntegral;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public void setTotalIntegral(double totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public double getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(double deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setImageUrlFull(String imageUrlFull) {
        this.imageUrlFull = imageUrlFull;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getProductType() {
        return productType;
    }

    public double getCurrentEditCount() {
        return currentEditCount;
    }

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public void setCurrentEditCount(int currentEditCount) {
        this.currentEditCount = currentEditCount;
    }

    public String getThisItemId() {
        return thisItemId;
    }

    public void setThisItemId(String thisItemId) {
        this.thisItemId = thisItemId;
    }

    public double getThisQty() {
        return thisQty;
    }

    public void setThisQty(double thisQty) {
        this.thisQty = thisQty;
    }

    /**
     * Separate from refundQuantity and thisrefundQuantity, and setCurrentRefund changes only this
     * field.
     */
    public double currentRefund;//退单时的退货数量

    public double getCurrentRefund() {
        return currentRefund;
    }

    public void setCurrentRefund(double currentRefund) {
        this.currentRefund = currentRefund;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(double specPrice) {
        this.specPrice = specPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getHeadImageFull() {
        return headImageFull;
    }

    public void setHeadImageFull(String headImageFull) {
        this.headImageFull = headImageFull;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public double getRefundQuantity() {
        return refundQuantity;
    }

    public void setRefundQuantity(double refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public double getInQuantity() {
        return inQuantity;
    }

    public void setInQuantity(double inQuantity) {
        this.inQuantity = inQuantity;
    }

    public double getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(double outQuantity) {
        this.outQuantity = outQuantity;
    }
}
