package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import java.util.List;

/**
 * Batches recorded on one document line.
 */
public class Bean_Data_itemPici {
    public List<BeanPdaPici> items;
}
