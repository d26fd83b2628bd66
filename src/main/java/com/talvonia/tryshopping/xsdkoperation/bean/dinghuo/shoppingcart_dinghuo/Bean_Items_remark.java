/*
 * Pairs one specId with its remark text, listed inside Bean_ProductRemarks_itemRemark.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_Items_remark {

    /**
     * remark :
     * specId : 221a9d90fa5f41bba06171b5cf632f75
     */

    public String remark;
    public String specId;
}
