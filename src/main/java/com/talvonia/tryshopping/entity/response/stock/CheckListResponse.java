/*
 * Holds one page of CheckBean rows in the public DataLine field, which its getter also returns.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.model.stock.CheckBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class CheckListResponse extends PageResponse {

    public List<CheckBean> DataLine;

    public List<CheckBean> getDataLine() {
        return DataLine;
    }

}
