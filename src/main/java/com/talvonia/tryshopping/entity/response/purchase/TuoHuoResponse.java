/*
 * Holds one page of TuoHuoBean rows in DataLine, with paging from PageResponse. It is getter-only,
 * so DataLine is null unless filled externally.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.TuoHuoBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class TuoHuoResponse extends PageResponse{

    private List<TuoHuoBean> DataLine;

    public List<TuoHuoBean> getDataLine() {
        return DataLine;
    }
}
