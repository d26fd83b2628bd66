/*
 * One page of change-list results: the content rows plus int paging counters and first/last page
 * flags.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import java.util.List;

public class BeanChangeBomListData {
    public int pageCount;
    /**
     * Null until assigned; each element is one BeanChangeBomlistContent row.
     */
    public List<BeanChangeBomlistContent> content;
    public int totalCount;
    public int pageIndex;
    public int pageSize;
    public boolean first;
    public boolean last;
}
