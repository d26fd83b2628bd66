/*
 * Paged request with an id and a search word field named sword.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_memberShexiaoList extends BaseRequest_Page_Talvonia {
    public String id;
    public String sword;
}
