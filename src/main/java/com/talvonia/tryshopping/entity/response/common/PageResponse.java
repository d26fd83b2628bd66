/*
 * Adds paging counters to BaseResponse for the list responses that extend it.
 */
package com.talvonia.tryshopping.entity.response.common;

/**
 * 公共基础http协议接口返回类
 */

public class PageResponse extends BaseResponse {

    public int PageIndex;//显示的页号
    public String LastPage;//尾页否
    public int TotalCount;//总记录数
    public int PageCount;
    public int PageSize;

    public int getTotalCount() {
        return TotalCount;
    }

    public int getPageCount() {
        return PageCount;
    }

    //是否最后一页
    public boolean isLastPage() {
        // Uses the counters and ignores LastPage. Page 3 of 3 gives true and 2 of 3 gives false.
        // An empty result with 0 of 0 also gives true.
        return PageIndex >= PageCount;
    }
}
