/*
 * Returns a page of store product search hits together with scan details: the scanned barcode, its
 * attached code, the barcode rule type, and how many items with the same code and spec the scan
 * counted. Only isUniqueCode and DataLine have setters; the scan fields are plain public fields.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 门店商品搜索
 */
public class ProductSearchResponse extends PageResponse {

    // 是否开启精确查询 ("0":否，"1":是)
    public String isUniqueCode;

    public List<ProductSearchBean> DataLine;


    public double quantity; //  扫码相同货号相同规格的商品个数
    public String barcode; // 商品条形码
    public String attachBarcode; // 商品附加码
    public String ruleType; // 条码规则 （0:没有；1:价格； 2:重量；3:打包数）

    public String getIsUniqueCode() {
        return isUniqueCode;
    }

    public void setIsUniqueCode(String isUniqueCode) {
        this.isUniqueCode = isUniqueCode;
    }

    public List<ProductSearchBean> getDataLine() {
        return DataLine;
    }

    public void setDataLine(List<ProductSearchBean> dataLine) {
        DataLine = dataLine;
    }


}
