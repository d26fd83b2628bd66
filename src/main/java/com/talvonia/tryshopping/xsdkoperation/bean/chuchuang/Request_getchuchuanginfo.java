/*
 * Token-based request that declares no fields of its own. The sample lists groupId and companyId
 * keys.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getchuchuanginfo extends BaseRequest_TokenId_Talvonia {

    /**
     {
     "groupId": "129",
     "companyId":"101"
     }
     */
}
