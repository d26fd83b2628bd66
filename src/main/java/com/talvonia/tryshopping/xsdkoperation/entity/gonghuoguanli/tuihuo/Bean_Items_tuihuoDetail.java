/*
 * Serializable bean for one product in a scan result on a return or stock-in screen. It carries
 * identifiers, quantities in base and selected units, prices and money totals, attribute lists for
 * display, unit options and nested BOM items. Three lists start empty, while attrs, unitList and
 * bmItems start null, so code reading those three has to allow for null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoUntiList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码退货，入库界面，扫描结果的单个商品
 */
public class Bean_Items_tuihuoDetail implements Serializable {

    public String orderItemId;
    public String recordId;
    public String itemName;
    public String itemCode;
    public String skuBarcode;
    public String minUnitName;

    public String specId;
    public String specName;
    public int uniqueCodeType;//0无唯一码，1有
    public int orderPromotion;
    public double quantity;
    public double itemQuantity;
    public double baseReQuantity;
    public double unitQuantity;//对应单位率的换算数量
    public double receiptQuantity;
    public String spType;
    public String spTypeName;
    public String itemUnit;

    public double salePrice;//非促销单价
    public double realPrice;//真正成交价
    public double totalSalePrice;
    public double totalRealPrice;
    public double deQuantity;

    public double baseDeQuantity;//单位转换得到的基本数量
    public String unit;
    public String unitName;
    public String userSelectUnit;
    public String remark;
    public double refundQuantity;//可退数量
    public double exchangeQuantity;//可换数量

    public String planId;
    public String planTitle;
    public String itemId;
    public double dealPrice;
    public double unitRate;
    public double realQuantity;

    public double totalMoney;//总退货金额
    public double refundMoney;//退货金额

    public double reQuantity;

    public double num;

    public String headImage;
    public String headImageFull;
    public String imageUrl;

    public List<Bean_gwc_attr> attrs;

    /**
     * Starts as an empty list, so callers can add to it without a null check; showBottomInfos and
     * userbarcodeList are initialised the same way.
     */
    public List<Bean_gwc_attr> allBottomInfos = new ArrayList<>();


    public boolean userIsShowMoreInfo;
    public boolean isShowBottomInfoMore;
    public List<Bean_gwc_attr> showBottomInfos = new ArrayList<>();
    public int isUniqueCode;// 是否是唯一码;   		//1有    0无
    public List<Bean_Items_detail_uniqueCode> userbarcodeList = new ArrayList<>();


    public List<Bean_dinghuoUntiList> unitList;
    /**
     * Children of a BOM item use this same type, so items can nest and serialization walks every
     * level.
     */
    public List<Bean_Items_tuihuoDetail> bmItems;

    // bom相关的参数
    public boolean userIsShowBom;//提供给用户是否真正的显示主Bom 的用户选择控制位
    public int component;// 是否主Bom单品
    public double userSelectCount;
}
