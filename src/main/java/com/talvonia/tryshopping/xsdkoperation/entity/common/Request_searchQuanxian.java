/*
 * Token-bearing request with a single field, the dataRightCode to look up.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_searchQuanxian extends BaseRequest_TokenId_Talvonia {
    public String dataRightCode;//权限编码	STRING(50)
}
