/*
 * One param text and year text pair for a fitting vehicle model.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

public class Bean_AutoParams_goodFixCar {

    /**
     * param_text : 1.6
     * year_text : 2007
     */

    public String param_text;
    public String year_text;
}
