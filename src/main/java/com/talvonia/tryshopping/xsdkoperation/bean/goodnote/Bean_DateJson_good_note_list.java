/*
 * One page of product results with page number, page count and total.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import java.util.List;

public class Bean_DateJson_good_note_list {


    public int curPageNum;
    public List<Bean_Items_goodnote> items;
    public long TotalCount;
    public int totalPage;
}
