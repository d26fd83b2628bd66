/*
 * Names one cart product to clear, by its item key and spec id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

public class Bean_clearHYJOrder {

    /*
    * {
          "itemKey": "string",
          "specId": "string"
        }
    * */

    public String itemKey;
    public String specId;
}
