/*
 * One page of recharge coupons, with paging counters and first/last flags beside the content list;
 * it sits under Response_chongZhi_youhuiquanList.data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import java.util.List;

public class Bean_Data_chongzhi_youhuiquan {

    public int totalCount;
    public int pageIndex;
    public int pageCount;
    public boolean last;
    public int pageSize;
    public boolean first;

    public List<Bean_Content_chongzhi_youhuiquan> content;

}
