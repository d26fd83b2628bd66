/*
 * Pairs one specId with its list of BeanPdaPici entries, and the list is null until it is
 * assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_BomBatchList_gwc_item_pici {
    public String specId;
    public List<BeanPdaPici> batchSet;
}
