/*
 * Token request carrying companyId and staffId Strings, both null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_check_companyStaff extends BaseRequest_TokenId_Talvonia {

    public String companyId;
    public String staffId;

}
