package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Request body that creates a new outbound order.
 */
public class Request_newchuku extends BaseRequest_TokenId_Talvonia {
    public String remark;//	备注	STRING(500)
    public String whsId;//	仓库	STRING(50)
    public String whsOutTypeCode;//	出库类型	STRING(500)
    public String departmentId;//	出库部门Id	STRING(50)
    public String departmentName;//	出库部门名称	STRING(100)
    /**
     * Each entry is one item and spec line with its own quantity, unit, codes and batches.
     */
    public List<Bean_OutboundOrderItems_chuku> outboundOrderItems;//	出库商品	Item
    public int source;//	来源
    public List<String> attachmentFileURLList;//	附件	STRING(500)

    /**
     * Every request built here is tagged with source 3 unless a caller changes it afterwards. The
     * number is only meaningful to the server.
     */
    public Request_newchuku() {
        source = 3;
    }
}
