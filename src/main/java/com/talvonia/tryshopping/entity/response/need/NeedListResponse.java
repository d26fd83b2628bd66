/*
 * Holds one page of NeedBean rows in the public DataLine list, readable through its getter. All
 * other data comes from PageResponse.
 */
package com.talvonia.tryshopping.entity.response.need;

import com.talvonia.tryshopping.entity.model.need.NeedBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 货单-列表
 */
public class NeedListResponse extends PageResponse {

    public List<NeedBean> getDataLine() {
        return DataLine;
    }

    public List<NeedBean> DataLine;
}
