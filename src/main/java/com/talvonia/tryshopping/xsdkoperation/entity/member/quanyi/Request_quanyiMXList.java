/*
 * Paged request that asks for list rows belonging to one memberId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_quanyiMXList extends BaseRequest_Page_Talvonia {

    public String memberId;

}
