/*
 * Data of a barcode search response with four result slots, grouped by the existing comments into
 * two for third-party codes and two for shop barcodes; each slot is a plain reference that starts
 * null.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

public class Bean_Data_searchItemNewApi {

    //只与扫XDSY第三方码有关------------------------------------

    //你可能搜索的商品   ,  无码商品搜索结果
    public Bean_BaseMitemResults_searchItem baseMitemResults;

    //第三方扫码规则匹配的结果
    public Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult;


    //扫shop条形码------------------------------------

    //在市场中能够搜索到的唯一单个商品条形码对应的商品信息
    public Bean_FirstBaseMitemResult_searchItem firstBaseMitemResult;
    //在店铺中能够搜索到的唯一单个商品条形码对应的商品信息
    public Bean_MitemBarcodeResult_searchItem mitemBarcodeResult;
}
