/*
 * Fieldless request for the product type list, identified only by its ApiCode value.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Platform/ProductType/List")
public class ManageTypeRequest extends BaseRequest {
    public ManageTypeRequest() {
    }
}
