package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"buttonCtrl": {
//                    "displayAdditionalButton": 0,
//                    "displayGiftButton": 1,
//                    "displayPackageButton": 0
//          }
public class Bean_ButtonCtrl_dinghuo implements Serializable {

    /**
     * 是否显示加价购按钮(0 不显示 1 显示)
     */
    public int displayAdditionalButton;

    /**
     * Read like the other display flags, 0 to hide and 1 to show; unlike them it has no entry in
     * the sample buttonCtrl JSON, so it stays 0 when the server omits it.
     */
    public int displayAddOnItemButton;

    /**
     * 是否显示 赠品按钮(0 不显示 1 显示)
     */
    public int displayGiftButton;

    /**
     * 是否显示 套餐按钮(0 不显示 1 显示)
     */
    public int displayPackageButton;

}
