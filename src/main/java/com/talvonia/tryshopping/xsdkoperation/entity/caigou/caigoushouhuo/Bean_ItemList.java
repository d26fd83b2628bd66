/*
 * One line item sent when creating an order; Request_addCaigouShouhuoOrder and
 * Request_addCaigouTuihuoOrder both hold lists of it in itemList.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ItemList {
    public String itemId;
    public String specId;
    public double quantity;//数量
    public String unit;
    public double purchasePrice;//单价
    public String remark;
    public List<BeanPdaPici> batchList;

    public String itemName;
    public String specName;
    /**
     * 发送扫码出库的唯一码字段
     */
    public List<String> barcodes;
}
