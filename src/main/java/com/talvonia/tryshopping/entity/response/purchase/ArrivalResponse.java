/*
 * Holds one page of ArrivalBean rows in DataLine, with paging from PageResponse. It is
 * getter-only, so DataLine is null unless filled externally.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.ArrivalBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ArrivalResponse extends PageResponse {

    private List<ArrivalBean> DataLine;

    public List<ArrivalBean> getDataLine() {
        return DataLine;
    }
}
