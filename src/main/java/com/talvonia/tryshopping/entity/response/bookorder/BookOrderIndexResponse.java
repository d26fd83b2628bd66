/*
 * Holds one page of booking orders in DataLine, with the paging counters and isLastPage inherited
 * from PageResponse.
 */
package com.talvonia.tryshopping.entity.response.bookorder;

import com.talvonia.tryshopping.entity.model.bookorder.BookOrderIndexBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 查询预订单列表
 */
public class BookOrderIndexResponse extends PageResponse {

    private List<BookOrderIndexBean> DataLine;

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getDataLine.
     */
    public void setDataLine(List<BookOrderIndexBean> dataLine) {
        DataLine = dataLine;
    }

    public List<BookOrderIndexBean> getDataLine() {
        return DataLine;
    }


}
