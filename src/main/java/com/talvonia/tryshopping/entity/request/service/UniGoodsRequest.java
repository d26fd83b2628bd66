/*
 * Paged request carrying one caseID, which only the constructor sets, since the class has no
 * no-argument constructor and no setters.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Case/ItemList")
public class UniGoodsRequest extends PageRequest {

    private String caseID;

    public UniGoodsRequest(String caseID) {
        this.caseID = caseID;
    }
}
