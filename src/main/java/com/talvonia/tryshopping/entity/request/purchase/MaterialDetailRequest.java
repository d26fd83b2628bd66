/*
 * Wraps one itemId under the ApiCode "Product/GetMaterialDetail".
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Product/GetMaterialDetail")
public class MaterialDetailRequest extends BaseRequest {
    private String itemId;
    public MaterialDetailRequest(String itemId){
        this.itemId=itemId;
    }
}
