package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

// 	收货设置
public class Request_getShouliSetting extends BaseRequest_TokenId_Talvonia {

    /**
     * orderType and docType are codes, so they must be sent exactly as listed.
     */
    public String orderType; // string	必填 true	业务单据类型 C:采购单 ；S:销售单
    public String companyId; // string	必填 true	当前公司Id
    public String docType; // string	必填 true	当前单据类型 7:采购退货单、1：出库单；8:采购验收单
}
