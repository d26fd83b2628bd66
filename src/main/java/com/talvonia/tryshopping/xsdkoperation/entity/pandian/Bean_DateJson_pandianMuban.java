/*
 * One page of Bean_Items_pandianMuban entries, with the current page number and the total page
 * count.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import java.util.List;

public class Bean_DateJson_pandianMuban {
    public List<Bean_Items_pandianMuban> items;
    public int curPageNum;
    public int totalPage;
}
