/*
 * Holds two boolean stock switches and a warehouse id; unset booleans read false.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_StockInfo {

    /**
     * bCheckStock : true
     * whsId :
     * bStartBooking : false
     */

    public boolean bCheckStock;
    public String whsId;
    public boolean bStartBooking;

}
