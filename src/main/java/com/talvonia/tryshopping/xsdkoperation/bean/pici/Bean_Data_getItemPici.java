package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import java.util.List;

/**
 * Batches found for a typed batch code; an empty content means the batch does not exist yet.
 */
public class Bean_Data_getItemPici {
    public String totalCount;
    public int pageSize;
    public int pageIndex;
    public int pageCount;
    public List<BeanPdaPici> content;
}
