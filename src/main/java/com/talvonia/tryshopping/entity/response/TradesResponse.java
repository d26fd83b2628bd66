/*
 * A paged trades list whose getDataLine returns content rather than a DataLine field. It declares
 * its own paging ints and a nested data field of its own type.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.TradesBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class TradesResponse extends PageResponse {

    public TradesResponse data;

    public int pageIndex;
    public int pageSize;
    public int pageCount;
    public int totalCount;
    public List<TradesBean> content;

    public List<TradesBean> getDataLine() {
        return content;
    }
}
