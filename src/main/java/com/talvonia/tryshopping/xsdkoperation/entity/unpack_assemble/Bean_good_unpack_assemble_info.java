package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

/**
 * One line of an assembly order's detail. The sample values are kept in the block below.
 */
public class Bean_good_unpack_assemble_info {
    /*"id": "22323539657558658818",
    "itemCode": "MJ22",
    "salePrice": 0.0,
    "itemId": "21576811378425193070",
    "quantity": 500.0000,
    "skubarcode": "MJ123456789",
    "specId": "-1",
    "lineTotal": 0.00,
    "specName": "规格",
    "isBatch": false,
    "itemName": "明基22",
    "unit": "个"*/
    public String id;
    public String itemCode;
    public double salePrice;
    public String itemId;
    public double quantity;
    /**
     * The lower-case name skubarcode must match the incoming key. Renaming it would stop the value
     * from mapping.
     */
    public String skubarcode;
    public String specId;
    public double lineTotal;
    public String specName;
    public boolean isBatch;
    public String itemName;
    public String unit;
}
