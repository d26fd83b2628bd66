/*
 * Holds the data for adding a need order under the Business/NeedOrder/Add route: a type code and
 * name, the line items, a date and a remark. The constructor sets all five fields once and checks
 * none of them.
 */
package com.talvonia.tryshopping.entity.request.need;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/NeedOrder/Add")
public class NeedConfirmRequest extends BaseRequest {
    private String ntypeCode;
    private String ntypeName;
    /**
     * The caller's list is stored by reference, not copied, so any later change to that list also
     * shows up in this request.
     */
    private List<StockUpBean> items;
    private String needDate;
    private String remark;

    public NeedConfirmRequest(String ntypeCode, String ntypeName, List<StockUpBean> items, String needDate, String remark) {
        this.ntypeCode = ntypeCode;
        this.ntypeName = ntypeName;
        this.items = items;
        this.needDate = needDate;
        this.remark = remark;
    }
}
