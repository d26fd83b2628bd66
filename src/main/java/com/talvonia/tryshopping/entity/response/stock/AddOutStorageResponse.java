/*
 * Returns the id and the number of a newly created outbound document as strings, each with a
 * read-only getter.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 其他出库 返回值
 */
public class AddOutStorageResponse extends BaseResponse {
    private String whsOutId;
    private String whsOutNo;

    public String getWhsOutId() {
        return whsOutId;
    }

    public String getWhsOutNo() {
        return whsOutNo;
    }
}
