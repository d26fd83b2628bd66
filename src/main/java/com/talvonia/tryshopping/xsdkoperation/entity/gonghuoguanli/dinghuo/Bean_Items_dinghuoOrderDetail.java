/*
 * A serializable item line of an order detail that holds values from the order next to user-side
 * fields such as userSelectUnit, userSelectCount and userSelectUniqueCodeList. Unit quantities
 * come in min, mid and max sets, and each set has a name, rate, quantity and line number. A
 * unitList holds the alternative units. Nested lists hold bmItems, giveItems and unique codes.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import java.io.Serializable;
import java.util.List;

public class Bean_Items_dinghuoOrderDetail implements Serializable {
    public boolean userIsShowBom;
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 fit; it defaults to 0, as
     * uniqueCodeType does.
     */
    public int isUniqueCode;
    public int uniqueCodeType;
    public List<Bean_Items_detail_uniqueCode> userSelectUniqueCodeList;
    public boolean userIsShowMoreInfo;
    public int isBatch;

    public String imageUrl;
    public int component;
    public double unitRealPrice;
    public String itemName;
    public double realPrice;
    public String specId;
    public String specName;
    public int maxUnitLineNum;
    public double maxUnitRate;
    public String barcodes;
    public String unit;
    public double itemQuantity;
    public double midUnitQty;
    public double midUnitRate;
    public double maxUnitQty;
    public String midUnitName;
    public String userSelectUnit;
    /**
     * The only field with an initializer: it starts at 1 instead of the 0.0 the other doubles get.
     * For example, 5 × 1 stays 5, while 5 × 0.0 is 0 and 5 / 0.0 is Infinity.
     */
    public double userSelectUnitRate = 1;
    public double lineTotal;
    public String minUnitName;
    public String maxUnitName;
    public String planTitle;
    public double totalExpressFee;
    public int midUnitLineNum;
    public double quantity;
    public String productType;
    public double expressFee;
    public int minUnitLineNum;
    public double minUnitRate;
    public double minUnitQty;
    public String productTypeName;

    public String saleUnitNumber;//sku
    public String itemUnit;
    public String itemUnitCode;
    public String planId;
    public int orderPromotion;//订单级促销
    public String remark;
    public String itemId;
    public String itemCode;

    public String spType;
    public String spTypeName;
    public double exchangeUnitQuantity;
    public double refundUnitQuantity;
    public double userSelectCount;

    public double deQuantity;
    public double baseDeQuantity;
    public double baseReQuantity;

    public String orderItemId;
    public String parentId;

    public double receiptQuantity;

    /**
     * Java serialization of this object succeeds only if the list objects stored in these fields,
     * and their elements, are serializable.
     */
    public List<Bean_DataLine_SearchGood2> bmItems;
    public List<Bean_DataLine_SearchGood2> giveItems;//赠品
    public List<Bean_UnitList_searchGood> unitList;

}
