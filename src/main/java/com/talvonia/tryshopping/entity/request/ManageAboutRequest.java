/*
 * Asks for the sales-analysis detail page over a date range. Both dates are kept as the caller's
 * strings, with no parsing or check that begin comes before end.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("UserCenter/SalesAnalysis/DetailPage")
public class ManageAboutRequest extends BaseRequest {
    private String beginDate;
    private String endDate;

    public ManageAboutRequest(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }
}
