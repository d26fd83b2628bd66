/*
 * Groups spec-level remarks under one cart item key for the remark update request.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import java.util.List;

public class Bean_ProductRemarks{
    public String itemKey;
    public List<Bean_Items_hang_remark> items;
}
