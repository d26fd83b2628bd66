/*
 * Holds four int flags, one per cart button, carried by Bean_CartPromotion in its buttonCtrl
 * field.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_ButtonCtrl {

    /**
     * displayAddOnItemButton : 1
     * displayPackageButton : 0
     * displayAdditionalButton : 0
     * displayGiftButton : 1
     */

    public int displayAddOnItemButton;
    public int displayPackageButton;
    public int displayAdditionalButton;
    public int displayGiftButton;

}
