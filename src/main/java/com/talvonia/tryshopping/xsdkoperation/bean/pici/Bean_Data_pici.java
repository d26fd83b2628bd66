package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import java.util.List;

/**
 * One page of batches for a spec in a warehouse.
 */
public class Bean_Data_pici {
    public String totalCount;
    public boolean last;
    public int pageSize;
    public int pageIndex;
    public int pageCount;
    public boolean first;
    public List<BeanPdaPici> content;
}
