/*
 * Carries just the whsInId of one WhsIn record under the ApiCode "Business/WhsIn/Detail", set by
 * its only constructor.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

//入库单详情
@ApiCode("Business/WhsIn/Detail")
public class StorageDetailRequest extends BaseRequest {
    private String whsInId;

    public StorageDetailRequest(String whsInId) {
        this.whsInId = whsInId;
    }
}
