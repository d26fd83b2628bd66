/*
 * List request that adds no fields of its own to its base.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.kaipiao;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_kaipiaoList extends BaseRequest_TokenId_Talvonia {

}
