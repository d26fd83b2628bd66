/*
 * Delete request whose only own field is fID.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_jiageqingdan_del extends BaseRequest_TokenId_Talvonia {

    public String fID; //执行删除的价格清单id

}
