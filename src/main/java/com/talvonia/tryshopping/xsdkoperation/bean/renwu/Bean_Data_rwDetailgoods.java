/*
 * One page of goods: the index, size, counts and first and last flags describe the page, and
 * content holds its Bean_Content_rwDetailGoods entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import java.util.List;

public class Bean_Data_rwDetailgoods {
    public int pageIndex;
    public int pageSize;
    public long totalCount;
    public int pageCount;
    public boolean first;
    public boolean last;

    public List<Bean_Content_rwDetailGoods> content;

}
