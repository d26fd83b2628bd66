/*
 * One component line sent when adding an assembly document: item and spec ids, cost, quantity and
 * an optional batch list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_item_unpack_assemble {
    public String specId;
    public String itemId;
    public double costPrice;
    public double quantity;

    public List<BeanPdaPici> batchList;
}
