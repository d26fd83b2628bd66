/*
 * Returns the purchase analysis as a single string in page, beside the inherited result code and
 * text.
 */
package com.talvonia.tryshopping.entity.response.analysis;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 进货分析
 */

public class PurchaseAnalysisResponse extends BaseResponse {

    private String page;

    public String getPage() {
        return page;
    }
}
