/*
 * Bundle reference used by promotion plans: bomId, a double quantity and an int isControlQty flag.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_ProductBom {

    /**
     * bomId : 0
     * quantity : 0
     * isControlQty : 1
     */

    public String bomId;
    public double quantity;
    public int isControlQty;

}
