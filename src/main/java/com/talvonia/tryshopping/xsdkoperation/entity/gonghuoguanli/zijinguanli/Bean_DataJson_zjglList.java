/*
 * Paging envelope for the fund ledger: page size, current page number, start index, total count
 * and page count around the item list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.util.List;

public class Bean_DataJson_zjglList {

    public int pageSize;//         = 10,
    public int curPageNum;//           = 1,
    /**
     * Going by the sample values beside the fields, startIndex is zero-based while curPageNum
     * starts at 1.
     */
    public int startIndex;//           = 0,
    public int totalCount;//           = 1,
    public int totalPage;//           = 1,
    public List<Bean_Items_zjglList> items;// = [{…}],
}
