/*
 * Wraps the Bean_Items_detail_uniqueCode list that Response_orderDetail_uniqueCodeAttr_xdsy
 * returns as its data.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import java.util.List;

public class Bean_Data_orderDetailUniqueCode {
    public List<Bean_Items_detail_uniqueCode> items;
}
