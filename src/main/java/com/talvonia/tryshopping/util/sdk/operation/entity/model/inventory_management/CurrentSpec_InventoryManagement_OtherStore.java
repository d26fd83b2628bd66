/*
 * One item spec in another store; price and inventory are held as strings like every other field,
 * and all are null until set.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model.inventory_management;

public class CurrentSpec_InventoryManagement_OtherStore {

    public String colourName, sizeName;
    public String itemId;
    public String imageUrl;
    public String itemName;
    public String specName, skuBarcode;
    public String specId;

    public String specPrice, specInv;//这个价格和数量
}
