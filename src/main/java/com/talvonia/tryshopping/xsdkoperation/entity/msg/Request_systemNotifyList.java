/*
 * Extends the paged base request with a single isSystem String, left null unless set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.msg;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_systemNotifyList extends BaseRequest_Page_Talvonia {

    public String isSystem;

}
