/*
 * Result of matching a scanned code against a barcode rule: quantity, regularUnique, rule type and
 * SKU barcode, held by Bean_Data_searchItemNewApi.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

/**
 * 搜索商品匹配的扫码规则结果
 */
public class Bean_BarcodeSearchRuleResult_searchItem {
    //{"quantity":1,"regularUnique":"6AFEBCF92D36DD2647023D133E45DEDB","ruleType":"inventory","skuBarcode":"06911682536140713"}

    public double quantity;//1
    public String regularUnique;
    public String ruleType;//inventory
    public String skuBarcode;//06911682536140713
}
