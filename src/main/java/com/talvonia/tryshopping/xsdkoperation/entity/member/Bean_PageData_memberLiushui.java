/*
 * One page of transaction history entries with its paging position and first/last flags; the total
 * count arrives as a string, not a number.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import java.util.List;

public class Bean_PageData_memberLiushui {

    public String totalCount;
    public List<Bean_Content_memberLiushui> content;
    public int pageIndex;
    public int pageCount;
    public int pageSize;
    public boolean last;
    public boolean  first;

}
