/*
 * Holds one page of MaterialBean rows in DataLine, with paging from PageResponse. There is no
 * setter, so DataLine is null unless filled externally.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.MaterialBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MaterialResponse extends PageResponse{

    private List<MaterialBean> DataLine;

    public List<MaterialBean> getDataLine() {
        return DataLine;
    }
}
