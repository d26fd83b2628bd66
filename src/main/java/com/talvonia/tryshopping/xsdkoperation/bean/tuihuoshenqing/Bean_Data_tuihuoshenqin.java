/*
 * Page wrapper whose content list holds Bean_Content_tuihuoshenqin rows; totalCount is a long
 * while pageCount is an int.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import java.util.List;

public class Bean_Data_tuihuoshenqin {
    public int pageIndex;
    public int pageSize;
    public boolean last;
    public boolean first;
    public long totalCount;
    public int pageCount;
    public List<Bean_Content_tuihuoshenqin> content;
}
