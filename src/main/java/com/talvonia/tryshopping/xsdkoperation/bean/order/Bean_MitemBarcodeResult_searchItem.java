/*
 * Shop barcode match: barcode, attached barcode, SKU barcode, and int flags for unique and box
 * barcodes, which the sample shows as 1 and 0.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

/**
 * 在店铺中能够搜索到的唯一单个商品条形码对应的商品信息
 */
public class Bean_MitemBarcodeResult_searchItem {
    /*{"barcode":"a z x ","attachBarcode":"","skuBarcode":"iheHCE9up","isUniqueBarcode":1,"isBoxBarcode":0}*/

    public String barcode;
    public String attachBarcode;
    public String skuBarcode;
    public int isUniqueBarcode;
    public int isBoxBarcode;
}
