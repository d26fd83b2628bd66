/*
 * Request body for adding one item spec to the shopping cart. The @ApiCode annotation ties it to
 * the cart-add path string. It extends BaseRequest, and its values are fixed by the constructor
 * because there are no setters or getters.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/Add")//加入购物车 Business/ShopCart/Add
public class AddShopCartRequest extends BaseRequest
{
    //商品ID(必填)
    private String itemId;
    //规格ID(必填)
    private String specId;
    //数量(必填)
    private int quantity; 
    //订单类型(必填:SO普通订单、PE采购订单)
    private String orderDocType;
    //商品编号集合(非必填)
    private List<String> barcodes;
    //配货分组类型(非必填:none默认的、supplier按供应商) data.ruleType 字段 的参数值
    private String ruleType;

    /**
     * A single barcode held alongside the barcodes list. The constructor sets both independently,
     * so either can be null while the other is filled.
     */
    private String barcode;

    public AddShopCartRequest(String itemId, String specId, int quantity, String orderDocType, List<String> barcodes, String ruleType, String barcode)
    {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.orderDocType = orderDocType;
        this.barcodes = barcodes;
        this.ruleType = ruleType;
        this.barcode = barcode;
    }
}
