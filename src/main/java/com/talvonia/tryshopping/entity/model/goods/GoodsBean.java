/*
 * Serializable, cloneable record for one goods line. It holds identity, codes, prices, quantities,
 * the chosen spec, colour and size, and lists of labels, specs, unique codes, batches and
 * attributes. Almost every field is public, so writing a field directly and calling its setter
 * change the same storage, and nothing here recalculates one field from another. Identity is only
 * the item id plus the spec id: equals and hashCode compare those two fields, and getUID builds a
 * text key from them. clone produces a shallow copy that shares every list and nested object with
 * the original.
 */
package com.talvonia.tryshopping.entity.model.goods;

import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Cloneable so that super.clone() in clone() copies the object instead of throwing
 * CloneNotSupportedException.
 */
public class GoodsBean implements Serializable, Cloneable {
    public String id;
    public String staffCode;
    public String staffName;
    public String companyId;
    public int hasLabel;
    /**
     * Starts as null, like specList, attrs, unitList and bmItems. Only the lists created at their
     * declaration (uiqCodeList, barcodeList, batchList, allBottomInfos, showBottomInfos,
     * xShow2WeiList) can be added to without a null check.
     */
    public List<Bean_Lable> labels;
    public String productType;
    public String productTypeName;
    /**
     * setSpecList stores the caller's list reference itself, so later changes to that list show up
     * here.
     */
    public List<GoodsSpec> specList;
    public String qrCode;
    public int serviceProject;
    public String detailId;
    public String itemKey;
    public double itemQuantity;
    public double deliveryQuantity;
    public int isBatch;
    public int isShelves;
    public double labelMoney;
    public double preferentialPrice;
    public String shopCartId;
    public double shopCartQty;
    public int uniqueCodeType;
    public double unitInQuantity;
    public double unitOutQuantity;
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String barcode;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String createDate;

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public void setItemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    public String itemTypeCode;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String unit;

    public int getServiceProject() {
        return serviceProject;
    }

    public void setServiceProject(int serviceProject) {
        this.serviceProject = serviceProject;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String uniqueCode;

    public int getIsUniqueCode() {
        return isUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        this.isUniqueCode = isUniqueCode;
    }

    /**
     * Plain int with no range check, so any value outside 0, 1 and 2 is stored as given.
     */
    public int isUniqueCode; //扫码类型(0:普通条码 1:一物一码 2:批次码）
    /**
     * Starts as an empty list. setUiqCodeList can replace it with any list, including null.
     */
    public List<String> uiqCodeList=new ArrayList<>();
    /**
     * Written by two setters, setDel and setIsDel, which do the same thing.
     */
    public boolean isDel;
    /**
     * Has a setter but no getter, so readers use the field directly. It is not linked to
     * currentColorId or currentCName.
     */
    public GoodsColor currentGoodsColor;

    public List<String> getUiqCodeList() {
        return uiqCodeList;
    }

    public void setUiqCodeList(List<String> uiqCodeList) {
        this.uiqCodeList = uiqCodeList;
    }

    /**
     * Starts as an empty list. A clone shares this same list instance with the original.
     */
    public List<Bean_Items_detail_uniqueCode> barcodeList=new ArrayList<>();

    public void setDel(boolean del) {
        isDel = del;
    }

    /**
     * Starts as an empty list and has no accessor. A clone shares the same instance with the
     * original, so adding a batch to either object adds it to both.
     */
    public List<BeanPdaPici> batchList=new ArrayList<>();

    public void setCurrentGoodsColor(GoodsColor currentGoodsColor) {
        this.currentGoodsColor = currentGoodsColor;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }

    public void setCurrentGoodsSize(GoodsSize currentGoodsSize) {
        this.currentGoodsSize = currentGoodsSize;
    }

    /**
     * Like currentGoodsColor, this has a setter but no getter, and it is kept separately from
     * currentSizeId and currentSName.
     */
    public GoodsSize currentGoodsSize;
    public double mydiscount;// 折扣

    public double getMydiscount() {
        return mydiscount;
    }

    public void setMydiscount(double mydiscount) {
        this.mydiscount = mydiscount;
    }

    public double discount;

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double promotionPrice;

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    // 订单里面的商品id
    public String getoItemId() {
        return oItemId;
    }

    public void setoItemId(String oItemId) {
        this.oItemId = oItemId;
    }

    public String oItemId;
    public double listPrice;

    public double getListPrice() {
        return listPrice;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * Has a getter but no setter, so it can only be set by writing the field.
     */
    public double refundQuantity;

    public double getRefundQuantity() {
        return refundQuantity;
    }

    public double returnableQuantity;//可退数量字段

    public double getReturnableQuantity() {
        return returnableQuantity;
    }

    public void setReturnableQuantity(double returnableQuantity) {
        this.returnableQuantity = returnableQuantity;
    }

    public boolean isShowBottomInfoMore;//是否显示底部展示商品信息

    public double getInvQty() {
        return invQty;
    }

    public void setInvQty(double invQty) {
        this.invQty = invQty;
    }

    public double invQty;

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public double dealPrice;

    public void setSpecPrice(double specPrice) {
        this.specPrice = specPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double specPrice;
    public double memberPrice;

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    // 配送状态
    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String deliveryStatus;
    public double refundMoney;
    public String orderItemId;
    public String skuBarcode;
    public int isStock;

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Holds a string flag that starts as "N", not a boolean.
     */
    public String isSelect = "N";

    public void setHeadImageFull(String headImageFull) {
        this.headImageFull = headImageFull;
    }

    public String getHeadImageFull() {
        return headImageFull;
    }

    public String headImageFull;

    public double getMemberPrice() {
        return memberPrice;
    }

    public String getId() {
        return id;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    // 购物车里面的商品数量
    public double quantity;
    // 总数量
    public double saleQty;

    public double getSpecPrice() {
        return specPrice;
    }

    public String getCurrentSName() {
        return currentSName;
    }

    public void setCurrentSName(String currentSName) {
        this.currentSName = currentSName;
    }

    // 商品id
    public String itemId;
    // 商品名称
    public String itemName;

    public double getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(double saleQty) {
        this.saleQty = saleQty;
    }

    public double salePrice;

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

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double packingCharge;//打包费用

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public void setImageUrlFull(String imageUrlFull) {
        this.imageUrlFull = imageUrlFull;
    }

    // 商品图片路径
    public String imageUrl;
    public String imageUrlFull;
    // 商品编码
    public String itemCode;
    //商品类型
    public String itemType;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }



    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String details; // 备注

    public double unitRate;//商品规格的单位比例

    public String hasSpec; // Y/N

    public String getHasSpec() {
        return hasSpec;
    }

    public void setHasSpec(String hasSpec) {
        this.hasSpec = hasSpec;
    }


    public double minPrice;
    public double maxPrice;

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * 商品规格id
     */
    public String specId;
    /**
     * 当前的商品价格
     */
    public double currentPrice;

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }
    /**
     * 当前的商品合计价格
     */
    public double currentTotal;

    public double getCurrentTotal() {
        return currentTotal;
    }

    public void setCurrentTotal(double currentTotal) {
        this.currentTotal = currentTotal;
    }

    public boolean isSpec() {
        return isSpec;
    }

    public void setIsSpec(boolean isSpec) {
        this.isSpec = isSpec;
    }

    public boolean isSpec;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * 当前的商品规格名字
     */
    public String specName;

    /**
     * 商品id，有规格时拼接规格id
     */
    public String getUID() {
        // When hasSpec is exactly "Y", the spec id is appended with no separator: itemId "A1" and
        // specId "7" give "A17". If specId is null, the result is "A1null". Any other hasSpec
        // value, including null or "y", returns itemId alone.
        return "Y".equals(hasSpec) ? itemId + specId : itemId;
    }
    public int specType;
    /**
     * Starts as true, unlike the other boolean fields, which start as false.
     */
    public  boolean userIsShowMoreInfo=true;
    public int getSpecType() {
        return specType;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<GoodsSpec> getSpecList() {
        return specList;
    }

    public void setSpecList(List<GoodsSpec> specList) {
        this.specList = specList;
    }

    /**
     * setSpec and setIsSpec both write isSpec.
     */
    public void setSpec(boolean spec) {
        isSpec = spec;
    }

    /**
     * 颜色ID
     */
    public String currentColorId;
    /**
     * 尺码ID
     */
    public String currentSizeId;
    /**
     * 当前的商品颜色名字
     */
    public String currentGName;

    public String getCurrentColorId() {
        return currentColorId;
    }

    /**
     * Changes only the id. currentGoodsColor and currentCName are separate fields and are not
     * updated by this call.
     */
    public void setCurrentColorId(String currentColorId) {
        this.currentColorId = currentColorId;
    }

    public String getCurrentSizeId() {
        return currentSizeId;
    }

    public void setCurrentSizeId(String currentSizeId) {
        this.currentSizeId = currentSizeId;
    }

    public String getCurrentGName() {
        return currentGName;
    }

    public void setCurrentGName(String currentGName) {
        this.currentGName = currentGName;
    }

    public double getCurrentIvn() {
        return currentIvn;
    }

    public void setCurrentIvn(double currentIvn) {
        this.currentIvn = currentIvn;
    }

    /**
     * Independent of invQty. Nothing in this class copies one into the other.
     */
    public double currentIvn;

    public List<Bean_DataLine_SearchGood2> bmItems;

    /**
     * 颜色名字
     */
    public String currentCName = "";
    /**
     * 尺码名字
     */
    public String currentSName = "";

    public String getCurrentCName() {
        return currentCName;
    }

    public void setCurrentCName(String currentCName) {
        this.currentCName = currentCName;
    }
    public double costPrice;//成本价

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getMinCostPrice() {
        return minCostPrice;
    }

    public void setMinCostPrice(double minCostPrice) {
        this.minCostPrice = minCostPrice;
    }

    public double getMaxCostPrice() {
        return maxCostPrice;
    }

    public void setMaxCostPrice(double maxCostPrice) {
        this.maxCostPrice = maxCostPrice;
    }

    public double minCostPrice;
    public double maxCostPrice;

    public double outQuantity;//出库数量

    public void setOutQuantity(double outQuantity) {
        this.outQuantity = outQuantity;
    }

    public double getOutQuantity() {
        return outQuantity;
    }

    public double inQuantity;//入库数量

    public void setInQuantity(double inQuantity) {
        this.inQuantity = inQuantity;
    }

    public double getInQuantity() {
        return inQuantity;
    }

    public int   userSelectMode;//会员选择的卖货模式

    public double userSelectQuantity;
    public String userSelectUnitId;
    public double userSelectUnitExpressFee;    //后台保存快递费
    public double userSelectPrice;	            //当前商品对应的 单价
    public String userSelectUnitName = "";
    /**
     * Starts at 1.0, while the other numeric fields start at 0.
     */
    public double userSelectUnitRate = 1.0;

    public String itemUnit;

    public double newShopCartUnitQty;

    public List<Bean_gwc_attr> attrs;

    public List<Bean_gwc_attr> allBottomInfos=new ArrayList<>();

    public List<Bean_gwc_attr> showBottomInfos=new ArrayList<>();

    public List<Bean_UnitList_searchGood> unitList;

    public  int bomType;//bomType 1（生产组装）  2(销售组装) 3(拆卸),

    public String bomId;

    /**
     * Holds nested GoodsBean objects. A clone shares this list with the original, and cloning does
     * not copy the beans inside it.
     */
    public List<GoodsBean> xShow2WeiList=new ArrayList<>();

    public boolean xIs2WeiShow;
    public boolean xIs2Wei;
    public boolean userIsShowBom;

    /**
     * Starts as an empty string rather than null.
     */
    public String ruleType="";


    /**
     * 复制商品
     */
    @Override
    public Object clone() {
        // Stays null if super.clone() throws, because the exception is swallowed below. A caller
        // then receives null instead of an exception.
        GoodsBean goodsBean = null;
        try {
            // Object.clone copies each field value, so lists, labels and the current colour and
            // size objects are shared. To get an independent copy, replace those references on the
            // clone afterwards.
            goodsBean = (GoodsBean) super.clone();
        } catch (Exception ignored) {
        }
        return goodsBean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            GoodsBean goodsBean = (GoodsBean) o;
            // Only itemId and specId are compared, and two nulls count as a match. Two lines with
            // the same item and spec but different quantities or prices are therefore equal, which
            // affects List.contains, List.remove and use as a HashSet or HashMap key.
            if (itemId != null ? !itemId.equals(goodsBean.itemId) : goodsBean.itemId != null) {
                return false;
            } else {
                return specId != null ? specId.equals(goodsBean.specId) : goodsBean.specId == null;
            }
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it uses the same two fields, with a null field counting
        // as 0: when both are null the hash is 0. Changing itemId or specId after inserting the
        // bean into a hash-based collection makes it impossible to find there.
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (specId != null ? specId.hashCode() : 0);
        return result;
    }
}
