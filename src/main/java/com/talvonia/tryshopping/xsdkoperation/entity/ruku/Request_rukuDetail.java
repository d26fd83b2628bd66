/*
 * Paged request that names one record by whsInId, adds a search string sword, and keeps the
 * inherited paging fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.ruku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_rukuDetail extends BaseRequest_Page_Talvonia {
    public String whsInId;
    public String sword;
}
