/*
 * One unique code with its attachBarcode, an int isOpenUniqueCodeAttr flag and a list of
 * Bean_Attrs_dinghuo attributes.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.util.List;

public class Bean_UniqueCodes_dinghuo_additionalItem {
    public int isOpenUniqueCodeAttr;
    public String uniqueCode;
    public String attachBarcode;
    public List<Bean_Attrs_dinghuo> attrs;

}
