/*
 * Pairs an attribute id with the value to send for it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

/** castWay传递为手动调额的属性传值 */
public class Bean_req_Attrs {

    public String attrId;
    public String value;

}
