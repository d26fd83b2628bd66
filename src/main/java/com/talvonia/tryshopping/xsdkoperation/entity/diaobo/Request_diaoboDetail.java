package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * 调拨单 的搜索
 */
public class Request_diaoboDetail extends BaseRequest_Page_Talvonia {
    /**
     * Both fields are optional; sword matches a line number or trade code.
     */
    public String orderId;//	请求参数	否	string	订单ID
    public String sword;//		否	string	明细编号或贸易码
}
