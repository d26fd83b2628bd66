/*
 * Token-bearing request that submits an outbound order: the order id, the warehouse, and one entry
 * per line with its codes and batches.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_chuku_submit extends BaseRequest_TokenId_Talvonia {
    public String whsOutId;
    public String whsId;//	仓库	STRING(50)
    public List<Bean_OutboundOrderItems_submit> outboundOrderItems;
}
