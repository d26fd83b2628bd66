/*
 * Holds one page of rate records together with the paging counters that come back alongside them.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import java.util.List;

public class Bean_CommonDatas_hblList {
    public List<Bean_Content_hblList> content;
    public int pageIndex;
    public int pageSize;
    public boolean first;
    public boolean last;
    public int pageCount;
    public int totalCount;
}
