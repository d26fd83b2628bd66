/*
 * Holds one page of StorageBean rows in the public DataLine field, which its getter also returns.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.model.stock.StorageBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class StorageResponse extends PageResponse {

    public List<StorageBean> DataLine;

    public List<StorageBean> getDataLine() {
        return DataLine;
    }
}
