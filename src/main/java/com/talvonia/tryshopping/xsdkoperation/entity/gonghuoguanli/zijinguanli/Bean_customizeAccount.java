/*
 * One page of custom-account ledger rows, with the page index, page count and page size.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.util.List;

public class Bean_customizeAccount {

    /**
     * totalCount is a String while the page fields are ints, so it must be parsed before being
     * compared with them.
     */
    public String totalCount;
    public int pageIndex;
    public int pageCount;
    public int pageSize;
    public List<Bean_customizeAccountInfo> content;
}
