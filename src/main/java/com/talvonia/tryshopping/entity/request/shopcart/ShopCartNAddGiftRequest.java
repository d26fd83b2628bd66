/*
 * Request giving one cart entry by shopCartId, pid, itemId and specId, with isSelect, a quantity
 * and a list of pidBarcodes. All seven values come from the single constructor. Only pidBarcodes
 * is public, so it alone can be reassigned from outside the class.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/NAddGift")
public class ShopCartNAddGiftRequest extends BaseRequest {
    private String shopCartId;
    private String pid;
    private String itemId;
    private String specId;
    private String isSelect;
    private double quantity;
    public List<String> pidBarcodes;

    public ShopCartNAddGiftRequest(String shopCartId, String pid, String itemId, String specId,
                                   String isSelect, double quantity, List<String> pidBarcodes) {
        this.shopCartId = shopCartId;
        this.pid = pid;
        this.itemId = itemId;
        this.specId = specId;
        this.isSelect = isSelect;
        this.quantity = quantity;
        this.pidBarcodes = pidBarcodes;
    }
}
