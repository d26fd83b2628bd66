/*
 * Request body carrying a renwu id and a remark for completing it, plus the inherited token
 * fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_complete_renwu extends BaseRequest_TokenId_Talvonia {

    public String id;
    public String remark;
}
