/*
 * Returns the id and the number of a newly created inbound document as strings, each with a
 * read-only getter.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 其他入库 返回
 */
public class AddStorageResponse extends BaseResponse {

    private String whsInId;
    private String whsInNo;

    public String getWhsInId() {
        return whsInId;
    }

    public String getWhsInNo() {
        return whsInNo;
    }
}
