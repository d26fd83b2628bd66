/*
 * Groups name-value pairs and attachment entries as two lists, both null until set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import java.util.List;

public class Bean_OrderSupInfo {
    public List<Bean_OrderSupInfo_Values> values;
    public List<Bean_OrderSupInfo_AnnexVos> annexVos;
}
