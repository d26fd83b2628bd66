/*
 * Describes one item found by a barcode or item search: int flags, prices, inventory, identifiers,
 * unit choice and nested data. The same type serves as firstBaseMitemResult in
 * Bean_Data_searchItemNewApi and as each content element of Bean_BaseMitemResults_searchItem.
 * Nested values sit in expandData, mitemBarcodeDtos and unitList.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码规则匹配到的商品结果
 */
public class Bean_FirstBaseMitemResult_searchItem implements Serializable {
    /*{"salePriceRange":"1.0~1.0","maxPrice":1,"specType":1,"hasLabel":0,"minPrice":1,"imageUrl":"...","isBatch":0,"expandData":{
        "itemUnit":"斤",
        "unitInQuantity":1,
        "unitRate":1,
        "unitOutQuantity":1,
        "itemQuantity":1
    },"itemCode":"PLUTEST0001","itemName":"散装商品","costPrice":0,"dealPrice":1,"itemKey":"E7E0BD75C6C1D1FA9F1081F16717DA12","unit":"斤","itemId":"74790F5E78808A00405D972356FB57DF","bomId":"","userSelectUnitName":"斤","isUniqueCode":0,"userSelectUnitRate":1,"userSelectUnitExpressFee":0,"skuBarcode":"PLUTEST0001","shopCartQty":0,"bomType":0,"specId":"66D18EAA9854142E9CEE8BCF9B22A508","userSelectUnitId":"","specName":"默认规格","specPrice":1,"unitList":[{"shopId":"0ECBC09ABA7CE36D5BBB66C99BDA6AAB","name":"两","rate":10,"id":"E77A42789897A9B5DFA9EFC713B546FD"},{"shopId":"0ECBC09ABA7CE36D5BBB66C99BDA6AAB","name":"斤","rate":1,"id":"FD54C227DAD9348E3CAA4E4C62A90D08"}],"mitemBarcodeDtos":[],"specInv":129.01,"uniqueCodeType":0,"weighing":1}*/

    public int bomType;
    /**
     * These flags are ints, not booleans, in line with the numeric values in the sample, e.g.
     * isBatch 0 and weighing 1.
     */
    public int hasLabel;
    public int isBatch;
    public int isUniqueCode;
    public int specType;
    public int uniqueCodeType;
    public int weighing;
    public double costPrice;
    public double dealPrice;
    /**
     * The sample pairs minPrice 1 and maxPrice 1 with salePriceRange "1.0~1.0"; both forms are
     * stored, and nothing here keeps them in step.
     */
    public double maxPrice;
    public double minPrice;
    public double shopCartQty;
    public double specInv;
    public double specPrice;
    public double userSelectUnitExpressFee;
    /**
     * Starts at 1, as in the sample, while the other doubles default to 0.
     */
    public double userSelectUnitRate = 1;
    public String bomId;
    public String imageUrl;
    public String itemCode;
    public String itemId;
    public String itemKey;
    public String itemName;
    /**
     * Separate from unit; the sample carries unit at the top level and itemUnit only inside
     * expandData.
     */
    public String itemUnit;
    public String salePriceRange;

    public String skuBarcode;
    public String specId;
    public String specName;
    public String unit;
    public String userSelectUnitId;
    public String userSelectUnitName;
    /**
     * Nested quantities and unit data, whose own unitRate also defaults to 1.
     */
    public Bean_BarcodeSearchRuleResult_expandData expandData;
    /**
     * Elements compare equal by barcode alone, so list lookups such as contains match on barcode
     * whatever the other fields hold.
     */
    public List<Bean_Items_detail_uniqueCode> mitemBarcodeDtos;
    /**
     * In the sample each entry has a name and a rate, e.g. 两 at rate 10 and 斤 at rate 1, next to
     * userSelectUnitName 斤 and userSelectUnitRate 1.
     */
    public List<Bean_UnitList_searchGood> unitList;//新的单位类型
}
