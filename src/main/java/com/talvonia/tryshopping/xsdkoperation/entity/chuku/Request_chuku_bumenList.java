/*
 * Paged request listing departments under the given parentId, also carrying sword.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_chuku_bumenList extends BaseRequest_Page_Talvonia {
    public String parentId;
    public String sword;
}
