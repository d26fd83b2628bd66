/*
 * Ties an attribute code and value to one order line and one serial code.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

/** orderAttrs传递手动调额的属性传值 */
public class Bean_req_orderAttrs {

    public String orderItemId;
    public String uniqueCode;
    public String attrVal;
    public String attrCode;

}
