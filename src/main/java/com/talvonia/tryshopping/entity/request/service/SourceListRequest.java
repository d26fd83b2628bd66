package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 寻源列表（第一页）--业务通信
 */
@ApiCode("Discover/Supply/List")
public class SourceListRequest extends PageRequest {

    //typeCode	String	N			编码  DX 货源  QC 工厂仓
    private String typeCode;//	String	N			货源    工厂仓

    /**
     * DX for supply source, QC for factory warehouse.
     */
    public SourceListRequest(String typeCode) {
        this.typeCode = typeCode;
    }


    /**
     * Leaves typeCode null, so no type filter is sent.
     */
    public SourceListRequest() {
    }
}
