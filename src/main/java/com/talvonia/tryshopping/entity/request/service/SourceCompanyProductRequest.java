/*
 * Paged request for one supplier's products under Discover/Supply/Products, built on PageRequest
 * with a single supplier ID.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 供应商在售商品列表（第一页） --业务通信
 */
@ApiCode("Discover/Supply/Products")
public class SourceCompanyProductRequest extends PageRequest {

    private String supplyId;//SupplyId	String	Y				供应商id

    /**
     * No null check is made.
     */
    public SourceCompanyProductRequest(String supplyId) {
        this.supplyId = supplyId;
    }
}
