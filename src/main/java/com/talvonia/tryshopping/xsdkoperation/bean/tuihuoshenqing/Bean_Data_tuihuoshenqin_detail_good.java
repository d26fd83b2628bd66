/*
 * Page wrapper with the same paging fields as Bean_Data_tuihuoshenqin, but its content holds
 * Bean_Content_tuihuoshenqin_detail_good rows.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import java.util.List;

public class Bean_Data_tuihuoshenqin_detail_good {
    public int pageIndex;
    public int pageSize;
    public boolean last;
    public boolean first;
    public long totalCount;
    public int pageCount;
    public List<Bean_Content_tuihuoshenqin_detail_good> content;
}
