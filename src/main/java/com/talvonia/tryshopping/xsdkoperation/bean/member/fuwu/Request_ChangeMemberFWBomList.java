/*
 * Paged request holding a search word and a billmaterialsItemId, the same field name found on
 * Bean_memberWF_BmItems; returnCurrentItem starts true.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_ChangeMemberFWBomList extends BaseRequest_Page_Talvonia {
    public boolean returnCurrentItem = true;
    public String sword;
    public String billmaterialsItemId;
}
