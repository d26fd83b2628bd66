/*
 * Carries four integer flags, one each for the add-on, additional, gift and package buttons.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

public class Bean_ButtonCtrl implements Serializable{
    public int displayAddOnItemButton;
    public int displayAdditionalButton;
    public int displayGiftButton;
    public int displayPackageButton;
}
