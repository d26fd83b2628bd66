/*
 * Paged request for one outbound order's detail, keyed by whsOutId and also carrying sword.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_chukuDetail extends BaseRequest_Page_Talvonia {
    public String whsOutId;
    public String sword;
}
