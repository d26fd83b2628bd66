package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

/**
 * One key/value option of the take-type list; key is sent back, value is shown.
 */
public class Bean_Datas_TakeTypes {
    /**
     * key : SendMethod1
     * value : 快递发货
     */

    public String key;
    /**
     * Display text for the option.
     */
    public String value;
}
