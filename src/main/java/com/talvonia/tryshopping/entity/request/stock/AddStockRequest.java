/*
 * Holds the fields sent under the ApiCode "Business/Whs/EditWhs": an editType, an id, a whsName
 * and an isDefault flag, each a String set by the single constructor.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

//仓库编辑
@ApiCode("Business/Whs/EditWhs")
public class AddStockRequest extends BaseRequest {
    private String editType;
    private String id;
    private String whsName;
    /**
     * The flag is a String, not a boolean, so whatever text the caller passes is kept unchanged.
     */
    private String isDefault;

    public AddStockRequest(String editType, String id, String whsName, String isDefault) {
        this.editType = editType;
        this.id = id;
        this.whsName = whsName;
        this.isDefault = isDefault;
    }
}
