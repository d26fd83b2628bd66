/*
 * Serializable data bean for one goods line. It holds item, spec and unit identifiers, prices,
 * quantities, stock, batch and unique-code data, and lists of nested beans of its own type.
 * Callers read and write its public fields directly. A few lists, strings and flags carry non-null
 * defaults so they can be used before anything is assigned. Serializing an instance also
 * serializes every non-null nested bean and list it references, so each of those types must itself
 * be serializable, or writeObject throws NotSerializableException. The equals and hashCode methods
 * narrow identity to specType, specId and itemId, so hash-based collections treat lines for the
 * same item and spec as one.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsColor;
import com.talvonia.tryshopping.entity.model.goods.GoodsSize;
import com.talvonia.tryshopping.entity.model.goods.GoodsSpec;
import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_biaoqian_caigouitem;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_OrderParameters_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_fandian;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_huanbeilv;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_LabelGroups;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_DataLine_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Bean_Member_quanyika_info;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_daixiaofahuo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bean_DataLine_SearchGood2 implements Serializable {


    /**
     * The id field takes no part in equals or hashCode. Two beans with different ids but the same
     * specType, specId and itemId compare equal.
     */
    public String id;
    public String itemCode;
    public String itemName;
    public String unitName;
    public String supplierName;
    public String createDate;

    public String itemId;
    public String bomId;
    public String specId;
    public String bomName;
    public String bomPath;
    public int bomType;
    /**
     * bomProductSet, bmItems, userBomItemList, xGGiList, shopCartItemProducts and giveItems all
     * nest this class inside itself. Of these, only userBomItemList and xGGiList start non-null,
     * so any recursive walk must treat a null list as a leaf.
     */
    public List<Bean_DataLine_SearchGood2> bomProductSet;
    public List<Bean_DataLine_SearchGood2> bmItems;
    public double newShopCartQty;
    public double newShopCartUnitQty;
    public double userSelectQuantity;
    public String userSelectUnitId;
    public double userSelectUnitExpressFee;
    public String materialMsg;
    public String shelvesMsg;
    public double totalQuantity;
    public double totalExpressFee;
    public double costExpressFee;
    public double totalCostExpressFee;
    /**
     * Starts as an empty ArrayList, so callers can add to it without a null check, though the
     * public field can still be reassigned to null.
     */
    public List<Bean_DataLine_SearchGood2> userBomItemList=new ArrayList<>();
    public String userBomHandle;//bom处理方式 //[1:完全自定义;2:自定义打包BOM] [deAndReHandle(默认，退货与出货自动处理)]
    public int minUnitLineNum;

    public int isUniqueCode;
    public int uniqueCodeType;
    /**
     * uniqueCodeSet has no initializer and starts null, while uiqCodeList below it starts as an
     * empty list.
     */
    public List<String> uniqueCodeSet;
    public List<String> uiqCodeList=new ArrayList<>();
    public int checkType;
    /**
     * uuids, barcodeList and batchList each start as their own empty ArrayList, so no two beans
     * share a list instance.
     */
    public List<String> uuids=new ArrayList<>();
    public List<Bean_Items_detail_uniqueCode> barcodeList=new ArrayList<>();
    public List<BeanPdaPici> batchList=new ArrayList<>();


    /**
     * Starts as an empty string rather than null, so calling a String method on it before
     * assignment does not throw.
     */
    public String ruleType="";
    public double realPrice;
    public double promotionPrice;

    public int equityType;

    public double preferentialPrice;

    public Bean_Member_quanyika_info cardInfo;

    public String itemUnitCode;
    public String itemUnit;

    public double unitRate;
    public double unitQuantity;

    public String sourceTypeCode;
    public String sourceTypeName;

    public String productType;
    public String productTypeName;

    public double costPrice;
    public double totalCostPrice;

    public int isGiftList;

    /**
     * userSelectUnitName starts as an empty string rather than null.
     */
    public String userSelectUnitName="";
    /**
     * Defaults to 1 rather than 0. As a multiplier it leaves a quantity unchanged (5 × 1 = 5), and
     * as a divisor it avoids the infinity or NaN that a zero default would give.
     */
    public double userSelectUnitRate=1;

    public int serviceProject;
    public int memberRightsProject;

    public List<Bean_DataLine_memberFWList> memberServiceBuys;

    public String brandId;


    /**
     * Both warehouse flags default to true, so a bean built without setting them reports both
     * batch and unique-code handling as enabled.
     */
    public boolean isCangkuEnablePici=true;
    public boolean isCangkuEnableUniqueCode=true;

    public String staffName;
    public String staffCode;
    public String giftCode;
    public String tagName;
    public int orderPromotion;
    public String shopCartId;

    public int specType;

    public List<Bean_deliveryNos> deliveryNos;
    public Bean_deliveryNos userSelectDelivery;
    public String coponsId;
    public Bean_OrderParameters_p007 orderParameters;
    public int isBatch;
    public int isNegativeStock;
    public int isStock;

    public String installDate;

    public List<Bean_LabelGroups> labelGroups;
    public List<Bean_Lable> labels;

    public int hasLabel;
    public int hasLabelGroup;

    public double labelMoney;

    public boolean xIs2Wei;
    public boolean xIs2WeiShow;
    /**
     * xShow2WeiList and xGGiList start as empty lists, while the xIs2Wei flags start false.
     */
    public List<GoodsBean> xShow2WeiList=new ArrayList<>();
    public List<Bean_DataLine_SearchGood2> xGGiList=new ArrayList<>();

    public double dealPrice;


    /***销售订单新改****************************/
    public double labelPriceAmount;
    public double salePrice;
    public double salePriceAmount;
    public double dealUnitPrice;
    public double dealPriceAmount;
    public String itemTypeCode;
    public String itemTypeName;
    public String basePrice;
    public double saleUnitPrice;
    public double unitRealPrice;
    /*****************************************/

    /**********优惠接口新加字段******************/
    public boolean isUserSelect;
    public int maxUnitLineNum;
    public int midUnitLineNum;
    public double minCostPrice;
    public double maxCostPrice;
    public String levelId;
    public String unitGroupId;
    public double price;
    public double minPrice;
    public double maxPrice;
    public double memberPrice;
    public double integral;
    public String ckvId;
    public String ckvItemId;
    public String itemKey;
    public double tfQuantity;
    public int maySupplyingOrder;
    public double outQuantity;
    public double diffQuantity;
    public String diffStatus;
    public String installStatus;
    public String deliveryStatus;
    public double returnableQuantity;
    public double pickedQuantity;
    public String ckStatus;
    public String purchaseReturnItemId;
    public String purchaseId;
    public String purchaseItemId;
    public double pickQuantity;
    public double exchangeQuantity;
    public String returnStatus;
    public String regularFullCode;
    public double regularQuantity;
    public String regularSku;
    public String regularUnique;
    public boolean userIsShowBom;
    public double userRequireQtyInSuit;
    public double userNoteSelectedQuanity;
    public int userHangType;
    public double userHangYouhui;
    public String moneyOfCard;
    public boolean isDel;

    public String deliveryDate;
    public double deliveryQuantity;


    /**销售档案**/
    public double quantity;
    public double itemQuantity;
    public double itemCount;
    public double lineTotal;
    public double listUnitPrice;
    public double listPrice;
    public double discouAmount;
    public double discount;
    public String details;
    /***************/


    public List<Bean_gwc_attr> attrs;
    /**
     * allBottomInfos and showBottomInfos start as separate empty lists, but attrs above them has
     * no initializer and starts null.
     */
    public List<Bean_gwc_attr> allBottomInfos= new ArrayList<>();
    public List<Bean_gwc_attr> showBottomInfos = new ArrayList<>();
    public boolean isShowBottomInfoMore;


    /**调价信息*/
    public double userSelectPrice;
    public boolean userSelectPriceHasChange;
    public double userDefalutStoreSallPrice;
    public boolean isChangeDefalutStoreSallPrice;

    /**经销商出货*/
    public double invQty;
    public double shopCartQty;
    public double totalMoney;
    public double totalRealPrice;
    public double totalSalePrice;

    public double mydiscount;

    public String validDays;

    public boolean isSpec;
    public int userSelectMode;
    public int userSelectPrintCount;
    public double orderDiscountRepartitionPrice;
    public double orderTotalAmount;
    public double realQuantity;
    public int isRequireInSuit;
    public String specCode;
    public String specName;

    public double discountAmount;
    public double receiptQuantity;

    public String uniqueCode;

    /***返货**/
    public String orderItemId;
    public String porderItemId;
    public String detailId;
    public double returnQty;
    public double unitOutQuantity;
    public double refundAmount;
    public double refundUnitQuantity;
    public double refundQuantity;

    public String qrCode;


    public String recordId;

    public double inWhsQuantity;
    public double requireQtyInSuit;
    public double actuallyPaid;


    public double specPrice;
    public String unit;
    public String itemType;
    public String title;

    public String barcode;
    public String skuBarcode;

    public double thisQty;
    public String whsInItemId;
    public double packingCharge;

    public double onHandQty;
    public double adviseRefundPrice;
    public double packageItemQuantity;

    public double requireQtyInGive;
    public double requireBaseQtyInGive;
    public double isRequireInGive;
    public double baseReQuantity;
    public double baseDeQuantity;

    public double reQuantity;
    public double deQuantity;

    public double sendWhsOnHandQty;

    public double num;
    public boolean canExchange;
    public String hasSpec;
    public int isControlBuy;
    public int isServiceMitem;
    public Bean_daixiaofahuo orderitemExpand;
    public double specInv;
    public String purchasePrice;
    public String thisItemId;
    public double totalIntegral;
    public String costTypeCode;

    public double actuallyUnitPaid;
    public double promotionUnitPrice;
    public double promotionTotal;
    public double refundMoney;
    public String isPromotion;
    public String promotionTag;
    public String planId;
    public String planTitle;


    public double selTotalQuantity;
    public String isCurrent;

    public double purchaseQuantity;
    public double inQuantity;

    public String giftName;
    public double giftMustQty;

    public String oItemId;
    public double alreadyQuantity;
    public double thisrefundQuantity;

    public String whsOutItemId;

    public int component;

    public String spType;
    public String spTypeName;
    public double minUnitQty;
    public double midUnitQty;
    public double maxUnitQty;
    public String minUnitName;
    public String midUnitName;
    public String maxUnitName;
    public double minUnitRate;
    public double midUnitRate;
    public String skuCode;
    public String headImage;
    public String unitId;

    public String parentId;
    public String headImageFull;
    public List<Bean_biaoqian_caigouitem> mitemLabelList;

    public double expressFee;
    public List<GoodsSpec> specList;
    public String currentGName;
    /**
     * currentCName and currentSName start as empty strings, while currentGName has no initializer
     * and starts null.
     */
    public String currentCName="";
    public String currentSName="";
    public GoodsColor currentGoodsColor;
    public GoodsSize currentGoodsSize;
    public String currentColorId;
    public String currentSizeId;
    public double currentPrice;
    public double currentRefund;
    public double currentIvn;
    public double currentTotal;
    public double currentSelectCount;
    public double currentEditCount;

    /**
     * A string flag defaulting to "N". Compare it with equals, not ==, because a deserialized or
     * built string is not guaranteed to be the interned literal.
     */
    public String isSelect="N";

    public List<Bean_shelves> shelves;
    public int isShelves;

    public String isAvailable;

    public List<Bean_DataLine_SearchGood2> shopCartItemProducts;
    public Bean_UnitList_searchGood minUnit;

    public double weighing;
    public String remark;

    public String imageUrl;
    public String imageUrlFull;

    public List<Bean_UnitList_searchGood> unitList;

    public double memberUnitPrice;

    public List<Bean_DataLine_SearchGood2> giveItems;

    public String description;

    public String pid;

    public String saleUnitNumber;

    public double maxUnitRate;
    public Bean_huanbeilv  redoubled;
    public Bean_fandian rebatesReward;
    public double exchangeUnitQuantity;
    public double unitInQuantity;

    public boolean userTagIsContainZero; //标签组里面是否包含了 "[零售价]"

    /**
     * Defaults to true, unlike the other boolean fields here, which start false.
     */
    public boolean userIsShowMoreInfo=true;

    public boolean isUserSelectHanggift;

    public double saleQty;

    public String couponType;


    /**直播组*************************  ************************************************************/
    public String seriesId;

    /**
     * Compares only specType, specId and itemId, with two nulls counting as equal. Every other
     * field, including quantities and prices, is ignored, so List.contains, indexOf and remove
     * match any line with the same item and spec. Because the check uses getClass() rather than
     * instanceof, an instance of a subclass never equals a plain instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Bean_DataLine_SearchGood2 bean_dataLine_searchGood2 = (Bean_DataLine_SearchGood2) o;
        // The int comparison runs first, before the string comparisons.
        if (specType != bean_dataLine_searchGood2.specType) return false;
        // A null specId matches only another null specId; otherwise String.equals compares the
        // contents.
        if (specId != null ? !specId.equals(bean_dataLine_searchGood2.specId) : bean_dataLine_searchGood2.specId != null)
            return false;
        return itemId != null ? itemId.equals(bean_dataLine_searchGood2.itemId) : bean_dataLine_searchGood2.itemId == null;
    }

    /**
     * Hashes the same three fields in the same order as equals, so equal beans always get equal
     * hashes, and a null string contributes 0.
     */
    @Override
    public int hashCode() {
        // Worked example: specType 2 with specId and itemId both null gives 2, then 31·2+0 = 62,
        // then 31·62+0 = 1922. The products can overflow and wrap silently, which is harmless for
        // a hash. Because these fields are public and mutable, changing one while the bean sits in
        // a HashSet or serves as a HashMap key leaves it under the old hash, where lookups no
        // longer find it.
        int result = specType;
        result = 31 * result + (specId != null ? specId.hashCode() : 0);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        return result;
    }
}
