/*
 * Holds one entry of a batch cart update: the cart line's itemKey with its new spec, quantity,
 * unit, serial codes and labels.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_UpdateRequestList_changeGWCMoreItem {

    public String itemKey;

    public String specId;

    public double quantity;

    public String itemUnit;

    public List<String> uniqueCodeSet;

    public List<String> labelSet;


}
