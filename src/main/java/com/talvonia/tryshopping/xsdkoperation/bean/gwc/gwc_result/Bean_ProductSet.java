/*
 * Serializable bean for one product line in a cart or order, holding identity, units and
 * conversion rates, quantities, prices and discounts, express fees, gift and BOM settings, and
 * unique-code lists. Lists of the same type hold BOM children and cart sub-items, so an instance
 * can form a tree. Equality and hashing depend only on itemId and specId.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_OrderParameters_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_fandian;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_huanbeilv;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, every non-null nested bean and list element must be
 * serializable too, or writing the object throws NotSerializableException.
 */
public class Bean_ProductSet implements Serializable {


    public String itemName;
    public String itemCode;

    public String itemKey;

    public int hasLabelGroup;
    public int memberRightsProject;//权益商品类型
    public int serviceProject;// 服务项目
    public int equityType;


    public String productType;//商品类型
    public String productTypeName;//商品类型名称


    public String unitGroupId;
    public List<Bean_UnitList_searchGood> unitList;
    public String userSelectUnitId;

    public double packageItemQuantity;
    /**
     * Starts at 1 while every other numeric field starts at 0, so multiplying a quantity by it
     * leaves the quantity unchanged until a unit is chosen.
     */
    public double userSelectUnitRate = 1;  //  用户选择的计量单位的比率

    public double quantity;//后台数量
    public double num;//本地使用数量
    public double userSelectUnitExpressFee;//  用户选择的计量单位对应到本商品的快递费
    public double expressFee;
    public double totalExpressFee;
    public double totalCostExpressFee;
    public String userSelectUnitName;

    public String specId;
    public String specName;

    public double weighing;//已称重的（重量）

    public int isNegativeStock;//是否允许负库存录单。0不允许；1允许；

    public Bean_fandian rebatesReward;
    public double listUnitPrice;
    public int isShelves;
    public String shelvesMsg;


    public double unitRate;//转换率(选择规格时按照规格找出来的比率)(单位转换率)
    public List<Bean_gwc_attr> attrs;//规格

    public double discount;//折扣
    public double actuallyPaid;//实付
    public double actuallyUnitPaid;
    public double userHangYouhui;//挂单页折扣用


    public int bomType;// 1 子BOM 单品 不可单独购买 2 主Bom
    public String bomPath;
    public String bomName;
    public String bomId;
    /**
     * Children of a BOM item share this type, so nesting can go several levels deep and
     * serialization walks the whole tree.
     */
    public List<Bean_ProductSet> bomProductSet;


    public int isGiftList;//1赠送商品
    public String remark;


    public Bean_huanbeilv redoubled;

    public List<String> uniqueCodeSet;//唯一码
    public List<Bean_Items_detail_uniqueCode> barcodeList;// 唯一码（后台）

    // 赠品参数
    public double requireQtyInGive;
    public double requireBaseQtyInGive;
    public double giftMustQty;
    public int userHangType;//挂单找回的赠送商品类型  1多选 0单选   默认0
    public boolean isUserSelectHanggift;
    /**
     * Sub-items use this same type, so equality and serialization rules apply to them as well.
     */
    public List<Bean_ProductSet> shopCartItemProducts;
    public boolean isChangeDefalutStoreSallPrice;
    public String seriesId;
    public double isRequireInGive;//1必赠商品
    public double requireQtyInSuit;
    public int isRequireInSuit;
    public int isControlBuy;


    public int isStock;//是否是库存商品
    public String levelId;

    /**
     * bom相关的参数
     */
    public boolean userIsShowBom;//提供给用户是否真正的显示主Bom 的用户选择控制位
    public double userRequireQtyInSuit;
    public double userNoteSelectedQuanity;//用户真实选择的，绑定UI的数量

    public int isServiceMitem;
    public List<Bean_LabelGroups> labelGroups;
    public String brandId;
    public double itemQuantity;//购买数量
    public double costExpressFee;
    public Bean_OrderParameters_p007 orderParameters;
    public String skuBarcode;

    @Override
    public boolean equals(Object o) {
        // Equal when both itemId and specId match, where null matches only null; quantities,
        // prices and all other fields are ignored. A set or map keyed by these beans therefore
        // keeps one entry per item-and-spec pair.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bean_ProductSet that = (Bean_ProductSet) o;

        if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) return false;
        return specId != null ? specId.equals(that.specId) : that.specId == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so it stays consistent with equals.
        // Null counts as 0, so an instance with both fields null hashes to 31 * 0 + 0 = 0.
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (specId != null ? specId.hashCode() : 0);
        return result;
    }

    public double selTotalQuantity;//已选数量

    public String costTypeCode;//成本类型编号

    public double discouAmount;//订货明细折扣金额
    public int checkType;//折扣类型--1为商品折扣，2为组合折扣，3为商品促销价

    public String itemType;// 商品类型
    public String itemUnit;
    public String unit;

    public double costPrice;
    public double salePriceAmount;//非促销价
    public double saleUnitPrice;
    public double labelPriceAmount;
    public double memberUnitPrice;
    public double promotionUnitPrice;
    public double orderDiscountRepartitionPrice;
    public double userDefalutStoreSallPrice;//用户默认的促销价格

    public String headImage;
    public String description;

    public double discountAmount;
    public double dealPriceAmount;

    public double dealUnitPrice;

    public double invQty;//库存
    public int isUniqueCode;// 是否是唯一码;   		//1有    0无

    public String itemId;//商品ID

    public String moneyOfCard;//代金券金额  折扣券金额
}
