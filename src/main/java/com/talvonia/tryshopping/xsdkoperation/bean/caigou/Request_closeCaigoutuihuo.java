/*
 * Token-based request whose only own field is the id of the record to close.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_closeCaigoutuihuo extends BaseRequest_TokenId_Talvonia {
    public String id;

}
