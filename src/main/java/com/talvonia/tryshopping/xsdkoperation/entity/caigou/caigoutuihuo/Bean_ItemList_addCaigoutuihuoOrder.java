package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

/**
 * One line of a return made without a receipt, keyed by itemId and specId.
 */
public class Bean_ItemList_addCaigoutuihuoOrder {
    /**
     * purchaseItemId 否、条形码（标签条码）
     * string
     * 采购进货详情id
     * quantity是、数量
     * number
     * 退货数量(非退货就为这次入库的数量)
     * itemId 是、编码
     * string
     * 商品id
     * specId否、sku条码
     * string
     * 规格id
     */
    public String itemId;
    public String specId;
    /**
     * The quantity to return; for a non-return type it is the quantity put into stock this time.
     */
    public double quantity;
    public double purchasePrice;
}
