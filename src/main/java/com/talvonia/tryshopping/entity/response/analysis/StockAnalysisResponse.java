/*
 * Returns the combined statistics as one string in page; only a getter exists, so page is
 * read-only here.
 */
package com.talvonia.tryshopping.entity.response.analysis;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 综合统计
 */
public class StockAnalysisResponse extends BaseResponse {

    private String page;

    public String getPage() {
        return page;
    }
}
