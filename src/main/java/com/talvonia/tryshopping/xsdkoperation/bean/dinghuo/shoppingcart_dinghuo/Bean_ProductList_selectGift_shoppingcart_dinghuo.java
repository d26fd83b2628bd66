/*
 * Adds the gift flag to the shared item shape; left unset it is false.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_ProductList_selectGift_shoppingcart_dinghuo {
    public double itemQuantity;
    public String specId;
    public String itemUnit;

    /**
     * true-选择赠品，false-删除赠品
     */
    public boolean gift;
}
