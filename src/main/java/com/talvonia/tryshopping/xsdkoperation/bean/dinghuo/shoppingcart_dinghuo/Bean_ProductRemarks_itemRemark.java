/*
 * Groups per-spec remarks under one cart itemKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.util.List;

public class Bean_ProductRemarks_itemRemark {
    public String itemKey;
    public List<Bean_Items_remark> items;
}
